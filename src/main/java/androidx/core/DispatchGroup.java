package androidx.core;

public class DispatchGroup {

    /**
     * May go below zero; notifyGroup treats any count at or below zero as done.
     */
    public int count = 0;
    public Runnable runnable;

    public synchronized void enter() {
        count++;
    }

    public synchronized void leave() {
        count--;
        notifyGroup();
    }

    /**
     * The action is not cleared after running, so each later leave() at zero runs it again.
     */
    public synchronized void notify(Runnable action) {
        runnable = action;
        notifyGroup();
    }

    // Runs the pending action once no holds remain.
    public final void notifyGroup() {
        // Runs while the group's lock is held, so the action must not wait on another thread using
        // this group.
        Runnable action = runnable;
        if (count <= 0 && action != null) {
            action.run();
        }
    }
}
