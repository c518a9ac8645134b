/*
 * Collects ModuleDefinition entries until the tag 0x000F comes next. That tag is left unread for
 * the record after it, and write emits the entries in list order.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The references of the dir stream: reference records back to back, up to the modules record
 * (tag 15) that follows them.
 */
class ModuleListRecord extends BaseSheetRecord {
    private final int codePage;
    private final List<ModuleDefinition> moduleDefinitions = new List<ModuleDefinition>();

    ModuleListRecord(int codePage) {
        this.codePage = codePage;
    }

    @Override
    void read(BinaryReader reader) {
        // An empty list is valid: if the next tag is already 15, no definition is read.
        while (RecordHelper.peekUInt16(reader) != 0x000f) {
            ModuleDefinition definition = new ModuleDefinition(codePage);
            definition.read(reader);
            moduleDefinitions.addItem(definition);
        }
    }

    @Override
    void write(CipherOutputStream writer) {
        for (ModuleDefinition definition : moduleDefinitions) {
            definition.write(writer);
        }
    }

    /**
     * Returns the list itself, so definitions a caller adds here are written too.
     */
    List<ModuleDefinition> getModuleDefinitions() {
        return moduleDefinitions;
    }
}
