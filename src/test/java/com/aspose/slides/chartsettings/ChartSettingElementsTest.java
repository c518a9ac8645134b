/*
 * Checks that chart and drawing elements read from small XML snippets stop on their own end tag,
 * and that they write back the expected markup. Reading tests use open, which places the reader on
 * the element under test and adds an a:after sibling. A correct reader must be left where the next
 * read reaches that sibling. Writing tests use write, which runs a writer callback inside a
 * temporary root and returns only the markup between the root tags. The results are compared as
 * exact strings.
 */
package com.aspose.slides.chartsettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.ms.convert.fileio.StringWriter;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Chart setting elements read from XML text and written back. */
@Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class ChartSettingElementsTest {

    /**
     * The same namespace is bound to prefix a on both the read and the write side, so the written
     * text carries "a:" prefixes that the string comparisons depend on.
     */
    private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";

    /**
     * moveToContent lands on the a:root start tag, and the single read steps to its first child,
     * the element under test; a:after comes right after that element.
     */
    private static XmlReader open(String element) {
        XmlReader reader = XmlReader.create(new StringReader(
                "<a:root xmlns:a=\"" + A + "\">" + element + "<a:after/></a:root>"));
        reader.moveToContent();
        reader.read();
        return reader;
    }

    /**
     * The writer output contains the root's start and end tags; cutting from just after the first
     * '>' to the last '<' keeps only the inner markup, e.g. "<a:root xmlns:a=...><a:spLocks
     * /></a:root>" gives "<a:spLocks />". This works because the namespace URI contains no '>'.
     */
    private static String write(Consumer<UriMappingXmlReader> element) {
        StringWriter text = new StringWriter();
        UriMappingXmlReader writer = new UriMappingXmlReader(text, 0);
        writer.writeStartElement("a", "root", A);
        element.accept(writer);
        writer.writeEndElement();
        // Without this flush, buffered output may not yet be in text when toString runs.
        writer.flush();
        String xml = text.toString();
        return xml.substring(xml.indexOf('>') + 1, xml.lastIndexOf('<'));
    }

    @Test
    void valueElementsPassOverAChildTheyDoNotKnow() {
        // Each element ends on its own end tag, so the next read reaches its sibling.
        for (Function<XmlReader, XmlElementBase> element : java.util.List.<Function<XmlReader, XmlElementBase>>of(
                ByteValueElement::new, FactorElement::new, IntValueElement::new, StandardValueElement::new,
                ZeroIntElement::new, LayoutContainerElement::new, IntValue150Element::new,
                OuterValueElement::new, Percent100Element::new, Scale100Element::new)) {
            // A fresh reader is opened for every element type because each constructor consumes
            // the a:v element. The a:ext child is one the elements do not know. If a reader
            // stopped on a:ext, the next read would give "v" instead of "after".
            XmlReader reader = open("<a:v val=\"3\"><a:ext/></a:v>");
            element.apply(reader);
            reader.read();
            assertEquals("after", reader.getLocalName());
        }
    }

    @Test
    void colorSchemeReadsTheColorAfterAChildItDoesNotKnow() {
        // a:ext comes before a:dk1, so the scheme must skip the unknown child and keep reading;
        // the dark 1 colour is still expected to be filled.
        XmlReader reader = open("<a:clrScheme name=\"s\"><a:ext/><a:dk1><a:srgbClr val=\"112233\" /></a:dk1></a:clrScheme>");
        ColorSchemeElement scheme = new ColorSchemeElement(reader);
        assertNotNull(scheme.getDark1());
        reader.read();
        assertEquals("after", reader.getLocalName());
    }

    @Test
    void colorChangeKeepsAReadUseAFalse() {
        // useA="0" is the false value, and the input uses the writer's own " />" form, so a
        // faithful round trip reproduces the text exactly.
        String xml = "<a:clrChange useA=\"0\"><a:clrFrom><a:srgbClr val=\"FFFFFF\" /></a:clrFrom>"
                + "<a:clrTo><a:srgbClr val=\"000000\" /></a:clrTo></a:clrChange>";
        ColorChange change = new ColorChange(open(xml));
        assertEquals(false, change.isUseAlpha());
        // The comparison is on exact text, so attribute order, the explicit useA="0" and spacing
        // must all match what was read.
        assertEquals(xml, write(w -> change.writeElement("a", w, "clrChange")));
    }

    @Test
    void newElementsWriteWithTheirDefaults() {
        Scene3D camera = new Scene3D();
        // As the next assertion shows, preset 46 is written as the prst value "orthographicFront".
        camera.setPreset(46);
        assertEquals("<a:camera prst=\"orthographicFront\" />", write(w -> camera.writeElement("a", w, "camera")));
        assertEquals("<a:spLocks />", write(w -> new ShapeLocksElement().writeElement("a", w, "spLocks")));
        assertEquals("<a:cxnLst />", write(w -> new ConnectionSiteListElement().writeElement("a", w, "cxnLst")));
    }
}
