/*
 * Immutable top bar data: a name, an optional location and an optional raw image URL.
 */
package app.workout

data class MyProfileTopBarModel(val rawImageUrl: String?, val name: String, val location: String?)
