/*
 * Supplies Koin definition functions: each one receives the resolving Scope and the
 * ParametersHolder and returns the object to register, typed as Any. Factories with no
 * dependencies just call a no-argument constructor, while the rest pull their inputs from the same
 * scope with get, so every type they request must also be defined in the graph. Several lookups
 * chain: UserSession needs the PurchasesSetupListener made here, both user-facing repositories
 * need UserSession, MediaRepository needs MediaCacheProvider, and LocatorBinder needs
 * LocatorHolder. No factory reads its parameters, and the last two return API objects held by
 * AppModules instead of building new ones.
 */
package app.di2

import android.content.Context
import app.auth.CredentialsStore
import app.billing.PurchasesSetupListener
import app.binding.LocatorBinder
import app.cache.SessionCache
import app.event.TokenStore
import app.exercise.ExerciseTracker
import app.locator.LocatorHolder
import app.locator.ServiceLocator
import app.mapping.ExerciseStore
import app.mapping.WorkoutStore
import app.media2.MediaCacheProvider
import app.media2.MediaRepository
import app.network.ArticlesApi
import app.network.BlocksApi
import app.network.BookmarksApi
import app.network.CollectionsApi
import app.network.DashboardApi
import app.network.LikesApi
import app.network.MainApiService
import app.network.MeasurementRepository
import app.network.ProgramsApi
import app.network.RegisterApi
import app.network.ReportsApi
import app.network.ShopifyApi
import app.network.UsersApi
import app.network.WorkoutsApi
import app.prefs.PreferencesStore
import app.storage.WorkoutCache
import app.sync.SyncManager
import com.melsaria.chrisheria.data.repositories.ArticleRepository
import com.melsaria.chrisheria.data.repositories.AuthenticationRepository
import com.melsaria.chrisheria.data.repositories.BlockRepository
import com.melsaria.chrisheria.data.repositories.BookmarkRepository
import com.melsaria.chrisheria.data.repositories.CollectionRepository
import com.melsaria.chrisheria.data.repositories.FitnessRepository
import com.melsaria.chrisheria.data.repositories.LikeRepository
import com.melsaria.chrisheria.data.repositories.ProgramRepository
import com.melsaria.chrisheria.data.repositories.ReportRepository
import com.melsaria.chrisheria.data.repositories.ShopifyRepository
import com.melsaria.chrisheria.data.repositories.UserRepository
import com.melsaria.chrisheria.data.repositories.WorkoutRepository
import com.melsaria.chrisheria.data.repositories.WorkoutSessionRepository
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiWrapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.text.TextFormatter
import ui.text.UserSession

