/*
 * One callable action chosen by variant: 0 hides the sheet, 1 leaves selection mode and resets the
 * paginator when the data is stale, and any other value returns whether loading is off.
 */
package app.workout

class SessionActionLambda(private val viewModel: WorkoutSessionViewModel, private val variant: Int) : () -> Any {
    override fun invoke(): Any {
        when (variant) {
            0 -> viewModel.isSheetVisible.value = false
            1 -> {
                viewModel.setSelecting(false)
                val dataSource = viewModel.dataSource
                if (dataSource.isStale) {
                    viewModel.paginator.reset()
                }
            }
            else -> return !viewModel.isLoading.value
        }

        return Unit
    }
}
