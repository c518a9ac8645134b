package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Reads an auto shape from its binary shape container: the common shape record (name, alternative
 * text, hyperlinks, frame, locks) and black-and-white mode, the geometry (the preset of the record's
 * shape type with its stored adjust values, or the stored custom path), fill, line, effects and the
 * text body.
 */
class AutoShapeLoader extends ShapeGeometryWriter2 {
    /** The binary shape type of a text box. */
    private static final int TEXT_BOX_TYPE = 202;

    /** The binary shape type of a rectangle. */
    private static final int RECTANGLE_TYPE = 1;

    /**
     * Whether the binary shape type is one of the text effects (WordArt), 136 to 175.
     */
    private static boolean isTextEffect(int recordType) {
        return recordType >= 136 && recordType <= 175;
    }

    /**
     * Reuses the auto shape already on the handler; only when there is none is a new one created
     * and stored back, so later readers on the same handler see it.
     */
    static void loadAutoShape(ContextLink context) {
        DrawingWriteContext handler = context.getHandler();
        ShapeProperties shapeProperties = context.getDataRecord();
        AutoShape autoShape = ValueConverter.castTo(handler.getComponent(), AutoShape.class);
        if (autoShape == null) {
            autoShape = context.getShapeCollection().createAutoShape();
            handler.setComponent(autoShape);
        }

        readBlackWhiteMode(context);

        int recordType = shapeProperties.getShapeFlags().getShapeType();
        autoShape.setTextBox(recordType == TEXT_BOX_TYPE);
        if (recordType == 0) {
            // A shape of type 0 carries its own path in the property table.
            autoShape.getGeometry().setShapeType(0);
            if (shapeProperties.getTextProperties() != null) {
                new ShapeGeometryReader(autoShape.getGeometry(), shapeProperties);
            }
        } else if (isTextEffect(recordType)) {
            // The shape of a text effect is its text's warp; the frame is a rectangle.
            autoShape.getGeometry().setShapeType(AngleCodec.lookupByIndex(RECTANGLE_TYPE));
        } else {
            autoShape.getGeometry().setShapeType(AngleCodec.lookupByIndex(recordType));
            readAdjustments(autoShape.getGeometry(), shapeProperties);
        }

        FillFormatConverter.readLegacyFill(autoShape.getFillFormat(), handler);
        IShapeFrame frame = autoShape.getFrame();
        // The line format is told whether exactly one axis is flipped; two flips count as
        // unflipped.
        boolean flipped = frame.getFlipH() == NullableBool.True ^ frame.getFlipV() == NullableBool.True;
        LineFormatConverter2.readLineFormat(autoShape.getLineFormat(), AngleCodec.classifyCharCode(autoShape.getGeometry().getIndex()), flipped, handler);
        EffectFormatConverter.applyEffectList(autoShape.getEffectFormat(), handler);

        if (shapeProperties.getTextContainer() != null) {
            TextFrameConverter.applyTextBody(handler.getShapeEditor());
            // A text effect (WordArt) shape type becomes the text frame's warp preset with its
            // adjust values.
            EffectTypeMapper.applyEffect(handler.getShapeEditor());
            if (handler.getShapeEditor().getTextFrame2().getTextFrameFormat().getTransform() != -1
                    && shapeProperties.getTextProperties() != null) {
                AdjustmentBuilder.buildAdjustments(handler.getShapeEditor());
            }
        }
    }

    /**
     * Stored adjust values sit under consecutive property ids from 327 and are scaled from 21600
     * to 100000 (10800 gives 50000); a slot without a stored value keeps the preset's value.
     */
    private static void readAdjustments(GeometryDefinition geometry, ShapeProperties shapeProperties) {
        AdjustValue[] points = geometry.getPoints();
        if (points == null || shapeProperties.getTextProperties() == null) {
            return;
        }
        for (int i = 0; i < points.length; i++) {
            PatternRef adjustProperty = ValueConverter.castTo(shapeProperties.getTextProperties().getProperties().get(i + 327), PatternRef.class);
            if (adjustProperty != null) {
                String name = points[i] != null ? points[i].getName() : StringExtensions.concat("adj", IntegerParser.toText(i));
                points[i] = new AdjustValue(name, ValueConverter.toInt64(Double.valueOf(adjustProperty.getValue() / 21600.0 * 100000.0), 14));
            }
        }
    }
}
