/*
 * Suspends while emitting a Pay event for paymentId into the view model's eventFlow.
 */
package ui.settings

suspend fun PaymentStatusCollector(viewModel: SettingsViewModel, paymentId: String) {
    viewModel.eventFlow.emit(Pay(paymentId))
}
