package com.aspose.slides;

import com.aspose.slides.internal.encryption.ShapeFlags;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * Converter for preset shadow effects between shape properties and the effect format.
 */
class PresetShadowConverter {

    /**
     * Applies a preset shadow effect from shape properties to the specified effect format.
     * Detects preset shadows by examining property value combinations in the shape data.
     *
     * @param effectFormat The effect format to apply preset shadow to.
     * @param shapeProperties The shape properties containing preset shadow definition.
     */
    static void applyPresetShadow(IEffectFormat effectFormat, ShapeProperties shapeProperties) {
        ShapeTextProperties shapeTextProperties = shapeProperties.getTextProperties();
        ShadowPropertyRecord record = new ShadowPropertyRecord(shapeTextProperties);

        // Detect if any preset shadow pattern matches
        if (matchesAnyPreset(record)) {
            // Read before the effect is enabled so the offset reflects the stored properties.
            PatternRef offsetXProp = ValueConverter.castTo(shapeTextProperties.getProperties().getProperty(517), PatternRef.class);
            PatternRef offsetYProp = ValueConverter.castTo(shapeTextProperties.getProperties().getProperty(518), PatternRef.class);
            effectFormat.enablePresetShadowEffect();
            IPresetShadow shadow = effectFormat.getPresetShadowEffect();

            // Detect and set specific preset type based on property combination
            if (matchesPreset2(record)) {
                shadow.setPreset(2);
            }
            if (matchesPreset3(record)) {
                shadow.setPreset(3);
            }
            if (matchesPreset4(record)) {
                shadow.setPreset(4);
            }
            if (matchesPreset6(record)) {
                shadow.setPreset(6);
            }
            if (matchesPreset7(record)) {
                shadow.setPreset(7);
            }
            if (matchesPreset8(record)) {
                shadow.setPreset(8);
            }
            if (matchesPreset9(record)) {
                shadow.setPreset(9);
            }

            // Extract shadow offset from property pairs
            ShadowOffset shadowOffsetHelper = ShadowOffsetConverter.toPolar(offsetXProp, offsetYProp);
            ShadowOffset offset = shadowOffsetHelper.duplicate();
            shadow.setDistance(offset.radius);
            shadow.setDirection(offset.angle);

            // Apply shadow color
            ColorDecoder.decodeColorWithOffset(shadow.getShadowColor(), shapeProperties, 513, 516, 8421504L);
        }
    }

    /**
     * Checks if the shape text properties contain a valid preset shadow definition.
     *
     * @param textProps - shape text properties to analyze.
     * @return true if properties match any preset shadow pattern; false otherwise.
     */
    static boolean isPresetShadow(ShapeTextProperties textProps) {
        ShadowPropertyRecord record = new ShadowPropertyRecord(textProps);
        return matchesAnyPreset(record);
    }

    /**
     * Checks if the shadow property record matches any known preset shadow pattern.
     *
     * @param record - extracted preset shadow properties.
     * @return true if record matches at least one preset pattern; false otherwise.
     */
    private static boolean matchesAnyPreset(ShadowPropertyRecord record) {
        return matchesPreset2(record) || matchesPreset3(record) || matchesPreset4(record) ||
               matchesPreset6(record) || matchesPreset7(record) || matchesPreset8(record) || matchesPreset9(record);
    }

    /**
     * Checks if record matches the preset 2 pattern.
     *
     * @param record - shadow properties to check.
     * @return true if matches preset 2 signature; false otherwise.
     */
    private static boolean matchesPreset2(ShadowPropertyRecord record) {
        // Values are masked to their unsigned 32-bit form before comparing, so negative stored
        // ints match their unsigned constants.
        return record.modeProp != null && (record.modeProp.getValue() & 0xFFFFFFFFL) == 2 &&
               record.blurProp != null && (record.blurProp.getValue() & 0xFFFFFFFFL) == 92680 &&
               record.offsetYProp != null && (record.offsetYProp.getValue() & 0xFFFFFFFFL) == 4294967280L &&
               record.colorProp != null && (record.colorProp.getValue() & 0xFFFFFFFFL) == 4294934528L &&
               record.alphaProp != null && (record.alphaProp.getValue() & 0xFFFFFFFFL) == 32768;
    }

