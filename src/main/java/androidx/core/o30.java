package androidx.core;

public class o30 {

    public int a = 0;
    public Runnable b;

    public synchronized void a() {
        a++;
    }

    public synchronized void b() {
        a--;
        d();
    }

    /**
     * The action is not cleared after running, so each later b() at zero runs it again.
     */
    public synchronized void c(Runnable action) {
        b = action;
        d();
    }

    // Runs the pending action once no holds remain.
    public final void d() {
        Runnable action = b;
        if (a <= 0 && action != null) {
            action.run();
        }
    }
}
