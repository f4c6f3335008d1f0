/*
 * Describes a no-content sheet state as an optional message and optional action button text. Value
 * equality means two states with equal specs compare and hash alike.
 */
package app.profile.results

import ui.text.ResourceSpec
import ui.text.StringResourceSpec
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult

class NoContentState(
    val message: ResourceSpec?,
    val actionButton: ResourceSpec?
) : SheetViewModel() {

    /**
     * Maps an API error to a message: the no-connectivity error gets one string, every other error
     * gets another, and neither gets an action button.
     */
    constructor(apiError: HeriaProApiResult.Error) : this(
        if (apiError is HeriaProApiResult.Error.NoInternetConnectivityError) {
            StringResourceSpec(2131952350, null)
        } else {
            StringResourceSpec(2131952578, null)
        },
        null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoContentState) return false
        if (message != other.message) return false
        if (actionButton != other.actionButton) return false
        return true
    }

    override fun hashCode(): Int {
        val result = (message?.hashCode() ?: 0) * 31
        return result + (actionButton?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "NoContent(message=$message, actionButton=$actionButton)"
    }
}
