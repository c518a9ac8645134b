/*
 * Reads and writes an encrypted summary stream with three parts: an 8-byte encrypted header (total
 * size and table length), a data area, and an encrypted table of property entries. read decrypts
 * the header and the table with cipher block 0 and keeps the data area still encrypted.
 * getEntryData later cuts one entry's bytes out of that area and decrypts them with the block
 * numbered by the entry index. toBytes rebuilds the same layout, encrypting the header and the
 * table with block 0.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.PptException;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.BitConverter;

class EncryptedSummary {
    public long size;
    public long offset;
    public byte[] data;
    public long entryCount;
    public PropertyEntry[] entries;

    int computeSize() {
        int size = 0;
        for (int i = 0; i < entries.length; i++) {
            size += entries[i].getSize();
        }
        // 8 header bytes, the data area, the 4-byte entry count, and each entry's reported size.
        return 8 + data.length + 4 + size;
    }

    byte[] toBytes(Cipher cipher) {
        byte[] stream = new byte[computeSize()];

        byte[] buffer = new byte[8];
        BinaryConverter.writeInt32(buffer, 0, (int) (size & 0xffffffffl));
        BinaryConverter.writeInt32(buffer, 4, (int) (offset & 0xffffffffl));
        byte[] header = cipher.getBlock(0).encrypt(buffer);
        System.arraycopy(header, 0, stream, 0, header.length);
        System.arraycopy(data, 0, stream, 8, data.length);

        // The table buffer is sized from offset, the stored table length, and any tail left
        // unwritten by the entries stays zero.
        byte[] sum = new byte[(int) (offset & 0xffffffffl)];
        BinaryConverter.writeInt32(sum, 0, (int) (entryCount & 0xffffffffl));
        int position = 4;
        for (int i = 0; i < entries.length; i++) {
            entries[i].writeTo(position, sum);
            position += entries[i].getSize();
        }
        byte[] encrData = cipher.getBlock(0).encrypt(sum);
        System.arraycopy(encrData, 0, stream, 8 + data.length, encrData.length);

        return stream;
    }


    public static EncryptedSummary read(SeekableStream stream, Cipher cipher) {
        EncryptedSummary summary = new EncryptedSummary();
        byte[] bytes = BinaryConverter.readBytes(stream, 8);
        bytes = cipher.getBlock(0).decrypt(bytes);
        summary.size = BitConverter.toUInt32(bytes, 0);
        summary.offset = BitConverter.toUInt32(bytes, 4);
        // size counts the 8 header bytes, so the data area is size - 8 bytes. A size of 100 leaves
        // 92 data bytes.
        summary.data = BinaryConverter.readBytes(stream, (int) ((summary.size & 0xffffffffl) - 8 &
                0xffffffffl));
        bytes = BinaryConverter.readBytes(stream, (int) (summary.offset & 0xffffffffl));
        bytes = cipher.getBlock(0).decrypt(bytes);
        MemoryStream tableStream = new MemoryStream(bytes);
        try {
            summary.entryCount = BinaryConverter.readInt32(tableStream);
            // Rejects a count larger than the bytes left after the 4-byte count field, before an
            // array of that length is allocated.
            if ((summary.entryCount & 0xffffffffl) > Math.max(0, bytes.length - 4)) {
                throw new PptException("Invalid entry count in encrypted summary.");
            }
            summary.entries = new PropertyEntry[(int) (summary.entryCount & 0xffffffffl)];
            long RTDsum = 8;
            for (int i = 0; i != (summary.entryCount & 0xffffffffl); i++) {
                PropertyEntry entry = PropertyEntry.read(tableStream);
                RTDsum = (RTDsum & 0xffffffffl) + (entry.size & 0xffffffffl);
                summary.entries[i] = entry;
            }
        } finally {
            if (tableStream != null) {
                tableStream.dispose();
            }
        }

        return summary;
    }

    public byte[] getEntryData(Cipher cipher, long blockId) {
        // blockId serves both as the index into entries and as the cipher block number used to
        // decrypt that entry.
        PropertyEntry entry = entries[(int) (blockId)];
        long entryOffset = entry.offset & 0xffffffffl;
        long entryLength = entry.size & 0xffffffffl;
        // Entry offsets are measured from the start of the stream, including the 8-byte header. An
        // offset of 20 with size 10 maps to data[12..22), so data.length must be at least 22.
        if (entryOffset < 8 || entryOffset - 8 + entryLength > data.length) {
            throw new PptException("Invalid entry bounds in encrypted summary.");
        }
        byte[] result = new byte[(int) (entry.size & 0xffffffffl)];
        System.arraycopy(data, (int) (entry.offset & 0xffffffffl) - 8, result, 0, (int) (entry.size & 0xffffffffl));
        return cipher.getBlock(blockId).decrypt(result);
    }
}
