/*
 * Thrown for 402; reportError emits the subscription-expired state for it.
 */
package api

class SubscriptionExpiredException(message: String) : SyncException(message, null)
