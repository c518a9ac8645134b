package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.jupiter.api.Test;

/**
 * A text effect (WordArt) shape of a binary deck opens as a rectangle whose text follows the
 * effect's warp preset, with the preset's adjust values, and keeps it when saved as PPTX.
 */
class PptWordArtTest
{
    /** Offset in the sample of the shape record header of slide 2's rectangle ("North: 41"). */
    private static final int RECTANGLE_RECORD = 0x30de;

    /** The sample deck with slide 2's rectangle turned into the given binary shape type. */
    private static Presentation openWithShapeType(int shapeType) throws Exception
    {
        byte[] deck = Files.readAllBytes(Paths.get("src/test/resources/samples/deck.ppt"));
        assertEquals(0x12, deck[RECTANGLE_RECORD] & 0xFF, "a rectangle's shape record");
        int header = (shapeType << 4) | 2;
        deck[RECTANGLE_RECORD] = (byte) header;
        deck[RECTANGLE_RECORD + 1] = (byte) (header >> 8);
        return new Presentation(new ByteArrayInputStream(deck));
    }

    private static IAutoShape north(Presentation pres)
    {
        for (IShape shape : pres.getSlides().get_Item(1).getShapes())
            if (shape instanceof IAutoShape && ((IAutoShape) shape).getTextFrame() != null
                    && "North: 41".equals(((IAutoShape) shape).getTextFrame().getText()))
                return (IAutoShape) shape;
        throw new AssertionError("no shape with the text North: 41");
    }

    @Test
    void archUpTextEffectOpensAsWarpedTextAndSavesAsPptx() throws Exception
    {
        Presentation pres = openWithShapeType(144);
        IAutoShape shape = north(pres);
        assertEquals(9, shape.getTextFrame().getTextFrameFormat().getTransform(), "arch up");
        assertEquals(ShapeType.Rectangle, shape.getShapeType(), "drawn as a rectangle");
        AdjustValue[] adjust = ((TextFrameFormat) shape.getTextFrame().getTextFrameFormat()).getTransformInternal().elements;
        assertEquals(1, adjust.length);
        assertEquals(10800000L, adjust[0].getMilliseconds(), "the arc's default angle");

        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        pres.save(pptx, 3);
        Presentation again = new Presentation(new ByteArrayInputStream(pptx.toByteArray()));
        assertEquals(9, north(again).getTextFrame().getTextFrameFormat().getTransform());
    }
}
