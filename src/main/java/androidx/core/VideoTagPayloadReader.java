/*
 * Parses video tag payloads that carry H.264 and writes them to a SampleSink. parseHeader reads
 * the one-byte tag header and keeps its frame type. parsePayload then either reads the decoder
 * configuration once and publishes a video/avc Format, or, for a picture packet, rewrites each
 * length-prefixed NAL unit with a 4-byte start code and commits them as one sample. Pictures are
 * dropped until the format is known and the first keyframe has been written.
 */
package androidx.core;

public final class VideoTagPayloadReader extends TagPayloadReader {
    public int frameType;
    public boolean hasOutputKeyframe;
    public boolean hasOutputFormat;
    public int nalUnitLengthFieldLength;
    public final ParsableBytes nalStartCode = new ParsableBytes(NalUnitParser.NAL_START_CODE);
    public final ParsableBytes nalLength = new ParsableBytes(4);

    public VideoTagPayloadReader(SampleSink output) {
        super(output);
    }

    @Override // androidx.core.TagPayloadReader
    public boolean parseHeader(ParsableBytes data) throws UnsupportedFormatException {
        // High nibble is the frame type and low nibble the codec id; for example, header 0x17
        // gives frame type 1 and codec 7.
        int header = data.readUnsignedByte();
        int frameType = (header >> 4) & 15;
        int codecId = header & 15;
        if (codecId == 7) {
            this.frameType = frameType;
            return frameType != 5;
        }
        throw new UnsupportedFormatException("Video format not supported: " + codecId);
    }

    @Override // androidx.core.TagPayloadReader
    public boolean parsePayload(ParsableBytes data, long timeUs) throws ParsingException {
        boolean isKeyFrame;
        int flags;
        int packetType = data.readUnsignedByte();
        // The 24-bit field is in milliseconds; for example, timeUs 1,000,000 plus a field of 40
        // gives 1,040,000.
        long sampleTimeUs = timeUs + (data.readInt24() * 1000L);
        // Packet type 0 carries the configuration; only the first is used, and later ones fail the
        // next check and are dropped.
        if (packetType == 0 && !this.hasOutputFormat) {
            ParsableBytes config = new ParsableBytes(new byte[data.bytesLeft()]);
            data.readBytes(config.getData(), 0, data.bytesLeft());
            AvcConfig avcConfig = AvcConfig.parse(config);
            this.nalUnitLengthFieldLength = avcConfig.nalUnitLengthFieldLength;
            SampleSink output = this.output;
            Format.Builder builder = new Format.Builder().setSampleMimeType("video/avc");
            builder.setCodecs(avcConfig.codecs);
            builder.setWidth(avcConfig.width);
            builder.setHeight(avcConfig.height);
            builder.setPixelWidthHeightRatio(avcConfig.pixelWidthHeightRatio);
            builder.setInitializationData(avcConfig.initializationData);
            output.setFormat(builder.build());
            this.hasOutputFormat = true;
            return false;
        }
        if (packetType != 1 || !this.hasOutputFormat) {
            return false;
        }
        if (this.frameType != 1) {
            isKeyFrame = false;
            flags = 0;
        } else {
            isKeyFrame = true;
            flags = 1;
        }
        // Until a keyframe has been written, other frames are dropped, so the output starts on a
        // frame that decodes alone.
        if (!this.hasOutputKeyframe && !isKeyFrame) {
            return false;
        }
        // Zero the leading bytes so shorter NAL length fields can be read as a 4-byte int
        byte[] lengthBytes = this.nalLength.getData();
        lengthBytes[0] = 0;
        lengthBytes[1] = 0;
        lengthBytes[2] = 0;
        // For a NAL length field of n bytes, the value is read into the last n of 4 bytes; for
        // example n = 2 gives offset 2.
        int offset = 4 - this.nalUnitLengthFieldLength;
        int sampleSize = 0;
        // Each pass turns one length-prefixed NAL unit into start code plus body; sampleSize
        // counts both, so two 100-byte units give 208.
        while (data.bytesLeft() > 0) {
            data.readBytes(this.nalLength.getData(), offset, this.nalUnitLengthFieldLength);
            this.nalLength.setPosition(0);
            int nalSize = this.nalLength.readInt();
            // The start code buffer is rewound before each copy so every unit gets the full 4
            // bytes.
            this.nalStartCode.setPosition(0);
            SampleSink output = this.output;
            output.copySample(this.nalStartCode, 4);
            sampleSize += 4;
            output.copySample(data, nalSize);
            sampleSize += nalSize;
        }
        this.output.commitSample(sampleTimeUs, flags, sampleSize, 0, null);
        this.hasOutputKeyframe = true;
        return true;
    }
}
