/*
 * Reads and writes a font-scheme element with a name attribute, majorFont and minorFont children
 * and an optional extLst. readElement fills the fields from an XmlReader and dispatches each child
 * by its position in attributeNames. writeElement emits the fields back in a fixed order: name,
 * major font, minor font, then the extension list when there is one. The factory and setter built
 * in initCallbacks let outside code create or install the extension list, and the factory refuses
 * to make a second one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.Utils;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class FontScheme extends ElementBase2 {
    /**
     * Element's children and attributes names.
     */
    private static final StringSwitchMap attributeNames;

    /**
     * Name attribute.
     */
    private String themeName;

    /**
     * Major and minor font elements.
     */
    // children properties
    private FontElement majorFont;

    private FontElement minorFont;


    /**
     * Extension list element.
     */
    private ExtensionList extensionList;

    /**
     * Factory and setter for the extension list element.
     */
    private ExtensionBase.ExtensionFactory childFactory;

    private ExtensionBase.ExtensionSetter childSetter;

    /**
     * Static ctor for children and attribute names hashes.
     */
    static {
        // Indices 0-2 are child element names and 3 is the only attribute. readElement and
        // readAttributes both switch on these positions, so reordering the list changes which
        // field a name fills. An attribute named majorFont (index 0) is ignored, and a child named
        // name (index 3) is skipped.
        attributeNames = new StringSwitchMap(
                "majorFont",
                "minorFont",
                "extLst",
                "name");
    }

    public FontScheme(XmlReader reader) {
        super(reader);
    }

    public FontScheme() {
        super();
    }

    @Override
    protected void reset() {
        return;
    }

    /**
     * Both callbacks capture this instance, so the factory and setter handed out by
     * getChildFactory and getChildSetter act on this scheme's extensionList.
     */
    @Override
    protected void initCallbacks() {
        this.childFactory = new ExtensionBase.ExtensionFactory() {

            @Override
            public ExtensionBase create() {
                return createExtensionList();
            }
        };
        this.childSetter = new ExtensionBase.ExtensionSetter() {

            @Override
            public void apply(ExtensionBase extension) {
                setExtensionList(extension);
            }
        };
    }

    @Override
    protected void finish() {
        majorFont = new FontElement();
        minorFont = new FontElement();
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String tagName) {
        // The name attribute is written straight after the start tag, because attributes must come
        // before any child content in the writer.
        writer.writeStartElement(namespace, tagName, null);
        writer.writeAttribute("name", themeName);
        majorFont.writeTo("a", writer, "majorFont");
        minorFont.writeTo("a", writer, "minorFont");
        // extLst is optional and is left out when no extension list was read, created or set.
        if (extensionList != null)
            extensionList.writeElement("a", writer, "extLst");

        writer.writeEndElement();
    }

    public ExtensionBase.ExtensionFactory getChildFactory() {
        return childFactory;
    }

    public ExtensionBase.ExtensionSetter getChildSetter() {
        return childSetter;
    }

    @Override
    protected void readElement(XmlReader reader) {
        boolean skipped = false;
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // stop at the closing tag of this element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !Utils.isMatchingClose(reader.getLocalName(), tagName))) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Each child is built from the reader positioned on it. A repeated majorFont,
                // minorFont or extLst replaces the earlier one, and reading does not pass through
                // createExtensionList's one-only check.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        majorFont = new FontElement(reader);
                        break;
                    case 1:
                        minorFont = new FontElement(reader);
                        break;
                    case 2:
                        extensionList = new ExtensionList(reader);
                        break;
                    default:
                        // Unknown children are skipped whole; skipped then stops the loop
                        // condition from calling read() past the node that Skip already moved to.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    /**
     * Backs the child factory. It throws InvalidOperationException if an extension list already
     * exists; otherwise it creates an empty list, stores it and returns it for the caller to fill.
     */
    private ExtensionBase createExtensionList() {
        if (extensionList != null)
            throw new InvalidOperationException("Only one <extLst> element can be added.");

        extensionList = new ExtensionList();
        return extensionList;
    }

    /**
     * Backs the child setter. Unlike the factory, it replaces any existing list, and the cast
     * throws ClassCastException when a non-null extension is not an ExtensionList.
     */
    private void setExtensionList(ExtensionBase extension) {
        extensionList = (ExtensionList) extension;
    }

    private void readAttributes(XmlReader reader) {
        // Namespace declarations (xmlns prefix) are passed over. Every other attribute is looked
        // up by getAttributeName, and only index 3 is kept, so a repeated name keeps its last
        // value and unknown names are dropped.
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();

            if ("xmlns".equals(prefix))
                continue;

            int attrOrder = attributeNames.indexOf(getAttributeName(reader));

            switch (attrOrder) {
                case 3:
                    themeName = reader.getValue();
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, so readElement's
        // isEmptyElement check and read loop start from the element itself.
        reader.moveToElement();
    }

    public String getName() {
        return themeName;
    }

    public void setName(String value) {
        themeName = value;
    }

    public FontElement getMajorFont() {
        return majorFont;
    }

    public FontElement getMinorFont() {
        return minorFont;
    }

    public ExtensionBase getExtensionList() {
        return extensionList;
    }

    public abstract static class Handler extends MulticastDelegate {
        public abstract void process(FontScheme data);

        public final AsyncResult schedule(final FontScheme data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Handler.this.process(data);
                }
            });
        }

        public final void complete(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }

    }

    public abstract static class Consumer extends MulticastDelegate {
        public abstract void process(FontScheme data);

        public final AsyncResult schedule(final FontScheme data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Consumer.this.process(data);
                }
            });
        }

        public final void complete(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }
    }

    public abstract static class Producer extends MulticastDelegate {
        public abstract FontScheme produce();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        public final FontScheme completeAndGet(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
            return (FontScheme) peekResult();
        }
    }
}
