package app.filter.ui

import kotlin.jvm.internal.Lambda

/**
 * Minimal singleton-style Function0 wrappers for the repetitive
 * zero-arg lambdas that only return a stable result.
 */
class ConstantResult(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), Function0<Any?> {
    /**
     * Kinds 1 and 2 both yield true, and any kind above 2 yields null.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        1 -> true
        2 -> true
        else -> null
    }

    /**
     * Shared instances, so a constant callback needs no new object each time.
     */
    companion object {
        @JvmField
        val UNIT_RESULT = ConstantResult(0, 0)

        @JvmField
        val TRUE_RESULT = ConstantResult(0, 1)

        @JvmField
        val TRUE_RESULT_ALT = ConstantResult(0, 2)

        @JvmField
        val NULL_RESULT = ConstantResult(0, 3)
    }
}
