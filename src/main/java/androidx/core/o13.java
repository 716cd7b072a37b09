package androidx.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Mutable options holder; the constructor fills every object field except k, which stays null
 * until p() sets it.
 */
public class o13 implements Cloneable {

    public List b;
    public List c;
    public hc d;
    public tk e;
    public c80 f;
    public boolean i;
    public boolean l;

    public d13 h;
    public c13 g;
    public long j;
    public File k;

    public o13() {
        this.b = new ArrayList<>();
        this.c = new ArrayList<>();
        this.d = new hc();
        this.e = new tk();
        this.f = new c80();
        this.g = new c13();
        this.h = new d13();
        this.l = false;
        this.j = -1;
    }

    public tk b() {
        return e;
    }

    public c80 c() {
        return f;
    }

    /**
     * Shallow copy: lists and option objects are shared, so mutating them affects both copies;
     * setters replace only this copy's reference.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public c13 d() {
        return g;
    }

    public d13 e() {
        return h;
    }

    public File f() {
        return k;
    }

    public boolean h() {
        return i;
    }

    public boolean i() {
        return l;
    }

    public void j(tk settings) {
        this.e = settings;
    }

    public void k(c80 options) {
        this.f = options;
    }

    public void l(boolean enabled) {
        this.i = enabled;
    }

    public void m(c13 storage) {
        this.g = storage;
    }

    public void n(d13 policy) {
        this.h = policy;
    }

    public void o(boolean strictMode) {
        this.l = strictMode;
    }

    public void p(File cacheDir) {
        this.k = cacheDir;
    }

}
