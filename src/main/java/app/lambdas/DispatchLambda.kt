/*
 * Runs one of many two-argument bodies, picked by the integer kind fixed at construction, against
 * a single captured value, so one lambda class can serve many call sites. Most kinds take a
 * composer as the first argument, forward to a composable content function and return Unit. Other
 * kinds do non-UI work: checking and copying a saved list, a character search, a lock-free merge
 * of change sets, a fold step over modifier elements, and counting coroutine context elements
 * while checking which job emits. Every body casts the captured value and both arguments to the
 * types its kind expects, so a kind paired with the wrong captured type fails with a
 * ClassCastException.
 */
package app.lambdas

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.semantics.AppendedSemanticsElement
import app.cards.CardState
import app.columns.ColumnsState
import app.content.ContentLambda
import app.keys.ItemKeys
import app.lists.ItemListState
import app.pages.PageState
import app.panels.PanelState
import app.references.MethodReference
import app.sections.SectionState
import app.views.ViewState
import com.melsaria.chrisheria.jmrefactor.screens.programdetails.ProgramDetailsActivity
import com.melsaria.chrisheria.jmrefactor.screens.register.RegisterActivity
import com.melsaria.chrisheria.jmrefactor.screens.settings.SettingsActivity
import com.melsaria.chrisheria.jmrefactor.screens.settings.account.AccountSettingsActivity
import com.melsaria.chrisheria.jmrefactor.screens.settings.fitnessprofile.FitnessProfileActivity
import com.melsaria.chrisheria.jmrefactor.screens.settings.workoutsettings.WorkoutSettingsActivity
import com.melsaria.chrisheria.jmrefactor.screens.signin.SignInActivity
import com.melsaria.chrisheria.jmrefactor.screens.start.StartActivity
import com.melsaria.chrisheria.jmrefactor.screens.workoutdetails.WorkoutDetailsActivity
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose body is chosen by [kind]; [captured] is the value the body works on.
 */
class DispatchLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
  /**
   * Picks the branch in invoke; any value not matched by 0 to 27 falls to the final branch.
   */
  @JvmField val kind: Int
  /**
   * Kept as Any? and cast inside each branch; the object stored here must have the type that the
   * chosen kind expects.
   */
  @JvmField val captured: Any?

  constructor(state: J2.h_2, modifier: g0.q_2, changed: Int) : super(2) {
    kind = 23
    captured = state
  }

  /**
   * Dispatches on kind and returns either Unit or a value that depends on the kind: a list or null
   * for 3, a pair or null for 4, and an Int for 10.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (this.kind) {
      // Kinds 0, 2, 11, 13, 14, 15, 18, 21 and 27 share one shape: p2 is ignored, a value is taken
      // from U.b_2.y(9) and passed with the composer to the captured activity's Content.
      0 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        (this.captured as ProgramDetailsActivity).Content(changed, composer)
        return Unit
      }
      1 -> {
        val composer = p1 as U.o_2
        val viewModel = this.captured as ProgressViewModel
        // Emits content only when the changed bits in p2 masked with 0xb differ from 2 or
        // composer.y() is false; for example p2 = 2 gives a masked value of 2, so then only
        // composer.y() decides. The dialog is also gated on resetProgressDialogShown.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.y()) {
          composer.O()
        } else if (viewModel.resetProgressDialogShown.value as Boolean) {
          // The dismiss and confirm callbacks are method references bound to the same view model,
          // so the dialog's buttons call back into the object that owns the shown flag.
          Xa.a_2.b(
            da.g_2(2131952472, null),
            da.g_2(2131952470, null),
            da.g_2(2131952471, null),
            MethodReference(0, viewModel, ProgressViewModel::class.java, "onResetProgressDismiss", "onResetProgressDismiss()V", 0, 19),
            MethodReference(0, viewModel, ProgressViewModel::class.java, "onResetProgressConfirmed", "onResetProgressConfirmed()V", 0, 20),
            composer,
            584,
          )
        }
        return Unit
      }
      2 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        (this.captured as RegisterActivity).Content(changed, composer)
        return Unit
      }
      3 -> {
        val scope = p1 as d0.b_2
        // The captured function produces the list that is saved; p2 is passed through to it
        // unchanged.
        val list = (this.captured as Function2<Any?, Any?, Any?>).invoke(scope, p2) as List<Any?>
        val size = list.size
        // Every non-null item has to be saveable by the registry.
        for (index in 0 until size) {
          val item = list[index]
          if (item != null) {
            val registry = scope.b
            // When scope.b is null the check is skipped and every item is accepted.
            if (registry != null && !registry.a(item)) {
              throw IllegalArgumentException("item can't be saved")
            }
          }
        }
        // Returns a fresh ArrayList copy, not the list the function returned; for example [x,
        // null] gives a new two-element list, while an empty list gives null instead of an empty
        // copy.
        return if (!list.isEmpty()) ArrayList(list) else null
      }
      4 -> {
        val text = p1 as CharSequence
        val startIndex = (p2 as Number).toInt()
        // Searches text from startIndex for the captured characters; the last argument is false.
        val index = db.f_2.k0(text, this.captured as CharArray, startIndex, false)
        val match: Pair<Int, Int>?
        if (index < 0) {
          match = null
        } else {
          // The match length is always 1 because a single character matched; for example index 5
          // gives the pair (5, 1).
          match = Pair(index, 1)
        }
        return match
      }
      5 -> {
        val changes = p1 as Set<*>
        // Adds the changed set to the pending changes, retrying while another thread replaced them.
        while (true) {
          val observer = this.captured as d6.w0_2
          val pending = observer.d as AtomicReference<Any?>
          val oldState = pending.get()
          // Builds the next pending value: the first change set is stored as is, a stored set is
          // combined with the new one through Ja.m_2.k0, and a stored list gets the new set
          // appended. Any other stored value goes to U.p_2.d with "Unexpected notification".
          val newState: Any? = when (oldState) {
            null -> changes
            is Set<*> -> Ja.m_2.k0(arrayOf<Set<*>>(oldState, changes))
            is List<*> -> Ja.l_2.I0(oldState, com.bumptech.glide.d_2.P(changes))
            else -> U.p_2.d("Unexpected notification")
          }
          // Retries the same compare-and-set only while the reference still holds oldState; once
          // another thread has replaced it, the outer loop recomputes newState from the fresh
          // value, so no concurrent change is lost.
          do {
            if (pending.compareAndSet(oldState, newState)) {
              // Only after a successful swap, and only when d6.w0_2.a(observer) returns true, is
              // an ActionLambda of kind 6 handed to observer.c.
              if (d6.w0_2.a(observer)) {
                val drain = ActionLambda(observer, 6)
                (observer.c as Function1<Any?, Any?>).invoke(drain)
              }
              return Unit
            }
          } while (pending.get() === oldState)
        }
      }
      6 -> {
        // Acts as one step of a fold over modifier elements, with p1 the result built so far and
        // p2 the next element.
        val accumulated = p1 as g0.q_2
        var element: g0.q_2 = p2 as g0.o_2
        // An element of type g0.k_2 is replaced before joining: its factory is invoked with
        // (g0.n_2.a, composer, 0), and the result goes to g0.a_2.b together with the composer.
        if (element is g0.k_2) {
          val factory = element.c
          val composer = this.captured as U.o_2
          element = g0.a_2.b(
            composer,
            (factory as Function3<Any?, Any?, Any?, Any?>).invoke(g0.n_2.a, composer, 0) as g0.q_2,
          )
        }
        return accumulated.i(element)
      }
      7 -> {
        val composer = p1 as U.o_2
        val changed = (p2 as Number).toInt()
        // For example changed = 2 gives the arguments (0, false); the semantics element and the
        // captured state's value are emitted only when composer.L returns true.
        if (composer.L(changed and 1, (changed and 3) != 2)) {
          val properties = g1.c_2.b
          Ja.B_2.q(
            AppendedSemanticsElement(false, properties),
            (this.captured as U.Y_2).value as Function2<Any?, Any?, Any?>,
            composer,
            0,
          )
        } else {
          composer.O()
        }
        return Unit
      }
      8 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(1)
        (this.captured as app.slider.Z_2).a(changed, composer)
        return Unit
      }
      9 -> {
        // Passes the index and value straight to the captured object.
        val index = (p1 as Number).toInt()
        val value = p2 as N0.o_2
        (this.captured as i0.c_2).i(index, value)
        return Unit
      }
      10 -> {
        // Counts context elements; p1 is the running count and p2 the next element.
        val count = (p1 as Number).toInt()
        val element = p2 as Ma.h_2
        val key = element.key
        // Looks up the element with the same key in the collecting context, so each emitting
        // element is compared with its collecting counterpart.
        val collectElement = (this.captured as jb.s_2).b.w(key)
        if (key === fb.z_2.b) {
          // The emitting job has to be the collecting job or a scope coroutine below it.
          val collectJob = collectElement as fb.g0_2?
          var emissionParent = element as fb.g0_2?
          while (true) {
            if (emissionParent == null) {
              emissionParent = null
              break
            }
            // Climbs the parent chain while the current job is a kb.r_2 and is not the collecting
            // job; the walk ends at the collecting job, at a job of another type, or at null.
            if (emissionParent === collectJob || emissionParent !is kb.r_2) {
              break
            }
            emissionParent = emissionParent.parent
          }
          if (emissionParent !== collectJob) {
            throw IllegalStateException(
              ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                emissionParent + ", expected child of " + collectJob +
                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                .toString()
            )
          }
          // For the job key the count grows only when the collecting side has a job; if both sides
          // have none the count stays unchanged.
          return if (collectJob != null) count + 1 else count
        }
        // Any other element must be the very same object as its collecting counterpart; one
        // mismatch returns Int.MIN_VALUE instead of a count, for example count 3 and a different
        // element give Int.MIN_VALUE.
        return if (element !== collectElement) Int.MIN_VALUE else count + 1
      }
      11 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        (this.captured as SettingsActivity).Content(changed, composer)
        return Unit
      }
      12 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        a.a_2.o(this.captured as SectionState, composer, changed)
        return Unit
      }
      13 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        (this.captured as AccountSettingsActivity).Content(changed, composer)
        return Unit
      }
      14 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        (this.captured as FitnessProfileActivity).Content(changed, composer)
        return Unit
      }
      15 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        (this.captured as WorkoutSettingsActivity).Content(changed, composer)
        return Unit
      }
      16 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        i4.c_2.h(this.captured as PanelState, composer, changed)
        return Unit
      }
      17 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(1)
        com.bumptech.glide.c_2.g(this.captured as g0.n_2, composer, changed)
        return Unit
      }
      18 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        (this.captured as SignInActivity).Content(changed, composer)
        return Unit
      }
      19 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        Xa.a_2.g(this.captured as PageState, composer, changed)
        return Unit
      }
      20 -> {
        val composer = p1 as U.o_2
        // Uses the same masked check on p2 as kind 1 before building the list.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.y()) {
          composer.O()
        } else {
          val state = this.captured as ItemListState
          // The number of items comes from state.items.size and each item gets its key from
          // ItemKeys.listItemKey; the content lambda is built from the same state.
          i4.c_2.c(
            state.items.size,
            ItemKeys.listItemKey,
            androidx.compose.foundation.layout.a_2.k(
              androidx.compose.foundation.a_2.b(Y6.b_2.X(g0.n_2.a, L.e_2.a(4)), n0.q_2.d, n0.m_2.a),
              0.0f,
              16f,
              1,
            ),
            c0.d_2.b(-266393347, composer, Y0.c_2(state, 2)),
            composer,
            3120,
          )
        }
        return Unit
      }
      21 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        (this.captured as StartActivity).Content(changed, composer)
        return Unit
      }
      22 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        q7.l0_2.n(this.captured as ViewState, composer, changed)
        return Unit
      }
      23 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        com.bumptech.glide.d_2.e(this.captured as J2.h_2, composer, changed)
        return Unit
      }
      24 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        i4.c_2.e(this.captured as Ea.a_2, composer, changed)
        return Unit
      }
      25 -> {
        val composer = p1 as U.o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.y()) {
          composer.O()
        } else {
          val alignment = g0.c_2.B
          val baseModifier = g0.n_2.a
          val spacing = 16f
          // Base modifier with the spacing value 16 passed to
          // androidx.compose.foundation.layout.a_2.m; it is the modifier for the row node emitted
          // below.
          val rowModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, 0.0f, 0.0f, 0.0f, spacing, 7)
          val measurePolicy = E.m0_2.a(E.i_2.a, alignment, composer, 48)
          // Row node emitted inline: create or reuse the node, then set its policy, locals and modifier.
          val compositeKeyHash = composer.P
          val localMap = composer.m()
          val materializedModifier = g0.a_2.c(composer, rowModifier)
          val nodeFactory = F0.j.b
          composer.X()
          // When composer.O is true a new node is created from nodeFactory; otherwise
          // composer.h0() is called instead.
          if (composer.O) {
            composer.l(nodeFactory)
          } else {
            composer.h0()
          }
          // The policy, locals, key hash and modifier are written before any child is emitted, so
          // the two columns below are placed under this node.
          U.b_2.v(composer, F0.j.g, measurePolicy)
          U.b_2.v(composer, F0.j.f, localMap)
          val setCompositeKeyHash = F0.j.j
          // The key hash is written when composer.O is true or when the stored hash from
          // composer.I() differs, for example on the first composition.
          if (composer.O || composer.I() != compositeKeyHash) {
            app.dispatch3.E_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          U.b_2.v(composer, F0.j.d, materializedModifier)
          val columns = this.captured as ColumnsState
          val startItems = columns.startItems
          if (!(1.0f > 0.0)) {
            F.a_2.a("invalid weight; must be greater than zero")
          }
          // Start and end items each get LayoutWeightElement(1.0f, true), so with equal weights
          // the two columns get equal shares of the row's width.
          Xa.a_2.a(startItems, LayoutWeightElement(1.0f, true), composer, 8)
          if (!(1.0f > 0.0)) {
            F.a_2.a("invalid weight; must be greater than zero")
          }
          val weight = LayoutWeightElement(1.0f, true)
          Xa.a_2.a(columns.endItems, weight, composer, 8)
          // Called after both columns and before the footer, so the footer is emitted outside the
          // row.
          composer.q(true)
          var footerItems: ArrayList<*>? = columns.footerItems
          // An empty footer list is turned into null, so no footer column is emitted when there
          // are no footer items.
          if (footerItems.isEmpty()) {
            footerItems = null
          }
          if (footerItems != null) {
            val footerModifier = androidx.compose.foundation.layout.a_2.m(
              androidx.compose.foundation.layout.d_2.a,
              Y6.b_2.h0(2131165292, composer),
              spacing,
              Y6.b_2.h0(2131165292, composer),
              0.0f,
              8,
            )
            val gap = 8f
            // The same 8 gap is used for both arrangement arguments of E.c_2.c, so footer items
            // are spaced evenly in both directions.
            val arrangement = E.i_2.i(gap, alignment)
            E.c_2.c(
              footerModifier,
              E.i_2.h(gap),
              arrangement,
              null,
              0,
              0,
              c0.d_2.b(-1213758486, composer, ContentLambda(3, footerItems)),
              composer,
              1573296,
              56,
            )
          }
        }
        return Unit
      }
      26 -> {
        val composer = p1 as U.o_2
        // Kinds 8, 17 and 26, like the final branch, pass U.b_2.y(1) instead of U.b_2.y(9).
        val changed = U.b_2.y(1)
        Gb.l_2.k(this.captured as CardState, composer, changed)
        return Unit
      }
      27 -> {
        val composer = p1 as U.o_2
        val changed = U.b_2.y(9)
        (this.captured as WorkoutDetailsActivity).Content(changed, composer)
        return Unit
      }
      else -> {
        // Any kind with no branch of its own, for example 28, lands here and casts the captured
        // value to x.I_2.
        val composer = p1 as U.o_2
        val changed = U.b_2.y(1)
        (this.captured as x.I_2).a(changed, composer)
        return Unit
      }
    }
  }

  /**
   * Builds the list-saving body of kind 3 around the given function.
   */
  constructor(save: Function2<*, *, *>) : super(2) {
    kind = 3
    captured = save
  }

  /**
   * General form; the caller chooses any kind, so the captured value's type must match what that
   * branch casts to.
   */
  constructor(captured: Any?, kind: Int) : super(2) {
    this.kind = kind
    this.captured = captured
  }

  /**
   * Stores the same two fields as the form above; the middle Int is not stored.
   */
  constructor(captured: Any?, ignored: Int, kind: Int) : super(2) {
    this.kind = kind
    this.captured = captured
  }
}
