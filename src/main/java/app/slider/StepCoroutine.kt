package app.slider

// The body of the StepCoroutine state machine is inlined into DragCallback, where it is created.