    /**
     * Checks if record matches the preset 3 pattern.
     *
     * @param record - shadow properties to check.
     * @return true if matches preset 3 signature; false otherwise.
     */
    private static boolean matchesPreset3(ShadowPropertyRecord record) {
        return record.modeProp != null && (record.modeProp.getValue() & 0xFFFFFFFFL) == 2 &&
               record.blurProp != null && (record.blurProp.getValue() & 0xFFFFFFFFL) == 4294874616L &&
               record.offsetYProp != null && (record.offsetYProp.getValue() & 0xFFFFFFFFL) == 4294967280L &&
               record.colorProp != null && (record.colorProp.getValue() & 0xFFFFFFFFL) == 32768 &&
               record.alphaProp != null && (record.alphaProp.getValue() & 0xFFFFFFFFL) == 32768;
    }

    /**
     * Checks if record matches the preset 4 pattern.
     * Detects mode set to type 1.
     *
     * @param record - shadow properties to check.
     * @return true if matches preset 4 signature; false otherwise.
     */
    private static boolean matchesPreset4(ShadowPropertyRecord record) {
        // Only the mode is checked, so any mode-1 record counts as preset 4 regardless of other
        // properties.
        return record.modeProp != null && (record.modeProp.getValue() & 0xFFFFFFFFL) == 1;
    }

    /**
     * Checks if record matches the preset 6 pattern.
     *
     * @param record - shadow properties to check.
     * @return true if matches preset 6 signature; false otherwise.
     */
    private static boolean matchesPreset6(ShadowPropertyRecord record) {
        return record.modeProp != null && (record.modeProp.getValue() & 0xFFFFFFFFL) == 2 &&
               record.blurProp != null && (record.blurProp.getValue() & 0xFFFFFFFFL) == 92680 &&
               record.offsetXProp != null && (record.offsetXProp.getValue() & 0xFFFFFFFFL) == 4294901760L &&
               record.offsetYProp != null && (record.offsetYProp.getValue() & 0xFFFFFFFFL) == 4294967280L &&
               record.colorProp != null && (record.colorProp.getValue() & 0xFFFFFFFFL) == 4294934528L &&
               record.alphaProp != null && (record.alphaProp.getValue() & 0xFFFFFFFFL) == 32768;
    }

    /**
     * Checks if record matches the preset 7 pattern.
     *
     * @param record - shadow properties to check.
     * @return true if matches preset 7 signature; false otherwise.
     */
    private static boolean matchesPreset7(ShadowPropertyRecord record) {
        return record.modeProp != null && (record.modeProp.getValue() & 0xFFFFFFFFL) == 2 &&
               record.blurProp != null && (record.blurProp.getValue() & 0xFFFFFFFFL) == 4294874616L &&
               record.offsetXProp != null && (record.offsetXProp.getValue() & 0xFFFFFFFFL) == 4294901760L &&
               record.offsetYProp != null && (record.offsetYProp.getValue() & 0xFFFFFFFFL) == 4294967280L &&
               record.colorProp != null && (record.colorProp.getValue() & 0xFFFFFFFFL) == 32768 &&
               record.alphaProp != null && (record.alphaProp.getValue() & 0xFFFFFFFFL) == 32768;
    }

    /**
     * Checks if record matches the preset 8 pattern.
     * Detects mode set to type 5 without the preset 9 signature.
     *
     * @param record - shadow properties to check.
     * @return true if matches preset 8 signature; false otherwise.
     */
    private static boolean matchesPreset8(ShadowPropertyRecord record) {
        // Excludes preset 9 so a mode-5 record maps to exactly one of 8 or 9.
        return record.modeProp != null && (record.modeProp.getValue() & 0xFFFFFFFFL) == 5 && !matchesPreset9(record);
    }

