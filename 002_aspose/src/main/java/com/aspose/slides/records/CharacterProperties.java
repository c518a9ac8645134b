/*
 * Reads and writes the optional character properties of one text run or style level in the binary
 * layout. readFields fills every field from the mask and the bytes after it, while writeFields
 * rebuilds the mask with getMask and writes only the non-null fields. getSize predicts that byte
 * count, so these three methods must keep the same order and widths. Mask bits that have no field
 * are carried in otherMaskBits, so reading and then writing keeps them. sameProperties compares
 * two instances, and updateFrom lays one over another.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Character formatting of a text run or style level (the character exception of the binary
 * format): a 32-bit mask telling which properties are given, then only those properties in a fixed
 * order. A property that is not given is null here, and the mask is worked out from what is set.
 */
public class CharacterProperties
{
    // mask bits; the style flags share their bit with the mask bit
    private static final int BOLD = 0x1;
    private static final int ITALIC = 0x2;
    private static final int UNDERLINE = 0x4;
    private static final int SHADOW = 0x10;
    private static final int FEHINT = 0x20;
    private static final int KUMI = 0x80;
    private static final int EMBOSS = 0x200;
    /**
     * Covers four mask bits, 10 to 13, one for each bit of the type field in the style word;
     * readFields treats any one of them as the type being given, and getMask then sets all four.
     */
    private static final int STYLE_TYPE = 0x3C00;
    private static final int TYPEFACE = 0x10000;
    private static final int SIZE = 0x20000;
    private static final int COLOR = 0x40000;
    private static final int POSITION = 0x80000;
    private static final int OLD_EA_TYPEFACE = 0x200000;
    private static final int ANSI_TYPEFACE = 0x400000;
    private static final int SYMBOL_TYPEFACE = 0x800000;
    /**
     * Bits of the mask that give no field in this structure (unused bits and the flags of the
     * extension atoms); kept as read.
     */
    private static final int OTHER_BITS = 0x8 | 0x40 | 0x100 | 0xC000 | 0x100000 | 0xFF000000;

    /**
     * Each field is null when its property is not given. After readFields a style flag holds 0 or
     * 1, but its setter accepts any byte.
     */
    private Byte bold;
    private Byte italic;
    private Byte underline;
    private Byte shadow;
    private Byte fehint;
    private Byte kumi;
    private Byte emboss;
    private Byte type;
    /**
     * The font references are Integer so they can hold unsigned 16-bit values; writeFields keeps
     * only the low 16 bits, so a larger value set through a setter is cut on write.
     */
    private Integer fontRef;
    private Integer oldEastAsianFontRef;
    private Integer ansiFontRef;
    private Integer symbolFontRef;
    private Short fontSize;
    private ColorIndexStruct color;
    private Short position;
    /**
     * Holds only bits that are in OTHER_BITS; no setter changes it, only readFields, which
     * replaces it, and updateFrom, which adds to it.
     */
    private int otherMaskBits;

    public void setBold(byte value) { bold = value; }

    public void setItalic(byte value) { italic = value; }

    public void setUnderline(byte value) { underline = value; }

    public void setShadow(byte value) { shadow = value; }

    public void setFehint(byte value) { fehint = value; }

    public void setKumi(byte value) { kumi = value; }

    public void setEmboss(byte value) { emboss = value; }

    /**
     * The 4-bit style kind kept with the style flags (0 to 15).
     */
    public void setType(byte value) { type = (byte) (value & 0xF); }

    /**
     * Font index of the text; null when not given.
     */
    public Integer getFontRef() { return fontRef; }

    public void setFontRef(int value) { fontRef = value; }

    public Integer getOldEastAsianFontRef() { return oldEastAsianFontRef; }

    public void setOldEastAsianFontRef(int value) { oldEastAsianFontRef = value; }

    public Integer getAnsiFontRef() { return ansiFontRef; }

    public void setAnsiFontRef(int value) { ansiFontRef = value; }

    public Integer getSymbolFontRef() { return symbolFontRef; }

    public void setSymbolFontRef(int value) { symbolFontRef = value; }

    public void setFontSize(short value) { fontSize = value; }

    public void setColor(ColorIndexStruct value) { color = value; }

    public void setPosition(short value) { position = value; }

    /**
     * True when no property is given, so the text it covers has plain character formatting.
     */
    public boolean isValid()
    {
        // Because getMask includes otherMaskBits, an instance that has only unmapped bits is not
        // counted as empty.
        return getMask() == 0;
    }

