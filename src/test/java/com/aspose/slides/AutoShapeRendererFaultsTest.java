package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

/** The renderer's fit of an auto shape to its text. */
class AutoShapeRendererFaultsTest {

    private static float textTop(AutoShape shape) {
        return shape.getTextFrameInternal().calculateTextRect(shape.getAbsoluteFrame(), shape.findMatchingShapes(),
                new float[1], new float[1], new float[1], new float[1], new TextFrame[1][]).getY();
    }

    @Test
    void applyAutofitKeepsTheTextAnchorInPlace() {
        Presentation pres = new Presentation();
        AutoShape shape = (AutoShape) pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Ellipse, 100, 100, 400, 200);
        shape.getTextFrame().setText("fitted");
        float before = textTop(shape);

        // the ellipse's text rect is inset by a share of its height, so it moves when the height changes
        shape.getTextFrame().getTextFrameFormat().setAutofitType((byte) 2);
        shape.getRenderer().applyAutofit();

        assertNotEquals(200, shape.getHeight(), 0.5f);
        assertEquals(before, textTop(shape), 0.01f);
    }
}
