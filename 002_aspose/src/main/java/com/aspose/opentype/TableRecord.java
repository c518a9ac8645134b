/*
 * Holds one table directory entry: tag, offset, length and checksum.
 */
package com.aspose.opentype;

public class TableRecord {
    public static final int RECORD_SIZE = 16;

    public String tag;
    public long offset;
    public long length;
    public long checksum;
}
