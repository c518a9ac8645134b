/*
 * Reads and writes a note element: a note class and an id as attributes, and a citation child and
 * a body child. readElement parses the attributes, then builds a LabelElement from a note-citation
 * child and an ElementContainer from a note-body child, skipping any other child with its content.
 * writeElement always emits the note class and emits the id only when set, then writes both
 * children, which must be non-null at that point. The nested delegate classes let a function that
 * produces or processes a NoteElement be scheduled through AsyncInvoker and completed with run.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.NoteClassValues;

public class NoteElement extends ElementBase2 {

    /**
     * Int code from NoteClassValues.parse. reset sets it to 0, and writeElement always writes it
     * through NoteClassValues.format, even at 0.
     */
    private int noteClass;
    /**
     * Value of text:id; null means the attribute is left out.
     */
    private String noteId;
    private LabelElement citation;
    private ElementContainer body;

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Kept so the loop can stop at this element's own end tag after attribute parsing has
        // moved the reader.
        String elementLocalName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        // Becomes true after skip(), which already advances the reader; the next pass then checks
        // the current node rather than calling read() and missing it.
        boolean assumePlainContent = false;
        while ((assumePlainContent && !xmlReader.isEof()) || xmlReader.read()) {
            // stop at the matching end tag
            if (xmlReader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xmlReader.getLocalName(), elementLocalName))
                break;
            assumePlainContent = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // Indexes 0 and 1 are child names; the attribute entries at 2 and 3, or unknown
                // names, take the default branch and are skipped whole.
                switch (noteAttributeNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // A repeated note-citation or note-body child replaces the earlier one.
                        citation = new LabelElement(xmlReader);
                        continue;
                    case 1:
                        body = new ElementContainer(xmlReader);
                        continue;
                    default:
                        xmlReader.skip();
                        assumePlainContent = true;
                        continue;
                }
            }
        }
    }

    /**
     * Child names come first and attribute names after; the case numbers in readElement and
     * parseAttributes depend on this order.
     */
    private static final StringSwitchMap noteAttributeNames =
            new StringSwitchMap("note-citation", "note-body", "text:note-class", "text:id");

    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // xmlns declarations are skipped so they are not matched as attributes.
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            switch (noteAttributeNames.indexOf(getAttributeName(xmlReader))) {
                case 2:
                    // The class text is turned into an int code by NoteClassValues.parse.
                    noteClass = NoteClassValues.parse(xmlReader.getValue());
                    continue;
                case 3:
                    noteId = xmlReader.getValue();
                    continue;
                default:
                    continue;
            }
        }
        // Puts the reader back on the element so readElement can test isEmptyElement and read its
        // children.
        xmlReader.moveToElement();
    }

    public NoteElement(XmlReader xmlReader) {
        super(xmlReader);
    }

    public NoteElement() {
    }

    @Override
    protected void reset() {
        noteClass = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // Gives citation and body fresh empty instances. Apart from readElement, this is the only
        // place that assigns them, since there are no setters.
        citation = new LabelElement();
        body = new ElementContainer();
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // Attributes are written before the two children because an XmlWriter cannot add
        // attributes once child content has started.
        xmlWriter.writeAttributeString("text:note-class", NoteClassValues.format(noteClass));
        if (noteId != null)
            xmlWriter.writeAttributeString("text:id", noteId);
        // Both children are written under the "text" prefix with fixed names, citation first and
        // body second; a null citation or body fails here.
        citation.writeElement("text", xmlWriter, "note-citation");
        body.writeElement("text", xmlWriter, "note-body");
        xmlWriter.writeEndElement();
    }

    public int getNoteClass() {
        return noteClass;
    }

    public void setNoteClass(int noteClass) {
        this.noteClass = noteClass;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    /**
     * Returns the live child so callers can fill the citation in place; there is no setter.
     */
    public LabelElement getCitation() {
        return citation;
    }

    public ElementContainer getBody() {
        return body;
    }

    /**
     * Delegate producing a NoteElement. schedule starts produce through AsyncInvoker and stores
     * its result with pushResult; run, given the returned AsyncResult, ends the call and returns
     * that result.
     */
    public static abstract class NoteFactory extends MulticastDelegate {

        /**
         * Produces an instance of type ;t:NoteElement/
         */
        public abstract NoteElement produce();

        /**
         * Schedules a function, which produces an instance of type ;t:NoteElement/
         *
         */
        public final AsyncResult schedule(StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    NoteFactory.this.pushResult(NoteFactory.this.produce());
                }
            });
        }

        /**
         * Completes a scheduled function, which produces an instance of type ;t:NoteElement/
         *
         */
        public final NoteElement run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (NoteElement) peekResult();
        }
    }

    /**
     * Delegate that applies a function to the NoteElement passed to schedule; run ends the task
     * and returns nothing.
     */
    public static abstract class NoteProcessor extends MulticastDelegate {

        /**
         * Applies a function over an object of type ;t:NoteElement/
         *
         * @param object Object to apply the function over.
         */
        public abstract void apply(NoteElement object);

        /**
         * Schedules a function, which applies over an object of type ;t:NoteElement/
         *
         */
        public final AsyncResult schedule(NoteElement object, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    NoteProcessor.this.apply(object);
                }
            });
        }

        /**
         * Completes a scheduled function, which applies over an object of type ;t:NoteElement/
         *
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same pattern as NoteProcessor: the object given to schedule is captured and passed to apply
     * when the call runs.
     */
    public static abstract class NoteHandler extends MulticastDelegate {

        /**
         * Applies a function over an object of type ;t:NoteElement/
         *
         * @param object Object to apply the function over.
         */
        public abstract void apply(NoteElement object);

        /**
         * Schedules a function, which applies over an object of type ;t:NoteElement/
         *
         */
        public final AsyncResult schedule(NoteElement object, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    NoteHandler.this.apply(object);
                }
            });
        }

        /**
         * Completes a scheduled function, which applies over an object of type ;t:NoteElement/
         *
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
