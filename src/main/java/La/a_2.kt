/*
 * Orders comparables in natural order when a is 0 and in reverse order for any other value.
 */
package La

class a_2(@JvmField val a: Int) : Comparator<Comparable<Any>> {

    companion object {
        @JvmField
        val b = a_2(0)

        @JvmField
        val c = a_2(1)
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (this.a) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    /**
     * Mode 0 maps to the shared instance c and any other mode maps to b, so reversing never
     * allocates a new comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return when (a) {
            0 -> c
            else -> b
        }
    }
}
