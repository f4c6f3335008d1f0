/*
 * Stores each received string in the shared ref, replacing any earlier value.
 */
package app.photoedit

import kotlin.jvm.internal.Ref

internal class ImportNameJob(private val nameRef: Ref.ObjectRef<String?>) : suspend (String) -> Unit {

	override suspend fun invoke(name: String) {
		nameRef.element = name
	}
}
