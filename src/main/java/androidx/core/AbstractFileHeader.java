/*
 * Models the header fields of one zip entry: version needed, flags, compression and encryption
 * methods, time, sizes, name and extra records. Every field is public and has a plain getter and
 * setter that store or return it as is, with no checks and no fields derived from one another.
 * Subclasses inherit this state, callers fill it through the setters, and it is read back through
 * the getters. Two headers are equal when their file names are equal.
 */
package androidx.core;

import java.util.List;
import net.lingala.zip4j.model.AESExtraDataRecord;
import net.lingala.zip4j.model.Zip64ExtendedInfo;
import net.lingala.zip4j.model.ZipHeader;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * Abstract, so only concrete subclasses are built. Since every field is also public, direct access
 * and the getters and setters read and write the same state.
 */
public abstract class AbstractFileHeader extends ZipHeader {

    public int versionNeededToExtract;
    /**
     * The setter stores the caller's array itself and the getter returns that same array, so later
     * changes to the array show in the header.
     */
    public byte[] generalPurposeFlag;
    /**
     * No initial value: this stays null until setCompressionMethod is called, unlike
     * encryptionMethod below.
     */
    public CompressionMethod compressionMethod;
    public long lastModifiedTime;
    public int fileNameLength;
    public int extraFieldLength;
    public String fileName;
    /**
     * Kept apart from encryptionMethod; no setter updates one when the other changes, so a caller
     * that sets one must set the other itself.
     */
    public boolean isEncrypted;
    public boolean dataDescriptorExists;
    public Zip64ExtendedInfo zip64ExtendedInfo;
    public AESExtraDataRecord aesExtraDataRecord;
    public boolean fileNameUTF8Encoded;
    /**
     * A raw List that is null until setExtraDataRecords; the getter returns the stored list
     * itself, not a copy.
     */
    public List extraDataRecords;
    public boolean isDirectory;
    /**
     * crc, compressedSize and uncompressedSize start at zero and encryptionMethod starts at
     * EncryptionMethod.NONE until their setters change them.
     */
    public long crc = 0L;
    public long compressedSize = 0L;
    public long uncompressedSize = 0L;
    public EncryptionMethod encryptionMethod = EncryptionMethod.NONE;

    /**
     * Two instances are equal when their file names are equal. fileName must be non-null on this
     * object, or getFileName().equals throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        // A null argument gives false here, before the file name is read.
        if (obj == null) return false;

        // Any two subclasses of AbstractFileHeader compare by fileName alone, whatever their
        // concrete types.
        if (obj instanceof AbstractFileHeader) {
            // Two headers named "a.txt" are equal even when their sizes, CRCs or concrete classes
            // differ.
            return this.getFileName().equals(((AbstractFileHeader) obj).getFileName());
        }

        // Any non-header argument gives false, even a String equal to this header's file name.
        return false;
    }

    public void setExtraFieldLength(int value) {
        this.extraFieldLength = value;
    }

    /**
     * Setting the name leaves fileNameLength and fileNameUTF8Encoded unchanged; callers update
     * them separately when the name changes.
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    public void setFileNameLength(int value) {
        this.fileNameLength = value;
    }

    public void setFileNameUTF8Encoded(boolean value) {
        this.fileNameUTF8Encoded = value;
    }

    public void setGeneralPurposeFlag(byte[] value) {
        this.generalPurposeFlag = value;
    }

    public void setLastModifiedTime(long value) {
        this.lastModifiedTime = value;
    }

    public void setUncompressedSize(long value) {
        this.uncompressedSize = value;
    }

    public void setVersionNeededToExtract(int value) {
        this.versionNeededToExtract = value;
    }

    public void setZip64ExtendedInfo(Zip64ExtendedInfo value) {
        this.zip64ExtendedInfo = value;
    }

    public AESExtraDataRecord getAesExtraDataRecord() {
        return aesExtraDataRecord;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    public CompressionMethod getCompressionMethod() {
        return compressionMethod;
    }

    public long getCrc() {
        return crc;
    }

    public EncryptionMethod getEncryptionMethod() {
        return encryptionMethod;
    }

    /**
     * Returns null until setExtraDataRecords has been called.
     */
    public List getExtraDataRecords() {
        return extraDataRecords;
    }

    public int getExtraFieldLength() {
        return extraFieldLength;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getGeneralPurposeFlag() {
        return generalPurposeFlag;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public long getUncompressedSize() {
        return uncompressedSize;
    }

    public Zip64ExtendedInfo getZip64ExtendedInfo() {
        return zip64ExtendedInfo;
    }

    public boolean isDataDescriptorExists() {
        return dataDescriptorExists;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public boolean isEncrypted() {
        return this.isEncrypted;
    }

    public boolean isFileNameUTF8Encoded() {
        return fileNameUTF8Encoded;
    }

    public void setAesExtraDataRecord(AESExtraDataRecord value) {
        this.aesExtraDataRecord = value;
    }

    public void setCompressedSize(long value) {
        this.compressedSize = value;
    }

    public void setCompressionMethod(CompressionMethod value) {
        this.compressionMethod = value;
    }

    public void setCrc(long value) {
        this.crc = value;
    }

    public void setDataDescriptorExists(boolean value) {
        this.dataDescriptorExists = value;
    }

    public void setDirectory(boolean value) {
        this.isDirectory = value;
    }

    public void setEncrypted(boolean value) {
        this.isEncrypted = value;
    }

    public void setEncryptionMethod(EncryptionMethod value) {
        this.encryptionMethod = value;
    }

    public void setExtraDataRecords(List value) {
        this.extraDataRecords = value;
    }
}