    /**
     * The mask is worked out from the fields and not stored, so each setter also turns on its mask
     * bit; only readFields can set a property back to null.
     */
    int getMask()
    {
        int mask = otherMaskBits;
        if (bold != null) mask |= BOLD;
        if (italic != null) mask |= ITALIC;
        if (underline != null) mask |= UNDERLINE;
        if (shadow != null) mask |= SHADOW;
        if (fehint != null) mask |= FEHINT;
        if (kumi != null) mask |= KUMI;
        if (emboss != null) mask |= EMBOSS;
        if (type != null) mask |= STYLE_TYPE;
        if (fontRef != null) mask |= TYPEFACE;
        if (fontSize != null) mask |= SIZE;
        if (color != null) mask |= COLOR;
        if (position != null) mask |= POSITION;
        if (oldEastAsianFontRef != null) mask |= OLD_EA_TYPEFACE;
        if (ansiFontRef != null) mask |= ANSI_TYPEFACE;
        if (symbolFontRef != null) mask |= SYMBOL_TYPEFACE;
        return mask;
    }

    /**
     * Decides whether writeFields emits the style word; via getMask it matches the style-bit test
     * in readFields, so reading and writing agree.
     */
    private boolean hasStyleField()
    {
        return bold != null || italic != null || underline != null || shadow != null || fehint != null
                || kumi != null || emboss != null || type != null;
    }

    /**
     * Reads the mask and the properties it gives.
     */
    public void readFields(BinaryReader reader)
    {
        int mask = reader.readInt32();
        otherMaskBits = mask & OTHER_BITS;
        // The style fields are cleared first because they are set only inside the branch below,
        // while the later fields are assigned on every path.
        bold = italic = underline = shadow = fehint = kumi = emboss = type = null;
        // The style word is read once when any style bit is set. For example, mask 0x5 with word
        // 0x0005 gives bold 1 and underline 1, and italic stays null because its mask bit is
        // clear.
        if ((mask & (BOLD | ITALIC | UNDERLINE | SHADOW | FEHINT | KUMI | EMBOSS | STYLE_TYPE)) != 0)
        {
            int style = reader.readUInt16();
            if ((mask & BOLD) != 0) bold = (byte) (style & 1);
            if ((mask & ITALIC) != 0) italic = (byte) ((style >> 1) & 1);
            if ((mask & UNDERLINE) != 0) underline = (byte) ((style >> 2) & 1);
            if ((mask & SHADOW) != 0) shadow = (byte) ((style >> 4) & 1);
            if ((mask & FEHINT) != 0) fehint = (byte) ((style >> 5) & 1);
            if ((mask & KUMI) != 0) kumi = (byte) ((style >> 7) & 1);
            if ((mask & EMBOSS) != 0) emboss = (byte) ((style >> 9) & 1);
            if ((mask & STYLE_TYPE) != 0) type = (byte) ((style >> 10) & 0xF);
        }
        // After the style word the order is fixed: typeface, old East Asian, ANSI, symbol, size,
        // colour, position. This is not mask-bit order, because size and colour (bits 17 and 18)
        // come after the typefaces on bits 21 to 23.
        fontRef = (mask & TYPEFACE) != 0 ? Integer.valueOf(reader.readUInt16()) : null;
        oldEastAsianFontRef = (mask & OLD_EA_TYPEFACE) != 0 ? Integer.valueOf(reader.readUInt16()) : null;
        ansiFontRef = (mask & ANSI_TYPEFACE) != 0 ? Integer.valueOf(reader.readUInt16()) : null;
        symbolFontRef = (mask & SYMBOL_TYPEFACE) != 0 ? Integer.valueOf(reader.readUInt16()) : null;
        fontSize = (mask & SIZE) != 0 ? Short.valueOf(reader.readInt16()) : null;
        color = (mask & COLOR) != 0 ? new ColorIndexStruct(reader.readUInt32()) : null;
        position = (mask & POSITION) != 0 ? Short.valueOf(reader.readInt16()) : null;
    }

