/*
 * Bridges editor state to the platform input method. Start, stop, show and hide requests are
 * queued in pendingCommands and handed to one SessionRunnable scheduled on the Choreographer
 * executor. onStateChanged compares the incoming StateHolder with currentValue and pushes it to
 * every live ActiveInputSession. It then clears the layout data held in layoutObserver and tells
 * the InputMethodManager to update the selection or restart input. updateLayout writes layout data
 * into layoutObserver under its lock. startInput and stopInput set the callbacks and the started
 * flag.
 */
package V0

import android.graphics.Rect
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.choreographer.ChoreographerExecutor
import app.text.TextLayoutDefaults
import app.text.TextLayoutResult
import app.thumbnail.ImeHolder
import app.workout.brain.SessionRunnable
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class TextInputSession(
    private val view: View,
    inputCallbacks: InputCallbacks,
) : PlatformTextInput {

    /**
     * Its inputMethodManager is read as a Lazy and its view as a View each time the IME is updated
     * below.
     */
    private val imeHolder = ImeHolder(view)
    private val choreographerExecutor = ChoreographerExecutor(Choreographer.getInstance(), 1)
    /**
     * Non-null once a runnable has been scheduled. enqueueCommand checks it so that several
     * commands share one scheduled run.
     */
    private var scheduledRunnable: SessionRunnable? = null
    private var started: Boolean = false
    /**
     * Default callbacks. stopInput swaps both to other CommandCallbacks instances, and startInput
     * replaces them with the caller's.
     */
    private var onSelectionChange: (Any?) -> Unit = CommandCallbacks.listCallback
    private var onTextLayout: (Any?) -> Unit = CommandCallbacks.intCallbackA
    private var currentValue: StateHolder = StateHolder("", TextLayoutDefaults.getEmptyRange())
    private var imeOptions: ImeOptions = ImeOptions.Default
    /**
     * Held weakly. Entries whose session has been collected return null from get() and are
     * skipped.
     */
    private val inputSessions: MutableList<WeakReference<ActiveInputSession>> = mutableListOf()
    private val inputManager: InputManager by lazy(LazyThreadSafetyMode.NONE) {
        InputManager(this, imeHolder)
    }
    private val layoutObserver: LayoutObserver = LayoutObserver(inputCallbacks, imeHolder)
    /**
     * Queue filled by enqueueCommand, backed by an array with 16 slots.
     */
    private val pendingCommands = CallbackList(arrayOfNulls<InputCommand>(16))
    private var cursorRect: Rect? = null

    override fun updateCursorRect(rect: ComposeRect) {
        cursorRect = Rect(
            rect.left.roundToInt(),
            rect.top.roundToInt(),
            rect.right.roundToInt(),
            rect.bottom.roundToInt()
        )

        // The view itself is only scrolled when no input session is registered. A copy of the rect
        // is passed, so the stored one is not shared.
        if (inputSessions.isEmpty()) {
            cursorRect?.let { cursorRect ->
                view.requestRectangleOnScreen(Rect(cursorRect))
            }
        }
    }

    override fun updateLayout(
        value: StateHolder,
        layoutCoordinates: OffsetMapping,
        textLayoutResult: TextLayoutResult,
        onEditorAction: (Any?) -> Unit,
        innerBounds: ComposeRect,
        decorationBounds: ComposeRect,
    ) {
        // All six fields are written under one lock, so a reader holding it sees a matching set.
        // update runs only if the observer is pending or registered.
        synchronized(layoutObserver.lock) {
            layoutObserver.value = value
            layoutObserver.layoutCoordinates = layoutCoordinates
            layoutObserver.textLayoutResult = textLayoutResult
            layoutObserver.onEditorAction = onEditorAction
            layoutObserver.innerBounds = innerBounds
            layoutObserver.decorationBounds = decorationBounds
            if (layoutObserver.isPending || layoutObserver.isRegistered) {
                layoutObserver.update()
            }
        }
    }

    override fun restartInput() {
        enqueueCommand(InputCommand.StartInput)
    }

    override fun showSoftwareKeyboard() {
        enqueueCommand(InputCommand.ShowKeyboard)
    }

    override fun hideSoftwareKeyboard() {
        enqueueCommand(InputCommand.HideKeyboard)
    }

    /**
     * Resets started, the callbacks and the cursor rect immediately; only the IME stop itself is
     * queued.
     */
    override fun stopInput() {
        started = false
        onSelectionChange = CommandCallbacks.listCallbackB
        onTextLayout = CommandCallbacks.intCallbackB
        cursorRect = null
        enqueueCommand(InputCommand.StopInput)
    }

    override fun onStateChanged(
        oldValue: StateHolder?,
        newValue: StateHolder,
    ) {
        // Both checks compare against currentValue before it is overwritten below, not against
        // oldValue.
        val selectionChanged =
            !TextLayoutDefaults.isSameRange(currentValue.selection, newValue.selection)
        val compositionChanged = currentValue.composition != newValue.composition
        val selectionOrCompositionChanged = selectionChanged || compositionChanged
        currentValue = newValue

        inputSessions.forEach { weakSession ->
            weakSession.get()?.value = newValue
        }

        // The layout data belonged to the previous value, so it is cleared and onEditorAction is
        // reset to a default callback.
        synchronized(layoutObserver.lock) {
            layoutObserver.value = null
            layoutObserver.layoutCoordinates = null
            layoutObserver.textLayoutResult = null
            layoutObserver.onEditorAction = CommandCallbacks.floatArrayCallbackA
            layoutObserver.innerBounds = null
            layoutObserver.decorationBounds = null
        }

        // Equal values skip a restart, and the IME only hears about a selection or composition
        // change. currentValue already holds newValue here, so the composition bounds come from
        // it, with -1 when there is no composition.
        if (oldValue == newValue) {
            if (selectionOrCompositionChanged) {
                val start = TextLayoutDefaults.selectionStart(newValue.selection)
                val end = TextLayoutDefaults.selectionEnd(newValue.selection)

                val compositionStart = currentValue.composition?.let {
                    TextLayoutDefaults.selectionStart(it.packedRange)
                } ?: -1
                val compositionEnd = currentValue.composition?.let {
                    TextLayoutDefaults.selectionEnd(it.packedRange)
                } ?: -1

                val inputMethodManager =
                    (imeHolder.inputMethodManager as Lazy<*>).value as InputMethodManager
                inputMethodManager.updateSelection(
                    imeHolder.view as View,
                    start,
                    end,
                    compositionStart,
                    compositionEnd
                )
            }
            return
        }

        // Input is restarted when the text differs, or when the selection is unchanged but the
        // composition changed. A null oldValue always takes the else branch.
        if (oldValue != null && (oldValue.text.text != newValue.text.text
                    || (TextLayoutDefaults.isSameRange(oldValue.selection, newValue.selection) && oldValue.composition != newValue.composition))
        ) {
            val inputMethodManager =
                (imeHolder.inputMethodManager as Lazy<*>).value as InputMethodManager
            inputMethodManager.restartInput(imeHolder.view as View)
        } else {
            // Otherwise each live, active session gets the value, the extracted text if it
            // monitors it, and the new selection and composition bounds (-1 when there is no
            // composition).
            inputSessions.forEach { weakSession ->
                weakSession.get()?.let { session ->
                    val value = currentValue
                    if (session.isActive) {
                        session.value = value
                        val inputMethodManager =
                            (imeHolder.inputMethodManager as Lazy<*>).value as InputMethodManager
                        if (session.extractedTextMonitorMode) {
                            inputMethodManager.updateExtractedText(
                                imeHolder.view as View,
                                session.extractedTextToken,
                                com.bumptech.glide.c_2.a0(value)
                            )
                        }
                        val compositionStart = value.composition?.let {
                            TextLayoutDefaults.selectionStart(it.packedRange)
                        } ?: -1
                        val compositionEnd = value.composition?.let {
                            TextLayoutDefaults.selectionEnd(it.packedRange)
                        } ?: -1
                        inputMethodManager.updateSelection(
                            imeHolder.view as View,
                            TextLayoutDefaults.selectionStart(value.selection),
                            TextLayoutDefaults.selectionEnd(value.selection),
                            compositionStart,
                            compositionEnd
                        )
                    }
                }
            }
        }
    }

    /**
     * Records the value, options and callbacks before queuing StartInput.
     */
    override fun startInput(
        value: StateHolder,
        imeOptions: ImeOptions,
        onSelectionChange: (Any?) -> Unit,
        onTextLayout: (Any?) -> Unit,
    ) {
        started = true
        currentValue = value
        this.imeOptions = imeOptions
        this.onSelectionChange = onSelectionChange
        this.onTextLayout = onTextLayout
        enqueueCommand(InputCommand.StartInput)
    }

    /**
     * The command is added first, and a runnable is scheduled only if none is pending. For
     * example, showSoftwareKeyboard right after startInput reuses the same scheduled run.
     */
    private fun enqueueCommand(command: InputCommand) {
        pendingCommands.add(command)
        if (scheduledRunnable == null) {
            val runnable = SessionRunnable(this, 19)
            choreographerExecutor.execute(runnable)
            scheduledRunnable = runnable
        }
    }
}
