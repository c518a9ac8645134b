/*
 * Builds HTML elements with createElement in a per-test document, then checks table accessors,
 * body replacement and the texts of form elements. The table getters locate the caption, sections
 * and rows among the current children. The second test calls getters before changing the table and
 * checks afterwards that they report the new state. The class-wide timeout runs each test in a
 * separate thread and fails it after ten seconds.
 */
package com.aspose.html.elements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.xml.DefaultSettings;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Table sections, caption and rows, the document body and form texts of elements built in a document. */
@Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class TableAndBodyTest {

    /**
     * JUnit creates a new test instance for each test, so every test builds its elements in a
     * fresh document.
     */
    private final HtmlDocument doc = new HtmlDocument(new HtmlDocumentLoader(null, new DefaultSettings(), null));

    private XmlElement el(String name) {
        // The tests cast the result further to element classes such as Table, BodyElement or
        // TextAreaElement, matching the tag name they ask for.
        return (XmlElement) doc.createElement(name);
    }

    @Test
    void tableFindsItsSectionsAndCaptionAndKeepsTheHeadOnInsertRow() {
        Table table = (Table) el("table");
        XmlElement caption = el("caption");
        XmlElement head = el("thead");
        head.appendNode(el("tr"));
        table.appendNode(caption);
        table.appendNode(head);

        assertSame(head, table.getTHead());
        assertSame(caption, table.getCaption());
        // The table so far has a caption and a thead but no tbody, so the body list is empty.
        assertEquals(0, table.getTBodies().getCount());

        // insertRow(-1) appends a row. With no tbody present, it creates one, and the thead stays
        // in place. The table then has two rows: the one in the thead and the new one.
        table.insertRow(-1);
        assertSame(head, table.getTHead());
        assertEquals(1, table.getTBodies().getCount());
        assertEquals(2, table.getRows().getCount());

        // deleteCaption removes the caption child, so the next lookup finds none.
        table.deleteCaption();
        assertNull(table.getCaption());
    }

    @Test
    void firstRowAndLastBodyFollowChangesToTheTable() {
        Table table = (Table) el("table");
        table.appendNode(el("tbody"));
        table.insertRow(-1);
        assertEquals(1, table.getRows().getCount());
        // The results are discarded on purpose: these calls read the first row and the last body
        // before the changes, and the later checks show the answers follow the change.
        table.getFirstRow();
        table.getLastTBody();

        // Deleting the only row leaves the first tbody empty, so no first row remains. The tbody
        // appended next becomes the last one.
        table.deleteRow(0);
        XmlElement second = el("tbody");
        table.appendNode(second);

        assertNull(table.getFirstRow());
        assertSame(second, table.getLastTBody());
    }

    @Test
    void setBodyReplacesTheExistingBody() {
        XmlElement html = el("html");
        doc.appendNode(html);
        html.appendNode(el("head"));
        html.appendNode(el("body"));
        BodyElement body = (BodyElement) el("body");

        // setBody replaces the existing body element, so html keeps exactly two children: head and
        // the new body.
        doc.setBody(body);

        assertSame(body, doc.getBody());
        assertEquals(2, html.getChildNodes().getCount());
    }

    @Test
    void noFramesAndTextAreaValue() {
        HtmlFrameSetElement frameset = (HtmlFrameSetElement) el("frameset");
        frameset.appendNode(el("noframes"));
        assertEquals(1, frameset.getNoFrames().size());

        TextAreaElement area = (TextAreaElement) el("textarea");
        // A textarea whose value was never set reports its text content as its value.
        area.setTextContent("typed");
        assertEquals("typed", area.getValue());
    }
}
