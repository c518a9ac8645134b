package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

/** Shape pictures of graphic frames drawn through their renderers. */
class ShapePictureReviewTest {

    /** An ink shape has its renderer, so its picture is drawn (it threw for want of one). */
    @Test
    void inkShapePictureIsDrawn() {
        Presentation pres = new Presentation();
        Ink ink = new Ink((ShapeCollection) pres.getSlides().get_Item(0).getShapes());
        ink.setFrame(new ShapeFrame(10, 10, 100, 100, (byte) 0, (byte) 0, 0));
        assertNotNull(ink.getThumbnail());
    }
}
