/*
 * Implements one three-argument function object whose behaviour is chosen by the integer variant.
 * Most variants emit sheet, row, column or box content through the composer. Others build
 * modifiers (clickables, insets padding, pointer input, a text-based minimum size, a composed
 * size-tracking modifier), and single variants measure a child, apply a text selection change or
 * forward a drag position. Every variant casts the one captured value to the type it expects, so a
 * mismatched pair throws ClassCastException. Composable variants rely on the composer's positional
 * slots: rememberedValue reads the next slot, so remember calls must keep the same order on every
 * composition, and every started group or reusable node needs a matching endGroup.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose

import actions.OneArgActionRef
import android.content.Context
import androidx.compose.ui.CompositionLocalMapInjectionElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.LocalContext
import atoms.Atoms
import bottomsheet.SheetStateHandle
import clicks.SelectionClick
import colors.AppColors
import com.melsaria.chrisheria.jmrefactor.data.model.filters.BaseFilterModel
import common.CommonUi
import controls.Controls
import design.ButtonSize
import design.ButtonType
import design.DesignClick
import design.DesignClickable
import design.DesignDimens
import editor.EditorState
import exercisedetail.ExerciseDetailState
import exercisedetail.HideExerciseSheet
import exerciselist.ExerciseListState
import exerciseoptions.ExerciseOptionsState
import exerciseoptions.HideExerciseOptions
import filters.FiltersUi
import filtersheet.FilterOption
import filtersheet.FilterSheetState
import font.FontResolver
import font.FontResolverImpl
import font.FontWeightRef
import geometry.OffsetValue
import graphics.GraphicsHelpers
import graphics.Shapes
import history.HideHistorySheet
import history.HistoryLayout
import history.HistorySheet
import history.HistoryState
import input.TextFieldValueRef
import interaction.InteractionSourceRef
import interactionfactory.InteractionSources
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScopeRef
import layout.InsetsPadding
import layout.LayoutExtras
import layout.LayoutScopeRef
import layout.RowLayout
import layout.RowScopeRef
import layout.WindowInsetsRef
import lambdas.NoArgActionRef
import lambdas.PairAction
import lazy.LazyItemScopeRef
import lazygrid.LazyGridItemScopeRef
import library.LibraryState
import listitem.ItemClick
import listitem.ItemClickable
import material.ProgressIndicator
import material.TextComponent
import measure.MeasurableRef
import measure.MeasureScopeRef
import measure.PlaceAction
import molecules.Molecules
import moreactions.MoreActionsModel
import node.NodeOps
import options.OptionItem
import options.OptionsSheetState
import organisms.ListOrganisms
import organisms.TopBarOrganisms
import picker.PickerItemClick
import picker.PickerItemState
import picker.ValueActionRef
import platform.PlatformLocals
import pointer.PointerChange
import programdetail.HideProgramSheet
import programdetail.ProgramDetailState
import programs.ProgramsSearchClick
import reminder.HideReminderSheet
import reminder.ReminderSection
import reminder.ReminderState
import res.ResourceHelpers
import runtime.ComposerConstants
import runtime.ComposerHandle
import runtime.MutableStateHolder
import runtime.RuntimeHelpers
import runtime.SkippableUpdaterHandle
import V0.StateHolder
import scope.ComposeScope
import selection.MagnifierDefaults
import selection.SelectionManager
import selection.SizeUpdate
import sheets.FiltersSheetModel
import sheets.HideFiltersSheet
import sheets.HideMoreActionsSheet
import sheets.SheetClick
import sheets.SheetClickable
import strings.StringResources
import textfieldstate.ActionInvoker
import textfieldstate.TextFieldSession
import textlayout.DragTracker
import textlayout.HandleState
import textlayout.LayoutCache
import textlayout.PointerHandler
import textlayout.TextSizing
import textmodel.TextRangeModel
import textmodel.TextStyleModel
import textstyle.TextAlignment
import timepicker.ScreenActionRef
import timepicker.TimePicker
import timepicker.TimePickerState
import timersettings.SettingsActionRef
import timersettings.TimerSettingsState
import typography.AppTypography
import ui.AlignmentDefaults
import ui.EmptyModifier
import ui.ModifierChain
import ui.ModifierFactory
import uitext.ResourceUiText
import uitext.UiText
import units.ConstraintsValue
import units.DensityRef
import units.DpValue
import units.IntSizeValue
import units.LayoutDirectionRef
import workoutdetail.WorkoutDetailState

/**
 * Shared three-argument body for several composable lambdas; [variant] selects which one runs
 * and [captured] holds the value it closes over.
 */
