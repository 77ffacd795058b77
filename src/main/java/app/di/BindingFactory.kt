/*
 * Builds objects of the application's dependency graph on request. Each instance is bound to one
 * binding id and one kind, and get() sends the request to either the singleton table or the
 * view-model table. Dependencies are never constructed inline. dep() looks up the component's
 * provider for a binding id and calls get() on it, so reuse and scoping are left to the
 * component's providers. Construction order therefore follows the call chain: building binding 1
 * pulls binding 2, the ApiClient, which pulls the HTTP client, cookie jar, Json, analytics and the
 * auth event holder in turn.
 */
package app.di

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import api.ApiClient
import api.PersistentCookieJar
import app.support.LegacyDatabaseMigration
import app.auth.AuthViewModel
import app.calendar.ui.EventEditViewModel
import app.auth.LoginViewModel
import app.auth.PinEntryViewModel
import app.logging.AppLogger
import app.listdetail.ListDetailViewModel
import app.notes.NotesViewModel
import app.remote.ApiRepository
import app.remote.AssetRepository
import app.remote.BudgetRepository
import app.remote.ConnectionChecker
import app.remote.EventsApi
import app.remote.FamilyRepository
import app.remote.FeedbackRepository
import app.remote.GoalRemoteRepository
import app.remote.InvestmentRepository
import app.remote.MediaSync
import app.remote.MealRepository
import app.remote.NotesRepository
import app.remote.RewardsRepository
import app.remote.SearchRepository
import app.remote.SecurityApi
import app.remote.ShareApi
import app.remote.ShoppingListRepository
import app.remote.SubscriptionApi
import app.remote.TaskRepository
import app.result.Analytics
import app.result.DeeplinkParser
import app.result.PaymentLinkOpener
import app.search.SearchHistoryStore
import app.session.AuthApi
import app.session.AuthEventChannelHolder
import app.session.LastUserStore
import app.session.PinGate
import app.session.SessionCrypto
import app.session.SessionManager
import app.session.SessionVault
import app.support.AppCacheDirs
import app.support.CurrentFamilyName
import app.support.KeyRefresher
import app.sync.ContextHolder
import app.sync.ForegroundPoller
import app.sync.NotificationPoster
import app.sync.SyncBootstrapper
import app.sync2.DbKeyManager
import app.sync2.PendingMutationSync
import app.theme.PreferencesStore
import app.ui.assets.AssetEditViewModel
import app.ui.budget.BudgetViewModel
import app.ui.tasks.TasksViewModel
import investments.InvestmentsViewModel
import app.update.AppUpdateManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlinx.serialization.json.Json
import menu.MealPlanViewModel
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import rewards.RewardsViewModel
import ru.drabetra.klubochek.BuildConfig
import ru.drabetra.klubochek.data.local.AppDatabase
import ui.goals.GoalsViewModel
import ui.settings.SettingsViewModel
import ui.settings.SettingsViewModel2

/**
 * The component's switching provider (what Dagger would generate): kind 0 builds the singleton
 * with binding [id] (ids 0–52, taking its dependencies through the component's scoped providers),
 * kind 1 the view model with that id (its key in [ViewModelComponentImpl] is entry id + 1).
 */
