/*
 * One class fills many roles, chosen by its constructor and recorded in type, with the role's
 * working object held in delegate. Each method casts delegate to the kind it needs, so a method
 * called on an instance built for another role fails its cast. type picks the branch in toString,
 * error, success, w and collect. For type 24, delegate is a consent EnumMap that
 * setConsentFromCode fills, toString encodes and fromString decodes. For type 6, delegate is a
 * big-endian ByteBuffer that g, k and skip read.
 */
package app.shared

import A.f1_2
import B3.r_2
import B3.s_2
import B3.y_2
import C2.o_2
import M.W_2
import O1.q_2
import O4.M_2
import Q.U_2
import Q0.K_2
import T2.d_2
import T2.g_2
import T2.i_2
import V0.z_2
import X1.u_2
import Y2.h_2
import a8.C_2
import android.app.Service
import android.content.ClipDescription
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.profileinstaller.ProfileInstallReceiver
import c1.p_2
import com.melsaria.chrisheria.data.models.Program
import com.melsaria.chrisheria.data.repositories.ApiCallback
import com.melsaria.chrisheria.jmrefactor.data.model.model.UserApiModel
import config.r0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import messages.UiMessage
import p.h0_2
import profile.ProfileViewModel
import programdetail.ProgramDetailViewModel
import programs.ProgramViewModel
import x.w_2
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.EnumMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Casts from delegate cannot be checked at runtime, so the warning is silenced for the whole
 * class.
 */
@Suppress("UNCHECKED_CAST")
class MultiRoleAdapter : B.b_2, s_2, E3.k_2, D4.b_2<Any>, ApiCallback<Any>, Flow<Any?>, h_2, h0_2, k2.c_2 {
    /**
     * Set once per constructor and never changed afterwards.
     */
    val type: Int
    var delegate: Any? = null

    /**
     * delegate stays null here, so it must be assigned before any method that casts it is called.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    override fun toString(): String {
        // Encodes '1' followed by one character per r0_2 value in declaration order, so the result
        // always has r0_2.values().size + 1 characters, the length fromString requires.
        return when (type) {
            24 -> {
                val sb = StringBuilder("1")
                for (consentType in r0_2.values()) {
                    // A consent type with no entry, or a null entry, is written as UNSET's
                    // character.
                    val consentStatus = (delegate as EnumMap<r0_2, d6.k_2?>)[consentType] ?: d6.k_2.UNSET
                    sb.append(consentStatus.a)
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Builds a default delegate per type: type 2 gets a new B3.B_2, type 24 an empty consent map,
     * and any other type an s4.b_2 with a = true, b = false and c = null.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            2 -> delegate = B3.B_2(7)
            24 -> delegate = EnumMap<r0_2, d6.k_2?>(r0_2::class.java)
            else -> {
                val options = s4.b_2()
                options.a = true
                options.b = false
                options.c = null
                i4.b_2()
                delegate = options
            }
        }
    }

    /**
     * Copies the given entries into a new map, so later setConsent calls do not change the
     * caller's map.
     */
    constructor(values: EnumMap<r0_2, d6.k_2?>) {
        this.type = 24
        this.delegate = EnumMap<r0_2, d6.k_2?>(r0_2::class.java).apply {
            putAll(values)
        }
    }

    constructor(view: TextView) {
        this.type = 18
        delegate = U1.g_2(view)
    }

