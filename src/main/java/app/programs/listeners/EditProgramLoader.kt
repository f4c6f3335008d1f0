/*
 * Coroutine that sends a ProgramOperationCompleted event for the program's id into the events of
 * the host's TokenStore, then posts that id to programIdLiveData. label 0 sends the event through
 * events.c, which may suspend. label 1 means the coroutine resumed after that send. create builds
 * a fresh loader for each run, so label starts at 0.
 */
package app.programs.listeners

import app.event.ProgramOperationCompleted
import app.event.TokenStore
import app.programs.events.ProgramOperation
import com.melsaria.chrisheria.data.models.Program

class EditProgramLoader(
    @JvmField val host: EditProgramHost,
    @JvmField val program: Program,
    completion: Ma.d_2?
) : Oa.i_2(2, completion), Va.e_2 {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Ma.d_2): Ma.d_2 {
        return EditProgramLoader(host, program, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as fb.C_2, completion as Ma.d_2) as EditProgramLoader).invokeSuspend(Ia.B_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Na.a_2.COROUTINE_SUSPENDED
        val state = label
        val program = this.program
        val host = this.host
        if (state != 0) {
            if (state != 1) {
                // Any label other than 0 or 1 means the coroutine was resumed without being
                // started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            x0.c_2.T(result)
        } else {
            x0.c_2.T(result)
            // This throws if tokenStore.value is not a TokenStore.
            val events = (host.tokenStore.value as TokenStore).events
            val event = ProgramOperationCompleted(ProgramOperation(program.id))
            // The label is set before the send, so a resume goes straight to posting the id.
            label = 1
            if (events.c(event, this) === suspended) {
                return suspended
            }
        }
        // Publish the id so the screen can open the program
        host.programIdLiveData.k(program.id)
        return Ia.B_2.a
    }
}
