/*
 * Reads and writes a property-set stream made of a fixed header, a class id, a table of section
 * entries and then the section bodies. The reading constructor loads the header and the whole
 * entry table first, then seeks to each stored offset and lets Section parse from there. writeTo
 * produces the same layout and buffers the section bodies so that their offsets are known before
 * any body is written.
 */
package com.aspose.slides.internal.text.convert;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

public class PropertySet
{
    private Guid classId;
    private final List<Section> sections;

    public PropertySet()
    {
        classId = Guid.EMPTY.copy();
        sections = new List<Section>();
    }

    public PropertySet(FontSource stream)
    {
        int sectionsCount = 0;
        Guid sectionsClassIds[] = null;
        int sectionOffsets[] = null;
        classId = Guid.EMPTY.copy();
        sections = new List<Section>();
        // Rewinds so that section offsets read later can be used as absolute stream positions.
        stream.setPosition(0L);
        BinaryReader reader = new BinaryReader(stream, EncodingHolder.getDefault());
        // byte order, not checked
        reader.readUInt16();
        // Only a zero second word is accepted; any other value throws before anything else is
        // read.
        if((reader.readUInt16() & 0xffff) != 0)
            throw new UnsupportedOperationException("Cannot read property set in this format.");
        // skipped
        reader.readUInt32();
        classId = new Guid(reader.readBytes(16));
        sectionsCount = reader.readInt32();
        sectionsClassIds = (Guid[])ArrayBase.unwrap(ArrayBase.createArray(TypeConverter.toType(Guid.class), sectionsCount));
        sectionOffsets = new int[sectionsCount];
        // The full table is read before any section, because seeking to a section moves the reader
        // away from the table.
        for(int i = 0; i < sectionsCount; i++)
        {
            sectionsClassIds[i] = new Guid(reader.readBytes(16));
            sectionOffsets[i] = reader.readInt32();
        }

        for(int i = 0; i < sectionsCount; i++)
        {
            reader.getBaseStream().setPosition(sectionOffsets[i]);
            sections.addItem(new Section(sectionsClassIds[i].copy(), reader));
        }

    }

    public void writeTo(FontSource stream)
    {
        CipherOutputStream writer = new CipherOutputStream(stream, EncodingHolder.getDefault());
        writer.writeUInt16(65534);
        writer.writeUInt16(0);
        writer.writeUInt32(0x20105L);
        writer.writeBytes(classId.toByteArray());
        writer.writeInt32(sections.size());
        // Offsets are absolute. The header is 2+2+4+16+4 = 28 bytes and each table entry adds
        // ENTRY_SIZE. Starting at position 0 with two sections, the first body begins at 28 + 2 *
        // 20 = 68 and the second at 68 plus the first body's length.
        int offset = (int)stream.getPosition();
        offset += com.aspose.slides.internal.text.convert.PropertySet.ENTRY_SIZE * sections.size();
        ByteStream derived = new ByteStream();
        for(int i = 0; i < sections.size(); i++)
        {
            Section sect = sections.get_Item(i);
            writer.writeBytes(sect.getFormatId().toByteArray());
            writer.writeInt32(offset + (int)derived.getLength());
            byte sectBytes[] = sect.getBytes();
            derived.write(sectBytes, 0, ArrayBase.wrap(sectBytes).getLength());
        }

        stream.write(derived.getBuffer(), 0, (int)derived.getLength());
    }

    public List<Section> getSections()
    {
        return sections;
    }

    /**
     * Each table entry is a 16-byte format id followed by a 4-byte offset.
     */
    private static final int ENTRY_SIZE = 20;
}
