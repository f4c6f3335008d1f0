package ui.exercise

import app.textfield.ExerciseModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.ExerciseApiModel

/**
 * Holds a removed exercise so it can be put back at its former position.
 */
public data class PendingRemoval(
    val apiModel: ExerciseApiModel,
    val itemModel: ExerciseModel,
    val itemIndex: Int
)