    /**
     * Checks if record matches the preset 9 pattern.
     * Detects mode set to type 5 with properties 517 and 518 both set to 4294954596.
     *
     * @param record - shadow properties to check.
     * @return true if matches preset 9 signature; false otherwise.
     */
    private static boolean matchesPreset9(ShadowPropertyRecord record) {
        // Both properties 517 and 518 must hold the same value for preset 9.
        return record.modeProp != null && (record.modeProp.getValue() & 0xFFFFFFFFL) == 5 &&
               record.angleProp != null && (record.angleProp.getValue() & 0xFFFFFFFFL) == 4294954596L &&
               record.scaleProp != null && (record.scaleProp.getValue() & 0xFFFFFFFFL) == 4294954596L;
    }

    /**
     * Writes preset shadow effect to shape properties.
     *
     * @param effectiveData - effective data with color and position.
     * @param communicationInfo - format info with shape properties.
     */
    static void writeEffect(IPresetShadowEffectiveData effectiveData, Container communicationInfo) {
        // A null input writes nothing and leaves the properties unchanged.
        if (effectiveData == null)
            return;
        PresetShadowData data = ValueConverter.castTo(effectiveData, PresetShadowData.class);
        ShapeTextProperties shapeTextProperties = communicationInfo.getShapeProperties().getTextProperties();
        PropertyBag properties = shapeTextProperties.getProperties();
        // Makes sure the secondary record has properties before the offset is written into them.
        communicationInfo.getShapeProperties().getSecondaryRecord().ensureProperties();
        // Offset is written before the flags because presets 4, 8 and 9 derive properties 519 and
        // 520 from 517 and 518.
        ShadowOffsetConverter.writePoint(new ShadowOffset(data.getDistance(), data.getDirection()), shapeTextProperties);
        ColorDecoder.writeColor(data.colorData.getEffectiveColor(), properties, 513, 516, communicationInfo.getContext().getConversionLog());
        writePresetFlags(data.getPreset(), properties);
    }

    /**
     * Writes preset shadow to shape properties.
     *
     * @param shadow - preset shadow with color and position.
     * @param communicationInfo - format info with shape properties.
     */
    static void writeShadow(IPresetShadow shadow, Container communicationInfo) {
        if (shadow == null)
            return;
        ShapeTextProperties shapeTextProperties = communicationInfo.getShapeProperties().getTextProperties();
        PropertyBag properties = shapeTextProperties.getProperties();
        ShadowOffsetConverter.writePoint(new ShadowOffset(shadow.getDistance(), shadow.getDirection()), shapeTextProperties);
        ColorDecoder.writeColor(shadow.getShadowColor(), properties, 513, 516, communicationInfo.getContext().getConversionLog());
        writePresetFlags(shadow.getPreset(), properties);
    }

