package com.aspose.slides.internal.odf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.ms.convert.fileio.StringWriter;
import org.junit.jupiter.api.Test;

/** DrawingML elements read from XML text and written back. */
class DrawingEffectElementsTest {

    private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private static XmlReader open(String element) {
        XmlReader reader = XmlReader.create(new StringReader(
                "<a:effectLst xmlns:a=\"" + A + "\">" + element + "<a:after/></a:effectLst>"));
        reader.moveToContent();
        reader.read();
        return reader;
    }

    private static String write(ElementReader element, String localName) {
        return write(element, localName, 0);
    }

    private static String write(ElementReader element, String localName, int uriMode) {
        StringWriter text = new StringWriter();
        UriMappingXmlReader writer = new UriMappingXmlReader(text, uriMode);
        writer.writeStartElement("a", "effectLst", A);
        element.writeTo("a", writer, localName);
        writer.writeEndElement();
        writer.flush();
        String xml = text.toString();
        return xml.substring(xml.indexOf('>') + 1, xml.lastIndexOf('<'));
    }

    @Test
    void blurReadsEmuRadiusAndWritesOnlyNonDefaults() {
        XmlReader reader = open("<a:blur rad=\"25400\" grow=\"0\"/>");
        BlurEffect blur = new BlurEffect(reader);
        assertEquals(2.0, blur.getRadius());
        assertEquals(false, blur.getGrow());
        // The reader is left on the element, so the next read reaches its sibling.
        reader.read();
        assertEquals("after", reader.getLocalName());
        assertEquals("<a:blur rad=\"25400\" grow=\"0\" />", write(blur, "blur"));
        // Radius 0 and grow true are the defaults and are not written.
        assertEquals("<a:blur />", write(new BlurEffect(), "blur"));
    }

    @Test
    void biLevelThresholdReadsBothFormsAndWritesTheFormOfTheTarget() {
        // Transitional files give thousandths of a percent, strict files a percent string.
        BiLevelEffect fromThousandths = new BiLevelEffect(open("<a:biLevel thresh=\"25000\"/>"));
        assertEquals(25f, fromThousandths.getThreshold());
        BiLevelEffect fromPercent = new BiLevelEffect(open("<a:biLevel thresh=\"62.5%\"/>"));
        assertEquals(62.5f, fromPercent.getThreshold());
        assertEquals("<a:biLevel thresh=\"62500\" />", write(fromPercent, "biLevel"));
        // Mode 2 is the URI-mapping (strict) output, which takes the percent form.
        assertEquals("<a:biLevel thresh=\"62.5%\" />", write(fromPercent, "biLevel", 2));
    }
}
