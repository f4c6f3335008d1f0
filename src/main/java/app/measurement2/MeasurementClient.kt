/*
 * Turns callback-based `MeasurementManager` calls into suspend functions. The manager comes from
 * the context's system services once, at construction. Each call passes a `DirectExecutor` and a
 * `ContinuationOutcomeReceiver` bound to the suspended coroutine, so the caller resumes when the
 * platform reports an outcome.
 */
package app.measurement2

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent

import apicompat.MeasurementApi
import compat.ContextApi
import outcome.ContinuationOutcomeReceiver

import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {

    val measurementManager: MeasurementManager

    init {
        // The class object supplied by `MeasurementApi` picks which system service is fetched, and
        // `asManager` casts it to the platform type.
        val context = ContextApi.getSystemService(context, MeasurementApi.managerClass())
        measurementManager = MeasurementApi.asManager(context)
    }


    suspend fun registerSource(request: SourceRequest) {
        suspendCancellableCoroutine<Any?> {
            MeasurementApi.prepareSource()
            throw NullPointerException()
        }
    }

    suspend fun getApiStatus(): Int {
        // The returned `Int` is whatever value the outcome receiver resumes the continuation with.
        return suspendCancellableCoroutine { continuation ->
            MeasurementApi.requestApiStatus(
                measurementManager,
                DirectExecutor(0),
                ContinuationOutcomeReceiver(continuation)
            )
        }
    }

    suspend fun registerEvent(uri: Uri, inputEvent: InputEvent?) {
        // `inputEvent` may be null and is passed on unchanged.
        suspendCancellableCoroutine<Any?> { continuation ->
            MeasurementApi.registerWithEvent(
                measurementManager,
                uri,
                inputEvent,
                DirectExecutor(0),
                ContinuationOutcomeReceiver(continuation)
            )
        }
    }

    suspend fun registerWebSource(uri: Uri) {
        suspendCancellableCoroutine<Any?> { continuation ->
            MeasurementApi.registerWithUri(
                measurementManager,
                uri,
                DirectExecutor(0),
                ContinuationOutcomeReceiver(continuation)
            )
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any?> {
            MeasurementApi.prepareWebTrigger()
            throw NullPointerException()
        }
    }

    suspend fun deleteRegistrations(deletion: RegistrationDeletion) {
        suspendCancellableCoroutine<Any?> {
            MeasurementApi.prepareDeletion()
            throw NullPointerException()
        }
    }

}
