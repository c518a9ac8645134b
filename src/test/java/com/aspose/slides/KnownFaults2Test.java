package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.jupiter.api.Test;

/** More faults met in jobs run from Presentation: results that came back wrong without an error. */
class KnownFaults2Test {

    private static Presentation open(String name) throws Exception {
        try (InputStream in = KnownFaults2Test.class.getResourceAsStream("/samples/" + name)) {
            return new Presentation(in);
        }
    }

    /** A PPT shape whose fill flags say filled (fUseFilled and fFilled) opens with its solid fill. */
    @Test
    void pptShapeKeepsItsFill() throws Exception {
        IShape north = open("deck.ppt").getSlides().get_Item(1).getShapes().get_Item(1);

        assertEquals(FillType.Solid, north.getFillFormat().getFillType());
        assertEquals(new Color(0x72, 0x9f, 0xcf), north.getFillFormat().getSolidFillColor().getColor());
    }

    /** A shape whose line comes from its shape style is saved as PPT with that line: width and colour. */
    @Test
    void styledLineSavedAsPpt() {
        Presentation pres = new Presentation();
        IShape ellipse = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Ellipse, 400, 120, 150, 100);
        ILineFormatEffectiveData line = ellipse.getLineFormat().getEffective();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 0);

        ILineFormatEffectiveData reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()))
                .getSlides().get_Item(0).getShapes().get_Item(0).getLineFormat().getEffective();
        assertEquals(FillType.Solid, reopened.getFillFormat().getFillType());
        assertEquals(line.getWidth(), reopened.getWidth(), 0.01);
        assertEquals(((FillFormatAdapter) line.getFillFormat()).getSolidFillColor().toArgb(),
                ((FillFormatAdapter) reopened.getFillFormat()).getSolidFillColor().toArgb());
    }
}
