/*
 * Composes the library screen: a pull-to-refresh box holding a vertically scrolling column of up
 * to three optional sections, with the refresh indicator laid over the column. The kind value set
 * by each constructor picks the body. Kind 0 builds the screen directly against the Composer,
 * while kinds 1 and 2 hand the view model to LibraryComposables. In kind 0, the view model's load
 * state and three section values are read on each composition. A PullRefreshState is remembered
 * and kept in step through a side effect, and its pull and release callbacks drive a nested scroll
 * connection on the box. Node starts and ends must stay balanced: the box opens before the column
 * and closes only after the indicator.
 */
package app.collections

import adapters.ValueActionAdapter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.calendar.CalendarActionAdapter
import com.bumptech.glide.LibraryComposables
import composables.ComposableLambdas
import app.ui.ComposeHelpers
import kotlinx.coroutines.CoroutineScope
import lambdas.SuspendActionAdapter
import app.compose.SwitchComposableLambda
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ContentContainer
import models.SectionHeaderModel
import nodes.NodeUpdates
import pullrefresh.PullRefreshDefaults
import pullrefresh.PullRefreshIndicators
import pullrefresh.PullRefreshState
import pullrefresh.PullRefreshStateUpdater
import runtime.ComposeRuntime
import scrolling.PullRefreshScrollConnection
import sections.LibrarySection
import theme.AppColors
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * A two-argument function of the Composer and the changed flags whose behaviour is fixed by kind;
 * kind is set only through the constructors below, which map to 0, 1 and 2.
 */
