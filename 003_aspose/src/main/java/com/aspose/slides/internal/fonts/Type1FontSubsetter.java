/*
 * Writes a subset of a Type 1 font in segmented binary form, and writeFont does this only when the
 * source is a CachedFontProgram. It copies the first table's bytes up to the eexec line. It then
 * rebuilds the wrapped font's encrypted section, keeping only CharStrings entries whose text
 * matches a name in the cached program's char string list, encrypts the result with ByteMapper and
 * writes it as a binary segment. Last it copies the input from the cleartomark zeros onward.
 * ensureCapacity grows the scratch buffer for one entry, and containsName performs the name match.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class Type1FontSubsetter extends FontProgramBase {
    // Copies the Type 1 font to the output, keeping only the char strings in use in the encrypted section.
    @Override
    public void writeFont() {

        // For any other font type nothing is written to the output.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(font, CachedFontProgram.class)) {

            CachedFontProgram font = (CachedFontProgram) this.font;
            // .notdef is added to the key set before writing, which notifies the subscribed
            // CachedFontProgram so its name can reach the char string list and the subset keeps
            // that entry.
            if (!font.getGlyphKeys().contains(GlyphName.NOTDEF))
                font.getGlyphKeys().add(GlyphName.NOTDEF);

            byte[] data;

            // The whole stream of the first table is read into data, and its leading part up to
            // the eexec line is copied verbatim.
            com.aspose.slides.internal.io.SeekableStream stream = this.font.getTables().getItems()[0].getData().getStream();
            com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader in = new com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader(stream);
            try {
                data = in.readBytes((int) stream.getLength());
            } finally {
                if (in != null) in.dispose();
            }
            com.aspose.slides.internal.io.MemoryStream temp = new com.aspose.slides.internal.io.MemoryStream();

            com.aspose.slides.internal.io.ByteBufferWriter out = new com.aspose.slides.internal.io.ByteBufferWriter(this.output);
            try {
                byte[] eexecsig = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("currentfile eexec");
                byte[] charstringsSig = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("/CharStrings");
                byte[] newlineSig1 = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("\r");
                byte[] newlineSig2 = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("\n");

                byte[] endSig1 = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("end");
                byte[] endSig2 = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("end");
                byte[] slashSig = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("/");

                byte[] rdSig1 = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("-|");
                byte[] rdSig2 = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("RD");
                byte[] ndefSig1 = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("|-\r");
                byte[] ndefSig2 = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("|-\n");
                byte[] noaccessSig1 = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("ND\r");
                byte[] noaccessSig2 = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("ND\n");

                // 64 ASCII zeros mark where the trailer begins. eofSig is the first two bytes of a
                // segment header: marker 0x80 and type 1.
                byte[] cleartomarkSig = com.aspose.slides.internal.text.Encodings.getAscii().getBytes("0000000000000000000000000000000000000000000000000000000000000000");
                byte[] eofSig = new byte[]{(byte) 0x80, 1};

                int pos = 0;

                // Scratch buffer for one CharStrings entry. glyphLength restarts at 0 for each
                // entry, and ensureCapacity enlarges the buffer for long char strings.
                byte[] decrypted = new byte[65535];
                // The section is taken from the wrapped font and scanned as ASCII for the
                // signatures, and the rebuilt bytes collect in temp.
                byte[] encrypted = ((FontProgram2) font.getFont()).getEncryptedSection().getData();
                // Each byte is echoed before it is tested, so when the eexec signature matches at
                // i, its first byte is already written and only the remaining length-1 bytes
                // follow. If the signature never occurs, the whole input is copied unchanged; the
                // last byte is never tested.
                for (int i = 0; i < data.length; i++) {
                    out.writeByte(data[i]);
                    if (i != data.length - 1) {
                        if (ByteArrayUtil.matchesAt(data, i, eexecsig)) {
                            out.write(data, i + 1, eexecsig.length - 1);
                            pos = i + eexecsig.length;
                            // Up to two line-break bytes after eexec are copied, covering CR, LF
                            // or CR LF, and pos then points past them.
                            for (int j = 0; j < 2; j++) {
                                if (ByteArrayUtil.matchesAt(data, pos, newlineSig1) ||
                                        ByteArrayUtil.matchesAt(data, pos, newlineSig2)) {
                                    out.writeByte(data[pos]);
                                    pos++;
                                }
                            }

                            com.aspose.slides.internal.io.ByteBufferWriter newEncrypted = new com.aspose.slides.internal.io.ByteBufferWriter(temp);
                            try {


                                for (int j = 0; j < encrypted.length; j++) {

                                    // Bytes before /CharStrings pass through unchanged. From there
                                    // the rest of that line and its line break are copied, and
                                    // then the entries are filtered.
                                    if (ByteArrayUtil.matchesAt(encrypted, j, charstringsSig)) {
                                        for (; j < encrypted.length && !ByteArrayUtil.matchesAt(encrypted, j, newlineSig1) && !ByteArrayUtil.matchesAt(encrypted, j, newlineSig2); j++)
                                            newEncrypted.writeByte(encrypted[j]);
                                        for (int m = 0; m < 2; m++) {
                                            if (ByteArrayUtil.matchesAt(encrypted, j, newlineSig1) ||
                                                    ByteArrayUtil.matchesAt(encrypted, j, newlineSig2)) {
                                                newEncrypted.writeByte(encrypted[j]);
                                                j++;
                                            }
                                        }
                                        for (; j < encrypted.length; ) {
                                            com.aspose.slides.internal.text.StringAccumulator glyphName = new com.aspose.slides.internal.text.StringAccumulator();

                                            // An 'end' token closes the dictionary: everything
                                            // left, including whatever follows the CharStrings
                                            // dictionary, is copied and the scan stops.
                                            if (ByteArrayUtil.matchesAt(encrypted, j, endSig1) ||
                                                    ByteArrayUtil.matchesAt(encrypted, j, endSig2)) {
                                                newEncrypted.write(encrypted, j, encrypted.length - j);
                                                j += encrypted.length - j;
                                                break;
                                            }

                                            // An entry such as '/A 45 RD <bytes> ND' is gathered
                                            // into decrypted before it is written. Bytes between
                                            // entries that are neither '/' nor 'end' are dropped.
                                            if (ByteArrayUtil.matchesAt(encrypted, j, slashSig)) {
                                                int glyphLength = 0;
                                                // The name text runs from the slash up to the RD or
                                                // -| token, so it also holds the length, e.g. '/A 45
                                                // '.
                                                for (; j < encrypted.length && !ByteArrayUtil.matchesAt(encrypted, j, rdSig1) && !ByteArrayUtil.matchesAt(encrypted, j, rdSig2); j++) {
                                                    decrypted = ensureCapacity(decrypted, glyphLength + 1);
                                                    decrypted[glyphLength++] = encrypted[j];
                                                    glyphName.append((char) (encrypted[j] & 0xFF));
                                                }
                                                // containsName tests substrings, so '/A 45 ' matches
                                                // a list entry 'A'; an entry that matches no list
                                                // name is skipped.
                                                boolean contains = containsName(glyphName.toString(), font.getCharStrings());

                                                // Bytes up to an ND or |- terminator that is
                                                // followed by a line break are kept only for
                                                // matching entries, and the scan advances either
                                                // way.
                                                for (; j < encrypted.length && !ByteArrayUtil.matchesAt(encrypted, j, noaccessSig1) && !ByteArrayUtil.matchesAt(encrypted, j, noaccessSig2) &&
                                                        !ByteArrayUtil.matchesAt(encrypted, j, ndefSig1) && !ByteArrayUtil.matchesAt(encrypted, j, ndefSig2); j++)
                                                    if (contains) {
                                                        decrypted = ensureCapacity(decrypted, glyphLength + 1);
                                                        decrypted[glyphLength++] = encrypted[j];
                                                    }
                                                // The three terminator bytes, e.g. 'ND' plus CR,
                                                // belong to the entry.
                                                for (int k = 0; k < 3 && j < encrypted.length; k++, j++) {
                                                    if (contains) {
                                                        decrypted = ensureCapacity(decrypted, glyphLength + 1);
                                                        decrypted[glyphLength++] = encrypted[j];
                                                    }
                                                }

                                                // Up to two further CR or LF bytes are absorbed, so
                                                // the next iteration starts at the next entry.
                                                for (int m = 0; m < 2; m++) {
                                                    if (ByteArrayUtil.matchesAt(encrypted, j, newlineSig1) ||
                                                            ByteArrayUtil.matchesAt(encrypted, j, newlineSig2)) {
                                                        if (contains) {
                                                            decrypted = ensureCapacity(decrypted, glyphLength + 1);
                                                            decrypted[glyphLength++] = encrypted[j];
                                                        }
                                                        j++;
                                                    }
                                                }
                                                if (contains)
                                                    newEncrypted.write(decrypted, 0, glyphLength);
                                            } else {
                                                j++;
                                            }
                                        }
                                    } else {
                                        newEncrypted.writeByte(encrypted[j]);
                                    }
                                }
                            } finally {
                                if (newEncrypted != null) newEncrypted.dispose();
                            }
                            // The filtered section replaces the cached font's own encrypted
                            // section, and each byte is then encrypted by a fresh ByteMapper(0)
                            // into newdata.
                            font.getEncryptedSection().setData(temp.toArray());
                            ByteMapper encryptedMapper = new ByteMapper(0);
                            byte[] newdata = new byte[font.getEncryptedSection().getData().length];
                            for (int j = 0; j < font.getEncryptedSection().getData().length; j++) {
                                newdata[j] = encryptedMapper.encrypt(font.getEncryptedSection().getData()[j]);
                            }
                            // Binary segment header: marker, segment type 2, little-endian length
                            out.writeByte((byte) 0x80);
                            out.writeByte((byte) 2);
                            // Length bytes go lowest first: 1000 bytes (0x3E8) are written as E8
                            // 03 00 00.
                            out.writeByte((byte) (newdata.length));
                            out.writeByte((byte) (newdata.length >> 8));
                            out.writeByte((byte) (newdata.length >> 16));
                            out.writeByte((byte) (newdata.length >> 24));
                            out.write(newdata);

                            // pos skips the original encrypted part and stops at the first run of
                            // 64 zeros, or at the last byte if there is none.
                            while (pos < data.length - 1) {
                                if (ByteArrayUtil.matchesAt(data, pos, cleartomarkSig))
                                    break;
                                pos++;
                            }
                            // If a segment header (0x80, 1 and a four-byte length) directly
                            // precedes the zeros, its six bytes are included so the trailer keeps
                            // its header; pos >= 6 keeps the index in range.
                            if (pos >= 6 && ByteArrayUtil.matchesAt(data, pos - 6, eofSig))
                                pos -= 6;

                            out.write(data, pos, data.length - pos);

                            // Only the first eexec match is handled; the trailer is already
                            // written, so the outer copy loop must stop here.
                            break;
                        }
                    }
                }
            } finally {
                if (out != null) out.dispose();
            }
        }
    }

    // Returns the buffer, enlarged when it cannot hold the requested number of bytes.
    private static byte[] ensureCapacity(byte[] buffer, int length) {
        if (length <= buffer.length)
            return buffer;
        // Growth is by half the current size, or to the requested length if that is larger: a full
        // 65535-byte buffer asked for 65536 becomes 98302 bytes.
        return java.util.Arrays.copyOf(buffer, Math.max(length, buffer.length + (buffer.length >> 1)));
    }

    // Tells whether the name contains any of the given char string names.
    private static boolean containsName(String name, CharStringList charStrings) {
        // The iterator is disposed in finally, whether a match returns early or the list is
        // exhausted.
        Iterator iterator = charStrings.iterator();
        try {
            while (iterator.hasNext()) {
                if (com.aspose.slides.ms.System.StringExtensions.indexOf(name, (String) iterator.next()) != -1)
                    return true;
            }
            return false;
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
