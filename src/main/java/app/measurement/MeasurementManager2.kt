/*
 * Wraps a MeasurementClient so that each supported call runs as a coroutine on the default
 * dispatcher and reaches callers as a Guava ListenableFuture. Three methods forward to the client
 * this way, and the other three throw before any future exists.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import app.measurement2.DeletionRequest
import app.measurement2.MeasurementClient
import app.measurement2.WebSourceRequest
import app.measurement2.WebTriggerRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The client is public and is the only state, so every forwarding call shares it.
 */
class MeasurementManager2(val storage: MeasurementClient) {

    // Not supported here: always fails.
    fun deleteData(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    /**
     * The future completes with the Int from the client's getApiStatus, and an exception thrown
     * there fails the future.
     */
    fun deleteAll(): ListenableFuture<Int> = CoroutineScope(Dispatchers.Default).async {
        storage.getApiStatus()
    }.asListenableFuture()

    /**
     * The Uri and the nullable event go to registerEvent unchanged, and each call builds its own
     * scope, so nothing cancels pending calls together.
     */
    fun isOnTFLite(attributionSource: Uri, event: InputEvent?): ListenableFuture<Unit> = CoroutineScope(Dispatchers.Default).async {
        storage.registerEvent(attributionSource, event)
    }.asListenableFuture()

    /**
     * The trigger Uri is handed to the client's registerWebSource.
     */
    fun registerTrigger(trigger: Uri): ListenableFuture<Unit> = CoroutineScope(Dispatchers.Default).async {
        storage.registerWebSource(trigger)
    }.asListenableFuture()

    // Not supported here: always fails.
    fun registerWebSource(request: WebSourceRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    // Not supported here: always fails.
    fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }
}
