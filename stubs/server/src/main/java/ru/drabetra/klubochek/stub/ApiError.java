// Part of the stand-in for the app's HTTP backend (stubs/server): an error answered as {ok:false, error:{code, message, ...}}.
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonObject;

/**
 * Thrown by handlers; StubServer writes it with its HTTP status, the error envelope and, for 423/429,
 * a Retry-After header in whole seconds (also in the envelope as "retryAfterSec").
 */
public final class ApiError extends RuntimeException {
    public final int status;
    public final String code;
    public final JsonObject error;
    public final Integer retryAfter;

    public ApiError(int status, String code, String message, Integer retryAfter, Object... extra) {
        super(message);
        this.status = status;
        this.code = code;
        this.retryAfter = retryAfter;
        this.error = J.obj("code", code, "message", message);
        for (int i = 0; i < extra.length; i += 2) J.put(error, (String) extra[i], extra[i + 1]);
        if (retryAfter != null) error.addProperty("retryAfterSec", retryAfter);
    }

    public static ApiError unauthorized() {
        return new ApiError(401, "UNAUTHORIZED", "Сессия истекла", null);
    }

    public static ApiError expired() {
        return new ApiError(402, "SUBSCRIPTION_EXPIRED", "Подписка истекла", null);
    }

    public static ApiError forbidden(String message) {
        return new ApiError(403, "FORBIDDEN", message == null ? "Доступ запрещён" : message, null);
    }

    public static ApiError notFound() {
        return new ApiError(404, "NOT_FOUND", "Не найдено", null);
    }

    public static ApiError conflict(String code, String message, Object... extra) {
        return new ApiError(409, code, message, null, extra);
    }

    public static ApiError unprocessable(String code, String message, Object... extra) {
        return new ApiError(422, code, message, null, extra);
    }

    /** 422 VALIDATION_ERROR with issues [{path, message}] (the app's ValidationIssue). */
    public static ApiError invalid(String path, String message) {
        return new ApiError(422, "VALIDATION_ERROR", message, null,
                "issues", J.arr(java.util.List.of(J.obj("path", path, "message", message))));
    }

    public static ApiError locked(long seconds) {
        return new ApiError(423, "LOCKED", "Аккаунт временно заблокирован", (int) Math.max(1, seconds));
    }

    public static ApiError tooMany(long seconds) {
        return new ApiError(429, "TOO_MANY_REQUESTS", "Слишком много запросов — попробуйте позже", (int) Math.max(1, seconds));
    }
}
