/*
 * Holds two untyped slots, primary and secondary, whose contents and meaning are fixed by kind and
 * set by whichever constructor is used. Kinds 1 and 2 expose a root view, kind 4 forwards network
 * results through an executor, kind 7 pads a card, kind 9 collects serializers, kind 11 and the
 * array-backed kinds answer time queries over sorted times, kind 14 tracks per-key locks, and kind
 * 6 builds billing log records from a zzis context and sends them to an EventLogSink. No method
 * checks kind before casting, so calling one on the wrong kind throws. Every log method catches
 * Throwable and reports it under BillingLogger.
 */
package app.ui.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.BindingRoot
import app.card.CardDelegate
import app.checks.NullChecks
import app.compose.StateUtils
import app.core.EventLogSink
import app.dispatch.TaskRunner
import app.insets.InsetsHandler
import app.insets.ViewPadding
import app.locks.LockEntry
import app.lookup.ViewFinder
import app.net.ExecutorCall
import app.net.NetworkCall
import app.net.NetworkResponse
import app.net.ResponseCallback
import app.pool.ObjectPool
import app.registry.MuscleEntry
import app.serialization.ValueSerializer
import app.timeline.TimedIndex
import app.timeline.TimedItem
import app.transport.TransportHub
import app.transport.destination.Destinations
import app.transport.format.PayloadFormat
import app.util.ArgumentChecks
import app.util.ZlibStream
import app.view.InsetsListener
import app.view.WindowInsetsData
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzhv
import com.google.android.gms.internal.play_billing.zzhx
import com.google.android.gms.internal.play_billing.zzib
import com.google.android.gms.internal.play_billing.zziq
import com.google.android.gms.internal.play_billing.zzis
import com.google.android.gms.internal.play_billing.zzja
import com.google.android.gms.internal.play_billing.zzjg
import com.google.android.gms.internal.play_billing.zzji
import com.google.android.gms.internal.play_billing.zzjo
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.e_2

/**
 * Multi-purpose holder; [kind] selects the role it plays (view binding, network callback,
 * timed index, lock registry, billing logger and others) and how [primary] and [secondary]
 * are interpreted.
 */