class SheetContentLambda(
    @JvmField val captured: Any?,
    @JvmField val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Emits the filter sheet body. The outer column scrolls, is padded and has 24f spacing. Inside
     * it sits a 16f-spaced column holding a chip row and an optional value list, and a save button
     * follows. p1 is the column scope and is not read; p2 is the composer and p3 the change flags.
     * The result is always Unit. Three reusable nodes are opened here (outer column, inner column,
     * chip row), and three endGroup(true) calls close them in reverse order.
     */
    private fun filterSheetContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScopeRef
        val composer = p2 as ComposerHandle
        val flags = (p3 as Number).toInt()
        // Skip test: the body is skipped only when bit 0 and bit 6 of flags are clear, bit 4 is
        // set and the composer also reports skipping. For example, flags 16 gives 16 and 0x51 =
        // 16, so it can skip. Flags 17 gives 17, so the body always recomposes.
        if ((flags and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifierRoot = EmptyModifier.INSTANCE
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            // The scroll modifier is layered on the d_2.a base and then passed to a_2.k with a
            // dimension resource read on each composition. The same base is reused below for the
            // value list and the save button.
            val sheetModifier = androidx.compose.foundation.layout.a_2.k(
                CommonUi.verticalScroll(fillWidth, CommonUi.rememberScroll(composer), true),
                ResourceHelpers.dimension(2131165292, composer), 0.0f, 2
            )
            // The outer column's policy is built from 24f spacing and start alignment. The inner
            // column and the chip row build their own policies further down with their own
            // spacing.
            val spacing = Arrangements.spacedBy(24f)
            val columnStart = AlignmentDefaults.columnStart
            val columnPolicy = ColumnLayout.columnMeasurePolicy(spacing, columnStart, composer, 6)
            // The compound key hash, the current local map and the materialized modifier are read
            // from the composer before the node is started. They are written onto that node after
            // it is created or reused.
            val hash = composer.compoundKeyHash
            val locals = composer.currentLocalMap()
            val materialized = ModifierFactory.materialize(composer, sheetModifier)
            val factory = NodeOps.nodeFactory
            // startReusableNode opens the node's group. While the composer is inserting (first
            // composition at this position) the shared factory creates a new node; otherwise
            // useNode keeps the node already at this position. The matching close is the
            // endGroup(true) at the end of the method.
            composer.startReusableNode()
            if (composer.isInserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            // Measure policy and local map are written on every composition, and setNodeProperty
            // decides whether they changed.
            RuntimeHelpers.setNodeProperty(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = NodeOps.setLocalMap
            RuntimeHelpers.setNodeProperty(composer, setLocalMap, locals)
            val setCompositeHash = NodeOps.setCompositeHash
            // The composite hash is only rewritten when inserting, or when the remembered value
            // differs from the current hash. On first composition isInserting is true, so it is
            // always written once. Later passes with an equal hash skip the update.
            if (composer.isInserting || composer.rememberedValue() != hash) {
                GraphicsHelpers.updateCompoundKeyHash(hash, composer, hash, setCompositeHash)
            }
            val setModifier = NodeOps.setModifier
            RuntimeHelpers.setNodeProperty(composer, setModifier, materialized)
            // innerSpacing serves two roles: it is the inner column's gap, and it is passed again
            // to a_2.m for the chip row modifier, so both follow the single 16f value.
            val innerSpacing = 16f
            val innerPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(innerSpacing), columnStart, composer, 6)
            val innerHash = composer.compoundKeyHash
            val innerLocals = composer.currentLocalMap()
            val innerMaterialized = ModifierFactory.materialize(composer, modifierRoot)
            // Second reusable node (the inner column), with the same create-or-reuse rule as the
            // outer one. It is closed by the endGroup(true) after the optional value list.
            composer.startReusableNode()
            if (composer.isInserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNodeProperty(composer, setMeasurePolicy, innerPolicy)
            RuntimeHelpers.setNodeProperty(composer, setLocalMap, innerLocals)
            if (composer.isInserting || composer.rememberedValue() != innerHash) {
                GraphicsHelpers.updateCompoundKeyHash(innerHash, composer, innerHash, setCompositeHash)
            }
            RuntimeHelpers.setNodeProperty(composer, setModifier, innerMaterialized)
            val rowModifier = androidx.compose.foundation.layout.a_2.m(fillWidth, 0.0f, 0.0f, 0.0f, innerSpacing, 7)
            // The chip row's policy uses 4f horizontal spacing and center alignment. This third
            // node is closed right after the chip loop.
            val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedByHorizontally(4f), AlignmentDefaults.rowCenter, composer, 54)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentLocalMap()
            val rowMaterialized = ModifierFactory.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.isInserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNodeProperty(composer, setMeasurePolicy, rowPolicy)
            RuntimeHelpers.setNodeProperty(composer, setLocalMap, rowLocals)
            if (composer.isInserting || composer.rememberedValue() != rowHash) {
                GraphicsHelpers.updateCompoundKeyHash(rowHash, composer, rowHash, setCompositeHash)
            }
            RuntimeHelpers.setNodeProperty(composer, setModifier, rowMaterialized)
            // A replace group wraps the chip loop so the variable number of chips stays inside one
            // group. The endGroup(false) after the loop closes it.
            composer.startReplaceGroup(1688403313)
            val filterState = captured as FilterSheetState
            // captured must be a FilterSheetState. Each element of filters is cast to
            // FilterOption, so any other element type throws ClassCastException in the middle of
            // the loop.
            for (item in filterState.filters as Iterable<*>) {
                val model: BaseFilterModel = item as FilterOption
                // The label is resolved with the Context read from LocalContext. A chip counts as
                // selected when selectedFilter.value equals the model, so a null selection leaves
                // every chip unselected. The click is a SelectionClick built from the state and
                // this model.
                Molecules.filterChip(
                    model.uiStringResource.resolve(composer.consume(LocalContext) as Context),
                    (filterState.selectedFilter.value as FilterOption?) == model,
                    SelectionClick(11, filterState, model), null, composer,
                    0
                )
            }
            // endGroup(false) closes the chip loop's replace group. The following endGroup(true)
            // closes the chip row node.
            composer.endGroup(false)
            composer.endGroup(true)
            // The value list is shown only when values.value is non-null. An empty list is still
            // passed through to valueSelectionList.
            val values = filterState.values.value as List<*>?
            composer.startReplaceGroup(223492447)
            if (values != null) {
                val listModifier = androidx.compose.foundation.layout.d_2.a
                // The selection callback is a ValueActionRef bound to filterState with the member
                // name onValueSelect. It goes to valueSelectionList along with the current
                // selectedValue holder.
                val onValueSelect = ValueActionRef(1, filterState, FilterSheetState::class.java, "onValueSelect", "onValueSelect(Ljava/lang/String;)V", 0,
                    11)
                Atoms.valueSelectionList(values, filterState.selectedValue, listModifier, onValueSelect, composer, 3464)
            }
            // Closes the optional-list replace group, then endGroup(true) closes the inner column
            // node.
            composer.endGroup(false)
            composer.endGroup(true)
            composer.startReplaceGroup(223492829)
            // The save label is remembered in its own keyed group. The slot holds
            // ComposerConstants.EMPTY only before its first write, so the ResourceUiText is built
            // once and the same instance is reused on later compositions.
            var saveTextValue = composer.rememberedValue()
            if (saveTextValue === ComposerConstants.EMPTY) {
                saveTextValue = ResourceUiText(2131952047, null)
                composer.updateRememberedValue(saveTextValue)
            }
            val saveText = saveTextValue as ResourceUiText
            composer.endGroup(false)
            // The save button uses the remembered label, MEDIUM size, PRIMARY type and a
            // ScreenActionRef bound to filterState with the member name onSaveButtonClick. Its
            // seventh argument is the constant false here, while optionsSheetContent passes
            // canSave.value in that position.
            Atoms.primaryButton(saveText, ButtonSize.MEDIUM, ButtonType.PRIMARY, androidx.compose.foundation.layout.d_2.a, null, null, false,
                ScreenActionRef(0, filterState, FilterSheetState::class.java, "onSaveButtonClick", "onSaveButtonClick()V", 0, 27), composer, 3512, 112)
            // Closes the outer column node opened at the top.
            composer.endGroup(true)
        }
        return Unit
    }

    /**
     * Emits the options sheet body. The outer column scrolls, is padded and has 24f spacing. It
     * holds a header column (title and optional subtitle, 8f gap), a full-width option column (16f
     * gap) and a save button. Unlike filterSheetContent, the scroll modifier is built on
     * modifierRoot, not on d_2.a. Three nodes are opened: outer column, header and options. Each
     * is closed by an endGroup(true).
     */
    private fun optionsSheetContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScopeRef
        val composer = p2 as ComposerHandle
        val flags = (p3 as Number).toInt()
        // Same skip test as filterSheetContent. Flags 16 with a skipping composer skips the whole
        // body; any flags value with bit 0 set recomposes.
        if ((flags and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifierRoot = EmptyModifier.INSTANCE
            val sheetModifier = androidx.compose.foundation.layout.a_2.k(
                CommonUi.verticalScroll(modifierRoot, CommonUi.rememberScroll(composer), true),
                ResourceHelpers.dimension(2131165292, composer), 0.0f, 2
            )
            val spacing = Arrangements.spacedBy(24f)
            val columnStart = AlignmentDefaults.columnStart
            val columnPolicy = ColumnLayout.columnMeasurePolicy(spacing, columnStart, composer, 6)
            val hash = composer.compoundKeyHash
            val locals = composer.currentLocalMap()
            val materialized = ModifierFactory.materialize(composer, sheetModifier)
            val factory = NodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.isInserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            RuntimeHelpers.setNodeProperty(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = NodeOps.setLocalMap
            RuntimeHelpers.setNodeProperty(composer, setLocalMap, locals)
            val setCompositeHash = NodeOps.setCompositeHash
            if (composer.isInserting || composer.rememberedValue() != hash) {
                GraphicsHelpers.updateCompoundKeyHash(hash, composer, hash, setCompositeHash)
            }
            val setModifier = NodeOps.setModifier
            RuntimeHelpers.setNodeProperty(composer, setModifier, materialized)
            // The header column has 8f spacing and an unmodified modifierRoot, so it is only as
            // wide as its texts unless they fill width themselves.
            val headerPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(8f), columnStart, composer, 6)
            val headerHash = composer.compoundKeyHash
            val headerLocals = composer.currentLocalMap()
            val headerMaterialized = ModifierFactory.materialize(composer, modifierRoot)
            composer.startReusableNode()
            if (composer.isInserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNodeProperty(composer, setMeasurePolicy, headerPolicy)
            RuntimeHelpers.setNodeProperty(composer, setLocalMap, headerLocals)
            if (composer.isInserting || composer.rememberedValue() != headerHash) {
                GraphicsHelpers.updateCompoundKeyHash(headerHash, composer, headerHash, setCompositeHash)
            }
            RuntimeHelpers.setNodeProperty(composer, setModifier, headerMaterialized)
            val optionsState = captured as OptionsSheetState
            val title = optionsState.title
            val contextLocal = LocalContext
            // The title is resolved against the Context from LocalContext and drawn full width
            // with titleStyle and primaryText color. The same local is reused below for the
            // subtitle.
            val titleText = title.resolve(composer.consume(contextLocal) as Context)
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            val titleStyle = AppTypography.titleStyle
            TextComponent.text(titleText, fillWidth, AppColors.primaryText, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 432, 1572864, 65016)
            // The subtitle sits in its own replace group. When subtitle is null the group is still
            // opened and closed, so the slots after it keep their positions. The endGroup(true)
            // after it closes the header node.
            composer.startReplaceGroup(-173684645)
            val subtitle = optionsState.subtitle
            if (subtitle != null) {
                val subtitleText = subtitle.resolve(composer.consume(contextLocal) as Context)
                val subtitleStyle = AppTypography.subtitleStyle
                TextComponent.text(subtitleText, fillWidth, AppColors.secondaryText, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 432, 1572864, 65016)
            }
            composer.endGroup(false)
            composer.endGroup(true)
            val optionsPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(16f), columnStart, composer, 6)
            val optionsHash = composer.compoundKeyHash
            val optionsLocals = composer.currentLocalMap()
            // The options column is materialized from fillWidth. That differs from the header,
            // which uses modifierRoot.
            val optionsMaterialized = ModifierFactory.materialize(composer, fillWidth)
            composer.startReusableNode()
            if (composer.isInserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNodeProperty(composer, setMeasurePolicy, optionsPolicy)
            RuntimeHelpers.setNodeProperty(composer, setLocalMap, optionsLocals)
            if (composer.isInserting || composer.rememberedValue() != optionsHash) {
                GraphicsHelpers.updateCompoundKeyHash(optionsHash, composer, optionsHash, setCompositeHash)
            }
            RuntimeHelpers.setNodeProperty(composer, setModifier, optionsMaterialized)
            composer.startReplaceGroup(-173684036)
            // Each entry must be an OptionItem, or the loop's cast throws. An option counts as
            // selected when selectedOptions contains it, so two equal items would both show the
            // same state.
            for (option in optionsState.options as List<OptionItem>) {
                val uiStringResource: UiText = option.uiStringResource
                val descriptionStringResource: UiText = option.descriptionStringResource
                // Each row gets the option's label, its selected flag, its description text and a
                // SelectionClick built from the state and the option. The row is drawn by
                // android.support.v4.media.session.b_2.e.
                android.support.v4.media.session.b_2.e(uiStringResource, optionsState.selectedOptions.contains(option), null,
                    descriptionStringResource, null, SelectionClick(13, optionsState, option), composer, 0, 20)
            }
            composer.endGroup(false)
            composer.endGroup(true)
            // Same remembered-label pattern as the filter sheet: the label is built once when the
            // slot is EMPTY, then reused.
            composer.startReplaceGroup(-173683592)
            var saveTextValue = composer.rememberedValue()
            if (saveTextValue === ComposerConstants.EMPTY) {
                saveTextValue = ResourceUiText(2131952047, null)
                composer.updateRememberedValue(saveTextValue)
            }
            val saveText = saveTextValue as ResourceUiText
            composer.endGroup(false)
            // The enabled flag is read from canSave.value and cast to Boolean. A null value would
            // throw rather than disable the button.
            Atoms.primaryButton(saveText, ButtonSize.MEDIUM, ButtonType.PRIMARY, androidx.compose.foundation.layout.d_2.a, null, null,
                optionsState.canSave.value as Boolean,
                ScreenActionRef(0, optionsState, OptionsSheetState::class.java, "onSaveButtonClick", "onSaveButtonClick()V", 0, 28), composer, 3512, 48)
            // Closes the outer column node.
            composer.endGroup(true)
        }
        return Unit
    }

    /**
     * Builds a clickable modifier for a DesignClickable. Inside two nested replace groups, it
     * takes the interaction source from the next slot, or from InteractionSources.create when the
     * slot is EMPTY. It then passes the modifier, that source and a DesignClick wrapping captured
     * to androidx.compose.foundation.a_2.c and returns the result. p3 is converted to Int, but its
     * value is ignored. itemClickable, variants 15 and 20 and the fallback branch repeat this
     * shape with a different click wrapper.
     */
    private fun designClickable(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as ModifierChain
        val composer = p2 as ComposerHandle
        (p3 as Number).toInt()
        composer.startReplaceGroup(-1029804729)
        composer.startReplaceGroup(-799109071)
        val remembered = composer.rememberedValue()
        val interactionSource = (if (remembered === ComposerConstants.EMPTY) InteractionSources.create(composer) else remembered) as InteractionSourceRef
        composer.endGroup(false)
        val result = androidx.compose.foundation.a_2.c(modifier, interactionSource, null, false, DesignClick(captured as DesignClickable, 0), 28)
        composer.endGroup(false)
        return result
    }

    /**
     * Same shape as designClickable, but captured must be an ItemClickable and is wrapped in
     * ItemClick.
     */
    private fun itemClickable(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as ModifierChain
        val composer = p2 as ComposerHandle
        (p3 as Number).toInt()
        composer.startReplaceGroup(-1029804729)
        composer.startReplaceGroup(-799109071)
        val remembered = composer.rememberedValue()
        val interactionSource = (if (remembered === ComposerConstants.EMPTY) InteractionSources.create(composer) else remembered) as InteractionSourceRef
        composer.endGroup(false)
        val result = androidx.compose.foundation.a_2.c(modifier, interactionSource, null, false, ItemClick(captured as ItemClickable, 0), 28)
        composer.endGroup(false)
        return result
    }

    /**
     * Shows the workout more-actions bottom sheet only while WorkoutDetailState.moreActions holds
     * a non-null model. Otherwise nothing is emitted and Unit is returned. p1 is the sheet state.
     * It takes part in the skip test and is captured by the remembered hide callback.
     */
    private fun workoutMoreActionsSheet(p1: Any?, p2: Any?, p3: Any?): Any? {
        val sheetState = p1 as SheetStateHandle
        val composer = p2 as ComposerHandle
        var flags = (p3 as Number).toInt()
        // Adds the "changed" bits for the sheet state when the caller didn't provide them.
        if ((flags and 0xe) == 0) {
            flags = flags or (if (composer.changed(sheetState)) 4 else 2)
        }
        // Skip test once the sheet-state bits are filled in. For example, flags 16 with an
        // unchanged sheet becomes 18, and 18 and 0x5b = 18, so the body may skip. With a changed
        // sheet it becomes 20, and 20 and 0x5b = 16, so the body recomposes.
        if ((flags and 0x5b) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val value = (captured as WorkoutDetailState).moreActions.value as MoreActionsModel?
            if (value != null) {
                composer.startReplaceGroup(-368385460)
                // The hide callback is rebuilt when the sheet-state bits equal 4 (changed) or the
                // slot is still EMPTY. Otherwise the same instance is reused. For example, flags
                // 20 gives 20 and 0xe = 4, so the callback is rebuilt; flags 18 gives 2, so it is
                // reused.
                val stateChanged = if ((flags and 0xe) == 4) 1 else 0
                var remembered = composer.rememberedValue()
                if (stateChanged != 0 || remembered === ComposerConstants.EMPTY) {
                    remembered = HideMoreActionsSheet(sheetState, null)
                    composer.updateRememberedValue(remembered)
                }
                val onHide = remembered as Function1<Any?, Any?>
                composer.endGroup(false)
                // Option clicks go through a ValueActionRef bound to the WorkoutDetailState under
                // the member name onMoreActionsBottomSheetOptionClick.
                Molecules.moreActionsBottomSheet(value, onHide,
                    ValueActionRef(1, captured as WorkoutDetailState, WorkoutDetailState::class.java, "onMoreActionsBottomSheetOptionClick",
                        "onMoreActionsBottomSheetOptionClick(Lcom/example/workoutapp/jmrefactor/compose/molecules/MoreActionsActionMetadata;)V",
                        0, 16), composer, 72)
            }
        }
        return Unit
    }

    /**
     * Shows the exercise filters sheet when ExerciseListState.filterSheet() returns a
     * FiltersSheetModel. The cast uses as?, so null or any other type shows nothing. Skip handling
     * and the remembered hide callback follow workoutMoreActionsSheet. Apply and reset are
     * SettingsActionRef instances bound to the list state under onApplyFiltersClick and
     * onResetFiltersClick.
     */
    private fun exerciseFiltersSheet(p1: Any?, p2: Any?, p3: Any?): Any? {
        val sheetState = p1 as SheetStateHandle
        val composer = p2 as ComposerHandle
        var flags = (p3 as Number).toInt()
        if ((flags and 0xe) == 0) {
            flags = flags or (if (composer.changed(sheetState)) 4 else 2)
        }
        if ((flags and 0x5b) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val filtersModel = (captured as ExerciseListState).filterSheet() as? FiltersSheetModel
            if (filtersModel != null) {
                composer.startReplaceGroup(1736760407)
                val stateChanged = if ((flags and 0xe) == 4) 1 else 0
                var remembered = composer.rememberedValue()
                if (stateChanged != 0 || remembered === ComposerConstants.EMPTY) {
                    remembered = HideFiltersSheet(sheetState, null)
                    composer.updateRememberedValue(remembered)
                }
                val onHide = remembered as Function1<Any?, Any?>
                composer.endGroup(false)
                val exerciseList = captured as ExerciseListState
                FiltersUi.filtersSheet(filtersModel, onHide,
                    SettingsActionRef(0, exerciseList, ExerciseListState::class.java, "onApplyFiltersClick", "onApplyFiltersClick()V", 0, 13),
                    SettingsActionRef(0, exerciseList, ExerciseListState::class.java, "onResetFiltersClick", "onResetFiltersClick()V", 0, 14), composer,
                    72)
            }
        }
        return Unit
    }

    /**
     * Dispatches on variant. Each branch reads p1, p2 and p3 as the types its variant expects, and
     * a mismatch throws ClassCastException. Variants 21 to 27 delegate to the private methods
     * above. Any other value outside 0 to 27, including negative ones, falls into the else branch,
     * which builds a SheetClickable clickable. The return value is Unit for content variants, a
     * modifier or padding object for modifier variants, the layout result for 9 and a Boolean for
     * 11.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierRoot = EmptyModifier.INSTANCE
        // changedDefault is OR-ed into the flags when composer.changed reports the sheet state as
        // unchanged, matching the literal 2 used in the private sheet methods.
        val changedDefault = 2
        val empty = ComposerConstants.EMPTY
        val target = captured
        return when (variant) {
            0 -> {
                // Variant 0 is a drag callback. Only the second pointer change is read, and its
                // position is forwarded to the DragTracker observer's onDrag. The first change and
                // the packed offset are cast but not used, and the result is Unit.
                val change = p1 as PointerChange
                val dragChange = p2 as PointerChange
                val offset = (p3 as OffsetValue).packed
                val position = dragChange.position
                (target as DragTracker).observer.onDrag(position)
                Unit
            }
            1 -> {
                // Variant 1 updates an existing node's modifier. The compound hash and local map
                // are read from p2, while the properties are written through the composer held by
                // the SkippableUpdaterHandle in p1.
                val updaterComposer = (p1 as SkippableUpdaterHandle).composer
                val composer = p2 as ComposerHandle
                (p3 as Number).toInt()
                val hash = composer.compoundKeyHash
                var modifier = target as ModifierChain
                // The identity check means only exactly EmptyModifier.INSTANCE skips wrapping. Any
                // other chain is prefixed with a CompositionLocalMapInjectionElement carrying the
                // current locals, via play_billing.b_2.a, and then materialized.
                if (modifier !== modifierRoot) {
                    val locals = composer.currentLocalMap()
                    modifier = ModifierFactory.materialize(composer,
                        com.google.android.gms.internal.play_billing.b_2.a(CompositionLocalMapInjectionElement(locals),
                            modifier))
                }
                updaterComposer.startReplaceGroup(509942095)
                RuntimeHelpers.setNodeProperty(updaterComposer, NodeOps.setModifier, modifier)
                val setCompositeHash = NodeOps.setCompositeHash
                // As with new nodes, the composite hash is written only while inserting or when
                // the stored value differs from the hash read from p2.
                if (updaterComposer.isInserting || updaterComposer.rememberedValue() != hash) {
                    GraphicsHelpers.updateCompoundKeyHash(hash, updaterComposer, hash, setCompositeHash)
                }
                updaterComposer.endGroup(false)
                Unit
            }
            2 -> {
                val modifier = p1 as ModifierChain
                val composer = p2 as ComposerHandle
                (p3 as Number).toInt()
                // Variant 2 returns an InsetsPadding built from the captured WindowInsetsRef. It
                // is rebuilt only when composer.changed(insets) is true or the slot is EMPTY, so
                // equal insets keep the same padding instance across compositions.
                composer.startReplaceableGroup(-1415685722)
                val insets = target as WindowInsetsRef
                val insetsChanged = composer.changed(insets)
                var remembered = composer.rememberedValue()
                if (insetsChanged || remembered === empty) {
                    remembered = InsetsPadding(insets)
                    composer.updateRememberedValue(remembered)
                }
                val padding = remembered as InsetsPadding
                composer.endGroup(false)
                padding
            }
            3 -> {
                // Variant 3 shows the time picker sheet while ReminderState.timePicker holds a
                // non-null TimePickerState. It uses the same flag filling, skip test and
                // hide-callback rebuild rule as workoutMoreActionsSheet, with HideReminderSheet as
                // the callback.
                val sheetState = p1 as SheetStateHandle
                val composer = p2 as ComposerHandle
                var flags = (p3 as Number).toInt()
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (composer.changed(sheetState)) 4 else changedDefault)
                }
                if ((flags and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val value = (target as ReminderState).timePicker.value as TimePickerState?
                    if (value != null) {
                        composer.startReplaceGroup(507382566)
                        val stateChanged = if ((flags and 0xe) == 4) 1 else 0
                        var remembered = composer.rememberedValue()
                        if (stateChanged != 0 || remembered === empty) {
                            remembered = HideReminderSheet(sheetState, null)
                            composer.updateRememberedValue(remembered)
                        }
                        val onHide = remembered as Function1<Any?, Any?>
                        composer.endGroup(false)
                        TimePicker.timePickerSheet(value, onHide, composer, 72)
                    }
                }
                Unit
            }
            4 -> {
                // Variant 4 draws a ReminderSection header inside a lazy item. The header text is
                // resolved with the LocalContext Context and drawn with headerStyle and
                // primaryText color. a_2.m adds 8f in its second position. There is no node of its
                // own, so no endGroup(true) is needed.
                val scope = p1 as LazyItemScopeRef
                val composer = p2 as ComposerHandle
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val header = (target as ReminderSection).header.resolve(composer.consume(LocalContext) as Context)
                    val color = AppColors.primaryText
                    val style = AppTypography.headerStyle
                    TextComponent.text(header, androidx.compose.foundation.layout.a_2.m(EmptyModifier.INSTANCE, 0.0f, 8f, 0.0f, 0.0f, 13), color, 0L,
                        0L, null, 0L, 0, false, 0, 0, null, style, composer, 432, 1572864, 65528)
                }
                Unit
            }
            5 -> {
                // Variant 5 draws the editor sheet. It has one scrolling, padded column node with
                // 24f spacing, holding the item list and a full-width commit button. The column is
                // closed by the single endGroup(true).
                val scope = p1 as ColumnScopeRef
                val composer = p2 as ComposerHandle
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val sheetModifier = androidx.compose.foundation.layout.a_2.k(CommonUi.verticalScroll(fillWidth, CommonUi.rememberScroll(composer), true),
                        ResourceHelpers.dimension(2131165292, composer), 0.0f, 2)
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(24f), AlignmentDefaults.columnStart, composer, 6)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = ModifierFactory.materialize(composer, sheetModifier)
                    val factory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setMeasurePolicy, columnPolicy)
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setLocalMap, locals)
                    val setCompositeHash = NodeOps.setCompositeHash
                    if (composer.isInserting || composer.rememberedValue() != hash) {
                        GraphicsHelpers.updateCompoundKeyHash(hash, composer, hash, setCompositeHash)
                    }
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setModifier, materialized)
                    val editor = target as EditorState
                    // A new ItemContentLambda wrapping the editor is created on every composition
                    // and passed as itemList's item content, together with editor.items.
                    val itemContent = ItemContentLambda(editor, 5)
                    ListOrganisms.itemList(editor.items, null, itemContent, null, null, null, composer, 0, 58)
                    val size = ButtonSize.MEDIUM
                    val type = ButtonType.PRIMARY
                    // The commit button's enabled flag comes from canCommit.value; a null there
                    // would throw rather than disable the button. The label is editor.commitText
                    // and the click is a NoArgActionRef under onCommitButtonClick.
                    val enabled = editor.canCommit.value as Boolean
                    val onCommit = NoArgActionRef(0, editor, EditorState::class.java, "onCommitButtonClick", "onCommitButtonClick()V", 0,
                        3)
                    Atoms.primaryButton(editor.commitText, size, type, fillWidth, null, null, enabled, onCommit, composer, 3504, 48)
                    composer.endGroup(true)
                }
                Unit
            }
            6 -> {
                val sheetState = p1 as SheetStateHandle
                val composer = p2 as ComposerHandle
                var flags = (p3 as Number).toInt()
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (composer.changed(sheetState)) 4 else changedDefault)
                }
                if ((flags and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Variant 6 accepts a null captured value and then renders nothing. A non-null
                    // value of any type other than ExerciseOptionsState throws. The hide callback
                    // follows the same rebuild rule as the other sheets.
                    val options = target as ExerciseOptionsState?
                    if (options != null) {
                        composer.startReplaceGroup(-245683204)
                        val stateChanged = if ((flags and 0xe) == 4) 1 else 0
                        var remembered = composer.rememberedValue()
                        if (stateChanged != 0 || remembered === empty) {
                            remembered = HideExerciseOptions(sheetState, null)
                            composer.updateRememberedValue(remembered)
                        }
                        val onHide = remembered as Function1<Any?, Any?>
                        composer.endGroup(false)
                        CommonUi.optionsSheet(options, onHide, composer, 72)
                    }
                }
                Unit
            }
            7 -> {
                // Variant 7 places one top-bar icon button in a row scope, wired to a
                // NoArgActionRef bound to the LibraryState under onSearchClick.
                val scope = p1 as RowScopeRef
                val composer = p2 as ComposerHandle
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val library = target as LibraryState
                    TopBarOrganisms.iconButton(2131231490, 2131951836,
                        NoArgActionRef(0, library, LibraryState::class.java, "onSearchClick", "onSearchClick()V", 0, 12), composer, 54)
                }
                Unit
            }
            8 -> {
                // Variant 8 returns a pointer-input modifier element. Its slots, read in order,
                // are: a composition scope, a mutable state starting at null, the updated-state
                // holder for the captured callback, a disposable-effect lambda and the pointer
                // handler. Changing that order would make later compositions read the wrong slots.
                val modifier = p1 as ModifierChain
                val composer = p2 as ComposerHandle
                (p3 as Number).toInt()
                composer.startReplaceableGroup(-102778667)
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = RuntimeHelpers.createCompositionScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as ComposeScope
                var stateValue = composer.rememberedValue()
                if (stateValue === empty) {
                    stateValue = RuntimeHelpers.mutableStateOf(null)
                    composer.updateRememberedValue(stateValue)
                }
                val state = stateValue as MutableStateHolder
                // rememberUpdatedState keeps the newest captured Function1 available to the
                // handler without recreating the handler when only the callback instance changes.
                val callbackState = RuntimeHelpers.rememberUpdatedState(target as Function1<Any?, Any?>, composer)
                val keyChanged = composer.changed(null)
                var effectValue = composer.rememberedValue()
                // The effect lambda is keyed on a null value. It is created when the slot is EMPTY
                // and afterwards only when composer.changed(null) reports a change. It receives
                // the shared state holder.
                if (keyChanged || effectValue === empty) {
                    effectValue = EffectLambda(state, 6)
                    composer.updateRememberedValue(effectValue)
                }
                RuntimeHelpers.disposableEffect(null, effectValue as Function1<Any?, Any?>, composer)
                // The bitwise or evaluates all three changed calls on every composition, so each
                // keeps consuming its slot. Short-circuiting with || would skip calls and shift
                // the slots read afterwards.
                val handlerChanged = composer.changedInstance(coroutineScope) or composer.changed(null) or composer.changed(callbackState)
                var handlerValue = composer.rememberedValue()
                if (handlerChanged || handlerValue === empty) {
                    handlerValue = PointerHandler(coroutineScope, state, callbackState)
                    composer.updateRememberedValue(handlerValue)
                }
                val handler = handlerValue as PointerInputEventHandler
                // The remembered handler is wrapped in a SuspendPointerInputElement with a null
                // key. A new element object is produced on each composition even when the handler
                // is reused.
                val element = SuspendPointerInputElement(null, pointerInputEventHandler = handler)
                composer.endGroup(false)
                element
            }
            9 -> {
                // Variant 9 is a measure function. LayoutCache.minSize packs the width in its high
                // 32 bits and the height in its low 32 bits. For example, (40 shl 32) or 20 yields
                // width 40 and height 20. Each half is passed to Atoms.coerceInRange with the
                // constraints' min and max for that axis. The results go into a copy of the
                // incoming constraints before the child is measured.
                val scope = p1 as MeasureScopeRef
                val measurable = p2 as MeasurableRef
                val constraints = (p3 as ConstraintsValue).packed
                val minSize = (target as LayoutCache).minSize
                val placeable = measurable.measure(ConstraintsValue.copy(constraints,
                    Atoms.coerceInRange((minSize shr 32).toInt(), ConstraintsValue.minWidth(constraints), ConstraintsValue.maxWidth(constraints)), 0,
                    Atoms.coerceInRange((minSize and 0xffffffffL).toInt(), ConstraintsValue.minHeight(constraints), ConstraintsValue.maxHeight(constraints)), 0, 10))
                val width = placeable.width
                val height = placeable.height
                // The layout reports exactly the measured placeable's width and height, with no
                // alignment lines (emptyMap). Placement goes through PlaceAction wrapping the
                // placeable.
                val placeAction = PlaceAction(placeable, 8)
                scope.layout(width, height, emptyMap(), placeAction)
            }
            10 -> {
                val modifier = p1 as ModifierChain
                val composer = p2 as ComposerHandle
                (p3 as Number).toInt()
                // Variant 10 builds a modifier that measures its content with a text-derived
                // minimum size. It reads density, font resolver and layout direction from locals,
                // then remembers in order: the resolved style, the typeface state, a LayoutCache
                // and a variant-9 measure lambda around that cache.
                composer.startReplaceableGroup(1582736677)
                val density = composer.consume(PlatformLocals.density) as DensityRef
                val fontResolver = composer.consume(PlatformLocals.fontResolver) as FontResolver
                val layoutDirection = composer.consume(PlatformLocals.layoutDirection) as LayoutDirectionRef
                val style = target as TextStyleModel
                // Both changed calls run because or is not short-circuiting. The style is
                // re-resolved by com.bumptech.glide.c_2.R when either the captured style or the
                // layout direction changed.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection)
                var resolvedValue = composer.rememberedValue()
                if (styleChanged || resolvedValue === empty) {
                    resolvedValue = com.bumptech.glide.c_2.R(style, layoutDirection)
                    composer.updateRememberedValue(resolvedValue)
                }
                val resolvedStyle = resolvedValue as TextStyleModel
                val fontChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
                var typefaceValue = composer.rememberedValue()
                if (fontChanged || typefaceValue === empty) {
                    // The typeface is re-resolved when the font resolver or the resolved style
                    // changes. Missing span attributes fall back before the call: a null weight
                    // uses FontWeightRef.NORMAL, a null font style uses 0 and a null synthesis
                    // uses 65535.
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val weight = spanStyle.fontWeight
                    val fontWeight = if (weight == null) FontWeightRef.NORMAL else weight
                    val fontStyle = spanStyle.fontStyle
                    val styleValue = if (fontStyle != null) fontStyle.value else 0
                    val synthesis = spanStyle.fontSynthesis
                    val synthesisValue = if (synthesis != null) synthesis.value else 65535
                    typefaceValue = (fontResolver as FontResolverImpl).resolve(fontFamily, fontWeight, styleValue, synthesisValue)
                    composer.updateRememberedValue(typefaceValue)
                }
                val typefaceState = typefaceValue as StateHolder
                var cacheValue = composer.rememberedValue()
                // The cache is created once per slot. It is filled with the raw captured style, so
                // the comparison just below, which uses the resolved style, replaces it whenever
                // the two differ. minSize then comes from TextSizing.computeMinSize.
                if (cacheValue === empty) {
                    val typeface = typefaceState.value
                    val newCache = LayoutCache()
                    cacheValue = newCache
                    newCache.layoutDirection = layoutDirection
                    newCache.density = density
                    newCache.fontResolver = fontResolver
                    newCache.style = style
                    newCache.typeface = typeface
                    newCache.minSize = TextSizing.computeMinSize(style, density, fontResolver)
                    composer.updateRememberedValue(cacheValue)
                }
                val cache = cacheValue as LayoutCache
                val typeface = typefaceState.value
                // The cache is updated in place, never replaced. When the direction, density, font
                // resolver, resolved style or typeface differ from the stored ones, all five are
                // stored again and minSize is recomputed from the resolved style.
                if (layoutDirection !== cache.layoutDirection || density != cache.density || fontResolver != cache.fontResolver
                    || resolvedStyle != cache.style || typeface != cache.typeface) {
                    cache.layoutDirection = layoutDirection
                    cache.density = density
                    cache.fontResolver = fontResolver
                    cache.style = resolvedStyle
                    cache.typeface = typeface
                    cache.minSize = TextSizing.computeMinSize(resolvedStyle, density, fontResolver)
                }
                // Because the same cache instance stays in its slot, changedInstance normally
                // reports no change. The variant-9 lambda is then kept, and it reads the cache's
                // current minSize each time it measures.
                val cacheChanged = composer.changedInstance(cache)
                var measureValue = composer.rememberedValue()
                if (cacheChanged || measureValue === empty) {
                    measureValue = SheetContentLambda(cache, 9)
                    composer.updateRememberedValue(measureValue)
                }
                // androidx.compose.ui.layout.a_2.a receives the unmodified root and the remembered
                // measure lambda. Its result is returned after the replaceable group closes.
                val result = androidx.compose.ui.layout.a_2.a(modifierRoot, measureValue as Function3<Any?, Any?, Any?, Any?>)
                composer.endGroup(false)
                result
            }
            11 -> {
                // Variant 11 applies a requested selection (start, end) to the text field session
                // and returns whether it was applied. When isOriginalIndex is false, both ends are
                // first mapped with transformedToOriginal. It returns false when the session is
                // disabled, when the selection is unchanged, or when either end falls outside the
                // text.
                var start = (p1 as Number).toInt()
                var end = (p2 as Number).toInt()
                val isOriginalIndex = p3 as Boolean
                val session = target as TextFieldSession
                if (!isOriginalIndex) {
                    start = session.offsetMapping.transformedToOriginal(start)
                }
                if (!isOriginalIndex) {
                    end = session.offsetMapping.transformedToOriginal(end)
                }
                val handled: Boolean
                if (session.isEnabled) {
                    val selection = session.currentValue.selection
                    val zeroRange = TextRangeModel.zero
                    // The current selection packs its start in the high 32 bits and its end in the
                    // low 32 bits. For example, a packed value of (2 shl 32) or 4 with a request
                    // of start 2 and end 4 counts as unchanged, and the result is false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie in 0 to text length inclusive, in either order. With
                        // text length 5, start 2 and end 7 fail because max is 7. The handles are
                        // then hidden, dragging resets to None and the result is false.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= session.currentValue.text.text.length) {
                            // A non-collapsed selection given in transformed coordinates shows the
                            // toolbar. Original-index requests and collapsed selections hide the
                            // handles and clear the dragging handle instead.
                            if (!isOriginalIndex && start != end) {
                                session.selectionManager.showToolbar(true)
                            } else {
                                val manager = session.selectionManager
                                manager.setHandlesVisible(false)
                                manager.setDraggingHandle(HandleState.None)
                            }
                            // The new value keeps the current text, takes the range built by b_2.f
                            // from start and end, and passes null in its third position. It is
                            // delivered through the controller's onValueChange before true is
                            // returned.
                            val onValueChange = session.controller.onValueChange
                            val text = session.currentValue.text
                            val range = android.support.v4.media.session.b_2.f(start, end)
                            onValueChange.invoke(TextFieldValueRef(text, range, null))
                            handled = true
                        } else {
                            val manager = session.selectionManager
                            manager.setHandlesVisible(false)
                            manager.setDraggingHandle(HandleState.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            12 -> {
                val modifier = p1 as ModifierChain
                val composer = p2 as ComposerHandle
                (p3 as Number).toInt()
                // Variant 12 returns a composed modifier. It remembers a size state starting at
                // IntSizeValue(0L), a center function built from the captured SelectionManager and
                // that state, and a size callback built from density and the same state. Both
                // functions go to a ModifierLambda inside ModifierFactory.composed.
                composer.startReplaceableGroup(1980580247)
                val density = composer.consume(PlatformLocals.density) as DensityRef
                var sizeValue = composer.rememberedValue()
                if (sizeValue === empty) {
                    sizeValue = RuntimeHelpers.mutableStateOf(IntSizeValue(0L))
                    composer.updateRememberedValue(sizeValue)
                }
                val sizeState = sizeValue as MutableStateHolder
                val manager = target as SelectionManager
                val managerChanged = composer.changedInstance(manager)
                var centerValue = composer.rememberedValue()
                // The center function is rebuilt only when the SelectionManager instance changes.
                // The size callback is rebuilt only when density changes. Both share the one size
                // state holder.
                if (managerChanged || centerValue === empty) {
                    centerValue = PairAction(21, manager, sizeState)
                    composer.updateRememberedValue(centerValue)
                }
                val center = centerValue as Function0<Any?>
                val densityChanged = composer.changed(density)
                var sizeCallbackValue = composer.rememberedValue()
                if (densityChanged || sizeCallbackValue === empty) {
                    sizeCallbackValue = SizeUpdate(density, sizeState, 1)
                    composer.updateRememberedValue(sizeCallbackValue)
                }
                val onSizeChanged = sizeCallbackValue as Function1<Any?, Any?>
                val spring = MagnifierDefaults.spring
                val result = ModifierFactory.composed(modifier, ModifierLambda(10, center, onSizeChanged))
                composer.endGroup(false)
                result
            }
            13 -> {
                // Variant 13 is the program-detail counterpart of workoutMoreActionsSheet. The
                // sheet appears only while moreActions is non-null, the hide callback is
                // HideProgramSheet, and clicks use a OneArgActionRef under
                // onMoreActionsBottomSheetOptionClick.
                val sheetState = p1 as SheetStateHandle
                val composer = p2 as ComposerHandle
                var flags = (p3 as Number).toInt()
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (composer.changed(sheetState)) 4 else changedDefault)
                }
                if ((flags and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val value = (target as ProgramDetailState).moreActions.value as MoreActionsModel?
                    if (value != null) {
                        composer.startReplaceGroup(312457701)
                        val stateChanged = if ((flags and 0xe) == 4) 1 else 0
                        var remembered = composer.rememberedValue()
                        if (stateChanged != 0 || remembered === empty) {
                            remembered = HideProgramSheet(sheetState, null)
                            composer.updateRememberedValue(remembered)
                        }
                        val onHide = remembered as Function1<Any?, Any?>
                        composer.endGroup(false)
                        val programDetail = target as ProgramDetailState
                        Molecules.moreActionsBottomSheet(value, onHide,
                            OneArgActionRef(1, programDetail, ProgramDetailState::class.java, "onMoreActionsBottomSheetOptionClick",
                                "onMoreActionsBottomSheetOptionClick(Lcom/example/workoutapp/jmrefactor/compose/molecules/MoreActionsActionMetadata;)V",
                                0, 7), composer, 72)
                    }
                }
                Unit
            }
            14 -> {
                // Variant 14 passes the captured ProgramsSearchClick directly as the icon button's
                // click, so captured must be that exact type.
                val scope = p1 as RowScopeRef
                val composer = p2 as ComposerHandle
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TopBarOrganisms.iconButton(2131231496, 2131951837, target as ProgramsSearchClick, composer, 54)
                }
                Unit
            }
            15 -> {
                // Variant 15 follows the clickable shape of designClickable. Captured must be a
                // SettingsActionRef, which is wrapped in an ActionInvoker.
                val modifier = p1 as ModifierChain
                val composer = p2 as ComposerHandle
                (p3 as Number).toInt()
                composer.startReplaceGroup(-1029804729)
                composer.startReplaceGroup(-799109071)
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === empty) InteractionSources.create(composer) else remembered) as InteractionSourceRef
                composer.endGroup(false)
                val actionRef = target as SettingsActionRef
                val result = androidx.compose.foundation.a_2.c(modifier, interactionSource, null, false, ActionInvoker(actionRef, 11), 28)
                composer.endGroup(false)
                result
            }
            16 -> {
                // Variant 16 is the exercise-detail more-actions sheet. It uses the
                // HideExerciseSheet callback and a OneArgActionRef under onMoreActionClick, with
                // the same skip and rebuild rules as the other sheets.
                val sheetState = p1 as SheetStateHandle
                val composer = p2 as ComposerHandle
                var flags = (p3 as Number).toInt()
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (composer.changed(sheetState)) 4 else changedDefault)
                }
                if ((flags and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val value = (target as ExerciseDetailState).moreActions.value as MoreActionsModel?
                    if (value != null) {
                        composer.startReplaceGroup(67344512)
                        val stateChanged = if ((flags and 0xe) == 4) 1 else 0
                        var remembered = composer.rememberedValue()
                        if (stateChanged != 0 || remembered === empty) {
                            remembered = HideExerciseSheet(sheetState, null)
                            composer.updateRememberedValue(remembered)
                        }
                        val onHide = remembered as Function1<Any?, Any?>
                        composer.endGroup(false)
                        val exerciseDetail = target as ExerciseDetailState
                        Molecules.moreActionsBottomSheet(value, onHide,
                            OneArgActionRef(1, exerciseDetail, ExerciseDetailState::class.java, "onMoreActionClick",
                                "onMoreActionClick(Lcom/example/workoutapp/jmrefactor/compose/molecules/MoreActionsActionMetadata;)V",
                                0, 13), composer, 72)
                    }
                }
                Unit
            }
            17 -> {
                // Variant 17 is a lazy-grid item. It emits one box node padded vertically by
                // HistoryLayout.verticalPadding, with a centered 24f circular progress indicator
                // in accent color. The box is closed by endGroup(true).
                val scope = p1 as LazyGridItemScopeRef
                val composer = p2 as ComposerHandle
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.a,
                        0.0f, (target as HistoryLayout).verticalPadding, 1)
                    val boxPolicy = BoxLayout.boxMeasurePolicy(AlignmentDefaults.boxCenter, false)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = ModifierFactory.materialize(composer, padded)
                    val factory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setMeasurePolicy, boxPolicy)
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setLocalMap, locals)
                    val setCompositeHash = NodeOps.setCompositeHash
                    if (composer.isInserting || composer.rememberedValue() != hash) {
                        GraphicsHelpers.updateCompoundKeyHash(hash, composer, hash, setCompositeHash)
                    }
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setModifier, materialized)
                    val color = AppColors.accent
                    ProgressIndicator.circular(androidx.compose.foundation.layout.d_2.f(modifierRoot, 24f), color, 0.0f, 0L, 0, composer, 54, 28)
                    composer.endGroup(true)
                }
                Unit
            }
            18 -> {
                // Variant 18 draws the history sheet. An outer full-width box holds
                // HistorySheet.content, then an inner box built from boxScope.b, which holds
                // com.bumptech.glide.c_2.e for the same history state. Both boxes use top-start
                // alignment.
                val sheetState = p1 as SheetStateHandle
                val composer = p2 as ComposerHandle
                var flags = (p3 as Number).toInt()
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (composer.changed(sheetState)) 4 else changedDefault)
                }
                if ((flags and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val topStart = AlignmentDefaults.boxTopStart
                    val boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = ModifierFactory.materialize(composer, fillWidth)
                    val factory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    RuntimeHelpers.setNodeProperty(composer, setMeasurePolicy, boxPolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    RuntimeHelpers.setNodeProperty(composer, setLocalMap, locals)
                    val setCompositeHash = NodeOps.setCompositeHash
                    if (composer.isInserting || composer.rememberedValue() != hash) {
                        GraphicsHelpers.updateCompoundKeyHash(hash, composer, hash, setCompositeHash)
                    }
                    val setModifier = NodeOps.setModifier
                    RuntimeHelpers.setNodeProperty(composer, setModifier, materialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    composer.startReplaceGroup(-2022037115)
                    // The hide callback uses the same rule as the other sheets: it is rebuilt when
                    // the sheet-state bits equal 4 or the slot is EMPTY.
                    val stateChanged = if ((flags and 0xe) == 4) 1 else 0
                    var remembered = composer.rememberedValue()
                    if (stateChanged != 0 || remembered === empty) {
                        remembered = HideHistorySheet(sheetState, null)
                        composer.updateRememberedValue(remembered)
                    }
                    val onHide = remembered as Function1<Any?, Any?>
                    composer.endGroup(false)
                    val history = target as HistoryState
                    HistorySheet.content(history, onHide, composer, 72)
                    val aligned = boxScope.b(modifierRoot)
                    val innerPolicy = BoxLayout.boxMeasurePolicy(topStart, false)
                    val innerHash = composer.compoundKeyHash
                    val innerLocals = composer.currentLocalMap()
                    val innerMaterialized = ModifierFactory.materialize(composer, aligned)
                    composer.startReusableNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeProperty(composer, setMeasurePolicy, innerPolicy)
                    RuntimeHelpers.setNodeProperty(composer, setLocalMap, innerLocals)
                    if (composer.isInserting || composer.rememberedValue() != innerHash) {
                        GraphicsHelpers.updateCompoundKeyHash(innerHash, composer, innerHash, setCompositeHash)
                    }
                    RuntimeHelpers.setNodeProperty(composer, setModifier, innerMaterialized)
                    com.bumptech.glide.c_2.e(history, 44, false, composer, 3526, 0)
                    // The first endGroup(true) closes the inner box and the second closes the
                    // outer box. Removing either would leave a node group open.
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
                Unit
            }
            19 -> {
                // Variant 19 draws the time picker body. A full-width surface strip of
                // DesignDimens.height comes first, then a row with hour and minute pickers. The
                // row's spacing depends on the width from scope.c().
                val scope = p1 as androidx.compose.foundation.layout.c_2
                val composer = p2 as ComposerHandle
                val flags = (p3 as Number).toInt()
                // The sheet-state fill and skip test are written inline here without storing the
                // filled flags. The skip condition is the same: the filled value and 0x5b must
                // equal 18.
                if (((if ((flags and 0xe) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags) and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    BoxLayout.emptyBox(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a,
                        DesignDimens.height), AppColors.surface, Shapes.rectangle), composer, 6)
                    val arrangement = Arrangements.defaultArrangement
                    val maxWidth = scope.c()
                    val minSpacing = TimePicker.minSpacing
                    // The gap is half of the width left after two horizontal margins, floored at 0
                    // and clamped between minSpacing and maxSpacing. For example, width 300 and
                    // margin 16 give available 268 and half 134, which is then clamped. A negative
                    // available width gives half 0, which rises to the lower bound.
                    val available = maxWidth - DesignDimens.horizontalMargin * 2
                    val half = (Atoms.maxValue(DpValue(available), DpValue(0f)) as DpValue).value * 0.5f
                    val halfDp = DpValue(half)
                    val lower = TimePicker.minSpacing
                    val lowerDp = DpValue(lower)
                    val upper = TimePicker.maxSpacing
                    val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedBy((Atoms.clampValue(halfDp, lowerDp, DpValue(upper)) as DpValue).value), AlignmentDefaults.rowCenter, composer, 48)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = ModifierFactory.materialize(composer, modifierRoot)
                    val factory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setMeasurePolicy, rowPolicy)
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setLocalMap, locals)
                    val setCompositeHash = NodeOps.setCompositeHash
                    if (composer.isInserting || composer.rememberedValue() != hash) {
                        GraphicsHelpers.updateCompoundKeyHash(hash, composer, hash, setCompositeHash)
                    }
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setModifier, materialized)
                    val picker = target as TimePickerState
                    // The hour picker takes the current hour and 23. The minute picker takes the
                    // current minute and 59. Each forwards changes through a OneArgActionRef under
                    // onHourChange or onMinuteChange. The row is closed by endGroup(true) after
                    // both.
                    Controls.numberPicker((picker.hour.value as Number).toInt(), 23,
                        OneArgActionRef(1, picker, TimePickerState::class.java, "onHourChange", "onHourChange(I)V", 0, 24), null, composer,
                        48)
                    Controls.numberPicker((picker.minute.value as Number).toInt(), 59,
                        OneArgActionRef(1, picker, TimePickerState::class.java, "onMinuteChange", "onMinuteChange(I)V", 0, 25), null,
                        composer, 48)
                    composer.endGroup(true)
                }
                Unit
            }
            20 -> {
                // Variant 20 follows the clickable shape of designClickable. Captured must be a
                // PickerItemState, wrapped in PickerItemClick.
                val modifier = p1 as ModifierChain
                val composer = p2 as ComposerHandle
                (p3 as Number).toInt()
                composer.startReplaceGroup(-1029804729)
                composer.startReplaceGroup(-799109071)
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === empty) InteractionSources.create(composer) else remembered) as InteractionSourceRef
                composer.endGroup(false)
                val itemState = target as PickerItemState
                val result = androidx.compose.foundation.a_2.c(modifier, interactionSource, null, false, PickerItemClick(itemState, 0), 28)
                composer.endGroup(false)
                result
            }
            21 -> filterSheetContent(p1, p2, p3)
            22 -> optionsSheetContent(p1, p2, p3)
            23 -> {
                // Variant 23 draws the timer settings. It is one centered column node with 16f
                // spacing, made scrollable, padded by a_2.l with a dimension resource on both
                // sides and 16f, and then given insets padding. It holds two toggle rows.
                val scope = p1 as LayoutScopeRef
                val composer = p2 as ComposerHandle
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val scrolled = CommonUi.verticalScroll(modifierRoot, CommonUi.rememberScroll(composer), true)
                    val spacing = 16f
                    val contentModifier = LayoutExtras.applyInsetsPadding(androidx.compose.foundation.layout.a_2.l(scrolled, ResourceHelpers.dimension(2131165292, composer), spacing,
                        ResourceHelpers.dimension(2131165292, composer), 24).then(androidx.compose.foundation.layout.d_2.a))
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(spacing), AlignmentDefaults.columnCenter, composer, 54)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = ModifierFactory.materialize(composer, contentModifier)
                    val factory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setMeasurePolicy, columnPolicy)
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setLocalMap, locals)
                    val setCompositeHash = NodeOps.setCompositeHash
                    if (composer.isInserting || composer.rememberedValue() != hash) {
                        GraphicsHelpers.updateCompoundKeyHash(hash, composer, hash, setCompositeHash)
                    }
                    RuntimeHelpers.setNodeProperty(composer, NodeOps.setModifier, materialized)
                    val addRepsTitle = StringResources.stringResource(2131952630, composer)
                    val addRepsSubtitle = StringResources.stringResource(2131952631, composer)
                    val settings = target as TimerSettingsState
                    // The add-reps row has a title and a subtitle from string resources. Its
                    // checked state comes from addReps.value, cast to Boolean, and its toggle is a
                    // ScreenActionRef under onAddRepsToggleClick.
                    Controls.toggleRow(addRepsTitle, addRepsSubtitle, settings.addReps.value as Boolean, null,
                        ScreenActionRef(0, settings, TimerSettingsState::class.java, "onAddRepsToggleClick", "onAddRepsToggleClick()V", 0,
                            29), composer, 0)
                    // The sounds row has no subtitle. Its checked state comes from
                    // enableSounds.value and its toggle is a SettingsActionRef under
                    // onEnableSoundsToggleClick.
                    Controls.toggleRow(StringResources.stringResource(2131952632, composer), null, settings.enableSounds.value as Boolean, null,
                        SettingsActionRef(0, settings, TimerSettingsState::class.java, "onEnableSoundsToggleClick",
                            "onEnableSoundsToggleClick()V", 0, 0), composer, 48)
                    composer.endGroup(true)
                }
                Unit
            }
            24 -> designClickable(p1, p2, p3)
            25 -> itemClickable(p1, p2, p3)
            26 -> workoutMoreActionsSheet(p1, p2, p3)
            27 -> exerciseFiltersSheet(p1, p2, p3)
            else -> {
                // Fallback for any variant without its own branch. It follows the clickable shape
                // of designClickable, with captured cast to SheetClickable and wrapped in
                // SheetClick.
                val modifier = p1 as ModifierChain
                val composer = p2 as ComposerHandle
                (p3 as Number).toInt()
                composer.startReplaceGroup(-1029804729)
                composer.startReplaceGroup(-799109071)
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === empty) InteractionSources.create(composer) else remembered) as InteractionSourceRef
                composer.endGroup(false)
                val clickable = target as SheetClickable
                val result = androidx.compose.foundation.a_2.c(modifier, interactionSource, null, false, SheetClick(clickable, 2), 28)
                composer.endGroup(false)
                result
            }
        }
    }
}
