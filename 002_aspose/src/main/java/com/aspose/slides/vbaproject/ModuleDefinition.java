/*
 * Reads one reference by peeking at the next 16-bit tag without consuming it, so the record chosen
 * reads that tag again itself. write emits the same records in the same order.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * One reference of the dir stream: an optional name record (tag 22) and then the referenced
 * library, as a control (tag 51 or 47), registered (tag 13) or project (tag 14) record.
 */
class ModuleDefinition extends BaseSheetRecord {
    /**
     * The code page that every record made here receives.
     */
    private final int codePage;
    private NameRecord2 nameRecord;
    private BaseSheetRecord reference;

    ModuleDefinition(int codePage) {
        this.codePage = codePage;
    }

    @Override
    void read(BinaryReader reader) {
        // The name record is optional. When it is absent, nameRecord stays null and write skips
        // it.
        if (RecordHelper.peekUInt16(reader) == 22) {
            nameRecord = new NameRecord2(codePage);
            nameRecord.read(reader);
        }

        // The tag is peeked again after the optional name record. For example, tag 13 selects
        // ProjectPathRecord, and tag 15 throws InvalidRecordException, so callers must stop before
        // the modules record.
        switch (RecordHelper.peekUInt16(reader)) {
            case 47:
            case 51:
                reference = new ProjectIdentityRecord(codePage);
                break;
            case 13:
                reference = new ProjectPathRecord(codePage);
                break;
            case 14:
                reference = new OpaqueRecord();
                break;
            default:
                throw new InvalidRecordException();
        }

        reference.read(reader);
    }

    @Override
    void write(CipherOutputStream writer) {
        if (nameRecord != null) {
            nameRecord.write(writer);
        }

        reference.write(writer);
    }

    void setNameRecord(NameRecord2 value) {
        nameRecord = value;
    }

    /**
     * Replaces whatever reference was read, so write then emits the given path record.
     */
    void setPathRecord(ProjectPathRecord value) {
        reference = value;
    }
}
