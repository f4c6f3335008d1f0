/*
 * Holds three untyped captured values and an integer selector, and when run casts them to whatever
 * the selected branch expects and performs one deferred action. The branches forward load events
 * or errors to listeners, start emoji font metadata loading on a thread pool, complete a
 * TaskCompletionSource after an intent is handled, chain a Task, finish a view transition, and
 * deliver a call's response or failure. The creator must pair each kind with values of the
 * matching types, since every branch casts without checking and a mismatch throws
 * ClassCastException inside run.
 */
package app.dispatch

import android.app.Application
import android.content.Intent
import android.util.Pair
import android.view.View

import M4.M0_2
import M4.j0_2

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.revenuecat.purchases.interfaces.Callback

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/** Runs one of several deferred callbacks; [kind] selects which one and how the captured values are read. */
public class TaskRunner(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val third: Any?,
    @JvmField public val kind: Int
) : Runnable {
    public override fun run() {
        // Kinds 0 to 12 each have their own branch; any other value, including negatives, reaches
        // the else branch, which reports third as a failure.
        when (kind) {
            0 -> {
                val holder = first as j0_2
                val queue = (second as R6.D_2).g()
                val collector = holder.c
                val eventPlayer = collector.x
                val tracker = collector.d
                // tracker.c is rebuilt from the queue on every run.
                tracker.c = R6.G_2.k(queue)
                // f and x change only for a non-empty queue, so an empty queue keeps whatever f
                // and x held before; f always takes element 0.
                if (!queue.isEmpty()) {
                    tracker.f = queue.get(0) as q5.p_2
                    tracker.x = third as q5.p_2
                }
                // e is built only once, from the c, f and b current at that time, and later runs
                // keep it even after c or f change.
                if (tracker.e == null) {
                    tracker.e = t7.b_2.q(eventPlayer, tracker.c as R6.G_2, tracker.f as q5.p_2?, tracker.b as M0_2)
                }
                // J runs last, after c, f, x and e have been updated.
                tracker.J(eventPlayer.K())
                return
            }
            1 -> {
                val collector = ((first as ua.a_2).b as G6.m_2).i as N4.e_2
                val pair = second as Pair<*, *>
                // Branches 1 and 2 reach the same collector through first.b.i and unpack the same
                // pair; 1 passes third as q5.l_2 to s, while 2 passes it as an Exception to G.
                collector.s(pair.first as Int?, pair.second as q5.p_2?, third as q5.l_2?)
                return
            }
            2 -> {
                val collector = ((first as ua.a_2).b as G6.m_2).i as N4.e_2
                val pair = second as Pair<*, *>
                collector.G(pair.first as Int?, pair.second as q5.p_2?, third as Exception?)
                return
            }
            3 -> {
                val loader = first as S1.l_2
                val loaderCallback = second as android.support.v4.media.session.b_2
                val executor = third as ThreadPoolExecutor
                // The null font configuration, the casts and the handoff all throw inside this
                // try.
                try {
                    val fontConfig = a.a_2.E(loader.a)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = (fontConfig.b as S1.h_2) as S1.r_2
                    // The executor is stored while holding metadataLoader.d, before the load is
                    // started with the same executor.
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = executor
                    }
                    (fontConfig.b as S1.h_2).a(S1.k_2(loaderCallback, executor))
                } catch (exc: Throwable) {
                    // Any Throwable is reported to the callback and the pool is shut down, so it
                    // does not keep running after the load has failed.
                    loaderCallback.C(exc)
                    executor.shutdown()
                }
                return
            }
            4 -> {
                val event = first as S4.n_2
                val windowIndex = event.a
                val listener = second
                val error = third as Exception?
                (listener as S4.o_2).G(windowIndex, event.b, error)
                return
            }
            5 -> {
                val intent = second as Intent
                @Suppress("UNCHECKED_CAST")
                val completion = third as TaskCompletionSource<Any?>
                val service = first as S7.g_2
                try {
                    // An exception from b still leaves run after the finally block has set the
                    // result.
                    service.b(intent)
                } finally {
                    // the task completes even when handling the intent fails
                    completion.setResult(null)
                }
                return
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val pending = first as ArrayList<Any?>
                val operation = second as X1.S_2
                // An operation that is no longer pending makes this a no-op, so a second run does
                // nothing; remove takes out only the first occurrence.
                if (pending.contains(operation)) {
                    pending.remove(operation)
                    val view = operation.c.X
                    val finalState = operation.a
                    P.i_2.j(view, finalState)
                }
                return
            }
            7 -> {
                val controller = first as X1.i_2
                val animationInfo: C3.d_2 = third as X1.e_2
                // The transition of the view in second is ended before animationInfo.d runs.
                controller.a.endViewTransition(second as View?)
                animationInfo.d()
                return
            }
            8 -> {
                val callback = third as Callback?
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(first as s3.a_2?, second as AtomicBoolean?, callback)
                return
            }
            9 -> {
                val application = second as Application?
                @Suppress("UNCHECKED_CAST")
                val onResult = third as Function1<Any?, Unit>?
                GoogleDeviceIdentifiersFetcher.a(first as GoogleDeviceIdentifiersFetcher?, application, onResult)
                return
            }
            10 -> {
                val callable = first as L2.j
                val executor = second as Executor?
                @Suppress("UNCHECKED_CAST")
                val completion = third as TaskCompletionSource<Any?>
                // An exception from call, or a ClassCastException for a result that is not a Task,
                // is put on the completion source instead of escaping run.
                try {
                    @Suppress("UNCHECKED_CAST")
                    (callable.call() as Task<Any?>).continueWith(executor, o7.w_2(completion, 2))
                } catch (exc: Exception) {
                    completion.setException(exc)
                }
                return
            }
            11 -> {
                val event = first as Db.i_2
                val windowIndex = event.b
                val listener = second
                val loadEvent = third as q5.l_2?
                (listener as q5.s_2).s(windowIndex, event.c as q5.p_2?, loadEvent)
                return
            }
            12 -> {
                val call = (first as r3.b_2).c as rc.l_2
                // Cancellation is checked first: a canceled call gets IOException("Canceled") and
                // third is ignored; otherwise third goes to k as the response.
                val canceled = call.b.E()
                val callback = second as rc.f_2
                if (canceled) {
                    callback.f(call, IOException("Canceled"))
                } else {
                    callback.k(call, third as rc.P_2?)
                }
                return
            }
            else -> {
                // Unlike branch 12, this passes third to f as the failure without checking
                // cancellation.
                val call = (first as r3.b_2).c as rc.l_2
                (second as rc.f_2).f(call, third as Throwable?)
                return
            }
        }
    }
}
