/*
 * Holds paragraph formatting as nullable fields and converts it to and from the mask-plus-values
 * layout of the binary format. readFields reads a 32-bit mask and then only the values whose bits
 * are set. writeFields rebuilds the mask through getMask from which fields are non-null and writes
 * the same values in the same order, and getSize counts exactly those bytes so a record can be
 * sized before it is written. Mask bits that have no field are carried in otherMaskBits.
 * sameProperties compares two instances field by field, and updateFrom lays the properties one
 * instance gives over another.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Paragraph formatting of a text run or style level (the paragraph exception of the binary
 * format): a 32-bit mask telling which properties are given, then only those properties in a fixed
 * order. A property that is not given is null here, and the mask is worked out from what is set.
 */
public class ParagraphProperties
{
    // mask bits
    private static final int HAS_BULLET = 0x1;
    private static final int BULLET_HAS_FONT = 0x2;
    private static final int BULLET_HAS_COLOR = 0x4;
    private static final int BULLET_HAS_SIZE = 0x8;
    private static final int BULLET_FONT = 0x10;
    private static final int BULLET_COLOR = 0x20;
    private static final int BULLET_SIZE = 0x40;
    private static final int BULLET_CHAR = 0x80;
    private static final int LEFT_MARGIN = 0x100;
    /**
     * The gap at 0x200 between LEFT_MARGIN and INDENT is not a field bit; it is one of OTHER_BITS.
     */
    private static final int INDENT = 0x400;
    private static final int ALIGN = 0x800;
    private static final int LINE_SPACING = 0x1000;
    private static final int SPACE_BEFORE = 0x2000;
    private static final int SPACE_AFTER = 0x4000;
    private static final int DEFAULT_TAB_SIZE = 0x8000;
    private static final int FONT_ALIGN = 0x10000;
    private static final int CHAR_WRAP = 0x20000;
    private static final int WORD_WRAP = 0x40000;
    private static final int OVERFLOW = 0x80000;
    private static final int TAB_STOPS = 0x100000;
    private static final int TEXT_DIRECTION = 0x200000;
    /**
     * Bits of the mask this class has no field for (bullet picture and scheme and reserved bits);
     * kept as read.
     */
    private static final int OTHER_BITS = 0x200 | 0x400000 | 0xFF800000;

    /**
     * Each property field is null exactly when its mask bit is clear, and that null state is what
     * getMask, writeFields, getSize and sameProperties test. After readFields the four bullet
     * flags and the three wrap flags hold 0 or 1, since each comes from one bit of a shared 16-bit
     * word.
     */
    private Byte hasBullet;
    private Byte bulletHasFont;
    private Byte bulletHasColor;
    private Byte bulletHasSize;
    private Short bulletChar;
    private Integer bulletFontRef;
    private Short bulletSize;
    private ColorIndexStruct bulletColor;
    private Integer alignment;
    private Short lineSpacing;
    private Short spaceBefore;
    private Short spaceAfter;
    private Short leftMargin;
    private Short indent;
    private Short defaultTabSize;
    private TabStopList tabStops;
    private Integer fontAlign;
    private Byte charWrap;
    private Byte wordWrap;
    private Byte overflow;
    private Integer textDirection;
    /**
     * The OTHER_BITS part of the last mask read, widened by updateFrom; getMask ORs it into every
     * mask it builds.
     */
    private int otherMaskBits;

    /**
     * The setters take primitive values, so they can only turn a property on; only readFields sets
     * a property back to null.
     */
    public void setHasBullet(byte value) { hasBullet = value; }

    public void setBulletHasFont(byte value) { bulletHasFont = value; }

    public void setBulletHasColor(byte value) { bulletHasColor = value; }

    public void setBulletHasSize(byte value) { bulletHasSize = value; }

    public void setBulletChar(short value) { bulletChar = value; }

    /**
     * The font of the bullet, an index into the font list; null when not given.
     */
    public Integer getBulletFontRef() { return bulletFontRef; }

    public void setBulletFontRef(int value) { bulletFontRef = value; }

    public void setBulletSize(short value) { bulletSize = value; }

    public void setBulletColor(ColorIndexStruct value) { bulletColor = value; }

    public void setAlignment(int value) { alignment = value; }

    public void setLineSpacing(short value) { lineSpacing = value; }

    public void setSpaceBefore(short value) { spaceBefore = value; }

    public void setSpaceAfter(short value) { spaceAfter = value; }

    public void setLeftMargin(short value) { leftMargin = value; }

    public void setIndent(short value) { indent = value; }

    public void setDefaultTabSize(short value) { defaultTabSize = value; }

