/*
 * Composable body with two variants: the one-argument constructor builds variant 0, which lays out
 * a column holding the programs list, one block per section, a filter control and a button, and
 * the two-argument constructor builds variant 1, which only forwards the view model to X5.a_2.c.
 * Variant 0 reads programsState, sectionsState and filterState as it composes, so each list
 * appears only once its state holds a non-null value. List items are drawn by ProgramItemRenderer
 * variant 0 and section content by O_2.
 */
package app.programs

import A.O_2

import E.u_2

import Ja.B_2

import U.o_2

import app.state.FilterState
import app.theme.AppColors

import kotlin.jvm.internal.Lambda

/** Content of the programs screen; variant 0 lays out the sections, variant 1 delegates to the screen composable. */
public class FilterScreenContent private constructor(
    @JvmField public val variant: Int,
    @JvmField public val viewModel: ContentRepository
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Variant 0, the full layout.
     */
    public constructor(viewModel: ContentRepository) : this(0, viewModel)

    // the Int only selects the second variant; its value is not used
    public constructor(viewModel: ContentRepository, marker: Int) : this(1, viewModel)

    public override fun invoke(p0: Any?, p1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p0 as o_2
                // Worked example: changed 2 gives 2 and 0xb = 2, so O may be called and nothing is
                // laid out when y() is true; changed 3 gives 3 and 0xb = 3, so the layout always
                // runs.
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifier = g0.n_2.a
                    val scrolling = B_2.S(androidx.compose.foundation.layout.d_2.c, B_2.R(composer), true)
                    val spacing = 32f
                    // The 32f spacing is used twice, as the fourth float here and as the argument
                    // to E.i_2.g for the measure policy.
                    val padded = androidx.compose.foundation.layout.a_2.m(scrolling, 0.0f, 0.0f, 0.0f, spacing, 7)
                    val measurePolicy = u_2.a(E.i_2.g(spacing), g0.c_2.E, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = g0.a_2.c(composer, padded)
                    val constructor = F0.j.b
                    // emit the column node, creating it only while inserting
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    U.b_2.v(composer, F0.j.g, measurePolicy)
                    U.b_2.v(composer, F0.j.f, localMap)
                    val setKeyHash = F0.j.j
                    // This call runs when composer.O is true or when composer.I() differs from the
                    // hash captured above.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        app.dispatch3.E_2.D(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    U.b_2.v(composer, F0.j.d, materialized)
                    val viewModel = this.viewModel
                    // A null value skips the whole list; the value is read on each composition.
                    val programs = viewModel.programsState.value as List<*>?
                    composer.U(-1784954300)
                    if (programs != null) {
                        android.support.v4.media.session.b_2.b(
                            programs,
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.a_2.b(modifier, AppColors.sectionBackground, n0.m_2.a)
                                    .i(androidx.compose.foundation.layout.d_2.a),
                                0.0f, 16f, 1
                            ),
                            c0.d_2.b(-1114572521, composer, ProgramItemRenderer(viewModel, 0)),
                            composer, 12582968
                        )
                    }
                    // This runs on both paths of the programs check; each composer.U call in this
                    // block is matched by a composer.q(false) on every path, the sections check
                    // and its loop nesting in the same way.
                    composer.q(false)
                    // A null list skips the loop and an empty one runs it zero times; each section
                    // must be an Ia.k_2 or the cast throws.
                    val sections = viewModel.sectionsState.value as List<*>?
                    composer.U(-1784953375)
                    if (sections != null) {
                        composer.U(-1784953336)
                        for (section in sections) {
                            E.c_2.a(null, null, c0.d_2.b(1313091217, composer, O_2(6, section as Ia.k_2, viewModel)), composer, 3072, 7)
                        }
                        composer.q(false)
                    }
                    composer.q(false)
                    // A null filter state is passed through as it is, together with the view
                    // model's click handler.
                    x0.c_2.d(viewModel.filterState.value as FilterState?, viewModel::onFilterClick, composer, 8)
                    w4.a_2.x(2131952086, viewModel::onCreateYourOwnProgramButtonClick, composer, 6)
                    // Ends the column after the filter control and the button have been emitted.
                    composer.q(true)
                }
                return Unit
            }
            else -> {
                // Variant 1 ignores the incoming changed bits: p1 is only cast, and U.b_2.y(9)
                // supplies the value passed on.
                val composer = p0 as o_2
                (p1 as Number).toInt()
                val changed = U.b_2.y(9)
                X5.a_2.c(viewModel, composer, changed)
                return Unit
            }
        }
    }
}
