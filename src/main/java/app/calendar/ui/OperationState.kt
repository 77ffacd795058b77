package app.calendar.ui

/** State of a confirmed calendar action (EventEditViewModel.operationState). */
sealed class OperationState

object OperationIdle : OperationState()

object OperationInProgress : OperationState()
