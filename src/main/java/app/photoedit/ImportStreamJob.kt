/*
 * Finishes a workout import in three steps: an optional stream upload, then submitting the
 * session, then a completion event and a screen close. A failure at either of the first two steps
 * clears the busy flags, shows an error and stops before the later steps run.
 */
package app.photoedit

import app.base.CloseScreenEvent
import app.event.WorkoutCompleted
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope

internal class ImportStreamJob(
    private val stream: InputStream?,
    private val viewModel: WorkoutImportViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        var uploadedUrl: String? = null
        if (stream != null) {
            vm.logoProgress.floatValue = 0.0f
            vm.isUploading.value = true
            val stream = stream
            // use closes the stream whether the upload succeeds or throws.
            val result = stream.use { vm.stopPlayer(it) }
            if (result.isFailure) {
                vm.weight.value = false
                vm.isUploading.value = false
                vm.showError(result.exceptionOrNull()?.message)
                return
            }
            uploadedUrl = result.getOrNull()
        }
        // With no stream, uploadedUrl stays null and the session is finished without an image URL.
        val submitResult = vm.whenChanged(uploadedUrl)
        vm.weight.value = false
        vm.isUploading.value = false
        if (submitResult.isFailure) {
            vm.showError(submitResult.exceptionOrNull()?.message)
            return
        }
        vm.eventBus().events.emit(WorkoutCompleted(vm.exerciseName, vm.workoutSessionId))
        // trySend does not suspend, and its result is ignored.
        vm.toggleInfoBar.trySend(CloseScreenEvent)
    }
}
