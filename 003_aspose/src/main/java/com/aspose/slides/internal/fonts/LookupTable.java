package com.aspose.slides.internal.fonts;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Reads the header offsets, then each sub-table whose offset is nonzero. A zero offset leaves its
 * getter returning null.
 */
public class LookupTable extends TableBase {

    public LookupTable(FontFile2 table, long offset, long length, long checksum) {
        super(table, offset, length, checksum);
    }

    private float version;
    private ClassMap glyphClassDef = null;
    private ClassMap attachList = null;
    private LigCaretList ligCaretList = null;
    private ClassDefinition markAttachClassDef = null;

    public final ClassMap getGlyphClassDef() {
        return glyphClassDef;
    }

    public final ClassMap getAttachList() {
        return attachList;
    }

    public final LigCaretList getLigCaretList() {
        return ligCaretList;
    }

    private MarkGlyphSetsTable markGlyphSets = null;
    private final Object markGlyphSetsLock = new Object();

    /**
     * Gets the GDEF mark attachment class definitions, or null when the table has none.
     */
    public final ClassDefinition getMarkAttachmentClassDef() {
        return markAttachClassDef;
    }

    /**
     * Gets the mark glyph sets of a version 1.2 table, read on first use; a table of an older
     * version, or with no sets, gives none.
     */
    public final MarkGlyphSetsTable getMarkFilteringSetTable() {
        if (markGlyphSets == null) {
            synchronized (markGlyphSetsLock) {
                if (markGlyphSets == null) {
                    BinaryReader reader = new BinaryReader(getSource().getStream());
                    try {
                        long start = getLength() & 0xFFFFFFFFL;
                        reader.seek(start);
                        int major = reader.readUInt16();
                        int minor = reader.readUInt16();
                        int offset = 0;
                        if (major == 1 && minor >= 2) {
                            // The offset follows the four offsets of a version 1.0 header.
                            reader.seek(start + 12);
                            offset = reader.readUInt16();
                        }
                        markGlyphSets = offset == 0 ? MarkGlyphSetsTable.EMPTY : new MarkGlyphSetsTable(reader, start + offset);
                    } finally {
                        reader.dispose();
                    }
                }
            }
        }
        return markGlyphSets;
    }

    /**
     * Gets the type of a GDEF glyph class: the class number for classes 1 (base), 2 (ligature),
     * 3 (mark) and 4 (component), and 0 for a glyph with no class.
     */
    public static byte getClassType(int klass) {
        return klass >= 1 && klass <= 4 ? toClassValue(klass) : 0;
    }

    /**
     * Accepts class numbers 1 to 4 and returns them unchanged as a byte; 0 or 5 throws
     * ArgumentException.
     */
    public static byte toClassValue(int num) {
        if (num < 1 || num > 4) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions.format("Incorrect class number = {0} passed to calculate GDEF class type", Integer.valueOf(num)));
        }

        return (byte) num;
    }

    @Override
    public void readBody(BinaryReader reader) {
        reader.seek(getLength() & 0xFFFFFFFFl);

        // The version is read as a 4-byte float and compared exactly, so only 1.2F adds the extra
        // offset.
        version = reader.readSingle();

        int glyphOffset = reader.readUInt16();
        int attachOffset = reader.readUInt16();
        // Header order: glyphClassDef, attachList, ligCaretList, markAttachClassDef
        int ligOffset = reader.readUInt16();
        int markAttachOffset = reader.readUInt16();
        // Version 1.2 adds markGlyphSetsDef, read by getMarkFilteringSetTable.

        if (version == 1.2F) {
            reader.readUInt16();
        }

        reader.getPosition();

        // Offsets are masked to unsigned 16 bits and passed together with getLength() to each
        // sub-table reader.
        if ((glyphOffset & 0xFFFF) != 0) {
            glyphClassDef = Table.read(new ClassMap(getLength() & 0xFFFFFFFFl, glyphOffset & 0xFFFF), reader);
        }

        if ((attachOffset & 0xFFFF) != 0) {
            attachList = Table.read(new ClassMap(getLength() & 0xFFFFFFFFl, attachOffset & 0xFFFF), reader);
        }

        if ((ligOffset & 0xFFFF) != 0) {
            ligCaretList = Table.read(new LigCaretList(getLength() & 0xFFFFFFFFl, ligOffset & 0xFFFF), reader);
        }

        if ((markAttachOffset & 0xFFFF) != 0) {
            markAttachClassDef = Table.read(new ClassDefinition(getLength() & 0xFFFFFFFFl, markAttachOffset & 0xFFFF), reader);
        }

        super.readBody(reader);
    }
}
