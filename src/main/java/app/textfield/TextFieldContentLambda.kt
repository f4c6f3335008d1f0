/*
 * Builds the body of a Compose content lambda, with the kind chosen by `kind`. Kind 0 gets the
 * inner text field as its receiver and wraps it in a column: an optional label, then a clipped,
 * clickable and bordered row, then optional error text. The row holds the leading icon, a box with
 * the inner field and an optional hint, and one trailing element. Any other kind gets a box scope
 * and reuses the constructor fields in other roles: `modifier` becomes a scroll state, `onClick`
 * and `leadingIcon` become int states, and `showSupportingText` and `trailingIcon` become content
 * lambdas. It lays out a scrolling profile screen under a header whose offset it reports to the
 * view model, and adds an overlay and unlock button when the view model is locked. Both kinds
 * build each layout node with the same sequence: policy, locals, composite key, modifier, then
 * children.
 */
package app.textfield

import E.m0_2
import E.q0_2
import G0.u0_2
import U.Q0_2
import U.d0_2
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import buttons.Buttons
import common.ClickAction
import common.HeaderScrollObserver
import data.ProfileHeaderData
import header.HeaderOffsetLambda
import modifiers.PasswordToggleModifier
import profile.ProfileViewModel
import app.accountsettings.ViewModelCallbackAdapter
import app.photoedit.IntStateSetter
import ui.text.StringResourceSpec
import app.theme.ThemeBrushes
import app.theme.ThemeColors
import theme.ThemeShapes
import ui.ComposeExtensions
import unnamed.AppTypography
import y.w0_2

/**
 * Composable content for two call sites: kind 0 decorates a text field (label, bordered row
 * with icons, hint and error text); any other kind lays out a scrolling screen below a
 * collapsing header, with an unlock button when the content is locked.
 */