    constructor(data: Uri, clip: ClipDescription, iconUri: Uri) {
        this.type = 10
        // On API 25 and above J1.f_2 holds the three values, and on older releases Z3.e_2 holds
        // them.
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            J1.f_2(data, clip, iconUri)
        } else {
            Z3.e_2(data, clip, iconUri, 12)
        }
    }

    constructor(threadFactory: zb.a_2) {
        this.type = 4
        // With zero core threads, no upper limit and a SynchronousQueue, every task is handed
        // straight to a thread, a new thread starts whenever none is idle, and idle threads end
        // after 60 seconds.
        delegate = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    constructor(intent: ByteBuffer) {
        this.type = 6
        delegate = intent
        // Set once here, this order makes k combine two bytes high byte first.
        intent.order(ByteOrder.BIG_ENDIAN)
    }

    fun setConsent(type: r0_2, status: d6.k_2?) {
        (delegate as EnumMap<r0_2, d6.k_2?>)[type] = status
    }

    fun setConsentFromCode(type: r0_2, code: Int) {
        // Both -20 and 0 map to API, and any code outside the listed five stores UNSET rather than
        // failing.
        when (code) {
            -30 -> setConsent(type, d6.k_2.TCF)
            -20 -> setConsent(type, d6.k_2.API)
            -10 -> setConsent(type, d6.k_2.MANIFEST)
            0 -> setConsent(type, d6.k_2.API)
            30 -> setConsent(type, d6.k_2.INITIALIZATION)
            else -> setConsent(type, d6.k_2.UNSET)
        }
    }

    override fun a(level: Int) {}

    fun lookupEntry(): i_2? {
        val owner = delegate as o_2
        val lock = owner.d as g_2
        // owner.e(true) and the lookup keyed by the owner's c_2 key run under the same lock, and
        // only a non-null entry is wrapped in an i_2 with 0.
        val entry: d_2? = synchronized(lock) {
            owner.e(true)
            lock.e((owner.b as T2.c_2).a)
        }
        if (entry != null) {
            return i_2(entry, 0)
        }
        return null
    }

    override fun error(message: String) {
        // Types 11 and 13 update program view models, and every other type treats delegate as a
        // ProfileViewModel whose loading flag is cleared before the message is shown.
        when (type) {
            11 -> {
                val viewModel = delegate as ProgramViewModel
                viewModel.hasError.k(true)
                viewModel.errorMessage.b(message)
            }
            13 -> (delegate as ProgramDetailViewModel).errorMessage.k(message)
            else -> {
                ProfileViewModel.Companion
                val viewModel = delegate as ProfileViewModel
                viewModel.isLoading.value = false
                viewModel.showMessage(UiMessage(message))
            }
        }
    }

    override fun success(result: Any) {
        when (type) {
            11 -> {
                val program = result as Program
                val viewModel = delegate as ProgramViewModel
                // The update runs in the view model's own scope, so it ends when that scope is
                // cancelled.
                viewModel.viewModelScope.launch {
                    viewModel.onProgramLoaded(program)
                }
            }
            13 -> {
                val program = result as Program
                (delegate as ProgramDetailViewModel).program.k(program)
            }
            else -> {
                val model = result as UserApiModel
                val viewModel = delegate as ProfileViewModel
                viewModel.userStore.i(model, true)
                viewModel.userUpdated.b(Unit)
            }
        }
    }

    override fun c(resultCode: Int, state: Serializable?) {
        // An unlisted code, such as 9, maps to an empty name but is still logged and stored.
        val errorName = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log at error level, with state cast to the Throwable attached, and
        // all others log at debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e(
                "ProfileInstaller",
                errorName,
                state as Throwable?
            )
        } else {
            Log.d("ProfileInstaller", errorName)
        }
        (delegate as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun d(key: Y2.b_2, bitmap: Bitmap, map: Map<Any?, *>) {
        // The size is taken from the bitmap here and passed with it, so the receiver does not
        // compute it.
        val size = X5.a_2.u(bitmap)
        (delegate as A1.k_2).y(key, bitmap, map, size)
    }

    override fun w(factory: y_2): r_2 {
        // Type 2 builds from the loader its constructor created, and any other type expects
        // delegate to be Resources.
        return when (type) {
            2 -> {
                val loader = delegate as B3.B_2
                B3.c_2(loader, 1)
            }
            else -> {
                val fallback = B3.C_2.b
                val resources = delegate as Resources
                B3.b_2(resources, fallback)
            }
        }
    }

    /**
     * Every lookup misses, whatever the key.
     */
    override fun b(key: Y2.b_2): Y2.c_2? {
        return null
    }

    override fun q() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun reportAudioSinkError(e: Exception) {
        G5.b_2.q("MediaCodecAudioRenderer", "Audio sink error", e)
        val eventDispatcher: O.o_2 = (delegate as M_2).W0
        val handler = eventDispatcher.b as Handler?
        if (handler != null) {
            handler.post(O4.o_2(eventDispatcher, e, 6))
        }
    }

    override fun get(): Any {
        val context = (delegate as U7.c_2).b as Context
        val schemaVersion = I4.j.d
        // Builds an I4.j from the current schema version, the context taken from delegate and a
        // fixed name.
        return I4.j(schemaVersion, context, "com.google.android.datatransport.events")
    }

    override suspend fun i(scope: f1_2, offset: Float, velocity: Float, onAnimationStep: B.e_2): B.a_2 {
        return B.m_2.a(scope, offset, x.e_2.b(0.0f, velocity, 28), delegate as w_2, onAnimationStep) as B.a_2
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Type 16 collects from a SharedFlow and any other type from an n3.b_2, each through a q_2
        // wrapper with a different tag.
        when (type) {
            16 -> {
                val wrapped = q_2(collector, 2)
                (delegate as SharedFlow<Any?>).collect(wrapped)
            }
            else -> {
                val wrapped = q_2(collector, 3)
                (delegate as n3.b_2).collect(wrapped)
            }
        }
    }

    @Throws(E3.j::class)
    override fun g(): Short {
        val buffer = delegate as ByteBuffer
        if (buffer.remaining() < 1) {
            throw E3.j()
        } else {
            // Masking gives the unsigned value, so a stored byte of -1 reads as 255.
            return (buffer.get().toInt() and 0xFF).toShort()
        }
    }

    @Throws(E3.j::class)
    override fun k(): Int {
        // Kotlin evaluates the left g() first, so bytes 0x12 then 0x34 give 0x1234 = 4660. With
        // one byte left, that byte is consumed before the second read throws.
        return ((g().toInt() shl 8) or g().toInt())
    }

    fun refresh() {
        (delegate as u_2).B.N()
    }

    // Nothing to release.
    fun teardown() {}

    fun writeByte2(b: Byte) {
        (delegate as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (delegate as Parcel).writeFloat(f)
    }

    // Writes the unit type as a byte, followed by the value unless the unit is unspecified.
    fun writeTimestamp(l: Long) {
        // A unit of 0 is written as byte 0, 4294967296 as 1, 8589934592 as 2, and any other value
        // also as 0.
        val unitType = c1.o_2.b(l)
        writeByte2(
            (if (!p_2.a(unitType, 0L)) {
                if (p_2.a(unitType, 4294967296L)) 1 else if (p_2.a(unitType, 8589934592L)) 2 else 0
            } else 0).toByte()
        )
        // The float follows only when the unit is not 0, so a reader must check the byte before
        // reading a value.
        if (!p_2.a(c1.o_2.b(l), 0L)) {
            writeFloat2(c1.o_2.c(l))
        }
    }

    override fun skip(l: Long): Long {
        val buffer = delegate as ByteBuffer
        // The step is clamped to what remains before narrowing to Int, so with 5 bytes left a
        // request of 10 moves 5 and returns 5.
        val e = buffer.remaining().toLong().coerceAtMost(l).toInt()
        (buffer as Buffer).position(buffer.position() + e)
        return e.toLong()
    }

    fun sendSessionEvent(event: C_2) {
        // Gets the transport factory from delegate and opens a JSON transport with a transformer
        // built from this adapter, then sends the event at DEFAULT priority.
        val factory = (delegate as K7.b_2<*>).get() as y4.f_2
        val encoding = y4.c_2("json")
        val transformer = H4.g_2(this, 27)
        (factory as B4.q_2).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .i0(y4.a_2(event, y4.d_2.DEFAULT, null), A7.f_2(2))
    }

    fun updateSelectionState(
        value: z_2,
        position: Long,
        isStartHandle: Boolean,
        adjustment: N4.c_2
    ) {
        // A result that K_2.b accepts selects Cursor, and any other result selects Selection,
        // before the state is stored back on the same delegate.
        val handleState = if (K_2.b(U_2.a(delegate as U_2, value, position, isStartHandle, false, adjustment, false))) W_2.Cursor else W_2.Selection
        (delegate as U_2).o(handleState)
    }

    fun getServiceLog(): d6.L_2 {
        // The log comes from the service's d6.h0_2 instance, and d6.h0_2.d is applied to it before
        // it is returned.
        val log = d6.h0_2.a(delegate as Service, null, null).z
        d6.h0_2.d(log)
        return log
    }

    companion object {
        @JvmStatic
        fun fromString(encoded: String): MultiRoleAdapter {
            val values: EnumMap<r0_2, d6.k_2?> = EnumMap(r0_2::class.java)

            // A string that is too short or lacks the leading '1' yields an empty map, and
            // characters past the expected length are ignored.
            if (encoded.length < r0_2.values().size + 1 || encoded[0] != '1') {
                // Could not find valid mapping, return empty.
                return MultiRoleAdapter(24)
            }

            // Skip the mapping version, and map each character to consent.
            for ((i, consentType) in r0_2.values().withIndex()) {
                val consentChar: Char = encoded[i + 1]
                var consentStatus: d6.k_2 = d6.k_2.UNSET
                // A character that matches no status leaves UNSET, so decoding never fails on
                // unknown characters.
                for (status in d6.k_2.values()) {
                    if (status.a == consentChar) {
                        consentStatus = status
                        break
                    }
                }
                values[consentType] = consentStatus
            }

            return MultiRoleAdapter(values)
        }

        @JvmStatic
        fun ofCollectionInfo(rowCount: Int, columnCount: Int, hierarchical: Int): MultiRoleAdapter {
            // The platform's hierarchical flag is fixed to false, and the hierarchical argument
            // fills the selection-mode slot of obtain. The result is stored with type 7.
            return MultiRoleAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, hierarchical), 7)
        }

        @JvmField
        var cachedInstance: MultiRoleAdapter? = null
    }
}
