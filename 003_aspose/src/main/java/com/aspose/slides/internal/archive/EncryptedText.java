/*
 * Holds a text value stored inside an archive entry as code-page-encoded bytes that have been
 * passed through ByteTransform. To read, the constructor skips to the header's data offset, runs
 * ByteTransform.decode, and decodes the result with the code page of the source directory. To
 * write, writeTo does the reverse: it encodes the text with that code page, adds a zero
 * terminator, runs ByteTransform.encode and appends the result to the output. Both directions mask
 * the code page to its low 16 bits.
 */
package com.aspose.slides.internal.archive;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.buffer.ByteBuffer;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.util.CharsetUtil;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.SystemArray;

public class EncryptedText {

    private final XmlSource source;
    private final HeaderInfo header;
    /**
     * With the header/source constructor this stays null until setText is called, and writeTo
     * encodes whatever is held here.
     */
    private String text;

    public EncryptedText(HeaderInfo header, XmlSource source) {
        if (header == null)
            throw new ArgumentNullException();
        if (source == null)
            throw new ArgumentNullException();

        this.header = header;
        this.source = source;
    }

    public EncryptedText(ByteBuffer data, HeaderInfo header, XmlSource source) {
        if (data == null)
            throw new ArgumentNullException();
        if (header == null)
            throw new ArgumentNullException();
        if (source == null)
            throw new ArgumentNullException();

        // Header and source must be assigned before decodeText runs, because decodeText reads both
        // of them.
        this.header = header;
        this.source = source;
        decodeText(data.toByteArray());
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

    public final HeaderInfo getHeader() {
        return header;
    }

    public final XmlSource getSource() {
        return source;
    }

    public final void writeTo(ByteBuffer output) {
        Encodings encoding = CharsetUtil.getEncoding(source.getDirectory().getInformation().getCodePage() & 0xFFFF);
        byte[] bytes = encoding.getBytes(text);
        List<Byte> data = new List<Byte>(ArrayBase.asGenericList(ValueHelper.toBoxedBytes(bytes)));
        // zero terminator
        data.addItem(Byte.valueOf((byte) 0));
        byte[] transformed = ByteTransform.encode(ValueHelper.toByteArray(data));

        output.append(transformed);
    }

    private void decodeText(byte[] data) {
        // the encoded text starts at the header's data offset
        byte transformed[] = new byte[(int) (data.length - (0xFFFFFFFFL & header.getEntry().getDataOffset()))];
        SystemArray.copy(ArrayBase.wrap(data), (int) header.getEntry().getDataOffset(), ArrayBase.wrap(transformed),
                0, transformed.length);
        text = StringDecoder.bytesToString(ByteTransform.decode(transformed),
                source.getDirectory().getInformation().getCodePage() & 0xFFFF);
    }
}
