/*
 * Record of one table directory entry: checksum, offset, length, padded length and flags. All are
 * fixed at construction inside the package and are not checked.
 */
package com.aspose.opentype;

public class TableDirectoryEntry {	
	private long checksum;	
	private int offset;	
	private int length;	
	private int paddedLength;	
	private int flags;
	
	TableDirectoryEntry(long checksum, int offset, int length, int paddedLength, int flags) {
		this.checksum = checksum;
		this.offset = offset;
		this.length = length;
		this.paddedLength = paddedLength;
		this.flags = flags;
	}
	
  public long getChecksum() {
		return checksum;
	}
	
  public int getOffset() {
		return offset;
	}
	
  public int getLength() {
		return length;
	}
	
  public int getPaddedLength() {
		return paddedLength;
	}
	
  public int getFlags() {
		return flags;
	}
}
