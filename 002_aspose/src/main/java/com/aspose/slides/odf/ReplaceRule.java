/*
 * Models a rule element with two integer attributes, new and old, parsed with
 * NumberParser.parseInt on read and formatted with NumberParser.format on write. readElement reads
 * the attributes and skips every child element up to the matching end tag. Each attribute is
 * written only when its field differs from its 0 sentinel, so a field holding 0 is not written.
 * The nested delegates run apply or produce through AsyncInvoker.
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
import com.aspose.slides.ms.System.Xml.NumberParser;

/** Replace rule element with {@code new} and {@code old} values. */
public class ReplaceRule extends ElementBase2 {

    /**
     * Value of the new attribute; 0 doubles as unsetNew.
     */
    private int newValue;
    private int oldValue;

    /**
     * Both sentinels are 0, so reset and writeElement treat a value of 0 as absent; for example,
     * old="0" read from input is not written back.
     */
    public static final int unsetNew = 0;
    public static final int unsetOld = 0;
    /**
     * new is index 0 and old is index 1, matching the cases in readAttributes.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(/* 0 */"new", /* 1 */"old");

    @Override
    protected void readElement(XmlReader reader) {
        // Kept before attribute traversal so that the end tag with the same local name stops the
        // loop.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Marks that skip has just moved the reader; the next loop test then checks isEof and does
        // not call hasNext.
        boolean depthChange = false;

        // Walk the content until the matching end element (node type 15) is reached.
        while ((depthChange && !reader.isEof() || reader.hasNext())
                && (reader.getNodeType() != XmlNodeType.EndElement
                || !StringHelper.isEqual(reader.getLocalName(), elementName))) {
            depthChange = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        // No child element is recognised, so each is skipped together with its
                        // contents.
                        reader.skip();
                        depthChange = true;
                        break;
                }
            }
        }
    }

    /**
     * Reads until no attribute remains; unknown names fall through, and a repeated new or old
     * keeps the last value.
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
                    // Text such as "5" becomes 5 via NumberParser.parseInt.
                    newValue = NumberParser.parseInt(reader.getAttributeValue());
                    break;
                case 1:
                    oldValue = NumberParser.parseInt(reader.getAttributeValue());
                    break;
            }
        } while (true);
        // Moves back to the element so that readElement's isEmptyElement call describes the
        // element.
        reader.moveToElement();
    }

    /**
     * Initializes a new tag.
     *
     * @param reader Xml reader.
     * */
    public ReplaceRule(XmlReader reader) {
        super(reader);
    }

    /** Initializes a new tag. */
    public ReplaceRule() {
    }

    @Override
    protected void reset() {
        // Returns both fields to their sentinels so that writeElement omits both attributes.
        newValue = unsetNew;
        oldValue = unsetOld;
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
        // Example: newValue 5 and oldValue 0 give new="5" and no old attribute.
        if (newValue != unsetNew) {
            writer.writeAttribute("new", NumberParser.format(newValue));
        }
        if (oldValue != unsetOld) {
            writer.writeAttribute("old", NumberParser.format(oldValue));
        }
        writer.writeEnd();
    }

    /** <b>Attribute (optional)</b> {@code new}. */
    public int getNewValue() {
        return newValue;
    }
    public void setNewValue(int value) {
        newValue = value;
    }
    /** <b>Attribute (optional)</b> {@code old}. */
    public int getOldValue() {
        return oldValue;
    }
    public void setOldValue(int value) {
        oldValue = value;
    }

    /** Action applied to an element. */
    public static abstract class ReplaceRuleAction
            extends
            MulticastDelegate {

        /**
         * Apply action on element.
         *
         * @param rr current element.
         * */
        public abstract void apply(ReplaceRule rr);

        /**
         * Wraps apply(rr) in an AsyncCall with the context and user object and starts it via
         * AsyncInvoker.beginInvoke; hand the returned AsyncResult to endApply.
         */
        public final AsyncResult beginApply(final ReplaceRule rr,
                                            StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    ReplaceRuleAction.this.apply(rr);
                }
            });
        }

        public final void endApply(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /** Operation applied to an element. */
    public static abstract class ReplaceRuleOperation
            extends
            MulticastDelegate {
        /** @param rr Current element. */
        public abstract void apply(ReplaceRule rr);

        public final AsyncResult beginApply(final ReplaceRule rr,
                                            StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    ReplaceRuleOperation.this.apply(rr);
                }
            });
        }

        public final void endApply(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /** Produces a new element. */
    public static abstract class ReplaceRuleProducer
            extends
            MulticastDelegate {
        /** @return A new element. */
        public abstract ReplaceRule produce();

        public final AsyncResult beginProduce(
                StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    // The produced rule is stored on the delegate with pushResult, since invoke
                    // returns nothing.
                    ReplaceRuleProducer.this.pushResult(ReplaceRuleProducer.this.produce());
                }
            });
        }

        /**
         * endInvoke comes first, then peekResult reads the pushed value; the cast requires a
         * ReplaceRule or null.
         */
        public final ReplaceRule endProduce(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
            return (ReplaceRule) peekResult();
        }
    }
}
