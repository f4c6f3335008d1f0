/*
 * Hosts the editor for one round exercise: it puts the exercise's own repeat values in the first
 * row of the sets list, appends the extra sets, lists the repeat types and plays the exercise
 * video. Click handlers are EditSetsCoroutine instances chosen by kind: 0 saves, 1 handles the
 * overlay and 2 adds a set. Save reads the rows back in the same order, so the first row must stay
 * the exercise's own values. The fragment keeps a single player, which rebindPlayer replaces and
 * onDestroyView releases.
 */
package app.exercise.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.compose.SwitchLambda2
import app.media2.MediaRepository
import app.ui.binding.EditRoundExerciseBinding
import app.ui.extensions.onClick
import app.ui.fragment.BindingFragment
import com.google.android.exoplayer2.ExoPlayer
import com.melsaria.chrisheria.data.models.ExerciseSet
import com.melsaria.chrisheria.data.models.RoundExercise
import ui.collection.CollectionOptionsAdapter

class EditRoundExerciseFragment : BindingFragment<EditRoundExerciseBinding>() {

    /**
     * The adapter gets ShowRepeatTypesAction kind 0, which hides the keyboard and passes true to
     * d_2.e0 for the repeat-type overlay and list.
     */
    val setsAdapter = ExerciseSetsAdapter(ShowRepeatTypesAction(this, 0))
    lateinit var roundExercise: RoundExercise
    /**
     * The save action calls this with the edited exercise; the no-op default lets saving work
     * before a caller assigns it.
     */
    var onExerciseUpdated: (RoundExercise) -> Unit = EmptyRoundExerciseCallback
    var player: ExoPlayer? = null
    /**
     * Resolves the MediaRepository on first use through ShowRepeatTypesAction kind 1; SYNCHRONIZED
     * lets only one thread run that resolution.
     */
    val exoUtilsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ShowRepeatTypesAction(this, 1).invoke() as MediaRepository
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument is fatal: the fragment throws rather than show an empty editor.
        val extraRoundExercise = arguments?.getParcelable<RoundExercise>("roundExercise")
            ?: throw RuntimeException("Missing round exercise")
        roundExercise = extraRoundExercise

        onClick(
            binding.fragmentEditRoundExerciseSave,
            EditSetsCoroutine(this, 0)
        )
        onClick(
            binding.fragmentEditRoundExerciseRepeatTypeTopOverlay,
            EditSetsCoroutine(this, 1)
        )

        onClick(binding.fragmentEditRoundExerciseAddSet, EditSetsCoroutine(this, 2))
        // Row 0 is built from the round exercise's own fields, and save copies the first row back
        // into those fields.
        setsAdapter.getItems().add(
            ExerciseSet(
                repeatType = extraRoundExercise.repeatType,
                repeat = extraRoundExercise.repeat,
                restTime = extraRoundExercise.restTime

            )
        )
        // With an empty adapter, itemCount is 1 after the add, so row 0 is reported as inserted.
        setsAdapter.notifyItemInserted(setsAdapter.itemCount - 1)
        setsAdapter.addItems(extraRoundExercise.exerciseSets)
        binding.fragmentEditRoundExerciseSetsRecyclerView.run {
            adapter = setsAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.fragmentEditRoundExerciseTitle.text = extraRoundExercise.exercise.name

        binding.fragmentEditRoundExerciseRepeatTypeRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = CollectionOptionsAdapter(
                extraRoundExercise.repeatType,
                SwitchLambda2(14, this@EditRoundExerciseFragment, this)
            )
        }

        // Runs here and again in onResume, and each call releases any earlier player first.
        rebindPlayer()
    }

    override fun onResume() {
        super.onResume()
        rebindPlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
    }

    override fun createBinding(inflater: LayoutInflater): EditRoundExerciseBinding =
        EditRoundExerciseBinding.inflate(LayoutInflater.from(requireContext()))

    fun rebindPlayer() {
        player?.release()
        player = null
        val p = exoUtilsLazy.value.createPlayer()
        exoUtilsLazy.value.playUrl(
            binding.fragmentEditRoundExerciseVideo,
            p,
            roundExercise.exercise.vimeoUrl,
            roundExercise.exercise.mediaId
        )
        player = p
    }
}
