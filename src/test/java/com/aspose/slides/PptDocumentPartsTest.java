package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/** Document-wide parts of a new presentation (tags, header/footer flags) saved as PPT and reopened. */
class PptDocumentPartsTest {

    private static Presentation throughPpt(Presentation pres) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 0); // PPT
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    void presentationAndSlideTagsComeBack() {
        Presentation pres = new Presentation();
        pres.getCustomData().getTags().add("project", "north");
        ((BaseSlide) pres.getSlides().get_Item(0)).getCustomData().getTags().add("review", "done");

        Presentation again = throughPpt(pres);
        assertEquals("north", again.getCustomData().getTags().get_Item("project"));
        assertEquals("done", ((BaseSlide) again.getSlides().get_Item(0)).getCustomData().getTags().get_Item("review"));
    }

    @Test
    void footerAndSlideNumberFlagsComeBack() {
        Presentation pres = new Presentation();
        pres.getHeaderFooterManager().setFooterVisible(true);
        pres.getHeaderFooterManager().setSlideNumberVisible(true);

        IHeaderFooterManager again = throughPpt(pres).getHeaderFooterManager();
        assertTrue(again.isFooterVisible());
        assertTrue(again.isSlideNumberVisible());
        assertFalse(again.isDateTimeVisible());
    }
}
