package app.calendar.ui

/*
 * What the calendar feed action has produced: an active feed (ActiveRange), a newly issued address
 * (UrlSuccess) or an error (ErrorState). No feed dialog shows while the state is none of them. The
 * screen names the three FeedActive, FeedCreated and FeedError.
 */
sealed class EditorDetails

typealias CreationResult = EditorDetails
typealias FeedActive = ActiveRange
typealias FeedCreated = UrlSuccess
typealias FeedError = ErrorState

val UrlSuccess.feedUrl: String get() = url
