/*
 * Maps an XML element carrying a "type" attribute and repeated "main" child elements to an int
 * type plus an ordered list of SsmlSection children, and writes it back in the same shape. Reading
 * goes through readElement, which reads attributes first and then walks the children, building an
 * SsmlSection from the reader for each "main" child and skipping any other element. writeElement
 * emits the start element, the formatted type, each section as "main" under the "ssml" namespace
 * id, then the end element. The factory and handler delegates built in initCallbacks also append
 * to the same section list. The nested DocumentFactory, DocumentHandler and DocumentAction wrap a
 * create, handle or run call so it can be started through AsyncInvoker and finished with the
 * matching end method.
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

/// <summary>Represents an SSML element holding section elements.</summary>
public class SsmlDocument extends ElementBase2 {
    /// <summary>Returns type.</summary>
    private int type;

    /// <summary>Returns &lt;section&gt; elements.</summary>
    private List<SsmlSection> sections;

    /// <summary>Returns section factory.</summary>
    private SsmlSection.SectionFactory sectionFactory;

    /// <summary>Returns section handler.</summary>
    private SsmlSection.SectionHandler sectionHandler;

    /// <summary>Initializes custom attributes.</summary>
    @Override
    protected void reset() {
        // type starts at 0 and keeps that value unless a "type" attribute is read or setType is
        // called; writeElement always writes it, so a document built without one writes
        // DocumentTypeFormat.format(0).
        type = 0;
        // reset creates a fresh list, and readElement, createSection and addSection all append to
        // it.
        sections = new List<SsmlSection>();
    }

    /// <summary>Initializes handlers.</summary>
    @Override
    protected void initCallbacks() {
        // The factory makes a new empty section and appends it before returning it, so a caller
        // filling in the returned section already finds it in getSections.
        sectionFactory = new SsmlSection.SectionFactory() {
            @Override
            public SsmlSection create() {
                return createSection();
            }
        };
        // The handler appends a section the caller built; neither path checks for duplicates, so a
        // factory-made section passed here would be listed and written twice.
        sectionHandler = new SsmlSection.SectionHandler() {
            @Override
            public void handle(SsmlSection section) {
                addSection(section);
            }
        };
    }

    /// <summary>Finishes the element initialization.</summary>
    @Override
    protected void finish() {
    }

    public SsmlDocument() {
    }

    /// <summary>Initializes a new element by StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    public SsmlDocument(XmlReader stAXReader) {
        super(stAXReader);
    }

    /// <summary>Reads data from xml by specified StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    @Override
    protected void readElement(XmlReader stAXReader) {
        SsmlSection section = null;

        // The element's own local name is kept so the loop can stop at its matching end element.
        String tag = stAXReader.getLocalName();
        // Attributes are read while the reader is on the start element; readAttributes returns it
        // there with moveToElement, so isEmptyElement below tests the element and not the last
        // attribute.
        readAttributes(stAXReader);
        // A self-closing element has no children and no end element to wait for, so reading stops
        // here with sections empty.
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
                // Element names use the same map as attribute names: only index 0, "main", is a
                // child element here, and a child named "type" falls to default and is skipped
                // like any unknown element.
                switch(tagLookup.indexOf(stAXReader.getLocalName())) {
                case 0:
                    // The section reads the child from the current reader position and is appended
                    // in document order, so two "main" children give two entries.
                    section = new SsmlSection(stAXReader);
                    sections.addItem(section);
                    continue;
                default:
                    // Flags the unknown child so the next loop test calls skip() on it instead of
                    // reading into its contents.
                    token = 1;
                    continue;
                }
            }
        }
    }

    /**
     * Index 0 serves child element names and index 1 attribute names, so reordering the strings
     * changes both switches.
     */
    private static final StringSwitchMap tagLookup = new StringSwitchMap("main", "type");

    /// <summary>Reads data from attributes by specified StAx reader.</summary>
    /// <param name="stAXReader">StAx reader instance.</param>
    private void readAttributes(XmlReader stAXReader) {
        while (stAXReader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they never reach the name lookup.
            if ("xmlns".equals(stAXReader.getPrefix())) {
                continue;
            }

            // Only index 1, "type", is handled; any other attribute, including one named "main",
            // is ignored.
            switch(tagLookup.indexOf(getAttributeName(stAXReader))) {
            case 1:
                type = DocumentTypeFormat.parse(stAXReader.getValue());
                continue;
            }
        }
        // Moves the reader from the last attribute back to the element node, which readElement's
        // isEmptyElement and loop rely on.
        stAXReader.moveToElement();
    }

    /// <summary>Writes xml of current node.</summary>
    /// <param name="nsId">Namespace identifier.</param>
    /// <param name="stAXWriter">StAx writer instance.</param>
    /// <param name="localName">Local name for the root node.</param>
    @Override
    public void writeElement(String nsId, XmlWriter stAXWriter, String localName) {
        stAXWriter.writeStartElement(nsId, localName, null);
        // Written on every call, even when type was never set.
        stAXWriter.writeAttribute("type", DocumentTypeFormat.format(type));

        for (SsmlSection item : sections) {
            // Sections are always written as "main" under "ssml", the name readElement recognizes,
            // so the output reads back into sections.
            item.writeElement("ssml", stAXWriter, "main");
        }

        stAXWriter.writeEndElement();
    }

    /// <summary>Returns section factory.</summary>
    public SsmlSection.SectionFactory getSectionFactory() {
        return sectionFactory;
    }

    /// <summary>Returns section handler.</summary>
    public SsmlSection.SectionHandler getSectionHandler() {
        return sectionHandler;
    }

    private SsmlSection createSection() {
        SsmlSection result = new SsmlSection();
        sections.addItem(result);
        return result;
    }

    private void addSection(SsmlSection section) {
        sections.addItem(section);
    }

    /// <summary>Returns type.</summary>
    public int getType() {
        return type;
    }

    /// <summary>Sets type.</summary>
    public void setType(int value) {
        type = value;
    }

    /// <summary>Returns &lt;section&gt; elements.</summary>
    public SsmlSection[] getSections() {
        return sections.toArray(new SsmlSection[0]);
    }

    /**
     * create() is supplied by a subclass; beginCreate schedules it through AsyncInvoker, and the
     * invoke body stores the created document with pushResult.
     */
    public abstract static class DocumentFactory extends MulticastDelegate {
        public abstract SsmlDocument create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            DocumentFactory.this.pushResult(DocumentFactory.this.create());
                        }
                    });
        }

        /**
         * Pairs with beginCreate: after endInvoke on the given result, the document stored by
         * pushResult is read back with peekResult and cast.
         */
        public final SsmlDocument endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (SsmlDocument) peekResult();
        }
    }

    /**
     * handle() receives a document captured by the anonymous AsyncCall; endHandle only calls
     * endInvoke and returns nothing.
     */
    public abstract static class DocumentHandler extends MulticastDelegate {
        public abstract void handle(SsmlDocument document);

        public final AsyncResult beginHandle(SsmlDocument document, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            DocumentHandler.this.handle(document);
                        }
                    });
        }

        public final void endHandle(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as DocumentHandler but calls run(); endRun likewise returns nothing.
     */
    public abstract static class DocumentAction extends MulticastDelegate {
        public abstract void run(SsmlDocument document);

        public final AsyncResult beginRun(SsmlDocument document, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            DocumentAction.this.run(document);
                        }
                    });
        }

        public final void endRun(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