    /**
     * Writes the mask and the properties that are set, in the order readFields reads them.
     */
    public void writeFields(CipherOutputStream writer)
    {
        writer.writeInt32(getMask());
        if (hasStyleField())
        {
            // A flag becomes 1 when it is non-null and nonzero. For example, bold 1 with type 3
            // gives 1 | 3 << 10 = 0x0C01. A null flag writes 0 with its mask bit clear, so reading
            // the word back leaves it null.
            int style = bit(bold, 0) | bit(italic, 1) | bit(underline, 2) | bit(shadow, 4) | bit(fehint, 5)
                    | bit(kumi, 7) | bit(emboss, 9) | (type == null ? 0 : (type & 0xF) << 10);
            writer.writeUInt16(style);
        }
        if (fontRef != null) writer.writeUInt16(fontRef & 0xFFFF);
        if (oldEastAsianFontRef != null) writer.writeUInt16(oldEastAsianFontRef & 0xFFFF);
        if (ansiFontRef != null) writer.writeUInt16(ansiFontRef & 0xFFFF);
        if (symbolFontRef != null) writer.writeUInt16(symbolFontRef & 0xFFFF);
        if (fontSize != null) writer.writeInt16(fontSize);
        if (color != null) writer.writeUInt32(color.getPackedValue());
        if (position != null) writer.writeInt16(position);
    }

    /**
     * The number of bytes writeFields writes.
     */
    public int getSize()
    {
        // Four bytes for the mask, two for each 16-bit field and four for the colour; bold plus a
        // font size gives 4 + 2 + 2 = 8.
        int size = 4;
        if (hasStyleField()) size += 2;
        if (fontRef != null) size += 2;
        if (oldEastAsianFontRef != null) size += 2;
        if (ansiFontRef != null) size += 2;
        if (symbolFontRef != null) size += 2;
        if (fontSize != null) size += 2;
        if (color != null) size += 4;
        if (position != null) size += 2;
        return size;
    }

    /**
     * True when both give the same properties with the same values.
     */
    public boolean sameProperties(CharacterProperties other)
    {
        // Checking the masks first also compares otherMaskBits, which have no fields to be
        // compared later.
        if (other == null || getMask() != other.getMask())
        {
            return false;
        }
        return eq(bold, other.bold) && eq(italic, other.italic) && eq(underline, other.underline)
                && eq(shadow, other.shadow) && eq(fehint, other.fehint) && eq(kumi, other.kumi)
                && eq(emboss, other.emboss) && eq(type, other.type) && eq(fontRef, other.fontRef)
                && eq(oldEastAsianFontRef, other.oldEastAsianFontRef) && eq(ansiFontRef, other.ansiFontRef)
                && eq(symbolFontRef, other.symbolFontRef) && eq(fontSize, other.fontSize)
                && (color == null ? other.color == null
                        : other.color != null && color.getPackedValue() == other.color.getPackedValue())
                && eq(position, other.position);
    }

    /**
     * Takes every property the source gives; the others are kept.
     */
    void updateFrom(CharacterProperties source)
    {
        // Null fields of the source leave this instance's values as they are. A source that gives
        // only bold, laid over one that has italic, keeps italic and takes bold.
        if (source.bold != null) bold = source.bold;
        if (source.italic != null) italic = source.italic;
        if (source.underline != null) underline = source.underline;
        if (source.shadow != null) shadow = source.shadow;
        if (source.fehint != null) fehint = source.fehint;
        if (source.kumi != null) kumi = source.kumi;
        if (source.emboss != null) emboss = source.emboss;
        if (source.type != null) type = source.type;
        if (source.fontRef != null) fontRef = source.fontRef;
        if (source.oldEastAsianFontRef != null) oldEastAsianFontRef = source.oldEastAsianFontRef;
        if (source.ansiFontRef != null) ansiFontRef = source.ansiFontRef;
        if (source.symbolFontRef != null) symbolFontRef = source.symbolFontRef;
        if (source.fontSize != null) fontSize = source.fontSize;
        if (source.color != null) color = source.color.duplicate();
        if (source.position != null) position = source.position;
        // Unmapped bits are merged with OR, so a merge can add them but never clear them.
        otherMaskBits |= source.otherMaskBits;
    }

    private static int bit(Byte value, int shift)
    {
        // Any nonzero byte, negative ones included, counts as a set flag.
        return value != null && value != 0 ? 1 << shift : 0;
    }

    private static boolean eq(Object a, Object b)
    {
        // Null-aware equality: two nulls are equal, and null never equals a value.
        return a == null ? b == null : a.equals(b);
    }
}
