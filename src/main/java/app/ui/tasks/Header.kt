/*
 * A BudgetState entry holding a header's optional date, its title and an overdue flag.
 */
package app.ui.tasks

import java.time.LocalDate

data class Header(
  val date: LocalDate?,
  val title: String,
  val overdue: Boolean
) : BudgetState
