/*
 * Keeps the loading, result, job and running state for an explore screen and connects it to a root
 * view model and an ExploreContract. attach must run before anything that touches rootViewModel or
 * contract, since both are lateinit. It subscribes contract.onEvent to the token store's events in
 * the view model's scope. launchBlock runs a suspend block in that scope and publishes the loading
 * flag and result through Compose state. Back presses go first to the contract, then to
 * flushPending, and only then may close the contract.
 */
package app.contract

import imaging.ImageConfig
import imaging.UrlBuilder
import imaging.UrlOptions
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.event.TokenStore
import playback.PlaybackDefaults
import app.profile.results.PlaybackState
import com.cloudinary.android.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import flows.ContractFlow
import auth.CredentialsStore
import viewmodel.BaseViewModel

class ContractController(
    @Suppress("UNUSED_PARAMETER") credentials: CredentialsStore,
    private val source: TokenStore,
) : ExploreDelegate {
    /**
     * Set only by attach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var rootViewModel: BaseViewModel
    private lateinit var contract: ExploreContract
    private var running = false
    private var job: Job? = null
    /**
     * Compose state, so composables reading the result or loading flag recompose when they change.
     */
    private val resultState = mutableStateOf<PlaybackState?>(null)
    private val loadingState = mutableStateOf(false)

    /**
     * False when no job has been set.
     */
    override fun isJobActive(): Boolean = job?.isActive == true

    override fun getRootViewModel(): BaseViewModel = rootViewModel

    override fun isLoading(): Boolean = loadingState.value

    override fun getJob(): Job? = job

    override fun getResult(): PlaybackState? = resultState.value

    override fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    override fun setRunning(running: Boolean) {
        this.running = running
    }

    override fun setJob(job: Job?) {
        this.job = job
    }

    override fun setResult(result: PlaybackState?) {
        resultState.value = result
    }

    /**
     * The width goes in as the "width" option, and the raw URL passes through
     * CredentialsStore.sanitize before the URL is generated.
     */
    override fun buildImageUrl(width: Int, rawImageUrl: String): String {
        val config = i_2.c().b as ImageConfig
        val builder = UrlBuilder(config)
        val params = UrlOptions()
        params.params["width"] = width
        builder.options = params
        return builder.generate(CredentialsStore.sanitize(rawImageUrl))
    }

    /**
     * True only raises the loading flag. False resets the result to PlaybackDefaults and leaves
     * the loading flag as it is.
     */
    override fun setLoadingOrReset(loading: Boolean) {
        if (loading) {
            setLoading(true)
        } else {
            setResult(PlaybackDefaults)
        }
    }

    /**
     * For launchBlock(true, b), the flow is: loading becomes true, b's result is stored, then
     * loading becomes false. The new job replaces the stored reference.
     */
    override fun launchBlock(loading: Boolean, block: suspend CoroutineScope.() -> PlaybackState) {
        val delegate = this
        val scope = getRootViewModel().viewModelScope
        job = scope.launch {
            delegate.setLoadingOrReset(loading)
            val result = block()
            delegate.setResult(result)
            delegate.setLoading(false)
        }
    }

    /**
     * A back press that flushes a pending running state stops there. Otherwise the contract closes
     * only if it can go back and no job is active, so a load in progress keeps it open.
     */
    override fun handleBackPress() {
        contract.onBackPress()

        if (flushPending()) return

        if (contract.canGoBack() && !isJobActive()) {
            contract.close(false)
        }
    }

    /**
     * Consumes the running flag: the first call after setRunning(true) returns true, and later
     * calls return false until it is set again.
     */
    override fun flushPending(): Boolean {
        if (running) {
            contract.resetState()
            running = false
            return true
        }
        return false
    }

    override fun attach(rootViewModel: BaseViewModel, contract: ExploreContract) {
        this.rootViewModel = rootViewModel
        this.contract = contract
        val events = source.events
        val flow = ContractFlow(events) { contract.onEvent(it) }
        // Collection is tied to viewModelScope and stops when that scope is cancelled. Each attach
        // call starts another collection.
        flow.launchIn(rootViewModel.viewModelScope)
    }
}
