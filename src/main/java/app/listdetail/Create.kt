/*
 * Wraps a ListForm as a ListAction value with structural equality.
 */
package app.listdetail

data class Create(val form: ListForm) : ListAction
