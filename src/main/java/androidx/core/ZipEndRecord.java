/*
 * A mutable model of a zip end-of-central-directory record, built on the zip4j ZipHeader base. It
 * holds disk numbers, entry counts, the central directory's size and offset, and the archive
 * comment with its length. The constructor sets the end-of-central-directory signature and starts
 * with an empty comment. Fields are filled through setters, and only some of them have getters.
 */
package androidx.core;

import net.lingala.zip4j.headers.HeaderSignature;
import net.lingala.zip4j.model.ZipHeader;

public class ZipEndRecord extends ZipHeader {
   public String comment;
   public int commentLength;
   public long centralDirSize;
   public long centralDirOffset;
   public int diskNumber;
   public int startDisk;
   public int totalEntries;
   public int entriesOnDisk;

   public ZipEndRecord() {
      this.comment = "";
      // Sets the record type; the ZipHeader base keeps it.
      this.setSignature(HeaderSignature.END_OF_CENTRAL_DIRECTORY);
   }

   public int getDiskNumber() {
      return this.diskNumber;
   }

   public long getCentralDirSize() {
      return this.centralDirSize;
   }

   public long getCentralDirOffset() {
      return this.centralDirOffset;
   }

   public int getTotalEntries() {
      return this.totalEntries;
   }

   public void setComment(String comment) {
      // A null comment is ignored, so comment never becomes null and keeps its previous value.
      if (comment != null) {
         this.comment = comment;
      }

   }

   public void setDiskNumber(int diskNumber) {
      this.diskNumber = diskNumber;
   }

   public void setStartDisk(int startDisk) {
      this.startDisk = startDisk;
   }

   public void setCentralDirSize(long centralDirSize) {
      this.centralDirSize = centralDirSize;
   }

   public void setCentralDirOffset(long centralDirOffset) {
      this.centralDirOffset = centralDirOffset;
   }

   /**
    * commentLength is stored on its own; it is neither derived from nor checked against comment.
    */
   public void setCommentLength(int commentLength) {
      this.commentLength = commentLength;
   }

   public void setTotalEntries(int totalEntries) {
      this.totalEntries = totalEntries;
   }

   public void setEntriesOnDisk(int entriesOnDisk) {
      this.entriesOnDisk = entriesOnDisk;
   }
}
