package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/** Document-wide parts of a new presentation (tags) saved as PPT and reopened. */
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
}
