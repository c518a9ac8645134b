package com.aspose.opentype;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.FlagsAttribute;

/**
 * Represents Value Record.
 */
public class ValueRecord extends OpenTypeTable {

    /**
     * Indicates which fields in the record are present
     */
    private int valueFormat;
    /**
     * Base offset added to the device table offsets
     */
    private long offset3;
    /**
     * Indicates whether the reader position is restored after reading the device tables
     */
    private boolean hasTrailingLong;
    /**
     * Horizontal adjustment for placement of glyph
     */
    private int xPlacement;
    /**
     * Vertical adjustment for placement of glyph
     */
    private int yPlacement;
    /**
     * Horizontal adjustment for advance of glyph
     */
    private int xAdvance;
    /**
     * Vertical adjustment for advance of glyph
     */
    private int yAdvance;
    /**
     * Device table or VariationIndex table for horizontal placement
     */
    private DeviceTable xPlaDevice = null;
    /**
     * Device table or VariationIndex table for vertical placement
     */
    private DeviceTable yPlaDevice = null;
    /**
     * Device table or VariationIndex table for horizontal advance
     */
    private DeviceTable xAdvDevice = null;
    /**
     * Device table or VariationIndex table for vertical advance
     */
    private DeviceTable yAdvDevice = null;

    /**
     * Initializes a new instance of the {@link ValueRecord} class.
     *
     * @param valueFormat     A ValueFormat enum member value which lets you know which fields are present
     * @param offset          The offset in the file at which the table appears
     * @param offset3         Base offset for the device table offsets
     * @param hasTrailingLong Whether to restore the reader position after reading the device tables
     */
    ValueRecord(int valueFormat, long offset, long offset3, boolean hasTrailingLong) {
        super(offset);
        // A zero format has no fields, so it is rejected with ArgumentException.
        if (valueFormat == 0)
            throw new ArgumentException("ValueFormat passed for ValueRecord table must not be 0");

        this.valueFormat = valueFormat;
        this.offset3 = offset3;
        this.hasTrailingLong = hasTrailingLong;
    }

    /**
     * Gets the horizontal adjustment for placement of glyph.
     *
     * @return The <see cref="System.Int32"/>.
     */
    public int getXPlacement() {
        return xPlacement;
    }

    /**
     * Gets the vertical adjustment for placement of glyph.
     *
     * @return The <see cref="System.Int32"/>.
     */
    public int getYPlacement() {
        return yPlacement;
    }

    /**
     * Gets the horizontal adjustment for advance of glyph.
     *
     * @return The <see cref="System.Int32"/>.
     */
    public int getXAdvance() {
        return xAdvance;
    }

    /**
     * Gets the vertical adjustment for advance of glyph.
     *
     * @return The <see cref="System.Int32"/>.
     */
    public int getYAdvance() {
        return yAdvance;
    }

    /**
     * Gets the Device table or VariationIndex table for horizontal placement.
     *
     * @return The <see cref="DeviceTable"/>.
     */
    public DeviceTable getXPlaDevice() {
        return xPlaDevice;
    }

    /**
     * Gets the Device table or VariationIndex table for vertical placement.
     *
     * @return The <see cref="DeviceTable"/>.
     */
    public DeviceTable getYPlaDevice() {
        return yPlaDevice;
    }

    /**
     * Gets the Device table or VariationIndex table for horizontal advance.
     *
     * @return The <see cref="DeviceTable"/>.
     */
    public DeviceTable getXAdvDevice() {
        return xAdvDevice;
    }

    /**
     * Gets the Device table or VariationIndex table for vertical advance.
     *
     * @return The <see cref="DeviceTable"/>.
     */
    public DeviceTable getYAdvDevice() {
        return yAdvDevice;
    }

    /**
     * Gets a ValueFormat enum member value which lets you know which fields are present.
     *
     * @return The <see cref="ValueFormat"/>.
     */
    public int getValueFormat() {
        return valueFormat;
    }

