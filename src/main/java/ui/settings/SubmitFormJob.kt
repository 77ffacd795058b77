/*
 * Submits a name, contact and note through the security repository.
 */
package ui.settings

class SubmitFormJob(
        private val viewModel: SettingsViewModel,
        private val nameInput: String,
        private val contactInput: String,
        private val noteInput: String,
) {
    suspend operator fun invoke() {
        // Only the name is trimmed, and the contact and note pass as given.
        val trimmedContact = nameInput.trim()
        viewModel.securityRepo.submitForm(trimmedContact, contactInput, noteInput)
    }
}
