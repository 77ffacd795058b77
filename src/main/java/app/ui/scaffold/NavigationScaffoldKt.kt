/*
 * Builds a screen frame from a Material 3 Scaffold with a top bar, a bottom bar, an optional
 * floating button and a modal sheet of secondary destinations. The current route comes from the
 * NavController's back stack and is handed to both the bottom bar and the sheet content. A single
 * remembered boolean state object is shared by the bottom bar and the sheet content, and while it
 * is true and a controller exists, the sheet is composed. LocalCompactNav decides whether the
 * sheet lists every secondary item.
 */
@file:JvmName("NavigationScaffoldKt")

package app.ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.CardGiftcard
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material.icons.outlined.Dashboard
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LocalFireDepartment
import androidx.compose.material.icons.outlined.Restaurant
import androidx.compose.material.icons.outlined.Savings
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.ShoppingBasket
import androidx.compose.material.icons.outlined.Spa
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * Reads false when nothing provides it. Because it is static, changing a provided value recomposes
 * the whole subtree under the provider. klubochekScaffold reads it to choose the sheet's item
 * list.
 */
@JvmField val LocalCompactNav: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

val LocalSheetVisible: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/**
 * Each entry pairs an outlined icon with a route string and an integer value, kept in list order.
 */
val primaryNavItems: List<NavItem> = listOf(
    NavItem(Icons.Outlined.Dashboard, "dashboard", 2131624046),
    NavItem(Icons.Outlined.Checklist, "tasks", 2131624055),
    NavItem(Icons.Outlined.CalendarMonth, "calendar", 2131624045),
    NavItem(Icons.Outlined.ShoppingBasket, "lists", 2131624049),
)

/**
 * This list feeds the sheet. With LocalCompactNav false, the filter in klubochekScaffold drops
 * entries by the exact route strings "assets" and "investments", so renaming those routes here
 * changes what the sheet shows.
 */
val secondaryNavItems: List<NavItem> = listOf(
    NavItem(Icons.Outlined.Restaurant, "menu", 2131624050),
    NavItem(Icons.Outlined.Savings, "budget", 2131624044),
    NavItem(Icons.Outlined.Spa, "goals", 2131624047),
    NavItem(Icons.Outlined.Home, "assets", 2131624043),
    NavItem(Icons.AutoMirrored.Outlined.TrendingUp, "investments", 2131624048),
    NavItem(Icons.Outlined.LocalFireDepartment, "personal", 2131624052),
    NavItem(Icons.Outlined.CardGiftcard, "rewards", 2131624053),
    NavItem(Icons.Outlined.Settings, "settings", 2131624054),
)

// Compact item with the icon stacked above its label.
@Composable
fun RowScope.compactNavItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: ImageVector,
    label: String,
) {
    // weight(1f) splits the row width equally among sibling items. Padding comes after selectable,
    // so the 6 dp bands are part of the tap target. Role.Tab with the selected flag lets
    // accessibility services report a selected tab.
    Column(
        modifier =
            Modifier
                .weight(1f)
                .heightIn(min = 60.dp)
                .selectable(selected = selected, role = Role.Tab, onClick = onClick)
                .padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The 56 by 30 dp pill is always laid out and only its fill changes, so selection never
        // shifts the icon or label.
        Box(
            modifier =
                Modifier
                    .size(width = 56.dp, height = 30.dp)
                    .background(
                        if (selected) {
                            MaterialTheme.colorScheme.secondaryContainer
                        } else {
                            Color.Transparent
                        },
                        CircleShape,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // There is no description because the label Text below already names the item, which
            // avoids it being read twice.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint =
                    if (selected) {
                        MaterialTheme.colorScheme.onSecondaryContainer
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
            )
        }
        Spacer(Modifier.height(2.dp))
        // One line with an ellipsis keeps long labels from growing the item, and semibold weight
        // marks the selected one.
        Text(
            text = label,
            color =
                if (selected) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Composes the frame for one screen. With a null navController no route is known, and the sheet
 * never opens even if the flag becomes true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun klubochekScaffold(
    title: String,
    navController: NavController? = null,
    navigationEnabled: Boolean = false,
    onBack: (() -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable () -> Unit = {},
    floatingActionButton: (@Composable () -> Unit)? = null,
    subtitle: String? = null,
    onTitleClick: (() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Without a controller, a new state holding null is read, so backStackEntry and currentRoute
    // are both null.
    val backStackEntry =
        (navController?.currentBackStackEntryAsState() ?: mutableStateOf<NavBackStackEntry?>(null)).value
    val currentRoute = backStackEntry?.destination?.route
    // The flag is remembered so it survives recomposition. The state object itself goes to the
    // bottom bar and to the sheet content, so either can change it.
    val moreSheet = remember { mutableStateOf(false) }
    var showMoreSheet by moreSheet
    Scaffold(
        topBar = {
            ScaffoldTopBar(navigationIcon, title, navigationEnabled, onBack, actions, subtitle, onTitleClick)(currentComposer, 0)
        },
        bottomBar = {
            ScaffoldBottomBar(navController, moreSheet, currentRoute)(currentComposer, 0)
        },
        floatingActionButton = { floatingActionButton?.invoke() },
    ) { innerPadding ->
        content(innerPadding)
    }
    if (showMoreSheet && navController != null) {
        val compactNav = LocalCompactNav.current
        // Assets and investments are left out of the sheet unless the local flag is set.
        val moreItems =
            if (compactNav) {
                secondaryNavItems
            } else {
                secondaryNavItems.filter { it.route != "assets" && it.route != "investments" }
            }
        // skipPartiallyExpanded opens the sheet straight to full height with no half-open stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Dismissal clears the shared flag, which drops this whole block from composition on the
        // next pass.
        ModalBottomSheet(
            onDismissRequest = { showMoreSheet = false },
            sheetState = sheetState,
        ) {
            // A tile clears the flag, which removes the sheet from composition.
            ModalSheetContent(moreItems, currentRoute.orEmpty(), navController as NavHostController, moreSheet as MutableState<Any?>)(this)
        }
    }
}

/**
 * Draws a full-width tile at least 110 dp tall with 14 dp rounded corners. The whole Surface takes
 * the click, and MoreTileContent draws the icon and label inside it.
 */
@Composable
fun moreTile(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = Modifier.heightIn(min = 110.dp).fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        MoreTileContent(icon, label)
    }
}
