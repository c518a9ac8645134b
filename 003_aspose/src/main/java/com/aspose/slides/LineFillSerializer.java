package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.BooleanProperty;
import com.aspose.slides.internal.encryption.FillState;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.PropertyLookup;
import com.aspose.slides.internal.encryption.PropertyValue;
import com.aspose.slides.internal.encryption.ShapeProperties;

/**
 * Reads and writes the fill of a line as numbered shape properties of a binary presentation: the
 * line flag of the line style booleans (0x1FF), the line type (452: 0 solid, 1 pattern, 2
 * texture, 3 picture) and the line colors (448 and 449 for the fore color and its opacity, 450
 * for the back color of a pattern). A line whose flag is not set keeps fill type -1, so it is
 * inherited.
 */
class LineFillSerializer {
    private static final int LINE_STYLE_BOOLEANS = 0x1FF;
    private static final int LINE_FLAG = 3;
    private static final int LINE_TYPE = 452;
    private static final int LINE_COLOR = 448;
    private static final int LINE_OPACITY = 449;

    /**
     * Each property is looked up on the shape first, then on the parent. Texture and picture
     * lines have no line fill of their own here and are read as solid lines in the line color.
     */
    static void parseLineFill(ILineFillFormat fill, DrawingWriteContext context) {
        ShapeProperties properties = context.getDataRecord();
        ShapeProperties parentProperties = context.getParentNode() != null
                ? context.getParentNode().getDataRecord() : null;

        BooleanProperty lineBooleans = ValueConverter.as(findProperty(properties, parentProperties, LINE_STYLE_BOOLEANS),
                BooleanProperty.class);
        if (lineBooleans == null || !lineBooleans.isFlagUsed(LINE_FLAG)) {
            return;
        }
        if (!lineBooleans.getFlag(LINE_FLAG)) {
            fill.setFillType(FillType.NoFill);
            return;
        }

        long lineType = PropertyLookup.getLong(properties, parentProperties, LINE_TYPE, 0L);
        if (lineType == 1L) {
            fill.setFillType(FillType.Pattern);
            PatternStyles.loadPattern((PatternFormat) fill.getPatternFormat(), true, context);
        } else {
            fill.setFillType(FillType.Solid);
            ColorDecoder.decodeColorPair(fill.getSolidFillColor(), properties, parentProperties, LINE_COLOR, LINE_OPACITY, 0L);
        }
    }

    /**
     * Writes the line flag and, for a drawn line, its type and colors. A gradient line is
     * written as a solid line in the color of its first stop. An unset fill (-1) writes nothing.
     */
    static void writeLineFill(ILineFillFormat fill, ShapeProperties shapeProperties, ConversionLog log) {
        if (fill.getFillType() == FillType.NotDefined) {
            return;
        }
        PropertyBag properties = shapeProperties.getTextProperties().getPropertyBag();
        FillState lineBooleans = ValueConverter.as(properties.getProperty(LINE_STYLE_BOOLEANS), FillState.class);
        if (lineBooleans == null) {
            lineBooleans = new FillState();
            properties.setFillState(lineBooleans);
        }

        switch (fill.getFillType()) {
            case FillType.NoFill:
                lineBooleans.setFillVisible(false);
                break;
            case FillType.Solid:
                lineBooleans.setFillVisible(true);
                ColorDecoder.writeColor(fill.getSolidFillColor(), properties, LINE_COLOR, LINE_OPACITY, log);
                break;
            case FillType.Pattern:
                lineBooleans.setFillVisible(true);
                PatternStyles.savePattern((PatternFormat) fill.getPatternFormat(), shapeProperties.getTextProperties(), true, log);
                break;
            case FillType.Gradient:
                lineBooleans.setFillVisible(true);
                if (fill.getGradientFormat().getGradientStops().size() > 0) {
                    ColorDecoder.writeColor(fill.getGradientFormat().getGradientStops().get_Item(0).getColor(), properties,
                            LINE_COLOR, LINE_OPACITY, log);
                }
                break;
            default:
                lineBooleans.setFillVisible(true);
                break;
        }
    }

    /**
     * The property with the identifier from the shape's own table, or else from the parent's.
     */
    private static PropertyValue findProperty(ShapeProperties properties, ShapeProperties parentProperties, int id) {
        PropertyValue value = PropertyLookup.getProperty(properties, id);
        if (value == null && parentProperties != null) {
            value = PropertyLookup.getProperty(parentProperties, id);
        }
        return value;
    }
}
