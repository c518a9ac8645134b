/*
 * Record with tag 0x0c holding a formula string in the given code page and a text string in
 * Unicode, separated by a 16-bit marker that must equal 0x003c. Reading stores the declared sizes
 * along with the strings. Writing emits each string with its own length prefix.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

class FormulaRecord extends TypedRecord {
    private final int codePage;
    private long size;
    private String formula;
    private long textLength;
    private String text;

    public FormulaRecord(int codePage) {
        super();
        this.codePage = codePage;
    }

    @Override
    public int getTag() {
        return 0x0c;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        size = reader.readUInt32();
        // A declared formula size above 1015 is rejected before any string bytes are read; for
        // example, a size of 1016 throws InvalidRecordException.
        if (TypeConverter.toUInt32(size, 10) > 1015) {
            throw new InvalidRecordException();
        }

        formula = RecordHelper.readStringAt(reader, TypeConverter.toInt32(size, 10), codePage);

        // The marker between the two strings must be 0x003c; any other value aborts reading before
        // the text is read.
        if (TypeConverter.toUInt16(Integer.valueOf(reader.readUInt16()), 8) != 0x003c) {
            throw new InvalidRecordException();
        }

        textLength = reader.readUInt32();

        // textLength is a byte count passed straight to the reader, so a Unicode text of 4
        // characters has a textLength of 8.
        text = RecordHelper.readStringWithEncoding(reader, TypeConverter.toInt32(textLength, 10), EncodingHolder.getUnicode());
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        // The 1015 limit is checked against the stored size field, not the formula being written,
        // so setSize must stay within range for write to succeed.
        if (TypeConverter.toUInt32(size, 10) > 1015) {
            throw new InvalidRecordException();
        }

        StringRecordWriter.writePrefixedWithCodePage(writer, formula, codePage);
        writer.writeUInt16(TypeConverter.toUInt16(0x3c, 9));
        StringRecordWriter.writePrefixed(writer, text, EncodingHolder.getUnicode());
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        size = value;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String value) {
        formula = value;
    }

    public long getTextLength() {
        return textLength;
    }

    public void setTextLength(long value) {
        textLength = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
