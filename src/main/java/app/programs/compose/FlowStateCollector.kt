package app.programs.compose

// Stores the awaited value in the target state.
suspend fun FlowStateCollector(target: U.Y_2, flow: Q.U_2) {
    // Assignment happens only after await returns, so an exception leaves target unchanged.
    target.value = ValueAwaiter.await(flow)
}
