/*
 * Reads and writes a reference element that carries a reference name, a note class and a reference
 * format as attributes, with character data as content. readElement parses the attributes, then
 * reads up to the matching end tag, skipping every child element and collecting text and
 * whitespace into content. The note class and format are held as int codes through NoteClassValues
 * and ReferenceFormatMapper, and writeElement turns them back into text. The nested delegate
 * classes schedule a function that produces or processes a ReferenceElement through AsyncInvoker
 * and complete it with run.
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
import com.aspose.slides.internal.odf.ReferenceFormatMapper;
import com.aspose.slides.internal.odf.NoteClassValues;

public class ReferenceElement extends ElementBase2 {

    /**
     * Value of text:ref-name; null leaves the attribute out.
     */
    private String refName;
    /**
     * Int code from NoteClassValues.parse, 0 after reset; it is always written, even at 0.
     */
    private int noteClass;
    /**
     * Int code from ReferenceFormatMapper.parse, 0 after reset; while it equals DEFAULT_VALUE, no
     * text:reference-format is written.
     */
    private int referenceFormat;
    /**
     * The text and whitespace node values inside the element, in reading order; null if there were
     * none.
     */
    private String content;
    public static final int DEFAULT_VALUE = 0;

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Kept so the loop can stop at this element's end tag once attribute parsing has moved the
        // reader.
        String elementLocalName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        // True after skip(), which already stands on the next node; the next pass inspects that
        // node instead of reading past it.
        boolean assumePlainContent = false;
        while ((assumePlainContent && !xmlReader.isEof()) || xmlReader.read()) {
            // stop at the matching end tag
            if (xmlReader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xmlReader.getLocalName(), elementLocalName))
                break;
            assumePlainContent = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // Only attribute names are in the map, so every child element goes to default and
                // is skipped whole.
                switch (referenceAttributes.indexOf(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        assumePlainContent = true;
                        continue;
                }
            }
            // Only character data nodes reach the append; other node types are ignored, while
            // whitespace is kept as part of content.
            if (xmlReader.getNodeType() != XmlNodeType.Text && xmlReader.getNodeType() != XmlNodeType.Whitespace && xmlReader.getNodeType() != XmlNodeType.SignificantWhitespace)
                continue;
            // append character data
            content = StringHelper.append(content, xmlReader.getValue());
        }
    }

    /**
     * This order fixes the case numbers in parseAttributes: 0 is ref-name, 1 is note-class and 2
     * is reference-format.
     */
    private static final StringSwitchMap referenceAttributes =
            new StringSwitchMap("text:ref-name", "text:note-class", "text:reference-format");

    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are passed over.
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            switch (referenceAttributes.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    refName = xmlReader.getValue();
                    continue;
                case 1:
                    noteClass = NoteClassValues.parse(xmlReader.getValue());
                    continue;
                case 2:
                    // The format text becomes an int code; writeElement maps it back with
                    // ReferenceFormatMapper.format.
                    referenceFormat = ReferenceFormatMapper.parse(xmlReader.getValue());
                    continue;
                default:
                    continue;
            }
        }
        // Returns the reader to the element so readElement can check isEmptyElement and read the
        // content.
        xmlReader.moveToElement();
    }

    public ReferenceElement(XmlReader xmlReader) {
        super(xmlReader);
    }

    public ReferenceElement() {
    }

    @Override
    protected void reset() {
        // Both codes start at 0. For referenceFormat that equals DEFAULT_VALUE, so an element read
        // without the attribute writes none back.
        noteClass = 0;
        referenceFormat = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (refName != null)
            xmlWriter.writeAttributeString("text:ref-name", refName);
        // Written unconditionally, unlike ref-name and reference-format.
        xmlWriter.writeAttributeString("text:note-class", NoteClassValues.format(noteClass));
        // For example, code 0 writes nothing, while any other code is formatted by
        // ReferenceFormatMapper.format.
        if (referenceFormat != DEFAULT_VALUE)
            xmlWriter.writeAttributeString("text:reference-format", ReferenceFormatMapper.format(referenceFormat));
        // Content is written as text after all attributes, just before the end tag.
        if (content != null)
            xmlWriter.writeString(content);
        xmlWriter.writeEndElement();
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public int getNoteClass() {
        return noteClass;
    }

    public void setNoteClass(int noteClass) {
        this.noteClass = noteClass;
    }

    public int getReferenceFormat() {
        return referenceFormat;
    }

    public void setReferenceFormat(int referenceFormat) {
        this.referenceFormat = referenceFormat;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Delegate building a ReferenceElement. schedule starts produce through AsyncInvoker and keeps
     * the result via pushResult; run ends the call with the returned AsyncResult and returns that
     * result.
     */
    public static abstract class ReferenceFactory extends MulticastDelegate {

        /**
         * Produces an instance of type ;t:ReferenceElement/
         */
        public abstract ReferenceElement produce();

        /**
         * Schedules a function, which produces an instance of type ;t:ReferenceElement/
         *
         */
        public final AsyncResult schedule(StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    ReferenceFactory.this.pushResult(ReferenceFactory.this.produce());
                }
            });
        }

        /**
         * Completes a scheduled function, which produces an instance of type ;t:ReferenceElement/
         *
         */
        public final ReferenceElement run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (ReferenceElement) peekResult();
        }
    }

    /**
     * Delegate applying a function to the ReferenceElement given to schedule; run ends the task
     * and returns nothing.
     */
    public static abstract class ReferenceProcessor extends MulticastDelegate {

        /**
         * Applies a function over an object of type ;t:ReferenceElement/
         *
         * @param object Object to apply the function over.
         */
        public abstract void apply(ReferenceElement object);

        /**
         * Schedules a function, which applies over an object of type ;t:ReferenceElement/
         *
         */
        public final AsyncResult schedule(ReferenceElement object, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    ReferenceProcessor.this.apply(object);
                }
            });
        }

        /**
         * Completes a scheduled function, which applies over an object of type ;t:ReferenceElement/
         *
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same pattern as ReferenceProcessor: the scheduled call captures the object and passes it to
     * apply.
     */
    public static abstract class ReferenceHandler extends MulticastDelegate {

        /**
         * Applies a function over an object of type ;t:ReferenceElement/
         *
         * @param object Object to apply the function over.
         */
        public abstract void apply(ReferenceElement object);

        /**
         * Schedules a function, which applies over an object of type ;t:ReferenceElement/
         *
         */
        public final AsyncResult schedule(ReferenceElement object, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    ReferenceHandler.this.apply(object);
                }
            });
        }

        /**
         * Completes a scheduled function, which applies over an object of type ;t:ReferenceElement/
         *
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
