/*
 * Carries a track's format as final fields filled once from a Builder, which is the only way to
 * make one because the constructor is private. Each setter returns the builder so calls chain, and
 * build copies the builder's current values into a new Format.
 */
package androidx.core;

import java.util.List;

/**
 * A track's format: MIME type, codecs, video size, pixel aspect ratio and decoder setup data.
 */
public final class Format {
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    /**
     * The same list object given to setInitializationData; neither class copies it, so later edits
     * to that list show through here.
     */
    public final List<byte[]> initializationData;

    private Format(Builder builder) {
        sampleMimeType = builder.sampleMimeType;
        codecs = builder.codecs;
        width = builder.width;
        height = builder.height;
        pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        initializationData = builder.initializationData;
    }

    /** Builds a {@link Format}; unset sizes stay -1 and the ratio 1. */
    public static final class Builder {
        private String sampleMimeType;
        private String codecs;
        /**
         * An unset size stays -1, so a Format built without setWidth or setHeight reports -1 for
         * it.
         */
        private int width = -1;
        private int height = -1;
        private float pixelWidthHeightRatio = 1;
        private List<byte[]> initializationData;

        public Builder setSampleMimeType(String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
            return this;
        }

        public Builder setCodecs(String codecs) {
            this.codecs = codecs;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setPixelWidthHeightRatio(float pixelWidthHeightRatio) {
            this.pixelWidthHeightRatio = pixelWidthHeightRatio;
            return this;
        }

        public Builder setInitializationData(List<byte[]> initializationData) {
            this.initializationData = initializationData;
            return this;
        }

        /**
         * Each call makes a fresh Format, so later setter calls leave formats already built
         * unchanged, except for edits to the shared list.
         */
        public Format build() {
            return new Format(this);
        }
    }
}
