package androidx.core;

import java.util.List;

/**
 * A track's format: MIME type, codecs, video size, pixel aspect ratio and decoder setup data.
 */
public final class ng0 {
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final List<byte[]> initializationData;

    private ng0(b builder) {
        sampleMimeType = builder.sampleMimeType;
        codecs = builder.codecs;
        width = builder.width;
        height = builder.height;
        pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        initializationData = builder.initializationData;
    }

    /** Builds an {@link ng0}; unset sizes stay -1 and the ratio 1. */
    public static final class b {
        private String sampleMimeType;
        private String codecs;
        private int width = -1;
        private int height = -1;
        private float pixelWidthHeightRatio = 1;
        private List<byte[]> initializationData;

        public b e0(String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
            return this;
        }

        public b I(String codecs) {
            this.codecs = codecs;
            return this;
        }

        public b j0(int width) {
            this.width = width;
            return this;
        }

        public b Q(int height) {
            this.height = height;
            return this;
        }

        public b a0(float pixelWidthHeightRatio) {
            this.pixelWidthHeightRatio = pixelWidthHeightRatio;
            return this;
        }

        public b T(List<byte[]> initializationData) {
            this.initializationData = initializationData;
            return this;
        }

        public ng0 E() {
            return new ng0(this);
        }
    }
}
