/*
 * Models an element whose only recognised attribute is v:ext, a version value parsed by
 * VersionAttr on read and formatted by it on write. readElement reads the attributes, then skips
 * any child elements until its own end tag. writeElement emits v:ext only when the field differs
 * from unsetExt. The nested Action, Operation and Producer delegates run apply or produce through
 * AsyncInvoker and return their outcome through endApply or endProduce.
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
import com.aspose.slides.internal.odf.VersionAttr;

/** Element with the {@code v:ext} extension attribute. */
public class ExtensionAttr extends ElementBase2 {
    /**
     * Holds the parsed version; 0, which equals unsetExt, means the attribute is absent and
     * suppresses it on write.
     */
    private int ext;
    public static final int unsetExt = 0;
    /**
     * Has a single entry, so readAttributes has only case 0. readElement also uses it for child
     * names, but every child is skipped.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(/* 0 */"v:ext");

    @Override
    protected void readElement(XmlReader reader) {
        // Saved before attribute traversal so that the loop can match this element's end tag by
        // its local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Records that skip has already moved the reader, so the next loop test checks isEof
        // instead of calling hasNext.
        boolean depthChange = false;

        // Walk the content until the matching end element (node type 15) is reached.
        while ((depthChange && !reader.isEof() || reader.hasNext())
                && (reader.getNodeType() != XmlNodeType.EndElement
                || !StringHelper.isEqual(reader.getLocalName(), elementName))) {
            depthChange = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        // Any child element is consumed whole, since the switch has no case.
                        reader.skip();
                        depthChange = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Loops until no attribute remains; an unrecognised name is ignored, and a repeated v:ext
        // keeps the last value.
        do {
            if (!reader.moveToNextAttribute()) {
                break;
            }
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    ext = VersionAttr.parse(reader.getAttributeValue());
                    break;
            }
        } while (true);
        // Moves back from the attributes to the element so that isEmptyElement in readElement
        // tests the element itself.
        reader.moveToElement();
    }

    /**
     * Initializes a new tag.
     *
     * @param reader Xml reader.
     * */
    public ExtensionAttr(XmlReader reader) {
        super(reader);
    }

    /** Initializes a new tag. */
    public ExtensionAttr() {
    }

    @Override
    protected void reset() {
        // Puts ext back to its sentinel so that a later write omits v:ext.
        this.ext = unsetExt;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Write tag to specified writer.
     *
     * @param prefix Namespace prefix.
     * @param writer Xml writer.
     * @param localName Local element name.
     * */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // A version stored as 0 is indistinguishable from unset and is not written.
        if (ext != unsetExt) {
            writer.writeAttribute("v:ext", VersionAttr.format(ext));
        }
        writer.writeEnd();
    }

    public int getExt() {
        return ext;
    }
    public void setExt(int value) {
        ext = value;
    }

    /** Action applied to an element. */
    public static abstract class ExtensionAttrAction
            extends
            MulticastDelegate {

        /**
         * Apply action on element.
         *
         * @param ea current element.
         * */
        public abstract void apply(ExtensionAttr ea);

        /**
         * Wraps apply(ea) in an AsyncCall carrying the context and user object and starts it
         * through AsyncInvoker. Pass the returned AsyncResult to endApply on the same delegate.
         */
        public final AsyncResult beginApply(final ExtensionAttr ea,
                                            StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    ExtensionAttrAction.this.apply(ea);
                }
            });
        }

        public final void endApply(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /** Operation applied to an element. */
    public static abstract class ExtensionAttrOperation
            extends
            MulticastDelegate {
        /** @param ea Current element. */
        public abstract void apply(ExtensionAttr ea);

        public final AsyncResult beginApply(final ExtensionAttr ea,
                                            StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    ExtensionAttrOperation.this.apply(ea);
                }
            });
        }

        public final void endApply(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /** Produces a new element. */
    public static abstract class ExtensionAttrProducer
            extends
            MulticastDelegate {
        /** @return A new element. */
        public abstract ExtensionAttr produce();

        public final AsyncResult beginProduce(
                StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    // The produced element is stored with pushResult rather than returned, so that
                    // endProduce can read it.
                    ExtensionAttrProducer.this.pushResult(ExtensionAttrProducer.this.produce());
                }
            });
        }

        /**
         * Calls endInvoke before peekResult, so the pushed value is read only after the invocation
         * has been ended. The cast requires an ExtensionAttr or null.
         */
        public final ExtensionAttr endProduce(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
            return (ExtensionAttr) peekResult();
        }
    }
}
