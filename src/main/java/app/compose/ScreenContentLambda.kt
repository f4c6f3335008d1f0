/*
 * Each instance runs one of thirty bodies, chosen by the id given at construction, and passes its
 * two call arguments together with the captured action and extra values. Most bodies are Compose
 * group or restart functions. In those, p1 is the Composer and p2 is the changed-flags Int, and
 * the body either skips or emits UI: an explore button, dialogs, lazy item content, the account
 * settings form and the profile setup form. The other bodies do work outside the composer:
 * velocity and drag deltas, scroll accounting through a FloatRef, subcomposition during measure,
 * attaching a node owner, and placing lazy items. A caller must pass the argument types that the
 * chosen id casts to, or the cast throws a ClassCastException. Bodies 4 and 10 return a measure
 * result; every other body returns Unit.
 */
package app.compose

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement
import app.account.AccountSettingsActions
import app.account.AccountSettingsEffect
import app.accountsettings.AccountSettingsViewModel
import app.accountsettings.ErrorMessageCoroutine
import app.accountsettings.SaveButtonContent
import app.account.ValueChangeReference
import app.bars.BottomButtons
import app.bottomsheet.BottomSheetComponents
import app.bottomsheet.SheetViewModel
import app.bottomsheet.WindowDimmer
import app.button.ButtonSize
import app.button.ButtonStyle
import app.buttons.ButtonDefaults
import app.capture.ItemScope
import app.changes.SlotOperation
import app.collections.ActionReference
import app.collections.CollectionsViewModel
import app.composable.ComposableLambda
import app.composable.ComposableLambdaKt
import app.exercise.viewmodel.ExerciseViewModel
import app.explore.ExploreViewModel
import app.filter.ui.FilterActionBundle
import app.filter.ui.FilterViewModel
import app.foundation.Arrangements
import app.foundation.BoxKt
import app.foundation.ColumnPolicies
import app.foundation.ColumnScopeInstance
import app.foundation.InsetsModifiers
import app.foundation.LayoutContentLambda
import app.geometry.Offset
import app.graphics.Applier
import app.graphics.ColorConstants
import app.graphics.ColorTint
import app.graphics.NodeUpdates
import app.graphics.Shapes
import app.ui.ComposeHelpers
import app.image.RemoteImages
import app.input.PointerEvent
import app.lambdas.ListsKt
import app.layer.CompositionContext
import app.layout.AnimatedState
import app.layout.Measure
import app.layout.MeasurePolicy
import app.layout.MeasureResult
import app.lazy.ItemProvider
import app.lazy.ItemState
import app.lazy.LazyItemContent
import app.lazy.LazyItemScope
import app.lazy.ScopeWrapper
import app.lazy.SelectionState
import app.navigation.NavigationController
import app.node.ComposeNodeKeys
import app.node.ComposeNodeOwner
import app.node.DrawBlock
import app.node.NodeUpdateScope
import app.node.SnapshotObserverHolder
import app.platform.LazyState
import app.platform.OwnerView
import app.platform.UrlProviderReference
import app.profile.setup.ChartViewModel
import app.profile.setup.EmptyActionConsumer
import app.profile.setup.FitnessLevelEffect
import app.profile.setup.GenderEffect
import app.profile.setup.GoalsEffect
import app.profile.setup.HeightEffect
import app.profile.setup.WeightEffect
import app.program.ProgramViewModel
import com.bumptech.glide.ComposeUiHelpers
import app.resources.ModifierResources
import app.runtime.Composer
import app.runtime.ComposerInternals
import app.runtime.ComposerKt
import app.runtime.SlotMarkers
import app.runtime.State
import app.schedule.ClickReference
import app.schedule.ScheduleComposables
import schedule.ScheduleViewModel
import app.scope.ScopeModifiers
import app.semantics.LayoutInfo
import app.shapes.RoundedShapes
import app.text.TextKt
import app.text.TextState
import app.text.style.TextStyle
import app.textfield.TextChangeReference
import app.theme.ThemeColors
import app.ui.ElementSelector
import app.ui.modifier.Alignments
import app.ui.modifier.ComposedModifierKt
import app.ui.modifier.Modifier
import app.ui.modifier.ModifierCompanion
import app.unit.Constraints
import app.velocity.VelocityTracker
import app.widgets.TextFieldComposables
import app.widgets.VelocityTrackerKt
import app.window.DialogHost
import app.window.SemanticsCallback
import app.window.SemanticsNodeKeys
import app.window.SemanticsPropertyKey
import app.window.SemanticsState
import com.melsaria.chrisheria.jmrefactor.data.model.filters.FitnessLevelFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.HeightUnitFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.WeightUnitFilterModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Two-argument lambda shared by several call sites; [id] selects which body runs,
 * [action] and [extra] are the values captured by that body.
 */
