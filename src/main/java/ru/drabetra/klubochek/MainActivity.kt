package ru.drabetra.klubochek

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.di.ComposeLambda
import app.di.MainActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The app's one activity, with what Hilt would generate for it merged in: its component manager,
 * the injector that runs when a context is available, and Hilt's view-model factory. Its content
 * is the main screen; [intentState] carries the launch intent and each new one.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    @JvmField
    var injected = false

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    val intentState: MutableState<Intent?> = mutableStateOf(null)

    init {
        addOnContextAvailableListener(MainActivityInjector(this))
    }

    override fun componentManager(): ActivityComponentManager =
        componentManager ?: synchronized(componentManagerLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager().savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        intentState.value = intent
        setContent {
            RequestPostNotificationsOnAndroid13()
            ComposeLambda(this, 0)()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intentState.value = intent
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}

/**
 * Asks for the permission to post notifications on Android 13+ while it is not granted; the
 * LaunchedEffect block is the one decompiled as app/di/PostNotificationsLaunch.
 */
@Composable
fun RequestPostNotificationsOnAndroid13() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    val granted = ContextCompat.checkSelfPermission(LocalContext.current, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    LaunchedEffect(granted) {
        if (!granted) launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
