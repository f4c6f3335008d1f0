/*
 * Sends events into one shared flow per emitter; emit may suspend and returns the suspended marker
 * when it does, while tryEmit hands the event over without a continuation.
 */
package app.events;

import ib.A_2;
import ib.B_2;

public final class EventEmitter {
    public final A_2 sharedFlow = B_2.a(2, 1);

    public final Object emit(Event event, Oa.c_2 continuation) {
        Object emit = this.sharedFlow.c(event, continuation);
        if (emit == Na.a_2.COROUTINE_SUSPENDED)
            return emit;
        return Ia.B_2.a;
    }

    public final void tryEmit(Event event) {
        this.sharedFlow.q(event);
    }
}
