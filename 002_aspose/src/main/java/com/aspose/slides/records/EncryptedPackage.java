/*
 * Holds a package made of an encrypted pair of 32-bit sizes, a plain byte array (header) and an
 * encrypted block table. read decrypts the size pair and reads totalSize minus 8 header bytes. It
 * then decrypts encryptedSize bytes and parses a 32-bit count followed by that many NamedEntry
 * records. encode writes the same layout back. getBlockBytes uses an entry as an offset and length
 * into header and decrypts that slice with the key for the entry's index.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.gradientfill.BinaryUtils;

class EncryptedPackage {

    public long totalSize;

    public long encryptedSize;

    public byte[] header;

    public long blockCount;

    public NamedEntry[] blocks;

    /**
     * The total is 8 size bytes, plus header, plus the 4-byte count, plus every entry's serialized
     * size. For example, a 100-byte header and entries totalling 24 bytes give 8 + 100 + 4 + 24 =
     * 136.
     */
    int getSize()
    {
        int blocksSize = 0;
        for (int i = 0; i < blocks.length; i++) {
            blocksSize += blocks[i].getSerializedSize();
        }
        return 8 + header.length + 4 + blocksSize;
    }

    byte[] encode(EncryptionKey key) {
        byte[] data = new byte[getSize()];

        byte[] metadata = new byte[8];
        // Both sizes are stored as unsigned 32-bit values, so the mask keeps only their low 32
        // bits.
        BinaryUtils.writeInt32(metadata, 0, ((int)(totalSize & 0xFFFFFFFFL)));
        BinaryUtils.writeInt32(metadata, 4, ((int)(encryptedSize & 0xFFFFFFFFL)));
        // Each encrypted region gets its own createBlockKey(0) object, just as read uses a
        // separate one for each region it decrypts.
        byte[] encMetadata = key.createBlockKey(0).encrypt(metadata);
        System.arraycopy(encMetadata, 0, data, 0, encMetadata.length);

        System.arraycopy(header, 0, data, 8, header.length);

        // blockData is sized from encryptedSize, not from getSize. encryptedSize must therefore
        // leave room for the count and for every entry written at the advancing offset.
        byte[] blockData = new byte[((int)(encryptedSize & 0xFFFFFFFFL))];
        BinaryUtils.writeInt32(blockData, 0, ((int)(blockCount & 0xFFFFFFFFL)));
        int offset = 4;
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].writeTo(offset, blockData);
            offset += blocks[i].getSerializedSize();
        }
        byte[] encBlocks = key.createBlockKey(0).encrypt(blockData);
        System.arraycopy(encBlocks, 0, data, 8 + header.length, encBlocks.length);

        return data;
    }

    public static EncryptedPackage read(FontSource source, EncryptionKey key)
    {
        EncryptedPackage result = new EncryptedPackage();

        byte[] metadata = key.createBlockKey(0).decrypt(BinaryUtils.readBytes(source, 8));
        result.totalSize = ByteConverter.toUInt32(metadata, 0);
        result.encryptedSize = ByteConverter.toUInt32(metadata, 4);

        // totalSize counts the 8 size bytes, so a totalSize of 108 reads a 100-byte header.
        result.header = BinaryUtils.readBytes(source, (int)((result.totalSize & 0xFFFFFFFFL) - 8L & 0xFFFFFFFFL));
        byte[] encblocks = key.createBlockKey(0).decrypt(BinaryUtils.readBytes(source, (int)(result.encryptedSize & 0xFFFFFFFFL)));
        ByteStream blocksStream = new ByteStream(encblocks);
        try {
            result.blockCount = BinaryUtils.readInt32(blocksStream);
            // The count may not exceed the decrypted byte length, which bounds the array allocated
            // before any entry is parsed.
            if ((result.blockCount & 0xFFFFFFFFL) > encblocks.length)
                throw new IllegalArgumentException("Invalid block count");
            result.blocks = new NamedEntry[(int)(result.blockCount & 0xFFFFFFFFL)];

            long offset = 8;
            // The loop compares against the count as an unsigned value.
            for (int i = 0; i != (result.blockCount & 0xFFFFFFFFL); i++) {
                NamedEntry entry = NamedEntry.readEntry(blocksStream);
                offset = ((offset & 0xFFFFFFFFL) + (entry.secondValue & 0xFFFFFFFFL));
                result.blocks[i] = entry;
            }
        } finally {
            // The stream is disposed in finally, so it is released even when the count check
            // throws.
            if (blocksStream != null)
                blocksStream.dispose();
        }

        return result;
    }

    public byte[] getBlockBytes(EncryptionKey key, long index) {
        if (index < 0 || index >= blocks.length)
            throw new IndexOutOfBoundsException("Invalid block index");
        NamedEntry block = blocks[(int)index];
        // firstValue is an offset from the start of the package, and subtracting 8 maps it into
        // header. For example, firstValue 20 with secondValue 30 copies header[12..42), which
        // needs header to be at least 42 bytes long.
        long start = (block.firstValue & 0xFFFFFFFFL) - 8L;
        long length = block.secondValue & 0xFFFFFFFFL;
        // These checks reject a start before or past the end of header, and a length running
        // beyond it. Because start is at most header.length, the subtraction here is never
        // negative.
        if (start < 0 || start > header.length || length > header.length - start)
            throw new IllegalArgumentException("Invalid block bounds");
        byte[] data = new byte[(int)(block.secondValue & 0xFFFFFFFFL)];
        System.arraycopy(header, (int)(block.firstValue & 0xFFFFFFFFL) - 8, data, 0, (int)(block.secondValue & 0xFFFFFFFFL));
        // Each block is decrypted with a key built from its own index, while both tables use index
        // 0.
        return key.createBlockKey(index).decrypt(data);
    }

}
