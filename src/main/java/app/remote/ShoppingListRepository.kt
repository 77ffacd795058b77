/*
 * Wraps the shopping-list HTTP endpoints for lists and list items in suspend functions. Each
 * function builds an OkHttp request through ApiClient, awaits it and decodes the response on
 * Dispatchers.IO. Every method catches SyncInterrupt and passes the method, path and JSON body it
 * just tried to offline.removePending. The creating and editing calls then return a ListItem or
 * ShoppingList built locally from their arguments. getLists instead hands each successful response
 * to offline.insertPending and reads it back with loadEntityPayload when interrupted.
 */
package app.remote

import api.ApiClient
import api.ServerErrorException
import api.SyncInterrupt
import api.await
import api.jsonMediaType
import app.model2.Scope
import app.sync2.PendingMutationSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.drabetra.klubochek.data.models.CreateListItemRequest
import ru.drabetra.klubochek.data.models.CreateListRequest
import ru.drabetra.klubochek.data.models.ListItem
import ru.drabetra.klubochek.data.models.ListItemResponse
import ru.drabetra.klubochek.data.models.ListResponse
import ru.drabetra.klubochek.data.models.ListsResponse
import ru.drabetra.klubochek.data.models.ShoppingList
import ru.drabetra.klubochek.data.models.UpdateListItemRequest
import ru.drabetra.klubochek.data.models.UpdateListRequest
import java.util.UUID

/**
 * Live requests encode their bodies with api.json, while the injected json encodes the bodies
 * given to the offline store and decodes the cached list payload.
 */
