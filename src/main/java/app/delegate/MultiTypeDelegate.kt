/*
 * Wraps one untyped target object and a numeric kind so that a single class can serve many
 * callback, factory and store interfaces. Each overridden method casts target to the type it needs
 * and forwards the call, while error, success and build also branch on kind. The secondary
 * constructors either build a default target from kind through createTarget or pair a Func1
 * callback with kind 14. A method called on an instance whose target has another type throws
 * ClassCastException. animateOffset is the only method here that replaces target, swapping in a
 * new ValueState before it launches a task that receives this delegate.
 */
package app.delegate

import accessibility.ViewCommand

import actionbar.ToolbarBar

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import animation.Converters
import animation.ValueState
import animation.ValueStates
import animation.Vector1

import async.Launcher
import async.ResultReceiver
import async.Scope
import async.Waiter

import auth.ConfigFetchException

import collection.ItemVector

import com.bumptech.glide.load.data.DataFetcher
import com.cloudinary.android.k_2
import com.cloudinary.android.uploadwidget.ui.imageview.UploadWidgetImageView
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.gson.internal.ObjectConstructor
import com.melsaria.chrisheria.data.models.Workout
import com.melsaria.chrisheria.data.models.WorkoutSession
import com.melsaria.chrisheria.data.models.WorkoutSessionState
import com.melsaria.chrisheria.data.repositories.ApiCallback
import com.melsaria.chrisheria.data.repositories.ApiUnitCallback

import coroutine.Resumable

import crop.CropScreen

import datastore.Store
import datastore.StoreImpl

import flow.DataFlow

import functions.Func1
import functions.Func2

import gesture.ResumeAnimationTask
import gesture.StartAnimationTask
import gesture.Thresholds

import image.LoadedBitmap

import insets.DeferredTask
import insets.InsetsListener
import insets.ViewHelper
import insets.WindowInsetsWrapper

import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceIdLoader
import loader.UriFetcherFactory
import loader.UriModelLoader

import measurement.EventInterceptor
import measurement.EventService
import measurement.ServiceHost

import media.UriListener

import menu.MenuCallback
import menu.MenuModel

import pager.PageAccessibility

import params.ParamSink
import params.ParamSource

import preconditions.Checks

import prefs.EditBlock

import scroll.PendingRequest

import security.ProviderFactory
import security.ProviderSource

import serialization.JsonWriterContext
import serialization.WriterConfig

import session.LoadState
import session.SessionViewModel

import snapshot.Snapshots

import unit.ScreenDensity

import workout.WorkoutViewModel

/**
 * Every interface method reads the mutable target, and kind decides between implementations only
 * where one method serves several kinds of target.
 */
