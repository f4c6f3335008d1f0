/*
 * Maps kind to one view model action: kind 0 finishes the session with the back side, kinds 1 to 3
 * set the progress or result flags, and any other kind returns a value computed from the current
 * seconds.
 */
package app.photoedit

import app.workout4.HandleSide

class ViewModelCallback(@JvmField val viewModel: WorkoutImportViewModel, @JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> viewModel.finishSession(HandleSide.BACK)
            1 -> viewModel.progressState.value = false
            2 -> viewModel.resultState.value = false
            3 -> viewModel.resultState.value = true
            else -> return com.bumptech.glide.c_2.b0(viewModel.timeSeconds.intValue)
        }
        // Reached by every branch except the last, which returns its own value.
        return Unit
    }
}
