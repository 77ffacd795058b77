// Part of the stand-in for the app's HTTP backend (stubs/server): JSON helpers on Gson trees.
package ru.drabetra.klubochek.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Builds and reads JSON trees. Keys starting with "_" are server-side state and never leave the server. */
public final class J {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {}

    /** obj("a", 1, "b", "x"): values may be JsonElement, String, Number, Boolean, Collection, Map or null. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    public static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Enum<?> en) return new JsonPrimitive(en.name());
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(el(x));
            return a;
        }
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        throw new IllegalArgumentException("not JSON: " + v.getClass());
    }

    public static JsonArray arr(Collection<?> items) {
        return (JsonArray) el(items);
    }

    public static JsonElement parse(String s) {
        return JsonParser.parseString(s);
    }

    public static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    public static String str(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static Double num(JsonObject o, String k) {
        if (!has(o, k)) return null;
        try {
            return o.get(k).getAsDouble();
        } catch (RuntimeException e) {
            throw ApiError.invalid(k, "Ожидается число");
        }
    }

    public static double num(JsonObject o, String k, double dflt) {
        Double d = num(o, k);
        return d == null ? dflt : d;
    }

    public static Integer integer(JsonObject o, String k) {
        Double d = num(o, k);
        return d == null ? null : (int) Math.round(d);
    }

    public static boolean bool(JsonObject o, String k, boolean dflt) {
        if (!has(o, k)) return dflt;
        try {
            return o.get(k).getAsBoolean();
        } catch (RuntimeException e) {
            throw ApiError.invalid(k, "Ожидается true или false");
        }
    }

    public static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) if (!e.isJsonNull()) out.add(e.getAsString());
        return out;
    }

    public static List<JsonObject> objects(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Sets k, or removes it when v is null, so stored entities never hold explicit nulls. */
    public static void put(JsonObject o, String k, Object v) {
        JsonElement e = el(v);
        if (e.isJsonNull()) o.remove(k);
        else o.add(k, e);
    }

    /** Copies the listed keys that the patch carries; an explicit null clears the key. */
    public static void merge(JsonObject target, JsonObject patch, String... keys) {
        for (String k : keys) if (patch.has(k)) put(target, k, patch.get(k).deepCopy());
    }

    /** A deep copy without the server-side "_" keys. */
    public static JsonElement pub(JsonElement e) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(pub(x));
            return a;
        }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
            if (!en.getKey().startsWith("_")) o.add(en.getKey(), pub(en.getValue()));
        return o;
    }

    public static JsonObject pubObj(JsonObject e) {
        return (JsonObject) pub(e);
    }
}
