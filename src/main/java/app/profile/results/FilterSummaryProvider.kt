/*
 * Builds filter UI data on demand from a FilterSource, choosing what to build by kind. Kind 0
 * returns a text spec that counts the filters found among the source's items. Any other kind wraps
 * each entry of source.filters in a small FilterModel.
 */
package app.profile.results

import app.items.DuelItem
import ui.text.PluralStringResourceSpec
import ui.text.StringResourceSpec
import app.textfield.FilterItem
import app.textfield.FilterModel
import app.textfield.FilterSizeConfig
import kotlin.jvm.internal.Lambda

class FilterSummaryProvider(
    val source: FilterSource,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val items = source.items as Iterable<*>
                val filters = mutableListOf<FilterItem>()
                for (element in items) {
                    // Items whose asFilter result is null are skipped and do not count. Every item
                    // must be a DuelItem, or the cast fails.
                    val asFilter = (element as DuelItem).asFilter()
                    if (asFilter != null) {
                        filters.add(asFilter)
                    }
                }
                // With three filters, for example, the plural spec gets quantity 3. With none, the
                // single-string spec is returned instead.
                return if (filters.isNotEmpty()) {
                    PluralStringResourceSpec(2131820550, filters.size)
                } else {
                    StringResourceSpec(2131951990, null)
                }
            }

            else -> {
                val items = source.filters
                val modelList = mutableListOf<FilterModel>()
                for (filter in items) {
                    modelList.add(
                        FilterModel(
                            filter,
                            filter.uiStringResource,
                            FilterSizeConfig.SMALL,
                            true,
                            null,
                            null,
                            null
                        )
                    )
                }
                return modelList
            }
        }
    }
}
