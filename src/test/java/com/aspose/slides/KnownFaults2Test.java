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

    /** A shape whose line comes from its shape style is saved as PPT with that line in its records: width and colour. */
    @Test
    void styledLineSavedAsPpt() {
        Presentation pres = new Presentation();
        IShape ellipse = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Ellipse, 400, 120, 150, 100);
        ILineFormatEffectiveData line = ellipse.getLineFormat().getEffective();
        int color = ((FillFormatAdapter) line.getFillFormat()).getSolidFillColor().toArgb();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 0);
        // the shape's line colour property (0x01C0: red, green, blue), changed by one bit: the checksum of the
        // shape's round-trip data fails, so the line is read from the shape's records
        byte[] saved = out.toByteArray();
        int at = -1;
        for (int i = 0; i + 5 <= saved.length; i++) {
            if (saved[i] == (byte) 0xC0 && saved[i + 1] == 1 && saved[i + 2] == (byte) (color >> 16)
                    && saved[i + 3] == (byte) (color >> 8) && saved[i + 4] == (byte) color) {
                at = i + 2;
            }
        }
        saved[at] ^= 0x20;

        ILineFormatEffectiveData reopened = new Presentation(new ByteArrayInputStream(saved))
                .getSlides().get_Item(0).getShapes().get_Item(0).getLineFormat().getEffective();
        assertEquals(FillType.Solid, reopened.getFillFormat().getFillType());
        assertEquals(line.getWidth(), reopened.getWidth(), 0.01);
        assertEquals(color ^ 0x200000, ((FillFormatAdapter) reopened.getFillFormat()).getSolidFillColor().toArgb());
    }
}
