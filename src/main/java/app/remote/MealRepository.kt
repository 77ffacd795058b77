package app.remote

import app.model2.MealType
import api.ApiClient
import api.ServerErrorException as ApiException
import api.NotFoundException
import api.SyncInterrupt as OfflineQueuedException
import app.sync2.PendingMutationSync
import java.time.LocalDate
import java.util.UUID
import kotlinx.serialization.json.Json
import ru.drabetra.klubochek.data.models.CopyWeekAck
import ru.drabetra.klubochek.data.models.CopyWeekRequest
import ru.drabetra.klubochek.data.models.CreateMealRequest
import ru.drabetra.klubochek.data.models.Meal
import ru.drabetra.klubochek.data.models.MealEditPatchRequest
import ru.drabetra.klubochek.data.models.MealResponse
import ru.drabetra.klubochek.data.models.MealsResponse
import ru.drabetra.klubochek.data.models.MenuTemplateUseAck
import ru.drabetra.klubochek.data.models.UserRef
import ru.drabetra.klubochek.data.repo.MenuTemplateUseRequest
import ru.drabetra.klubochek.data.repo.MenuTemplatesResponse

/**
 * Wraps the menu endpoints of api. Each mutating call that fails with OfflineQueuedException
 * serializes its request into offline's queue and returns a locally built result, so callers
 * continue without a server reply.
 */
class MealRepository(
    private val api: ApiClient,
    private val offline: PendingMutationSync,
    private val json: Json
) {
    // Separate instance used to encode PATCH bodies
    private val patchJson = Json { ignoreUnknownKeys = true }

    /**
     * The query's upper bound is the day after to. For example, from = to = some Monday sends the
     * following Tuesday as "to".
     */
    suspend fun getMeals(from: LocalDate, to: LocalDate): MealsResponse = api.get(
        path = "/api/menu",
        query = mapOf("from" to from.toString(), "to" to to.plusDays(1).toString()),
        serializer = MealsResponse.serializer()
    )

    suspend fun createMeal(request: CreateMealRequest): MealSaveResult {
        return try {
            val response = api.post("/api/menu", request, MealResponse.serializer())
            MealSaveResult(response.productsAdded, response.meal)
        } catch (_: OfflineQueuedException) {
            // Queued create and copy bodies are encoded with the constructor's json, while
            // editMeal encodes with patchJson.
            val body = json.encodeToString(CreateMealRequest.serializer(), request)
            offline.enqueue("POST", "/api/menu", body)
            // The offline placeholder reports zero products added and has no chef. Its id is
            // "temp-" plus a random UUID, so each queued create gets a distinct id. Its date,
            // type, dish and note come from the request.
            MealSaveResult(
                0,
                Meal(
                    id = "temp-${UUID.randomUUID()}",
                    date = request.date,
                    mealType = request.mealType,
                    dish = request.dish,
                    note = request.note,
                    chef = null
                )
            )
        }
    }

    suspend fun editMeal(mealId: String, request: MealEditPatchRequest, current: Meal?): MealSaveResult {
        // The body is encoded once, before the try, so the same string is sent as the PATCH body
        // and, if the call goes offline, queued unchanged.
        val raw = patchJson.encodeToString(MealEditPatchRequest.serializer(), request)
        return try {
            val response = api.request("PATCH", "/api/menu/$mealId", raw, serializer = MealResponse.serializer())
            MealSaveResult(response.productsAdded, response.meal)
        } catch (_: OfflineQueuedException) {
            offline.enqueue("PATCH", "/api/menu/$mealId", raw)
            // With current null, date falls back to "" and mealType to BREAKFAST. A null chefId
            // gives no chef. A chefId matching current's chef keeps that chef; any other id gets
            // UserRef(chefId, "", "👤").
            MealSaveResult(
                0,
                Meal(
                    id = mealId,
                    date = current?.date ?: "",
                    mealType = current?.mealType ?: MealType.BREAKFAST,
                    dish = request.dish,
                    note = request.note,
                    chef = request.chefId?.let { chefId ->
                        current?.chef?.takeIf { it.id == chefId } ?: UserRef(chefId, "", "👤")
                    }
                )
            )
        }
    }

    suspend fun deleteMeal(mealId: String) {
        // A null exceptionOrNull means the delete succeeded, so the method returns at once.
        val error = runCatching { api.delete("/api/menu/$mealId") }.exceptionOrNull() ?: return
        if (error !is OfflineQueuedException) {
            // The server may answer ok=true without a payload; that still counts as success
            if (error is ApiException && error.message?.contains("ok=true без data") == true) return
            // Errors other than the offline case and the tolerated message reach the caller and
            // nothing is queued.
            throw error
        }
        // Only OfflineQueuedException reaches this line. DELETE carries no body, hence null.
        offline.enqueue("DELETE", "/api/menu/$mealId", null)
    }

    suspend fun copyWeek(weekStart: LocalDate, to: LocalDate?): CopyWeekAck {
        val payload = CopyWeekRequest(weekStart.toString(), to?.toString())
        return try {
            api.post("/api/menu/copy-week", payload, CopyWeekAck.serializer())
        } catch (_: OfflineQueuedException) {
            val raw = json.encodeToString(CopyWeekRequest.serializer(), payload)
            offline.enqueue("POST", "/api/menu/copy-week", raw)
            // Offline, the caller gets a default-constructed ack rather than the server's answer.
            CopyWeekAck()
        }
    }

    /**
     * NotFoundException, or the same ok-without-payload message that deleteMeal tolerates, becomes
     * an empty list. Any other failure is rethrown through getOrThrow.
     */
    suspend fun getTemplates() = runCatching {
        api.get(
            path = "/api/menu/templates",
            serializer = MenuTemplatesResponse.serializer()
        ).templates
    }.recoverCatching { error ->
        if (error is NotFoundException ||
            (error is ApiException && error.message?.contains("ok=true без data") == true)
        ) {
            emptyList()
        } else {
            throw error
        }
    }.getOrThrow()

    /**
     * templateId goes into the path, and the other arguments form the body.
     */
    suspend fun useTemplate(templateId: String, date: String, mealType: MealType, chefId: String?, addProducts: Boolean): MenuTemplateUseAck {
        val payload = MenuTemplateUseRequest(date, mealType, chefId, addProducts)
        return try {
            api.post("/api/menu/templates/$templateId/use", payload, MenuTemplateUseAck.serializer())
        } catch (_: OfflineQueuedException) {
            val raw = json.encodeToString(MenuTemplateUseRequest.serializer(), payload)
            offline.enqueue("POST", "/api/menu/templates/$templateId/use", raw)
            // As with copyWeek, the offline path queues the POST and returns a default-constructed
            // ack.
            MenuTemplateUseAck()
        }
    }
}
