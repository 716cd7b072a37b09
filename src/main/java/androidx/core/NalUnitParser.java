/*
 * Decodes an H.264 sequence parameter set far enough to get the profile, constraint flags, level,
 * cropped picture size in pixels and sample aspect ratio. parseSps reads the syntax elements in
 * bitstream order through a BitReader, keeping the ones it needs and discarding the rest, because
 * each field's position depends on every field before it. skipScalingList consumes the optional
 * scaling lists in the same way, so skipping or reordering any read shifts every field that
 * follows.
 */
package androidx.core;

/**
 * Reads the fields of an H.264 sequence parameter set (ITU-T H.264 7.3.2.1.1 and E.1.1).
 */
public final class NalUnitParser {
    /** The start code that precedes each NAL unit in an Annex B stream. */
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};

    /** Sample aspect ratios by aspect_ratio_idc (Table E-1); index 0 is unspecified. */
    private static final float[] ASPECT_RATIOS = {1f, 1f, 12f / 11, 10f / 11, 16f / 11, 40f / 33,
            24f / 11, 20f / 11, 32f / 11, 80f / 33, 18f / 11, 15f / 11, 64f / 33, 160f / 99, 4f / 3,
            3f / 2, 2f};
    private static final int EXTENDED_SAR = 255;

    public static final class SpsInfo {
        public int profile;
        public int constraints;
        public int level;
        public int width;
        public int height;
        public float pixelWidthHeightRatio = 1;
    }

    /**
     * Parses the SPS NAL unit whose header byte is at offset, reading up to limit; emulation
     * prevention bytes are skipped.
     */
    public static SpsInfo parseSps(byte[] data, int offset, int limit) {
        // Starts one byte past offset, which skips the NAL header byte.
        BitReader reader = new BitReader(data, offset + 1, limit);
        SpsInfo sps = new SpsInfo();
        sps.profile = reader.readBits(8);
        sps.constraints = reader.readBits(8);
        sps.level = reader.readBits(8);
        reader.readUe(); // seq_parameter_set_id
        int chromaFormat = 1;
        boolean separateColourPlanes = false;
        int p = sps.profile;
        // Only these profile_idc values carry the chroma format, bit depth and scaling matrix
        // fields; for any other profile the chroma format stays 1 (4:2:0).
        if (p == 100 || p == 110 || p == 122 || p == 244 || p == 44 || p == 83 || p == 86 || p == 118
                || p == 128 || p == 138 || p == 139 || p == 134 || p == 135) {
            chromaFormat = reader.readUe();
            if (chromaFormat == 3) {
                separateColourPlanes = reader.readFlag();
            }
            reader.readUe(); // bit_depth_luma_minus8
            reader.readUe(); // bit_depth_chroma_minus8
            reader.skipBit(); // qpprime_y_zero_transform_bypass_flag
            if (reader.readFlag()) { // seq_scaling_matrix_present_flag
                // There are eight lists, or twelve when the chroma format is 4:4:4 (3); the first
                // six are 4x4 lists of 16 entries and the rest are 8x8 lists of 64.
                for (int i = 0; i < (chromaFormat != 3 ? 8 : 12); i++) {
                    if (reader.readFlag()) {
                        skipScalingList(reader, i < 6 ? 16 : 64);
                    }
                }
            }
        }
        reader.readUe(); // log2_max_frame_num_minus4
        int picOrderCountType = reader.readUe();
        if (picOrderCountType == 0) {
            reader.readUe(); // log2_max_pic_order_cnt_lsb_minus4
        } else if (picOrderCountType == 1) {
            reader.skipBit(); // delta_pic_order_always_zero_flag
            reader.readSe(); // offset_for_non_ref_pic
            reader.readSe(); // offset_for_top_to_bottom_field
            // The number of per-frame offsets is read first, and then that many signed values are
            // consumed.
            for (int i = reader.readUe(); i > 0; i--) {
                reader.readSe(); // offset_for_ref_frame
            }
        }
        reader.readUe(); // max_num_ref_frames
        reader.skipBit(); // gaps_in_frame_num_value_allowed_flag
        int widthInMbs = reader.readUe() + 1;
        int heightInMapUnits = reader.readUe() + 1;
        boolean frameMbsOnly = reader.readFlag();
        if (!frameMbsOnly) {
            reader.skipBit(); // mb_adaptive_frame_field_flag
        }
        reader.skipBit(); // direct_8x8_inference_flag
        sps.width = widthInMbs * 16;
        // Without frame_mbs_only the height counts field pairs, so it doubles. For progressive
        // 1920x1080, widthInMbs 120 gives 1920 and heightInMapUnits 68 gives 1088.
        sps.height = (frameMbsOnly ? 1 : 2) * heightInMapUnits * 16;
        if (reader.readFlag()) { // frame_cropping_flag
            int chromaArrayType = separateColourPlanes ? 0 : chromaFormat;
            int cropUnitX = chromaArrayType == 1 || chromaArrayType == 2 ? 2 : 1;
            // Crop offsets are counted in chroma units: at 4:2:0 both steps are 2 (and the
            // vertical step doubles again for interlace), so a bottom offset of 4 removes 8 rows
            // and 1088 becomes 1080.
            int cropUnitY = (chromaArrayType == 1 ? 2 : 1) * (frameMbsOnly ? 1 : 2);
            sps.width -= (reader.readUe() + reader.readUe()) * cropUnitX;
            sps.height -= (reader.readUe() + reader.readUe()) * cropUnitY;
        }
        // Short-circuit evaluation means the aspect-ratio flag is read only when VUI is present.
        if (reader.readFlag() && reader.readFlag()) { // vui and aspect_ratio_info present
            int aspectRatioIdc = reader.readBits(8);
            if (aspectRatioIdc == EXTENDED_SAR) {
                int sarWidth = reader.readBits(16);
                int sarHeight = reader.readBits(16);
                // A zero width or height leaves the ratio at 1, which avoids a division by zero.
                if (sarWidth != 0 && sarHeight != 0) {
                    sps.pixelWidthHeightRatio = (float) sarWidth / sarHeight;
                }
            } else if (aspectRatioIdc < ASPECT_RATIOS.length) {
                // Reached only for indices inside the table; any other value except 255 keeps the
                // default ratio of 1.
                sps.pixelWidthHeightRatio = ASPECT_RATIOS[aspectRatioIdc];
            }
        }
        return sps;
    }

    private static void skipScalingList(BitReader reader, int size) {
        int lastScale = 8;
        int nextScale = 8;
        for (int i = 0; i < size; i++) {
            if (nextScale != 0) {
                // Deltas wrap modulo 256. Once nextScale reaches 0, no more deltas are read and
                // the remaining entries repeat lastScale, so the loop still runs size times but
                // consumes no more bits.
                nextScale = (lastScale + reader.readSe() + 256) % 256;
            }
            lastScale = nextScale == 0 ? lastScale : nextScale;
        }
    }
}
