/*
 * Wraps ApiClient calls for the budget endpoints: stats, debts, limits and transactions. Reads go
 * straight to the API and let errors propagate, except the month budget inside getBudgetStats,
 * which is optional. Each mutating method catches SyncInterrupt and passes the HTTP method, the
 * path (with any query folded in by hand) and the body serialized with the injected json to
 * offline.removePending. Where the caller expects a result, it then returns one built locally.
 * Some deletes and the limit upsert also swallow a ServerErrorException whose message carries the
 * "ok=true без data" marker, and patchJson is used only by updateTransaction.
 */
package app.remote

import api.ApiClient
import api.ServerErrorException
import api.SyncInterrupt
import app.sync2.PendingMutationSync
import java.net.URLEncoder
import java.time.Instant
import java.time.YearMonth
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import ru.drabetra.klubochek.data.models.BudgetLimit
import ru.drabetra.klubochek.data.models.BudgetLimitsResponse
import ru.drabetra.klubochek.data.models.BudgetMonthResponse
import ru.drabetra.klubochek.data.models.BudgetStats
import ru.drabetra.klubochek.data.models.BudgetStatsResponse
import ru.drabetra.klubochek.data.models.CreateDebtRequest
import ru.drabetra.klubochek.data.models.CreateTransactionRequest
import ru.drabetra.klubochek.data.models.Debt
import ru.drabetra.klubochek.data.models.DebtCreatedAck
import ru.drabetra.klubochek.data.models.DebtPayAck
import ru.drabetra.klubochek.data.models.DebtsResponse
import ru.drabetra.klubochek.data.models.MonthlyTrend
import ru.drabetra.klubochek.data.models.PayDebtRequest
import ru.drabetra.klubochek.data.models.Transaction
import ru.drabetra.klubochek.data.models.TransactionCreatedAck
import ru.drabetra.klubochek.data.models.UpdateTransactionRequest
import ru.drabetra.klubochek.data.models.UpsertBudgetLimitRequest
import ru.drabetra.klubochek.data.repo.BudgetRepository.TransactionDeleteAck
import app.util.runSuspendCatching

/**
 * Репозиторий бюджета. При SyncInterrupt мутации ставятся в офлайн-очередь.
 */
