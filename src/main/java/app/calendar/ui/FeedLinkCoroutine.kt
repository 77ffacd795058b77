/*
 * Opens the calendar feed: an active feed publishes its creation and last-fetch times to
 * listState; otherwise a new feed is created and its URL published.
 */
package app.calendar.ui

import api.SyncException
import java.util.concurrent.CancellationException

suspend fun EventEditViewModel.fetchFeedLink() {
    try {
        val status = repo.fetchCalendarFeedStatus()
        if (status.active) {
            listState.value = ActiveRange(status.createdAt, status.lastFetchedAt)
        } else {
            val created = repo.createCalendarFeed()
            listState.value = UrlSuccess(repo.feedUrl(created.token), created.createdAt)
        }
    } catch (e: SyncException) {
        listState.value = ErrorState(e.message ?: "Не удалось создать ссылку")
    } catch (e: CancellationException) {
        // Rethrown so cancellation isn't caught below and shown as a feed error.
        throw e
    } catch (e: Throwable) {
        listState.value = ErrorState("Не удалось создать ссылку на календарь")
    }
}