class ShoppingListRepository(
    private val api: ApiClient,
    private val offline: PendingMutationSync,
    private val json: Json
) {
    /**
     * Posts the item to /api/lists/{listId}/items and returns the item field of ListItemResponse
     * rather than the whole response.
     */
    suspend fun createListItem(listId: String, request: CreateListItemRequest): ListItem {
        return try {
            val path = "/api/lists/$listId/items"
            val url = api.buildUrl(path, emptyMap())
            val builder = Request.Builder()
            builder.url(url)
            builder.method(
                "POST",
                api.json.encodeToString(CreateListItemRequest.serializer(), request).toRequestBody(jsonMediaType)
            )
            // await suspends until OkHttp delivers the response; the status code and path are then
            // passed to decodeResponse together with the response.
            val httpResponse = api.client.newCall(builder.build()).await()
            val code = httpResponse.code
            // Decoding reads the response body, which is a blocking read in OkHttp, so it runs on
            // Dispatchers.IO rather than on the caller's dispatcher.
            withContext(Dispatchers.IO) {
                api.decodeResponse(httpResponse, code, path, ListItemResponse.serializer())
            }.item
        } catch (error: SyncInterrupt) {
            // Offline: queue the mutation and hand back a placeholder item
            offline.removePending(
                method = "POST",
                path = "/api/lists/$listId/items",
                bodyText = json.encodeToString(CreateListItemRequest.serializer(), request)
            )
            // The id is "temp-" plus a random UUID, so each interrupted create gets a distinct id;
            // done is false and position is 0 whatever the server would assign.
            ListItem(
                id = "temp-${UUID.randomUUID()}",
                text = request.text,
                qty = request.qty,
                done = false,
                position = 0
            )
        }
    }

    /**
     * Follows the same flow as createListItem against /api/lists. The local list copies title,
     * emoji and scope from the request, so a request with scope FAMILY yields a temp- list with
     * scope FAMILY.
     */
    suspend fun createList(request: CreateListRequest): ShoppingList {
        return try {
            val path = "/api/lists"
            val url = api.buildUrl(path, emptyMap())
            val builder = Request.Builder()
            builder.url(url)
            builder.method(
                "POST",
                api.json.encodeToString(CreateListRequest.serializer(), request).toRequestBody(jsonMediaType)
            )
            val httpResponse = api.client.newCall(builder.build()).await()
            val code = httpResponse.code
            withContext(Dispatchers.IO) {
                api.decodeResponse(httpResponse, code, path, ListResponse.serializer())
            }.list
        } catch (error: SyncInterrupt) {
            offline.removePending(
                method = "POST",
                path = "/api/lists",
                bodyText = json.encodeToString(CreateListRequest.serializer(), request)
            )
            ShoppingList(
                id = "temp-${UUID.randomUUID()}",
                title = request.title,
                emoji = request.emoji,
                scope = request.scope
            )
        }
    }

    /**
     * Sends a DELETE without a body; decoding with Unit.serializer() means no payload is returned
     * on success.
     */
    suspend fun deleteList(listId: String) {
        try {
            val path = "/api/lists/$listId"
            val httpRequest = ApiClient.buildRequest("DELETE", api.buildUrl(path, emptyMap()))
            val httpResponse = api.client.newCall(httpRequest).await()
            val code = httpResponse.code
            withContext(Dispatchers.IO) {
                api.decodeResponse(httpResponse, code, path, Unit.serializer())
            }
        } catch (error: SyncInterrupt) {
            // DELETE carries no body, so null is passed as bodyText.
            offline.removePending(
                method = "DELETE",
                path = "/api/lists/$listId",
                bodyText = null
            )
        } catch (error: ServerErrorException) {
            // A successful answer without payload still counts as deleted
            if (error.message?.contains("ok=true без data") != true) {
                throw error
            }
        }
    }

    /**
     * Same flow as deleteList, against /api/list-items/{itemId}, including the marker check on
     * ServerErrorException.
     */
    suspend fun deleteListItem(itemId: String) {
        try {
            val path = "/api/list-items/$itemId"
            val httpRequest = ApiClient.buildRequest("DELETE", api.buildUrl(path, emptyMap()))
            val httpResponse = api.client.newCall(httpRequest).await()
            val code = httpResponse.code
            withContext(Dispatchers.IO) {
                api.decodeResponse(httpResponse, code, path, Unit.serializer())
            }
        } catch (error: SyncInterrupt) {
            offline.removePending(
                method = "DELETE",
                path = "/api/list-items/$itemId",
                bodyText = null
            )
        } catch (error: ServerErrorException) {
            // A successful answer without payload still counts as deleted
            if (error.message?.contains("ok=true без data") != true) {
                throw error
            }
        }
    }

    /**
     * Posts an empty JSON object to /api/lists/{listId}/duplicate and returns the list field of
     * ListResponse.
     */
    suspend fun duplicateList(listId: String): ShoppingList {
        return try {
            val path = "/api/lists/$listId/duplicate"
            // Encoding this empty Map<String, String> gives "{}", the same text later passed as
            // the offline body; the map is also buildUrl's second argument.
            val emptyBody = emptyMap<String, String>()
            val url = api.buildUrl(path, emptyBody)
            val builder = Request.Builder()
            builder.url(url)
            builder.method(
                "POST",
                api.json.encodeToString(MapSerializer(String.serializer(), String.serializer()), emptyBody)
                    .toRequestBody(jsonMediaType)
            )
            val httpResponse = api.client.newCall(builder.build()).await()
            val code = httpResponse.code
            withContext(Dispatchers.IO) {
                api.decodeResponse(httpResponse, code, path, ListResponse.serializer())
            }.list
        } catch (error: SyncInterrupt) {
            offline.removePending(
                method = "POST",
                path = "/api/lists/$listId/duplicate",
                bodyText = "{}"
            )
            // Only listId is available here, so the local copy gets an empty title, the 📋 emoji
            // and Scope.FAMILY regardless of the list being duplicated.
            ShoppingList(
                id = "temp-${UUID.randomUUID()}",
                title = "",
                emoji = "📋",
                scope = Scope.FAMILY
            )
        }
    }

    /**
     * Fetches every list; unlike the other methods it rethrows SyncInterrupt when it has nothing
     * to fall back on.
     */
    suspend fun getLists(): List<ShoppingList> {
        return try {
            val path = "/api/lists"
            val httpRequest = ApiClient.buildRequest("GET", api.buildUrl(path, emptyMap()))
            val httpResponse = api.client.newCall(httpRequest).await()
            val code = httpResponse.code
            val response = withContext(Dispatchers.IO) {
                api.decodeResponse(httpResponse, code, path, ListsResponse.serializer())
            }
            // The whole ListsResponse is re-encoded under entity "lists"/"all", the same keys that
            // loadEntityPayload reads in the catch block.
            offline.insertPending(
                entityType = "lists",
                entityId = "all",
                bodyText = json.encodeToString(ListsResponse.serializer(), response)
            )
            response.lists
        } catch (error: SyncInterrupt) {
            // Fall back to the last cached copy, if any
            val cached = withContext(Dispatchers.IO) {
                // The stored payload is read on Dispatchers.IO, the same dispatcher used for
                // decoding responses.
                offline.loadEntityPayload("lists", "all")
            }
            // If no payload is stored, the elvis rethrows the original SyncInterrupt, so callers
            // see the interruption only when nothing is cached; a stored payload that does not
            // parse as ListsResponse throws from decodeFromString instead.
            cached?.let {
                json.decodeFromString<ListsResponse>(it).lists
            } ?: throw error
        }
    }

    /**
     * Sends a PATCH with the encoded UpdateListRequest and returns nothing. After an interruption
     * it returns normally once the offline call is made, just as after a successful PATCH.
     */
    suspend fun updateList(listId: String, request: UpdateListRequest) {
        try {
            val path = "/api/lists/$listId"
            val url = api.buildUrl(path, emptyMap())
            val builder = Request.Builder()
            builder.url(url)
            builder.method(
                "PATCH",
                api.json.encodeToString(UpdateListRequest.serializer(), request).toRequestBody(jsonMediaType)
            )
            val httpResponse = api.client.newCall(builder.build()).await()
            val code = httpResponse.code
            withContext(Dispatchers.IO) {
                api.decodeResponse(httpResponse, code, path, Unit.serializer())
            }
        } catch (error: SyncInterrupt) {
            offline.removePending(
                method = "PATCH",
                path = "/api/lists/$listId",
                bodyText = json.encodeToString(UpdateListRequest.serializer(), request)
            )
        }
    }

    /**
     * The listId argument is used as the item id in the /api/list-items path and as the id of the
     * fallback item. The response is decoded straight into ListItem, not unwrapped from
     * ListItemResponse as in createListItem.
     */
    suspend fun updateListItem(listId: String, request: UpdateListItemRequest, current: ListItem?): ListItem {
        return try {
            val path = "/api/list-items/$listId"
            val url = api.buildUrl(path, emptyMap())
            val builder = Request.Builder()
            builder.url(url)
            builder.method(
                "PATCH",
                api.json.encodeToString(UpdateListItemRequest.serializer(), request).toRequestBody(jsonMediaType)
            )
            val httpResponse = api.client.newCall(builder.build()).await()
            val code = httpResponse.code
            val response = withContext(Dispatchers.IO) {
                api.decodeResponse(httpResponse, code, path, ListItem.serializer())
            }
            response
        } catch (error: SyncInterrupt) {
            // Each field of the returned item takes the request value when it is non-null,
            // otherwise the value from current. For example, current qty 2 and done false, with a
            // request of done=true and qty=null, give done true and qty 2. With no current, text
            // falls back to "", done to false and position to 0, while qty stays whatever the
            // request holds, null included.
            offline.removePending(
                method = "PATCH",
                path = "/api/list-items/$listId",
                bodyText = json.encodeToString(UpdateListItemRequest.serializer(), request)
            )
            // Apply the change locally so the UI reflects it while offline
            current?.copy(
                text = request.text ?: current.text,
                done = request.done ?: current.done,
                qty = request.qty ?: current.qty,
                position = request.position ?: current.position
            ) ?: ListItem(
                id = listId,
                text = request.text ?: "",
                done = request.done ?: false,
                qty = request.qty,
                position = request.position ?: 0
            )
        }
    }
}
