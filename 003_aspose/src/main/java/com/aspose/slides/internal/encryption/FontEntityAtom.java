package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.nio.charset.StandardCharsets;

/**
 * A font entity atom (record type 0x0FB7): the face name (32 UTF-16 characters, zero padded), the
 * character set, the embedding flags (bit 0: embedded as a subset), the font type flags (1 raster,
 * 2 device, 4 TrueType, 8 no substitution) and the pitch and family. The header instance is the
 * font's index in the font collection.
 */
public class FontEntityAtom extends Record {
    private static final int FACE_NAME_SIZE = 64;

    private byte[] faceName = new byte[FACE_NAME_SIZE];
    private byte charset;
    private byte embedFlags;
    private byte fontType;
    private byte pitchAndFamily;

    public FontEntityAtom() {
        super(0x0FB7, (byte) 0);
    }

    /**
     * The face name, up to its first zero character.
     */
    public final String getFaceName() {
        String name = new String(faceName, StandardCharsets.UTF_16LE);
        int end = name.indexOf('\0');
        return end >= 0 ? name.substring(0, end) : name;
    }

    /**
     * Sets the face name; names longer than 31 characters are cut so a terminator fits.
     */
    public final void setFaceName(String value) {
        faceName = new byte[FACE_NAME_SIZE];
        if (value != null) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_16LE);
            System.arraycopy(bytes, 0, faceName, 0, Math.min(bytes.length, FACE_NAME_SIZE - 2));
        }
    }

    public final byte getCharSet() {
        return charset;
    }

    public final void setCharset(byte value) {
        charset = value;
    }

    /**
     * The embedding flags byte; bit 0 is set when the font is embedded as a subset.
     */
    public final int getFontFlags() {
        return embedFlags & 0xFF;
    }

    public final void setEmbedSubsetted(byte value) {
        embedFlags = (byte) ((embedFlags & ~1) | (value & 1));
    }

    public final byte getFontType() {
        return fontType;
    }

    public final void setFontType(byte value) {
        fontType = value;
    }

    public final byte getPitchAndFamily() {
        return pitchAndFamily;
    }

    public final void setPitchAndFamily(byte value) {
        pitchAndFamily = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        faceName = reader.readBytes(FACE_NAME_SIZE);
        charset = reader.readByte();
        embedFlags = reader.readByte();
        fontType = reader.readByte();
        pitchAndFamily = reader.readByte();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeBytes(faceName);
        writer.writeByte(charset);
        writer.writeByte(embedFlags);
        writer.writeByte(fontType);
        writer.writeByte(pitchAndFamily);
    }

    @Override
    public int getContentSize() {
        return FACE_NAME_SIZE + 4;
    }
}
