/*
 * Stores a fixed set of font table fields. A new font gets a built-in default set, and a
 * file-backed table fills them from the binary form. The binary layout is versioned: a base block,
 * then code page ranges from version 1, x-height through maxContext from version 2, and two
 * optical point sizes from version 5. readBody and serialize use the same gates and the same field
 * order, so any change to one must be mirrored in the other. Setters replace scalars directly,
 * while the array getters hand out the stored arrays, and copyFrom moves values from another
 * table.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.MemoryStream;

public class Os2Table extends TableBase {
    /**
     * Signed 16-bit fields use short and unsigned 16-bit fields use int, matching readInt16 and
     * readUInt16 in readBody and the matching writes in serialize.
     */
    private short xAvgCharWidth;
    private int weightClass;
    private int widthClass;
    private int fsType;
    private short subscriptXSize;
    private short subscriptYSize;
    private short subscriptXOffset;
    private short subscriptYOffset;
    private short superscriptXSize;
    private short superscriptYSize;
    private short superscriptXOffset;
    private short superscriptYOffset;
    private short strikeoutSize;
    private short strikeoutPosition;
    private short familyClass;
    /**
     * Ten raw bytes, read and written as one block.
     */
    private byte[] panose = new byte[10];
    /**
     * Four 32-bit values held in longs so they stay unsigned; serialize writes them back with
     * writeUInt32Masked.
     */
    private long[] unicodeRange = new long[4];
    /**
     * Four raw bytes, read and written as one block.
     */
    private byte[] vendorId = new byte[4];
    private int fsSelection;
    private int usFirstChar;
    private int usLastChar;
    private short typoAscender;
    private short typoDescender;
    private short typoLineGap;
    private int winAscent;
    private int winDescent;
    /**
     * Two 32-bit values, read and written only when version is 1 or more.
     */
    private long[] codePageRange = new long[2];
    private short xHeight;
    private short capHeight;
    private int defaultChar;
    private int breakChar;
    private int maxContext;
    /**
     * Read and written only from version 5 on. No constructor sets these two fields, and copyFrom
     * does not copy them.
     */
    private int lowerOpticalPointSize;
    private int upperOpticalPointSize;
    /**
     * Selects which optional blocks readBody and serialize handle. It is 0 until readBody sets it,
     * and 3 for a table built from scratch.
     */
    private int version;

    /**
     * Defaults for a table built from scratch. Version 3 makes serialize write the base block, the
     * code page ranges and the version 2 fields, but not the optical sizes. Array entries not set
     * here keep their zero initial values.
     */
    public Os2Table(FontContext3 context, TrueTypeFont ttf) {
        super(context, ttf);
        version = 3;
        fsSelection = 0x40;
        fsType = 0x8;
        capHeight = 0;
        familyClass = 0;

        // These values reach serialize unchanged unless a setter or copyFrom replaces them.
        typoAscender = (short) 0x59a;
        typoDescender = (short) -0x19a;
        typoLineGap = (short) 0xcd;
        xHeight = (short) 0x400;
        breakChar = 0x20;
        defaultChar = 0;
        usFirstChar = 0x20;
        usLastChar = 0xfb02;
        maxContext = 0;

        weightClass = 0x190;
        widthClass = 5;
        winAscent = 0x6b4;
        winDescent = 0x1a2;
        xAvgCharWidth = (short) 0x430;

        strikeoutPosition = (short) 0x212;
        strikeoutSize = (short) 0x66;
        subscriptXOffset = (short) 0x0;
        subscriptXSize = (short) 0x59a;
        subscriptYOffset = (short) 0x11b;
        subscriptYSize = (short) 0x533;
        superscriptXOffset = (short) 0x0;
        superscriptXSize = (short) 0x59a;
        superscriptYOffset = (short) 0x3d1;
        superscriptYSize = (short) 0x533;

        codePageRange[0] = 0;
        codePageRange[1] = 0;

        unicodeRange[0] = 0;
        unicodeRange[1] = 0;

        // Only entries 0 and 2 of panose are set; the other eight stay 0.
        panose[0] = 2;
        panose[2] = 5;
    }

    /**
     * Table backed by a position in a font file. Every field keeps its Java default, including
     * version 0, until readBody fills it.
     */
    public Os2Table(FontFile2 ttf, long offset, long length, long checksum) {
        super(ttf, offset, length, checksum);
    }

    public final short getXAvgCharWidth() {
        return xAvgCharWidth;
    }

    public final void setXAvgCharWidth(short value) {
        xAvgCharWidth = value;
    }

    public final int getWeightClass() {
        return weightClass;
    }

    public final void setWeightClass(int value) {
        weightClass = value;
    }

    public final int getWidthClass() {
        return widthClass;
    }

    public final void setWidthClass(int value) {
        widthClass = value;
    }

    public final int getFsType() {
        return fsType;
    }

    public final void setFsType(int value) {
        fsType = value;
    }

    public final short getSubscriptXSize() {
        return subscriptXSize;
    }

    public final void setSubscriptXSize(short value) {
        subscriptXSize = value;
    }

    public final short getSubscriptYSize() {
        return subscriptYSize;
    }

    public final void setSubscriptYSize(short value) {
        subscriptYSize = value;
    }

    public final short getSubscriptXOffset() {
        return subscriptXOffset;
    }

    public final void setSubscriptXOffset(short value) {
        subscriptXOffset = value;
    }

    public final short getSubscriptYOffset() {
        return subscriptYOffset;
    }

    public final void setSubscriptYOffset(short value) {
        subscriptYOffset = value;
    }

    public final short getSuperscriptXSize() {
        return superscriptXSize;
    }

    public final void setSuperscriptXSize(short value) {
        superscriptXSize = value;
    }

    public final short getSuperscriptYSize() {
        return superscriptYSize;
    }

    public final void setSuperscriptYSize(short value) {
        superscriptYSize = value;
    }

    public final short getSuperscriptXOffset() {
        return superscriptXOffset;
    }

    public final void setSuperscriptXOffset(short value) {
        superscriptXOffset = value;
    }

    public final short getSuperscriptYOffset() {
        return superscriptYOffset;
    }

    public final void setSuperscriptYOffset(short value) {
        superscriptYOffset = value;
    }

    public final short getStrikeoutSize() {
        return strikeoutSize;
    }

    public final void setStrikeoutSize(short value) {
        strikeoutSize = value;
    }

    public final short getStrikeoutPosition() {
        return strikeoutPosition;
    }

    public final void setStrikeoutPosition(short value) {
        strikeoutPosition = value;
    }

    /**
     * Returns the stored array itself, so a caller's edits change what serialize writes. The same
     * holds for getUnicodeRange and getVendorId.
     */
    public final byte[] getPanose() {
        return panose;
    }

    public final long[] getUnicodeRange() {
        return unicodeRange;
    }

    public final byte[] getVendorId() {
        return vendorId;
    }

    public final int getFsSelection() {
        return fsSelection;
    }

    public final void setFsSelection(int value) {
        fsSelection = value;
    }

    public final int getUsFirstChar() {
        return usFirstChar;
    }

    public final void setUsFirstChar(int value) {
        usFirstChar = value;
    }

    public final int getUsLastChar() {
        return usLastChar;
    }

    public final void setUsLastChar(int value) {
        usLastChar = value;
    }

    public final short getTypoAscender() {
        return typoAscender;
    }

    public final void setTypoAscender(short value) {
        typoAscender = value;
    }

    public final short getTypoDescender() {
        return typoDescender;
    }

    public final void setTypoDescender(short value) {
        typoDescender = value;
    }

    public final short getTypoLineGap() {
        return typoLineGap;
    }

    public final void setTypoLineGap(short value) {
        typoLineGap = value;
    }

    public final int getWinAscent() {
        return winAscent;
    }

    public final void setWinAscent(int value) {
        winAscent = value;
    }

    public final int getWinDescent() {
        return winDescent;
    }

    public final void setWinDescent(int value) {
        winDescent = value;
    }

    public final short getXHeight() {
        return xHeight;
    }

    public final void setXHeight(short value) {
        xHeight = value;
    }

    public final short getCapHeight() {
        return capHeight;
    }

    public final void setCapHeight(short value) {
        capHeight = value;
    }

    /**
     * Copies field values from another table. version and the two optical point sizes are left as
     * they are, so the written layout still follows this table's own version.
     */
    public final void copyFrom(Os2Table from) {
        xAvgCharWidth = from.xAvgCharWidth;
        weightClass = from.weightClass;
        widthClass = from.widthClass;
        fsType = from.fsType;

        subscriptXSize = from.subscriptXSize;
        subscriptYSize = from.subscriptYSize;
        subscriptXOffset = from.subscriptXOffset;
        subscriptYOffset = from.subscriptYOffset;
        superscriptXSize = from.superscriptXSize;
        superscriptYSize = from.superscriptYSize;
        superscriptXOffset = from.superscriptXOffset;
        superscriptYOffset = from.superscriptYOffset;
        strikeoutSize = from.strikeoutSize;
        strikeoutPosition = from.strikeoutPosition;
        familyClass = from.familyClass;
        // panose and vendorId take the source's arrays themselves, so the two tables then share
        // them. unicodeRange and codePageRange are instead copied entry by entry into this table's
        // own arrays.
        panose = from.panose;
        unicodeRange[0] = from.unicodeRange[0];
        unicodeRange[1] = from.unicodeRange[1];
        unicodeRange[2] = from.unicodeRange[2];
        unicodeRange[3] = from.unicodeRange[3];
        vendorId = from.vendorId;
        fsSelection = from.fsSelection;
        usFirstChar = from.usFirstChar;
        usLastChar = from.usLastChar;
        typoAscender = from.typoAscender;
        typoDescender = from.typoDescender;
        typoLineGap = from.typoLineGap;
        winAscent = from.winAscent;
        winDescent = from.winDescent;
        codePageRange[0] = from.codePageRange[0];
        codePageRange[1] = from.codePageRange[1];
        codePageRange[0] = from.codePageRange[0];
        codePageRange[1] = from.codePageRange[1];
        xHeight = from.xHeight;
        capHeight = from.capHeight;
        defaultChar = from.defaultChar;
        breakChar = from.breakChar;
        maxContext = from.maxContext;
    }

    /**
     * Reads fields in file order from the position given by getLength(), with each later block
     * gated on version. Versions 3 and 4 read the same fields as version 2.
     */
    @Override
    public void readBody(BinaryReader reader) {
        reader.seek(getLength() & 0xffffffffL);
        version = reader.readUInt16();

        if ((version & 0xffff) >= 0) {
            xAvgCharWidth = reader.readInt16();
            weightClass = reader.readUInt16();
            widthClass = reader.readUInt16();
            fsType = reader.readUInt16();
            subscriptXSize = reader.readInt16();
            subscriptYSize = reader.readInt16();
            subscriptXOffset = reader.readInt16();
            subscriptYOffset = reader.readInt16();
            superscriptXSize = reader.readInt16();
            superscriptYSize = reader.readInt16();
            superscriptXOffset = reader.readInt16();
            superscriptYOffset = reader.readInt16();
            strikeoutSize = reader.readInt16();
            strikeoutPosition = reader.readInt16();
            familyClass = reader.readInt16();
            // Fills the existing arrays in place, so anything already holding them through the
            // getters sees the new bytes.
            reader.readFully(10, panose, 0);
            unicodeRange[0] = reader.readUInt32();
            unicodeRange[1] = reader.readUInt32();
            unicodeRange[2] = reader.readUInt32();
            unicodeRange[3] = reader.readUInt32();
            reader.readFully(4, vendorId, 0);
            fsSelection = reader.readUInt16();
            usFirstChar = reader.readUInt16();
            usLastChar = reader.readUInt16();
            typoAscender = reader.readInt16();
            typoDescender = reader.readInt16();
            typoLineGap = reader.readInt16();
            winAscent = reader.readUInt16();
            winDescent = reader.readUInt16();
        }

        // Code page ranges are present from version 1 on; below that they are set to 0.
        if ((version & 0xffff) >= 1) {
            codePageRange[0] = reader.readUInt32();
            codePageRange[1] = reader.readUInt32();
        } else {
            codePageRange[0] = 0;
            codePageRange[1] = 0;
        }

        // The version 2 block. When it is absent, these fields keep whatever they held before.
        if ((version & 0xffff) >= 2) {
            xHeight = reader.readInt16();
            capHeight = reader.readInt16();
            defaultChar = reader.readUInt16();
            breakChar = reader.readUInt16();
            maxContext = reader.readUInt16();
        }

        // Versions 2 to 4 stop after maxContext; only version 5 or more carries the two optical
        // sizes.
        if ((version & 0xffff) >= 5) {
            lowerOpticalPointSize = reader.readUInt16();
            upperOpticalPointSize = reader.readUInt16();
        }

        super.readBody(reader);
    }

    /**
     * Rebuilds the table from its fields when the compressed flag is set; otherwise the base class
     * serializes it.
     */
    @Override
    public void serialize(byte[][] tables, long[] starts, long[] lengths) {
        if (isCompressedFlag()) {
            if ((version & 0xffff) >= 0) {
                MemoryStream ms = new MemoryStream();
                BinaryWriter writer = new BinaryWriter(ms, true);
                try {
                    // Counting two bytes per 16-bit field and four per 32-bit field, the base
                    // block including the version field is 78 bytes. Version 1 adds 8, version 2
                    // adds 10 and version 5 adds 4, so the default version 3 gives 96 bytes.
                    writer.writeUInt16(version);
                    writer.writeInt16(xAvgCharWidth);
                    writer.writeUInt16(weightClass);
                    writer.writeUInt16(widthClass);
                    writer.writeUInt16(fsType);
                    writer.writeInt16(subscriptXSize);
                    writer.writeInt16(subscriptYSize);
                    writer.writeInt16(subscriptXOffset);
                    writer.writeInt16(subscriptYOffset);
                    writer.writeInt16(superscriptXSize);
                    writer.writeInt16(superscriptYSize);
                    writer.writeInt16(superscriptXOffset);
                    writer.writeInt16(superscriptYOffset);
                    writer.writeInt16(strikeoutSize);
                    writer.writeInt16(strikeoutPosition);
                    writer.writeInt16(familyClass);
                    // The whole array is written: 10 bytes here for a table built by this class,
                    // and 4 for vendorId below.
                    writer.writeBytes(panose);
                    writer.writeUInt32Masked(unicodeRange[0]);
                    writer.writeUInt32Masked(unicodeRange[1]);
                    writer.writeUInt32Masked(unicodeRange[2]);
                    writer.writeUInt32Masked(unicodeRange[3]);
                    writer.writeBytes(vendorId);
                    writer.writeUInt16(fsSelection);
                    writer.writeUInt16(usFirstChar);
                    writer.writeUInt16(usLastChar);
                    writer.writeInt16(typoAscender);
                    writer.writeInt16(typoDescender);
                    writer.writeInt16(typoLineGap);
                    writer.writeUInt16(winAscent);
                    writer.writeUInt16(winDescent);

                    // Below version 1 the code page ranges are left out, even if they hold values.
                    if ((version & 0xffff) >= 1) {
                        writer.writeUInt32Masked(codePageRange[0]);
                        writer.writeUInt32Masked(codePageRange[1]);
                    }

                    if ((version & 0xffff) >= 2) {
                        writer.writeInt16(xHeight);
                        writer.writeInt16(capHeight);
                        writer.writeUInt16(defaultChar);
                        writer.writeUInt16(breakChar);
                        writer.writeUInt16(maxContext);
                    }

                    if ((version & 0xffff) >= 5) {
                        writer.writeUInt16(lowerOpticalPointSize);
                        writer.writeUInt16(upperOpticalPointSize);
                    }

                    // Hands the writer and the stream holding the body on, together with the
                    // output arrays.
                    finishSerialize(writer, ms, tables, starts, lengths);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } else {
                super.serialize(tables, starts, lengths);
            }
        } else {
            super.serialize(tables, starts, lengths);
        }
    }
}
