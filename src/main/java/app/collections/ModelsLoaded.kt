/*
 * Section state holding loaded program items; toString labels it Data.
 */
package app.collections

data class ModelsLoaded(val models: List<ProgramSectionItem>) : SelectionCrossing {
    override fun toString(): String = "Data(models=$models)"
}
