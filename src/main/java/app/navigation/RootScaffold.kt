/*
 * Picks the app's top-level screen from session state and hosts the signed-in navigation shell.
 * RootScaffold gets a RootViewModel through Hilt, refreshes the session once, and switches between
 * a loader, the sign-in screen with the update banner, the PIN lock, family creation, or
 * AuthenticatedMain. AuthenticatedMain owns the NavHostController, reacts to every back stack
 * change, and publishes an access flag and sheet state through composition locals before handing
 * off to RootAppNavigation. MainGraph builds the NavHost with fade transitions,
 * RootBackExitHandler turns root back presses into dialog dismissal or a double-press exit, and
 * the banner composables render subscription and update notices.
 */
package app.navigation

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.auth.pinLockScreen
import app.auth.authScreen
import app.session.Authenticated
import app.session.Loading
import app.session.SessionActive
import app.session.SessionManager
import app.ui.family.CreateFamilyScreen
import app.ui.scaffold.LocalCompactNav
import app.ui.scaffold.LocalSheetVisible
import compose.icons.FeatherIcons
import compose.icons.feathericons.X
import ru.drabetra.klubochek.data.models.MeResponse

@Composable
fun AuthenticatedMain(
    response: MeResponse,
    session: SessionManager,
    rootViewModel: RootViewModel,
) {
    // The controller is remembered here so the back stack survives recomposition and is shared by
    // the collector, the sheet provider and RootAppNavigation.
    val navigator = rememberNavController()
    val loading by session.loading.collectAsState()
    // Keyed on Unit, so the collector starts once and runs for as long as this composable stays in
    // composition; it is not restarted when response changes.
    LaunchedEffect(Unit) {
        // Each emitted entry is mapped to a root route, and onRootDestinationSelected runs only
        // for entries that map to one.
        navigator.currentBackStackEntryFlow.collect { entry ->
            val route = entry.destination.routeAsRoot()
            if (route != null) onRootDestinationSelected(navigator, route)
        }
    }
    // Recomputed only when the response object changes, not on every recomposition.
    val canAccess = remember(response) {
        val myId = response.user?.id
        // The user's role comes from the active family member whose user id equals the current
        // user's id.
        val myRole = response.activeFamily?.members?.firstOrNull { it.user?.id == myId }?.role
        // Any missing link (no active family, no members, no matching member, or no role) yields
        // true, so access defaults to granted.
        myRole?.canAccess() ?: true
    }
    CompositionLocalProvider(
        LocalCompactNav provides canAccess,
        LocalSheetVisible provides RootSheet(rootViewModel, navigator, session, loading),
    ) {
        // Both locals are in scope for the whole navigation tree below.
        RootAppNavigation(response, navigator, rootViewModel)
    }
}

@Composable
fun FullScreenLoader() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
fun MainGraph(response: MeResponse, navigator: NavHostController) {
    // Fades last 180 ms and slides last 220 ms; slideSpec is only passed on to mainGraph, while
    // the NavHost transitions below use fadeSpec.
    val navDur = 180
    val fadeSpec = tween<Float>(navDur)
    val slideSpec = tween<IntOffset>(220)
    // The transition lambdas are remembered so NavHost receives the same instances on each
    // recomposition.
    val tabFadeEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        remember { { fadeIn(fadeSpec) } }
    val tabFadeExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        remember { { fadeOut(fadeSpec) } }
    val tabFadeBackEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        remember { { fadeIn(fadeSpec) } }
    val tabFadeBackExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        remember { { fadeOut(fadeSpec) } }
    // The graph builder is rebuilt only when response or navigator changes, which keeps NavHost
    // from getting a new builder on every recomposition.
    val rootGraph: NavGraphBuilder.() -> Unit = remember(response, navigator) {
        { mainGraph(response, navigator, slideSpec, fadeSpec) }
    }
    NavHost(
        navController = navigator,
        startDestination = rootDestinations.first().route,
        enterTransition = tabFadeEnter,
        exitTransition = tabFadeExit,
        popEnterTransition = tabFadeBackEnter,
        popExitTransition = tabFadeBackExit,
        builder = rootGraph,
    )
}