    public void setTabStops(TabStopList value) { tabStops = value; }

    public void setFontAlign(int value) { fontAlign = value; }

    public void setCharWrap(byte value) { charWrap = value; }

    public void setWordWrap(byte value) { wordWrap = value; }

    public void setOverflow(byte value) { overflow = value; }

    public void setTextDirection(int value) { textDirection = value; }

    /**
     * True when no property is given, so the text it covers has plain paragraph formatting.
     */
    public boolean isValid()
    {
        // Because getMask includes otherMaskBits, a mask holding only bit 0x200 makes this false
        // even when every field is null.
        return getMask() == 0;
    }

    /**
     * Example: with only alignment and indent set and no other bits, the mask is 0x800 | 0x400 =
     * 0xC00.
     */
    int getMask()
    {
        int mask = otherMaskBits;
        if (hasBullet != null) mask |= HAS_BULLET;
        if (bulletHasFont != null) mask |= BULLET_HAS_FONT;
        if (bulletHasColor != null) mask |= BULLET_HAS_COLOR;
        if (bulletHasSize != null) mask |= BULLET_HAS_SIZE;
        if (bulletFontRef != null) mask |= BULLET_FONT;
        if (bulletColor != null) mask |= BULLET_COLOR;
        if (bulletSize != null) mask |= BULLET_SIZE;
        if (bulletChar != null) mask |= BULLET_CHAR;
        if (leftMargin != null) mask |= LEFT_MARGIN;
        if (indent != null) mask |= INDENT;
        if (alignment != null) mask |= ALIGN;
        if (lineSpacing != null) mask |= LINE_SPACING;
        if (spaceBefore != null) mask |= SPACE_BEFORE;
        if (spaceAfter != null) mask |= SPACE_AFTER;
        if (defaultTabSize != null) mask |= DEFAULT_TAB_SIZE;
        if (fontAlign != null) mask |= FONT_ALIGN;
        if (charWrap != null) mask |= CHAR_WRAP;
        if (wordWrap != null) mask |= WORD_WRAP;
        if (overflow != null) mask |= OVERFLOW;
        if (tabStops != null) mask |= TAB_STOPS;
        if (textDirection != null) mask |= TEXT_DIRECTION;
        return mask;
    }

    /**
     * Reads the mask and the properties it gives.
     */
    public void readFields(BinaryReader reader)
    {
        // Values are read in file order, not bit order: leftMargin (0x100) and indent (0x400) come
        // after spaceAfter (0x4000). readFields, writeFields and getSize must keep this same
        // sequence, or every later value shifts.
        int mask = reader.readInt32();
        // Only the bits without a field are stored; the others are worked out again later from
        // which fields are non-null.
        otherMaskBits = mask & OTHER_BITS;
        // Cleared first so that values from an earlier read do not survive when this mask has none
        // of the four bits and no flag word is read.
        hasBullet = bulletHasFont = bulletHasColor = bulletHasSize = null;
        if ((mask & (HAS_BULLET | BULLET_HAS_FONT | BULLET_HAS_COLOR | BULLET_HAS_SIZE)) != 0)
        {
            // One 16-bit word carries all four bullet flags, and each flag takes its bit only when
            // its own mask bit is set. Example: mask bits 0x1 and 0x8 with a flag word of 0x9 give
            // hasBullet 1 and bulletHasSize 1, and leave bulletHasFont and bulletHasColor null.
            int flags = reader.readUInt16();
            if ((mask & HAS_BULLET) != 0) hasBullet = (byte) (flags & 1);
            if ((mask & BULLET_HAS_FONT) != 0) bulletHasFont = (byte) ((flags >> 1) & 1);
            if ((mask & BULLET_HAS_COLOR) != 0) bulletHasColor = (byte) ((flags >> 2) & 1);
            if ((mask & BULLET_HAS_SIZE) != 0) bulletHasSize = (byte) ((flags >> 3) & 1);
        }
        bulletChar = (mask & BULLET_CHAR) != 0 ? Short.valueOf(reader.readInt16()) : null;
        // Read unsigned, so an index up to 65535 fits the Integer without going negative.
        bulletFontRef = (mask & BULLET_FONT) != 0 ? Integer.valueOf(reader.readUInt16()) : null;
        bulletSize = (mask & BULLET_SIZE) != 0 ? Short.valueOf(reader.readInt16()) : null;
        // The bullet colour is the only 4-byte value among the paragraph fields.
        bulletColor = (mask & BULLET_COLOR) != 0 ? new ColorIndexStruct(reader.readUInt32()) : null;
        alignment = (mask & ALIGN) != 0 ? Integer.valueOf(reader.readUInt16()) : null;
        lineSpacing = (mask & LINE_SPACING) != 0 ? Short.valueOf(reader.readInt16()) : null;
        spaceBefore = (mask & SPACE_BEFORE) != 0 ? Short.valueOf(reader.readInt16()) : null;
        spaceAfter = (mask & SPACE_AFTER) != 0 ? Short.valueOf(reader.readInt16()) : null;
        leftMargin = (mask & LEFT_MARGIN) != 0 ? Short.valueOf(reader.readInt16()) : null;
        indent = (mask & INDENT) != 0 ? Short.valueOf(reader.readInt16()) : null;
        defaultTabSize = (mask & DEFAULT_TAB_SIZE) != 0 ? Short.valueOf(reader.readInt16()) : null;
        // The tab stop list reads its own variable-length data from the reader; getSize gets its
        // length back through getDataSize.
        tabStops = (mask & TAB_STOPS) != 0 ? new TabStopList(reader) : null;
        fontAlign = (mask & FONT_ALIGN) != 0 ? Integer.valueOf(reader.readUInt16()) : null;
        // Reset like the bullet flags. The second flag word is read only when any of the three
        // wrap bits is set, and it holds charWrap at bit 0, wordWrap at bit 1 and overflow at bit
        // 2.
        charWrap = wordWrap = overflow = null;
        if ((mask & (CHAR_WRAP | WORD_WRAP | OVERFLOW)) != 0)
        {
            int flags = reader.readUInt16();
            if ((mask & CHAR_WRAP) != 0) charWrap = (byte) (flags & 1);
            if ((mask & WORD_WRAP) != 0) wordWrap = (byte) ((flags >> 1) & 1);
            if ((mask & OVERFLOW) != 0) overflow = (byte) ((flags >> 2) & 1);
        }
        textDirection = (mask & TEXT_DIRECTION) != 0 ? Integer.valueOf(reader.readUInt16()) : null;
    }

