/*
 * Wraps a JSONObject of player options; toString yields its JSON text, and DEFAULT is built from
 * the value of MultiTypeValue(29).
 */
package app.player.options

import app.core.MultiTypeValue
import org.json.JSONObject

/**
 * Player options held as a [JSONObject].
 */
class PlayerOptions(val json: JSONObject) {

    override fun toString(): String = json.toString()

    companion object {

        val DEFAULT = PlayerOptions(MultiTypeValue(29).value as JSONObject)
    }
}
