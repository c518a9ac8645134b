package com.aspose.slides.internal.openxml;

import com.aspose.slides.PptReadException;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.Guid;

/**
 * A binary property set stream (the summary and document summary information streams): a
 * header, one or two format-id/offset pairs, then the sections. The first section holds the
 * standard properties, the second the user-defined ones.
 */
public class BinaryUtils {

    private static final Guid SUMMARY_INFORMATION_ID = new Guid("F29F85E0-4FF9-1068-AB91-08002B27B3D9");
    private static final Guid DOCUMENT_SUMMARY_INFORMATION_ID = new Guid("D5CDD502-2E9C-101B-9397-08002B2CF9AE");
    private static final Guid USER_DEFINED_PROPERTIES_ID = new Guid("D5CDD505-2E9C-101B-9397-08002B2CF9AE");

    /** An empty stream of the document summary set, the default for a new document. */
    public static final BinaryUtils summaryStream = new BinaryUtils(DOCUMENT_SUMMARY_INFORMATION_ID);

    /** An empty stream of the summary set, the default for a new document. */
    public static final BinaryUtils documentStream = new BinaryUtils(SUMMARY_INFORMATION_ID);

    private int byteOrder = 0xFFFE;
    private int formatVersion;
    private long systemId = 0x20106L;
    private Guid classId = new Guid();
    private long sectionCount;
    private Guid firstSectionId = new Guid();
    private Guid secondSectionId = new Guid();
    private PropertySet propertySet;
    private PropertySet userSection;

    /** Reads a property set stream from the start of the stream. */
    public BinaryUtils(SeekableStream stream) {
        byte[] data = readStreamBytes(stream);
        if (data.length < 48)
            throw new PptReadException("Invalid property set stream");

        byteOrder = BinaryConverter.readUInt16(data, 0);
        formatVersion = BinaryConverter.readUInt16(data, 2);
        systemId = BinaryConverter.readUInt32(data, 4);
        classId = new Guid(BinaryConverter.copyRange(data, 8, 16));
        sectionCount = BinaryConverter.readUInt32(data, 24);
        firstSectionId = new Guid(BinaryConverter.copyRange(data, 28, 16));
        int firstOffset = (int) BinaryConverter.readUInt32(data, 44);
        // Only a count of exactly 2 has a second pair; any other count is read as one section.
        int secondOffset = 0;
        if (sectionCount == 2 && data.length >= 68) {
            secondSectionId = new Guid(BinaryConverter.copyRange(data, 48, 16));
            secondOffset = (int) BinaryConverter.readUInt32(data, 64);
        }

        propertySet = new PropertySet(data, firstOffset, false);
        if (sectionCount == 2) {
            try {
                userSection = new PropertySet(data, secondOffset, true);
            } catch (PptReadException e) {
                // A damaged user section is dropped; the standard properties stay readable.
                userSection = null;
                sectionCount = 1;
            }
        }
    }

    /** An empty stream with one section of the given format id. */
    private BinaryUtils(Guid formatId) {
        sectionCount = 1;
        firstSectionId = formatId;
        propertySet = new PropertySet();
        propertySet.getProperties().removeItemByKey(2L);
        propertySet.getProperties().removeItemByKey(0L);
    }

    /** The first section: the standard properties of the set. */
    public final PropertySet getPropertySet() {
        return propertySet;
    }

    /** The second section (user-defined properties), or null. */
    public final PropertySet getUserSection() {
        return userSection;
    }

    public final long getSectionCount() {
        return sectionCount;
    }

    /** Adds an empty user-defined section as the second section. */
    public final PropertySet addSection() {
        if (userSection == null) {
            sectionCount = 2;
            secondSectionId = USER_DEFINED_PROPERTIES_ID;
            userSection = new PropertySet();
        }
        return userSection;
    }

    /** A new stream over the bytes of this property set. */
    public final SeekableStream getStream() {
        return new MemoryStream(toArray());
    }

    /** The stream bytes: header, format-id/offset pairs, then the sections. */
    public final byte[] toArray() {
        byte[] first = propertySet.toBytes();
        boolean two = sectionCount == 2 && userSection != null;
        MemoryStream stream = new MemoryStream();
        ByteBufferWriter writer = new ByteBufferWriter(stream);
        writer.writeUInt16(byteOrder);
        writer.writeUInt16(formatVersion);
        writer.writeUInt32(systemId);
        writer.writeBytes(classId.toByteArray());
        writer.writeUInt32(two ? 2 : 1);
        writer.writeBytes(firstSectionId.toByteArray());
        // The header is 48 bytes with one pair; a second pair adds 20.
        long firstOffset = two ? 68 : 48;
        writer.writeUInt32(firstOffset);
        if (two) {
            writer.writeBytes(secondSectionId.toByteArray());
            writer.writeUInt32(firstOffset + first.length);
        }

        writer.writeBytes(first);
        if (two)
            writer.writeBytes(userSection.toBytes());

        writer.flush();
        return stream.toArray();
    }

    /** All bytes of the stream from its start. */
    public static byte[] readStreamBytes(SeekableStream stream) {
        stream.setPosition(0L);
        MemoryStream copy = new MemoryStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = stream.read(buffer, 0, buffer.length)) > 0)
            copy.write(buffer, 0, read);
        return copy.toArray();
    }
}