class TextFieldContentLambda(
    val modifier: Any?,
    val model: Any?,
    val onClick: Any?,
    val leadingIcon: Any?,
    val trailingIcon: ((Any?, Any?, Any?) -> Any?)?,
    val showSupportingText: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        // Every cast below depends on this branch. A caller of kind 0 must pass a
        // `TextFieldModel`, a `g0.q_2` modifier and a `Q0_2` for `showSupportingText`. Any other
        // kind needs a `ProfileViewModel`, a `w0_2` and two `c0.c_2` lambdas, or the casts throw
        // `ClassCastException`.
        when (kind) {
            0 -> {
                val innerTextField = receiver as (Any?, Any?) -> Any?
                val composer = composerArg as U.o_2
                val changed = (changedArg as Number).toInt()
                // When the low bits (mask 0xe) of `changed` are zero, they are filled from
                // `composer.i(innerTextField)`, giving 4 when it returns true and 2 otherwise. For
                // example, `changed` = 16 with `i` false gives `dirty` = 18.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.i(innerTextField)) 4 else 2) else changed
                // The body is skipped only when `dirty` masked with 0x5b equals 18 and
                // `composer.y()` is true. With `dirty` = 18 the mask leaves 18, so the body can
                // skip. With `dirty` = 20 (`i` true) the mask leaves 16, so the body runs.
                if ((dirty and 0x5b) == 18 && composer.y()) {
                    composer.O()
                } else {
                    // `spacing` is used three ways: as the column gap, as the row gap, and as the
                    // first argument of the label and error padding.
                    val spacing = 8f
                    // Outer column: label, field row, error
                    val columnPolicy = E.u_2.a(E.i_2.g(spacing), g0.c_2.D, composer, 54)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = g0.a_2.c(composer, modifier as g0.q_2)
                    val nodeFactory = F0.j.b
                    // The calls are kept balanced. Each `composer.X()` opening a node here is
                    // matched by a later `composer.q(true)`, and each `composer.U(key)` by a
                    // `composer.q(false)`. Adding or removing one side without the other misaligns
                    // every node after it.
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = F0.j.g
                    U.b_2.v(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = F0.j.f
                    U.b_2.v(composer, setLocals, columnLocals)
                    val setCompositeKey = F0.j.j
                    // The composite key is written only on the `composer.O` path, or when the
                    // stored slot differs from `columnKey`. This avoids rewriting an unchanged
                    // key.
                    if (composer.O || composer.I() != columnKey) {
                        app.dispatch3.E_2.D(columnKey, composer, columnKey, setCompositeKey)
                    }
                    val setModifier = F0.j.d
                    U.b_2.v(composer, setModifier, columnModifier)
                    // All display data comes from this model: label, hint, the touched and error
                    // states, the password toggle and the border color.
                    val fieldModel = this.model as TextFieldModel
                    val label = fieldModel.label
                    composer.U(-1420277403)
                    val baseModifier = g0.n_2.a
                    if (label != null) {
                        // Text is resolved on every composition against the `Context` read from
                        // `LocalContext`. It therefore follows that context, for example after a
                        // configuration change.
                        val labelText = label.resolve(composer.k(LocalContext) as Context)
                        val labelModifier = androidx.compose.foundation.layout.a_2.k(baseModifier, spacing, 0f, 2)
                        R.Y_2.b(labelText, labelModifier, ThemeColors.ContentColor, 0L, 0L, b1.k_2(5), 0L, 0, false, 0, 0, null,
                            AppTypography.LabelStyle, composer, 432, 1572864, 65016)
                    }
                    composer.q(false)
                    composer.U(-1420276993)
                    // This local shadows the `onClick` field. A null value is allowed and means
                    // the row gets no click handling.
                    val onClick = this.onClick as Function0<*>?
                    val onClickChanged = composer.i(onClick)
                    var cachedClick = composer.I()
                    val empty = U.k_2.a
                    // The click modifier is cached in a slot. It is rebuilt only when
                    // `composer.i(onClick)` is true or the slot still holds the empty sentinel
                    // `U.k_2.a`. A null `onClick` stores `baseModifier` itself, so the
                    // `.i(clickModifier)` chain below adds nothing.
                    if (onClickChanged || cachedClick === empty) {
                        val clickModifier = onClick?.let {
                            androidx.compose.foundation.a_2.d(7, ClickAction(it, 1), baseModifier, null, false)
                        } ?: baseModifier
                        composer.e0(clickModifier)
                        cachedClick = clickModifier
                    }
                    val clickModifier = cachedClick as g0.q_2
                    composer.q(false)
                    // The modifier order matters. The click modifier is appended after clipping to
                    // `FieldShape`, then comes the `SurfaceColor` background, then a 2f border.
                    // The border color comes from `textColor`, which `TextFieldLambda` kind 2
                    // derives from `errorText` and `isFocused`. The 16f and 14f arguments come
                    // last.
                    val fieldModifier = androidx.compose.foundation.layout.a_2.j(
                        ComposeExtensions.border(
                            androidx.compose.foundation.a_2.b(
                                ComposeExtensions.clip(baseModifier, ThemeShapes.FieldShape).i(clickModifier),
                                ThemeColors.SurfaceColor,
                                n0.m_2.a,
                            ),
                            2f,
                            (fieldModel.textColor.value as n0.q_2).a,
                            ThemeShapes.FieldBorderShape,
                        ),
                        16f,
                        14f,
                    )
                    // Field row: leading icon, text, trailing icon
                    val rowPolicy = m0_2.a(E.i_2.g(spacing), g0.c_2.B, composer, 54)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = g0.a_2.c(composer, fieldModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    U.b_2.v(composer, setMeasurePolicy, rowPolicy)
                    U.b_2.v(composer, setLocals, rowLocals)
                    if (composer.O || composer.I() != rowKey) {
                        app.dispatch3.E_2.D(rowKey, composer, rowKey, setCompositeKey)
                    }
                    U.b_2.v(composer, setModifier, rowModifier)
                    // `rowScope` and the changed flag 6 are passed to both the leading and
                    // trailing icon lambdas. A null lambda simply emits nothing.
                    val rowScope = q0_2.a
                    composer.U(170575195)
                    val leadingIcon = this.leadingIcon as ((Any?, Any?, Any?) -> Any?)?
                    leadingIcon?.invoke(rowScope, composer, 6)
                    composer.q(false)
                    val boxModifier = rowScope.a(baseModifier)
                    // Text box holding the inner text field and the hint
                    val boxPolicy = E.o_2.d(g0.c_2.a, false)
                    val boxKey = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = g0.a_2.c(composer, boxModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    U.b_2.v(composer, setMeasurePolicy, boxPolicy)
                    U.b_2.v(composer, setLocals, boxLocals)
                    if (composer.O || composer.I() != boxKey) {
                        app.dispatch3.E_2.D(boxKey, composer, boxKey, setCompositeKey)
                    }
                    U.b_2.v(composer, setModifier, boxMaterialized)
                    // The inner field receives only its own parameter bits of `dirty` (`dirty and
                    // 0xe`), not the bits tracked for this lambda.
                    innerTextField.invoke(composer, dirty and 0xe)
                    composer.U(170575320)
                    // Here `showSupportingText` is read as an observable Boolean state. The hint
                    // is drawn inside the same box as the inner field, after it, and only while
                    // that state is true.
                    if ((showSupportingText as Q0_2<*>).value as Boolean) {
                        composer.U(593711966)
                        val hint = fieldModel.hint
                        val hintText: String? = if (hint == null) {
                            null
                        } else {
                            hint.resolve(composer.k(LocalContext) as Context)
                        }
                        composer.q(false)
                        // A null hint still draws a text node, with the null replaced by the
                        // empty-string fallback.
                        R.Y_2.b(hintText ?: "", null, ThemeColors.ContentColor, 0L, 0L, b1.k_2(5), 0L, 2, false, 1, 0, null,
                            AppTypography.HintStyle, composer, 384, 1575984, 54778)
                    }
                    composer.q(false)
                    composer.q(true)
                    // The trailing slot holds exactly one element, chosen in priority order. While
                    // `touched` is true it is the fixed drawable. Otherwise it is the password
                    // toggle icon when the model has one. Otherwise it is the `trailingIcon`
                    // lambda, which may emit nothing.
                    if (fieldModel.touched.value) {
                        composer.U(170575876)
                        val painter = Xa.a_2.J(2131231420, composer, 6)
                        val iconModifier = androidx.compose.foundation.layout.d_2.f(baseModifier, 20f)
                        com.bumptech.glide.c_2.d(painter, null, iconModifier, null, null, 0f, n0.k_2(5, ThemeColors.ContentColor),
                            composer, 1573304, 56)
                        composer.q(false)
                    } else {
                        val passwordToggle = fieldModel.passwordToggle
                        if (passwordToggle != null) {
                            composer.U(170576283)
                            val toggleState = passwordToggle.state
                            val toggled = toggleState.value as Boolean
                            composer.U(170576326)
                            // The drawable id is cached per toggle value. It is recomputed only
                            // when `composer.h(toggled)` is true or the slot is empty, so flipping
                            // the toggle swaps between the two ids.
                            val toggledChanged = composer.h(toggled)
                            var cachedIcon = composer.I()
                            if (toggledChanged || cachedIcon === empty) {
                                cachedIcon = if (toggleState.value as Boolean) 2131231459 else 2131231497
                                composer.e0(cachedIcon)
                            }
                            val iconId = (cachedIcon as Number).toInt()
                            composer.q(false)
                            val painter = Xa.a_2.J(iconId, composer, 0)
                            // `PasswordToggleModifier` is built with the whole `fieldModel`,
                            // combined with the 20f size, and attached to the toggle icon.
                            val iconModifier = g0.a_2.a(
                                androidx.compose.foundation.layout.d_2.f(baseModifier, 20f),
                                PasswordToggleModifier(fieldModel, 24),
                            )
                            com.bumptech.glide.c_2.d(painter, null, iconModifier, null, null, 0f,
                                n0.k_2(5, ThemeColors.ContentColor), composer, 1572920, 56)
                            composer.q(false)
                        } else {
                            composer.U(170577247)
                            val trailingIcon = this.trailingIcon
                            trailingIcon?.invoke(rowScope, composer, 6)
                            composer.q(false)
                        }
                    }
                    composer.q(true)
                    // The error text is read after the row is closed, so the message appears below
                    // the bordered row in the outer column, padded like the label.
                    val errorText = fieldModel.errorText.value
                    composer.U(-1837517032)
                    // colorTone18 matches the border color TextFieldLambda picks for an error, so the
                    // message and the border agree.
                    if (errorText != null) {
                        val errorMessage = errorText.resolve(composer.k(LocalContext) as Context)
                        val errorModifier = androidx.compose.foundation.layout.a_2.k(baseModifier, spacing, 0f, 2)
                        R.Y_2.b(errorMessage, errorModifier, ThemeColors.colorTone18, 0L, 0L, b1.k_2(5), 0L, 0, false, 0, 0, null,
                            AppTypography.ErrorStyle, composer, 432, 1572864, 65016)
                    }
                    composer.q(false)
                    composer.q(true)
                }
                return Unit
            }

            else -> {
                // In this kind, the receiver is the box the screen is drawn into. The lock overlay
                // and unlock button are placed directly in that box.
                val boxScope = receiver as E.s_2
                val composer = composerArg as U.o_2
                val changed = (changedArg as Number).toInt()
                // This uses the same skip test as kind 0, but the missing bits are filled from
                // `composer.g(boxScope)`.
                if (((if ((changed and 0xe) == 0) changed or (if (composer.g(boxScope)) 4 else 2) else changed) and 0x5b) == 18 &&
                    composer.y()
                ) {
                    composer.O()
                } else {
                    // The density is read from the `u0_2.h` composition local and used to turn the
                    // -38f offset into the value handed to `HeaderOffsetLambda`.
                    val density = composer.k(u0_2.h) as c1.c_2
                    val headerOffset = -38f
                    val headerOffsetPx = density.A(headerOffset)
                    composer.U(1369517027)
                    var cachedOffset = composer.I()
                    val empty = U.k_2.a
                    val headerHeight = onClick as d0_2
                    // The offset state is created only while the slot is empty, with no change
                    // key. Its lambda therefore keeps the `headerOffsetPx` value and the two
                    // `d0_2` objects from the first composition. Later values are picked up only
                    // through those state objects.
                    if (cachedOffset === empty) {
                        cachedOffset = U.b_2.o(HeaderOffsetLambda(headerOffsetPx, headerHeight, leadingIcon as d0_2, 3))
                        composer.e0(cachedOffset)
                    }
                    val offsetState = cachedOffset as Q0_2<*>
                    composer.q(false)
                    val offsetValue = (offsetState.value as Number).toInt()
                    val viewModel = this.model as ProfileViewModel
                    val scrollState = modifier as w0_2
                    // `HeaderScrollObserver` receives the scroll state, the current offset value
                    // and the view model's scroll callback, so the view model sees scroll progress
                    // relative to the header.
                    HeaderScrollObserver.observe(scrollState, offsetValue, viewModel::onHeaderAnimationUnitIntervalScrolled, composer, 0)
                    val baseModifier = g0.n_2.a
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val verticalArrangement = E.i_2.c
                    val horizontalAlignment = g0.c_2.D
                    // Outer column filling the screen
                    val columnPolicy = E.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = g0.a_2.c(composer, fillMaxSize)
                    val nodeFactory = F0.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = F0.j.g
                    U.b_2.v(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = F0.j.f
                    U.b_2.v(composer, setLocals, columnLocals)
                    val setCompositeKey = F0.j.j
                    if (composer.O || composer.I() != columnKey) {
                        app.dispatch3.E_2.D(columnKey, composer, columnKey, setCompositeKey)
                    }
                    val setModifier = F0.j.d
                    U.b_2.v(composer, setModifier, columnModifier)
                    val columnScope = E.x_2.a
                    // The scrolling column is driven by the `w0_2` held in the `modifier` field.
                    // The same state object is the one given to `HeaderScrollObserver` above.
                    val scrollModifier = Ja.B_2.S(
                        h2.a_2.E(columnScope, androidx.compose.foundation.layout.d_2.b(baseModifier, 0f)),
                        scrollState,
                        true,
                    )
                    // Scrolling column: header, then content
                    val scrollPolicy = E.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val scrollKey = composer.P
                    val scrollLocals = composer.m()
                    val scrollMaterialized = g0.a_2.c(composer, scrollModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    U.b_2.v(composer, setMeasurePolicy, scrollPolicy)
                    U.b_2.v(composer, setLocals, scrollLocals)
                    if (composer.O || composer.I() != scrollKey) {
                        app.dispatch3.E_2.D(scrollKey, composer, scrollKey, setCompositeKey)
                    }
                    U.b_2.v(composer, setModifier, scrollMaterialized)
                    // When `headerState` is null the header is skipped, but the content column and
                    // the lower content are still emitted.
                    val header = viewModel.headerState.value as ProfileHeaderData?
                    composer.U(-1639325187)
                    if (header != null) {
                        val callback = ViewModelCallbackAdapter(viewModel, 4)
                        composer.U(267828855)
                        var cachedSetter = composer.I()
                        // The size callback is cached once. It wraps the same `headerHeight` state
                        // that `HeaderOffsetLambda` reads, so what the header reports feeds back
                        // into the offset computation.
                        if (cachedSetter === empty) {
                            cachedSetter = IntStateSetter(headerHeight, 5)
                            composer.e0(cachedSetter)
                        }
                        val onHeaderSize = cachedSetter as Function1<*, *>
                        composer.q(false)
                        ComposeExtensions.profileHeader(
                            header,
                            callback,
                            onHeaderSize,
                            viewModel::provideCloudinaryImageUrl,
                            viewModel::onLikesIndicatorClick,
                            composer,
                            3080,
                        )
                    }
                    composer.q(false)
                    // The same -38f value, this time unconverted, is used for the content column's
                    // offset.
                    val contentModifier = androidx.compose.foundation.layout.a_2.g(baseModifier, headerOffset, 1)
                    // Content column pulled up under the header
                    val contentPolicy = E.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val contentKey = composer.P
                    val contentLocals = composer.m()
                    val contentMaterialized = g0.a_2.c(composer, contentModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    U.b_2.v(composer, setMeasurePolicy, contentPolicy)
                    U.b_2.v(composer, setLocals, contentLocals)
                    if (composer.O || composer.I() != contentKey) {
                        app.dispatch3.E_2.D(contentKey, composer, contentKey, setCompositeKey)
                    }
                    U.b_2.v(composer, setModifier, contentMaterialized)
                    (showSupportingText as c0.c_2).invoke(columnScope, composer, 6)
                    composer.q(true)
                    // These two calls close the content column and the scrolling column. The
                    // `trailingIcon` content that follows is therefore placed in the outer column,
                    // outside the scroll modifier.
                    composer.q(true)
                    (trailingIcon as c0.c_2).invoke(columnScope, composer, 6)
                    composer.q(true)
                    // `isLocked` is queried on each composition. When it returns true, an overlay
                    // filled with `OverlayBrush` and a primary unlock button are placed in the box
                    // scope after the outer column, and the button calls
                    // `viewModel::onUnlockClick`.
                    if (viewModel.isLocked()) {
                        E.o_2.a(androidx.compose.foundation.a_2.a(boxScope.b(baseModifier), ThemeBrushes.OverlayBrush), composer, 0)
                        val unlockLabel = StringResourceSpec(2131952612, null)
                        // The button is aligned within the box through `boxScope.a` with
                        // `g0.c_2.y`. It is padded by a dimension resource and 16f.
                        val buttonModifier = androidx.compose.foundation.layout.a_2.j(
                            E.c_2.n(boxScope.a(androidx.compose.foundation.layout.d_2.a, g0.c_2.y)),
                            ComposeExtensions.dimensionResource(2131165292, composer),
                            16f,
                        )
                        val buttonIcon: Int = 2131231500
                        Buttons.button(
                            unlockLabel,
                            ButtonSize.MEDIUM,
                            ButtonStyle.PRIMARY,
                            buttonModifier,
                            buttonIcon,
                            n0.q_2(n0.q_2.d),
                            false,
                            viewModel::onUnlockClick,
                            composer,
                            221624,
                            64,
                        )
                    }
                }
                // Both kinds return `Unit`, after drawing or after skipping.
                return Unit
            }
        }
    }
}
