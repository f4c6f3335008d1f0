/*
 * Suspending call that fetches the view model's current page of collections for its collection
 * type.
 */
package app.bottomsheet

internal class SheetFetchCoroutine(
    private val viewModel: SheetViewModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.repository.getCollectionsList(viewModel.page, viewModel.collectionType.apiValue, null)
    }
}
