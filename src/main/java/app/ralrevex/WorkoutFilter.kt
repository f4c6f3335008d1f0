/*
 * Default workout lambdas: ACCEPT_ALL returns true for every workout, and IGNORE does nothing;
 * IGNORE is the sheet's default dismissAction.
 */
package app.ralrevex

import com.melsaria.chrisheria.data.models.Workout

val ACCEPT_ALL: (Workout) -> Boolean = { true }
val IGNORE: (Workout) -> Unit = { }
