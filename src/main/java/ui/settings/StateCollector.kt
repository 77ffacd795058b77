package ui.settings

// Both success and failure notify the screen that the refresh is over
internal suspend fun refresh2(vm: SettingsViewModel) {
    // Only completion is reported; the result value itself is discarded.
    vm.securityRepo.refresh().fold(
        onSuccess = { vm.events.emit(SecurityRefreshed) },
        onFailure = { vm.events.emit(SecurityRefreshed) },
    )
}