class ScreenContentLambda(val id: Int, val action: Any?, val extra: Any?) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Fixes the id at 23, so invoking this lambda later runs the collection-dialog body with this
     * sheet view model. onDismiss is cast to Lambda here, so a function value that is not a Lambda
     * subclass fails at construction, not at invoke. The trailing Int is never read.
     */
    constructor(viewModel: SheetViewModel, onDismiss: () -> Any?, unused: Int) : this(23, viewModel, onDismiss as Lambda<*>)

    /**
     * Reorders the arguments for the primary constructor: first becomes action and second becomes
     * extra, and the third Int is ignored. For example, (vm, nav, 0, 18) gives id 18 with action =
     * vm and extra = nav.
     */
    constructor(first: Any?, second: Any?, unused: Int, id: Int) : this(id, first, second)

    /**
     * p1 and p2 have no fixed type; each body casts them to what it needs. emptySlot is compared
     * with rememberedValue() in bodies 9 and 24, so a callback is created when nothing has been
     * stored yet.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptySlot = SlotMarkers.EMPTY
        val baseModifier = ModifierCompanion.INSTANCE
        val unit = Unit
        // Ids 0 to 28 have their own branches. Any other id, negative ones included, runs the
        // profile setup form in the else branch.
        when (id) {
            0 -> {
                // Body 0 feeds the pointer change to the velocity tracker first, then sends the
                // packed offset to the drag node's channel. trySend does not suspend. When the
                // channel is null, no delta is sent.
                val down = p1 as PointerEvent
                val offset = (p2 as Offset).packedValue
                VelocityTrackerKt.addPointerInputChange(action as VelocityTracker, down)
                (extra as DragGestureNode).channel?.trySend(DragDelta(offset))
                return unit
            }
            1 -> {
                // Body 1: p1 is the new running total and ref.element is the total already
                // consumed, so scrollBy is asked only for the difference. ref then moves by what
                // scrollBy returns, not by what was asked. With prev 10 and p1 25, it requests 15;
                // if 12 is consumed, ref becomes 22, so the next call asks again for the remaining
                // 3 plus any new movement.
                val velocity = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val ref = action as Ref.FloatRef
                val prev = ref.element
                val scope = extra as ScrollScope
                ref.element = scope.scrollBy(velocity - prev) + prev
                return unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The second argument is (changed and 3) != 2, because infix and binds tighter
                // than !=. For example, changed 2 gives false and changed 3 or 0 gives true. When
                // shouldExecute returns false, the else branch jumps over the group with
                // skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val animation = action as AnimatedState
                    val collapsed = animation.state.getValue() as Boolean
                    // The reusable group is keyed by the boolean, so flipping the state changes
                    // the group key. collapsedChanged records whether the composer saw a new value
                    // for it.
                    composer.startReusableGroup(collapsed)
                    val collapsedChanged = composer.changed(collapsed)
                    // When true, the captured content in extra is composed inside the group. When
                    // false, no content is composed, and the group left from a previous true state
                    // is either skipped or removed below.
                    if (collapsed) {
                        (extra as (Any?, Any?) -> Any?).invoke(composer, 0)
                    } else {
                        // Nothing may have been emitted in this group before the old content is
                        // dropped. A non-zero node count stops composition with a runtime error.
                        if (composer.nodeCount != 0) {
                            ComposerInternals.runtimeError("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // While inserting, there is no old content in the slot table, so nothing
                        // is dropped. Otherwise, an unchanged flag skips the old group, and a
                        // changed flag queues its removal.
                        if (!composer.inserting) {
                            if (!collapsedChanged) {
                                composer.skipCurrentGroup()
                            } else {
                                // Drop the inactive content group and its pending invalidations
                                val reader = composer.reader
                                // start and end bound the reader's current group. Invalidations
                                // inside that range are removed so no pending recomposition points
                                // into the deleted group. The reader then moves to the group end,
                                // past the removed content.
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = composer.changeListWriter
                                writer.pushPreamble(false)
                                writer.changeList.operations.push(SlotOperation.REMOVE_CURRENT_GROUP)
                                ComposerInternals.removeRange(composer.invalidations, start, end)
                                composer.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // If reuse of this subtree began at this group's parent, reuse mode ends here,
                    // so later siblings are composed normally. Setting -1 together with reusing =
                    // false clears the stored group.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1
                        composer.reusing = false
                    }
                    // Closes the reusable group. It runs only on the executed path, pairing with
                    // startReusableGroup; the skip path uses skipToGroupEnd instead.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                // Body 3 is the subcomposed content that body 4 creates. The measuring scope in
                // extra becomes the receiver of the content lambda in action, and the same skip
                // test as body 2 applies.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    (action as ComposableLambda).invoke(extra as androidx.compose.foundation.layout.c_2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                // Body 4 runs during measure. It wraps the measure scope and the packed
                // constraints in a scope object, builds a body-3 instance around the content, and
                // subcomposes it. The captured MeasurePolicy then measures the returned
                // placeables, and its result is what this body returns.
                val measure = p1 as Measure
                val constraints = (p2 as Constraints).value
                val measurer = androidx.compose.foundation.layout.c_2(measure, constraints)
                val content = ScreenContentLambda(3, extra as ComposableLambda, measurer)
                // The slot id is the constant Unit, so every measure pass subcomposes into the
                // same slot instead of adding new ones.
                val placeables = measure.subcompose(ComposableLambda(content, -1945019079, true), unit)
                return (action as MeasurePolicy).measure(measure, placeables, constraints)
            }
            5 -> {
                val applier = p1 as Applier
                val parentContext = p2 as CompositionContext
                // Body 5 attaches a node owner. Only when its composition is attached are the
                // applier and parent context stored and the draw block registered with the owner
                // view's snapshot observer under onCommit; pending is then cleared. Otherwise,
                // only pending is set to true.
                val owner = action as ComposeNodeOwner
                if (owner.composition.isAttached()) {
                    owner.applier = applier
                    owner.context = parentContext
                    // The holder lookup is cast to OwnerView, so a composition hosted elsewhere
                    // fails here with a ClassCastException.
                    val snapshotObserver = (SnapshotObserverHolder.get(owner.composition) as OwnerView).getSnapshotObserver()
                    val layerScope = ComposeNodeOwner.sharedLayerScope
                    snapshotObserver.observe(owner, NodeUpdateScope.onCommit, extra as DrawBlock)
                    owner.pending = false
                } else {
                    owner.pending = true
                }
                return unit
            }
            6 -> {
                // Body 6 is a restart block. p2 is read but not used, and the flags come from
                // updateChangedFlags instead, so each rerun calls ExploreContent with the captured
                // program view model and callback.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(73)
                ComposeUiHelpers.ExploreContent(action as ProgramViewModel, extra as (Any?) -> Any?, composer, flags)
                return unit
            }
            7 -> {
                // Body 7: same restart shape as body 6. It passes the owner view and the content
                // lambda to AndroidCompositionLocals_androidKt.a with flags from
                // updateChangedFlags(1).
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(1)
                AndroidCompositionLocals_androidKt.a(action as OwnerView, extra as ComposableLambda, composer, flags)
                return unit
            }
            8 -> {
                // Body 8: restart block that reruns ExerciseScreen with the captured view model
                // and callback.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(73)
                ListsKt.ExerciseScreen(action as ExerciseViewModel, extra as (Any?) -> Any?, composer, flags)
                return unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Body 9 composes one lazy item by key. kernel caches the index last used for
                    // that key, so a list that did not move needs no search.
                    val state = action as ItemState
                    val items = state.items.invoke() as ItemProvider
                    val kernel = extra as SelectionState
                    var index = kernel.index
                    val count = items.size()
                    val key = kernel.key
                    // The cached index is stale when the item at it no longer has the same key
                    if (index >= count || !items.get(index).equals(key)) {
                        // Example: the cached index is 3 for key k, and after an insert k sits at
                        // 4. The key at 3 differs, so indexOf returns 4 and the cache is updated.
                        // If the list shrank below 4 items, the index >= count test triggers the
                        // same search. If k is gone, indexOf gives -1, the cache keeps its old
                        // value, and no content is emitted.
                        index = items.indexOf(key)
                        if (index != -1) kernel.index = index
                    }
                    if (index != -1) {
                        // Present and absent items use different replace-group keys, so the group
                        // content is replaced, not reused, when an item appears or disappears.
                        composer.startReplaceGroup(-660404355)
                        LazyItemContent.ItemContent(items, state.scope, index, kernel.key, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-660169871)
                        composer.end(false)
                    }
                    // The disposal callback is remembered and rebuilt only when kernel changes or
                    // nothing is stored yet. DisposableEffect is keyed on the item key, so the
                    // effect is tied to that key.
                    val changedKernel = composer.changed(kernel)
                    var callback = composer.rememberedValue()
                    if (changedKernel || callback == emptySlot) {
                        callback = EffectLambda(kernel, 17)
                        composer.updateRememberedValue(callback)
                    }
                    ComposerKt.DisposableEffect(key, callback as (Any?) -> Any?, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                // Body 10 is a measure block. It combines the item state and the measure scope in
                // ScopeWrapper and rewraps the packed constraints. The captured block's result is
                // cast to MeasureResult, so that block must return one.
                val measure = p1 as Measure
                val constraints = (p2 as Constraints).value
                val scope = ScopeWrapper(action as ItemState, measure)
                val constraints2 = Constraints(constraints)
                return (extra as (Any?, Any?) -> Any?).invoke(scope, constraints2) as MeasureResult
            }
            11 -> {
                // Body 11 is item content. The LazyItemScope in extra becomes the receiver of the
                // content lambda in action, with the same skip test as body 2.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    (action as ComposableLambda).invoke(extra as LazyItemScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            12 -> {
                // Body 12 uses the same delta accounting as body 1. The scroll scope is read from
                // the holder on each call, so it follows whatever scope the holder has at that
                // moment. ref is advanced by the amount scrollBy returns.
                val velocity = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val ref = action as Ref.FloatRef
                val delta = velocity - ref.element
                val scope = (extra as ScrollScopeHolder).scope as ScrollScope
                val move = scope.scrollBy(delta)
                ref.element = ref.element + move
                return unit
            }
            13 -> {
                // Body 13: restart block that reruns ProfileScreen with the collections view model
                // and callback.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(73)
                ListsKt.ProfileScreen(action as CollectionsViewModel, extra as (Any?) -> Any?, composer, flags)
                return unit
            }
            14 -> {
                // Body 14: restart block that reruns ToolbarContainer with the captured modifier
                // and body lambda, using flags from updateChangedFlags(49).
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(49)
                val body = extra as ComposableLambda
                ElementSelector.ToolbarContainer(action as Modifier, body, composer, flags)
                return unit
            }
            15 -> {
                // Body 15 provides TextState.text as the text style. The content in extra is
                // wrapped through rememberComposableLambda, so the same lambda object is kept
                // across recompositions of this group.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    TextKt.ProvideTextStyle((action as TextState).text, ComposableLambdaKt.rememberComposableLambda(181426554, composer, LayoutContentLambda(extra as ComposableLambda, 2)), composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            16 -> {
                // Body 16: restart block that reruns ProvideTextStyle with the captured style and
                // body.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(49)
                val body = extra as ComposableLambda
                TextKt.ProvideTextStyle(action as TextStyle, body, composer, flags)
                return unit
            }
            17 -> {
                val composer = p1 as Composer
                // This skip test masks p2 with 0xb, keeping bits 0, 1 and 3. The group is skipped
                // only when the result is exactly 2 and the composer is skipping. For example, p2
                // = 2 can skip, while 3 or 10 always runs the body.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = androidx.compose.foundation.layout.a_2.j(InsetsModifiers.withInsets(androidx.compose.foundation.a_2.b(baseModifier, ColorConstants.defaultColor, Shapes.RECTANGLE)), ModifierResources.dimensionResource(2131165292, composer), 16f)
                    val box = BoxKt.rememberBox(Alignments.topStart, false)
                    val key = composer.currentPosition
                    val locals = composer.currentCompositionLocalMap()
                    val mod = ComposedModifierKt.materialize(composer, padding)
                    val factory = ComposeNodeKeys.factory
                    // Node emission sequence: a node is created from the factory only while
                    // inserting; otherwise the existing node is reused. Then the measure policy,
                    // composition locals, key hash and modifier are set in that order, and
                    // end(true) later closes the node. Bodies 22, 24 and 28 and the else branch
                    // repeat this sequence.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(composer, ComposeNodeKeys.setMeasurePolicy, box)
                    ComposerKt.set(composer, ComposeNodeKeys.setCompositionLocals, locals)
                    val setter = ComposeNodeKeys.setCompositeKeyHash
                    // The composite key hash is written only on insert, or when the remembered
                    // value no longer equals the current position. An unchanged node is therefore
                    // not rewritten on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != key) {
                        NodeUpdates.applyKeyHash(key, composer, key, setter)
                    }
                    ComposerKt.set(composer, ComposeNodeKeys.setModifier, mod)
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    val size = ButtonSize.MEDIUM
                    val style = ButtonStyle.PRIMARY
                    // The click is a bound reference to onMainButtonClick on the explore view
                    // model in action. extra supplies the button text as a StringResourceSpec.
                    val onClick = ActionReference(0, action as ExploreViewModel, ExploreViewModel::class.java, "onMainButtonClick", "onMainButtonClick()V", 0, 18)
                    ButtonDefaults.Button(extra as StringResourceSpec, size, style, fill, null, null, false, onClick, composer, 3512, 112)
                    composer.end(true)
                }
                return unit
            }
            18 -> {
                // Body 18: restart block that reruns ExploreSheet with the explore view model and
                // the navigation controller from extra.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(73)
                val controller = extra as NavigationController
                ListsKt.ExploreSheet(action as ExploreViewModel, controller, composer, flags)
                return unit
            }
            19 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Body 19 gives the terms row the bundle's onSelectChanged handler and a bound
                    // reference to onTermsClick on the filter view model in extra.
                    val kernel = action as FilterActionBundle
                    val ref = ActionReference(0, extra as FilterViewModel, FilterViewModel::class.java, "onTermsClick", "onTermsClick()V", 0, 23)
                    ComposeHelpers.TermsRow(kernel.onSelectChanged, ref, composer, 0)
                }
                return unit
            }
            20 -> {
                // Body 20: restart block that reruns FilterActions with the filter view model and
                // the modifier from extra, using flags from updateChangedFlags(9).
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(9)
                val mod = extra as Modifier
                ComposeHelpers.FilterActions(action as FilterViewModel, mod, composer, flags)
                return unit
            }
            21 -> {
                // Body 21: restart block that reruns showSheet with the sheet view model and
                // callback.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(73)
                BottomSheetComponents.showSheet(action as SheetViewModel, extra as (Any?) -> Any?, composer, flags)
                return unit
            }
            22 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Body 22 reads the hosting View from a composition local. If its parent is
                    // not a DialogHost, the safe cast yields null and WindowDimmer receives a null
                    // window. The dimmer is passed to SideEffect, not run inline.
                    val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
                    val parent = view.parent as? DialogHost
                    ComposerKt.SideEffect(WindowDimmer(parent?.getWindow(), 0), composer)
                    val container: FillElement = androidx.compose.foundation.layout.d_2.c
                    val box = BoxKt.rememberBox(Alignments.topStart, false)
                    val key = composer.currentPosition
                    val locals = composer.currentCompositionLocalMap()
                    val mod = ComposedModifierKt.materialize(composer, container)
                    val factory = ComposeNodeKeys.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(composer, ComposeNodeKeys.setMeasurePolicy, box)
                    ComposerKt.set(composer, ComposeNodeKeys.setCompositionLocals, locals)
                    val setter = ComposeNodeKeys.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != key) {
                        NodeUpdates.applyKeyHash(key, composer, key, setter)
                    }
                    ComposerKt.set(composer, ComposeNodeKeys.setModifier, mod)
                    val viewModel = extra as SheetViewModel
                    // Dismissing the dialog frame calls onConfigureCollectionDismiss on the sheet
                    // view model in extra. action supplies the program view model.
                    val ref = ActionReference(0, viewModel, SheetViewModel::class.java, "onConfigureCollectionDismiss", "onConfigureCollectionDismiss()V", 0, 29)
                    ComposeUiHelpers.DialogFrame(action as ProgramViewModel, ref, false, false, composer, 3080, 4)
                    com.bumptech.glide.c_2.e(viewModel, 0.0f, false, composer, 70, 6)
                    composer.end(true)
                }
                return unit
            }
            23 -> {
                // Body 23 is the target of the three-argument constructor. The Lambda stored there
                // is cast back to a no-argument function before CollectionDialogs receives it.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(9)
                val panel = extra as Lambda<*>
                ComposeHelpers.CollectionDialogs(action as SheetViewModel, panel as () -> Any?, composer, flags)
                return unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Body 24 appends semantics with the default property key, then adds a
                    // positioning callback built from the captured state.
                    val kernel = SemanticsPropertyKey.Default
                    val element = AppendedSemanticsElement(false, kernel)
                    val state = action as SemanticsState
                    val changedState = composer.changed(state)
                    var callback = composer.rememberedValue()
                    // The callback is rebuilt only when state changes or nothing is remembered, so
                    // recompositions with the same state keep one callback instance.
                    if (changedState || callback == emptySlot) {
                        callback = SemanticsCallback(state, 1)
                        composer.updateRememberedValue(callback)
                    }
                    val positioned = androidx.compose.ui.layout.a_2.c(element, callback as (Any?) -> Any?)
                    // Keep the content invisible until its position can be calculated
                    val modifier = ElementSelector.alpha(positioned, if (state.canCalculatePosition) 1.0f else 0.0f)
                    // The content is read from the State in extra during this composition. It is
                    // invoked after the node's modifier is set and before end(true), so whatever
                    // it emits is placed under this node.
                    val content = (extra as State).getValue() as (Any?, Any?) -> Any?
                    val key = SemanticsNodeKeys.Default
                    val pos = composer.currentPosition
                    val locals = composer.currentCompositionLocalMap()
                    val newModifier = ComposedModifierKt.materialize(composer, modifier)
                    val factory = ComposeNodeKeys.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // SemanticsNodeKeys.Default is set as this node's measure policy.
                    ComposerKt.set(composer, ComposeNodeKeys.setMeasurePolicy, key)
                    ComposerKt.set(composer, ComposeNodeKeys.setCompositionLocals, locals)
                    val setter = ComposeNodeKeys.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != pos) {
                        NodeUpdates.applyKeyHash(pos, composer, pos, setter)
                    }
                    ComposerKt.set(composer, ComposeNodeKeys.setModifier, newModifier)
                    content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            25 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(73)
                ScheduleComposables.ScheduleScreen(action as ScheduleViewModel, extra as (Any?) -> Any?, composer, flags)
                return unit
            }
            26 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerKt.updateChangedFlags(49)
                val body = extra as ComposableLambda
                ElementSelector.ContentContainer(action as ModifierCompanion, body, composer, flags)
                return unit
            }
            27 -> {
                // Body 27: p1 is an item index and p2 its layout info. Items whose key is already
                // in visibleSet are ignored. Any other item is placed through the item scope, and
                // one Unit is offered on its placed channel without suspending.
                val index = (p1 as Number).toInt()
                val envelope = p2 as LayoutInfo
                if (!(action as LazyState).visibleSet.contains(envelope.key)) {
                    val scope = extra as ItemScope
                    scope.place(index, envelope)
                    scope.placed.trySend(unit)
                }
                return unit
            }
            28 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = ModifierCompanion.INSTANCE
                    // Body 28 builds the account settings screen as nested nodes: an outer
                    // top-start column, a scrolling form column inside it, the save button after
                    // the form, and a loading indicator after the outer column. Each end(true)
                    // must match one startNode in reverse order.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.start, composer, 0)
                    val key = composer.currentPosition
                    val locals = composer.currentCompositionLocalMap()
                    val mod = ComposedModifierKt.materialize(composer, companion)
                    val factory = ComposeNodeKeys.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeNodeKeys.setMeasurePolicy
                    ComposerKt.set(composer, setPolicy, columnPolicy)
                    val setLocals = ComposeNodeKeys.setCompositionLocals
                    ComposerKt.set(composer, setLocals, locals)
                    val setKeyHash = ComposeNodeKeys.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != key) {
                        NodeUpdates.applyKeyHash(key, composer, key, setKeyHash)
                    }
                    val setModifier = ComposeNodeKeys.setModifier
                    ComposerKt.set(composer, setModifier, mod)
                    val scope = ColumnScopeInstance.INSTANCE
                    // The form modifier scrolls vertically, is padded using a dimension resource
                    // with 16 and 24, fills the width, and is weighted within the outer column's
                    // scope.
                    val scrolled = ListsKt.verticalScroll(companion, ListsKt.rememberScroll(composer), true)
                    val spacing = 16f
                    val padded = androidx.compose.foundation.layout.a_2.l(scrolled, ModifierResources.dimensionResource(2131165292, composer), spacing, ModifierResources.dimensionResource(2131165292, composer), 24f)
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val formModifier = ScopeModifiers.weighted(scope, padded.then(fillWidth))
                    // The form's children are spaced 16 apart and centred horizontally.
                    val formPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(spacing), Alignments.centerHorizontally, composer, 54)
                    val formKey = composer.currentPosition
                    val formLocals = composer.currentCompositionLocalMap()
                    val formMod = ComposedModifierKt.materialize(composer, formModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(composer, setPolicy, formPolicy)
                    ComposerKt.set(composer, setLocals, formLocals)
                    if (composer.inserting || composer.rememberedValue() != formKey) {
                        NodeUpdates.applyKeyHash(formKey, composer, formKey, setKeyHash)
                    }
                    ComposerKt.set(composer, setModifier, formMod)
                    val kernel = action as AccountSettingsViewModel
                    // The avatar box modifier is composed per use through a ModifierLambda that
                    // captures the view model.
                    val avatarModifier = ComposedModifierKt.composed(androidx.compose.foundation.layout.a_2.m(companion, 0.0f, 0.0f, 0.0f, spacing, 7), ModifierLambda(kernel, 20))
                    val topStart = Alignments.topStart
                    val avatarPolicy = BoxKt.rememberBox(topStart, false)
                    val avatarKey = composer.currentPosition
                    val avatarLocals = composer.currentCompositionLocalMap()
                    val avatarMod = ComposedModifierKt.materialize(composer, avatarModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(composer, setPolicy, avatarPolicy)
                    ComposerKt.set(composer, setLocals, avatarLocals)
                    if (composer.inserting || composer.rememberedValue() != avatarKey) {
                        NodeUpdates.applyKeyHash(avatarKey, composer, avatarKey, setKeyHash)
                    }
                    ComposerKt.set(composer, setModifier, avatarMod)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // avatarUrl may be null. The same painter resource fills both painter slots of
                    // RemoteImage, and the URL provider is a bound reference to a two-argument
                    // String method of the view model.
                    val avatarUrl = kernel.avatarUrl.getValue() as String?
                    val imageModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.m(companion, ModifierResources.dimensionResource(2131165292, composer), 0.0f, 0.0f, 0.0f, 14), 80f)
                    val circle = RoundedShapes.CIRCLE
                    RemoteImages.RemoteImage(avatarUrl, ModifierResources.clip(imageModifier, circle), ElementSelector.painterResource(2131231486, composer, 6), ElementSelector.painterResource(2131231486, composer, 6), null, UrlProviderReference(2, kernel, AccountSettingsViewModel::class.java, "provideCloudinaryImageUrl", "provideCloudinaryImageUrl(Ljava/lang/String;I)Ljava/lang/String;", 0, 15), composer, 4608, 16)
                    // The badge box is aligned to the bottom end of the avatar box, then bordered
                    // and clipped with the same circle shape as the image.
                    val badgeAligned = androidx.compose.foundation.layout.d_2.f(boxScope.a(companion, Alignments.bottomEnd), 31f)
                    val tint = ColorConstants.defaultColor
                    val badgeModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(ModifierResources.clip(ModifierResources.border(badgeAligned, 2f, tint, circle), circle), 27f), ThemeColors.colorTone17, Shapes.RECTANGLE)
                    val badgePolicy = BoxKt.rememberBox(topStart, false)
                    val badgeKey = composer.currentPosition
                    val badgeLocals = composer.currentCompositionLocalMap()
                    val badgeMod = ComposedModifierKt.materialize(composer, badgeModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(composer, setPolicy, badgePolicy)
                    ComposerKt.set(composer, setLocals, badgeLocals)
                    if (composer.inserting || composer.rememberedValue() != badgeKey) {
                        NodeUpdates.applyKeyHash(badgeKey, composer, badgeKey, setKeyHash)
                    }
                    ComposerKt.set(composer, setModifier, badgeMod)
                    com.bumptech.glide.c_2.d(ElementSelector.painterResource(2131231444, composer, 6), ComposeHelpers.stringResource(2131951829, composer), boxScope.a(androidx.compose.foundation.layout.d_2.f(companion, spacing), Alignments.center), null, null, 0.0f, ColorTint(5, tint), composer, 1572872, 56)
                    // The first end closes the badge node and the second closes the avatar box, so
                    // the text fields that follow are direct children of the form column.
                    composer.end(true)
                    composer.end(true)
                    // Username, name, city, state and bio get value-change references. Email,
                    // password and country instead get a message object plus a click reference,
                    // with different flag constants.
                    val usernameRef = ValueChangeReference(1, kernel, AccountSettingsViewModel::class.java, "onUsernameValueChange", "onUsernameValueChange(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 1)
                    TextFieldComposables.TextField(kernel.usernameState, fillWidth, usernameRef, null, null, null, composer, 48, 56)
                    val nameRef = ValueChangeReference(1, kernel, AccountSettingsViewModel::class.java, "onNameValueChange", "onNameValueChange(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 2)
                    TextFieldComposables.TextField(kernel.nameState, fillWidth, nameRef, null, null, null, composer, 48, 56)
                    val emailClick = ClickReference(0, kernel, AccountSettingsViewModel::class.java, "onEmailFieldClick", "onEmailFieldClick()V", 0, 12)
                    val emailMsg = ErrorMessageCoroutine.EMAIL
                    TextFieldComposables.TextField(kernel.emailState, fillWidth, emailMsg, emailClick, null, null, composer, 432, 48)
                    // The account settings effect gets the Context from extra. Its key is the
                    // constant Unit, so changes in the view model's values do not re-key it.
                    ComposerKt.LaunchedEffect(composer, AccountSettingsEffect(kernel, extra as Context, null), unit)
                    val passwordClick = ClickReference(0, kernel, AccountSettingsViewModel::class.java, "onPasswordFieldClick", "onPasswordFieldClick()V", 0, 13)
                    val passwordMsg = ErrorMessageCoroutine.PASSWORD
                    TextFieldComposables.TextField(kernel.passwordState, fillWidth, passwordMsg, passwordClick, null, null, composer, 432, 48)
                    val cityRef = TextChangeReference(1, kernel, AccountSettingsViewModel::class.java, "onCityValueChange", "onCityValueChange(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 28)
                    TextFieldComposables.TextField(kernel.cityState, fillWidth, cityRef, null, null, null, composer, 48, 56)
                    val stateRef = TextChangeReference(1, kernel, AccountSettingsViewModel::class.java, "onStateValueChange", "onStateValueChange(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 29)
                    TextFieldComposables.TextField(kernel.stateState, fillWidth, stateRef, null, null, null, composer, 48, 56)
                    val countryClick = ClickReference(0, kernel, AccountSettingsViewModel::class.java, "onCountryFieldClick", "onCountryFieldClick()V", 0, 11)
                    val countryMsg = ErrorMessageCoroutine.COUNTRY
                    TextFieldComposables.TextField(kernel.countryState, fillWidth, countryMsg, countryClick, null, null, composer, 432, 48)
                    val bioHeight = androidx.compose.foundation.layout.d_2.b(fillWidth, 132f)
                    val bioRef = ValueChangeReference(1, kernel, AccountSettingsViewModel::class.java, "onBioValueChange", "onBioValueChange(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 0)
                    TextFieldComposables.TextField(kernel.bioState, bioHeight, bioRef, null, null, null, composer, 48, 56)
                    // Closes the form column. The save button is emitted next, still inside the
                    // outer column, and the following end closes the outer column.
                    composer.end(true)
                    BottomButtons.BottomButton(AccountSettingsActions.save, null, null, ComposableLambdaKt.composableLambda(778916987, composer, SaveButtonContent(kernel)), composer, 3078, 6)
                    composer.end(true)
                    // The loading indicator is emitted only while loadingState reports loading,
                    // and after the outer column has closed, so it is a later sibling of the
                    // column.
                    if (kernel.loadingState.isLoading()) {
                        com.facebook.imagepipeline.nativecode.b_2.b(0, 1, composer, null)
                    }
                }
                return unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The else branch builds the profile setup form as one scrolling, padded,
                    // full-width column with insets, its children spaced 16 apart and centred.
                    val scrolled = ListsKt.verticalScroll(baseModifier, ListsKt.rememberScroll(composer), true)
                    val spacing = 16f
                    val adjusted = androidx.compose.foundation.layout.a_2.l(scrolled, ModifierResources.dimensionResource(2131165292, composer), spacing, ModifierResources.dimensionResource(2131165292, composer), 24f)
                    val filling: FillElement = androidx.compose.foundation.layout.d_2.a
                    val inset = InsetsModifiers.withInsets(adjusted.then(filling))
                    val rowPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(spacing), Alignments.centerHorizontally, composer, 54)
                    val key = composer.currentPosition
                    val locals = composer.currentCompositionLocalMap()
                    val mod = ComposedModifierKt.materialize(composer, inset)
                    val factory = ComposeNodeKeys.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy)
                    ComposerKt.set(composer, ComposeNodeKeys.setCompositionLocals, locals)
                    val setter = ComposeNodeKeys.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != key) {
                        NodeUpdates.applyKeyHash(key, composer, key, setter)
                    }
                    ComposerKt.set(composer, ComposeNodeKeys.setModifier, mod)
                    // The Context from extra goes to every effect. The gender, fitness level and
                    // goals effects are keyed on their current values. The height and weight
                    // effects are keyed on both value and unit, so changing either the number or
                    // the unit re-keys that effect.
                    val profile = action as ChartViewModel
                    val genderValue = profile.gender.getValue() as GenderFilterModel?
                    val context = extra as Context
                    ComposerKt.LaunchedEffect(composer, GenderEffect(profile, context, null), genderValue)
                    val genderClick = ClickReference(0, profile, ChartViewModel::class.java, "onGenderTextFieldClick", "onGenderTextFieldClick()V", 0, 24)
                    val genderField = EmptyActionConsumer.Gender
                    TextFieldComposables.TextField(profile.genderState, filling, genderField, genderClick, null, null, composer, 432, 48)
                    ComposerKt.LaunchedEffectForKeys(profile.height.getValue() as Int?, profile.heightUnit.getValue() as HeightUnitFilterModel?, HeightEffect(profile, context, null), composer)
                    val heightClick = ClickReference(0, profile, ChartViewModel::class.java, "onHeightTextFieldClick", "onHeightTextFieldClick()V", 0, 25)
                    val heightField = EmptyActionConsumer.Height
                    TextFieldComposables.TextField(profile.heightState, filling, heightField, heightClick, null, null, composer, 432, 48)
                    ComposerKt.LaunchedEffectForKeys(profile.weight.getValue() as Int?, profile.weightUnit.getValue() as WeightUnitFilterModel?, WeightEffect(profile, context, null), composer)
                    val weightClick = ClickReference(0, profile, ChartViewModel::class.java, "onWeightTextFieldClick", "onWeightTextFieldClick()V", 0, 26)
                    val weightField = EmptyActionConsumer.Weight
                    TextFieldComposables.TextField(profile.weightState, filling, weightField, weightClick, null, null, composer, 432, 48)
                    val fitnessValue = profile.fitnessLevel.getValue() as FitnessLevelFilterModel?
                    ComposerKt.LaunchedEffect(composer, FitnessLevelEffect(profile, context, null), fitnessValue)
                    val fitnessClick = ClickReference(0, profile, ChartViewModel::class.java, "onFitnessLevelTextFieldClick", "onFitnessLevelTextFieldClick()V", 0, 18)
                    val fitnessField = EmptyActionConsumer.Fitness
                    TextFieldComposables.TextField(profile.fitnessState, filling, fitnessField, fitnessClick, null, null, composer, 432, 48)
                    val goalsValue = profile.goals.getValue() as List<*>?
                    ComposerKt.LaunchedEffect(composer, GoalsEffect(profile, context, null), goalsValue)
                    val goalsClick = ClickReference(0, profile, ChartViewModel::class.java, "onGoalsTextFieldClick", "onGoalsTextFieldClick()V", 0, 19)
                    val goalsField = EmptyActionConsumer.Goals
                    TextFieldComposables.TextField(profile.goalsState, filling, goalsField, goalsClick, null, null, composer, 432, 48)
                    // The max pullups, pushups, squats and dips fields have no effect. Each gets
                    // only a click reference and its own EmptyActionConsumer entry.
                    val pullupsClick = ClickReference(0, profile, ChartViewModel::class.java, "onMaxPullupsTextFieldClick", "onMaxPullupsTextFieldClick()V", 0, 20)
                    val pullupsField = EmptyActionConsumer.Pullups
                    TextFieldComposables.TextField(profile.pullupsState, filling, pullupsField, pullupsClick, null, null, composer, 432, 48)
                    val pushupsClick = ClickReference(0, profile, ChartViewModel::class.java, "onMaxPushupsTextFieldClick", "onMaxPushupsTextFieldClick()V", 0, 21)
                    val pushupsField = EmptyActionConsumer.Pushups
                    TextFieldComposables.TextField(profile.pushupsState, filling, pushupsField, pushupsClick, null, null, composer, 432, 48)
                    val squatsClick = ClickReference(0, profile, ChartViewModel::class.java, "onMaxSquatsTextFieldClick", "onMaxSquatsTextFieldClick()V", 0, 22)
                    val squatsField = EmptyActionConsumer.Squats
                    TextFieldComposables.TextField(profile.squatsState, filling, squatsField, squatsClick, null, null, composer, 432, 48)
                    val dipsClick = ClickReference(0, profile, ChartViewModel::class.java, "onMaxDipsTextFieldClick", "onMaxDipsTextFieldClick()V", 0, 23)
                    val dipsField = EmptyActionConsumer.Dips
                    TextFieldComposables.TextField(profile.dipsState, filling, dipsField, dipsClick, null, null, composer, 432, 48)
                    // Closes the column. As in body 28, the loading indicator follows outside it
                    // and is emitted only while loading.
                    composer.end(true)
                    if (profile.loadingState.isLoading()) {
                        com.facebook.imagepipeline.nativecode.b_2.b(0, 1, composer, null)
                    }
                }
                return unit
            }
        }
    }
}
