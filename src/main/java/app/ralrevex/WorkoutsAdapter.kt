/*
 * Recycler adapter for a workout list that allows a single selection: each row shows a workout's
 * name, level and time, and tapping the row or its image selects it. selectedPosition holds the
 * one selected position, or -1 when none is selected. The select closure updates it, passes the
 * chosen workout to listener and rebinds both the old and new rows so their images change.
 * onCreateViewHolder gathers the child views into the holder's binding, and onBindViewHolder reads
 * them back from the same fields.
 */
package app.ralrevex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click.setClick
import app.util.IntFormatter
import com.bumptech.glide.d_2
import com.cloudinary.android.i_2
import com.melsaria.chrisheria.data.models.Workout
import com.melsaria.chrisheria.data.models.WorkoutOrRest
import m2.e0_2
import ui.collection.BaseItemAdapter
import ui.workoutlist.WorkoutViewHolder

class WorkoutsAdapter(val listener: (Workout) -> Unit) : BaseItemAdapter<Workout>(ArrayList()) {

    /**
     * -1 means nothing is selected; the sheet reads this value when confirm is pressed.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: e0_2, position: Int) {
        holder as WorkoutViewHolder
        val workout = items[position]
        holder.apply {
            (binding.b as ConstraintLayout).setClick {
                onItemClick(workout)
            }
            (binding.f as ImageView).apply {
                setImageResource(0)
                setClick {
                    onSelect()
                }
                // filter belongs to the holder, so whether the select image is visible depends on
                // that holder's rule for this workout.
                visibility = if (filter.invoke(workout)) View.VISIBLE else View.GONE
            }
            (binding.e as TextView).text = workout.name
            val level = binding.d as TextView
            // The level is shown as its enum name in lowercase.
            level.text = workout.level.name.lowercase()
            val time = binding.x as TextView
            time.text = IntFormatter.format(arrayOf<Any?>(workout.time), 2131952248)
            // The flag for level and time is true for non-REST workouts, and the spacer's flag is
            // true only for REST, so the two are always opposite.
            d_2.d0(level, workout.workoutType != WorkoutOrRest.REST)
            d_2.d0(time, workout.workoutType != WorkoutOrRest.REST)
            d_2.d0(binding.a as Space, workout.workoutType == WorkoutOrRest.REST)
            (binding.f as ImageView).setImageResource(
                if (holder.c() == selectedPosition) 2131231417
                else 2131231415)
            // Example: with row 2 selected and the tapped row at 5, positions becomes [2, 5],
            // selectedPosition becomes 5, listener gets items[5], and rows 2 and 5 are rebound.
            // With nothing selected, positions is [-1, 5] and the -1 is skipped.
            val select: () -> Unit = {
                val previousSelected = selectedPosition
                val positions = mutableListOf(previousSelected)
                if (previousSelected != -1) {
                    selectedPosition = -1
                }
                val currentPosition = holder.c()
                positions += currentPosition
                selectedPosition = currentPosition
                listener.invoke(items[currentPosition])
                positions.forEach { if (it != -1) notifyItemChanged(it) }
            }
            // The row tap and the image tap both run the same closure, and both handlers are
            // reassigned on every bind.
            onItemClick = { select() }
            onSelect = select
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): e0_2 {
        // Inflated with the parent so layout params apply, but not attached to it, since the
        // RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558581, parent, false)
        val layout = view as ConstraintLayout
        // Id reported when a required child view is missing
        var missingId = 2131362587
        // missingId moves ahead before each lookup, so the exception names the first child that
        // was not found.
        val divider = i4.c_2.z(view, 2131362587)
        if (divider != null) {
            missingId = 2131362597
            val level = i4.c_2.z(view, 2131362597) as TextView?
            if (level != null) {
                missingId = 2131362600
                val name = i4.c_2.z(view, 2131362600) as TextView?
                if (name != null) {
                    missingId = 2131362602
                    val image = i4.c_2.z(view, 2131362602) as ImageView?
                    if (image != null) {
                        missingId = 2131362611
                        val space = i4.c_2.z(view, 2131362611) as Space?
                        if (space != null) {
                            missingId = 2131362612
                            val time = i4.c_2.z(view, 2131362612) as TextView?
                            if (time != null) {
                                // onBindViewHolder casts these same fields back to the view types
                                // stored here, so the mapping of fields to views must match in
                                // both methods.
                                val binding = i_2()
                                binding.b = layout
                                binding.c = divider
                                binding.d = level
                                binding.e = name
                                binding.f = image
                                binding.a = space
                                binding.x = time
                                return WorkoutViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
