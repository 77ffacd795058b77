package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AppLogger
import app.remote.SecurityApi
import app.theme.AccentColor
import app.theme.Density
import app.theme.PreferencesStore
import app.theme.ThemeMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    val store: PreferencesStore,
    val logger: AppLogger,
    val securityRepo: SecurityApi,
) : ViewModel() {

    /**
     * Defaults shown until the store first emits; the init collector then overwrites them with
     * stored values.
     */
    private val _themeState = MutableStateFlow(
        ThemeState(
            accent = AccentColor.WARM,
            themeMode = ThemeMode.SYSTEM,
            density = Density.COMFORTABLE,
        )
    )
    val themeState: StateFlow<ThemeState> = _themeState.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs for the view model's lifetime and is cancelled when viewModelScope is cleared.
            store.themeState.collect { _themeState.value = it }
        }
    }
}
