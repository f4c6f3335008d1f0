/*
 * Sealed state type for a section body, implemented here by EmptyState and ModelsLoaded.
 */
package app.collections

sealed interface SelectionCrossing
