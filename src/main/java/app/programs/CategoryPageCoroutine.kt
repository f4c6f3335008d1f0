/*
 * Wraps one paged repository request for a category as a zero-argument suspend function, passing
 * the category's apiValue and handing its own continuation to that call.
 */
package app.programs

import com.melsaria.chrisheria.jmrefactor.data.model.filters.CategoryFilterModel

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Loads the first page (three entries) of programs for one category. */
public class CategoryPageCoroutine(
    @JvmField public val viewModel: ContentRepository,
    @JvmField public val category: CategoryFilterModel
) : suspend () -> Any? {
    public override suspend fun invoke(): Any? {
        val repository = viewModel.repository
        val apiValue = category.apiValue
        // If the call finishes without suspending, its value is returned directly; otherwise the
        // caller is resumed through the continuation with the later result.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            android.support.v4.media.session.b_2.t(repository, 1, 3, false, null, apiValue, null, continuation, 44)
        }
    }
}
