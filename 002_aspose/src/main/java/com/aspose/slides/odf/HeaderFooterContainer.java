/*
 * Reads and writes an XML element whose only recognised child is a header-footer-properties
 * element, kept as a single StyleProperties. readElement walks the children until it reaches this
 * element's own end tag, builds StyleProperties from a matching child and skips any other child.
 * writeElement writes the start tag, the properties (if present) under the "style" prefix, and
 * then the end tag. The factory and setter callbacks built in initCallbacks give outside code a
 * second way to fill the same field. The nested delegate classes run a reader, writer or factory
 * through AsyncInvoker and collect the outcome in complete.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Holds at most one StyleProperties child. Reading, the factory callback and the setter callback
 * all write the same field.
 */
public class HeaderFooterContainer extends com.aspose.slides.odf.ElementBase2 {
    // style:header-footer-properties
    private StyleProperties headerFooterProperties;
    
    // region ElementEvents
    private StyleProperties.StyleResultAction headerFooterPropertiesFactory;
    /**
     * The factory and setter fields stay null until initCallbacks runs. The public getters return
     * them as they are.
     */
    private StyleProperties.StyleVoidAction headerFooterPropertiesSetter;
    // endregion

    private static final StringSwitchMap HEADER_FOOTER_NAMES = new StringSwitchMap("header-footer-properties");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured now because the reader moves on. The loop uses it to recognise this
        // element's closing tag, not one belonging to a nested element.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no end tag. Entering the loop would read on into sibling
        // content, so the method returns early.
        if (reader.isEmptyElement()) {
            return; // elem is empty
        }

        // Set when reader.skip() has already moved the reader onto the next node. The next loop
        // test then uses that node instead of calling read() and losing it.
        boolean skipRead = false;

        // an unrecognised child leaves the reader where it is; the loop stops at the matching end element (node type 15)
        while (((skipRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            skipRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) { // element
                switch (HEADER_FOOTER_NAMES.indexOf(reader.getLocalName())) {
                    case 0: // "header-footer-properties"
                        // The StyleProperties constructor consumes the child subtree. A second
                        // header-footer-properties child replaces the first without error, unlike
                        // the factory path, which throws.
                        this.headerFooterProperties = new StyleProperties(reader);
                        break;
                    default:
                        // Any child name other than "header-footer-properties" makes indexOf fall
                        // outside case 0. Its whole subtree is skipped.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read here, so the reader stays on the element node for the isEmptyElement
     * check that follows.
     */
    private void readAttributes(XmlReader reader) {
        
    }

    public HeaderFooterContainer(XmlReader reader) {
        super(reader);
    }

    public HeaderFooterContainer() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        this.headerFooterPropertiesFactory = new StyleProperties.StyleResultAction() {
            @Override
            public StyleProperties invoke() {
                return createHeaderFooterProperties();
            }
        };

        this.headerFooterPropertiesSetter = new StyleProperties.StyleVoidAction() {
            @Override
            public void invoke(StyleProperties props) {
                setHeaderFooterProperties(props);
            }
        };
    }

    @Override
    protected void finish() { }

    @Override
    public void writeElement(String nsPrefix, XmlWriter wr, String elementName) {
        wr.writeStartElement(nsPrefix, elementName, null);

        // With no properties, the output is an empty element carrying only the given prefix and
        // name.
        if (this.headerFooterProperties != null) {
            this.headerFooterProperties.writeElement("style", wr, "header-footer-properties");
        }

        wr.writeEndElement();
    }


    public StyleProperties.StyleResultAction getHeaderFooterPropertiesFactory() {
        return this.headerFooterPropertiesFactory;
    }

    public StyleProperties.StyleVoidAction getHeaderFooterPropertiesSetter() {
        return this.headerFooterPropertiesSetter;
    }

    private StyleProperties createHeaderFooterProperties() {
        if (this.headerFooterProperties != null) {
            // This guard makes the factory usable at most once per instance. A field already set
            // by parsing or by the setter also triggers the exception.
            throw new SystemException("Only one <header_footer_properties> element can be added.");
        }

        this.headerFooterProperties = new StyleProperties();
        return this.headerFooterProperties;
    }

    private void setHeaderFooterProperties(StyleProperties value) {
        // This replaces the field without the factory's check, and null is accepted. With null,
        // writeElement omits the child.
        this.headerFooterProperties = value;
    }

    public StyleProperties getHeaderFooterProperties() {
        return headerFooterProperties;
    }

    // region Parallel
    public static abstract class HeaderFooterWriter extends MulticastDelegate {
        public abstract void apply(HeaderFooterContainer container);

        /**
         * Wraps apply(container) in an AsyncCall and starts it through AsyncInvoker.beginInvoke.
         * The returned AsyncResult is what complete needs later.
         */
        public final AsyncResult schedule(final HeaderFooterContainer container, StreamContext streamContext, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    HeaderFooterWriter.this.apply(container);
                }
            });
        }

        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class HeaderFooterReader extends MulticastDelegate {
        public abstract void apply(HeaderFooterContainer container);

        public final AsyncResult schedule(final HeaderFooterContainer container, StreamContext streamContext, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    HeaderFooterReader.this.apply(container);
                }
            });
        }

        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class HeaderFooterFactory extends MulticastDelegate {
        public abstract HeaderFooterContainer create();

        public final AsyncResult schedule(StreamContext streamContext, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    // The created container is stored with pushResult. complete reads it back with
                    // peekResult after endInvoke.
                    HeaderFooterFactory.this.pushResult(HeaderFooterFactory.this.create());
                }
            });
        }

        public final HeaderFooterContainer complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // This cast assumes the pushed result came from create() in schedule above.
            return (HeaderFooterContainer)peekResult();
        }
    }

    // endregion
}