@Composable
fun RootBackExitHandler(navigator: NavHostController, rootViewModel: RootViewModel) {
    val ctx = LocalContext.current
    // Starts at 0, so the first press is always far outside the exit window and only shows the
    // toast.
    val backPressedAt = remember { mutableLongStateOf(0L) }
    val currentEntry by navigator.currentBackStackEntryAsState()
    // Back exits the app only when nothing (other than graphs) lies below the current entry.
    val atRoot = run {
        if (currentEntry == null) return@run true
        navigator.previousBackStackEntry == null
    }
    // Open dialogs are closed first, one per press, in the order info, confirm, prompt; only when
    // none is open does the press count toward exiting.
    BackHandler(enabled = atRoot) {
        val dialog = rootViewModel.dialogState
        if (dialog.info != null) { rootViewModel.hideInfo(); return@BackHandler }
        if (dialog.confirm != null) { rootViewModel.hideConfirm(); return@BackHandler }
        if (dialog.prompt != null) { rootViewModel.hidePrompt(); return@BackHandler }

        val now = System.currentTimeMillis()
        // Example: a press at 10,000 ms stores that time; a second press at 11,500 ms is 1,500 ms
        // later and finishes the activity, while one at 12,500 ms is 2,500 ms later, so it stores
        // the new time and shows the toast again.
        if (now - backPressedAt.longValue < 2000L) {
            (ctx as? android.app.Activity)?.finish()
        } else {
            backPressedAt.longValue = now
            Toast.makeText(ctx, "Нажмите ещё раз, чтобы выйти", Toast.LENGTH_SHORT).show()
        }
    }
}

@Composable
internal fun RootScaffold() {
    val rootViewModel: RootViewModel = hiltViewModel()
    val session = rootViewModel.session
    val authState by session.authState.collectAsState()
    val isPinLocked by rootViewModel.pinGate.locked.collectAsState()

    // Runs once when RootScaffold enters composition, which moves authState out of Loading.
    LaunchedEffect(Unit) { session.refreshSession() }
    when (val current = authState) {
        Loading -> FullScreenLoader()
        SessionActive -> {
            Box(Modifier.fillMaxSize()) {
                authScreen()
                // Placed after authScreen inside the Box, so the update banner draws on top of the
                // sign-in screen.
                UpdateBannerHost(rootViewModel)
            }
        }
        is Authenticated -> when {
            // The PIN lock is checked before the family check, so a locked user sees the lock even
            // without an active family.
            isPinLocked -> pinLockScreen()
            // A signed-in user with no active family goes to family creation instead of the main
            // navigation.
            current.me.activeFamily == null ->
                CreateFamilyScreen(current.me)
            else -> AuthenticatedMain(current.me, session, rootViewModel)
        }
    }
}

@Composable
fun SubscriptionExpiredBanner(onClick: () -> Unit, onDismiss: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.errorContainer,
        shadowElevation = 8.dp,
    ) {
        Row(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Подписка истекла",
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colorScheme.onErrorContainer,
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = onClick) {
                Text("Продлить")
            }
            IconButton(onClick = onDismiss) {
                Icon(FeatherIcons.X, contentDescription = null, tint = MaterialTheme.colorScheme.onErrorContainer)
            }
        }
    }
}

@Composable
fun UpdateBanner(version: String, mandatory: Boolean, onClick: () -> Unit, onDismiss: (() -> Unit)?) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.secondaryContainer,
        shadowElevation = 8.dp,
    ) {
        Row(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                // One of two titles is shown, chosen by mandatory.
                Text(
                    text = if (mandatory) "Требуется обновление" else "Доступно обновление",
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                )
                Text(
                    text = "Версия $version",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.7f),
                )
            }
            TextButton(onClick = onClick) {
                Text("Обновить")
            }
            if (onDismiss != null) {
                IconButton(onClick = onDismiss) {
                    Icon(FeatherIcons.X, contentDescription = null, tint = MaterialTheme.colorScheme.onSecondaryContainer)
                }
            }
        }
    }
}

@Composable
fun UpdateBannerHost(rootViewModel: RootViewModel) {
    val info by rootViewModel.appUpdates.updateInfo.collectAsState()
    val dismissed by rootViewModel.appUpdates.dismissedVersion.collectAsState()
    // Nothing is drawn while there is no update info.
    val current = info ?: return
    // A dismissed version stays hidden only while it is optional; example: after dismissing
    // optional version 1.2, info for 1.2 draws nothing, but info for 1.3, or a forced 1.2, shows
    // the banner again.
    if (!current.forceUpdate && current.version == dismissed) return

    val ctx = LocalContext.current
    // The download callback captures the current info and context, and is recreated when either
    // changes.
    val onUpdate = remember(rootViewModel, current, ctx) { { rootViewModel.appUpdates.startDownload(current, ctx) } }
    // Forced updates get a null dismiss callback, so UpdateBanner shows no close button for them.
    val onDismiss = if (current.forceUpdate) null
        else remember(rootViewModel, current) { { rootViewModel.appUpdates.dismiss(current) } }
    UpdateBanner(
        version = current.version,
        mandatory = current.forceUpdate,
        onClick = onUpdate,
        onDismiss = onDismiss,
    )
}
