/*
 * Drives the workout session list screen. It forwards most screen plumbing to the explore delegate
 * and keeps the top bar user, sheet, loading and pagination state. It reacts to app events by
 * marking the data stale or editing the cache. Showing the screen first fills the top bar from the
 * cached user, then either fetches the user, whose completion resets the paginator when the data
 * is stale, or resets the paginator directly. Page loads cancel the delegate's current job and
 * launch SessionLoadLambda, which saves its results into the data source that cachedItems reads.
 */
package app.workout

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import ui.text.StringResourceSpec
import ui.text.UserSession
import app.compose2.DispatcherBinding
import app.content.ContentAdded
import app.content.ContentDeleted
import app.content.ContentUpdated
import app.contract.ExploreContract
import app.contract.ExploreDelegate
import app.event.AppEvent
import app.events.ContentChangedEvent
import app.events.WorkoutCompletedEvent
import app.event.WorkoutSessionOperationCompleted
import app.nav.NavigationHandler
import app.network.MainApiService
import app.paging.Paginator
import app.root.RootViewModel
import app.state.ScreenState
import app.user.UserMapper
import com.melsaria.chrisheria.R
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiWrapper
import fb.M_2
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class WorkoutSessionViewModel(val exploreDelegate: ExploreDelegate, val dataSource: DispatcherBinding, val apiWrapper: HeriaProApiWrapper, val apiService: MainApiService, val userSession: UserSession, val userMapper: UserMapper) : ExploreDelegate by exploreDelegate, ExploreContract, NavigationHandler {

    val isLoading = mutableStateOf(false)
    /**
     * Starts true so the first onShown fetches the user. It is cleared after a successful fetch
     * and set again when a session operation completes.
     */
    var shouldReloadUser = true
    val currentUser = mutableStateOf<MyProfileTopBarModel?>(null)
    val selectedItem = mutableStateOf<Any?>(null)
    val isSheetVisible = mutableStateOf(false)
    val emptyMessage = StringResourceSpec(R.string.workout_session_empty_state, null)
    val errorMessage = StringResourceSpec(R.string.empty_state_generic_error_subtitle, null)
    val paginator = Paginator()
    /**
     * Derived from isLoading through variant 2, so it reads true only while loading is not marked
     * as running.
     */
    val idleState = derivedStateOf(SessionActionLambda(this, 2))

    override fun isReady(): Boolean {
        return exploreDelegate.isReady()
    }

    override fun isRefreshing(): Boolean {
        return exploreDelegate.isRefreshing()
    }

    override fun setSelecting(value: Boolean) {
        exploreDelegate.setSelecting(value)
    }

    override fun onStop() {
        exploreDelegate.onStop()
    }

    override fun rootViewModel(): RootViewModel {
        return exploreDelegate.rootViewModel()
    }

    override fun setRefreshRequested(requested: Boolean) {
        exploreDelegate.setRefreshRequested(requested)
    }

    override fun setState(state: ScreenState) {
        exploreDelegate.setState(state)
    }

    override fun launchRequest(showLoading: Boolean, block: suspend CoroutineScope.() -> ScreenState) {
        exploreDelegate.launchRequest(showLoading, block)
    }

    override fun onDispose() {
    }

    override fun clearCache() {
        dataSource.sessionCache.clear()
    }

    override fun currentState(): ScreenState {
        return exploreDelegate.currentState()
    }

    override fun imageUrl(contentId: Int, rawImageUrl: String): String {
        return exploreDelegate.imageUrl(contentId, rawImageUrl)
    }

    override fun cachedItems(): List<Any>? {
        // Copies the cache values and turns an empty cache into null, so callers can treat null
        // and empty the same way.
        val li = ArrayList<Any>(dataSource.sessionCache.values)
        return if (!li.isEmpty()) li else null
    }

    override fun isIdle(): Boolean {
        return idleState.value as Boolean
    }

    override suspend fun onEvent(appEvent: AppEvent) {
        // Additions, updates and completed workouts mark the data stale and request a refresh.
        // Deletions only drop that id from the cache.
        val onInvalidated: (Boolean) -> Unit = { setRefreshRequested(it) }
        if (appEvent is ContentChangedEvent) {
            val change = appEvent.change
            if (change is ContentAdded || change is ContentUpdated) {
                dataSource.isStale = true
                onInvalidated(true)
            } else if (change is ContentDeleted) {
                withContext(M_2.a) {
                    dataSource.sessionCache.remove(change.id)
                }
            }
        } else if (appEvent is WorkoutCompletedEvent) {
            dataSource.isStale = true
            onInvalidated(true)
        }
        // Checked apart from the chain above, so this event also flags the user for reloading and
        // requests a refresh.
        if (appEvent is WorkoutSessionOperationCompleted) {
            shouldReloadUser = true
            setRefreshRequested(true)
        }
    }

    override fun onShown(isFromCache: Boolean) {
        // Seeds the top bar from the cached user only when nothing is shown yet; the fetch below
        // may replace it.
        if (currentUser.value == null) {
            val model = UserSession.cachedUser()

            if (model != null) {
                currentUser.value = userMapper.toTopBarModel(model)
            }

        }
        if (shouldReloadUser) {
            userSession.fetchCurrentUser(onSuccess = UserProfileLambda(this), onComplete = SessionActionLambda(this, 1))
            // Returning here leaves the stale check to SessionActionLambda variant 1, which runs
            // it when the fetch completes.
            return
        }
        if (dataSource.isStale) {
            paginator.reset()
        }
    }

    override fun refresh() {
        // Because the cache is cleared and marked stale before onShown, the paginator is reset
        // either directly or after the user fetch completes.
        clearCache()
        dataSource.isStale = true
        onShown(isFromCache = false)
    }

    override fun setEditing(value: Boolean) {
        exploreDelegate.setEditing(value)
    }

    override fun attach(rootViewModel: RootViewModel, contract: ExploreContract) {
        exploreDelegate.attach(rootViewModel, contract)
    }

    override fun currentJob(): Job? {
        return exploreDelegate.currentJob()
    }

    override fun hasError(): Boolean {
        return exploreDelegate.hasError()
    }

    override fun setCurrentJob(job: Job?) {
        exploreDelegate.setCurrentJob(job)
    }

    override fun retry() {
        refresh()
    }

    override fun loadPage(page: Int) {
        // Any running job is cancelled first, so an older page load does not keep running beside
        // the new one.
        val dataState: Job? = exploreDelegate.currentJob()
        if (dataState != null) {
            dataState.cancel(null)
        }
        val li: List<Any>? = cachedItems()
        // True when the cache already holds items, and passed to launchRequest as its showLoading
        // argument.
        val isInitialLoadInternal = !(li == null || li!!.isEmpty())
        launchRequest(isInitialLoadInternal, SessionLoadLambda(this, page))
    }
}
