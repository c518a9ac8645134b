/*
 * Reads and writes a binary table of numbered strings. The layout is a 32-bit count, then for each
 * entry a 32-bit id, a 32-bit character count and the text. When the low 16 bits of the code page
 * equal 1200, each character is a 16-bit unit and the count is padded to even; otherwise each byte
 * is decoded on its own through the encoding. Parsed strings are kept in a list sorted by id.
 * toBytes writes that list back in key order, adds a NUL terminator to each string and pads the
 * whole output to a multiple of 4 bytes.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class CodePageStringTable
        implements ByteSerializable {
    /**
     * Returns the field itself, not a copy made here, so entries a caller adds or removes are
     * exactly what toBytes later writes.
     */
    public final com.aspose.slides.Collections.Generic.SortedList<Long, String> getEntries() {
        return entries;
    }
    /**
     * The count at offset 0 is cast to int. Entries start at offset 4, and codePage decides both
     * how the text is read and how far each entry advances.
     */
    CodePageStringTable(byte[] data, int codePage) {
        this.codePage = codePage;
        int count = (int) BinaryConverter.readUInt32(data, 0);
        int offset = 4;
        for (int i = 0; i < count; i++) {
            // Ends the loop once fewer than 8 bytes remain for an id and length header, so a count
            // larger than the buffer can hold cannot read past its end.
            if (offset > data.length - 8) {
                break;
            }
            long id = BinaryConverter.readUInt32(data, offset) & 0xffffffffL;
            long len = BinaryConverter.readUInt32(data, offset + 4) & 0xffffffffL;
            offset += 8;
            // For 1200, a character count of 5 needs 10 bytes; any other code page needs 5. An
            // entry whose bytes do not fit in the rest of the buffer is not stored.
            long byteLen = ((this.codePage & 0xffff) == 1200) ? len * 2 : len;
            if (byteLen <= (long) (data.length - offset)) {
                com.aspose.slides.internal.text.StringAccumulator accumulator = new com.aspose.slides.internal.text.StringAccumulator((int) len);
                for (int j = 0; j < len; j++) {
                    if ((this.codePage & 0xffff) == 1200) {
                        accumulator.appendChar((char) BinaryConverter.readUInt16(data, offset + j * 2));
                    } else {
                        // Decodes one byte at a time, so each byte becomes its own decoded piece
                        // and multi-byte sequences are never combined.
                        accumulator.appendString(com.aspose.slides.internal.text.Encodings.getEncoding(codePage & 0xffff).getString(new byte[] {
                                    data[offset + j]
                        }));
                    }
                }
                // drop trailing NUL terminators
                while (accumulator.length() > 0 && accumulator.charAt(accumulator.length() - 1) == 0) {
                    accumulator.remove(accumulator.length() - 1, 1);
                }
                // For 1200 the count is rounded up to even before doubling, which keeps every
                // header on a 4-byte boundary. A count of 3 or 4 both advance 8 bytes. Other code
                // pages advance by the raw count with no alignment.
                if ((codePage & 0xffff) == 1200) {
                    if ((len % 2) == 1) {
                        len = len + 1;
                    }
                    offset += (int) (len + len);
                } else {
                    offset += (int) len;
                }
                entries.set_Item(id, accumulator.toString());
            }
        }
    }
    /**
     * Both constructors assign codePage in their bodies, which run after this initializer, so no
     * constructed table keeps 1252.
     */
    private int codePage = 1252;
    private com.aspose.slides.Collections.Generic.SortedList<Long, String> entries = new com.aspose.slides.Collections.Generic.SortedList<Long, String>();
    @Override
    public final byte[] toBytes() {
        com.aspose.slides.internal.io.MemoryStream mem = new com.aspose.slides.internal.io.MemoryStream();
        com.aspose.slides.internal.io.ByteBufferWriter w = new com.aspose.slides.internal.io.ByteBufferWriter(mem);
        // The count written is the list size, and entries follow in the list's key order.
        w.writeUInt32((long) entries.size());
        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<Long, String> item = (KeyValuePair<Long, String>) iterator.next();
                w.writeUInt32(item.getKey());
                String val = item.getValue();
                // One extra character is counted for the NUL terminator. The zero-filled buffer
                // supplies it because the encoded text is copied only over the start of the
                // buffer.
                int len = val.length() + 1;
                w.writeUInt32((long) len);
                if ((codePage & 0xffff) == 1200) {
                    // Mirrors the reader's alignment: "ab" counts 3, rounds to 4 and doubles to an
                    // 8-byte buffer that holds the encoded text followed by zeros.
                    len = len % 2 == 1 ? len + 1 : len;
                    len += len;
                }
                byte[] buf = new byte[len];
                byte[] encoded = com.aspose.slides.internal.text.Encodings.getEncoding(codePage & 0xffff).getBytes(val);
                com.aspose.slides.ms.System.ArrayBase.copyArray(com.aspose.slides.ms.System.ArrayBase.wrap(encoded), com.aspose.slides.ms.System.ArrayBase.wrap(buf), encoded.length);
                w.write(buf);
            }
        } finally {
            // Runs even when writing throws, and disposes the iterator only if it implements
            // IDisposable.
            if (com.aspose.slides.internal.conversion.TypeChecks.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // This writes the count of zero bytes needed to reach the next multiple of 4. For
        // example, a length of 6 adds 2 bytes and ends at 8.
        int padlen = (4 - (int) (mem.getLength() % 4)) % 4;
        if (padlen > 0) {
            w.write(new byte[padlen]);
        }
        w.flush();
        return mem.toArray();
    }
    CodePageStringTable() {
        this.codePage = 1200;
    }
}
