/*
 * Reads the 10-byte Mtx header: a version byte that must be 3, then three 24-bit big-endian
 * offsets. dataBlockOffset must be no greater than codeBlockOffset, and codeBlockOffset must lie
 * within the buffer.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.diagnostics.Debug;

class MtxHeader
{
    public static final byte SIZE = 10;
    public byte version;
    public int metadataOffset;
    public int dataBlockOffset;
    public int codeBlockOffset;

    public MtxHeader(byte[] data)
    {
        Debug.checkWithMessage(data != null, "Data cannot be null");
        Debug.checkWithMessage(ArrayBase.wrap(data).getLength() >= SIZE, "Lenght of data array must be at least 10");
        version = data[0];
        if (version != 3)
            throw new ImageOutputException("Version number must be 3. Maybe data is corrupted");
        // Masking with 0xFF undoes Java's sign extension of bytes. For example, bytes 0x00 0x01
        // 0x02 give (0<<16)|(1<<8)|2 = 258.
        metadataOffset = ((data[1] & 0xFF) << 16) | (((data[2] & 0xFF) << 8)) | ((data[3] & 0xFF));
        dataBlockOffset = ((data[4] & 0xFF) << 16) | (((data[5] & 0xFF) << 8)) | ((data[6] & 0xFF));
        codeBlockOffset = ((data[7] & 0xFF) << 16) | ((data[8] & 0xFF) << 8) | (data[9] & 0xFF);

        // Equal offsets pass here, leaving an empty second block.
        if (dataBlockOffset > codeBlockOffset)
            throw new ImageOutputException("Offset of second block is more than offset of third block. Maybe data is corrupted");

        if (codeBlockOffset > ArrayBase.wrap(data).getLength())
            throw new ImageOutputException("Offset of third block is more total file length. Maybe data is corrupted");
    }
}
