/*
 * Covers three parts of page text layout. A CodecContext spatial index is built twice from the
 * same six boxes and must still find them all. A SelectionSet is queried with an empty rectangle.
 * A TextPiece is moved with setSize. The last test needs a system font file and is skipped through
 * an assumption when the file is absent.
 */
package com.aspose.layout.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.jupiter.api.Test;

/** Text boxes of a page: the spatial index over them, selections, and pieces moved on a line. */
class LayoutTextTest {

    @Test
    void indexBuiltAgainFromTheSameBoxesStillFindsThem() {
        // Six 10 by 10 boxes on y 0 at x 0, 20, 40, 60, 80 and 100, all inside the 200 by 10
        // query.
        List<CodecContext.Segment> boxes = new List<CodecContext.Segment>();
        for (int i = 0; i < 6; i++) {
            boxes.addItem(new CodecContext.Segment(new Bounds(i * 20, 0, 10, 10), "box" + i));
        }
        CodecContext index = new CodecContext();
        index.build(boxes);
        // Building a second time from the same list must neither drop nor duplicate entries; the
        // query below must find exactly six.
        index.build(boxes);

        ArrayList found = new ArrayList();
        index.collectInto(new Bounds(0, 0, 200, 10), found);
        assertEquals(6, found.size());
    }

    @Test
    void emptyRectangleSelectsNothing() {
        SelectionSet set = new SelectionSet();
        // An empty Bounds must match no entries and select nothing nearby, even within distance 1.
        assertEquals(0, set.findCorrelated(new Bounds()).countEntries());
        assertTrue(set.selectNearby(new Bounds(), 1).isEmpty());
    }

    @Test
    void movedPieceHasTheBoundsOfAPiecePlacedThere() {
        assumeTrue(Files.exists(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf")), "needs the DejaVu fonts");
        TextMeasurer font = SystemFontLocator.getInstance().createFont("DejaVu Sans", 12, 0);
        TextPiece moved = new TextPiece(word(font, 10, 50));
        // The piece built at (10, 50) is moved to (10, 40). Its transform must then have the same
        // x and y as a piece built at (10, 40) from the start.
        moved.setSize(new Point2(10, 40));

        Bounds expected = new TextPiece(word(font, 10, 40)).getTransform();
        assertEquals(expected.getX(), moved.getTransform().getX());
        assertEquals(expected.getY(), moved.getTransform().getY());
    }

    /**
     * Makes a 30 by 12 black run of the text "word" at (x, y) in the given font.
     */
    private static HtmlElement word(TextMeasurer font, float x, float y) {
        return new HtmlElement(font, CaseOption.fromArgb(0xFF000000), CaseOption.fromArgb(0xFF000000),
                new Point2(x, y), "word", new Dimension2(30, 12), 0);
    }
}
