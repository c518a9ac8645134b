/*
 * Holds an element whose text comes from a "v" child, whose phrases come from each "stp" child,
 * whose marks are SsmlMark objects built from each "tr" child, and whose order comes from the "t"
 * attribute. readElement reads the attribute first, then walks the children: "v" and "stp"
 * contents are read with readString and joined up to an end element, "tr" children are handed to
 * SsmlMark, and others are skipped. writeElement writes them back in a fixed sequence, attribute,
 * text, phrases, marks, leaving out "t" when order equals DEFAULT_ORDER. Marks can also be added
 * through the delegates made in initCallbacks and phrases through addPhrase, all appending to the
 * lists reset creates.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

/// <summary>Represents an SSML element with text, phrases and marks.</summary>
public class SsmlVoice extends ElementBase2 {
    /// <summary>Returns order.</summary>
    private int order;

    /// <summary>Returns text.</summary>
    private String text;

    /// <summary>Returns phrases.</summary>
    private List<String> phrases;

    /// <summary>Returns marks.</summary>
    private List<SsmlMark> marks;

    /// <summary>Returns mark factory.</summary>
    private SsmlMark.MarkFactory markFactory;

    /// <summary>Returns mark handler.</summary>
    private SsmlMark.MarkHandler markHandler;

    /// <summary>The default value of order attribute.</summary>
    public static final int DEFAULT_ORDER = OrderFormat.parse("n");

    /// <summary>Initializes custom attributes.</summary>
    @Override
    protected void reset() {
        // Order starts at DEFAULT_ORDER, so an element with no "t" attribute keeps it, and
        // writeElement then leaves "t" out again.
        order = DEFAULT_ORDER;
        // Phrases and marks each get a fresh list; text is not reset here and stays null until a
        // "v" child or setText supplies it.
        phrases = new List<String>();
        marks = new List<SsmlMark>();
    }

    /// <summary>Initializes handlers.</summary>
    @Override
    protected void initCallbacks() {
        // The factory makes an empty mark and appends it before returning it, so later edits to
        // the returned mark show in getMarks and in the output.
        markFactory = new SsmlMark.MarkFactory() {
            @Override
            public SsmlMark create() {
                return createMark();
            }
        };
        // The handler appends a caller-built mark as given; the same mark appended twice would be
        // written twice.
        markHandler = new SsmlMark.MarkHandler() {
            @Override
            public void handle(SsmlMark mark) {
                addMark(mark);
            }
        };
    }

    /// <summary>Finishes the element initialization.</summary>
    @Override
    protected void finish() {
    }

    public SsmlVoice() {
    }

    /// <summary>Initializes a new element by StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    public SsmlVoice(XmlReader stAXReader) {
        super(stAXReader);
    }

    /// <summary>Reads data from xml by specified StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    @Override
    protected void readElement(XmlReader stAXReader) {
        String tag = stAXReader.getLocalName();
        readAttributes(stAXReader);
        // A self-closing voice has no children, so text stays null and both lists stay empty.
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
                SsmlMark mark;
                // Child names use indexes 0 to 2 of tagLookup; a child named "t" falls to default
                // and is skipped, because "t" is read only as an attribute.
                switch(tagLookup.indexOf(stAXReader.getLocalName())) {
                case 0:
                    // Each "v" child replaces text rather than adding to it, so with two "v"
                    // children only the last one's content is kept.
                    text = stAXReader.readString();
                    if (stAXReader.isEmptyElement()) {
                        continue;
                    }

                    // Keeps reading and appending readString results until the reader stands on an
                    // end element of any name; for example, pieces "ab" then "cd" give text
                    // "abcd".
                    while (stAXReader.getNodeType() != XmlNodeType.EndElement) {
                        stAXReader.read();
                        text = StringHelper.concat((text), (stAXReader.readString()));
                    }
                    continue;
                case 1:
                    // Collected the same way as the text, but each "stp" child yields its own
                    // entry.
                    String phrase = stAXReader.readString();
                    // An empty "stp" element leaves through continue before addItem, so it adds no
                    // phrase.
                    if (stAXReader.isEmptyElement()) {
                        continue;
                    }

                    while (stAXReader.getNodeType() != XmlNodeType.EndElement) {
                        stAXReader.read();
                        phrase = StringHelper.concat((phrase), (stAXReader.readString()));
                    }
                    // Phrases are appended in document order, and duplicates are kept.
                    phrases.addItem(phrase);
                    continue;
                case 2:
                    // Each "tr" child becomes its own SsmlMark, read from the current reader
                    // position, and is appended in document order.
                    mark = new SsmlMark(stAXReader);
                    marks.addItem(mark);
                    continue;
                default:
                    // Flags the unknown child so the next loop test skips it.
                    token = 1;
                    continue;
                }
            }
        }
    }

    /**
     * One map serves both lookups: indexes 0 to 2 are child element names and index 3 is the
     * attribute name, so reordering changes both switches.
     */
    private static final StringSwitchMap tagLookup = new StringSwitchMap("v", "stp", "tr", "t");

    /// <summary>Reads data from attributes by specified StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    private void readAttributes(XmlReader stAXReader) {
        while (stAXReader.moveToNextAttribute()) {
            if ("xmlns".equals(stAXReader.getPrefix())) {
                continue;
            }

            // Only index 3, "t", is read; any other attribute is ignored.
            switch(tagLookup.indexOf(getAttributeName(stAXReader))) {
            case 3:
                order = OrderFormat.parse(stAXReader.getValue());
                continue;
            }
        }
        // Returns the reader to the element so readElement's isEmptyElement check tests the
        // element, not an attribute.
        stAXReader.moveToElement();
    }

    /// <summary>Writes xml of current node.</summary>
    /// <param name="nsId">Namespace identifier.</param>
    /// <param name="stAXWriter">StAx writer instance.</param>
    /// <param name="localName">Local name for the root node.</param>
    @Override
    public void writeElement(String nsId, XmlWriter stAXWriter, String localName) {
        stAXWriter.writeStartElement(nsId, localName, null);
        // Leaving "t" out when it equals the default keeps a voice read without "t" unchanged on
        // output, and reading it back restores DEFAULT_ORDER through reset.
        if (order != DEFAULT_ORDER) {
            stAXWriter.writeAttribute("t", OrderFormat.format(order));
        }

        // The "v" element is written on every call, also when text was never set.
        writeTextElement("ssml", stAXWriter, "v", text, true);

        // Output order is fixed: "v" first, then every phrase, then every mark, whatever order the
        // children had when read.
        for (String item : phrases) {
            writeTextElement("ssml", stAXWriter, "stp", item, true);
        }

        for (SsmlMark item : marks) {
            // Marks are written under "tr", the name readElement recognizes for them.
            item.writeElement("ssml", stAXWriter, "tr");
        }

        stAXWriter.writeEndElement();
    }

    /// <summary>Adds phrase.</summary>
    /// <param name="phrase">New phrase.</param>
    public void addPhrase(String phrase) {
        // No check for null or duplicate values; each call adds exactly one entry, written as its
        // own "stp" element.
        phrases.addItem(phrase);
    }

    /// <summary>Returns mark factory.</summary>
    public SsmlMark.MarkFactory getMarkFactory() {
        return markFactory;
    }

    /// <summary>Returns mark handler.</summary>
    public SsmlMark.MarkHandler getMarkHandler() {
        return markHandler;
    }

    private SsmlMark createMark() {
        SsmlMark result = new SsmlMark();
        marks.addItem(result);
        return result;
    }

    private void addMark(SsmlMark mark) {
        marks.addItem(mark);
    }

    /// <summary>Returns order.</summary>
    public int getOrder() {
        return order;
    }

    /// <summary>Sets order.</summary>
    public void setOrder(int value) {
        order = value;
    }

    /// <summary>Returns text.</summary>
    public String getText() {
        return text;
    }

    /// <summary>Sets text.</summary>
    public void setText(String value) {
        text = value;
    }

    /// <summary>Returns phrases.</summary>
    public String[] getPhrases() {
        return phrases.toArray(new String[0]);
    }

    /// <summary>Returns marks.</summary>
    public SsmlMark[] getMarks() {
        return marks.toArray(new SsmlMark[0]);
    }

    /**
     * SsmlSection builds a VoiceFactory whose create() makes a voice and appends it to the
     * section; beginCreate stores the created voice with pushResult.
     */
    public abstract static class VoiceFactory extends MulticastDelegate {
        public abstract SsmlVoice create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            VoiceFactory.this.pushResult(VoiceFactory.this.create());
                        }
                    });
        }

        /**
         * After endInvoke on the given result, returns what pushResult stored, read with
         * peekResult; call it only after beginCreate.
         */
        public final SsmlVoice endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (SsmlVoice) peekResult();
        }
    }

    /**
     * SsmlSection's VoiceHandler appends the voice it is given; beginHandle captures that voice in
     * the AsyncCall for the later invoke.
     */
    public abstract static class VoiceHandler extends MulticastDelegate {
        public abstract void handle(SsmlVoice voice);

        public final AsyncResult beginHandle(SsmlVoice voice, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            VoiceHandler.this.handle(voice);
                        }
                    });
        }

        public final void endHandle(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * run() takes a voice the same way handle() does, with the same begin and end pairing.
     */
    public abstract static class VoiceAction extends MulticastDelegate {
        public abstract void run(SsmlVoice voice);

        public final AsyncResult beginRun(SsmlVoice voice, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            VoiceAction.this.run(voice);
                        }
                    });
        }

        public final void endRun(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
