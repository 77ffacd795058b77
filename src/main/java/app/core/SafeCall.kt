package app.core

import app.util.suspendRunCatching

/** Runs a suspending call object (e.g. LoadNotesCall) and catches its failure; cancellation passes through. */
suspend fun <T> safeCall(call: suspend () -> T): Result<T> = suspendRunCatching { call() }