    /**
     * Writes the mask and the properties that are set, in the order readFields reads them.
     */
    public void writeFields(CipherOutputStream writer)
    {
        // The mask comes from getMask, so it always agrees with the values written after it.
        writer.writeInt32(getMask());
        if (hasBullet != null || bulletHasFont != null || bulletHasColor != null || bulletHasSize != null)
        {
            // An unset flag contributes 0, but the word is still written when any one of the four
            // is set, which matches readFields reading it when any of the four mask bits is set.
            // Example: hasBullet 1 and bulletHasColor 1 give 1 | 4 = 5.
            int flags = bit(hasBullet, 0) | bit(bulletHasFont, 1) | bit(bulletHasColor, 2) | bit(bulletHasSize, 3);
            writer.writeUInt16(flags);
        }
        if (bulletChar != null) writer.writeInt16(bulletChar);
        // Only the low 16 bits are written: a value set to 70000 (0x11170) goes out as 4464
        // (0x1170) and reads back as that.
        if (bulletFontRef != null) writer.writeUInt16(bulletFontRef & 0xFFFF);
        if (bulletSize != null) writer.writeInt16(bulletSize);
        if (bulletColor != null) writer.writeUInt32(bulletColor.getPackedValue());
        if (alignment != null) writer.writeUInt16(alignment & 0xFFFF);
        if (lineSpacing != null) writer.writeInt16(lineSpacing);
        if (spaceBefore != null) writer.writeInt16(spaceBefore);
        if (spaceAfter != null) writer.writeInt16(spaceAfter);
        if (leftMargin != null) writer.writeInt16(leftMargin);
        if (indent != null) writer.writeInt16(indent);
        if (defaultTabSize != null) writer.writeInt16(defaultTabSize);
        if (tabStops != null) tabStops.writeTabStops(writer);
        if (fontAlign != null) writer.writeUInt16(fontAlign & 0xFFFF);
        if (charWrap != null || wordWrap != null || overflow != null)
        {
            writer.writeUInt16(bit(charWrap, 0) | bit(wordWrap, 1) | bit(overflow, 2));
        }
        if (textDirection != null) writer.writeUInt16(textDirection & 0xFFFF);
    }

