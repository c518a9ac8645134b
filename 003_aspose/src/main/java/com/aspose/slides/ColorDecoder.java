/*
 * Converts between packed 32-bit colors stored in shape property sets and IColorFormat objects.
 * Decoding reads a value through PropertyReader and follows indirect references to other
 * properties a bounded number of times. It then sets a system, scheme or RGB color and appends
 * transforms built from the value's modifier bytes and from an alpha read from a second property.
 * Encoding packs a format back into the same bit layout, and writeColor stores that value plus the
 * alpha transform in a PropertyBag.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.FloatValue;
import com.aspose.slides.internal.encryption.LogicalProperties;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.PropertyReader;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.openxml.ScRgbConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

import java.util.Iterator;

class ColorDecoder {
    /**
     * Bit 28 marks a system reference and bit 27 a scheme reference, each with its index in the
     * low byte; any other value is RGB. Example: 0x10400312 gives system index 18, modifier flags
     * 3 from byte 1 and amount 64 from byte 2, so applyModifiers adds operations 18, 21 and 24,
     * each with 64/255, about 0.251.
     */
    static void decodeColor(IColorFormat format, long ref, double alpha) {
        // System color reference
        if ((ref & 268435456 & 0xFFFFFFFFL) != 0) {
            int col = (int) (ref & 0xFFFFFFFFL & 255);
            if (col <= 30) {
                format.setSystemColor(col);
            }

            ((ColorFormat) format).setColorData(CaseOption.getDefault().cloneValue());
            // Drops the transparent alpha that the empty color data adds, and any older transforms.
            format.getColorTransform().clear();

            // Modifiers go in after the clear, or the clear would drop them.
            applyModifiers(format, (int) ((ref & 0xFFFFFFFFL) >> 8 & 255), (int) ((ref & 0xFFFFFFFFL) >> 16 & 255));
        // Scheme color reference
        } else if ((ref & 134217728 & 0xFFFFFFFFL) != 0) {
            format.setSchemeColor(AngleCodec.clampIndex((int) (ref & 0xFFFFFFFFL & 255)));
            format.getColorTransform().clear();
        } else {
            // An opaque RGB color: setColorData clears the transforms itself.
            ((ColorFormat) format).setColorData(ValueHelper.toRgbColor(ref));
        }

        // An alpha of 1.0 or more adds nothing; the operation 5 added here is the one writeColor
        // saves.
        if (alpha < 1.0) {
            format.getColorTransform().add(5, (float) alpha);
        }
    }

    /**
     * Level 8 lets at most four indirect references be followed, since each hop spends one level
     * in decodeColorDepth and one in decodeColorPacked. After that the value is decoded as it
     * stands, which also bounds reference cycles.
     */
    static void decodeColorWithOffset(IColorFormat format, ShapeProperties props, int indColor, int indOffset, long defalt) {
        decodeColorDepth(format, props, null, indColor, indOffset, defalt, 8);
    }

    static void decodeColorPair(IColorFormat format, ShapeProperties props1, ShapeProperties props2, int index, int offset, long defalt) {
        decodeColorDepth(format, props1, props2, index, offset, defalt, 8);
    }

    static void decodeColorDepth(IColorFormat format, ShapeProperties props1, ShapeProperties props2, int index, int offset, long defalt, int level) {
        long encodedColor = PropertyReader.getValue(props1, props2, index, defalt);

        decodeColorPacked(format, props1, props2, encodedColor, offset, level - 1);
    }

    static void decodeColorPacked(IColorFormat format, ShapeProperties props1, ShapeProperties props2, long encoc, int indOffset, int level) {
        // The alpha value is read as unsigned and divided by 65536; when absent it defaults to
        // 65536, giving 1.0, and 32768 gives 0.5.
        double alpha = (PropertyReader.getValue(props1, props2, indOffset, 65536) & 0xFFFFFFFFL) / (double) 65536;

        // A value is indirect only if it is a system reference with index byte 240 to 247 and
        // level is still positive; otherwise decodeColor gets it, and there such an index sets no
        // system color.
        if ((encoc & 0xFFFFFFFFL & 268435456 & 0xFFFFFFFFL) != 0 &&
            (encoc & 0xFFFFFFFFL & 255 & 0xFFFFFFFFL) >= 240 && (encoc & 0xFFFFFFFFL & 255 & 0xFFFFFFFFL) <= 247 &&
            level > 0) {
            int val = (int) (encoc & 0xFFFFFFFFL & 255 & 0xFFFFFFFFL);

            // Each case decodes another property in place of this value, passing the alpha index
            // down so the innermost decodeColor adds the alpha; byte 240 takes the default branch.
            switch (val) {
                case 241:
                    decodeColorDepth(format, props1, props2, 448, indOffset, 0, level - 1);
                    break;

                case 242:
                    decodeColorDepth(format, props1, props2, 448, indOffset, 0, level - 1);
                    break;

                case 243:
                    decodeColorDepth(format, props1, props2, 513, indOffset, 0, level - 1);
                    break;

                // Nothing is decoded here, so no alpha is added for this case; modifiers still
                // follow.
                case 244:
                    ((ColorFormat) format).setColorData(CaseOption.getDefault().cloneValue());
                    break;

                case 245:
                    decodeColorDepth(format, props1, props2, 387, indOffset, 16777215, level - 1);
                    break;

                case 246:
                    decodeColorDepth(format, props1, props2, 450, indOffset, 16777215, level - 1);
                    break;

                case 247:
                    // Only props1 is searched for 447 here; isUnset searches props2 itself.
                    if (isUnset(PropertyReader.findProperty(props1, 447), props1, props2)) {
                        decodeColorDepth(format, props1, props2, 385, indOffset, 16777215, level - 1);
                    } else {
                        decodeColorDepth(format, props1, props2, 448, indOffset, 0, level - 1);
                    }
                    break;

                default:
                    decodeColorDepth(format, props1, props2, 385, indOffset, 16777215, level - 1);
                    break;
            }

            // The referring value's modifiers are appended after everything the referenced color
            // added, its alpha included.
            applyModifiers(format, (int) ((encoc & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL & 255), (int) ((encoc & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL & 255));
        } else {
            decodeColor(format, encoc, alpha);
        }
    }

    /**
     * Flag bit 7 adds operation 4 first. The low four bits pick one of five groups scaled by
     * val/255, and 0 or 6 to 15 add none. Bits 5 and 6 each append operation 3, so with both set
     * it is appended twice.
     */
    private static void applyModifiers(IColorFormat format, int flags, int val) {
        if (((flags & 128) != 0)) {
            format.getColorTransform().add(4);
        }
        switch ((flags & 15)) {
            case 1:
                format.getColorTransform().add(26);
                format.getColorTransform().add(1, val / 255f);
                format.getColorTransform().add(27);
                break;

            case 2:
                format.getColorTransform().add(26);
                format.getColorTransform().add(0, val / 255f);
                format.getColorTransform().add(27);
                break;

            case 3:
                format.getColorTransform().add(18, val / 255f);
                format.getColorTransform().add(21, val / 255f);
                format.getColorTransform().add(24, val / 255f);
                break;

            case 4:
                format.getColorTransform().add(18, -val / 255f);
                format.getColorTransform().add(21, -val / 255f);
                format.getColorTransform().add(24, -val / 255f);
                break;

            // Amounts run from -1 at val 0 to 0 at val 255.
            case 5:
                format.getColorTransform().add(3);
                format.getColorTransform().add(18, (val - 255) / 255f);
                format.getColorTransform().add(21, (val - 255) / 255f);
                format.getColorTransform().add(24, (val - 255) / 255f);
                break;
        }

        if (((flags & 32) != 0)) {
            format.getColorTransform().add(3);
        }

        if (((flags & 64) != 0)) {
            format.getColorTransform().add(3);
        }
    }

    /**
     * With no 447 property on either set, it answers from property 384 being below 10, defaulting
     * to 10 and thus false. Otherwise later applies override earlier ones and bit 4 (filled) decides.
     */
    static boolean isUnset(PatternRef prop, ShapeProperties mainPrp, ShapeProperties addPrp) {
        // Bit 4 starts at 1, and the properties applied below may change it.
        LogicalProperties logicalProps =
                LogicalProperties.create(new PatternRef(447, 0), false);

        logicalProps.setBit(4, (byte) 0x01);
        PatternRef prop2 = null;
        if (addPrp != null) {
            prop2 = PropertyReader.findProperty(addPrp, 447);
        }
        if (prop2 != null) {
            logicalProps.apply(prop2);
        }
        if (prop != null) {
            logicalProps.apply(prop);
        }
        if (prop == null && prop2 == null) {
            // The value is read as unsigned, so a stored negative number counts as large and gives
            // false; a stored 3 gives true.
            if ((PropertyReader.getValue(mainPrp, addPrp, 384, 10) & 0xFFFFFFFFL) < 10) {
                return true;
            } else {
                return false;
            }
        } else {
            if ((logicalProps.getBit(4) == 1)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Type 3 sets bit 27 over the index from toSchemeIndex and type 4 sets bit 28 over the system
     * index, matching decodeColor. A scheme color that maps to 0xfe, and any other type, fall
     * through to the RGB bytes, red lowest: R 0x12, G 0x34, B 0x56 give 0x563412.
     */
    static long encodeColor(IColorFormat format, ConversionLog log) {
        switch (format.getColorType()) {
            case 2: {
                log.sendWarning2("ColorType ColorType.HSL is not supported for saving yet", 2);
                // HSL is not encoded; a warning is logged and a fixed value returned.
                return ConvertHelper.toUInt32(0x7F7F7F);
            }
            case 1: {
                float[] r = new float[]{format.getFloatR()};
                float[] g = new float[]{format.getFloatG()};
                float[] b = new float[]{format.getFloatB()};
                // The single-element arrays let toScRgb convert the components in place; each is
                // then scaled by 100 and made a byte by ValueConverter.toByte.
                ScRgbConverter.toScRgb(r, g, b);

                return ConvertHelper.toUInt32(
                    (ValueConverter.toByte(r[0] * 100, 13) & 0xff) |
                    ((ValueConverter.toByte(g[0] * 100, 13) & 0xff) << 8) |
                    ((ValueConverter.toByte(b[0] * 100, 13) & 0xff) << 16));
            }
            case 3: {
                long si = ColorDecoder.toSchemeIndex(format.getSchemeColor());
                if (si != 0xfe) {
                    return ConvertHelper.toUInt32(
                        ((byte) si) & 0xff | 0x8000000);
                }
                break;
            }
            case 4: {
                return ConvertHelper.toUInt32(
                    (byte) format.getSystemColor() & 0xff | 0x10000000);
            }
        }

        return ConvertHelper.toUInt32(format.getR() & 0xff | (format.getG() & 0xff) << 8 | (format.getB() & 0xff) << 16);
    }


    /**
     * Writes nothing for a null or unset (type -1) color. Otherwise it stores the packed color
     * under idxColor, then each alpha operation (type 5) under idxColorTransform as its parameter
     * times 65536, so 0.5 becomes 32768, which decodeColorPacked divides back. Any other operation
     * only logs a warning.
     */
    static void writeColor(IColorFormat color, PropertyBag pb, int idxColor, int idxColorTransform, ConversionLog conversionLog) {
        if (color == null || color.getColorType() == -1) {
            return;
        }

        pb.add(new PatternRef(idxColor, encodeColor(color, conversionLog)));

        Iterator iterator = color.getColorTransform().iterator();
        try {
            while (iterator.hasNext()) {
                IColorOperation colorOp = (IColorOperation) iterator.next();
                switch (colorOp.getOperationType()) {
                    case 5:
                        long int32Value = ValueConverter.toUInt32(colorOp.getParameter() * 65536.0F, 13);
                        pb.add(new PatternRef(idxColorTransform, int32Value));
                        break;

                    default:
                        conversionLog.sendWarning2(StringExtensions.concat("ColorOperation #", EnumHelper.getName(ColorTransformOperation.class, colorOp.getOperationType()), " is not implemented yet."), 2);
                        break;
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * 0xff resets the format, 0xfe copies a clone of the carried color data, and any other index
     * becomes a scheme color through AngleCodec.clampIndex.
     */
    static void applyColorRef(IColorFormat format, FloatValue colorRef) {
        if (colorRef.getIndex() == 0xff) {
            ((ColorFormat) format).reset();
        } else if (colorRef.getIndex() == 0xfe) {
            ((ColorFormat) format).setColorData(colorRef.getColor().cloneValue());
        } else {
            format.setSchemeColor(AngleCodec.clampIndex((int) colorRef.getIndex() & 0xFF));
        }
    }

    /**
     * Only the 0xff and 0xfe forms come out, so a scheme color is stored by its current color
     * value rather than its index.
     */
    static FloatValue toColorRef(IColorFormat color) {
        FloatValue ret = new FloatValue(0xff, CaseOption.EMPTY.cloneValue());
        if (color != null && color.getColorType() != -1) {
            ret = new FloatValue(0xfe, ((ColorFormat) color).getColorValue().cloneValue());
        }
        return ret;
    }

    /**
     * Indices 0 to 5 map to themselves, 10 and 11 map to 6 and 7, and anything else maps to 0xfe.
     * Example: 10 maps to 6, which encodeColor writes as 0x8000006.
     */
    static long toSchemeIndex(int defaultScheme) {
        switch (defaultScheme) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 10:
                return 6;
            case 11:
                return 7;
        }

        return 0xfe;
    }
}
