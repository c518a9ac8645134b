/*
 * Reads and writes an element that holds an r:link attribute and an optional extLst child.
 * readElement reads the attribute through parseAttributes, then scans the children up to the
 * closing tag, parsing extLst into an ExtensionList and skipping anything else. writeElement
 * writes r:link and, when a list is present, the list under prefix a. initCallbacks sets up a
 * supplier that creates the list at most once and a consumer that sets it directly. The nested
 * delegates run calls through AsyncInvoker.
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
import com.aspose.slides.internal.conversion.NameIndex;

public class ExtensionLinkHolder extends ElementBase2 {

    /**
     * Value of r:link, written by writeElement on every call.
     */
    private String linkId;
    /**
     * The single extLst child, or null when there is none. It is filled by readElement,
     * createExtensionList or setExtensionListInternal.
     */
    private ExtensionList extensionList;
    /**
     * Both callbacks are null until initCallbacks assigns them.
     */
    private ExtensionBase.ExtensionFactory extensionListSupplier;
    private ExtensionBase.ExtensionSetter extensionListConsumer;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at the end tag that carries this element's name.
        final String tagName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmpty()) {
            return;
        }
        boolean ended = false;
        // When ended is true and the reader is not at end of file, hasMoreContent() is not called
        // on that turn, because || short-circuits.
        while (ended && !reader.isEof() || reader.hasMoreContent()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.equals(reader.getName(), tagName)) {
                break;
            }
            ended = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // Only index 0 is a child name. An element named r:link, or any other name, is
            // skipped, and a repeated extLst replaces the earlier list.
            switch (names.indexOf(reader.getName())) {
                case 0:
                    extensionList = new ExtensionList(reader);
                    break;
                default:
                    reader.skip();
                    // skip() has already moved the reader past the subtree, and ended records
                    // that.
                    ended = true;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            Object tempObject = reader.getAttributeName();
            if ("xmlns".equals(tempObject)) {
                continue;
            }
            // Index 1 matches r:link. extLst used as an attribute name, and every other name, is
            // ignored.
            switch (names.indexOf(getAttributeName(reader))) {
                case 1:
                    linkId = reader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the attributes back to the element, so isEmpty and the child loop
        // see the element itself.
        reader.moveToElement();
    }

    public ExtensionLinkHolder(XmlReader reader) {
        super(reader);
    }

    public ExtensionLinkHolder() {
    }

    /**
     * Nothing is cleared here; linkId and extensionList keep their values.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Forwards to createExtensionList, so creation is refused once a list exists.
        extensionListSupplier = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return ExtensionLinkHolder.this.createExtensionList();
            }
        };
        // Forwards to setExtensionListInternal, which replaces any existing list.
        extensionListConsumer = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extensionObject) {
                ExtensionLinkHolder.this.setExtensionListInternal(extensionObject);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String caption) {
        writer.writeStartElement(prefix, caption, null);
        writer.writeAttribute("r:link", linkId);
        if (extensionList != null) {
            // The child is always written with prefix a and the tag extLst, whatever name it was
            // read under.
            extensionList.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public ExtensionBase.ExtensionFactory getExtensionListSupplier() {
        return extensionListSupplier;
    }

    public ExtensionBase.ExtensionSetter getExtensionListConsumer() {
        return extensionListConsumer;
    }

    /**
     * Throws when a list already exists, so at most one list is created through the supplier.
     */
    private ExtensionBase createExtensionList() {
        if (extensionList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extensionList = new ExtensionList();
        return extensionList;
    }

    private void setExtensionListInternal(ExtensionBase value) {
        // The value must be an ExtensionList or the cast throws ClassCastException. Unlike
        // createExtensionList, this replaces an existing list.
        extensionList = (ExtensionList) value;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String value) {
        linkId = value;
    }

    public ExtensionBase getExtensionList() {
        return extensionList;
    }

    private static final NameIndex names;

    static {
        // Positions 0 and 1 are the indices tested by the switches in readElement and
        // parseAttributes.
        names = new NameIndex("extLst", "r:link");
    }

    /**
     * beginApply wraps apply(linkHolder) in an AsyncCall and starts it through AsyncInvoker.
     * endApply passes the AsyncResult to endInvoke.
     */
    public static abstract class ExtensionAction extends MulticastDelegate {
        public abstract void apply(ExtensionLinkHolder linkHolder);

        public final AsyncResult beginApply(final ExtensionLinkHolder linkHolder, StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    ExtensionAction.this.apply(linkHolder);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same begin/end pairing as ExtensionAction, here for accept.
     */
    public static abstract class ExtensionCallback extends MulticastDelegate {
        public abstract void accept(ExtensionLinkHolder linkHolder);

        public final AsyncResult beginAccept(final ExtensionLinkHolder linkHolder, StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    ExtensionCallback.this.accept(linkHolder);
                }
            });
        }

        public final void endAccept(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ExtensionSupplier extends MulticastDelegate {
        public abstract ExtensionLinkHolder produce();

        public final AsyncResult beginProduce(StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    // The produced holder is stored with pushResult so that endProduce can read it
                    // back.
                    ExtensionSupplier.this.pushResult(ExtensionSupplier.this.produce());
                }
            });
        }

        public final ExtensionLinkHolder endProduce(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // Returns the value that pushResult stored, cast to ExtensionLinkHolder.
            return (ExtensionLinkHolder) peekResult();
        }
    }
}
