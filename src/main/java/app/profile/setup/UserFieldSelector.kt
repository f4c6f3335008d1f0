/*
 * Indexes 0 and 1 hide the predefined or numeric sheet and return that call's result. The rest
 * read a field of the current user, or null when there is none. Index 7 is the exception: it is
 * true until stats have loaded. Index 9 and any unlisted index give weightUnit.
 */
package app.profile.setup

class UserFieldSelector(private val viewModel: ChartViewModel, private val index: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> viewModel.setPredefinedSheetVisible(false)
            1 -> viewModel.setNumericSheetVisible(false)
            2 -> viewModel.currentUser()?.level
            3 -> viewModel.currentUser()?.gender
            4 -> viewModel.currentUser()?.mainGoals
            5 -> viewModel.currentUser()?.height
            6 -> viewModel.currentUser()?.heightUnit
            7 -> !viewModel.userStatsLoaded.value
            8 -> viewModel.currentUser()?.weight
            else -> viewModel.currentUser()?.weightUnit
        }
    }
}
