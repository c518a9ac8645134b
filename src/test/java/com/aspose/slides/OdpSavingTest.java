package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/**
 * Saving as ODF and opening the result: document properties and the page size come back. The
 * presentation holds no slides, since every saved slide carries the evaluation notice.
 */
class OdpSavingTest {

    @Test
    void propertiesAndPageSizeSurviveTheRoundTrip() {
        Presentation pres = new Presentation();
        pres.getSlides().removeAt(0);
        pres.getDocumentProperties().setTitle("Quarterly review");
        pres.getDocumentProperties().setAuthor("Dana");
        pres.getSlideSize().setSize(800f, 450f, 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 6);

        Presentation back = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        assertEquals("Quarterly review", back.getDocumentProperties().getTitle());
        assertEquals("Dana", back.getDocumentProperties().getAuthor());
        assertEquals(800.0, back.getSlideSize().getSize().getWidth(), 0.01);
        assertEquals(450.0, back.getSlideSize().getSize().getHeight(), 0.01);
        assertEquals(1, back.getMasters().size());
    }
}