    @Override
    void read(BinaryReader reader, Class<? extends Object> tableType) {
        // Seeks only when the reader is not already at the record.
        if (reader.getPosition() != this.offset) {
            reader.seek(offset);
        }

        // Only present fields are read, 2 bytes each, in fixed bit order: format 0x05 reads
        // xPlacement then xAdvance, 4 bytes in all.
        if ((valueFormat & 1) != 0) xPlacement = (short)reader.readUInt16Value();
        if ((valueFormat & 2) != 0) yPlacement = (short)reader.readUInt16Value();
        if ((valueFormat & 4) != 0) xAdvance = (short)reader.readUInt16Value();
        if ((valueFormat & 8) != 0) yAdvance = (short)reader.readUInt16Value();

        int xPlaOffset = 0;
        int yPlaOffset = 0;
        int xAdvOffset = 0;
        int yAdvOffset = 0;

        // Device offsets follow the four values, in the same bit order.
        if ((valueFormat & 16) != 0) xPlaOffset = reader.readUInt16Value();
        if ((valueFormat & 32) != 0) yPlaOffset = reader.readUInt16Value();
        if ((valueFormat & 64) != 0) xAdvOffset = reader.readUInt16Value();
        if ((valueFormat & 128) != 0) yAdvOffset = reader.readUInt16Value();

        // With hasTrailingLong the position just after the record is kept, so the reader can
        // return there after jumping to the device tables.
        long sum = hasTrailingLong ? reader.getPosition() : 0L;

        // Device tables lie at offset3 plus their own offset; offset 0 means no table and leaves
        // the field null.
        if (xPlaOffset != 0)
            xPlaDevice = OpenTypeTable.readTable(new DeviceTable(offset3 + xPlaOffset), reader, DeviceTable.class);
        if (yPlaOffset != 0)
            yPlaDevice = OpenTypeTable.readTable(new DeviceTable(offset3 + yPlaOffset), reader, DeviceTable.class);
        if (xAdvOffset != 0)
            xAdvDevice = OpenTypeTable.readTable(new DeviceTable(offset3 + xAdvOffset), reader, DeviceTable.class);
        if (yAdvOffset != 0)
            yAdvDevice = OpenTypeTable.readTable(new DeviceTable(offset3 + yAdvOffset), reader, DeviceTable.class);

        // Without hasTrailingLong the reader stays wherever the last device read left it.
        if (sum != 0)
            reader.seek(sum);
    }

    /**
     * Flags combine by OR; the values are the same masks read() tests.
     */
    @FlagsAttribute()
    public static final class ValueFormat extends EnumBase {
        /**
         * Includes horizontal adjustment for placement
         */
        public static final byte X_PLACEMENT = 0x0001;
        /**
         * Includes vertical adjustment for placement
         */
        public static final byte Y_PLACEMENT = 0x0002;
        /**
         * Includes horizontal adjustment for advance
         */
        public static final byte X_ADVANCE = 0x0004;
        /**
         * Includes vertical adjustment for advance
         */
        public static final byte Y_ADVANCE = 0x0008;
        /**
         * Includes Device table or (in a variable font) Variation Index table for horizontal placement
         */
        public static final byte X_PLA_DEVICE = 0x0010;
        /**
         * Includes Device table or (in a variable font) Variation Index table for vertical placement
         */
        public static final byte Y_PLA_DEVICE = 0x0020;
        /**
         * Includes Device table or (in a variable font) Variation Index table for horizontal advance
         */
        public static final byte X_ADV_DEVICE = 0x0040;
        /**
         * Includes Device table or (in a variable font) Variation Index table for vertical advance
         */
        public static final byte Y_ADV_DEVICE = (byte)0x0080;

        static {
            // As a byte, Y_ADV_DEVICE holds -128; widening it to int gives -128, not 0x80.
            register(new FlagsEnumInfo(ValueFormat.class, Byte.class) {{
                addConstant("XPlacement", X_PLACEMENT);
                addConstant("YPlacement", Y_PLACEMENT);
                addConstant("XAdvance", X_ADVANCE);
                addConstant("YAdvance", Y_ADVANCE);
                addConstant("XPlaDevice", X_PLA_DEVICE);
                addConstant("YPlaDevice", Y_PLA_DEVICE);
                addConstant("XAdvDevice", X_ADV_DEVICE);
                addConstant("YAdvDevice", Y_ADV_DEVICE);
            }});
        }

        /**
         * Constants only; never instantiated.
         */
        private ValueFormat() {}
    }
}
