package androidx.core;

/**
 * Parses FLV video tags and writes AVC samples with 4-byte length prefixes to the output track.
 */
public final class VideoTagPayloadReader extends TagPayloadReader {
    public int g;
    public boolean f;
    public boolean e;
    public int d;
    public final uo1 b = new uo1(zd1.a);
    public final uo1 c = new uo1(4);

    public VideoTagPayloadReader(tm2 output) {
        super(output);
    }

    @Override // androidx.core.TagPayloadReader
    public boolean b(uo1 data) throws TagPayloadReader.a {
        // The high nibble is the frame type and the low nibble the codec id; for example 0x17
        // gives frame type 1 and codec 7.
        int header = data.D();
        int frameType = (header >> 4) & 15;
        int codecId = header & 15;
        // Only codec id 7 is accepted; any other id throws, and frame type 5 makes the tag be
        // skipped.
        if (codecId == 7) {
            this.g = frameType;
            return frameType != 5;
        }
        throw new TagPayloadReader.a("Video format not supported: " + codecId);
    }

    @Override // androidx.core.TagPayloadReader
    public boolean c(uo1 data, long timeUs) throws ParsingException {
        boolean isKeyFrame;
        int flags;
        int packetType = data.D();
        // The composition time offset is in milliseconds and becomes microseconds; for example 40
        // adds 40000 µs.
        long sampleTimeUs = timeUs + (data.o() * 1000L);
        // Packet type 0 carries the decoder configuration; only the first one is used to set the
        // track format.
        if (packetType == 0 && !this.e) {
            uo1 config = new uo1(new byte[data.a()]);
            data.j(config.d(), 0, data.a());
            AvcConfig avcConfig = AvcConfig.parse(config);
            this.d = avcConfig.nalUnitLengthFieldLength;
            tm2 output = this.a;
            Format.Builder builder = new Format.Builder().setSampleMimeType("video/avc");
            builder.setCodecs(avcConfig.codecs);
            builder.setWidth(avcConfig.width);
            builder.setHeight(avcConfig.height);
            builder.setPixelWidthHeightRatio(avcConfig.pixelWidthHeightRatio);
            builder.setInitializationData(avcConfig.initializationData);
            output.f(builder.build());
            this.e = true;
            return false;
        }
        // NAL data is dropped until the configuration has been seen.
        if (packetType != 1 || !this.e) {
            return false;
        }
        if (this.g != 1) {
            isKeyFrame = false;
            flags = 0;
        } else {
            isKeyFrame = true;
            flags = 1;
        }
        // Output starts only at the first keyframe; non-keyframes before it are dropped.
        if (!this.f && !isKeyFrame) {
            return false;
        }
        // Zero the leading bytes so shorter NAL length fields can be read as a 4-byte int
        byte[] lengthBytes = this.c.d();
        lengthBytes[0] = 0;
        lengthBytes[1] = 0;
        lengthBytes[2] = 0;
        // For a NAL length field of d bytes, the value is read into the last d of 4 bytes; for
        // example d = 2 gives offset 2.
        int offset = 4 - this.d;
        int sampleSize = 0;
        while (data.a() > 0) {
            data.j(this.c.d(), offset, this.d);
            this.c.P(0);
            int nalSize = this.c.H();
            // Rewinds the start-code buffer so each NAL is written with a 4-byte prefix.
            this.b.P(0);
            tm2 output = this.a;
            output.c(this.b, 4);
            sampleSize += 4;
            output.c(data, nalSize);
            sampleSize += nalSize;
        }
        // The sample size includes 4 bytes for each NAL prefix plus the NAL payload sizes.
        this.a.d(sampleTimeUs, flags, sampleSize, 0, null);
        this.f = true;
        return true;
    }
}
