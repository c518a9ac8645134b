/*
 * Reads a tcTxStyle element with b="on" and i="def" into TextCharacterProperties, writes it back
 * under the local name tcTxStyle, and checks the written text.
 */
package com.aspose.slides.odf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.ms.convert.fileio.StringWriter;
import org.junit.jupiter.api.Test;

/** A table cell text style keeps its on/off/def b and i values through a read and a write. */
class TextCharacterPropertiesFaultsTest {

    @Test
    void boldAndItalicAreReadAndWrittenAsOnOffDef() {
        XmlReader reader = XmlReader.create(new StringReader(
                "<a:tcTxStyle xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" b=\"on\" i=\"def\"/>"));
        reader.moveToContent();
        TextCharacterProperties style = new TextCharacterProperties(reader);

        StringWriter text = new StringWriter();
        XmlWriter writer = XmlWriter.create(text, null);
        style.writeElement(null, writer, "tcTxStyle");
        writer.flush();
        // The expected text keeps b="on" and has no i attribute. endsWith ignores whatever the
        // writer puts before the element, and the second argument shows the full output when the
        // check fails.
        assertTrue(text.toString().endsWith("<tcTxStyle b=\"on\" />"), text.toString());
    }
}
