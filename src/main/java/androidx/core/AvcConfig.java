/*
 * Parses an AVC decoder configuration record into an immutable holder of its parameter-set NAL
 * units and the video facts read from the first sequence parameter set. parse skips the header,
 * reads the length-prefixed sequence and picture parameter sets through readNalUnit, and keeps
 * them in one list in that order. It then hands the first SPS to NalUnitParser for width, height,
 * pixel ratio and the codec string. readNalUnit moves the buffer position forward, so each call
 * reads the entry after the previous one. Reading past the end of the buffer surfaces as a
 * ParsingException.
 */
package androidx.core;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig {
    public final List<byte[]> initializationData;
    public final int nalUnitLengthFieldLength;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final String codecs;

    public AvcConfig(List<byte[]> initializationData, int nalUnitLengthFieldLength, int width, int height,
                     float pixelWidthHeightRatio, String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    /**
     * Parses AVC configuration data.
     *
     * @param data A {@code ParsableBytes} from which to read the data.
     * @return A parsed representation of the AVC configuration data.
     * @throws ParsingException If the AVC configuration data is malformed.
     */
    public static AvcConfig parse(ParsableBytes data) throws ParsingException {
        try {
            data.skipBytes(4); // Skip the first four header bytes.
            // The low two bits hold the length-field size minus one, so a byte of 0xFF gives 3 + 1
            // = 4 bytes; the only possible results are 1 to 4.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
            // A size of 3 is rejected with IllegalStateException, which the catch below does not
            // handle, so it reaches the caller unwrapped.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            List<byte[]> initializationData = new ArrayList<>();
            // Only the low five bits count sequence parameter sets, so at most 31, while the
            // picture parameter set count uses the whole byte, so up to 255.
            int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
            for (int i = 0; i < numSequenceParameterSets; i++) {
                initializationData.add(readNalUnit(data));
            }
            int numPictureParameterSets = data.readUnsignedByte();
            for (int i = 0; i < numPictureParameterSets; i++) {
                initializationData.add(readNalUnit(data));
            }
            // These defaults of -1, -1, 1 and null are what callers get when the record holds no
            // sequence parameter set.
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1;
            String codecs = null;
            if (numSequenceParameterSets > 0) {
                // Parse the first sequence parameter set to obtain some additional information.
                byte[] sps = initializationData.get(0);
                NalUnitParser.SpsInfo spsData =
                        NalUnitParser.parseSps(sps, nalUnitLengthFieldLength, sps.length);
                width = spsData.width;
                height = spsData.height;
                pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
                codecs = CodecUtils.buildAvcCodecString(spsData.profile, spsData.constraints, spsData.level);
            }
            return new AvcConfig(
                    initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParsingException.malformed("Error parsing AVC config", e);
        }
    }

    public static byte[] readNalUnit(ParsableBytes data) {
        // The two-byte length allows 0 to 65535; the offset is taken before skipping, so
        // buildNalUnit copies from the start of the payload and not from after it.
        int length = data.readUnsignedShort();
        int offset =data.getPosition();
        data.skipBytes(length);
        return CodecUtils.buildNalUnit(data.getData(), offset, length);
    }
}