class ScreenContentLambda private constructor(
    val kind: Int,
    val viewModel: MyLibraryViewModel,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 0: the full screen body built inline.
     */
    constructor(viewModel: MyLibraryViewModel) : this(0, viewModel)

    /**
     * Kind 1: delegates to LibraryComposables.screen with the same view model.
     */
    constructor(viewModel: MyLibraryViewModel, changed: Int) : this(1, viewModel)

    /**
     * Kind 2: delegates to LibraryComposables.screenContent with the same view model.
     */
    constructor(viewModel: MyLibraryViewModel, modifier: Modifier, changed: Int) : this(2, viewModel)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the masked flags equal 2 and the composer allows skipping, the whole body
                // is skipped and the slots recorded last time are kept.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This value feeds the PullRefreshState updater; the indicator further down
                    // calls isRefreshing() again on its own.
                    val refreshing = viewModel.loadState.isRefreshing()
                    // Bound to the view model's onPullRefresh and wrapped in updated state below,
                    // so the remembered PullRefreshState always reaches the instance from the
                    // latest composition.
                    val onRefresh = CalendarActionAdapter(0, viewModel, MyLibraryViewModel::class.java, "onPullRefresh", "onPullRefresh()V", 0, 27)
                    val refreshThreshold = PullRefreshDefaults.refreshThreshold
                    val refreshingOffset = PullRefreshDefaults.refreshingOffset
                    // Throws IllegalArgumentException during composition if the default threshold
                    // is zero or negative, before any state is remembered.
                    require(refreshThreshold > 0.dp) { "The refresh trigger must be greater than zero!" }

                    // The coroutine scope is created only when the slot is still Empty on first
                    // composition; later recompositions return the same instance.
                    var rememberedScope = composer.rememberedValue()
                    if (rememberedScope == Composer.Empty) {
                        rememberedScope = ComposeRuntime.createCoroutineScope(composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as CoroutineScope
                    val onRefreshState = ComposeRuntime.rememberUpdatedState(onRefresh, composer)
                    // Ref boxes let the remembered updater read the pixel values; both are
                    // recomputed from LocalDensity on every composition.
                    val thresholdPx = Ref.FloatRef()
                    val refreshingOffsetPx = Ref.FloatRef()
                    val density = composer.consume(LocalDensity)
                    // Converts the dp defaults to pixels; for example, at density 2.0 a threshold
                    // of 40.dp would become 80f.
                    thresholdPx.element = with(density) { refreshThreshold.toPx() }
                    refreshingOffsetPx.element = with(density) { refreshingOffset.toPx() }

                    // The state is rebuilt only on first composition or when the remembered scope
                    // instance changes; a new refresh flag or pixel value keeps the existing state
                    // and reaches it through the updater instead.
                    val scopeChanged = composer.changed(coroutineScope)
                    var rememberedState = composer.rememberedValue()
                    if (scopeChanged || rememberedState == Composer.Empty) {
                        rememberedState = PullRefreshState(coroutineScope, onRefreshState, refreshingOffsetPx.element, thresholdPx.element)
                        composer.updateRememberedValue(rememberedState)
                    }
                    val pullRefreshState = rememberedState as PullRefreshState

                    // Uses the non-short-circuit or so that every changed() call runs and records
                    // its slot each time; with || a true first term would skip the later calls and
                    // shift the slot positions.
                    val updateNeeded = composer.changedInstance(pullRefreshState) or
                        composer.changed(refreshing) or
                        composer.changed(thresholdPx.element) or
                        composer.changed(refreshingOffsetPx.element)
                    var rememberedUpdate = composer.rememberedValue()
                    if (updateNeeded || rememberedUpdate == Composer.Empty) {
                        // The updater captures the Ref boxes themselves, so it reads their
                        // elements as set in this composition.
                        rememberedUpdate = PullRefreshStateUpdater(pullRefreshState, refreshing, thresholdPx, refreshingOffsetPx)
                        composer.updateRememberedValue(rememberedUpdate)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ComposeRuntime.sideEffect(rememberedUpdate as () -> Unit, composer)

                    val modifier = Modifier
                    val fillModifier = Modifier.fillMaxSize()
                    // onPull and onRelease are bound to this particular state instance, so a
                    // rebuilt state gets fresh bindings in the same composition.
                    val onPull = ValueActionAdapter(1, pullRefreshState, PullRefreshState::class.java, "onPull", "onPull\$material_release(F)F", 0, 11)
                    val onRelease = SuspendActionAdapter(2, pullRefreshState, PullRefreshState::class.java, "onRelease", "onRelease\$material_release(F)F", 4, 1)
                    // The connection sits on the fill-size box, so scroll events dispatched by the
                    // inner scrolling column pass through it.
                    val scrollModifier = fillModifier.nestedScroll(PullRefreshScrollConnection(onPull, onRelease), null)

                    // Box holding the scrollable sections and the refresh indicator
                    val boxPolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                    // The key hash, locals and materialized modifier are read before the node
                    // starts, so they describe this position in the composition.
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(scrollModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Opens the box node; the last endNode closes it after the indicator, so both
                    // the column and the indicator become its children.
                    composer.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and only its values are set again.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    ComposeRuntime.setNodeValue(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeRuntime.setNodeValue(composer, setLocals, boxLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the stored hash differs
                    // from the current one.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        NodeUpdates.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeRuntime.setNodeValue(composer, setModifier, boxModifier)
                    val boxScope = BoxScopeInstance

                    // Scrollable column with the library sections
                    val columnModifier = ComposeHelpers.verticalScroll(fillModifier, ComposeHelpers.rememberScrollState(composer), true)
                    // 32 dp serves both as the gap between sections and as the bottom padding, so
                    // the last section ends with the same spacing; the top gets 16 dp.
                    val spacing = 32.dp
                    val paddedModifier = columnModifier.padding(top = 16.dp, bottom = spacing)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.spacedBy(spacing), Alignment.CenterHorizontally, composer, 54)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumnModifier = composer.materializeModifier(paddedModifier)
                    // Opens the column node inside the box; the first endNode after the three
                    // sections closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, setMeasurePolicy, columnPolicy)
                    ComposeRuntime.setNodeValue(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeUpdates.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(composer, setModifier, materializedColumnModifier)

                    // Each section is optional: a null value renders nothing, and the surrounding
                    // replace group keeps the slot structure the same whether or not the section
                    // is present.
                    val topSection = viewModel.topSection.value
                    composer.startReplaceGroup(-1524762904)
                    if (topSection != null) {
                        ContentContainer.render(
                            null,
                            null,
                            ComposableLambdas.create(1888270515, composer, SwitchComposableLambda(9, topSection, viewModel)),
                            composer,
                            3072,
                            7,
                        )
                    }
                    composer.endReplaceGroup()

                    // A pair whose first element is cast to SectionHeaderModel, which throws
                    // ClassCastException for any other type; the whole pair goes to
                    // SectionContentLambda with kind 0.
                    val workouts = viewModel.workoutCollectionsSection.value
                    composer.startReplaceGroup(-1524759627)
                    if (workouts != null) {
                        LibrarySection.render(
                            workouts.first as SectionHeaderModel,
                            null,
                            CalendarActionAdapter(0, viewModel, MyLibraryViewModel::class.java, "onSeeAllWorkoutCollectionsClick", "onSeeAllWorkoutCollectionsClick()V", 0, 23),
                            ComposableLambdas.create(511194147, composer, SectionContentLambda(workouts, viewModel, 0)),
                            composer,
                            3072,
                            2,
                        )
                    }
                    composer.endReplaceGroup()

                    // Same shape as the workout section but with the exercise see-all callback and
                    // SectionContentLambda kind 1.
                    val exercises = viewModel.exerciseCollectionsSection.value
                    composer.startReplaceGroup(-463664837)
                    if (exercises != null) {
                        LibrarySection.render(
                            exercises.first as SectionHeaderModel,
                            null,
                            CalendarActionAdapter(0, viewModel, MyLibraryViewModel::class.java, "onSeeAllExerciseCollectionsClick", "onSeeAllExerciseCollectionsClick()V", 0, 25),
                            ComposableLambdas.create(-2041931454, composer, SectionContentLambda(exercises, viewModel, 1)),
                            composer,
                            3072,
                            2,
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the column; what follows is a sibling of the column inside the box.
                    composer.endNode()

                    // Emitted after the column, so as a later Box child it draws above the
                    // scrolling content, aligned to the top center through the box scope.
                    PullRefreshIndicators.indicator(
                        viewModel.loadState.isRefreshing(),
                        pullRefreshState,
                        with(boxScope) { modifier.align(Alignment.TopCenter) },
                        0L,
                        AppColors.accent,
                        composer,
                        24640,
                    )
                    // Closes the box node opened at the start of the body.
                    composer.endNode()
                }
            }

            1 -> {
                // Kinds 1 and 2 ignore the incoming changed value and pass flags derived from the
                // constant 9.
                val flags = ComposeRuntime.updateChangedFlags(9)
                LibraryComposables.screen(viewModel, composer, flags)
            }

            else -> {
                val flags = ComposeRuntime.updateChangedFlags(9)
                LibraryComposables.screenContent(viewModel, composer, flags)
            }
        }
    }
}
