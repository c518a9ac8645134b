/*
 * Translates picture effects between shape record properties and a picture's image transform
 * operations. applyTransformEffects reads numbered properties from the record's text properties,
 * an optional index table and a binary recolor buffer, and adds grayscale, bi-level, alpha, color
 * change, luminance, duotone and recolor operations. storeTransformEffects goes the other way,
 * scanning the operation collection and adding properties under the same keys. Contrast passes
 * through the private helpers percentOf and percentToFixed, which invert each other on the values
 * they special-case.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.ColorModeFlags;
import com.aspose.slides.internal.encryption.IndexTable;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.escher.ShapeFlags;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.IndexMath;

class PictureEffectsConverter {

    /**
     * Nothing here depends on text properties for the recolor step, so recolor entries are still
     * added when the text properties or their map are null. When both sources exist, operations
     * are appended in this order: alpha, color mode, color change, luminance, duotone, then one
     * ColorChange per recolor entry.
     */
    static void applyTransformEffects(ISlidesPicture slidesPicture, DrawingWriteContext drawingWriteContext) {
        ShapeProperties shapeProperties = drawingWriteContext.getDataRecord();
        ShapeTextProperties textProperties = shapeProperties.getTextProperties();
        if (textProperties != null && textProperties.getProperties() != null) {
            // The value under key 390 is only a presence check; the amount comes from key 386,
            // read as unsigned and scaled by 100/65536, so 32768 becomes 50 and 65536 becomes 100.
            PatternRef patternRef = ValueConverter.castTo(textProperties.getProperties().get(390), PatternRef.class);
            PatternRef opacityRef = ValueConverter.castTo(textProperties.getProperties().get(386), PatternRef.class);
            if (patternRef != null && opacityRef != null) {
                slidesPicture.getImageTransform().addAlphaModulateFixedEffect((opacityRef.getValue() & 4294967295L) * 100.0F / 65536.0F);
            }
            patternRef = ValueConverter.castTo(textProperties.getProperties().get(319), PatternRef.class);
            if (patternRef != null) {
                // only the two color mode bits (mask 6) are evaluated
                switch ((int) (patternRef.getValue() & 4294967295L & 6L & 4294967295L)) {
                    case 4:
                        slidesPicture.getImageTransform().addGrayScaleEffect();
                        break;
                    case 6:
                        slidesPicture.getImageTransform().addGrayScaleEffect();
                        slidesPicture.getImageTransform().addBiLevelEffect(50.0F);
                        break;
                    default:
                        break;
                }
            }

            patternRef = ValueConverter.castTo(textProperties.getProperties().get(263), PatternRef.class);
            if (patternRef != null) {
                CaseOption fromColor = ValueHelper.toRgbColor(patternRef.getValue()).copy();
                // The target keeps the source RGB but has alpha 0, so the stored color is made
                // transparent; storeTransformEffects looks for exactly this from/to shape when
                // writing key 263 back.
                CaseOption toColor = CaseOption.fromArgb(0, fromColor.copy()).copy();
                IColorChange colorChangeEffectData = slidesPicture.getImageTransform().addColorChangeEffect();
                ((ColorFormat) colorChangeEffectData.getFromColor()).setColor(fromColor.copy());
                ((ColorFormat) colorChangeEffectData.getToColor()).setColor(toColor.copy());
            }

            double brightness = 0.0;
            patternRef = ValueConverter.castTo(textProperties.getProperties().get(265), PatternRef.class);
            if (patternRef != null) {
                // The decoded value is multiplied by 200 and rounded half to even, so a decoded
                // 0.25 gives brightness 50; the store path divides by 200 before encoding.
                brightness = IndexMath.roundToEven(BinaryConverter.fromF2Dot14(patternRef.getValue()) * 200.0);
            }

            double contrast = 0.0;
            patternRef = ValueConverter.castTo(textProperties.getProperties().get(264), PatternRef.class);
            if (patternRef != null) {
                contrast = percentOf(patternRef.getValue());
            }

            // Both values at zero mean no change, so no luminance operation is added in that case.
            if (contrast != 0.0 || brightness != 0.0) {
                slidesPicture.getImageTransform().addLuminanceEffect((float) brightness, (float) contrast);
            }

            PatternRef duotoneColor1PatternRef = ValueConverter.castTo(textProperties.getProperties().get(282), PatternRef.class);
            PatternRef duotoneColor2PatternRef = ValueConverter.castTo(textProperties.getProperties().get(283), PatternRef.class);
            ShapeFlags applyDuotoneEffectFlag;
            // Duotone colors in the text properties take priority; the index table is consulted
            // only when key 282 is absent there and its flag 447 is present and enabled.
            if (duotoneColor1PatternRef == null) {
                IndexTable indexTable = shapeProperties.getIndexTable();
                if (indexTable != null && indexTable.getTable() != null) {
                    applyDuotoneEffectFlag = ValueConverter.castTo(indexTable.getTable().get(447), ShapeFlags.class);
                    if (applyDuotoneEffectFlag != null && applyDuotoneEffectFlag.isEnabled()) {
                        duotoneColor1PatternRef = ValueConverter.castTo(indexTable.getTable().get(282), PatternRef.class);
                        duotoneColor2PatternRef = ValueConverter.castTo(indexTable.getTable().get(283), PatternRef.class);
                    }
                }
            }

            if (duotoneColor1PatternRef != null) {
                IDuotone duotone = slidesPicture.getImageTransform().addDuotoneEffect();
                ColorDecoder.decodeColorPacked(duotone.getColor1(), shapeProperties, null, duotoneColor1PatternRef.getValue(), 386, 8);
                if (duotoneColor2PatternRef != null) {
                    ColorDecoder.decodeColorPacked(duotone.getColor2(), shapeProperties, null, duotoneColor2PatternRef.getValue(), 386, 8);
                } else {
                    ((ColorFormat) duotone.getColor2()).setColor(CaseOption.getDefault().copy());
                }
            }
        }

        if (shapeProperties.getClientData() != null && shapeProperties.getClientData().getRecolorInfo() != null) {
            byte[] buffer = shapeProperties.getClientData().getRecolorInfo().getData();
            int palleteItemRecentlyUsedColorsCount;
            int customPaletteColorsCount;
            int position;
            // 12-byte header followed by 44-byte entries for recently used and custom palette colors
            if (buffer != null && buffer.length >= 12 && ((palleteItemRecentlyUsedColorsCount = BinaryConverter.readUInt16(buffer, 2)) <= 64 && (customPaletteColorsCount = BinaryConverter.readUInt16(buffer, 4)) <= 64 && (palleteItemRecentlyUsedColorsCount + customPaletteColorsCount) * 44 + 12 == buffer.length)) {
                position = 12;
                int customPaletteColorIndex = palleteItemRecentlyUsedColorsCount;

                // Two passes share one cursor: the first walks the count read at offset 2, then
                // the loop update switches the counter to the count read at offset 4 for the
                // second pass.
                for(int i = 0; i < 2; customPaletteColorIndex = customPaletteColorsCount) {
                    for(; customPaletteColorIndex > 0; --customPaletteColorIndex) {
                        // Each entry holds a 2-byte type, 6 bytes of owner color, a 4-byte index,
                        // 6 bytes of replacement color, 4 unused bytes and 22 trailing bytes,
                        // which makes 44 bytes.
                        int colorType = BinaryConverter.readUInt16(buffer, position);
                        position += 2;
                        if ((colorType & 1) != 0) {
                            // Only the odd bytes of the three 16-bit channel fields are used as
                            // the 8-bit channel values; masking with 255 later undoes Java's
                            // signed byte.
                            byte r = buffer[position + 1];
                            byte g = buffer[position + 3];
                            byte b = buffer[position + 5];
                            position += 6;
                            long colorIndex = BinaryConverter.readUInt32(buffer, position);
                            position += 4;
                            CaseOption ownerColor = CaseOption.getBlack().copy();
                            int index = -1;
                            // Low 16 bits below 8 select an indexed color, and the operation
                            // refers to that index; otherwise the owner RGB read above is used.
                            if ((colorIndex & 65535L) < 8L) {
                                index = AngleCodec.clampIndex((int)(colorIndex & 65535L));
                            } else {
                                CaseOption.fromRgb(r & 255, g & 255, b & 255).copyTo(ownerColor);
                            }

                            r = buffer[position + 1];
                            g = buffer[position + 3];
                            b = buffer[position + 5];
                            position += 6;
                            position += 4;
                            // These skips keep the cursor aligned to the next 44-byte entry.
                            position += 22;
                            CaseOption replaceColor = CaseOption.fromRgb(r & 255, g & 255, b & 255).copy();
                            if (index != -1) {
                                slidesPicture.getImageTransform().addItem(new ColorChange(replaceColor.getColor(), index, false, null));
                            } else {
                                slidesPicture.getImageTransform().addItem(new ColorChange(replaceColor.getColor(), ownerColor.getColor(), false, null));
                            }
                        } else {
                            // Entries without bit 0 set are skipped whole: 42 bytes plus the
                            // 2-byte type already consumed.
                            position += 42;
                        }
                    }

                    ++i;
                }
            }
        }

    }

    /**
     * Each property is added only when its value differs from the neutral value that
     * applyTransformEffects would read back as "no effect". Only the first matching ColorChange,
     * Luminance or qualifying AlphaModulateFixed operation is stored.
     */
    static void storeTransformEffects(IImageTransformOperationCollection imageTransform, ShapeTextProperties textProperties, ConversionLog log) {
        int replaceColor = -1;

        int i;
        for(i = 0; i < imageTransform.size(); ++i) {
            ColorChange colorChange = ValueConverter.castTo(imageTransform.get_Item(i), ColorChange.class);
            if (colorChange != null) {
                long fromColor = ValueHelper.packColor(((ColorFormat)colorChange.getFromColor()).getColorData().copy());
                // Only a change whose packed source and target are equal and whose target alpha is
                // zero matches the transparency shape produced on read.
                if (fromColor == ValueHelper.packColor(((ColorFormat)colorChange.getToColor()).getColorData().copy()) && (((ColorFormat)colorChange.getToColor()).getColorData().getAlpha() & 255) == 0) {
                    replaceColor = (int)fromColor;
                    break;
                }
            }
        }

        PatternRef colorChangePatternRef;
        // -1 means no matching operation was found.
        if (replaceColor > -1) {
            colorChangePatternRef = new PatternRef(263, false, replaceColor & 4294967295L);
            textProperties.getProperties().add(colorChangePatternRef);
        }

        long brightness = 0L;
        // Brightness 0 and contrast 65536 are the neutral values; percentOf maps 65536 back to 0
        // percent contrast.
        long contrast = 65536L;

        for(i = 0; i < imageTransform.size(); ++i) {
            Luminance luminanceEffectData = ValueConverter.castTo(imageTransform.get_Item(i), Luminance.class);
            if (luminanceEffectData != null) {
                // Brightness 50 becomes 0.25 before 2.14 fixed-point encoding, the inverse of the
                // multiplication by 200 on read.
                brightness = BinaryConverter.toF2Dot14(luminanceEffectData.getBrightness() / 200.0F);
                contrast = percentToFixed(luminanceEffectData.getContrast());
                break;
            }
        }

        if ((brightness & 4294967295L) != 0L) {
            PatternRef elem = new PatternRef(265, false, brightness);
            textProperties.getProperties().add(elem);
        }

        if ((contrast & 4294967295L) != 65536L) {
            PatternRef elem = new PatternRef(264, false, contrast);
            textProperties.getProperties().add(elem);
        }

        for(i = 0; i < imageTransform.size(); ++i) {
            IAlphaModulateFixed alphaModulateFixedEffectData = ValueConverter.castTo(imageTransform.get_Item(i), AlphaModulateFixed.class);
            // Amounts of 100 or more are full opacity and are not stored.
            if (alphaModulateFixedEffectData != null && alphaModulateFixedEffectData.getAmount() < 100.0F) {
                // The amount is scaled to 65536 per 100 percent and kept to the low 16 bits, so 50
                // becomes 32768.
                PatternRef elem = new PatternRef(386, false, ValueConverter.toUInt32(Float.valueOf(alphaModulateFixedEffectData.getAmount() * 65536.0F / 100.0F), 13) & 4294967295L & 65535L & 4294967295L);
                textProperties.getProperties().set(elem);
                break;
            }
        }

        boolean applyGrayScaleEffect = false;
        boolean applyBiLevelEffect = false;
        long duotoneColor1;
        long duotoneColor2;
        // 16777215 marks "no duotone color"; an encoded color equal to it is not written.
        duotoneColor1 = duotoneColor2 = 16777215L;

        for(i = 0; i < imageTransform.size(); ++i) {
            IDuotone duotoneEffectData = ValueConverter.castTo(imageTransform.get_Item(i), IDuotone.class);
            if (duotoneEffectData != null) {
                duotoneColor1 = ColorDecoder.encodeColor(duotoneEffectData.getColor1(), log);
                duotoneColor2 = ColorDecoder.encodeColor(duotoneEffectData.getColor2(), log);
                if ((duotoneColor1 & 4294967295L) != 16777215L) {
                    PatternRef duotoneColor1PatternRef = new PatternRef(282, false, duotoneColor1);
                    textProperties.getProperties().add(duotoneColor1PatternRef);
                    // The second color is written only when the first one was, since on read a
                    // missing key 282 means no duotone.
                    if ((duotoneColor2 & 4294967295L) != 16777215L) {
                        PatternRef duotoneColor2PatternRef = new PatternRef(283, false, duotoneColor2);
                        textProperties.getProperties().add(duotoneColor2PatternRef);
                    }
                }
            }

            if (ValueConverter.isInstanceOf(imageTransform.get_Item(i), GrayScale.class)) {
                applyGrayScaleEffect = true;
            }

            if (ValueConverter.isInstanceOf(imageTransform.get_Item(i), BiLevel.class)) {
                applyBiLevelEffect = true;
            }
        }

        // Bi-level alone sets no flag; the flags object is reused when one already exists under
        // key 319 and created only when missing.
        if (applyGrayScaleEffect) {
            ColorModeFlags colorModeFlags = ValueConverter.castTo(textProperties.getProperties().get(319), ColorModeFlags.class);
            if (colorModeFlags == null) {
                colorModeFlags = new ColorModeFlags();
                textProperties.getProperties().add(colorModeFlags);
            }

            colorModeFlags.setGrayScale(true);
            if (applyBiLevelEffect) {
                colorModeFlags.setBiLevel(true);
            }
        }

    }

    /**
     * Unsigned 16.16 values map to a percentage: 65536 gives 0, 0 gives -100, 131072 gives 100 -
     * 6553600 / 131072 = 50, and 32768 gives 3276800 / 65536 - 100 = -50.
     */
    private static double percentOf(long x) {
        if ((x & 4294967295L) == 65536L) {
            return 0.0;
        } else if ((x & 4294967295L) == 0L) {
            return -100.0;
        } else {
            return (x & 4294967295L) > 65536L ? IndexMath.roundToEven(100.0 - 6.5536E06 / (x & 4294967295L)) : IndexMath.roundToEven(((x & 4294967295L) * 100L & 4294967295L) / 65536.0F - 100.0F);
        }
    }

    /**
     * Inverse of percentOf: 0 gives 65536, 50 gives 6553600 / 50 = 131072, -50 gives 50 * 65536 /
     * 100 = 32768, and 100, where the formula would divide by zero, returns 2147483647.
     */
    private static long percentToFixed(double x) {
        if (x == 0.0) {
            return 65536L;
        } else if (x == 100.0) {
            return 2147483647L;
        } else {
            return x > 0.0 ? ValueConverter.toUInt32(IndexMath.roundToEven(6.5536E06 / (100.0 - x)), 14) : ValueConverter.toUInt32(IndexMath.roundToEven((x + 100.0) * 65536.0 / 100.0), 14);
        }
    }
}
