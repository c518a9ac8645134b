/*
 * Holds at most one header-footer-properties child, which can be read from XML, built or replaced
 * through callbacks, and written back out. readElement walks the children up to the matching end
 * tag, keeps the recognised one as a StyleProperties and skips the rest. writeElement emits the
 * start tag, that child when present, and the end tag. initCallbacks wraps the private create and
 * set methods in provider and setter objects, so parsing, callbacks and writing all act on the one
 * field. The nested delegate classes run apply or create through AsyncInvoker and collect the
 * outcome with complete.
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

public class HeaderFooterElement extends ElementBase2 {
    /**
     * Null until a child is read, created or set; while null, writeElement emits an empty element.
     */
    private StyleProperties headerFooterProperties;

    private StyleProperties.StyleResultAction propertiesProvider;
    private StyleProperties.StyleVoidAction propertiesSetter;

    /**
     * Holds a single name, so indexOf gives 0 only for it and every other child falls to the
     * default branch.
     */
    private static final StringSwitchMap HEADER_FOOTER_INDEX =
        new StringSwitchMap("header-footer-properties");

    @Override
    protected void readElement(XmlReader reader) {
        // Set after reader.skip(), which already moves the reader to the next node; the loop
        // condition then reuses that node, checking only for end of file, instead of calling
        // read() and passing over a sibling.
        boolean unknown = false;
        String name = reader.getLocalName();
        parseAttributes(reader);
        // An empty tag has no children, so the field keeps whatever value it had.
        if (reader.isEmptyElement())
            return;

        // Reads child elements until the matching end tag.
        while ((unknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), name))) {
            unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (HEADER_FOOTER_INDEX.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated header-footer-properties child replaces the earlier one here
                        // without the error that createHeaderFooterProperties raises.
                        headerFooterProperties = new StyleProperties(reader);
                        break;
                    default:
                        reader.skip();
                        unknown = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    public HeaderFooterElement(XmlReader reader) {
        super(reader);
    }

    public HeaderFooterElement() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Both objects forward to private methods of this instance, so calls through the getters'
        // results change this element's field.
        propertiesProvider = new StyleProperties.StyleResultAction() {
            @Override
            public StyleProperties invoke() {
                return createHeaderFooterProperties();
            }
        };
        propertiesSetter = new StyleProperties.StyleVoidAction() {
            @Override
            public void invoke(StyleProperties headerFooterProperties) {
                setHeaderFooterProperties(headerFooterProperties);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String localName) {
        writer.writeStartElement(namespace, localName, null);
        if (headerFooterProperties != null)
            headerFooterProperties.writeElement("style", writer, "header-footer-properties");

        writer.writeEndElement();
    }

    public StyleProperties.StyleResultAction getPropertiesProvider() {
        return propertiesProvider;
    }

    public StyleProperties.StyleVoidAction getPropertiesSetter() {
        return propertiesSetter;
    }

    private StyleProperties createHeaderFooterProperties() {
        // The first call stores and returns a new empty StyleProperties; any later call while the
        // field is non-null throws SystemException.
        if (headerFooterProperties != null)
            throw new SystemException("Only one <header_footer_properties> element can be added.");

        headerFooterProperties = new StyleProperties();
        return this.headerFooterProperties;
    }

    /**
     * Replaces the field without the single-instance check; passing null removes the child from
     * the output.
     */
    private void setHeaderFooterProperties(StyleProperties headerFooterProperties) {
        this.headerFooterProperties = headerFooterProperties;
    }

    public StyleProperties getHeaderFooterProperties() {
        return headerFooterProperties;
    }


    /**
     * schedule wraps apply for the given element in an AsyncCall and passes it to
     * AsyncInvoker.beginInvoke, returning its AsyncResult; complete hands that result to
     * AsyncInvoker.endInvoke. HeaderFooterItemSetter is built the same way.
     */
    public static abstract class HeaderFooterSetter extends MulticastDelegate {

        public abstract void apply(HeaderFooterElement element);

        public final AsyncResult schedule(final HeaderFooterElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    apply(element);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class HeaderFooterItemSetter extends MulticastDelegate {
        public abstract void apply(HeaderFooterElement element);

        public final AsyncResult schedule(final HeaderFooterElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    apply(element);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class HeaderFooterFactory extends MulticastDelegate {

        public abstract HeaderFooterElement create();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The created element is stored with pushResult; complete reads it back with
                    // peekResult after endInvoke and casts it to HeaderFooterElement.
                    pushResult(create());
                }
            });
        }

        public final HeaderFooterElement complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (HeaderFooterElement) peekResult();
        }
    }
}
