/*
 * Holds a Json instance built from Json.Default, with its settings adjusted by the TaggedLambda(5)
 * builder action.
 */
package api;

import app.di.TaggedLambda;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class SyncHolder {
    public final Json repository = JsonKt.Json(Json.Default, (kotlin.jvm.functions.Function1) new TaggedLambda(5));
}
