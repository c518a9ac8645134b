/*
 * Saves new presentations as PPT in memory and reopens them to check presentation and slide tags
 * and the header/footer visibility flags. The last test goes below the public API. It opens the
 * saved compound file, takes the 'PowerPoint Document' stream, parses its document record, and
 * compares where the master list, the document info list and the slide list sit among its
 * children.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.buffer.ByteBuffer;
import com.aspose.slides.internal.buffer.StructuredStorage;
import com.aspose.slides.internal.encryption.DocumentRecord;
import com.aspose.slides.internal.encryption.RecordFactory;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/**
 * Document-wide parts of a new presentation (tags, header/footer flags, the document container's
 * lists) saved as PPT and reopened.
 */
class PptDocumentPartsTest {

    /**
     * Writes with the given presentation and reads into a new one, so each value checked
     * afterwards has passed through the PPT bytes.
     */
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
        // Date and time were never switched on, so this checks that they do not come back switched
        // on along with the other two flags.
        assertFalse(again.isDateTimeVisible());
    }

    @Test
    void masterListPrecedesDocumentInfoListAndSlideList() {
        // Other readers take the slide lists before the document info list for the masters' list
        // and the one after it for the slides: out of that order they found no slides.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Presentation().save(out, 0);
        // The stream is read straight out of the compound file, so the record order seen here is
        // the order the save wrote.
        byte[] stream = ((ByteBuffer) new StructuredStorage(new MemoryStream(out.toByteArray()))
                .getRoot().findChild("PowerPoint Document")).getBuffer();
        DocumentRecord document = (DocumentRecord) RecordFactory.readRecord(new BinaryReader(new MemoryStream(stream)));
        // indexOf gives -1 for a list that is not among the children. The masters >= 0 test and
        // the strict ordering then fail.
        int masters = document.getChildren().indexOf(document.getMasterList());
        int info = document.getChildren().indexOf(document.getDocumentInfoList());
        int slides = document.getChildren().indexOf(document.getSlideList());
        assertTrue(masters >= 0 && masters < info && info < slides, masters + " " + info + " " + slides);
    }
}
