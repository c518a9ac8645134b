/*
 * Record with tag 0x0f made of a 32-bit size, a 16-bit count, one ViewRecord, and then a run of
 * Structure entries. Entries are read for as long as the next 16-bit value is 0x0019, and all of
 * them share the list's code page. On write, the size is the constant 2 and the count is the
 * number of modules held. This keeps the written count in step with removeModule, even though the
 * count field still holds the value that was read.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class ModuleList extends TypedRecord {
    private final int codePage;
    private long size;
    private int count;
    private ViewRecord viewInfo = new ViewRecord();
    private final List<Structure> modules = new List<Structure>();

    ModuleList(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public int getTag() {
        return 0x0f;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        size = reader.readUInt32();
        count = reader.readUInt16();
        viewInfo.read(reader);

        // peekUInt16 leaves the stream in place, so each Structure reads from its own first byte.
        // Any other value, including the start of the next record, ends the run.
        while (RecordHelper.peekUInt16(reader) == 0x0019) {
            final Structure structure = new Structure(codePage);
            structure.read(reader);
            modules.addItem(structure);
        }
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        writer.writeUInt32(TypeConverter.toUInt32(2, 9));
        writer.writeUInt16(TypeConverter.toUInt16(modules.size(), 9));
        viewInfo.write(writer);

        for (Structure structure : modules) {
            structure.write(writer);
        }
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        size = value;
    }

    List<Structure> getModules() {
        return modules;
    }

    public java.util.List<Structure> getJavaModules() {
        return List.toJava(getModules());
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    ViewRecord getViewInfo() {
        return viewInfo;
    }

    void setViewInfo(ViewRecord value) {
        viewInfo = value;
    }

    /**
     * Looks a module up by the name in each structure's labeled record. A missing name throws
     * ArgumentException and leaves the list unchanged; otherwise only the structure found is
     * removed.
     */
    void removeModule(final String moduleName) {
        final Structure module = findModule(moduleName);
        if (module == null) {
            throw new ArgumentException(StringHelper.format("Module with name {0} is not exists", moduleName));
        }
        modules.removeItem(module);
    }

    private Structure findModule(final String moduleName) {
        return modules.find(new PredicateTask<Structure>() {
            @Override
            public boolean test(Structure _structure) {
                return StringHelper.areEqual(_structure.getLabeledRecord().getName(), moduleName);
            }
        });
    }
}
