/*
 * Builds and writes a TIFF image file directory. The constructor copies the main tags, swaps any
 * Exif or GPS pointer tags for nested sub-directory entries built from the given arrays, and sorts
 * the list. writeHeader emits the file header. write emits the entry table at the writer's
 * position, then the next-directory offset, then seeks to the data area and writes each entry's
 * value bytes padded to four-byte boundaries. SubIfdEntry reuses the same two helpers to write a
 * complete directory inside its own value area, so one tag can carry a whole nested table.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.BigEndianWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.values.ImageDataEntry;
import com.aspose.slides.ms.lang.TypeConverter;

public class ImageFileDirectory {
    /**
     * Standard TIFF tag numbers of the Exif and GPS sub-directory pointers.
     */
    private static final int exifIfdTag = 34665;
    private static final int gpsIfdTag = 34853;
    public static final int headerSize = 8;
    /**
     * Sorted once construction ends; updateEntries only swaps items whose tag numbers match, so
     * that order survives it.
     */
    private final List<TiffTag> entries;

    public ImageFileDirectory(TiffTag[] entries, TiffTag[] exifIfd, TiffTag[] gpsIfd){
        this.entries = new List<TiffTag>(ArrayBase.asGenericList(entries));

        // The sub-IFD pointer tags are rebuilt below from the given sub-IFD entries
        for(TiffTag tag : entries) {
            // Removal acts on the list copy while the loop walks the original array, so no element
            // is skipped; tag numbers are compared as unsigned 16-bit values.
            if (TypeConverter.castToUInt16(Integer.valueOf(tag.getTag()), 8) == ImageFileDirectory.exifIfdTag) {
                this.entries.removeItem(tag);
                continue;
            }

            if (TypeConverter.castToUInt16(Integer.valueOf(tag.getTag()), 8) == ImageFileDirectory.gpsIfdTag) {
                this.entries.removeItem(tag);
            }
        }

        // A null or empty array adds no pointer, so a pointer tag the caller passed is then
        // dropped entirely.
        if (exifIfd != null && exifIfd.length > 0)
            this.entries.addItem(new SubIfdEntry(exifIfd, TypeConverter.castToUInt16(ImageFileDirectory.exifIfdTag, 9)));

        if (gpsIfd != null && gpsIfd.length > 0)
            this.entries.addItem(new SubIfdEntry(gpsIfd, TypeConverter.castToUInt16(ImageFileDirectory.gpsIfdTag, 9)));

        // Sorting uses TiffTag's own ordering, so the added pointer entries move among the others
        // rather than staying at the end.
        this.entries.sort();
    }

    public int getDataSize() {
        return TiffOptions.countActiveTagsIn(this.entries.toArray(new TiffTag[] {}));
    }

    /**
     * Writes the byte-order mark, the magic number 42 and the offset of the first directory.
     */
    public static void writeHeader(ByteOrderWriter b1) {
        // 0x4949 marks little-endian data and 0x4d4d big-endian; any writer that is not a
        // BigEndianWriter gets the little-endian mark.
        int signature = 0x4949;

        if (TypeConverter.is(b1, BigEndianWriter.class)) {
            signature = 0x4d4d;
        }

        b1.writeInt16((short)signature);
        b1.writeInt16((short)42);
        // The offset points just past this 4-byte field, so the first directory follows the header
        // directly: starting from position 0 the field sits at 4 and stores 8, matching
        // headerSize.
        b1.writeUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(b1.getPosition(), 11), 10) + 4, 10));
    }

    public void updateEntries(TiffTag[] newValues) {
        for (TiffTag tag : newValues) {
            for (int i0 = 0; i0 < entries.size(); i0++) {
                // Only the first entry with a matching tag number is replaced; a new value whose
                // tag is not present is ignored.
                if (TypeConverter.castToUInt16(Integer.valueOf(entries.get_Item(i0).getTag()), 8) == TypeConverter.castToUInt16(Integer.valueOf(tag.getTag()), 8)) {
                    this.entries.set_Item(i0, tag);
                    break;
                }
            }
        }
    }

    /**
     * A 2-byte count, 12 bytes per entry and a 4-byte next offset: 5 entries give 2 + 60 + 4 = 66.
     */
    public long getLength() {
        return TypeConverter.castToUInt32(2 + (getDataSize() * 12) + 4L, 11);
    }

    /**
     * offset is where the value data area begins and last decides whether the next-directory field
     * is zero; the writer must sit at the start of the entry table.
     */
    public void write(ByteOrderWriter b1, long offset, boolean last) {
        // Align the data offset to a 4-byte boundary
        long remainder = 4 - TypeConverter.castToUInt32(TypeConverter.castToUInt32(offset, 10) % 4, 10);
        // A remainder of 4 means already aligned: offset 66 gives 4 - 2 = 2 and becomes 68, while
        // offset 64 gives 4 and stays.
        if (TypeConverter.castToUInt32(Long.valueOf(remainder), 10) != 4)
            offset = TypeConverter.castToUInt32(TypeConverter.castToUInt32(offset, 10) + TypeConverter.castToUInt32(remainder, 10), 10);

        b1.writeUInt16(TypeConverter.castToUInt16(getDataSize(), 9));

        TiffTag[] tags = this.entries.toArray(new TiffTag[] {});
        long nextFreeOffset = writeEntryData(b1, tags, offset);
        // nextFreeOffset is the end of the value area, which serves as the next directory's
        // position when more directories follow.
        b1.writeUInt32(last ? 0 : nextFreeOffset);

        // Values are written only after the table, because each entry must hold its data offset
        // before any value bytes exist.
        b1.seek(TypeConverter.castToInt64(offset, 10), 0);

        writeEntryPadding(b1, tags);
    }

    private static long writeEntryData(ByteOrderWriter b1, TiffTag[] tags, long offset) {
        for (TiffTag tag : tags) {
            // These skips must match those in writeEntryPadding, so that the offsets assigned here
            // line up with where the values are later written.
            if (tag == null || !tag.hasValues() || TypeConverter.is(tag, ImageDataEntry.class))
                continue;

            tag.write(b1, offset);
            // Each entry takes getSize bytes of the data area, so the next entry's values start
            // right after it.
            offset = TypeConverter.castToUInt32(TypeConverter.castToUInt32(offset, 10) + TypeConverter.castToUInt32(tag.getSize(), 10), 10);
        }

        return offset;
    }

    private static void writeEntryPadding(ByteOrderWriter b1, TiffTag[] tags) {
        for (TiffTag tag : tags) {
            if (tag == null || !tag.hasValues() || TypeConverter.is(tag, ImageDataEntry.class))
                continue;

            // readValue writes the tag's value at the current position and returns its byte
            // length; a length of 6 gets 2 zero bytes, while a length of 8 gets none.
            long length = TypeConverter.castToUInt32(tag.readValue(b1), 10);
            long remainder = 4 - TypeConverter.castToUInt32(length % 4, 10);
            if (TypeConverter.castToUInt32(Long.valueOf(remainder), 10) != 4)
                b1.writeBytesCopy(new byte[(int)TypeConverter.castToUInt32(remainder, 10)]);
        }
    }

    /**
     * Pointer entry whose value is a whole nested directory: the entry holds one 32-bit offset,
     * and its data is the nested table plus that table's values.
     */
    private static class SubIfdEntry extends TiffTag {
        @Override
        public long getCount() {
            return 1;
        }

        @Override
        public int getType() {
            // Type 4 is the TIFF LONG type, one 32-bit unsigned value per count.
            return 4;
        }

        @Override
        public long getDataLength() {
            return this.length;
        }

        @Override
        public Object getValue() {
            throw new UnsupportedOperation();
        }

        @Override
        public void setValue(Object value) {
            throw new UnsupportedOperation();
        }

        private final TiffTag[] entries;
        private final long length;

        public SubIfdEntry(TiffTag[] entries, int tag) {
            super(tag);
            this.entries = entries;
            // 12 bytes per entry plus each entry's size, plus 6 when non-zero; 3 entries sized 0,
            // 8, 0 give 36 + 8 + 6 = 50.
            long length = TypeConverter.castToUInt32(12, 9) * TypeConverter.castToUInt32(TypeConverter.castToUInt32(this.entries.length, 9), 10);

            for (TiffTag tag1 : this.entries) {
                length = TypeConverter.castToUInt32(TypeConverter.castToUInt32(length, 10) + TypeConverter.castToUInt32(tag1.getSize(), 10), 10);
            }

            if (TypeConverter.castToUInt32(length, 10) > 0)
                length = TypeConverter.castToUInt32(TypeConverter.castToUInt32(length, 10) + 6, 10);

            this.length = length;
        }

        @Override
        protected void readData(ByteOrderWriter b1, long offset) {
            throw new UnsupportedOperation();
        }

        @Override
        protected void writeData(ByteOrderWriter b1, long nextOffset) {
            // The entry's value is the offset at which the nested directory is written.
            b1.writeUInt32(nextOffset);
        }

        @Override
        public long readValue(ByteOrderWriter b1) {
            // Writes the nested directory at the current position: count, entries, a 4-byte zero,
            // then value data.
            b1.writeUInt16(TypeConverter.castToUInt16(this.entries.length, 9));

            // Position just after the nested count, where the nested entry table begins.
            long offsetToFreeSpace = TypeConverter.castToUInt32(b1.getPosition(), 11);
            long entryTableLength = TypeConverter.castToUInt32(12, 9) * TypeConverter.castToUInt32(TypeConverter.castToUInt32(this.entries.length, 9), 10);
            long freeSpaceOffset = TypeConverter.castToUInt32(TypeConverter.castToUInt32(offsetToFreeSpace, 10) + TypeConverter.castToUInt32(entryTableLength, 10), 10);
            // The extra 4 bytes skip the 32-bit zero written after the table.
            freeSpaceOffset = TypeConverter.castToUInt32(freeSpaceOffset + 4L, 10);

            // Nested value offsets start after the nested table and its zero next-pointer, which
            // is where writeEntryPadding then writes them.
            writeEntryData(b1, this.entries, freeSpaceOffset);
            b1.writeUInt32(0L);
            writeEntryPadding(b1, this.entries);

            long size = this.getSize();

            // Zero bytes fill the output up to getSize when that exceeds the computed length, so
            // outer offsets advanced by getSize stay correct.
            long remainder = TypeConverter.castToUInt32(TypeConverter.castToUInt32(size, 10) - TypeConverter.castToUInt32(this.length, 10), 10);
            if (TypeConverter.castToUInt32(remainder, 10) > 0)
                b1.writeBytesCopy(new byte[(int)TypeConverter.castToUInt32(remainder, 10)]);

            return size;
        }

        @Override
        protected TiffTag createCopy() {
            throw new UnsupportedOperation();
        }
    }
}
