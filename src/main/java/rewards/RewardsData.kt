/*
 * Bundles rewards state with role, refreshing flag and optional toast text.
 */
package rewards

import app.model2.Role2 as Role
import ru.drabetra.klubochek.data.models.RewardsState

data class RewardsData(
  val state: RewardsState,
  val myRole: Role,
  val refreshing: Boolean,
  val toast: String?,
)
