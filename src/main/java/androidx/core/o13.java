package androidx.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.lingala.zip4j.model.ArchiveExtraDataRecord;
import net.lingala.zip4j.model.CentralDirectory;
import net.lingala.zip4j.model.Zip64EndOfCentralDirectoryLocator;
import net.lingala.zip4j.model.Zip64EndOfCentralDirectoryRecord;

/**
 * Mutable options holder; the constructor fills every object field except k, which stays null
 * until p() sets it.
 */
public class o13 implements Cloneable {

    public List b;
    public List c;
    public ArchiveExtraDataRecord d;
    public CentralDirectory e;
    public ZipEndRecord f;
    public boolean i;
    public boolean l;

    public Zip64EndOfCentralDirectoryRecord h;
    public Zip64EndOfCentralDirectoryLocator g;
    public long j;
    public File k;

    public o13() {
        this.b = new ArrayList<>();
        this.c = new ArrayList<>();
        this.d = new ArchiveExtraDataRecord();
        this.e = new CentralDirectory();
        this.f = new ZipEndRecord();
        this.g = new Zip64EndOfCentralDirectoryLocator();
        this.h = new Zip64EndOfCentralDirectoryRecord();
        this.l = false;
        this.j = -1;
    }

    public CentralDirectory b() {
        return e;
    }

    public ZipEndRecord c() {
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

    public Zip64EndOfCentralDirectoryLocator d() {
        return g;
    }

    public Zip64EndOfCentralDirectoryRecord e() {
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

    public void j(CentralDirectory settings) {
        this.e = settings;
    }

    public void k(ZipEndRecord options) {
        this.f = options;
    }

    public void l(boolean enabled) {
        this.i = enabled;
    }

    public void m(Zip64EndOfCentralDirectoryLocator storage) {
        this.g = storage;
    }

    public void n(Zip64EndOfCentralDirectoryRecord policy) {
        this.h = policy;
    }

    public void o(boolean strictMode) {
        this.l = strictMode;
    }

    public void p(File cacheDir) {
        this.k = cacheDir;
    }

}
