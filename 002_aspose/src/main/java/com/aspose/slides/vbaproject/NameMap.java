/*
 * Holds an ordered list of per-module name records for one code page and converts it to and from a
 * byte buffer. The parsing constructor reads records until two bytes remain and then requires
 * those bytes to be a zero terminator. save writes each record in list order followed by the same
 * zero terminator. addModule and removeModule edit the list in memory, so changes reach a buffer
 * only when save is called.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class NameMap {
    private final int codePage;
    private final List<SequenceRecord> modules = new List<SequenceRecord>();

    /**
     * Starts with no entries, for building a new map through addModule.
     */
    NameMap(int codePage) {
        this.codePage = codePage;
    }

    /**
     * Throws ArgumentNullException for a null buffer; a terminator other than zero raises
     * InvalidRecordException.
     */
    NameMap(ByteStreamBuffer shape, int codePage) {
        if (shape == null)
            throw new ArgumentNullException();
        this.codePage = codePage;
        byte[] bytes = shape.toArray();
        final ByteStream byteStream = new ByteStream(bytes);
        try {
            final BinaryReader reader = new BinaryReader(byteStream);
            try {
                // entries continue until only the two-byte terminator is left
                while (byteStream.getPosition() < bytes.length - 2) {
                    SequenceRecord module = new SequenceRecord(codePage);
                    module.read(reader);
                    modules.addItem(module);
                }

                // For a 10-byte buffer holding one 8-byte record, the position after that record
                // is 8, which equals 10 - 2, so the loop stops and the last two bytes are read
                // here as the terminator.
                int endTag = TypeConverter.toUInt16(Integer.valueOf(reader.readUInt16()), 8);
                if (endTag != 0)
                    throw new InvalidRecordException();
            } finally {
                if (reader != null)
                    reader.dispose();
            }
        } finally {
            if (byteStream != null)
                byteStream.dispose();
        }
    }

    void save(ByteStreamBuffer shape) {
        final ByteStream byteStream = new ByteStream();
        try {
            final CipherOutputStream writer = new CipherOutputStream(byteStream);
            try {
                // Records are written in list order, so entries added with addModule come after
                // the loaded ones.
                for (SequenceRecord module : modules) {
                    module.write(writer);
                }

                // Zero terminator matching the check in the parsing constructor.
                writer.writeUInt16(TypeConverter.toUInt16(0, 9));
                shape.appendAll(byteStream.toArray());
            } finally {
                if (writer != null)
                    writer.dispose();
            }
        } finally {
            if (byteStream != null)
                byteStream.dispose();
        }
    }

    /**
     * Appends without checking for an existing entry of the same name, so repeated calls give
     * duplicate entries.
     */
    void addModule(String moduleName) {
        SequenceRecord module = new SequenceRecord(codePage, moduleName);
        modules.addItem(module);
    }

    /**
     * Removes only the first entry whose name matches; throws ArgumentException when none does.
     */
    void removeModule(final String name) {
        SequenceRecord module = modules.find(new PredicateTask<SequenceRecord>() {
            @Override
            public boolean test(SequenceRecord i) {
                return StringHelper.areEqual(i.getName(), name);
            }
        });

        if (module == null)
            throw new ArgumentException(StringHelper.format("NAMEMAP entry for module with name {0} is not exists", name));

        modules.removeItem(module);
    }
}
