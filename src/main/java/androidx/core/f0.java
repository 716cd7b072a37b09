package androidx.core;

import java.util.List;
import net.lingala.zip4j.model.AESExtraDataRecord;
import net.lingala.zip4j.model.Zip64ExtendedInfo;
import net.lingala.zip4j.model.ZipHeader;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * Abstract base whose getters and setters read and write the public fields directly; the byte[]
 * and List are stored and returned by reference, not copied.
 */
public abstract class f0 extends ZipHeader {

    public int b;
    public byte[] c;
    public CompressionMethod d;
    public long e;
    public int i;
    public int j;
    public String k;
    public boolean l;
    public boolean n;
    public Zip64ExtendedInfo o;
    public AESExtraDataRecord p;
    public boolean q;
    public List r;
    public boolean s;
    /**
     * f, g and h start at zero and m starts at EncryptionMethod.NONE until the setters u, s, G and
     * y change them.
     */
    public long f = 0L;
    public long g = 0L;
    public long h = 0L;
    public EncryptionMethod m = EncryptionMethod.NONE;

    /**
     * Two instances are equal when their k strings are equal. k must be non-null on this object,
     * or i().equals throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        // Any two subclasses of f0 compare by k alone, whatever their concrete types.
        if (obj instanceof f0) {
            return this.i().equals(((f0) obj).i());
        }

        return false;
    }

    public void A(int value) {
        this.j = value;
    }

    public void B(String value) {
        this.k = value;
    }

    public void C(int value) {
        this.i = value;
    }

    public void D(boolean value) {
        this.q = value;
    }

    public void E(byte[] value) {
        this.c = value;
    }

    public void F(long value) {
        this.e = value;
    }

    public void G(long value) {
        this.h = value;
    }

    public void H(int value) {
        this.b = value;
    }

    public void I(Zip64ExtendedInfo value) {
        this.o = value;
    }

    public AESExtraDataRecord b() {
        return p;
    }

    public long c() {
        return g;
    }

    public CompressionMethod d() {
        return d;
    }

    public long e() {
        return f;
    }

    public EncryptionMethod f() {
        return m;
    }

    public List g() {
        return r;
    }

    public int h() {
        return j;
    }

    public String i() {
        return k;
    }

    public byte[] j() {
        return c;
    }

    public long k() {
        return e;
    }

    public long l() {
        return h;
    }

    public Zip64ExtendedInfo m() {
        return o;
    }

    public boolean n() {
        return n;
    }

    public boolean o() {
        return s;
    }

    public boolean p() {
        return this.l;
    }

    public boolean q() {
        return q;
    }

    public void r(AESExtraDataRecord value) {
        this.p = value;
    }

    public void s(long value) {
        this.g = value;
    }

    public void t(CompressionMethod value) {
        this.d = value;
    }

    public void u(long value) {
        this.f = value;
    }

    public void v(boolean value) {
        this.n = value;
    }

    public void w(boolean value) {
        this.s = value;
    }

    public void x(boolean value) {
        this.l = value;
    }

    public void y(EncryptionMethod value) {
        this.m = value;
    }

    public void z(List value) {
        this.r = value;
    }
}
