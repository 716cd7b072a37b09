package androidx.core;

/** Gson's JsonElement: the base of a JSON value. */
public abstract class JsonElement {
}