    /**
     * Writes preset flags to property bag based on preset type.
     *
     * @param preset - preset shadow type.
     * @param properties - property bag to write flags to.
     */
    private static void writePresetFlags(int preset, PropertyBag properties) {
        // Each case writes the same values that the matching matchesPreset method looks for, so a
        // written preset reads back as the same preset.
        switch (preset) {
            case 2:
                properties.setProperty(new PatternRef(512, 2L));
                properties.setProperty(new PatternRef(522, 92680L));
                properties.setProperty(new PatternRef(526, 4294967280L));
                properties.setProperty(new PatternRef(528, 4294934528L));
                properties.setProperty(new PatternRef(529, 32768L));
                break;
            case 3:
                properties.setProperty(new PatternRef(512, 2L));
                properties.setProperty(new PatternRef(522, 4294874616L));
                properties.setProperty(new PatternRef(526, 4294967280L));
                properties.setProperty(new PatternRef(528, 32768L));
                properties.setProperty(new PatternRef(529, 32768L));
                break;
            case 4: {
                properties.setProperty(new PatternRef(512, 1L));
                properties.setProperty(new PatternRef(514, 275121139L));
                PatternRef rT = ValueConverter.castTo(properties.getProperty(517), PatternRef.class);
                if (rT != null)
                    properties.setProperty(new PatternRef(519, (rT.getValue() & 0xFFFFFFFFL) * 2L & 0xFFFFFFFFL));
                PatternRef rB = ValueConverter.castTo(properties.getProperty(518), PatternRef.class);
                if (rB != null)
                    properties.setProperty(new PatternRef(520, (rB.getValue() & 0xFFFFFFFFL) * 2L & 0xFFFFFFFFL));
                break;
            }
            case 6:
                properties.setProperty(new PatternRef(512, 2L));
                properties.setProperty(new PatternRef(522, 92680L));
                properties.setProperty(new PatternRef(524, 4294901760L));
                properties.setProperty(new PatternRef(526, 4294967280L));
                properties.setProperty(new PatternRef(528, 4294934528L));
                properties.setProperty(new PatternRef(529, 32768L));
                break;
            case 7:
                properties.setProperty(new PatternRef(512, 2L));
                properties.setProperty(new PatternRef(522, 4294874616L));
                properties.setProperty(new PatternRef(524, 4294901760L));
                properties.setProperty(new PatternRef(526, 4294967280L));
                properties.setProperty(new PatternRef(528, 32768L));
                properties.setProperty(new PatternRef(529, 32768L));
                break;
            case 8:
            case 9: {
                properties.setProperty(new PatternRef(512, 5L));
                properties.setProperty(new PatternRef(514, 275121139L));
                PatternRef rT = ValueConverter.castTo(properties.getProperty(517), PatternRef.class);
                if (rT != null)
                    properties.setProperty(new PatternRef(519, -(rT.getValue() & 0xFFFFFFFFL) & 0xFFFFFFFFL));
                PatternRef rB = ValueConverter.castTo(properties.getProperty(518), PatternRef.class);
                if (rB != null)
                    properties.setProperty(new PatternRef(520, -(rB.getValue() & 0xFFFFFFFFL) & 0xFFFFFFFFL));
                properties.setProperty(new PatternRef(268, 271778803L));
                ShapeFlags imageProperty = ValueConverter.castTo(properties.getProperty(703), ShapeFlags.class);
                // The boolean property is created only when absent, so existing flags in it are
                // kept.
                if (imageProperty == null) {
                    imageProperty = new ShapeFlags();
                    properties.setProperty(imageProperty);
                }
                imageProperty.setEnabled(true);
                break;
            }
            // Unknown presets write the offset and color but no preset flags.
            default:
                break;
        }
    }

    /**
     * Data structure to store preset shadow detection properties.
     * Used internally to detect preset shadow patterns in shape properties.
     */
    static class ShadowPropertyRecord {
        PatternRef modeProp;
        PatternRef blurProp;
        PatternRef offsetXProp;
        PatternRef offsetYProp;
        PatternRef colorProp;
        PatternRef alphaProp;
        PatternRef angleProp;
        PatternRef scaleProp;

        /**
         * Creates a new shadow property record by extracting shadow effect properties from shape text properties.
         *
         * @param textProps The shape text properties containing shadow effect properties.
         */
        ShadowPropertyRecord(ShapeTextProperties textProps) {
            // Properties that are missing or not PatternRef become null, and every matcher treats
            // null as no match.
            PropertyBag properties = textProps.getProperties();
            modeProp = ValueConverter.castTo(properties.getProperty(512), PatternRef.class);
            blurProp = ValueConverter.castTo(properties.getProperty(522), PatternRef.class);
            offsetXProp = ValueConverter.castTo(properties.getProperty(524), PatternRef.class);
            offsetYProp = ValueConverter.castTo(properties.getProperty(526), PatternRef.class);
            colorProp = ValueConverter.castTo(properties.getProperty(528), PatternRef.class);
            alphaProp = ValueConverter.castTo(properties.getProperty(529), PatternRef.class);
            angleProp = ValueConverter.castTo(properties.getProperty(517), PatternRef.class);
            scaleProp = ValueConverter.castTo(properties.getProperty(518), PatternRef.class);
        }
    }
}
