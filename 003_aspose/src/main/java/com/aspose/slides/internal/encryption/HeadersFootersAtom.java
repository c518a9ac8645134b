package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The headers and footers atom (record type 0x0FDA): the date format and which of date, today's
 * date, user date, slide number, header and footer are shown (bits 0 to 5 of a 16-bit flags
 * value).
 */
public class HeadersFootersAtom extends Record {
    private static final int HAS_DATE = 0x01;
    private static final int HAS_USER_DATE = 0x04;
    private static final int HAS_SLIDE_NUMBER = 0x08;
    private static final int HAS_HEADER = 0x10;
    private static final int HAS_FOOTER = 0x20;

    private short formatId;
    private int flags;

    public HeadersFootersAtom() {
        super(0x0FDA, (byte) 0);
    }

    /**
     * The index of the date format used when the current date is shown.
     */
    public final int getDateFormatId() {
        return formatId;
    }

    /**
     * Sets the index of the date format used when the current date is shown.
     */
    public final void setDateFormatId(short value) {
        formatId = value;
    }

    public final boolean hasDate() {
        return (flags & HAS_DATE) != 0;
    }

    public final void setDateTimeVisible(boolean value) {
        setFlag(HAS_DATE, value);
    }

    /**
     * Whether the date shown is a fixed text given by the user rather than the current date.
     */
    public final boolean hasUserDate() {
        return (flags & HAS_USER_DATE) != 0;
    }

    public final void setUserDate(boolean value) {
        setFlag(HAS_USER_DATE, value);
    }

    public final boolean hasSlideNumber() {
        return (flags & HAS_SLIDE_NUMBER) != 0;
    }

    public final void setSlideNumberVisible(boolean value) {
        setFlag(HAS_SLIDE_NUMBER, value);
    }

    public final boolean hasHeader() {
        return (flags & HAS_HEADER) != 0;
    }

    public final void setHeaderVisible(boolean value) {
        setFlag(HAS_HEADER, value);
    }

    public final boolean hasFooter() {
        return (flags & HAS_FOOTER) != 0;
    }

    public final void setFooterVisible(boolean value) {
        setFlag(HAS_FOOTER, value);
    }

    private void setFlag(int flag, boolean value) {
        flags = value ? flags | flag : flags & ~flag;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        formatId = reader.readInt16();
        flags = reader.readUInt16();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt16(formatId);
        writer.writeUInt16(flags);
    }

    @Override
    public int getContentSize() {
        return 4;
    }
}
