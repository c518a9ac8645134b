package com.aspose.slides.internal.odf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.fileio.StringReader;
import org.junit.jupiter.api.Test;

/** a:blur rad is a positive coordinate (a long in EMU), not a 16-bit value. */
class BlurRadiusRangeTest {

    @Test
    void radiusOfFivePointsReads() {
        XmlReader reader = XmlReader.create(new StringReader(
                "<a:blur xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" rad=\"63500\"/>"));
        reader.moveToContent();
        // 63500 EMU / 12700 EMU per point = 5 points.
        assertEquals(5.0, new BlurEffect(reader).getRadius());
    }
}
