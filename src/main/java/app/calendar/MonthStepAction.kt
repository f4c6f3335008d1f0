package app.calendar

/**
 * Kind 0 steps back a month, kind 1 steps forward, and any other kind clears refreshing.
 */
class MonthStepAction(
    private val viewModel: WorkoutCalendarViewModel,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.selectedMonthState.value = viewModel.getSelectedMonth().minusMonths(1)
                viewModel.loadSessions()
            }
            1 -> {
                viewModel.selectedMonthState.value = viewModel.getSelectedMonth().plusMonths(1)
                viewModel.loadSessions()
            }
            else -> viewModel.isRefreshing.value = false
        }
    }
}
