package androidx.core;

/*
 * 空方法
 */
public abstract class EmptyMethod {
    /**
     * Has no body: calling it does nothing and returns nothing.
     */
    public static void call() {
        //Do nothing
    }
}
