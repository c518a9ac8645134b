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

/// <summary>Represents an SSML element holding voice elements.</summary>
public class SsmlSection extends ElementBase2 {
    /// <summary>Returns name.</summary>
    private String name;

    /// <summary>Returns &lt;Voice&gt; elements.</summary>
    private List<SsmlVoice> voices;

    /// <summary>Returns voice factory.</summary>
    private SsmlVoice.VoiceFactory voiceFactory;

    /// <summary>Returns voice handler.</summary>
    private SsmlVoice.VoiceHandler voiceHandler;

    /// <summary>Initializes custom attributes.</summary>
    @Override
    protected void reset() {
        // readContent, createVoice and addVoice all append to this list, so it has to exist before
        // any of them runs.
        voices = new List<SsmlVoice>();
    }

    /// <summary>Initializes handlers.</summary>
    @Override
    protected void initCallbacks() {
        // The factory's create appends the new voice to this section before returning it. A voice
        // obtained this way needs no call to the handler; passing it there as well calls addItem
        // with it a second time.
        voiceFactory = new SsmlVoice.VoiceFactory() {
            @Override
            public SsmlVoice create() {
                return createVoice();
            }
        };
        voiceHandler = new SsmlVoice.VoiceHandler() {
            @Override
            public void handle(SsmlVoice voice) {
                addVoice(voice);
            }
        };
    }

    /// <summary>Finishes the element initialization.</summary>
    @Override
    protected void finish() {
    }

    public SsmlSection() {
    }

    /// <summary>Initializes a new element by StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    public SsmlSection(XmlReader stAXReader) {
        super(stAXReader);
    }

    /// <summary>Reads data from xml by specified StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    @Override
    protected void readElement(XmlReader stAXReader) {
        SsmlVoice vc = null;

        String tag = stAXReader.getLocalName();
        readAttributes(stAXReader);
        // An empty element has no children and no end element of its own. Returning here keeps the
        // loop below from reading on into the content that follows it.
        if (stAXReader.isEmptyElement()) {
            return;
        }

        // token is set when the current child element is not recognized
        int token = 0;
        // node type 15 is an end element, 1 a start element
        while ((token != 0 && !stAXReader.skip() || stAXReader.read())
                && (stAXReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(stAXReader.getLocalName(), tag))) {
            // Cleared on each pass so the next test reads the following node. When token is set,
            // skip() runs first, and read() follows only if skip() returned true. If skip()
            // returned false, the loop tests the current node without reading. The loop ends when
            // reading fails, or on an end element whose local name matches tag per
            // StringHelper.areEqual.
            token = 0;

            // Only start elements are dispatched; text, comments and inner end elements just move
            // the loop on.
            if (stAXReader.getNodeType() == XmlNodeType.Element) {
                switch(tagLookup.indexOf(stAXReader.getLocalName())) {
                case 0:
                    // The child is read by its own constructor from the current reader position
                    // and kept in document order.
                    vc = new SsmlVoice(stAXReader);
                    voices.addItem(vc);
                    continue;
                default:
                    // Any other child element, including one named "first", is passed over by the
                    // skip() in the next loop test.
                    token = 1;
                    continue;
                }
            }
        }
    }

    /**
     * One map serves both lookups: index 0 is the child element name, index 1 the attribute name.
     * The case labels in readContent and readAttributes rely on this order.
     */
    private static final StringSwitchMap tagLookup = new StringSwitchMap("tp", "first");

    /// <summary>Reads data from attributes by specified StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    private void readAttributes(XmlReader stAXReader) {
        while (stAXReader.moveToNextAttribute()) {
            // Namespace declarations carry no data and must not reach the name lookup.
            if ("xmlns".equals(stAXReader.getPrefix())) {
                continue;
            }

            // Only index 1 is handled here; any other attribute, including one named "tp", is
            // ignored.
            switch(tagLookup.indexOf(getAttributeName(stAXReader))) {
            case 1:
                name = stAXReader.getValue();
                continue;
            }
        }
        // Moves the reader from the last attribute back to the element, so the isEmptyElement
        // check in readContent is made on the element itself.
        stAXReader.moveToElement();
    }

    /// <summary>Writes xml of current node.</summary>
    /// <param name="nsId">Namespace identifier.</param>
    /// <param name="stAXWriter">StAx writer instance.</param>
    /// <param name="localName">Local name for the root node.</param>
    @Override
    public void writeElement(String nsId, XmlWriter stAXWriter, String localName) {
        stAXWriter.writeStartElement(nsId, localName, null);
        // Written even when name was never set. Children always get namespace id "ssml" and local
        // name "tp", whatever nsId this element was given.
        stAXWriter.writeAttribute("first", name);

        for (SsmlVoice item : voices) {
            item.writeElement("ssml", stAXWriter, "tp");
        }

        stAXWriter.writeEndElement();
    }

    /// <summary>Returns voice factory.</summary>
    public SsmlVoice.VoiceFactory getVoiceFactory() {
        return voiceFactory;
    }

    /// <summary>Returns voice handler.</summary>
    public SsmlVoice.VoiceHandler getVoiceHandler() {
        return voiceHandler;
    }

    private SsmlVoice createVoice() {
        SsmlVoice result = new SsmlVoice();
        voices.addItem(result);
        return result;
    }

    private void addVoice(SsmlVoice voice) {
        voices.addItem(voice);
    }

    /// <summary>Returns name.</summary>
    public String getName() {
        return name;
    }

    /// <summary>Sets name.</summary>
    public void setName(String value) {
        name = value;
    }

    /// <summary>Returns &lt;Voice&gt; elements.</summary>
    public SsmlVoice[] getVoices() {
        return voices.toArray(new SsmlVoice[0]);
    }

    public abstract static class SectionFactory extends MulticastDelegate {
        public abstract SsmlSection create();

        /**
         * create runs inside the DelegateCall, and its result is stored with this factory's
         * pushResult, not in the returned AsyncResult.
         */
        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            SectionFactory.this.pushResult(SectionFactory.this.create());
                        }
                    });
        }

        public final SsmlSection endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // After endInvoke, the section is read back with peekResult on this same factory.
            return (SsmlSection) peekResult();
        }
    }

    public abstract static class SectionHandler extends MulticastDelegate {
        public abstract void handle(SsmlSection section);

        public final AsyncResult beginHandle(SsmlSection section, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            SectionHandler.this.handle(section);
                        }
                    });
        }

        public final void endHandle(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class SectionAction extends MulticastDelegate {
        public abstract void run(SsmlSection section);

        public final AsyncResult beginRun(SsmlSection section, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            SectionAction.this.run(section);
                        }
                    });
        }

        public final void endRun(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
