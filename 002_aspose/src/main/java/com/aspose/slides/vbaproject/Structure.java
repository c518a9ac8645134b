/*
 * Reads and writes a fixed sequence of records: key, optional value, labeled, named, tail,
 * padding, header and flag. An optional null record and an optional StreamContext may follow, and
 * a 16-bit tag of 43 plus a 32-bit value close the sequence. Write keeps the read order and skips
 * each optional part that is null. The name constructor builds content with the flag enabled,
 * while the bits-only constructor leaves the records for read to fill.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class Structure extends BaseSheetRecord {
    private final int bits;

    private KeyRecord keyRecord;

    /**
     * This is null after the bits-only constructor and stays null unless read finds tag 71.
     */
    private ValueRecord valueRecord;

    private LabeledRecord labeledRecord;

    private NamedRecord namedRecord;

    private TailRecord tail = new TailRecord();

    private PaddingRecord padding = new PaddingRecord();

    private Header header = new Header();

    private FlagRecord flag = new FlagRecord();

    private NullRecord nullRecord;

    private StreamContext trailer;

    private int tag;

    public Structure(int bits, String name) {
        this.bits = bits;
        keyRecord = new KeyRecord(bits);
        keyRecord.setKey(name);
        valueRecord = new ValueRecord(bits);
        valueRecord.setValue(name);
        labeledRecord = new LabeledRecord(bits, name);
        labeledRecord.setLabel(name);
        // The named record starts with an empty name and value whatever name is passed.
        namedRecord = new NamedRecord(bits, "");
        flag.setEnabled(true);
    }

    public Structure(int bits) {
        this.bits = bits;
        keyRecord = new KeyRecord(bits);
        labeledRecord = new LabeledRecord(bits);
        namedRecord = new NamedRecord(bits);
    }

    @Override
    void read(BinaryReader reader) {
        keyRecord.read(reader);
        // Optional records are only present when the next tag announces them.
        if (RecordHelper.peekUInt16(reader) == 71) {
            valueRecord = new ValueRecord(bits);
            valueRecord.read(reader);
        }

        labeledRecord.read(reader);
        namedRecord.read(reader);
        tail.read(reader);
        padding.read(reader);
        header.read(reader);
        flag.read(reader);
        // Tag 37 is checked before tag 40, so a StreamContext can follow the null record but not
        // come before it.
        if (RecordHelper.peekUInt16(reader) == 37) {
            nullRecord = new NullRecord();
            nullRecord.read(reader);
        }

        if (RecordHelper.peekUInt16(reader) == 40) {
            trailer = new StreamContext();
            trailer.read(reader);
        }

        // The closing tag must be 43; anything else throws ImageOutputException, not
        // InvalidRecordException.
        tag = reader.readUInt16();
        if (TypeConverter.toUnsigned(tag, 8) != 43) {
            throw new ImageOutputException();
        }

        // The 32-bit value after the closing tag is read and discarded, and write emits zero in
        // its place.
        reader.readUInt32();
    }

    @Override
    void write(CipherOutputStream writer) {
        keyRecord.write(writer);
        if (valueRecord != null) {
            valueRecord.write(writer);
        }

        labeledRecord.write(writer);
        namedRecord.write(writer);
        tail.write(writer);
        padding.write(writer);
        header.write(writer);
        flag.write(writer);
        if (nullRecord != null) {
            nullRecord.write(writer);
        }

        if (trailer != null) {
            trailer.write(writer);
        }

        writer.writeUInt16(TypeConverter.toUnsigned(43, 9));
        writer.writeUInt32(TypeConverter.toUInt32(0, 9));
    }

    LabeledRecord getLabeledRecord() {
        return labeledRecord;
    }

    TailRecord getTail() {
        return tail;
    }

    public FlagRecord getFlag() {
        return flag;
    }
}