class MultiTypeDelegate(var target: Any?, val kind: Int) : ViewCommand, LoaderFactory, UriFetcherFactory,
    UriListener, ApiUnitCallback, ApiCallback<Any>, Store, ProviderSource, ParamSource, ParamSink, k_2,
    ObjectConstructor<Any?>, EventInterceptor, Continuation<Any?, Any?>, MenuCallback, InsetsListener {

    companion object {
        /**
         * Marked volatile, so a write on one thread is seen by readers on other threads; no code
         * in this class assigns it.
         */
        @JvmField
        @Volatile
        var instance: MultiTypeDelegate? = null

        /**
         * Maps kind to a default target: 7 gives a CopyOnWriteArrayList, 1 an ItemVector with 16
         * empty PendingRequest slots for cancelAll and resumeAll, 9 a float ValueState at 0 with
         * both timestamps at Long.MIN_VALUE and not running, 21 a HashMap for the key-value
         * accessors, 23 no target, and any other kind a HashSet such as snapshot expects.
         */
        private fun createTarget(kind: Int): Any? {
            return when (kind) {
                7 -> CopyOnWriteArrayList<Any>()
                1 -> ItemVector(arrayOfNulls<PendingRequest>(16))
                9 -> ValueState(Converters.floatConverter, 0.0f, Vector1(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false)
                21 -> HashMap<Any, Any>()
                23 -> null
                else -> HashSet<Any>()
            }
        }
    }

    constructor(kind: Int) : this(createTarget(kind), kind)

    /**
     * Kind 14 matches no when branch in this class, so the kind-switching methods take their else
     * paths for this instance.
     */
    constructor(callback: Func1) : this(callback, 14)

    /**
     * If the toolbar menu is showing, the window callback is told the panel closed. Otherwise it
     * is asked to prepare panel 0 and is told the menu opened only if it agrees. The same panel id
     * goes to both notifications.
     */
    override fun onMenuModeChanged(menu: MenuModel) {
        val actionBar = target as ToolbarBar
        val menuShowing: Boolean = actionBar.toolbarHolder.toolbar.isMenuShowing()
        val callback = actionBar.windowCallback
        if (menuShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        // A null or empty appId cannot be routed, so the event is dropped after a warning, which
        // is logged only when a host exists. Otherwise the event is posted to the service
        // scheduler as a DeferredTask that carries this delegate, so it runs later instead of
        // inside this call.
        if (TextUtils.isEmpty(appId)) {
            val host = (target as EventService).host
            if (host != null) {
                val logger = host.logger
                ServiceHost.ensureInitialized(logger)
                logger.warning.log("AppId not known when logging event", name)
            }
        } else {
            val service = target as EventService
            service.scheduler().post(DeferredTask(this, appId, name, params, 8))
        }
    }

    override fun putProperty(key: String?, value: String?) {
        val values = target as HashMap<String?, String?>
        // A null value removes the key instead of storing null, so a later getString finds the key
        // missing and returns null.
        if (value == null) {
            values.remove(key)
        } else {
            values[key] = value
        }
    }

    /**
     * The target page is one before the current item of view, so item 0 gives -1. The move runs on
     * the accessibility host, which need not be view, and only when vp.I is true. The method
     * returns true either way.
     */
    override fun goToPreviousPage(view: View): Boolean {
        val pos = (view as ViewPager2).currentItem - 1
        val accessibility = target as PageAccessibility
        val vp = accessibility.host as ViewPager2
        if (vp.I) {
            vp.b(pos)
        }
        return true
    }

    /**
     * Wraps transform in an EditBlock with no second argument and passes it to the store update,
     * which suspends through continuation; its result is returned unchanged.
     */
    override fun fetchWithContinuation(transform: Func2, continuation: Resumable): Any? {
        val block = EditBlock(transform, null)
        val store = target as StoreImpl
        return store.update(block, continuation)
    }

    /**
     * Sets d to the bitmap, calls b with x only when x is nonzero, then calls c, and only then
     * records the loaded image size in f.
     */
    override fun onThumbnailLoaded(bitmap: Bitmap?, image: LoadedBitmap) {
        val imageView = target as UploadWidgetImageView
        imageView.d = bitmap
        if (imageView.x != 0) imageView.b(imageView.x)
        imageView.c()
        imageView.f = image.size
    }

    /**
     * Kind 10 resumes the waiting ResultReceiver with an Exception that wraps message. Kind 12
     * shows message through the workout model. Any other kind marks the session load FAILED and
     * does not use message.
     */
    override fun error(message: String) {
        when (kind) {
            10 -> {
                val exc = Exception(message)
                (target as ResultReceiver).resumeWith(Result.failure(exc))
            }
            12 -> {
                val model = target as WorkoutViewModel
                model.messages.show(message)
            }
            else -> {
                val model = target as SessionViewModel
                model.loadState.post(LoadState.FAILED)
            }
        }
    }

    override fun createFetcher(uri: Uri): DataFetcher<*> {
        // The target is cast as nullable, so a null resolver is passed to the fetcher instead of
        // failing at this cast.
        return com.bumptech.glide.load.data.n_2(1, uri, target as ContentResolver?)
    }

    override fun onUriReady(uri: Uri?) {
        val screen = target as CropScreen
        screen.previewLayout.setImageUri(uri)
        screen.previewLayout.imageView.setVisibility(View.VISIBLE)
    }

    override fun get(): Any? = target

    override fun getData(): DataFlow {
        return (target as StoreImpl).data
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val layout = target as CollapsingToolbarLayout
        val viewTags = ViewHelper.tags
        // Insets are kept only when the layout fits system windows; otherwise null is stored.
        val newInsets: WindowInsetsWrapper? = if (layout.fitsSystemWindows) insets else null
        // Layout is requested only when the stored value changes. Objects.equals treats null
        // against null as unchanged.
        if (!Objects.equals(layout.R, newInsets)) {
            layout.R = newInsets
            layout.requestLayout()
        }
        return insets.impl.consumeInsets()
    }

    override fun getOffset(): Long {
        val values = target as HashMap<String, Any>
        if (values.containsKey("offset")) {
            // A missing key reads as 0. A present value must be a Long, which setOffset writes, or
            // the cast throws.
            return values["offset"] as Long
        }
        return 0L
    }

    /**
     * Copies every pending continuation into an array before cancelling any of them, so
     * cancellations that shrink the vector cannot disturb the loop. The vector must be empty
     * afterwards, or Checks.fail is called.
     */
    fun cancelAll(cause: CancellationException?) {
        val requests = target as ItemVector
        val count = requests.size
        val waiters = arrayOfNulls<Waiter>(count)
        for (i in 0 until count) {
            waiters[i] = (requests.items[i] as PendingRequest).continuation
        }
        for (i in 0 until count) {
            // Every slot below count was filled by the first loop, so this non-null assertion
            // holds.
            waiters[i]!!.cancel(cause)
        }
        if (requests.size == 0) {
            return
        }
        Checks.fail("uncancelled requests present")
    }

    /**
     * The value comes before the key in the argument order, which is the reverse of a map put.
     */
    override fun putInt(value: Int, key: String?) {
        (target as HashMap<String?, Int>)[key] = value
    }

    override fun isImmediate(): Boolean {
        val values = target as HashMap<String, Any>
        if (values.containsKey("immediate")) {
            // A missing flag reads as false. A present value must be a Boolean.
            return values["immediate"] as Boolean
        }
        return false
    }

    fun serialize(value: Any?): String {
        // Writes value as JSON into an in-memory buffer, using the encoders and null policy of the
        // WriterConfig target. An IOException ends writing, and whatever text was written up to
        // that point is returned.
        val stringWriter = StringWriter()
        try {
            val config = target as WriterConfig
            val context = JsonWriterContext(
                stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder,
                config.ignoreNullValues
            )
            context.write(value)
            context.close()
            context.jsonWriter.flush()
        } catch (unused: IOException) {
        }
        return stringWriter.toString()
    }

    @Throws(GeneralSecurityException::class)
    override fun getProviderInstance(): Any? {
        // Providers are tried in this array order, and names that are not installed are skipped.
        val providerTag = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (tag in providerTag) {
            val provider = Security.getProvider(tag)
            if (provider != null) {
                providers.add(provider)
            }
        }

        // The first provider whose create succeeds wins, and only the first failure is kept as the
        // cause. If none is installed, the thrown GeneralSecurityException has a null cause.
        var firstException: Exception? = null
        for (provider in providers) {
            try {
                return (target as ProviderFactory).create(provider)
            } catch (e: Exception) {
                if (firstException == null) firstException = e
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstException)
    }

    fun snapshot(): Set<Any> {
        // The copy is made while holding the set monitor, so writers that lock the same set cannot
        // change it mid-copy. The caller gets a read-only copy that later changes do not reach.
        synchronized(target as HashSet<Any>) {
            return Collections.unmodifiableSet(HashSet(target as HashSet<Any>))
        }
    }

    override fun getString(key: String?): String? {
        val values = target as HashMap<String?, Any?>
        if (values.containsKey(key)) {
            // Any stored value is turned into text, so 5 stored by putInt comes back as "5".
            return values[key].toString()
        }
        return null
    }

    /**
     * Resumes each pending continuation with success in index order, then clears the vector so the
     * same requests are not resumed by a later call.
     */
    fun resumeAll() {
        val requests = target as ItemVector
        for (index in 0 until requests.size) {
            (requests.items[index] as PendingRequest).continuation.resumeWith(Result.success(Unit))
        }
        requests.clear()
    }

    override fun setOffset(offset: Long) {
        (target as HashMap<String, Any>)["offset"] = offset
    }

    override fun getInt(defaultValue: Int, key: String?): Int {
        val values = target as HashMap<String?, Any?>
        // defaultValue is returned only when the key is absent. A present non-Int value throws
        // ClassCastException.
        return if (values.containsKey(key)) values[key] as Int else defaultValue
    }

    /**
     * Kind 12 posts the loaded Workout. Any other kind treats result as a WorkoutSession, keeps
     * the model active unless the session is COMPLETED, and then applies the session.
     */
    override fun success(result: Any) {
        when (kind) {
            12 -> {
                val workout = result as Workout
                val model = target as WorkoutViewModel
                model.workoutState.post(workout)
            }
            else -> {
                val session = result as WorkoutSession
                val model = target as SessionViewModel
                model.isActive = session.getState() != WorkoutSessionState.COMPLETED
                SessionViewModel.applySession(model, session)
            }
        }
    }

    fun animateOffset(delta: Float, density: ScreenDensity, scope: Scope) {
        // Movements no larger than the threshold distance, converted to pixels for this density,
        // are ignored.
        if (delta <= density.toPixels(Thresholds.distance)) {
            return
        }
        // Read the current value without recording the read in the active snapshot.
        val current = Snapshots.current()
        val observer = if (current != null) current.readObserver() else null
        val previous = Snapshots.enterNonObservable(current)
        try {
            val floatValue = ((target as ValueState).valueHolder.value as Number).toFloat()
            val state = target as ValueState
            // A running animation is replaced by a copy at the current value minus delta and then
            // resumed; for example, a value of 10 and a delta of 4 give 6. An idle one is replaced
            // by a new state that starts at -delta and then started.
            if (state.isRunning) {
                target = ValueStates.copyDefault(state, floatValue - delta, 0.0f, 30)
                Launcher.launch(scope, null, ResumeAnimationTask(this, null), 3)
            } else {
                target = ValueState(Converters.floatConverter, -delta, null, 60)
                Launcher.launch(scope, null, StartAnimationTask(this, null), 3)
            }
        } finally {
            // Restores the previous snapshot state even if reading the value or launching the task
            // throws.
            Snapshots.restoreNonObservable(current, previous, observer)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            // On success, the client from the task runs the target RecaptchaAction.
            return (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
        }
        val exception = task.exception
        // A failed task must carry an exception; this call throws if it does not.
        Preconditions.checkNotNull(exception)
        // A config fetch failure is logged at info level when that level is enabled, then becomes
        // a successful result task, so the chain goes on. Any other failure is returned as a
        // failed task with the same exception.
        if (exception is ConfigFetchException) {
            if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                Log.i(
                    "RecaptchaHandler",
                    "Ignoring error related to fetching recaptcha config - " + exception.message
                )
            }
            return Tasks.forResult("")
        }
        return Tasks.forException<Any?>(exception!!)
    }

    /**
     * Kind 3 builds a loader from the target Resources and the registry loader from Uri to
     * AssetFileDescriptor. Any other kind returns a UriModelLoader that is given this delegate.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            3 -> {
                val uriLoader = registry.find(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources
                ResourceIdLoader(resources, uriLoader)
            }
            else -> UriModelLoader(this)
        }
    }

    /**
     * Completes the same ResultReceiver that the kind 10 branch of error fails.
     */
    override fun success() {
        (target as ResultReceiver).resumeWith(Result.success(Unit))
    }

    /**
     * Calls the no-argument constructor of the target. An exception thrown inside the constructor
     * becomes the cause of a RuntimeException, an uninstantiable type also gives a
     * RuntimeException, and an access failure becomes an AssertionError.
     */
    override fun construct(): Any? {
        val constructor = target as Constructor<*>
        return try {
            constructor.newInstance(*emptyArray<Any>())
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Every menu item selection is reported as not handled.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }
}
