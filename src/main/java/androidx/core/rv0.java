package androidx.core;

/** Gson's JsonElement under its short name: the base of a JSON value. */
public abstract class rv0 {
}