/** Koin definitions that build the app's services and repositories from a scope. */
fun interface DefinitionFactory : Function2<Scope, ParametersHolder, Any> {
    companion object {
        /**
         * Makes no scope lookups, so it can be resolved before any other definition and never
         * fails on a missing dependency.
         */
        val appStateFactory: DefinitionFactory = DefinitionFactory { _, _ -> ExerciseStore() }

        /**
         * Resolves the same three inputs as workoutDetailFactory, in the same order, and passes
         * them straight to the ExerciseTracker constructor.
         */
        val workoutSyncFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            val api = scope.get<MainApiService>()
            val fake = scope.get<HeriaProApiWrapper>()
            val token = scope.get<TokenStore>()
            ExerciseTracker(api, fake, token)
        }

        val optionsFactory: DefinitionFactory = DefinitionFactory { _, _ -> ServiceLocator() }

        val workoutDetailFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            val api = scope.get<MainApiService>()
            val fake = scope.get<HeriaProApiWrapper>()
            val token = scope.get<TokenStore>()
            // Each get runs only when this definition is resolved, so a missing MainApiService,
            // HeriaProApiWrapper or TokenStore shows up as a Koin resolution error at that moment,
            // not at startup.
            SyncManager(api, fake, token)
        }

        val settingsFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            val store = scope.get<WorkoutStore>()
            WorkoutCache()
        }

        val themeFactory: DefinitionFactory = DefinitionFactory { _, _ -> PreferencesStore() }

        val profileCacheFactory: DefinitionFactory = DefinitionFactory { _, _ -> LocatorHolder() }

        val sessionFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            val cache = scope.get<LocatorHolder>()
            LocatorBinder(cache)
        }

        /**
         * scope.androidContext() only works if the Koin application was started with an Android
         * context; the same requirement applies to every factory here that calls it.
         */
        val localStorageFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            val app: Context = scope.androidContext()
            // The listener built here is what contextualFactory later fetches with
            // get<PurchasesSetupListener>(), so that lookup depends on this definition being
            // registered.
            PurchasesSetupListener(app)
        }

        val fileStoreFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            val app: Context = scope.androidContext()
            CredentialsStore(app)
        }

        val planFactory: DefinitionFactory = DefinitionFactory { _, _ -> SessionCache() }

        val notificationFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            val app: Context = scope.androidContext()
            TextFormatter(app)
        }

        /**
         * Combines the Android context with three resolved dependencies; both
         * authenticationRepositoryFactory and userRepositoryFactory request the UserSession built
         * here.
         */
        val contextualFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            val app: Context = scope.androidContext()
            val purchases = scope.get<PurchasesSetupListener>()
            val fake = scope.get<HeriaProApiWrapper>()
            val api = scope.get<MainApiService>()
            UserSession(app, purchases, fake, api)
        }

        val sqlFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            val app: Context = scope.androidContext()
            MediaCacheProvider(app)
        }

        val sqlRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            val app: Context = scope.androidContext()
            val cache = scope.get<MediaCacheProvider>()
            // MediaRepository gets both the context and the MediaCacheProvider from sqlFactory, so
            // sqlFactory must be registered for this lookup to succeed.
            MediaRepository(app, cache)
        }

        /**
         * Most repository factories follow this pattern: resolve one API type from the scope and
         * wrap it, with no other state.
         */
        val shopifyRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            ShopifyRepository(scope.get<ShopifyApi>())
        }

        val likeRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            LikeRepository(scope.get<LikesApi>())
        }

        val reportRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            ReportRepository(scope.get<ReportsApi>())
        }

        val blockRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            BlockRepository(scope.get<BlocksApi>())
        }

        /**
         * Unlike the single-API repositories, this one needs three dependencies, including
         * UserSession, which itself needs the Android context and PurchasesSetupListener.
         */
        val authenticationRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            AuthenticationRepository(
                scope.get<RegisterApi>(),
                scope.get<UsersApi>(),
                scope.get<UserSession>()
            )
        }

        val fitnessRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            FitnessRepository(scope.get<DashboardApi>())
        }

        val programRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            ProgramRepository(scope.get<ProgramsApi>())
        }

        /**
         * Takes a MeasurementRepository rather than one of the network API interfaces, so that
         * type must be defined in the same graph.
         */
        val workoutSessionRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            WorkoutSessionRepository(scope.get<MeasurementRepository>())
        }

        val workoutRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            WorkoutRepository(scope.get<WorkoutsApi>())
        }

        val collectionRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            CollectionRepository(scope.get<CollectionsApi>())
        }

        val bookmarkRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            BookmarkRepository(scope.get<BookmarksApi>())
        }

        /**
         * Shares UsersApi and UserSession with authenticationRepositoryFactory; each request
         * resolves them through the scope again.
         */
        val userRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            UserRepository(scope.get<UsersApi>(), scope.get<UserSession>())
        }

        val articleRepositoryFactory: DefinitionFactory = DefinitionFactory { scope, _ ->
            ArticleRepository(scope.get<ArticlesApi>())
        }

        /**
         * Reads AppModules.articleApi.value each time this definition runs and casts it; if that
         * value is not an ArticlesApi, the cast throws ClassCastException during resolution.
         */
        val articleLazyDefinition: DefinitionFactory = DefinitionFactory { _, _ -> AppModules.articleApi.value as ArticlesApi }
        /**
         * Works the same way for shopifyApi, which shopifyRepositoryFactory then receives through
         * get<ShopifyApi>() if this definition is registered under that type.
         */
        val moduleLazyDefinition: DefinitionFactory = DefinitionFactory { _, _ -> AppModules.shopifyApi.value as ShopifyApi }
    }
}
