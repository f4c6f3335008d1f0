/*
 * Zero-argument callback whose kind picks what it reads or does. Kinds 0 to 2 return dialog,
 * selection and top-bar state, kinds 3 and 4 both load the next page, and any other kind closes
 * the dialog.
 */
package paginatedlist

import liststate.FilterableListType
import topbar.TopBarAction
import topbar.TopBarConfig

class PaginatedListStateLambda(private val owner: PaginatedListViewModel, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 ->
                return this.owner.showDialog.value

            1 -> {
                return this.owner.selection.current() == null
            }

            2 -> {
                // The action list holds FILTER only for a FilterableListType list, followed by the
                // view model's extra actions.
                return TopBarConfig(
                    com.bumptech.glide.d_2.P(TopBarAction.BACK),
                    this.owner.screenTitle(),
                    (if (this.owner.listState.value?.type is FilterableListType) com.bumptech.glide.d_2.P(
                        TopBarAction.FILTER
                    ) else emptyList()) + this.owner.extraActions()
                )
            }

            3 -> {
                this.owner.paginator.loadNextPage()
                return Unit
            }

            4 -> {
                this.owner.paginator.loadNextPage()
                return Unit
            }

            else -> {
                this.owner.showDialog.value = false
                return Unit
            }
        }
    }
}
