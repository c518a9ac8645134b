/*
 * Holds an element with a string label, read from and written to attribute "r", and a long
 * duration, read from and written to attribute "s". readElement reads the attributes and then
 * passes over every child element, since none is recognized, until the element's own end tag.
 * writeElement writes both attributes on every call and closes the element, with no children. The
 * nested MarkFactory, MarkHandler and MarkAction wrap a create, handle or run call for
 * AsyncInvoker; SsmlVoice builds a MarkFactory and a MarkHandler that add marks to its list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.convert.StreamContext;

/// <summary>Represents an SSML element with label and duration attributes.</summary>
public class SsmlMark extends ElementBase2 {
    /// <summary>Returns label.</summary>
    private String label;

    /// <summary>Returns duration.</summary>
    private long duration;

    /// <summary>Initializes custom attributes.</summary>
    @Override
    protected void reset() {
    }

    /// <summary>Initializes handlers.</summary>
    @Override
    protected void initCallbacks() {
    }

    /// <summary>Finishes the element initialization.</summary>
    @Override
    protected void finish() {
    }

    /**
     * reset does nothing here, so a mark built this way has a null label and a duration of 0 until
     * the setters run.
     */
    public SsmlMark() {
    }

    /// <summary>Initializes a new element by StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    public SsmlMark(XmlReader stAXReader) {
        super(stAXReader);
    }

    /// <summary>Reads data from xml by specified StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    @Override
    protected void readElement(XmlReader stAXReader) {
        // The local name of this element is kept so the loop knows which end element closes its
        // content.
        String tag = stAXReader.getLocalName();
        readAttributes(stAXReader);
        // A self-closing mark has nothing after its attributes, so reading stops here.
        if (stAXReader.isEmptyElement()) {
            return;
        }

        // token is set when the current child element is not recognized
        int token = 0;
        // node type 15 is an end element, 1 a start element
        while ((token != 0 && !stAXReader.skip() || stAXReader.read())
                && (stAXReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(stAXReader.getLocalName(), tag))) {
            token = 0;

            if (stAXReader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element is treated as
                // unknown and skipped; text and other non-element nodes are passed by the loop's
                // read().
                switch(tagLookup.indexOf(stAXReader.getLocalName())) {
                default:
                    token = 1;
                    continue;
                }
            }
        }
    }

    /**
     * Used only for attribute names: index 0 is "r" and index 1 is "s"; the attribute names in
     * writeElement must match these for a written mark to read back.
     */
    private static final StringSwitchMap tagLookup = new StringSwitchMap("r", "s");

    /// <summary>Reads data from attributes by specified StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    private void readAttributes(XmlReader stAXReader) {
        while (stAXReader.moveToNextAttribute()) {
            // Namespace declarations carry no value for the mark and are passed over.
            if ("xmlns".equals(stAXReader.getPrefix())) {
                continue;
            }

            switch(tagLookup.indexOf(getAttributeName(stAXReader))) {
            case 0:
                // The attribute value is taken as given, so an empty attribute yields an empty
                // label rather than null.
                label = stAXReader.getValue();
                continue;
            case 1:
                // The text is parsed by NumberParser.parseLong and then passed through
                // TypeConverter.toLong with the argument 11; if "s" is absent, duration keeps its
                // current value, 0 for a new mark.
                duration = com.aspose.slides.ms.lang.TypeConverter.toLong((NumberParser.parseLong((stAXReader.getValue()))), 11);
                continue;
            }
        }
        // Moves back from the last attribute to the element so readElement's isEmptyElement check
        // applies to the element itself.
        stAXReader.moveToElement();
    }

    /// <summary>Writes xml of current node.</summary>
    /// <param name="nsId">Namespace identifier.</param>
    /// <param name="stAXWriter">StAx writer instance.</param>
    /// <param name="localName">Local name for the root node.</param>
    @Override
    public void writeElement(String nsId, XmlWriter stAXWriter, String localName) {
        // nsId and localName come from the caller; SsmlVoice passes "ssml" and "tr".
        stAXWriter.writeStartElement(nsId, localName, null);
        stAXWriter.writeAttribute("r", label);
        // Written with NumberParser.format, while reading applies parseLong and then the
        // TypeConverter step, so a round trip relies on those two paths agreeing.
        stAXWriter.writeAttribute("s", NumberParser.format(duration));
        stAXWriter.writeEndElement();
    }

    /// <summary>Returns label.</summary>
    public String getLabel() {
        return label;
    }

    /// <summary>Sets label.</summary>
    public void setLabel(String value) {
        label = value;
    }

    /// <summary>Returns duration.</summary>
    public long getDuration() {
        return duration;
    }

    /// <summary>Sets duration.</summary>
    public void setDuration(long value) {
        duration = value;
    }

    /**
     * In SsmlVoice, create() makes a new mark and appends it; beginCreate stores whatever create
     * returns with pushResult inside an AsyncCall.
     */
    public abstract static class MarkFactory extends MulticastDelegate {
        public abstract SsmlMark create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            MarkFactory.this.pushResult(MarkFactory.this.create());
                        }
                    });
        }

        /**
         * Reads back, via peekResult, the mark that beginCreate's call pushed, after endInvoke on
         * the given result; use it only after beginCreate.
         */
        public final SsmlMark endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (SsmlMark) peekResult();
        }
    }

    /**
     * The mark passed to beginHandle is captured by the AsyncCall and handed to handle() when the
     * call is invoked.
     */
    public abstract static class MarkHandler extends MulticastDelegate {
        public abstract void handle(SsmlMark mark);

        public final AsyncResult beginHandle(SsmlMark mark, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            MarkHandler.this.handle(mark);
                        }
                    });
        }

        public final void endHandle(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * run() takes a mark the same way handle() does; beginRun and endRun mirror beginHandle and
     * endHandle.
     */
    public abstract static class MarkAction extends MulticastDelegate {
        public abstract void run(SsmlMark mark);

        public final AsyncResult beginRun(SsmlMark mark, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            MarkAction.this.run(mark);
                        }
                    });
        }

        public final void endRun(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
