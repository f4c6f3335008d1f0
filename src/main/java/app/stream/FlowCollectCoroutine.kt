/*
 * Forwards each collected event unchanged to the source's emit call.
 */
package app.stream

import app.event.AppEvent

internal class FlowCollectCoroutine(private val source: SectionSource) {

  public suspend fun collect(value: AppEvent) {
    source.emit(value)
  }
}
