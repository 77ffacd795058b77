/*
 * Reports whether the contacts endpoint returned a non-empty body.
 */
package app.remote

import api.ApiClient

class ContactsCheckStep(private val api: ApiClient) {
    suspend operator fun invoke(): Boolean {
        return api.getBytes("/api/contacts", emptyMap()).isNotEmpty()
    }
}
