package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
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

    @Test
    void newShapesAndTablesTakeTheirFillsFromTheThemeStyle() {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        IAutoShape shape = slide.getShapes().addAutoShape(ShapeType.Rectangle, 10, 10, 100, 50);
        // the shape style's fill reference resolves the theme fill's placeholder colour to accent1
        assertEquals(0x4F81BD, shape.getFillFormat().getEffective().getSolidFillColor().getRGB() & 0xFFFFFF);

        ITable table = slide.getShapes().addTable(200, 200, new double[] {50, 50}, new double[] {30, 30});
        // header row in accent1, first band in its tint
        assertEquals(0x4F81BD, ((CellFormat) table.get_Item(0, 0).getCellFormat()).getEffective()
                .getFillFormat().getSolidFillColor().getRGB() & 0xFFFFFF);
        assertEquals(0xD0D8E8, ((CellFormat) table.get_Item(0, 1).getCellFormat()).getEffective()
                .getFillFormat().getSolidFillColor().getRGB() & 0xFFFFFF);
    }

    @Test
    void streamsOfNoKnownFormatAreRefused() {
        // neither a compound file nor a package that holds a presentation part
        assertThrows(PptUnsupportedFormatException.class,
                () -> new Presentation(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6, 7, 8})));
        assertThrows(PptUnsupportedFormatException.class,
                () -> new Presentation(new ByteArrayInputStream("PK\u0003\u0004garbage".getBytes())));
    }
}
