package androidx.core;

/*
 * 空方法
 */
public abstract class o12 {
    /**
     * Has no body: calling it does nothing and returns nothing.
     */
    public static void a() {
        //Do nothing
    }
}
