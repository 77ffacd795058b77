/*
 * Sealed root of the debt form states, such as ShownState.
 */
package app.ui.budget

sealed class FormState
