package androidx.core;

import java.io.EOFException;

public abstract class f22 {

    /**
     * Case numbers in a() are positions in this list; reordering the names changes which value
     * each key fills.
     */
    public static final yv0.a a_4 = yv0.a.a("nm", "c", "o", "tr", "hd");

    /**
     * Keys absent from the input leave their value null and hd false. Keys not in a_4 go to
     * reader.G().
     */
    public static d22 a(yv0 reader, v21 composition) throws sv0, EOFException {
        String name = null;
        s8 color = null;
        s8 opacity = null;
        RenderConfig render = null;
        boolean hd = false;

        while (reader.i()) {
            switch (reader.E(a_4)) {
                case 0:
                    name = reader.s();
                    break;
                case 1:
                    color = h9.f(reader, composition, false);
                    break;
                case 2:
                    opacity = h9.f(reader, composition, false);
                    break;
                case 3:
                    render = f9.g(reader, composition);
                    break;
                case 4:
                    hd = reader.k();
                    break;
                default:
                    reader.G();
            }
        }

        return new d22(name, color, opacity, render, hd);
    }
}