class MultiTypeHolder(
    var kind: Int,
    var primary: Any?,
    var secondary: Any?,
) : BindingRoot, ResponseCallback,
    CardDelegate,
    TimedIndex,
    InsetsListener
{

    companion object {

        /** Create and inflate an instance of this class. */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): MultiTypeHolder {
            // Inflates without attaching, so container only supplies layout params and the caller
            // must add the view itself.
            val viewObj = inflater.inflate(2131558565, container, false)
            // A missing child is fatal: the null case throws with the resource name of the id that
            // was looked up.
            val textView = ViewFinder.findChildViewById(viewObj, 2131362559) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        viewObj.resources.getResourceName(2131362559)
                    )
                )
            // Kind 2 makes getRootView cast primary to FrameLayout; the found TextView sits in
            // secondary.
            return MultiTypeHolder(2, viewObj as FrameLayout, textView)
        }
    }

    // Kind 7 keeps the card in secondary, where setCardPadding reads it; primary stays null.
    constructor(c: CardView) : this(7, null, c)

    // Kind 14 gets the HashMap of lock entries and the ObjectPool(1) that releaseLock casts to;
    // any other kind gets a state created from false in primary and null in secondary.
    constructor(i: Int) : this(
        i,
        if (i == 14) HashMap<Any?, Any?>() else StateUtils.createState(false),
        if (i == 14) ObjectPool(1) else null,
    )

    // Only i is kept; both slots start null.
    constructor(i: Int, z: Boolean) : this(i, null as Any?, null as Any?)

    // Kind 9 starts with an empty list in secondary, which addSerializer appends to.
    constructor(type: e_2) : this(
        kind = 9,
        primary = type,
        secondary = ArrayList<Any?>(),
    )

    // Kind 8 stores h in primary and a state created from null in secondary; session is not kept.
    constructor(h: com.cloudinary.android.h_2, session: android.support.v4.media.session.b_2) : this(
        kind = 8,
        primary = h,
        secondary = StateUtils.createState(null as Any?),
    )

    // Kind 4: primary is the callback to notify, secondary the call whose callbackExecutor runs
    // it.
    constructor(l: ExecutorCall, b1: ResponseCallback) : this(
        kind = 4,
        primary = b1,
        secondary = l,
    )

    // Kind 10: primary holds a state created from false, secondary a state created from o.
    constructor(o: Any?) : this(
        kind = 10,
        primary = StateUtils.createState(false),
        secondary = StateUtils.createState(o),
    ) {
        StateUtils.createState(o)
    }

    // Kind 6, the billing logger: the sink gets a transport on the PLAY_BILLING_LIBRARY stream
    // with a proto payload format, and if TransportHub setup or lookup throws, the sink is marked
    // failed instead of the constructor throwing.
    constructor(context: Context, logContext: zzis) : this(6, logContext, EventLogSink(7).apply {
        try {
            TransportHub.initialize(context)
            this.transport = TransportHub.getInstance()
                .newFactory(Destinations.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", PayloadFormat("proto"), com.bumptech.glide.load.data.k_2(18))
        } catch (th: Throwable) {
            this.failed = true
        }
    })

    // Appends to the kind 9 list in call order; duplicate types are not checked.
    fun addSerializer(type: e_2?, serializer: ValueSerializer) {
        val arrayList1 = this.secondary as ArrayList<Any?>
        arrayList1.add(MuscleEntry(type, serializer))
    }

    /** Index of the first entry after [l], or -1 if there is none. */
    override fun indexOf(l: Long): Int {
        val i = -1
        when (this.kind) {
            11 -> {
                val long = l
                ZlibStream.sdkInt
                val c = (this.secondary as ArrayList<Long>)
                // A miss returns -(insertion point) - 1, and inv() turns that into the insertion
                // point, the first time greater than l. Example: times [10, 20, 20, 30] with l =
                // 15 give -2, inverted to 1.
                var binarySearch = Collections.binarySearch(c, long)
                if (binarySearch < 0) {
                    binarySearch = binarySearch.inv()
                } else {
                    val size = c.size
                    // On a hit, step past every time equal to l so the result is strictly after
                    // it; with l = 20 the search lands on 1 or 2 and the scan stops at 3.
                    while (++binarySearch < size && c.get(binarySearch).compareTo(long) == 0) {
                    }
                }
                // An index equal to size means no time is after l, reported as -1.
                return if (binarySearch < c.size) binarySearch else i
            }
            else -> {
                val values = (this.secondary as LongArray)
                // For LongArray storage any index at or past the end likewise maps to -1.
                val index = ZlibStream.searchCeil(values, l, false)
                return if (index < values.size) index else i
            }
        }
    }

    // Kind 1 roots in a LinearLayout, kind 2 in a FrameLayout, every other kind in a
    // ConstraintLayout, always taken from primary.
    override fun getRootView(): View {
        return when (this.kind) {
            1 -> this.primary as LinearLayout
            2 -> this.primary as FrameLayout
            else -> this.primary as ConstraintLayout
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // Hands the handler a fresh copy, so it can change the padding without altering the
        // initial values kept in secondary.
        val padding = ViewPadding()
        val initial = this.secondary as ViewPadding

        padding.left = initial.left
        padding.top = initial.top
        padding.right = initial.right
        padding.bottom = initial.bottom

        return (this.primary as InsetsHandler).onApplyInsets(view, insets, padding)
    }

    // Records the four values in c2.d, then passes each one plus the matching side of c2.c to
    // CardView.a; with i = 4 and c.left = 2 the left argument is 6.
    fun setCardPadding(i: Int, i1: Int, i2: Int, i3: Int) {
        val c2 = this.secondary as CardView
        c2.d.set(i, i1, i2, i3)
        val rect = c2.c
        CardView.a(
            c2,
            i + rect.left,
            i1 + rect.top,
            i2 + rect.right,
            i3 + rect.bottom
        )
    }

    // Returns the time at position i; checkArgument enforces 0 <= i < size for both list and array
    // storage.
    override fun getItemId(i: Int): Long {
        when (this.kind) {
            11 -> {
                ArgumentChecks.checkArgument(i >= 0)
                val f1 = this.secondary as ArrayList<Long>

                ArgumentChecks.checkArgument(i < f1.size)
                return f1.get(i)
            }
            else -> {
                ArgumentChecks.checkArgument(i >= 0)
                val f1 = this.secondary as LongArray

                ArgumentChecks.checkArgument(i < f1.size)
                return f1.get(i)
            }
        }
    }

    // Drops one holder of the kind 14 lock for s, then unlocks it after leaving the monitor.
    fun releaseLock(s: String) {
        val lock1: LockEntry = synchronized(this) {
            val hashMap = this.primary as HashMap<String, LockEntry?>
            val lock = hashMap[s]
            // Releasing a key that has no entry fails here, before any count changes.
            NullChecks.checkNotNull(lock, "Argument must not be null")
            val entry = lock as LockEntry
            val b = entry.interestedThreads

            // A count below 1 means the lock is not held, and this check keeps the count from
            // going negative.
            if (b < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $s, interestedThreads: ${entry.interestedThreads}"
                )
            }

            val i = b - 1
            entry.interestedThreads = i
            // The last holder removes the entry and returns it to the pool; any other object found
            // under s is treated as an error.
            if (i == 0) {
                val hashMap1 = this.primary as HashMap<String, LockEntry?>
                val lock3 = hashMap1.remove(s) as LockEntry
                if (lock3 != entry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $entry, but actually removed: $lock3, safeKey: $s"
                    )
                }
                (this.secondary as ObjectPool).release(lock3)
            }
            entry
        }

        // The unlock runs outside synchronized(this), so other threads can use the map in the
        // meantime.
        val reentrantLock = lock1.lock
        reentrantLock.unlock()
    }

    // Both callbacks move to the call's callbackExecutor; TaskRunner gets this holder, the target
    // callback and the payload, with 13 for failure and 12 for success.
    override fun notifyFailure(call: NetworkCall, e: Throwable) {
        (this.secondary as ExecutorCall)
            .callbackExecutor
            .execute(TaskRunner(this, this.primary as ResponseCallback, e, 13))
    }

    override fun notifySuccess(call: NetworkCall, response: NetworkResponse) {
        (this.secondary as ExecutorCall)
            .callbackExecutor
            .execute(TaskRunner(this, this.primary as ResponseCallback, response, 12))
    }

    // Counts the stored times, so it matches the index range that getItemId accepts.
    override fun size(): Int {
        return when (this.kind) {
            11 -> (this.secondary as ArrayList<*>).size
            else -> (this.secondary as LongArray).size
        }
    }

    /** Entries active at [l]: those at the last position not after it. */
    override fun getValuesFor(l: Long): List<*> {
        when (this.kind) {
            11 -> {
                val long = l

                ZlibStream.sdkInt
                val c = (this.secondary as ArrayList<Long>)
                // A hit walks back to the first equal time; a miss turns -(insertion) - 1 into
                // insertion - 1, the last time before l. Example: [10, 20, 30] with l = 25 gives
                // -3, so index 1; l = 5 gives -1.
                var binarySearch = Collections.binarySearch(c, long)
                if (binarySearch >= 0) {
                    while (true) {
                        val previous = binarySearch - 1
                        if (previous < 0 || c.get(previous).compareTo(long) != 0) {
                            break
                        }
                        binarySearch = previous
                    }
                } else {
                    val intValue = binarySearch + 2
                    binarySearch = -intValue
                }

                // -1 means no time at or before l, so the result is an empty list; otherwise it is
                // the entry list at that position in primary.
                val outputs = if (binarySearch == -1) {
                    Collections.emptyList<Any>()
                } else {
                    (this.primary as java.util.ArrayList<List<*>>).get(binarySearch)
                }

                return outputs
            }
            else -> {
                val long = l
                val times = this.secondary as LongArray

                // For array storage, -1 or a TimedItem.EMPTY slot both give an empty list;
                // otherwise a one-item list.
                val binarySearch = ZlibStream.searchFloor(times, long, false)
                if (binarySearch != -1) {
                    val item = (this.primary as Array<TimedItem>)[binarySearch]
                    if (item !== TimedItem.EMPTY) {
                        return Collections.singletonList(item)
                    }
                }
                return Collections.emptyList<Any>()
            }
        }
    }

    // Logs with the context currently in primary; dispatchLog drops a null event.
    fun logEvent(event: zzhx?) {
        try {
            dispatchLog(event, this.primary as zzis)
        } catch (th: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", th)
        }
    }

    fun logWithCount(event: zzhx?, i: Int) {
        try {
            // Replaces the stored context with a copy built with zzm(i), so every later log
            // carries i as well.
            this.primary =
                ((this.primary as zzis).zzm() as zziq).apply { zzm(i) }.zze() as zzis
            logEvent(event)
        } catch (th: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", th)
        }
    }

    // Unlike dispatchLog, sets the event through zzl and uses the passed logContext instead of
    // primary; a null event is skipped.
    fun logWithBuilder(event: zzib?, logContext: zzis?) {
        if (event == null) {
            return
        }
        try {
            val localZzjg = zzji.zzc()
            localZzjg.zzn(logContext)
            localZzjg.zzl(event)
            (this.secondary as EventLogSink).send((localZzjg.zze() as zzji))
        } catch (th: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", th)
        }
    }

    fun logWithFlag(event: zzhx?, l: Long, z: Boolean) {
        try {
            // Rebuilds the event with flag z set through zza on its zzB part; a null event makes
            // !! throw, and the catch logs it.
            val builder = (event!!.zzm() as zzhv)
            val localZzja = (event.zzB().zzm() as zzja).apply { zza(z) }
            builder.zzn(localZzja)
            val updatedEvent = (builder.zze() as zzhx)
            val localZzis: zzis
            // An l of 0 keeps the stored context; any other value logs with a one-off copy
            // carrying l and leaves primary unchanged.
            if (l == 0L) {
                localZzis = this.primary as zzis
            } else {
                val localZziq = (this.primary as zzis).zzm() as zziq
                localZziq.zzo(l)
                localZzis = (localZziq.zze() as zzis)
            }

            dispatchLog(updatedEvent, localZzis)
        } catch (th: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", th)
        }
    }

    fun logWithDuration(event: zzhx?, i: Int, l: Long) {
        try {
            // As in logWithCount, i is saved into primary for good, while l affects only this
            // dispatch.
            val builder = ((this.primary as zzis).zzm() as zziq)
            builder.zzm(i)
            this.primary = (builder.zze() as zzis)
            builder.apply {
                if (l == 0L) {
                    val current = this@MultiTypeHolder.primary as zzis
                    dispatchLog(event, current)
                } else {
                    val durationBuilder = (this@MultiTypeHolder.primary as zzis).zzm() as zziq
                    durationBuilder.zzo(l)
                    dispatchLog(event, durationBuilder.zze() as zzis)
                }
            }
        } catch (th: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", th)
        }
    }

    fun logWithDurationAndFlag(event: zzhx?, i: Int, l: Long, z: Boolean) {
        try {
            // Combines logWithDuration and logWithFlag: i is kept in primary, while z and a
            // non-zero l apply only to this event.
            val localZziq = (this.primary as zzis).zzm() as zziq
            localZziq.zzm(i)
            this.primary = (localZziq.zze() as zzis)
            val builder = (event!!.zzm() as zzhv)
            val localZzja = (event.zzB().zzm() as zzja).apply { zza(z) }
            builder.zzn(localZzja)
            val updatedEvent = (builder.zze() as zzhx)
            val localZzis: zzis
            if (l == 0L) {
                localZzis = this.primary as zzis
            } else {
                val durationBuilder = (this.primary as zzis).zzm() as zziq
                durationBuilder.zzo(l)
                localZzis = (durationBuilder.zze() as zzis)
            }

            dispatchLog(updatedEvent, localZzis)
        } catch (th: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", th)
        }
    }

    fun logStep(stepEntry: zzjo?) {
        try {
            val sink = this.secondary as EventLogSink
            sink.send(
                (zzji.zzc().apply {
                    this.zzn(this@MultiTypeHolder.primary as zzis)
                    this.zzo(stepEntry)
                }.zze() as zzji)
            )
        } catch (th: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", th)
        }
    }

    // Shared sender: a null event is ignored, and any failure to build or send is logged, not
    // thrown.
    fun dispatchLog(event: zzhx?, logContext: zzis?) {
        if (event == null) {
            return
        }
        try {
            val localZzji = zzji.zzc().apply {
                this.zzn(logContext)
                this.zza(event)
            }.zze() as zzji

            (this.secondary as EventLogSink)
                .send(localZzji)
        } catch (th: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", th)
        }
    }
}
