package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import org.junit.jupiter.api.Test;

/** The title of a chart read from PPTX or ODP: the size it is drawn at and the effective formats of its text. */
class ChartTitleTest {

    private static Chart chart() throws Exception {
        return chart("/samples/chart.pptx");
    }

    private static Chart chart(String sample) throws Exception {
        try (InputStream in = ChartTitleTest.class.getResourceAsStream(sample)) {
            IShapeCollection shapes = new Presentation(in).getSlides().get_Item(0).getShapes();
            for (int i = 0; i < shapes.size(); i++)
                if (shapes.get_Item(i) instanceof Chart)
                    return (Chart) shapes.get_Item(i);
        }
        throw new AssertionError("no chart");
    }

    @Test
    void titleIsDrawnAtTheSizeOfItsRichText() throws Exception {
        Chart chart = chart();
        // The title has no text properties of its own; its rich text run is 13 pt.
        assertEquals(13f, chart.resolveFont(chart.getChartTitle().getTextFormat()).getSize());
    }

    @Test
    void titleTextHasEffectiveFormats() throws Exception {
        ITextFrame frame = chart().getChartTitle().getTextFrameForOverriding();
        assertTrue(frame.getTextFrameFormat().getEffective().getWrapText());
        assertEquals(13f, frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getEffective().getFontHeight());
    }

    @Test
    void odpTitleIsDrawnAtTheSizeOfItsStyle() throws Exception {
        Chart chart = chart("/samples/chart.odp");
        // The title's chart style sets 13 pt and no weight.
        com.aspose.slides.internal.imaging3.LongOption font = chart.resolveFont(chart.getChartTitle().getTextFormat());
        assertEquals(13f, font.getSize());
        assertTrue(!font.isBold());
    }
}
