package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * A bookmark over a range of the text of a text block (type 0x0FA7): the first character, the
 * character after the last one, and the bookmark id.
 */
public class TextBookmark extends ParentRecord
{
    public static final int RECORD_TYPE = 0x0FA7;

    private int begin;
    private int end;
    private int bookmarkId;

    public TextBookmark(TextBlock parent)
    {
        super(parent);
        getHeader().setRecordType(RECORD_TYPE);
    }

    public int getBegin()
    {
        return begin;
    }

    public int getEnd()
    {
        return end;
    }

    public void setEnd(int value)
    {
        end = value;
    }

    public int getBookmarkId()
    {
        return bookmarkId;
    }

    public void setBookmarkId(int value)
    {
        bookmarkId = value;
    }

    @Override
    protected void readFields(BinaryReader reader)
    {
        begin = reader.readInt32();
        end = reader.readInt32();
        bookmarkId = reader.readInt32();
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        writer.writeInt32(begin);
        writer.writeInt32(end);
        writer.writeInt32(bookmarkId);
    }

    @Override
    public int getSize()
    {
        return 12;
    }
}
