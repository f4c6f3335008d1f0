/*
 * Zero-argument function objects that each return c1.f_2(12). Both shared instances use arity 0
 * and differ only in kind, which gives the same result.
 */
package app.workout4

import kotlin.jvm.internal.Lambda

class FactoryLambda(arity: Int, val kind: Int) : Lambda<Any>(arity), () -> Any {
  override fun invoke(): Any =
    when (kind) {
      0 -> c1.f_2(12)
      else -> c1.f_2(12)
    }

  companion object {
    @JvmField
    val first = FactoryLambda(0, 0)

    @JvmField
    val second = FactoryLambda(0, 1)
  }
}
