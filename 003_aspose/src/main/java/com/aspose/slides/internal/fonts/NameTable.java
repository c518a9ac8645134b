/*
 * Holds a font's name records, reads them from a binary table body and writes them back with a
 * freshly built header and string area. Each record sits in two structures that addRecord keeps in
 * step. nameRecords is sorted by platform, encoding, language and name id, and that order decides
 * the write order. recordsByNameId groups records by name id, in insertion order, for lookup.
 * readBody fills both from the file; getName, getNames and setName read and edit them, and setName
 * raises the change event. Compressed serialization first fills in Mac and Windows names 1 to 6
 * where they are missing, then writes every record.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.conversion.Event;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.ChangeListener;
import com.aspose.slides.ms.convert.EventArgs;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.UInt16;

import java.util.Comparator;
import java.util.Iterator;

public class NameTable extends TableBase {
    /**
     * Sorted set of every record, keyed by the record itself. It is null after the file-loading
     * constructor until readBody assigns it.
     */
    private NameRecordList nameRecords;
    /**
     * Per-name-id lists of the same record objects held in nameRecords. A list is created only
     * right before a record is appended to it, so no list here is ever empty.
     */
    private Dictionary<Integer, List<NameRecord>> recordsByNameId;

    /**
     * One name entry. Its four 16-bit ids together form its identity in both structures, and value
     * holds the decoded text.
     */
    private static class NameRecord {
        public int platformId;

        public int encodingId;

        public int languageId;

        public int nameId;

        public String value;
    }

    /**
     * Orders records by platform id, then encoding id, then language id, then name id. Two records
     * whose four ids are all equal compare as 0 and count as the same key, whatever their values.
     */
    private static class NameRecordComparer implements Comparator<Object> {
        @Override
        public final int compare(Object left, Object right) {
            NameRecord nr1 = (NameRecord) left;
            NameRecord nr2 = (NameRecord) right;
            int t = UInt16.compare(nr1.platformId, nr2.platformId);
            if (t == 0) {
                t = UInt16.compare(nr1.encodingId, nr2.encodingId);
                if (t == 0) {
                    t = UInt16.compare(nr1.languageId, nr2.languageId);
                    if (t == 0) {
                        t = UInt16.compare(nr1.nameId, nr2.nameId);
                    }
                }
            }

            return t;
        }
    }

    /**
     * Sorted map whose key and value are the same NameRecord, so get_Item(key) hands back the
     * stored record. insert, contains and remove all find records through the comparator.
     */
    private static class NameRecordList extends SortedList<Object, Object> {
        public NameRecordList() {
            super(new NameRecordComparer());
        }

        public final void insert(NameRecord nameRec) {
            super.addItem(nameRec, nameRec);
        }

        public final boolean contains(NameRecord nameRec) {
            return containsKey(nameRec);
        }

        public final void remove(NameRecord nameRec) {
            super.removeItemByKey(nameRec);
        }
    }

    /**
     * Builds an empty table with both structures ready for addRecord.
     */
    public NameTable(FontContext3 context, TrueTypeFont ttf) {
        super(context, ttf);
        nameRecords = new NameRecordList();
        recordsByNameId = new Dictionary<Integer, List<NameRecord>>();
    }

    /**
     * Table tied to a position in a font file. nameRecords stays null until readBody runs, so
     * adding records needs readBody first.
     */
    public NameTable(FontFile2 ttf, long offset, long length, long checksum) {
        super(ttf, offset, length, checksum);
        recordsByNameId = new Dictionary<Integer, List<NameRecord>>();
    }

    @Override
    public void readBody(BinaryReader reader) {
        // getLength() serves as the base position: the header is read from it, and every string
        // offset below is added to it.
        reader.seek(getLength() & 0xffffffffL);
        reader.readUInt16(); // format
        // count is the number of 12-byte records that follow the 6-byte header of format, count
        // and string offset.
        int count = reader.readUInt16();
        // Starts a fresh sorted list for this read.
        nameRecords = new NameRecordList();
        int stringOffset = reader.readUInt16();
        for (int i = 0; i < (count & 0xffff); i++) {
            NameRecord nameRec = new NameRecord();
            nameRec.platformId = reader.readUInt16();
            nameRec.encodingId = reader.readUInt16();
            nameRec.languageId = reader.readUInt16();
            nameRec.nameId = reader.readUInt16();
            int nameLength = reader.readUInt16() & 0xffff;
            int nameOffset = reader.readUInt16() & 0xffff;
            // Platform 0 is UTF-16BE. Platform 1 is Big5 for encoding 2, otherwise ISO-8859-1.
            // Platform 3 is Big5 for encoding 4, otherwise UTF-16BE. Platform 2 maps encodings 0,
            // 1 and 2 to US-ASCII, UCS-2 and ISO-8859-1, and keeps ISO-8859-1 for any other
            // encoding.
            String charSet = "ISO-8859-1";
            if ((nameRec.platformId & 0xffff) == 0) {
                charSet = "utf-16be";
            } else if ((nameRec.platformId & 0xffff) == 1) {
                if ((nameRec.encodingId & 0xffff) == 2) {
                    charSet = "big5";
                }
            } else if ((nameRec.platformId & 0xffff) == 3) {
                if ((nameRec.encodingId & 0xffff) == 4) {
                    charSet = "big5";
                } else {
                    charSet = "utf-16be";
                }
            } else if ((nameRec.platformId & 0xffff) == 2) {
                if ((nameRec.encodingId & 0xffff) == 0) {
                    charSet = "us-ascii";
                } else if ((nameRec.encodingId & 0xffff) == 1) {
                    charSet = "ISO-10646-UCS-2";
                } else if ((nameRec.encodingId & 0xffff) == 2) {
                    charSet = "ISO-8859-1";
                }
            } else {
                // Other platforms are logged and skipped. No seek has happened yet, so the reader
                // already sits at the next 12-byte record.
                com.aspose.slides.ms.core.logging.DebugLog.log(StringExtensions.format("could not read names for {0} platform", nameRec.platformId));
                continue;
            }
            // Saves the position after this record so the loop can return to the record array
            // after jumping into the string area.
            long pos = reader.getPosition();
            // The string position is base plus stringOffset plus nameOffset, with each sum masked
            // to 32 bits. For example, base 0, stringOffset 150 and nameOffset 10 give 160.
            reader.seek(((getLength() & 0xffffffffL) + (stringOffset & 0xffff) & 0xffffffffL) + nameOffset & 0xffffffffL);
            nameRec.value = reader.readEncodedStringLenient(nameLength, charSet, true);
            // rewrite is true, so a later record with the same four ids replaces an earlier one.
            addRecord(nameRec, true);
            reader.seek(pos);
        }

        super.readBody(reader);
    }

    @Override
    public void serialize(byte[][] tables, long[] starts, long[] lengths) {
        // When the compressed flag is set, the table body is rebuilt from the records; otherwise
        // the base class serializes it.
        if (isCompressedFlag()) {
            MemoryStream ms = new MemoryStream();
            try {
                BinaryWriter writer = new BinaryWriter(ms, true);
                try {
                    // The family name comes from name id 4, else name id 1, else a new random GUID
                    // string. The calls that follow use rewrite false, so they add ids 1 to 6 for
                    // each platform only where no record with the same four ids exists. Those
                    // added records stay in the table after serialization.
                    String familyName = getName(4);
                    if (familyName == null) {
                        familyName = getName(1);
                    }
                    if (familyName == null) {
                        familyName = Guid.newGuid().toString();
                    }

                    addMacName(1, familyName, false);
                    addMacName(2, "Regular", false);
                    addMacName(3, familyName, false);
                    addMacName(4, familyName, false);
                    addMacName(5, "Version 1.1", false);
                    addMacName(6, familyName, false);

                    addWindowsName(1, familyName, false);
                    addWindowsName(2, "Regular", false);
                    addWindowsName(3, familyName, false);
                    addWindowsName(4, familyName, false);
                    addWindowsName(5, "Version 1.1", false);
                    addWindowsName(6, familyName, false);

                    // offset walks through the string area, growing by each record's byte length.
                    // The strings are therefore laid out back to back in the same sorted order as
                    // the records.
                    int offset = 0;
                    int headerSize = 6;
                    int recordSize = 12;

                    int format = 0;
                    writer.writeUInt16(format);
                    writer.writeUInt16(nameRecords.size() & 0xffff);
                    // The string area starts right after the header and the records. With 12
                    // records it starts at 6 + 12 * 12 = 150.
                    writer.writeUInt16((headerSize + recordSize * nameRecords.size()) & 0xffff);
                    {
                        NameRecord t;
                        Iterator iterator___NAME_RECORDS = nameRecords.getKeys().iterator();
                        try {
                            for (; iterator___NAME_RECORDS.hasNext() != false; ) {
                                t = (NameRecord) iterator___NAME_RECORDS.next();
                                {
                                    NameRecord r = (NameRecord) nameRecords.get_Item(t);
                                    writer.writeUInt16(r.platformId);
                                    writer.writeUInt16(r.encodingId);
                                    writer.writeUInt16(r.languageId);
                                    writer.writeUInt16(r.nameId);
                                    // Windows and Unicode names are UTF-16, two bytes per character
                                    if ((r.platformId & 0xffff) == 3 || (r.platformId & 0xffff) == 0) {
                                        // For example, the Windows string "Regular" has 7
                                        // characters and takes 14 bytes, so the next record's
                                        // offset grows by 14.
                                        writer.writeUInt16((r.value.length() * 2) & 0xffff);
                                        writer.writeUInt16(offset & 0xffff);
                                        offset += r.value.length() * 2;
                                    } else {
                                        // This branch counts one byte per character. For a table
                                        // holding only the six Mac names with a three-letter
                                        // family name, the lengths 3, 7, 3, 3, 11, 3 give offsets
                                        // 0, 3, 10, 13, 16 and 27.
                                        writer.writeUInt16(r.value.length() & 0xffff);
                                        writer.writeUInt16(offset & 0xffff);
                                        offset += r.value.length();
                                    }
                                }
                            }
                        } finally {
                            if (ValueConverter.isDisposableIterator(iterator___NAME_RECORDS, IDisposable.class)) {
                                ((IDisposable) iterator___NAME_RECORDS).dispose();
                            }
                        }
                    }

                    {
                        NameRecord t;
                        // A second pass over the same sorted keys writes the strings in the order
                        // their offsets were counted, so each offset points at its own string.
                        Iterator iterator___NAME_RECORDS1 = nameRecords.getKeys().iterator();
                        try {
                            for (; iterator___NAME_RECORDS1.hasNext() != false; ) {
                                t = (NameRecord) iterator___NAME_RECORDS1.next();
                                {
                                    NameRecord r = (NameRecord) nameRecords.get_Item(t);
                                    // Platforms 3 and 0 get UTF-16BE bytes and every other
                                    // platform one byte per character, as counted above.
                                    if ((r.platformId & 0xffff) == 3 || (r.platformId & 0xffff) == 0) {
                                        writer.writeEncodedString(r.value, "utf-16be");
                                    } else {
                                        writer.writeEncodedString(r.value, "ASCII");
                                    }
                                }
                            }
                        } finally {
                            if (ValueConverter.isDisposableIterator(iterator___NAME_RECORDS1, IDisposable.class)) {
                                ((IDisposable) iterator___NAME_RECORDS1).dispose();
                            }
                        }
                    }

                    // Hands the writer and the stream holding the finished body on, together with
                    // the output arrays.
                    finishSerialize(writer, ms, tables, starts, lengths);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }
        } else {
            super.serialize(tables, starts, lengths);
        }
    }

    // Windows platform (3), Unicode BMP encoding (1), language 1033 (en-US)
    private void addWindowsName(int nameId, String value, boolean rewrite) {
        addName(1033, nameId, 3, 1, value, rewrite);
    }

    // Macintosh platform (1), Roman encoding (0), language 0 (English)
    private void addMacName(int nameId, String value, boolean rewrite) {
        addName(0, nameId, 1, 0, value, rewrite);
    }

    /**
     * Builds a record with each id masked to 16 bits and passes it to addRecord.
     */
    private void addName(int languageId, int nameId, int platformId, int encodingId, String value, boolean rewrite) {
        NameRecord nameRec = new NameRecord();
        nameRec.languageId = languageId & 0xffff;
        nameRec.nameId = nameId & 0xffff;
        nameRec.platformId = platformId & 0xffff;
        nameRec.encodingId = encodingId & 0xffff;
        nameRec.value = value;
        addRecord(nameRec, rewrite);
    }

    /**
     * A record whose four ids match an existing one is ignored unless rewrite is set. With rewrite
     * set, it replaces the old record both in the sorted list and in its name-id list.
     */
    private void addRecord(NameRecord nameRec, boolean rewrite) {
        if (nameRecords.contains(nameRec)) {
            // When rewrite is false, the old record stays in both structures.
            if (rewrite) {
                nameRecords.remove(nameRec);
                nameRecords.insert(nameRec);
            } else {
                return;
            }
        } else {
            nameRecords.insert(nameRec);
        }

        // The name-id list is created the first time that id is seen.
        if (!recordsByNameId.containsKey(nameRec.nameId)) {
            recordsByNameId.addItem(nameRec.nameId, new List<NameRecord>());
        }

        List<NameRecord> records = recordsByNameId.get_Item(nameRec.nameId);
        // Integer.MIN_VALUE means no match. A matching record is removed and the new one appended,
        // so a replaced record moves to the end of its list. For example, replacing A in [A, B]
        // gives [B, A'], and getName's fallback then becomes B.
        int index = Integer.MIN_VALUE;
        {
            for (int i = 0; i < records.size(); i++) {
                NameRecord r = records.get_Item(i);
                if (r.platformId == nameRec.platformId && r.nameId == nameRec.nameId && r.languageId == nameRec.languageId && r.encodingId == nameRec.encodingId) {
                    index = i;
                    break;
                }
            }
        }
        if (index != Integer.MIN_VALUE) {
            records.removeAt(index);
        }
        records.addItem(nameRec);
    }

    /**
     * Adds every record of this name id whose platform equals Config's platform id to a
     * LocaleNameMap, keyed by language. Returns null when the id has no records, and an empty map
     * when none of them match the platform.
     */
    public final LocaleNameMap getNames(int nameId) {
        if (!recordsByNameId.containsKey(nameId & 0xffff)) {
            return null;
        }
        LocaleNameMap localeNames = new LocaleNameMap();
        {
            NameRecord record;
            Iterator iterator___NAME_RECORDS = recordsByNameId.get_Item(nameId & 0xffff).iterator();
            try {
                for (; iterator___NAME_RECORDS.hasNext() != false; ) {
                    record = (NameRecord) iterator___NAME_RECORDS.next();
                    {
                        if ((record.platformId & 0xffff) == Config.getInstance().getPlatformId()) {
                            localeNames.addName(record.value, record.languageId & 0xffff);
                        }
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(iterator___NAME_RECORDS, IDisposable.class)) {
                    ((IDisposable) iterator___NAME_RECORDS).dispose();
                }
            }
        }

        return localeNames;
    }

    /**
     * Writes the value as both a Windows record and a Mac record, replacing any existing ones. It
     * then raises the change event with the nameId as passed in, not masked.
     */
    public final void setName(int nameId, String value) {
        addWindowsName(nameId & 0xffff, value, true);
        addMacName(nameId & 0xffff, value, true);
        if (changed != null) {
            changed.onChanged(this, new NameIdArgs(nameId));
        }
    }

    /**
     * Returns the first record, in list order, that is on Config's platform and has language 1033
     * or 2057. Failing that, it returns the first record of the list, which always exists. It
     * returns null when the id has no records.
     */
    public final String getName(int nameId) {
        if (!recordsByNameId.containsKey(nameId & 0xffff)) {
            return null;
        }
        List<NameRecord> records = recordsByNameId.get_Item(nameId & 0xffff);
        {
            NameRecord nr;
            Iterator iterator___NAME_RECORDS = records.iterator();
            try {
                for (; iterator___NAME_RECORDS.hasNext() != false; ) {
                    nr = (NameRecord) iterator___NAME_RECORDS.next();
                    {
                        // prefer English (1033 = en-US, 2057 = en-GB) names of the current platform
                        if ((nr.platformId & 0xffff) == Config.getInstance().getPlatformId() && (((nr.languageId & 0xffff)) == 1033 || (nr.languageId & 0xffff) == 2057)) {
                            return nr.value;
                        }
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(iterator___NAME_RECORDS, IDisposable.class)) {
                    ((IDisposable) iterator___NAME_RECORDS).dispose();
                }
            }
        }

        return records.get_Item(0).value;
    }

    /**
     * Dispatcher assigned while changedListener is initialized during construction. It forwards
     * each change to every handler registered on changedListener.
     */
    private ChangeListener changed;

    /**
     * Event data carrying the name id given to setName.
     */
    public static class NameIdArgs extends EventArgs {
        public int nameId;

        public NameIdArgs(int nameId) {
            this.nameId = nameId;
        }
    }

    public final Event<ChangeListener> changedListener = new Event<ChangeListener>() {
        {
            {
                NameTable.this.changed = new ChangeListener() {
                    @Override
                    public void onChanged(Object sender, EventArgs e) {
                        for (Iterator iterator___ITEM = handlers.iterator(); iterator___ITEM.hasNext(); ) {
                            ChangeListener item = (ChangeListener) iterator___ITEM.next();
                            item.onChanged(sender, e);
                        }
                    }
                };
            }
        }
    };
}
