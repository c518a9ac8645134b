package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The class users start from: a new presentation with its master, layouts and first slide. */
class PresentationTest {

    @Test
    void newPresentationHasAMasterItsLayoutsAndEditableSlides() {
        Presentation pres = new Presentation();
        assertEquals(1, pres.getMasters().size());
        assertEquals(11, pres.getLayoutSlides().size());
        assertEquals(1, pres.getSlides().size());

        ISlide added = pres.getSlides().addEmptySlide(pres.getLayoutSlides().get_Item(1));
        assertEquals(2, added.getSlideNumber());
        assertEquals("Title and Content", added.getLayoutSlide().getName());

        IAutoShape shape = added.getShapes().addAutoShape(ShapeType.Rectangle, 50, 60, 200, 80);
        shape.addTextFrame("Quarterly review");
        assertEquals("Quarterly review", shape.getTextFrame().getText());
        assertEquals(60f, shape.getY());
        assertEquals(80f, shape.getHeight());
    }
}
