/*
 * Dialog fragment that shows exercise pages in a ViewPager, with a TabLayout kept in step and a
 * confirm button. inflateBinding builds the view binding by hand from fragment_pager.
 * onViewCreated then creates the pager adapter, links pager and tabs in both directions and
 * attaches the confirm click job. The binding is read with !!, so it must be non-null by the time
 * onViewCreated runs.
 */
package app.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.exercise.pager.ExercisePagerAdapter
import app.extensions.setOnClick
import app.references.BoundReference
import app.shared.ComposeUtils
import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.ExercisePagerBinding
import com.google.android.material.tabs.TabLayout
import com.melsaria.chrisheria.R

class ExercisePagerFragment : BaseBindingDialogFragment<ExercisePagerBinding>() {

    lateinit var pagerAdapter: ExercisePagerAdapter
    /**
     * The default listener casts its argument to List and ignores it, so passing anything that is
     * not a List throws.
     */
    var countListener: (Any?) -> Unit = SelectionListeners.exercisesListener

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_pager, null, false)

        // i tracks the ID being looked up, so when a lookup returns null the exception names the
        // first missing view. All four views must be present before the binding is built.
        var i = R.id.event_time
        val timeText = ComposeUtils.findChildViewById(view, R.id.event_time) as TextView?
        if (timeText != null) {
            i = R.id.disappear_tab
            val tabs = ComposeUtils.findChildViewById(view, R.id.disappear_tab) as TabLayout?
            if (tabs != null) {
                i = R.id.guideline
                val guideline = ComposeUtils.findChildViewById(view, R.id.guideline) as TextView?
                if (guideline != null) {
                    i = R.id.league_dropdown
                    val pager = ComposeUtils.findChildViewById(view, R.id.league_dropdown) as ViewPager?
                    if (pager != null) {
                        return ExercisePagerBinding(
                            view as ConstraintLayout,
                            timeText,
                            tabs,
                            pager
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentManager = childFragmentManager
        // The adapter receives a bound reference that names this fragment's
        // selectedExerciseCountChange method, which takes a single Int.
        pagerAdapter = ExercisePagerAdapter(
            fragmentManager,
            BoundReference(
                1,
                this,
                ExercisePagerFragment::class.java,
                "selectedExerciseCountChange",
                "selectedExerciseCountChange(I)V",
                0,
                10
            )
        )

        val pager = binding!!.viewPager
        pager.adapter = pagerAdapter

        // Page changes move the tab indicator, and the listener added below makes tab taps switch
        // pages. Both are needed for tabs and pages to stay in step.
        val tabLayoutListener = TabLayout.TabLayoutOnPageChangeListener(binding!!.tabLayout)
        pager.addOnPageChangeListener(tabLayoutListener)

        val tabLayout = binding!!.tabLayout
        val selectionListener = TabLayout.ViewPagerOnTabSelectedListener(binding!!.viewPager)
        tabLayout.addOnTabSelectedListener(selectionListener)

        val confirmButton = binding!!.confirmButton
        confirmButton.setOnClick(ExercisePagerClickJob(this, 0))
    }
}
