/*
 * Checks that many element readers pass over a child element they have no case for and stop on
 * their own end tag. open wraps each sample in text:root, adds a text:after sibling after it, and
 * leaves the reader on the sample element. Each test builds the element from that reader and then
 * calls read once, expecting after. That one read lands on after only if the constructor consumed
 * the unknown child and stopped at the element's end. It fails when a reader stops early and also
 * when it reads past its end.
 */
package com.aspose.slides.odf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.fileio.StringReader;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Elements read from XML pass over a child element they have no case for. */
@Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class UnknownChildElementTest {

    private static XmlReader open(String element) {
        XmlReader reader = XmlReader.create(new StringReader("<text:root"
                + " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\">" + element + "<text:after/></text:root>"));
        reader.moveToContent();
        // moveToContent leaves the reader on text:root, and this read moves it to the sample
        // element that the constructor expects.
        reader.read();
        return reader;
    }

    @Test
    void paragraphKeepsTheTextAroundAnUnknownChild() {
        XmlReader reader = open("<text:p>ab<text:unknown/>cd</text:p>");
        StyleAttribute[] children = new ParagraphElement(reader).getChildren();
        // The text before and after the unknown child gives two children. The second holds "cd",
        // so reading went on after the skipped element.
        assertEquals(2, children.length);
        assertEquals("cd", children[1].readValue());
        reader.read();
        assertEquals("after", reader.getLocalName());
    }

    @Test
    void valueElementEndsOnItsEndTag() {
        XmlReader reader = open("<text:v val=\"3\"><text:unknown/></text:v>");
        // The object itself is not checked; only the position it leaves the reader in matters.
        new ByteValue(reader);
        reader.read();
        assertEquals("after", reader.getLocalName());
    }

    @Test
    void chartAndSheetElementsEndOnTheirEndTag() {
        // Each constructor gets a fresh reader from open, because reading consumes it. The unknown
        // child has its own nested text:x, so each reader must skip a whole subtree and not just
        // one tag.
        for (Consumer<XmlReader> element : List.<Consumer<XmlReader>>of(BarChart::new, ChartSeries::new,
                Row::new, CalculationSettings::new, Percentage::new, LineJoinRound::new, Param::new,
                SelectPageElement::new)) {
            XmlReader reader = open("<text:v><text:unknown><text:x/></text:unknown></text:v>");
            element.accept(reader);
            reader.read();
            assertEquals("after", reader.getLocalName());
        }
    }

    @Test
    void chartFormDiagramAndBuildElementsEndOnTheirEndTag() {
        // A name attribute and an empty properties child come before the unknown child, so each of
        // these readers meets a child it handles before the one it skips.
        String element = "<text:v text:name=\"n\"><text:properties/><text:unknown><text:x/></text:unknown></text:v>";
        for (Consumer<XmlReader> read : List.<Consumer<XmlReader>>of(ChartRepeatedElement::new, DataModel::new,
                CheckBox::new, FormTextBox::new, MediaNodeBuild::new, SchemeElement::new)) {
            XmlReader reader = open(element);
            read.accept(reader);
            reader.read();
            assertEquals("after", reader.getLocalName());
        }
    }

    @Test
    void durationFieldKeepsItsDurationAndText() {
        XmlReader reader = open("<text:v text:duration=\"PT1M30S\">ab<text:unknown><text:x/></text:unknown>cd</text:v>");
        DataStyleDuration field = new DataStyleDuration(reader);
        // PT1M30S is an ISO 8601 duration: 1 minute is 60 seconds, plus 30, gives 90.0.
        assertEquals(90.0, field.getDurationSeconds());
        // The text on both sides of the unknown child joins into "abcd", and the skipped child
        // adds none of its content.
        assertEquals("abcd", field.getText());
        reader.read();
        assertEquals("after", reader.getLocalName());
    }

    @Test
    void versionInfoEndsOnItsEndTag() {
        // A whitespace text node comes before the unknown child, so the reader passes over text
        // and then a nested element before its end tag.
        XmlReader reader = open("<text:v v=\"3\"> <text:unknown><text:x/></text:unknown></text:v>");
        new VersionInfo(reader);
        reader.read();
        assertEquals("after", reader.getLocalName());
    }

    @Test
    void vmlFillEndsOnItsEndTag() {
        XmlReader reader = open("<text:v color=\"red\"> <text:unknown><text:x/></text:unknown></text:v>");
        new VmlFill(reader);
        reader.read();
        assertEquals("after", reader.getLocalName());
    }
}
