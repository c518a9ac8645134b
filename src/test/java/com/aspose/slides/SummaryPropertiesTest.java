/*
 * Sets built-in and custom document properties on a SummaryPropertyWriter, then builds a second
 * writer from the bytes of the first writer's two property-set streams and checks that every value
 * comes back.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.openxml.BinaryUtils;
import org.junit.jupiter.api.Test;

/** Document properties written into the two property-set streams and read back from their bytes. */
class SummaryPropertiesTest {

    /**
     * The constructor takes the document summary stream first and the summary stream second; each
     * stream's bytes are taken with toArray and wrapped in a new MemoryStream, so the second
     * writer works only from serialised bytes.
     */
    private static SummaryPropertyWriter readBack(SummaryPropertyWriter written) {
        return new SummaryPropertyWriter(
                new BinaryUtils(new MemoryStream(written.getDocumentSummaryInformation().toArray())),
                new BinaryUtils(new MemoryStream(written.getSummaryInformation().toArray())));
    }

    @Test
    void builtInAndCustomPropertiesSurviveTheStreams() {
        SummaryPropertyWriter props = new SummaryPropertyWriter();
        props.setTitle("Quarterly review");
        props.setCategory("Finance");
        props.setSubject("Results");
        props.setManager("Dana");
        props.addStringProperty("Client", "Acme");
        props.addIntegerProperty("Revision", 7);

        SummaryPropertyWriter back = readBack(props);
        // the same property ids stand for different properties in the two sets
        assertEquals("Quarterly review", back.getTitle());
        assertEquals("Finance", back.getCategory());
        assertEquals("Results", back.getSubject());
        assertEquals("Dana", back.getManager());
        // The string property and the integer property are the two custom properties counted here.
        assertEquals(2, back.getCustomPropertyCount());
        // tryGetString and tryGetInt hand their result back through a one-element array and report
        // by their return value whether the name was found.
        String[] text = {null};
        assertTrue(back.tryGetString("Client", text));
        assertEquals("Acme", text[0]);
        int[] number = {0};
        assertTrue(back.tryGetInt("Revision", number));
        assertEquals(7, number[0]);
        assertFalse(back.tryGetString("Missing", text));
    }
}
