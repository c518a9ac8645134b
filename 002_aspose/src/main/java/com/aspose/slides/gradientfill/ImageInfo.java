/*
 * Identifies a JPEG, GIF, PNG or BMP image from its first two bytes and reads its pixel size, bit
 * depth, resolution and progressive flag, plus frame count and comments for some formats. A stream
 * is supplied through a constructor or setStream/setInputStream, and the optional flags
 * setReadComments and setParseDetails are set before detectFormat is called. detectFormat resets
 * the result fields, rewinds to position 0, reads the two signature bytes and hands off to one
 * format reader. That reader continues from the current position and skips data by adding to
 * getPosition. The getters only report what the last detectFormat call stored.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.IOException2;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

import java.io.InputStream;
import java.io.OutputStream;

public class ImageInfo {

    /**
     * Values of formatIndex; FORMAT_NAMES and MIME_TYPES are indexed by the first four, so their
     * order must match.
     */
    public static final int FORMAT_JPEG = 0;
    public static final int FORMAT_GIF = 1;
    public static final int FORMAT_PNG = 2;
    public static final int FORMAT_BMP = 3;
    public static final int FORMAT_UNKNOWN = -1;

    public static final int KIND_JPEG = 0;
    public static final int KIND_GIF = 1;
    public static final int KIND_PNG = 2;
    public static final int KIND_BMP = 3;

    private int width, height, bitsPerComponent;
    private int subtype = -1;
    private boolean progressive;
    private int formatIndex;
    /**
     * When true, JPEG comment segments are collected into comments, and GIF comment extensions are
     * read byte by byte instead of skipped.
     */
    private boolean readComments = true;

    private static final String[] FORMAT_NAMES = new String[]{
            "JPEG", "GIF", "PNG", "BMP"
    };

    private static final String[] MIME_TYPES = new String[]{
            "image/jpeg", "image/gif", "image/png", "image/bmp"
    };

    private List<String> comments;
    /**
     * Only readGif consults this; when false it returns after the screen descriptor, so frameCount
     * stays at the 1 set by detectFormat.
     */
    private boolean parseDetails;
    private int frameCount;
    private int verticalResolution, horizontalResolution;

    /**
     * Shared by every reader; each read continues from wherever the previous one left the
     * position.
     */
    private FontSource stream = null;

    FontSource getStream() {
        return stream;
    }

    /**
     * Throws NullPointerException if no stream has been set, because getStream() then returns
     * null.
     */
    public OutputStream getOutputStream() {
        return getStream().toOutputStream();
    }

    void setStream(FontSource value) {
        stream = value;
    }


    public void setInputStream(InputStream value) {
        setStream(FontSource.fromJava(value));
    }

    /**
     * Returns the width of the image (pixels).
     */
    public int getWidth() {
        return width;
    }

    /**
     * Returns the height of the image (pixels).
     */
    public int getHeight() {
        return height;
    }

    /**
     * Returns the number of bits per component.
     */
    public int getBitsPerComponent() {
        return bitsPerComponent;
    }

    public boolean isProgressive() {
        return progressive;
    }

    /**
     * Returns the internal integer code for the format of the image.
     */
    public int getFormatIndex() {
        return formatIndex;
    }

    public int getSubtype() {
        return subtype;
    }

    public boolean isReadComments() {
        return readComments;
    }

    public void setReadComments(boolean readComments) {
        this.readComments = readComments;
    }

    /**
     * Returns the comments read from a JPEG file, or null if none were read.
     */
    public List<String> getComments() {
        return comments;
    }

    public boolean isParseDetails() {
        return parseDetails;
    }

    public void setParseDetails(boolean parseDetails) {
        this.parseDetails = parseDetails;
    }

    /**
     * Returns the number of frames (greater than 1 for animated GIF files).
     */
    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Returns the vertical resolution of the image (dpi).
     */
    public int getVerticalResolution() {
        return verticalResolution;
    }

    /**
     * Returns the horizontal resolution of the image (dpi).
     */
    public int getHorizontalResolution() {
        return horizontalResolution;
    }

    /**
     * Out-of-range indices, including the -1 left by an unrecognized image, yield "?".
     */
    public String getFormatName() {
        if (formatIndex < 0 || formatIndex >= FORMAT_NAMES.length) {
            return "?";
        } else {
            return FORMAT_NAMES[formatIndex];
        }
    }

    /**
     * Returns null for an unknown format; a progressive JPEG reports image/pjpeg instead of its
     * table entry.
     */
    public String getMimeType() {
        if (formatIndex < 0 || formatIndex >= MIME_TYPES.length) {
            return null;
        } else if (formatIndex == FORMAT_JPEG && progressive) {
            return "image/pjpeg";
        } else {
            return MIME_TYPES[formatIndex];
        }
    }

    public ImageInfo() {
    }

    /**
     * Constructs an ImageInfo object for a given image (as a stream).
     */
    public ImageInfo(FontSource seekable) {
        stream = seekable;
    }

    /**
     * Constructs an ImageInfo object for a given image (as a stream).
     */
    public ImageInfo(InputStream input) {
        this(FontSource.fromJava(input));
    }

    /**
     * Detects the image format from the stream and reads its basic properties.
     *
     * @return true if a supported format was recognized and read
     */
    public boolean detectFormat() {
        // With no stream nothing is reset, so results from an earlier call remain.
        if (stream == null) {
            return false;
        }

        // Reset so that values a reader does not find read as -1 (frameCount as 1) rather than as
        // leftovers from an earlier call.
        formatIndex = -1;
        width = -1;
        height = -1;
        bitsPerComponent = -1;
        frameCount = 1;
        verticalResolution = -1;
        horizontalResolution = -1;
        comments = null;

        // The readers rely on exactly these two bytes having been consumed, so their buffer
        // offsets are file offsets minus 2.
        stream.setPosition(0L);
        try {
            int signature1 = stream.readByte() & 0xff & 0xff;
            int signature2 = stream.readByte() & 0xff & 0xff;

            if (signature1 == 71 && signature2 == 73) //  "GI"
            {
                return readGif();
            } else if (signature1 == 137 && signature2 == 80) //  "\x89P"
            {
                return readPng();
            } else if (signature1 == 255 && signature2 == 216) //  "\xFF\xD8"
            {
                return readJpeg();
            } else if (signature1 == 66 && signature2 == 77) //  "BM"
            {
                return readBmp();
            } else {
                return false;
            }
        } catch (IOException2 ex) {
            // A read failure is reported as an unrecognized image rather than propagated.
            Util.ignoreException(ex);
            return false;
        }
    }

    private boolean readBmp() {
        // The 44 bytes are file offsets 2 to 45, so b[16] is the width at file offset 18 and b[26]
        // the bit count at offset 28.
        byte[] b = new byte[44];

        if (stream.read(b, 0, 44) != 44) {
            return false;
        }

        width = readInt32LE(b, 16);
        height = readInt32LE(b, 20);

        // Zero or negative sizes make detection fail.
        if (width < 1 || height < 1) {
            return false;
        }

        bitsPerComponent = readUInt16LE(b, 26);

        // Only these bit counts are accepted.
        if (bitsPerComponent != 1 && bitsPerComponent != 4
                && bitsPerComponent != 8 && bitsPerComponent != 16
                && bitsPerComponent != 24 && bitsPerComponent != 32) {
            return false;
        }

        // pixels per metre to dpi
        int horizontal = (int) (readInt32LE(b, 36) * 0.0254);

        // The factor is 0.0254 metres per inch: 3780 pixels per metre gives 96.01, truncated to
        // 96; a result of 0 or less leaves the -1 from detectFormat.
        if (horizontal > 0) {
            horizontalResolution = horizontal;
        }

        int vertical = (int) (readInt32LE(b, 40) * 0.0254);

        if (vertical > 0) {
            verticalResolution = vertical;
        }

        formatIndex = FORMAT_BMP;
        return true;
    }

    private boolean readGif() {
        byte[] gif87 = new byte[]{0x46, 0x38, 0x37, 0x61};
        byte[] gif89 = new byte[]{0x46, 0x38, 0x39, 0x61};

        // After "GI" the 11 bytes hold the remaining four version bytes, then the little-endian
        // screen width and height, then the packed flags at b[8].
        byte[] b = new byte[11];

        if (stream.read(b, 0, 11) != 11) {
            return false;
        }

        if (!matchBytes(b, 0, gif89, 0, 4) && !matchBytes(b, 0, gif87, 0, 4)) {
            return false;
        }

        formatIndex = FORMAT_GIF;
        width = readUInt16LE(b, 4);
        height = readUInt16LE(b, 6);
        int flags = b[8] & 0xff & 0xff;
        // Bits 4-6 of the flags plus one; flags 0xF7 give 7 + 1 = 8.
        bitsPerComponent = (flags >> 4 & 7) + 1;
        progressive = false;

        if (!parseDetails) {
            return true;
        }

        // skip the global color table
        if ((flags & 128) != 0) {
            // The global table holds 2^(n+1) three-byte entries, where n is the low 3 flag bits; n
            // = 7 skips 256 * 3 = 768 bytes.
            stream.setPosition(stream.getPosition() + TypeConverter.toByte((1 << (flags & 7) + 1) * 3, 9));
        }

        // Counted from zero only in this detailed pass, and incremented once per image descriptor.
        frameCount = 0;

        int code;

        // Walks the block stream: 33 introduces an extension, 44 an image descriptor and 59 the
        // end; any other value, including -1 at end of stream, fails detection.
        while (true) {
            code = stream.readByte();

            if (code == 33) {
                int ext = stream.readByte();

                // Label 254 is a comment extension; its text is read into sb only while
                // readComments is set, otherwise it is skipped like any other extension.
                if (readComments && ext == 254) {
                    int sz;
                    StringBuilder sb = new StringBuilder();

                    // Sub-blocks are length-prefixed and end with a zero-length block; -1 means
                    // the stream ended mid-block.
                    do {
                        sz = stream.readByte();

                        if (sz == -1) {
                            return false;
                        }

                        if (sz > 0) {
                            for (int i = 0; i < sz; i++) {
                                int ch = stream.readByte();

                                if (ch == -1) {
                                    return false;
                                }

                                sb.append((char) ch);
                            }
                        }
                    }
                    while (sz > 0);
                } else {
                    int sz;
                    do {
                        sz = stream.readByte();

                        if (sz > 0) {
                            stream.setPosition(stream.getPosition() + TypeConverter.toByte(sz, 9));
                        } else if (sz == -1) {
                            return false;
                        }
                    }
                    while (sz > 0);
                }
            } else if (code == 44) {
                // Reads the rest of the image descriptor into the reused buffer, with its packed
                // flags at b[8].
                if (stream.read(b, 0, 9) != 9) {
                    return false;
                }

                flags = b[8] & 0xff & 0xff;
                int bpc = (flags & 7) + 1;

                // Bit 64 is the interlace flag; one interlaced frame marks the whole image
                // progressive.
                if ((flags & 64) != 0) {
                    progressive = true;
                }

                // Keeps the largest depth seen across the screen descriptor and all frames.
                if (bpc > bitsPerComponent) {
                    bitsPerComponent = bpc;
                }

                // skip the local color table
                if ((flags & 128) != 0) {
                    // The local table holds 2^bpc three-byte entries.
                    stream.setPosition(stream.getPosition() + TypeConverter.toByte((1 << bpc) * 3, 9));
                }

                // Skips the LZW minimum code size byte that precedes the image data sub-blocks.
                stream.setPosition(stream.getPosition() + 1L);

                int sz;
                do {
                    sz = stream.readByte();

                    if (sz > 0) {
                        stream.setPosition(stream.getPosition() + TypeConverter.toByte(sz, 9));
                    } else if (sz == -1) {
                        return false;
                    }
                }
                while (sz > 0);

                frameCount++;
            } else if (code != 59) {
                return false;
            }

            if (code == 59) {
                break;
            }
        }

        return true;
    }

    /**
     * Reads the JPEG markers up to the first frame header.
     *
     * @return True if a frame header was found and read
     */
    private boolean readJpeg() {
        byte[] a4 = new byte[12];

        // Each segment header is a 2-byte marker and a 2-byte big-endian length that counts
        // itself; the SOI marker was already consumed by detectFormat, and running out of data
        // before a frame header returns false.
        while (stream.read(a4, 0, 4) == 4) {
            int marker = readUInt16BE(a4, 0);
            int size = readUInt16BE(a4, 2);

            // Every segment must start with a 0xFF byte, otherwise the data is rejected.
            if ((marker & 0xff00) != 0xff00) {
                return false;
            }

            // APP0: 12 bytes are read to check for the JFIF identifier, and the rest is skipped as
            // size - 14 (2 length bytes plus the 12 read).
            if (marker == 0xffe0) {
                if (size < 14 && size != 8) {
                    return false;
                }

                if (stream.read(a4, 0, 12) != 12) {
                    return false;
                }

                if (matchBytes(new byte[]{74, 70, 73, 70, 0}, // JFIF:
                        0, a4, 0, 5)) {
                    // a4[7] is the density unit: 1 stores dots per inch directly, 2 converts dots
                    // per centimetre, e.g. 118 * 2.54 = 299.72, truncated to 299; other units
                    // leave the resolution at -1.
                    if (a4[7] == 1) {
                        horizontalResolution = readUInt16BE(a4, 8);
                        verticalResolution = readUInt16BE(a4, 10);
                    } else if (a4[7] == 2) {
                        int hdpcm = readUInt16BE(a4, 8);
                        int vdpcm = readUInt16BE(a4, 10);

                        horizontalResolution = (int) (hdpcm * 2.54f);
                        verticalResolution = (int) (vdpcm * 2.54f);
                    }
                }

                stream.setPosition(stream.getPosition() + TypeConverter.toByte(size - 14, 9));
            } else if (!readComments || size <= 2 || marker != 0xfffe) {
                // Start-of-frame markers, minus 0xFFC4 and 0xFFC8; the 6 bytes are sample
                // precision, big-endian height and width, and component count.
                if (marker >= 0xffc0 && marker <= 0xffcf
                        && marker != 0xffc4 && marker != 0xffc8) {
                    if (stream.read(a4, 0, 6) != 6) {
                        return false;
                    }

                    formatIndex = FORMAT_JPEG;
                    // Precision times component count, e.g. 8 * 3 = 24 for a three-component
                    // image.
                    bitsPerComponent = (a4[0] & 0xff & 0xff) * (a4[5] & 0xff & 0xff);
                    // These four frame types are the progressive ones.
                    progressive = marker == 0xffc2 || marker == 0xffc6 || marker == 0xffca || marker == 0xffce;
                    width = readUInt16BE(a4, 3);
                    height = readUInt16BE(a4, 1);

                    return true;
                } else {
                    // The length already includes the 2 length bytes just read.
                    stream.setPosition(stream.getPosition() + TypeConverter.toByte(size - 2, 9));
                }
            } else {
                // The payload is the length minus its own 2 bytes, decoded one byte per character
                // as ISO-8859-1, with null characters removed.
                size -= 2;

                byte[] b = new byte[size];

                if (stream.read(b, 0, size) != size) {
                    return false;
                }

                String comment = EncodingHolder.getEncoding("iso-8859-1").decode(b);

                addComment(StringHelper.stripNulls(comment));
            }
        }

        return false;
    }

    private boolean readPng() {
        byte[] signature = new byte[]{0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a}; // \x89PNG\r\n\x1A\n

        byte[] b = new byte[27];

        // b[0..5] is the rest of the signature, followed by the first chunk's length and type;
        // from b[14] come width, height, bit depth, colour type and, at b[26], the interlace
        // method.
        if (stream.read(b, 0, 27) != 27) {
            return false;
        }

        if (!matchBytes(b, 0, signature, 0, 6)) {
            return false;
        }

        formatIndex = FORMAT_PNG;
        width = readInt32BE(b, 14);
        height = readInt32BE(b, 18);
        bitsPerComponent = b[22] & 0xff & 0xff;

        int colorType = b[23] & 0xff & 0xff;

        // Colour types 2 and 6 carry three colour samples per pixel, so 8-bit samples give 24.
        if (colorType == 2 || colorType == 6) {
            bitsPerComponent *= 3;
        }

        // Any nonzero interlace method counts as progressive.
        progressive = (b[26] & 0xff & 0xff) != 0;

        return true;
    }

    /**
     * Creates the list lazily, so getComments stays null until a first comment is found.
     */
    private void addComment(String comment) {
        if (comments == null) {
            comments = new List<String>();
        }

        comments.addItem(comment);
    }

    /**
     * Compares length bytes from the two offsets; callers must keep both ranges in bounds.
     */
    private boolean matchBytes(byte[] bytes, int offset, byte[] bytesToMatch, int offsetToMatch, int length) {
        while (length-- > 0) {
            if (bytes[offset++] != bytesToMatch[offsetToMatch++]) {
                return false;
            }
        }

        return true;
    }

    private int readInt32BE(byte[] bytes, int offset) {
        // A top byte of 0x80 or more yields a negative int.
        return (bytes[offset] & 0xff & 0xff) << 24 | (bytes[offset + 1] & 0xff & 0xff) << 16 | (bytes[offset + 2] & 0xff & 0xff) << 8 | bytes[offset + 3] & 0xff & 0xff;
    }

    private int readInt32LE(byte[] bytes, int offset) {
        // Little-endian: bytes C4 0E 00 00 give 3780.
        return (bytes[offset + 3] & 0xff & 0xff) << 24 | (bytes[offset + 2] & 0xff & 0xff) << 16 | (bytes[offset + 1] & 0xff & 0xff) << 8 | bytes[offset] & 0xff & 0xff;
    }

    private int readUInt16BE(byte[] bytes, int offset) {
        // The result is always in 0..65535.
        return (bytes[offset] & 0xff & 0xff) << 8 | bytes[offset + 1] & 0xff & 0xff;
    }

    private int readUInt16LE(byte[] bytes, int offset) {
        return bytes[offset] & 0xff & 0xff | (bytes[offset + 1] & 0xff & 0xff) << 8;
    }
}
