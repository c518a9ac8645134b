/*
 * Checks the built-in layout whose type is 26 in a new presentation. The expected title and text
 * positions are written for a 720 x 540 slide and scaled to the real slide size.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LayoutFactoryFaultsTest {

    @Test
    void verticalTitleIsATallColumnRightOfTheVerticalText() {
        Presentation pres = new Presentation();
        ILayoutSlide layout = null;
        for (int i = 0; i < pres.getLayoutSlides().size(); i++) {
            if (pres.getLayoutSlides().get_Item(i).getLayoutType() == 26) {
                layout = pres.getLayoutSlides().get_Item(i);
            }
        }
        // sx and sy map the 720 x 540 frame onto the actual slide. On a 720-wide slide the title
        // runs from 522 to 684, leaving 36 on the right, just as the text starts 36 from the left
        // and ends at 510.
        float sx = (float) pres.getSlideSize().getSize().getWidth() / 720f;
        float sy = (float) pres.getSlideSize().getSize().getHeight() / 540f;
        IShape title = layout.getShapes().get_Item(0);
        IShape text = layout.getShapes().get_Item(1);
        assertEquals(522 * sx, title.getX(), 0.01);
        assertEquals(162 * sx, title.getWidth(), 0.01);
        assertEquals(460.75 * sy, title.getHeight(), 0.01);
        assertEquals(36 * sx, text.getX(), 0.01);
        assertEquals(474 * sx, text.getWidth(), 0.01);
        assertEquals(title.getY(), text.getY(), 0.01);
    }
}
