/*
 * Suspend block that sends one user's role change to the family repository, passing the role as
 * its constant name.
 */
package ui.settings

import app.model2.FamilyRole

private class RoleUpdateSuspendLambda(
    private val viewModel: SettingsViewModel,
    private val userId: String,
    private val role: FamilyRole,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        viewModel.familyRepo.updateRole(userId, role.name)
}
