/*
 * Splits an Mtx font buffer into the three blocks that follow its 10-byte header. MtxHeader reads
 * the version and offsets; this class then requires version 3 and a code block that starts
 * strictly after the data block. Block1 runs from the header end to dataBlockOffset, block2 runs
 * to codeBlockOffset, and block3 runs to the end; each is copied into its own array. For 100 bytes
 * with offsets 40 and 70, each block is 30 bytes.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.diagnostics.Debug;

public class MtxFont
{
    public MtxHeader header;
    public byte[] block1;
    public byte[] block2;
    public byte[] block3;

    public MtxFont(byte[] data)
    {
        Debug.checkWithMessage(data != null, "Data can not be null");
        header = new MtxHeader(data);
        if (header.version != 3)
            throw new ImageOutputException("Mtx font version is incorrect. Supported '3' but was " + header.version);
        if (header.codeBlockOffset <= header.dataBlockOffset)
            throw new ImageOutputException("Incorrect structure of Mtx font. CodeBlockOffset less or equal to DataBlockOffset.");
        block1 = new byte[header.dataBlockOffset - MtxHeader.SIZE];
        block2 = new byte[header.codeBlockOffset - header.dataBlockOffset];
        block3 = new byte[ArrayBase.wrap(data).getLength() - header.codeBlockOffset];
        ArrayHelper.copy(ArrayBase.wrap(data), MtxHeader.SIZE, ArrayBase.wrap(block1), 0, ArrayBase.wrap(block1).getLength());
        ArrayHelper.copy(ArrayBase.wrap(data), header.dataBlockOffset, ArrayBase.wrap(block2), 0, ArrayBase.wrap(block2).getLength());
        ArrayHelper.copy(ArrayBase.wrap(data), header.codeBlockOffset, ArrayBase.wrap(block3), 0, ArrayBase.wrap(block3).getLength());
    }
}
