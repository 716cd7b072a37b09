/*
 * Holds the records of one zip archive: the local file headers and data descriptors as lists, the
 * central directory, the end-of-central-directory record and the Zip64 record and locator. It also
 * holds the split and Zip64 flags and the archive's file. Each getter and setter only reads or
 * replaces a field, and the fields are also public, so code can use either way.
 */
package androidx.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.lingala.zip4j.model.ArchiveExtraDataRecord;
import net.lingala.zip4j.model.CentralDirectory;
import net.lingala.zip4j.model.Zip64EndOfCentralDirectoryLocator;
import net.lingala.zip4j.model.Zip64EndOfCentralDirectoryRecord;

/**
 * Mutable holder of a zip file's records; the constructor fills every object field except
 * zipFile, which stays null until setZipFile() sets it.
 */
public class ZipModel implements Cloneable {

    /**
     * Raw lists that start empty; the code here never checks their element types.
     */
    public List localFileHeaders;
    public List dataDescriptors;
    public ArchiveExtraDataRecord archiveExtraDataRecord;
    public CentralDirectory centralDirectory;
    public ZipEndRecord endOfCentralDirectoryRecord;
    /**
     * Never assigned in the constructor, so it starts false until setSplitArchive is called.
     */
    public boolean splitArchive;
    public boolean isZip64Format;

    public Zip64EndOfCentralDirectoryRecord zip64EndOfCentralDirectoryRecord;
    public Zip64EndOfCentralDirectoryLocator zip64EndOfCentralDirectoryLocator;
    /**
     * Has no getter or setter here, so it is read and written only through the public field.
     */
    public long splitLength;
    public File zipFile;

    /**
     * Each record starts as a new empty object, so a getter never returns null unless a setter or
     * a field write has stored null.
     */
    public ZipModel() {
        this.localFileHeaders = new ArrayList<>();
        this.dataDescriptors = new ArrayList<>();
        this.archiveExtraDataRecord = new ArchiveExtraDataRecord();
        this.centralDirectory = new CentralDirectory();
        this.endOfCentralDirectoryRecord = new ZipEndRecord();
        this.zip64EndOfCentralDirectoryLocator = new Zip64EndOfCentralDirectoryLocator();
        this.zip64EndOfCentralDirectoryRecord = new Zip64EndOfCentralDirectoryRecord();
        this.isZip64Format = false;
        // Set to -1 on purpose, instead of the default 0 that a long field would get.
        this.splitLength = -1;
    }

    public CentralDirectory getCentralDirectory() {
        return centralDirectory;
    }

    public ZipEndRecord getEndOfCentralDirectoryRecord() {
        return endOfCentralDirectoryRecord;
    }

    /**
     * Shallow copy: lists and record objects are shared, so mutating them affects both copies;
     * setters replace only this copy's reference.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Zip64EndOfCentralDirectoryLocator getZip64EndOfCentralDirectoryLocator() {
        return zip64EndOfCentralDirectoryLocator;
    }

    public Zip64EndOfCentralDirectoryRecord getZip64EndOfCentralDirectoryRecord() {
        return zip64EndOfCentralDirectoryRecord;
    }

    public File getZipFile() {
        return zipFile;
    }

    public boolean isSplitArchive() {
        return splitArchive;
    }

    public boolean isZip64Format() {
        return isZip64Format;
    }

    /**
     * Like every setter here, it only replaces the reference and stores null or any other value as
     * given.
     */
    public void setCentralDirectory(CentralDirectory centralDirectory) {
        this.centralDirectory = centralDirectory;
    }

    public void setEndOfCentralDirectoryRecord(ZipEndRecord endOfCentralDirectoryRecord) {
        this.endOfCentralDirectoryRecord = endOfCentralDirectoryRecord;
    }

    public void setSplitArchive(boolean splitArchive) {
        this.splitArchive = splitArchive;
    }

    public void setZip64EndOfCentralDirectoryLocator(Zip64EndOfCentralDirectoryLocator zip64EndOfCentralDirectoryLocator) {
        this.zip64EndOfCentralDirectoryLocator = zip64EndOfCentralDirectoryLocator;
    }

    public void setZip64EndOfCentralDirectoryRecord(Zip64EndOfCentralDirectoryRecord zip64EndOfCentralDirectoryRecord) {
        this.zip64EndOfCentralDirectoryRecord = zip64EndOfCentralDirectoryRecord;
    }

    public void setZip64Format(boolean isZip64Format) {
        this.isZip64Format = isZip64Format;
    }

    /**
     * Sets zipFile, which can also be written directly because the field is public.
     */
    public void setZipFile(File zipFile) {
        this.zipFile = zipFile;
    }

}