class BudgetRepository(
  private val api: ApiClient,
  private val offline: PendingMutationSync,
  private val json: Json,
) {
  /** Отдельный Json для тела PATCH-запроса. */
  private val patchJson = Json { encodeDefaults = true }

  /**
   * Собирает статистику бюджета: помесячный тренд из /api/budget/stats и итоги
   * месяца с категориями из /api/budget. Если месячный бюджет не получен,
   * итоги берутся из тренда за этот месяц.
   */
  suspend fun getBudgetStats(month: YearMonth): BudgetStats {
    // The stats call is not wrapped, so its failure fails the whole method; "months" is fixed at
    // six, which bounds the trend list.
    val stats = api.get<BudgetStatsResponse>("/api/budget/stats", mapOf("months" to "6"))
    // runSuspendCatching turns any failure of the month request into null, so the totals below
    // fall back to the trend instead of failing.
    val monthBudget = runSuspendCatching {
      api.get<BudgetMonthResponse>("/api/budget", mapOf("month" to month.toString()))
    }.getOrNull()
    // The month is matched by its YearMonth.toString() form; if several entries match, lastOrNull
    // picks the last one.
    val currentMonth = stats.months.lastOrNull { it.month == month.toString() }
    // Each total falls back from the month budget to the trend entry to 0.0, so with neither
    // source present income is 0.0.
    val income = monthBudget?.totals?.income ?: currentMonth?.income ?: 0.0
    val expense = monthBudget?.totals?.expense ?: currentMonth?.expense ?: 0.0
    // Balance is derived only when the month budget lacks it: income 1200.0 and expense 450.0 give
    // 750.0.
    val balance = monthBudget?.totals?.balance ?: (income - expense)
    return BudgetStats(
      income = income,
      expense = expense,
      balance = balance,
      byCategory = monthBudget?.byCategory.orEmpty(),
      trend = stats.months.map { MonthlyTrend(it.month, it.income, it.expense) },
    )
  }

  /** Долги ← GET /api/budget/debts. */
  suspend fun getDebts(): DebtsResponse =
    api.get<DebtsResponse>("/api/budget/debts", emptyMap())

  /** Создать долг; офлайн возвращает временный долг с id «temp-…». */
  suspend fun createDebt(request: CreateDebtRequest): DebtCreatedAck = try {
    api.post<CreateDebtRequest, DebtCreatedAck>("/api/budget/debts", request)
  } catch (e: SyncInterrupt) {
    // The request is serialized with the injected json and handed over with the same method and
    // path as the live call.
    offline.removePending("POST", "/api/budget/debts", json.encodeToString(CreateDebtRequest.serializer(), request))
    // The placeholder debt gets a random "temp-" id, nothing paid, no settlement and the current
    // instant as createdAt; the trailing emptyList is passed positionally.
    DebtCreatedAck(
      debt = Debt(
        id = "temp-${UUID.randomUUID()}",
        direction = request.direction,
        debtorName = request.debtorName,
        amountRub = request.amountRub,
        paidRub = 0.0,
        dueAt = request.dueAt,
        note = request.note,
        settledAt = null,
        createdAt = Instant.now().toString(),
        creator = null,
        emptyList(),
      ),
    )
  }

  /**
   * Закрыть долг полностью или частично ← POST /api/budget/debts/{id}/pay.
   * Офлайн итог выплаты считается локально по [debt].
   */
  suspend fun payDebt(id: String, request: PayDebtRequest, debt: Debt? = null): DebtPayAck = try {
    api.post<PayDebtRequest, DebtPayAck>("/api/budget/debts/$id/pay", request)
  } catch (e: SyncInterrupt) {
    offline.removePending("POST", "/api/budget/debts/$id/pay", json.encodeToString(PayDebtRequest.serializer(), request))
    // Offline totals come from the caller's debt snapshot: amountRub 1000.0, paidRub 300.0 and a
    // payment of 200.0 give paid 500.0, remaining 500.0, settled false.
    val paid = (debt?.paidRub ?: 0.0) + request.amountRub
    // Without a debt, remaining is the payment minus itself, so 0.0, and settled is false;
    // coerceAtLeast keeps an overpayment from yielding a negative remainder.
    DebtPayAck(paid, ((debt?.amountRub ?: request.amountRub) - paid).coerceAtLeast(0.0), debt?.let { paid >= it.amountRub } ?: false)
  }

  /** Удалить долг по id. Ошибка «ok=true без data» считается успехом. */
  suspend fun deleteDebt(id: String) {
    try {
      // The response is ignored; only its failure modes matter here.
      api.delete<Unit>("/api/budget/debts/$id")
    } catch (e: SyncInterrupt) {
      // Ставим мутацию в офлайн-очередь.
      offline.removePending("DELETE", "/api/budget/debts/$id", null)
    } catch (e: ServerErrorException) {
      // Only the marker message is swallowed; any other server error, or one with a null message,
      // is rethrown.
      if (e.message?.contains("ok=true без data") != true) throw e
    }
  }

  /**
   * Лимиты бюджета ← GET /api/budget/limits?month. Лимит без id получает
   * в качестве id свою категорию.
   */
  suspend fun getBudgetLimits(month: YearMonth): List<BudgetLimit> =
    api.get<BudgetLimitsResponse>("/api/budget/limits", mapOf("month" to month.toString())).limits.map {
      // ifBlank also replaces an empty or whitespace-only id with the category, so the id is
      // non-blank whenever the category is.
      val key = it.id.ifBlank { it.category }
      BudgetLimit(
        id = key,
        category = it.category,
        limitRub = it.limitRub,
        spentRub = it.spentRub,
        usage = it.usage,
      )
    }

  /** Задать/перезаписать лимит категории ← PUT /api/budget/limits. */
  suspend fun upsertBudgetLimit(category: String, limitRub: Double) {
    // The request is built before the try so the same object is sent live and serialized for the
    // offline path.
    val request = UpsertBudgetLimitRequest(category = category, limitRub = limitRub)
    try {
      api.put<UpsertBudgetLimitRequest, Unit>("/api/budget/limits", request)
    } catch (e: SyncInterrupt) {
      offline.removePending("PUT", "/api/budget/limits", json.encodeToString(UpsertBudgetLimitRequest.serializer(), request))
    } catch (e: ServerErrorException) {
      // Same marker handling as deleteDebt: the upsert counts as done when the server reports ok
      // without data.
      if (e.message?.contains("ok=true без data") != true) throw e
    }
  }

  /** Снять лимит категории ← DELETE /api/budget/limits?category. */
  suspend fun deleteBudgetLimit(category: String) {
    try {
      // The live call passes category as a query parameter map.
      api.delete<Unit>("/api/budget/limits", mapOf("category" to category))
    } catch (e: SyncInterrupt) {
      // URLEncoder uses form encoding, so a space in the category becomes "+" in the offline path.
      val encoded = URLEncoder.encode(category, "UTF-8")
      // removePending takes only a path, so the query string is appended to it by hand.
      offline.removePending("DELETE", "/api/budget/limits?category=$encoded", null)
    } catch (e: ServerErrorException) {
      if (e.message?.contains("ok=true без data") != true) throw e
    }
  }

  /** Бюджет месяца ← GET /api/budget?month. */
  suspend fun getBudgetMonth(month: YearMonth): BudgetMonthResponse =
    api.get<BudgetMonthResponse>("/api/budget", mapOf("month" to month.toString()))

  /** Создать операцию ← POST /api/budget; офлайн возвращает временную операцию. */
  suspend fun createTransaction(request: CreateTransactionRequest): TransactionCreatedAck = try {
    api.post<CreateTransactionRequest, TransactionCreatedAck>("/api/budget", request)
  } catch (e: SyncInterrupt) {
    // Same offline handling as createDebt, keyed by POST on the base budget path.
    offline.removePending("POST", "/api/budget", json.encodeToString(CreateTransactionRequest.serializer(), request))
    // The placeholder transaction echoes type, amount, category, comment, scope and date from the
    // request; the six trailing positional fields are null.
    TransactionCreatedAck(
      transaction = Transaction(
        id = "temp-${UUID.randomUUID()}",
        type = request.type,
        amountRub = request.amountRub,
        category = request.category,
        request.comment,
        request.scope,
        request.date,
        null,
        null,
        null,
        null,
        null,
        null,
      ),
    )
  }

  /** Удалить одну операцию ← DELETE /api/budget/{id}. */
  suspend fun deleteTransaction(id: String): TransactionDeleteAck = try {
    api.delete<TransactionDeleteAck>("/api/budget/$id")
  } catch (e: SyncInterrupt) {
    offline.removePending("DELETE", "/api/budget/$id", null)
    // Offline, a single delete reports deleted as false.
    TransactionDeleteAck(deleted = false)
  }

  /** Удалить серию операций ← DELETE /api/budget/{id}?scope=series. */
  suspend fun deleteTransactionSeries(id: String): TransactionDeleteAck = try {
    api.delete<TransactionDeleteAck>("/api/budget/$id", mapOf("scope" to "series"))
  } catch (e: SyncInterrupt) {
    // The series scope is written into the offline path so it matches the query the live call
    // sends.
    offline.removePending("DELETE", "/api/budget/$id?scope=series", null)
    // Offline, a series delete reports both deleted and series as true.
    TransactionDeleteAck(deleted = true, series = true)
  }

  /** Редактирование операции ← PATCH /api/budget/{id}.
   * Обязательные поля диалога проверяются до запроса; applyToSeries без
   * значения в тело не попадает. */
  suspend fun updateTransaction(
    id: String,
    request: UpdateTransactionRequest,
  ) {
    // Each required field is checked in turn; the first null throws IllegalArgumentException
    // before any body is built or anything is sent.
    val kind = request.type ?: throw IllegalArgumentException("updateFromDialog: диалог всегда заполняет kind")
    val amount = request.amountRub ?: throw IllegalArgumentException("updateFromDialog: диалог всегда заполняет amount")
    val categoryN = request.category ?: throw IllegalArgumentException("updateFromDialog: диалог всегда заполняет category")
    val occurredAtN = request.date ?: throw IllegalArgumentException("updateFromDialog: диалог всегда заполняет occurredAt")
    val scopeN = request.scope ?: throw IllegalArgumentException("updateFromDialog: диалог всегда заполняет scope")
    // The body is rebuilt from the unwrapped non-null values, while comment, recurrence and
    // applyToSeries pass through as given.
    val body = UpdateTransactionRequest(
      type = kind,
      amountRub = amount,
      category = categoryN,
      comment = request.comment,
      scope = scopeN,
      date = occurredAtN,
      recurrence = request.recurrence,
      applyToSeries = request.applyToSeries,
    )
    // Encoding with encodeDefaults true writes every field, null ones included.
    val payload = patchJson.encodeToString(UpdateTransactionRequest.serializer(), body).let {
      // When applyToSeries is null the JSON is reparsed, that key is removed and the object is
      // rejoined from the key and JsonElement.toString() pairs.
      if (request.applyToSeries == null) {
        (patchJson.parseToJsonElement(it) as JsonObject)
          .toMutableMap()
          .apply { remove("applyToSeries") }
          .entries.joinToString(",", "{", "}") { (key, value) -> "\"$key\":$value" }
      } else it
    }
    try {
      // The same payload string goes to the live call and to removePending, so both carry an
      // identical body.
      api.patch("/api/budget/$id", payload)
    } catch (e: SyncInterrupt) {
      offline.removePending("PATCH", "/api/budget/$id", payload)
    }
  }
}
