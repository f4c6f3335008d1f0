/*
 * Manages the lifecycle of a section and its nested sections. `attach` must run first: it attaches
 * every child, starts collecting the event stream in the root view model's scope and only then
 * sets `ready`. `start` and `stop` forward only to ready children and do nothing when called twice
 * in a row. `destroy` forwards to every child.
 */
package app.ui.section

import androidx.lifecycle.viewModelScope

import dependencies.SectionDependencies

import operators.ActionStream

import root.RootViewModel

import app.stream.FlowCollectCoroutine
import section.SectionLifecycle

import streams.StreamLaunching

class SectionLifecycleHolder(
    val dependencies: SectionDependencies
) : SectionLifecycle {

    var started: Boolean = false
    lateinit var _rootViewModel: RootViewModel
    val rootViewModel: RootViewModel get() = _rootViewModel
    lateinit var contract: BaseSectionContract

    var _ready: Boolean = false
    override val ready: Boolean get() = _ready


    /**
     * Children are attached before this section's stream is launched, and `_ready` is set last.
     */
    override fun attach(rootViewModel: RootViewModel, contract: BaseSectionContract) {
        this._rootViewModel = rootViewModel
        this.contract = contract
        contract.sections().toMutableList().forEach {
            // Each child is passed to `attach` as its own contract, so nested sections attach
            // themselves in turn.
            it.attach(rootViewModel, it as BaseSectionContract)
        }
        val vDispatchers = dependencies.events
        val collectCoroutine = FlowCollectCoroutine(contract, null)
        // Collection runs in `viewModelScope`, so it is cancelled when the root view model is
        // cleared.
        StreamLaunching.launchIn(
            ActionStream(
                vDispatchers,
                collectCoroutine
            ),
            rootViewModel.viewModelScope
        )
        _ready = true
    }

    override fun start() {
        // The `started` flag makes repeated `start` calls do nothing until `stop` runs.
        if (!started) {
            started = true
            // Children that have not finished `attach` are skipped.
            contract.sections().toMutableList().filter { it.ready }.forEach { it.start() }
        }
    }

    override fun stop() {
        if (started) {
            started = false
            contract.sections().toMutableList().filter { it.ready }.forEach { it.stop() }
        }
    }

    override fun destroy() {
        // Every child is destroyed whether or not it is ready or started, and `started` is left as
        // it was.
        contract.sections().toMutableList().forEach { it.destroy() }
        // Only verifies that the contract was initialized.
        contract
    }
}
