/*
 * Holds the decoded text of a compressed stream together with the Structure and DirStream that
 * describe it. The buffer constructor finds the text at the tail offset from the Structure,
 * decompresses it, and decodes it with the code page from the DirStream header. writeTo reverses
 * this by encoding the text, appending a zero byte and compressing. The two-argument constructor
 * leaves the text null until setEncoded is called.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ArrayCopier;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class Packager {
    private final DirStream keyInfo;

    private final Structure structure;

    private String encoded;

    public Packager(Structure structure, DirStream keyInfo) {
        if (structure == null) {
            throw new ArgumentNullException();
        }

        if (keyInfo == null) {
            throw new ArgumentNullException();
        }

        this.structure = structure;
        this.keyInfo = keyInfo;
    }

    public Packager(ByteStreamBuffer buffer, Structure structure, DirStream keyInfo) {
        if (buffer == null) {
            throw new ArgumentNullException();
        }

        if (structure == null) {
            throw new ArgumentNullException();
        }

        if (keyInfo == null) {
            throw new ArgumentNullException();
        }

        this.structure = structure;
        this.keyInfo = keyInfo;
        // Both references are assigned first because extractEncoded reads the tail offset and the
        // code page through them.
        extractEncoded(buffer.toArray());
    }

    public String getEncoded() {
        return encoded;
    }

    public void setEncoded(String value) {
        encoded = value;
    }

    public Structure getStructure() {
        return structure;
    }

    public DirStream getKeyInfo() {
        return keyInfo;
    }

    public void writeTo(ByteStreamBuffer buffer) {
        final EncodingHolder encoding = EncodingHolder
                .getEncoding(keyInfo.getHeader().getDimensions().getColumnIndex());

        final List<Byte> list = new List<Byte>(ArrayBase.asGenericList(Util.toByteObjects(encoding.getBytes(encoded))));
        // A single zero byte ends the text before compression, so the compressed data covers the
        // text plus one byte.
        list.addItem((byte) 0);

        final byte[] array = Util.toByteArray(list);
        final byte[] compressed = Compressor.compress(array);
        buffer.appendAll(compressed);
    }

    // The compressed text starts at the offset stored in the tail record.
    private void extractEncoded(byte[] array) {
        final long offset = structure.getTail().getOffset();
        if (offset < 0 || offset > array.length) {
            throw new InvalidRecordException();
        }

        // With a 100-byte array and offset 40, the copy takes the last 60 bytes; an offset equal
        // to the length gives decompression an empty input.
        final byte[] bytes = new byte[(int) (array.length - offset)];
        ArrayCopier.copy(ArrayBase.wrap(array), (int) offset,
                         ArrayBase.wrap(bytes), 0, bytes.length);

        final int page = keyInfo.getHeader().getDimensions().getColumnIndex();
        final byte[] decompressed = Compressor.decompress(bytes);
        encoded = CodePageDecoder.decodeCodePage(decompressed, page);
    }
}