    /**
     * The number of bytes writeFields writes.
     */
    public int getSize()
    {
        // Four bytes for the mask. Each 2-byte or 4-byte value below follows the same null tests
        // as writeFields, so the two methods must change together.
        int size = 4;
        if (hasBullet != null || bulletHasFont != null || bulletHasColor != null || bulletHasSize != null) size += 2;
        if (bulletChar != null) size += 2;
        if (bulletFontRef != null) size += 2;
        if (bulletSize != null) size += 2;
        if (bulletColor != null) size += 4;
        if (alignment != null) size += 2;
        if (lineSpacing != null) size += 2;
        if (spaceBefore != null) size += 2;
        if (spaceAfter != null) size += 2;
        if (leftMargin != null) size += 2;
        if (indent != null) size += 2;
        if (defaultTabSize != null) size += 2;
        if (tabStops != null) size += tabStops.getDataSize();
        if (fontAlign != null) size += 2;
        if (charWrap != null || wordWrap != null || overflow != null) size += 2;
        if (textDirection != null) size += 2;
        return size;
    }

    /**
     * True when both give the same properties with the same values.
     */
    public boolean sameProperties(ParagraphProperties other)
    {
        // The masks include otherMaskBits, so two instances that differ only in bits without
        // fields are not the same.
        if (other == null || getMask() != other.getMask())
        {
            return false;
        }
        // The bullet colour is compared by packed value and the tab stops through equalsTabStops;
        // the boxed fields go through eq.
        return eq(hasBullet, other.hasBullet) && eq(bulletHasFont, other.bulletHasFont)
                && eq(bulletHasColor, other.bulletHasColor) && eq(bulletHasSize, other.bulletHasSize)
                && eq(bulletChar, other.bulletChar) && eq(bulletFontRef, other.bulletFontRef)
                && eq(bulletSize, other.bulletSize)
                && (bulletColor == null ? other.bulletColor == null
                        : other.bulletColor != null && bulletColor.getPackedValue() == other.bulletColor.getPackedValue())
                && eq(alignment, other.alignment) && eq(lineSpacing, other.lineSpacing)
                && eq(spaceBefore, other.spaceBefore) && eq(spaceAfter, other.spaceAfter)
                && eq(leftMargin, other.leftMargin) && eq(indent, other.indent)
                && eq(defaultTabSize, other.defaultTabSize)
                && (tabStops == null ? other.tabStops == null
                        : other.tabStops != null && tabStops.equalsTabStops(other.tabStops))
                && eq(fontAlign, other.fontAlign) && eq(charWrap, other.charWrap)
                && eq(wordWrap, other.wordWrap) && eq(overflow, other.overflow)
                && eq(textDirection, other.textDirection);
    }

    /**
     * Takes every property the source gives; the others are kept.
     */
    void updateFrom(ParagraphProperties source)
    {
        if (source.hasBullet != null) hasBullet = source.hasBullet;
        if (source.bulletHasFont != null) bulletHasFont = source.bulletHasFont;
        if (source.bulletHasColor != null) bulletHasColor = source.bulletHasColor;
        if (source.bulletHasSize != null) bulletHasSize = source.bulletHasSize;
        if (source.bulletChar != null) bulletChar = source.bulletChar;
        if (source.bulletFontRef != null) bulletFontRef = source.bulletFontRef;
        if (source.bulletSize != null) bulletSize = source.bulletSize;
        // Boxed values are immutable and can be shared, but the bullet colour and the tab stops
        // are taken through duplicate() and copy() rather than by reference.
        if (source.bulletColor != null) bulletColor = source.bulletColor.duplicate();
        if (source.alignment != null) alignment = source.alignment;
        if (source.lineSpacing != null) lineSpacing = source.lineSpacing;
        if (source.spaceBefore != null) spaceBefore = source.spaceBefore;
        if (source.spaceAfter != null) spaceAfter = source.spaceAfter;
        if (source.leftMargin != null) leftMargin = source.leftMargin;
        if (source.indent != null) indent = source.indent;
        if (source.defaultTabSize != null) defaultTabSize = source.defaultTabSize;
        if (source.tabStops != null) tabStops = source.tabStops.copy();
        if (source.fontAlign != null) fontAlign = source.fontAlign;
        if (source.charWrap != null) charWrap = source.charWrap;
        if (source.wordWrap != null) wordWrap = source.wordWrap;
        if (source.overflow != null) overflow = source.overflow;
        if (source.textDirection != null) textDirection = source.textDirection;
        // The other bits are merged with OR, so a bit set on either side stays set; nothing here
        // clears them.
        otherMaskBits |= source.otherMaskBits;
    }

    private static int bit(Byte value, int shift)
    {
        // Any non-zero value counts as set: bit(1, 3) is 8, and a stored 2 is written as 1 and
        // reads back as 1.
        return value != null && value != 0 ? 1 << shift : 0;
    }

    private static boolean eq(Object a, Object b)
    {
        // Null-safe equality in which two nulls are equal. Each pair compared has the same boxed
        // type, so equals compares the values.
        return a == null ? b == null : a.equals(b);
    }
}
