/*
 * View model for finishing a workout session, with an optional uploaded image. Compose state holds
 * the entered name, the int value sent to the repository, upload progress and busy flags.
 * ImportStreamJob drives the work: it calls stopPlayer to upload, then whenChanged to finish the
 * session. Each failure is turned into an info bar through showError.
 */
package app.photoedit

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.animation.InfoBarContent
import app.base.BaseViewModel
import app.callbacks.ErrorCallback
import app.common.ProgressCallback
import app.delegate.MultiTypeDelegate
import app.session.SessionManager
import com.melsaria.chrisheria.R
import com.melsaria.chrisheria.data.repositories.WorkoutSessionRepository
import imageupload.CloudinaryImageUploader
import imageupload.NoteRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.InputStream

class WorkoutImportViewModel(
    val workoutSessionId: Int,
    duration: Int,
    val clientName: Int,
    val exerciseName: Int?,
    val repository: WorkoutSessionRepository,
    val fileUploader: NoteRepository,
    val sessionManager: SessionManager,
) : BaseViewModel() {
	
	val elementPairsState = mutableStateOf("")
	val progressState = mutableIntStateOf(duration)
	
	/**
	 * derivedStateOf recomputes this value whenever any Compose state read by the callback
	 * changes.
	 */
	val uiState = derivedStateOf(ViewModelCallback(this, 4))
	val galleryErrorState = mutableStateOf<String?>(null)
	val galleryItemState = mutableStateOf<String?>(null)
	
	val scrollState = mutableStateOf(false)
	val viewModel = mutableStateOf(false)
	val weight = mutableStateOf(false)
	val isUploading = mutableStateOf(false)
	
	val logoProgress = mutableFloatStateOf(0.0f)
	val onProgress = Channel<Unit>(1)
	
    /**
     * This is the same channel object as onProgress, with room for one buffered element.
     */
    val scope : Channel<Unit> = onProgress

    internal suspend fun whenChanged(uploadedUrl: String?): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            val name = elementPairsState.value.let { it.trim().toString().ifEmpty { null } }
            // The name is trimmed and a blank one becomes null, so "  Leg day " is sent as "Leg
            // day" and "   " is sent as null. The continuation goes to the delegate, and the
            // suspension ends only when it is resumed.
            repository.finishWorkoutSession(
                workoutSessionId,
                progressState.intValue,
                MultiTypeDelegate(continuation, 10),
                name,
                uploadedUrl
            )
        }
    }

    internal fun showError(errorMessage: String?) {
        // Messages that are null, empty or only whitespace fall back to the generic upload_failed
        // string.
        val message = if (errorMessage != null && errorMessage.isNotBlank()) {
            InfoBarContent(message = errorMessage)
        } else {
            InfoBarContent(messageRes = R.string.upload_failed)
        }
        showInfoBar(message)
    }

    // Uploads the stream; the result holds the uploaded URL or the upload error.
    internal suspend fun stopPlayer(stream: InputStream?): Result<String> {
        val errorRef = Ref.ObjectRef<Exception?>()
        val urlRef = Ref.ObjectRef<String?>()
        
        // The uploader runs as the block on the IO dispatcher and reports only through callbacks.
        // ImportNameJob writes urlRef and ErrorCallback receives errorRef. Both refs are read
        // after withContext returns.
        withContext(
            Dispatchers.IO,
            CloudinaryImageUploader(
                fileUploader,
                stream,
                ProgressCallback(this@WorkoutImportViewModel, 21),
                ImportNameJob(nameRef = urlRef),
                ErrorCallback(errorRef, 4)
            )
        )
        
        val error = errorRef.element
        val url = urlRef.element
        // An error takes precedence over a URL. If neither was set, the plain Exception has a null
        // message, so showError falls back to upload_failed.
        return when {
            error != null -> Result.failure(error)
            url != null -> Result.success(url)
            else -> Result.failure(Exception())
        }
    }
}
