/*
 * Reassembles table sections that may span several payload packets and passes each complete one to
 * the wrapped SectionConsumer. consume reads a three-byte header to learn the section length,
 * grows a reusable buffer as needed, and copies bytes until the section is whole. When the syntax
 * bit is set, it checks a CRC before handing the section on. waitingForStart is set by init, seek,
 * stuffing or a failed CRC, and while it is set, data is discarded until a packet flagged as a
 * unit start arrives.
 */
package androidx.core;

public final class SectionReader implements PayloadConsumer {
    public final ParsableBytes sectionBuffer;
    public boolean sectionSyntax;
    public final SectionConsumer payloadReader;
    public int bytesRead;
    public int sectionLength;
    public boolean waitingForStart;

    public SectionReader(SectionConsumer reader) {
        this.payloadReader = reader;
        this.sectionBuffer = new ParsableBytes(32);
    }

    @Override
    public void init(TimeAdjuster idGenerator, ExtractorSink timestampAdjuster, PayloadConsumer.IdGenerator trackIdGenerator) {
        this.payloadReader.initialize(idGenerator, timestampAdjuster, trackIdGenerator);
        this.waitingForStart = true;
    }

    @Override
    public void consume(ParsableBytes data, int flags) {
        int startOfSection = -1;
        boolean payloadUnitStartIndicator = (flags & 1) != 0;
        if (payloadUnitStartIndicator) {
            // On a unit start, the first byte is a pointer to where the new section begins,
            // counted from just after that byte; pointer 0 means the section starts immediately.
            int pointerField = data.readUnsignedByte();
            startOfSection = data.getPosition() + pointerField;
        }
        // When a section is already in progress, position stays just after the pointer byte, so
        // the leading bytes finish that section before the loop reaches the new one.
        if (this.waitingForStart) {
            if (!payloadUnitStartIndicator) {
                return;
            }
            this.waitingForStart = false;
            data.setPosition(startOfSection);
            this.bytesRead = 0;
        }
        while (data.bytesLeft() > 0) {
            if (this.bytesRead < 3) {
                if (this.bytesRead == 0) {
                    int tableId = data.readUnsignedByte();
                    // The table id is only peeked: stepping back means it is also copied into the
                    // header buffer.
                    data.setPosition(data.getPosition() - 1);
                    // 0xFF marks stuffing until the next section start
                    if (tableId == 255) {
                        this.waitingForStart = true;
                        return;
                    }
                }
                // Header bytes can be split across packets, so only the part of the three bytes
                // still missing is copied.
                int readLength = Math.min(data.bytesLeft(), 3 - this.bytesRead);
                data.readBytes(this.sectionBuffer.getData(), this.bytesRead, readLength);
                this.bytesRead += readLength;
                if (this.bytesRead == 3) {
                    this.sectionBuffer.setPosition(0);
                    this.sectionBuffer.setLimit(3);
                    this.sectionBuffer.skipBytes(1);
                    int secondHeaderByte = this.sectionBuffer.readUnsignedByte();
                    int thirdHeaderByte = this.sectionBuffer.readUnsignedByte();
                    this.sectionSyntax = (secondHeaderByte & 128) != 0;
                    // The length is the low 4 bits of byte two plus all of byte three, plus 3 for
                    // the header. For example, 0xB0 0x0D gives 13 + 3 = 16 and sets sectionSyntax.
                    this.sectionLength = (((secondHeaderByte & 15) << 8) | thirdHeaderByte) + 3;
                    if (this.sectionBuffer.capacity() < this.sectionLength) {
                        // Capacity at least doubles but is capped at 4098, the largest value
                        // sectionLength can take (4095 + 3).
                        int newCapacity = Math.min(4098, Math.max(this.sectionLength, this.sectionBuffer.capacity() * 2));
                        this.sectionBuffer.ensureCapacity(newCapacity);
                    }
                }
            } else {
                // Copying stops at the section's end, so any bytes left in the packet begin the
                // next section on the next loop pass.
                int readLength2 = Math.min(data.bytesLeft(), this.sectionLength - this.bytesRead);
                data.readBytes(this.sectionBuffer.getData(), this.bytesRead, readLength2);
                this.bytesRead += readLength2;
                if (this.bytesRead == this.sectionLength) {
                    if (this.sectionSyntax) {
                        // section carries a trailing CRC; a valid one yields 0
                        if (Util.crc32(this.sectionBuffer.getData(), 0, this.sectionLength, -1) != 0) {
                            this.waitingForStart = true;
                            return;
                        }
                        // The 4 trailing CRC bytes are hidden from the consumer.
                        this.sectionBuffer.setLimit(this.sectionLength - 4);
                    } else {
                        this.sectionBuffer.setLimit(this.sectionLength);
                    }
                    this.sectionBuffer.setPosition(0);
                    this.payloadReader.consumeSection(this.sectionBuffer);
                    // Resetting bytesRead lets the loop read the next header from the same packet.
                    this.bytesRead = 0;
                }
            }
        }
    }

    @Override
    public void seek() {
        this.waitingForStart = true;
    }
}
