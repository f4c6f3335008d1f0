/*
 * RecyclerView adapter for picking exercises from a list that starts empty. Selection lives in the
 * adapter's own insertion-ordered set rather than in the views. Each bind rebuilds the check icon
 * from that set, so recycled rows never show a previous row's state. Taps go to ExerciseActionJob
 * type 0, which toggles the set and reports the new count through onCountChanged.
 */
package app.exercise

import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setOnClick
import app.shared.ComposeUtils
import app.viewrefs.PagerRef
import com.melsaria.chrisheria.R
import com.melsaria.chrisheria.data.models.Exercise
import ui.collection.BaseItemAdapter

class ExerciseSelectionAdapter : BaseItemAdapter<Exercise>(ArrayList()) {
    /**
     * ExerciseActionJob changes this set directly on each tap, so it is shared state between the
     * adapter and its click jobs.
     */
    val selectedExercises = LinkedHashSet<Exercise>()
    var onCountChanged: (Int) -> Unit = SelectionListeners.countListener
        set(value) {
            field = value
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val selectionHolder = holder as ExerciseViewHolder
        val exercise = items[position]

        val binding = selectionHolder.binding

        // Load image
        b_2.z(
            binding.second as ImageView,
            exercise.imageUrl,
            8
        )

        // Set name
        (binding.third as TextView).setText(exercise.name)

        // Update selection state
        val isSelected = selectedExercises.contains(exercise)
        val iconRes = if (isSelected) R.drawable.ic_checkbox_outline else R.drawable.ic_thin_circle
        (binding.first as ImageView).setImageResource(iconRes)

        // Set click listener
        val root = selectionHolder.itemView
        // A new job is attached on each bind, so the listener captures this row's current exercise
        // rather than the one the recycled view held before.
        root.setOnClick(ExerciseActionJob(0, this, exercise, selectionHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_exercise_selection, parent, false)

        // i ends as the ID of the first child that could not be found, and that ID is named in the
        // thrown exception.
        var i = R.id.image_check
        val checkImage = ComposeUtils.findChildViewById(view, R.id.image_check) as ImageView?
        if (checkImage != null) {
            i = R.id.image_exercise
            val exerciseId = ComposeUtils.findChildViewById(view, R.id.image_exercise) as ImageView?
            if (exerciseId != null) {
                i = R.id.text_name
                val textName = ComposeUtils.findChildViewById(view, R.id.text_name) as TextView?
                if (textName != null) {
                    // The binding holds the check icon as first, the exercise image as second and
                    // the name as third. onBindViewHolder and ExerciseActionJob read them in that
                    // order.
                    val binding = PagerRef(view as ConstraintLayout, checkImage, exerciseId, textName)

                    return ExerciseViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
