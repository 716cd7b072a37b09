package androidx.core;

import java.util.Locale;

/**
 * Builds codec strings and codec setup data.
 */
public final class CodecUtils {
    /** The RFC 6381 codec string of an AVC stream, e.g. avc1.42C01E. */
    public static String buildAvcCodecString(int profile, int constraints, int level) {
        // Two uppercase hex digits each: profile 66, constraints 192, level 30 give avc1.42C01E.
        return String.format(Locale.US, "avc1.%02X%02X%02X", profile, constraints, level);
    }

    /** Returns the NAL start code followed by length bytes of data from offset. */
    public static byte[] buildNalUnit(byte[] data, int offset, int length) {
        // Length is the start code plus length bytes; an offset and length past the end of data
        // make arraycopy throw.
        byte[] nalUnit = new byte[NalUnitParser.NAL_START_CODE.length + length];
        System.arraycopy(NalUnitParser.NAL_START_CODE, 0, nalUnit, 0, NalUnitParser.NAL_START_CODE.length);
        System.arraycopy(data, offset, nalUnit, NalUnitParser.NAL_START_CODE.length, length);
        return nalUnit;
    }
}