class BindingFactory(
    @JvmField val component: SingletonComponentImpl,
    private val id: Int,
    private val kind: Int,
) : Provider<Any> {
    /**
     * Resolved again on every access from the component's application context module; nothing is
     * cached in this class.
     */
    private val context get() = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)

    /** The instance of singleton binding [binding], through the component's provider for it. */
    private fun dep(binding: Int): Any = when (binding) {
        // Binding ids do not match provider field numbers; for example, binding 1 is provider17
        // and binding 6 is provider2. Binding 18 has no case and falls to the error branch. The
        // result is force-unwrapped, so a provider returning null throws.
        1 -> component.provider17; 2 -> component.provider13; 3 -> component.provider10; 4 -> component.provider9
        5 -> component.provider8; 6 -> component.provider2; 7 -> component.provider1; 8 -> component.provider6
        9 -> component.provider3; 10 -> component.provider4; 11 -> component.provider5; 12 -> component.provider7
        13 -> component.provider11; 14 -> component.provider12; 15 -> component.provider15; 16 -> component.provider14
        17 -> component.provider16; 19 -> component.mapFactory; 20 -> component.provider19; 21 -> component.provider18
        22 -> component.provider23; 23 -> component.provider20; 24 -> component.provider21; 25 -> component.provider22
        26 -> component.provider24; 27 -> component.provider25; 28 -> component.provider26; 29 -> component.provider27
        30 -> component.provider28; 31 -> component.provider29; 32 -> component.provider30; 33 -> component.provider31
        34 -> component.provider32; 35 -> component.provider33; 36 -> component.provider34; 37 -> component.provider35
        38 -> component.provider36; 39 -> component.provider37; 40 -> component.provider38; 41 -> component.provider39
        42 -> component.provider40; 43 -> component.provider41; 44 -> component.provider42; 45 -> component.provider43
        46 -> component.provider44; 47 -> component.provider45; 48 -> component.provider46
        else -> error("binding $binding has no provider")
    }.let { (it as Provider<*>).get()!! }

    /**
     * Kind 0 means singleton, and any other kind value is treated as a view model.
     */
    override fun get(): Any = if (kind == 0) singleton() else viewModel()

    @Suppress("UNCHECKED_CAST")
    private fun singleton(): Any = when (id) {
        // Ids 0 and 18 yield a ProviderId holding this factory rather than a built object.
        0 -> ProviderId(this, 0)
        1 -> ApiRepository(context, dep(2) as ApiClient, dep(15) as NotificationPoster, dep(17) as LastUserStore, dep(8) as AppLogger)
        2 -> ApiClient(
            dep(3) as OkHttpClient, dep(6) as Json, dep(5) as PersistentCookieJar, dep(13) as Analytics,
            dep(14) as AuthEventChannelHolder, BuildConfig.API_BASE_URL,
        )
        // The client uses binding 4, which is binding 5's PersistentCookieJar, so cookies from
        // HTTP responses go into the persistent store.
        3 -> OkHttpClient.Builder().cookieJar(dep(4) as CookieJar).build()
        4 -> dep(5) as CookieJar
        5 -> PersistentCookieJar(context, dep(6) as Json, dep(8) as AppLogger, dep(12) as SessionCrypto)
        // Binding 6 only forwards to binding 7, so every Json consumer gets the one configuration.
        // ignoreUnknownKeys lets responses with extra fields decode. explicitNulls = false leaves
        // null properties out when encoding and reads missing nullable fields as null.
        6 -> dep(7)
        7 -> Json { ignoreUnknownKeys = true; explicitNulls = false }
        8 -> AppLogger(dep(9) as AppCacheDirs, dep(10) as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>)
        9 -> AppCacheDirs(context)
        // Only one DataStore may be active per file, so bindings 8, 11, 17 and 24 all reach this
        // one through dep(10) instead of creating their own.
        10 -> PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("klubochek") }
        11 -> PreferencesStore(dep(10) as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>)
        12 -> SessionCrypto(dep(8) as AppLogger)
        13 -> Analytics(dep(8) as AppLogger)
        14 -> AuthEventChannelHolder()
        15 -> NotificationPoster(context, dep(16) as ContextHolder)
        16 -> ContextHolder(context)
        17 -> LastUserStore(dep(10) as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>)
        18 -> ProviderId(this, 1)
        19 -> {
            val db = dep(20) as AppDatabase
            // The SessionManager is fetched lazily because binding 22 itself needs this
            // PendingMutationSync. Taking it eagerly here would recurse between 19 and 22. The
            // same lazy handle feeds both CurrentFamilyName instances and the KeyRefresher.
            val session = DoubleCheck.lazy(component.provider23)
            PendingMutationSync(
                db.requestBuilder(), db.bookDao(), db.syncDao(), dep(2) as ApiClient, dep(8) as AppLogger,
                CurrentFamilyName(session, 0), CurrentFamilyName(session, 1), KeyRefresher(session as dagger.Lazy<SessionManager>),
            )
        }
        // The legacy migration runs after the Room database is built, so it can write into it. It
        // runs only when a file named klubochek-offline.db-legacy exists in the database
        // directory.
        20 -> Room.databaseBuilder(context, AppDatabase::class.java, "klubochek-offline.db").addMigrations(LegacyDatabaseMigration.MIGRATION_1_2).build().also {
            if (context.getDatabasePath("klubochek-offline.db-legacy").exists()) LegacyDatabaseMigration.migrateLegacyDatabase(context, it)
        }
        21 -> DbKeyManager(context)
        // Building this pulls PendingMutationSync (binding 19), whose lazy handle points back to
        // this binding. That handle may be read only after this constructor returns.
        22 -> SessionManager(
            context, dep(23) as AuthApi, dep(8) as AppLogger, dep(14) as AuthEventChannelHolder, dep(5) as PersistentCookieJar,
            dep(1) as ApiRepository, dep(19) as PendingMutationSync, dep(24) as SearchHistoryStore, dep(17) as LastUserStore,
            dep(25) as SessionVault,
        )
        23 -> AuthApi(dep(2) as ApiClient)
        24 -> SearchHistoryStore(dep(10) as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>)
        25 -> SessionVault(context, dep(6) as Json, dep(8) as AppLogger, dep(12) as SessionCrypto)
        26 -> ForegroundPoller(dep(22) as SessionManager, dep(1) as ApiRepository, dep(2) as ApiClient, dep(8) as AppLogger)
        27 -> SyncBootstrapper(context, dep(22) as SessionManager)
        28 -> PinGate(dep(25) as SessionVault, dep(8) as AppLogger)
        29 -> AppUpdateManager(dep(2) as ApiClient, dep(8) as AppLogger, context)
        30 -> PaymentLinkOpener(context, dep(8) as AppLogger)
        // Bindings 31 to 46 share the same ApiClient, PendingMutationSync and Json. Bindings 45
        // and 46 also take the cache directories, and 47 takes only the client.
        31 -> ConnectionChecker(api(), offline(), json())
        32 -> FamilyRepository(api(), offline(), json())
        33 -> SubscriptionApi(api(), offline(), json())
        34 -> SecurityApi(api(), offline(), json())
        35 -> TaskRepository(api(), offline(), json())
        36 -> AssetRepository(api(), offline(), json())
        37 -> BudgetRepository(api(), offline(), json())
        38 -> SearchRepository(api(), offline(), json())
        39 -> ShoppingListRepository(api(), offline(), json())
        40 -> RewardsRepository(api(), offline(), json())
        41 -> InvestmentRepository(api(), offline(), json())
        42 -> GoalRemoteRepository(api(), offline(), json())
        43 -> FeedbackRepository(api(), offline(), json())
        44 -> MealRepository(api(), offline(), json())
        45 -> NotesRepository(api(), dep(9) as AppCacheDirs, offline(), json())
        46 -> EventsApi(api(), dep(9) as AppCacheDirs, offline(), json())
        47 -> ShareApi(api())
        else -> throw AssertionError("singleton binding $id")
    }

    /**
     * Shortcuts for dep() with a fixed cast; a binding of another type fails with
     * ClassCastException at the call.
     */
    private fun session() = dep(22) as SessionManager
    private fun logger() = dep(8) as AppLogger
    private fun api() = dep(2) as ApiClient
    private fun offline() = dep(19) as PendingMutationSync
    private fun json() = dep(6) as Json

    /** The view model with this id; see the keys in [ViewModelComponentImpl]. */
    private fun viewModel(): Any = when (id) {
        // Ids here are view-model ids; the when matches by value, so the listing order does not
        // matter. That is why 19 can come before 18.
        0 -> MainViewModel(dep(11) as PreferencesStore, dep(8) as AppLogger, dep(34) as SecurityApi)
        1 -> app.navigation.RootViewModel(session(), dep(28) as PinGate, logger(), dep(29) as AppUpdateManager, dep(27) as SyncBootstrapper, dep(26) as ForegroundPoller)
        2 -> LoginViewModel(
            dep(23) as AuthApi, session(), logger(), dep(31) as ConnectionChecker, dep(25) as SessionVault,
            dep(34) as SecurityApi, dep(28) as PinGate,
        )
        3 -> AuthViewModel(dep(23) as AuthApi, logger())
        4 -> PinEntryViewModel(dep(25) as SessionVault, session(), dep(28) as PinGate, logger())
        // The AuthService is built fresh for each view model rather than taken from a singleton
        // binding.
        5 -> app.dashboard.DashboardViewModel(app.remote.AuthService(api()), dep(34) as SecurityApi, session(), dep(35) as TaskRepository, offline())
        6 -> TasksViewModel(dep(35) as TaskRepository, session(), logger(), dep(47) as ShareApi)
        7 -> BudgetViewModel(dep(37) as BudgetRepository, session(), logger())
        8 -> AssetEditViewModel(dep(36) as AssetRepository, session(), logger())
        9 -> InvestmentsViewModel(dep(41) as InvestmentRepository, session(), logger())
        10 -> GoalsViewModel(dep(42) as GoalRemoteRepository, session(), logger())
        11 -> NotesViewModel(dep(45) as NotesRepository, session(), logger(), dep(9) as AppCacheDirs)
        12 -> ListDetailViewModel(dep(39) as ShoppingListRepository, session(), logger(), dep(47) as ShareApi)
        13 -> EventEditViewModel(dep(46) as EventsApi, session(), dep(47) as ShareApi, logger())
        14 -> RewardsViewModel(dep(40) as RewardsRepository, session(), logger())
        15 -> app.search.SearchViewModel(dep(38) as SearchRepository, dep(24) as SearchHistoryStore, logger())
        // MediaSync and DeeplinkParser are likewise created new for each SettingsViewModel, while
        // the other arguments are shared singletons.
        16 -> SettingsViewModel(
            dep(32) as FamilyRepository, dep(33) as SubscriptionApi, dep(34) as SecurityApi, MediaSync(api()), dep(1) as ApiRepository,
            session(), logger(), dep(30) as PaymentLinkOpener, DeeplinkParser(), dep(28) as PinGate, dep(25) as SessionVault, api(),
            dep(26) as ForegroundPoller,
        )
        17 -> SettingsViewModel2(logger(), session(), dep(43) as FeedbackRepository, context, dep(29) as AppUpdateManager)
        19 -> MealPlanViewModel(dep(44) as MealRepository, session(), logger(), dep(47) as ShareApi)
        18 -> app.ui.scaffold.OfflineViewModel(offline())
        // Any id outside 0 to 20 ends in the AssertionError below.
        20 -> app.ui.family.CreateFamilyViewModel(dep(32) as FamilyRepository, session())
        else -> throw AssertionError("view model $id is not in the build yet")
    }
}
