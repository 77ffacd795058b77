/*
 * Suspend block that asks the family repository to remove one member by id, returning whatever
 * that call returns.
 */
package ui.settings

private class MemberActionSuspendLambda(
    private val viewModel: SettingsViewModel,
    private val memberId: String,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        viewModel.familyRepo.removeMember(memberId)
}
