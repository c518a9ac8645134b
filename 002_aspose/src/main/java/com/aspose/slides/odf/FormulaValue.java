/*
 * Models an element carrying a single string attribute, o:v, which is kept verbatim with no
 * parsing. readElement reads the attributes and skips every child element until the matching end
 * tag. writeElement always emits o:v, with no sentinel check. The nested delegate types run apply
 * or produce through AsyncInvoker.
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

/** Formula value element. */
public class FormulaValue extends ElementBase2 {
    /**
     * Raw text of o:v; it stays as last read or set, since reset does not touch it.
     */
    private String value;
    /**
     * o:v is index 0, the only case in readAttributes.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(/* 0 */"o:v");

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are read, to recognise the closing tag with the same
        // local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skip, the next loop test evaluates isEof and does not call hasNext.
        boolean depthChange = false;

        // Walk the content until the matching end element (node type 15) is reached.
        while ((depthChange && !reader.isEof() || reader.hasNext())
                && (reader.getNodeType() != XmlNodeType.EndElement
                || !StringHelper.isEqual(reader.getLocalName(), elementName))) {
            depthChange = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        // Child elements are never kept: the switch has only a default branch, so
                        // each child is skipped with its subtree.
                        reader.skip();
                        depthChange = true;
                        break;
                }
            }
        }
    }

    /**
     * Iterates the attributes until moveToNextAttribute returns false; unknown names are ignored,
     * and a second o:v overwrites the first.
     */
    private void readAttributes(XmlReader reader) {
        do {
            if (!reader.moveToNextAttribute()) {
                break;
            }
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    value = reader.getAttributeValue();
                    break;
            }
        } while (true);
        // Returns to the element node so that readElement's isEmptyElement check applies to the
        // element, not to its last attribute.
        reader.moveToElement();
    }

    /**
     * Initializes a new tag.
     *
     * @param reader Xml reader.
     * */
    public FormulaValue(XmlReader reader) {
        super(reader);
    }

    /** Initializes a new tag. */
    public FormulaValue() {
    }

    /**
     * Nothing to restore: value has no sentinel and is left as it is.
     */
    @Override
    protected void reset() {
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
        // Written unconditionally with whatever value holds, so the output always carries o:v.
        writer.writeAttribute("o:v", value);
        writer.writeEnd();
    }

    /** <b>Attribute</b> {@code o:v}. */
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }

    /** Action applied to an element. */
    public static abstract class FormulaValueAction extends MulticastDelegate {

        /**
         * Apply action on element.
         *
         * @param fv current element.
         * */
        public abstract void apply(FormulaValue fv);

        /**
         * Wraps apply(fv) in an AsyncCall with the given context and user object and starts it via
         * AsyncInvoker; endApply takes the returned AsyncResult.
         */
        public final AsyncResult beginApply(final FormulaValue fv,
                                            StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    FormulaValueAction.this.apply(fv);
                }
            });
        }

        public final void endApply(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /** Operation applied to an element. */
    public static abstract class FormulaValueOperation extends MulticastDelegate {
        /** @param fv Current element. */
        public abstract void apply(FormulaValue fv);

        public final AsyncResult beginApply(final FormulaValue fv,
                                            StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    FormulaValueOperation.this.apply(fv);
                }
            });
        }

        public final void endApply(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /** Produces a new element. */
    public static abstract class FormulaValueProducer
            extends
            MulticastDelegate {
        /** @return A new element. */
        public abstract FormulaValue produce();

        public final AsyncResult beginProduce(
                StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    // The element from produce is stored with pushResult so that endProduce can
                    // read it after the call ends.
                    FormulaValueProducer.this.pushResult(FormulaValueProducer.this.produce());
                }
            });
        }

        /**
         * endInvoke precedes peekResult; the cast expects a FormulaValue or null to have been
         * pushed.
         */
        public final FormulaValue endProduce(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
            return (FormulaValue) peekResult();
        }
    }
}
