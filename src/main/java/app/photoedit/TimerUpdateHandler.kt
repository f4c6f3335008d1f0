/*
 * Converts a picked hour and minute into the view model's seconds and clears resultState; 1 hour
 * 30 minutes over a stored 3,725 seconds gives 5,400 + 5 = 5,405.
 */
package app.photoedit

class TimerUpdateHandler(@JvmField val viewModel: WorkoutImportViewModel) : Function2<Int, Int, Unit> {

    override fun invoke(hours: Int, minutes: Int) {
        val totalSeconds = minutes * 60 + hours * 60 * 60
        // keeps the seconds that were already set
        val secondsComponent = viewModel.timeSeconds.intValue % 60
        viewModel.timeSeconds.intValue = totalSeconds + secondsComponent
        viewModel.resultState.value = false
    }
}
