/*
 * Maps a line format to and from a property bag of shape records, in both directions.
 * readLineFormat fills an ILineFormat from the shape's own text properties, falling back entry by
 * entry to the parent node's. It writes -1 or another fixed default for each entry found in
 * neither. writeLineFormat does the reverse: it clears each line entry and stores it again only
 * when the value differs from the default that the read side assumes. It also updates the shared
 * fill-state object kept in the same bag. Both call the line-fill serializer before handling the
 * line entries.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.FillState;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.PropertyValue;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Holds only static methods and keeps no state between calls.
 */
class LineFormatConverter2 {

    /**
     * The fill is parsed before any other field. Every other field is read through
     * findLineProperty, so a value missing on the shape but present on the parent is inherited. A
     * field found in neither bag gets -1, NaN or a fixed fallback.
     */
    static void readLineFormat(ILineFormat line, byte defaultLineCap, boolean reverseLineStyle, DrawingWriteContext writeContext) {
        LineFillSerializer.parseLineFill(line.getFillFormat(), writeContext);

        ShapeTextProperties properties = writeContext.getDataRecord().getTextProperties();

        // The parent node is optional; with no parent, or a parent without a record, lookups use
        // only the shape's own bag.
        ShapeProperties shapeProperties = null;
        if (writeContext.getParentNode() != null) {
            shapeProperties = writeContext.getParentNode().getDataRecord();
        }
        ShapeTextProperties parentProperties =  shapeProperties != null
                ? shapeProperties.getTextProperties() : null;

        // The fill state is taken only from the shape's own bag, never from the parent. A fresh
        // object stands in when there is none, so the alignment test below reads its initial
        // flags.
        FillState fillState = (FillState) ((properties != null)
                ? properties.getPropertyBag().getProperty(0x1ff)
                : null);

        if (fillState == null) {
            fillState = new FillState();
        }

        PatternRef pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1ce), PatternRef.class);
        // The mask makes the comparison unsigned, so a negative stored value counts as large and
        // yields -1 rather than a dash style. Only values 0 through 10 are converted.
        line.setDashStyle(pattern != null && (pattern.getValue() & 0xffffffffL) < 11L ? AngleCodec.encodeIntToByte(pattern.getValue()) : (byte) -1);

        pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1cb), PatternRef.class);
        // The stored integer is divided by 12700, so a stored 25400 gives a width of 2.0. An
        // absent entry gives NaN.
        line.setWidth(pattern != null ? ((pattern.getValue() & 0xffffffffL) / 12700.0) : Double.NaN);

        pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1d7), PatternRef.class);
        line.setCapStyle(pattern != null ? (byte) pattern.getValue() : (byte) -1);

        pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1cd), PatternRef.class);
        line.setStyle(pattern != null ? (byte) pattern.getValue() : (byte) -1);

        // When requested, styles 2 and 3 are swapped; every other style passes through unchanged.
        if (reverseLineStyle) {
            switch (line.getStyle()) {
                case 2:
                    line.setStyle((byte) 3);
                    break;
                case 3:
                    line.setStyle((byte) 2);
                    break;
                default:
                    break;
            }
        }

        // Alignment becomes 1 only when the fill state is both aligned and centered, and -1
        // otherwise.
        line.setAlignment(fillState.isAligned() && fillState.isCentered() ? (byte) 1 : (byte) -1);

        pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1cc), PatternRef.class);
        // The stored value is divided by 65536, so 655360 gives 10. With no entry the limit
        // defaults to 8, the same value writeLineFormat leaves unstored.
        line.setMiterLimit(pattern != null ? (pattern.getValue() & 0xffffffffL) / 65536.0F : 8f);

        pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1d6), PatternRef.class);
        // Only unsigned values 0 through 2 are converted. A larger value, or a missing entry,
        // falls back to the caller's default, which writeLineFormat also omits.
        line.setJoinStyle( (pattern != null) ? ((pattern.getValue() & 0xffffffffL) < 3L ? AngleCodec.intToByteFor(pattern.getValue()) : defaultLineCap) : defaultLineCap );

        pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1d0), PatternRef.class);
        // The arrowhead fields are raw byte casts of the stored value, with -1 when the entry is
        // absent.
        line.setBeginArrowheadStyle(pattern == null ? (byte) -1 : (byte) pattern.getValue());

        pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1d1), PatternRef.class);
        line.setEndArrowheadStyle(pattern == null ? (byte) -1 : (byte) pattern.getValue());

        pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1d2), PatternRef.class);
        line.setBeginArrowheadWidth(pattern == null ? (byte) -1 : (byte) pattern.getValue());

        pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1d3), PatternRef.class);
        line.setBeginArrowheadLength(pattern == null ? (byte) -1 : (byte) pattern.getValue());

        pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1d4), PatternRef.class);
        line.setEndArrowheadWidth(pattern == null ? (byte) -1 : (byte) pattern.getValue());

        pattern = ValueConverter.castTo(findLineProperty(properties, parentProperties, 0x1d5), PatternRef.class);
        line.setEndArrowheadLength(pattern == null ? (byte) -1 : (byte) pattern.getValue());
    }


    // Looks the property up in the shape's own properties first, then in the parent's.
    private static Object findLineProperty(ShapeTextProperties properties, ShapeTextProperties parentProperties, int propertyId) {
        // Returns null when neither bag exists or neither holds the id. A value on the shape, even
        // one that fails the caller's cast, hides the parent's.
        PropertyValue propVal = properties != null ? properties.getPropertyBag().getProperty(propertyId) : null;
        if (propVal == null) {
            if (parentProperties != null) {
                propVal = parentProperties.getPropertyBag().getProperty(propertyId);
            }
        }

        return propVal;
    }

    /**
     * The shape properties must carry text properties, since the bag is used without a null check.
     * Every line entry is removed before it is conditionally added, so a value that now equals its
     * default disappears instead of keeping an older setting.
     */
    public static void writeLineFormat(ILineFormat line, ShapeProperties shapeProperties, byte defaultLineCap, ConversionLog pLog) {
        PropertyBag properties = shapeProperties.getTextProperties().getPropertyBag();

        // When the bag has no fill state, a new one is stored and marked aligned before the line
        // fields adjust it further.
        FillState fillState = (FillState) properties.getProperty(0x1ff);
        if (fillState == null) {
            fillState = new FillState();
            properties.setFillState(fillState);
            fillState.setAligned(true);
        }

        LineFillSerializer.writeLineFill(line.getFillFormat(), shapeProperties, pLog);

        properties.removeProperty(0x1ce);
        if (line.getDashStyle() != LineDashStyle.NotDefined) {
            if (line.getDashStyle() != LineDashStyle.Custom) {
                // The dash style is stored as an unsigned 32-bit value. Custom dashes are not
                // stored; the entry stays removed and only a warning is logged.
                properties.addValue(new PatternRef(0x1ce, AngleCodec.decodeByteToInt(line.getDashStyle()) & 0xffffffffL));
            } else {
                pLog.sendWarning2("Line format dash style LineDashStyle.Custom PPT serialization is not implemented yet.", 3);
            }
        }

        properties.removeProperty(0x1cb);
        // A width within 1e-6 of 0.75 counts as the default and is left out. Otherwise the width
        // is scaled by 12700, so 2.0 is stored as 25400.
        if (!FloatUtil.isNaN(line.getWidth()) && IndexMath.abs(line.getWidth() - 0.75) > 1e-6) {
            properties.addValue(new PatternRef(0x1cb, ValueConverter.toUInt32((line.getWidth() * 12700), 14)));
        }

        properties.removeProperty(0x1d7);
        // Cap style 1 and style 0 are treated as defaults, together with -1, and are not stored.
        if ((line.getCapStyle() != -1) && (line.getCapStyle() != 1)) {
            properties.addValue(new PatternRef(0x1d7, line.getCapStyle() & 0xffffffffL));
        }

        properties.removeProperty(0x1cd);
        if ((line.getStyle() != -1) && (line.getStyle() != 0)) {
            properties.addValue(new PatternRef(0x1cd, line.getStyle() & 0xffffffffL));
        }

        // Centering is set from the alignment on every call, so alignment values other than 1
        // clear it.
        fillState.setCentered(line.getAlignment() == 1);

        properties.removeProperty(0x1d6);
        // The join style is left out when it equals the caller's default, matching the fallback
        // readLineFormat applies when the entry is missing.
        if ((line.getJoinStyle() != -1) && (line.getJoinStyle() != defaultLineCap)) {
            properties.addValue(new PatternRef(0x1d6, AngleCodec.byteToIntInt(line.getJoinStyle()) & 0xffffffffL));
        }

        properties.removeProperty(0x1cc);
        // The miter limit is scaled by 65536, so 10 is stored as 655360. NaN and 8 are left out.
        if (!FloatChecker.isNaN(line.getMiterLimit()) && line.getMiterLimit() != 8f)
            properties.addValue(new PatternRef(0x1cc, ValueConverter.toUInt32((line.getMiterLimit() * 65536), 13)));

        // The flag is recomputed on every call and is true only for shape types 20 and 0.
        fillState.setFlagged(shapeProperties.getShapeFlags().getShapeType() == 20 || shapeProperties.getShapeFlags().getShapeType() == 0);

        // Each arrowhead field is stored whenever it is not -1. The byte is sign-extended before
        // masking, so a negative byte such as -2 is stored as 4294967294.
        properties.removeProperty(0x1d0);
        if (line.getBeginArrowheadStyle() != -1) {
            properties.addValue(new PatternRef(0x1d0, line.getBeginArrowheadStyle() & 0xffffffffL));
        }

        properties.removeProperty(0x1d2);
        if (line.getBeginArrowheadWidth() != -1) {
            properties.addValue(new PatternRef(0x1d2, line.getBeginArrowheadWidth() & 0xffffffffL));
        }

        properties.removeProperty(0x1d3);
        if (line.getBeginArrowheadLength() != -1) {
            properties.addValue(new PatternRef(0x1d3, line.getBeginArrowheadLength() & 0xffffffffL));
        }

        properties.removeProperty(0x1d1);
        if (line.getEndArrowheadStyle() != -1) {
            properties.addValue(new PatternRef(0x1d1, line.getEndArrowheadStyle() & 0xffffffffL));
        }

        properties.removeProperty(0x1d4);
        if (line.getEndArrowheadWidth() != -1) {
            properties.addValue(new PatternRef(0x1d4, line.getEndArrowheadWidth() & 0xffffffffL));
        }

        properties.removeProperty(0x1d5);
        if (line.getEndArrowheadLength() != -1) {
            properties.addValue(new PatternRef(0x1d5, line.getEndArrowheadLength() & 0xffffffffL));
        }
    }
}
