/*
 * Reads and writes a property set stream: a fixed header of byte order, format version, OS
 * version, class id and section count, then a format id and offset for each of one or two
 * sections, then the sections, which PropertySection parses and serializes. A second section that
 * fails to parse is dropped and the count reset to 1. toBytes recomputes section offsets from the
 * header length and the first section's size, and ensureSecondSection adds a second section before
 * writing.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.PptReadException;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.io.InputStream;
import java.util.UUID;

public class PropertySetStream {
    /**
     * Header fields are kept as read so toBytes writes them back unchanged.
     */
    private int byteOrder = 0xfffe;
    private int formatVersion = 0;
    private long osVersion;
    private Guid classId = new Guid();
    private long sectionCount;
    private Guid firstSectionFormatId = new Guid();
    private Guid secondSectionFormatId = new Guid();
    private PropertySection firstSection;
    private PropertySection secondSection;
    public static final Guid SummaryInfoFormatId = new Guid("F29F85E0-4FF9-1068-AB91-08002B27B3D9");
    public static final Guid DocSummaryInfoFormatId = new Guid("D5CDD502-2E9C-101B-9397-08002B2CF9AE");

    public PropertySetStream(FontSource stream) {
        BinaryReader reader = new BinaryReader(stream);
        byteOrder = reader.readUInt16();
        formatVersion = reader.readUInt16();
        osVersion = reader.readUInt32();
        classId = new Guid(reader.readBytes(16));
        sectionCount = reader.readUInt32();
        firstSectionFormatId = new Guid(reader.readBytes(16));
        long temp_firstSectionOffset = reader.readUInt32();
        long secondSectionOffset = 0;
        // The count is masked to unsigned; any count other than 2 reads only the first section's
        // format id and offset.
        if ((sectionCount & 0xFFFFFFFFL) == 2) {
            secondSectionFormatId = new Guid(reader.readBytes(16));
            secondSectionOffset = reader.readUInt32();
        }

        // Only the second section is read as layout 1, so only it has its hyperlink entries
        // converted to a NameIndex.
        firstSection = new PropertySection(stream, temp_firstSectionOffset, 0);
        if ((sectionCount & 0xFFFFFFFFL) == 2) {
            try {
                secondSection = new PropertySection(stream, secondSectionOffset, 1);
            } catch (PptReadException e) {
                Util.ignoreException(e);
                secondSection = null;
                sectionCount = 1;
            }
        }
    }

    public PropertySetStream(InputStream stream) {
        this(FontSource.fromJava(stream));
    }

    public byte[] toBytes() {
        ByteStream stream = new ByteStream();
        CipherOutputStream writer = new CipherOutputStream(stream);
        writer.writeUInt16(byteOrder);
        writer.writeUInt16(formatVersion);
        writer.writeUInt32(osVersion);
        writer.writeBytes(classId.toByteArray());
        writer.writeUInt32(sectionCount);
        writer.writeBytes(firstSectionFormatId.toByteArray());
        // The header before the first format id is 28 bytes, so the position here is 44; the first
        // section starts after its 4-byte offset at 48, or 20 bytes later at 68 when a second
        // format id and offset follow.
        long firstSectionOffset = (stream.getPosition() & 0xFFFFFFFFL) + 4;
        if ((sectionCount & 0xFFFFFFFFL) == 2) {
            firstSectionOffset = (firstSectionOffset & 0xFFFFFFFFL) + 20;
        }

        writer.writeUInt32(firstSectionOffset);
        // Serialized early because the second section's offset is the first section's offset plus
        // this length.
        byte[] part1 = firstSection.toBytes();
        if ((sectionCount & 0xFFFFFFFFL) == 2) {
            writer.writeBytes(secondSectionFormatId.toByteArray());
            writer.writeUInt32((firstSectionOffset & 0xFFFFFFFFL) + (part1.length & 0xFFFFFFFFL));
        }

        writer.writeBytes(part1);
        if ((sectionCount & 0xFFFFFFFFL) == 2) {
            writer.writeBytes(secondSection.toBytes());
        }

        writer.flush();
        return stream.toByteArray();
    }

    public static byte[] buildSingleSectionBytes(Guid guid) {
        ByteStream stream;
        CipherOutputStream writer;
        stream = new ByteStream();
        writer = new CipherOutputStream(stream);
        writer.writeUInt16(0xfffe); // byteOrder
        writer.writeUInt16(0); // formatVersion
        writer.writeUInt32(0x20106); // osVersion
        writer.writeBytes(Guid.EMPTY.toByteArray()); // classId
        writer.writeUInt32(1); // sectionCount
        writer.writeBytes(guid.toByteArray()); // guid.
        // Writes 48, the header length for a single section.
        writer.writeUInt32(stream.getPosition() + 4); // firstSectionOffset

        PropertySection section = new PropertySection();
        // Removal is by index, so index 2 goes first; removing index 0 first would shift the list
        // and leave no index 2. Only the code page entry remains.
        section.getProperties().removeAt(2); // remove hyperlinks
        section.getProperties().removeAt(0); // remove dictionary.
        byte[] sectionBytes = section.toBytes();
        writer.writeBytes(sectionBytes); // first section
        writer.flush();
        return stream.toByteArray();
    }

    public static byte[] buildSingleSectionBytes(UUID guid) {
        return buildSingleSectionBytes(Guid.fromUuid(guid));
    }

    /**
     * Returns the existing second section, or creates a default one with a fixed format id and
     * raises the count to 2 so toBytes writes it.
     */
    public PropertySection ensureSecondSection() {
        if (secondSection != null) {
            return secondSection;
        }

        sectionCount = 2;
        secondSectionFormatId = new Guid("{d5cdd505-2e9c-101b-9397-08002b2cf9ae}");
        secondSection = new PropertySection();
        return secondSection;
    }

    public long getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(long value) {
        sectionCount = value;
    }

    public PropertySection getFirstSection() {
        return firstSection;
    }

    public void setFirstSection(PropertySection value) {
        firstSection = value;
    }

    public PropertySection getSecondSection() {
        return secondSection;
    }

    public void setSecondSection(PropertySection value) {
        secondSection = value;
    }

}
