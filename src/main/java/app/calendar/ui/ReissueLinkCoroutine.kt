/*
 * Asks the repository for a new calendar feed and publishes its URL and creation time as
 * UrlSuccess in listState. A failure sets an ErrorState with the SyncException message or
 * REISSUE_FAILED, and cancellation is rethrown.
 */
package app.calendar.ui

import api.SyncException
import java.util.concurrent.CancellationException

/** Сообщение об ошибке перевыпуска ссылки календаря. */
private const val REISSUE_FAILED = "Не удалось перевыпустить ссылку"

internal suspend fun EventEditViewModel.reissueLink() {
    try {
        val created = repository.createCalendarFeed()
        listState.value = UrlSuccess(repository.feedUrl(created.token), created.createdAt)
    } catch (e: SyncException) {
        listState.value = ErrorState(e.message ?: REISSUE_FAILED)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        listState.value = ErrorState(REISSUE_FAILED)
    }
}
