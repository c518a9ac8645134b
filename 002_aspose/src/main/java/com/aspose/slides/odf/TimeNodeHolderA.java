/*
 * Wraps a single CommonTimeNode taken from a "cTn" child element and writes it back out as that
 * one child. readElement ignores every other child, and a later "cTn" child replaces an earlier
 * one. finish assigns a fresh CommonTimeNode to the field, and writeElement calls into cTn without
 * a null check, so cTn has to be set by one of these before writing. The nested delegate types
 * wrap apply and create calls in begin/end pairs run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitch;

public class TimeNodeHolderA extends ElementBase2 {
    /**
     * Set from a parsed "cTn" child or by finish(); read by writeElement and getCTn.
     */
    private CommonTimeNode cTn;

    /**
     * Only "cTn" maps to case 0; any other child name reaches the default branch.
     */
    private static final StringSwitch TIME_NODE_NAME = new StringSwitch("cTn");

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop below stops at the end tag of this element and not of a child.
        String nodeLocalName = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element yields no child, so cTn is left untouched here.
        if (reader.isEmptyElement()) return;

        boolean unknownElementReached = false;
        // node type 1 is an element start, 15 an element end
        while ((unknownElementReached && !reader.isEof()) || reader.read()) {
            unknownElementReached = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (TIME_NODE_NAME.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Built from the reader while it is on the "cTn" start tag; a repeated
                        // "cTn" child overwrites the previous value.
                        cTn = new CommonTimeNode(reader);
                        break;
                    }
                    default: {
                        reader.skip();
                        unknownElementReached = true;
                    }
                }
            } else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), nodeLocalName)) {
                break;
            }
        }
    }

    /**
     * No attributes are read for this element, so this is empty.
     */
    private void parseAttributes(XmlReader reader) {
    }


    public TimeNodeHolderA(XmlReader reader) {
        super(reader);
    }

    public TimeNodeHolderA() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {

    }

    @Override
    protected void finish() {
        cTn = new CommonTimeNode();
    }


    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String nodeLocalName) {
        writer.writeStartElement(nsPrefix, nodeLocalName, null);

        // The child is always written with prefix "p" and name "cTn", independent of nsPrefix.
        cTn.writeElement("p", writer, "cTn");

        writer.writeEndElement();
    }


    public CommonTimeNode getCTn() {
        return cTn;
    }

    /**
     * Delegate taking a TimeNodeHolderA: beginApply schedules apply(holder) through AsyncInvoker
     * and endApply completes it.
     */
    public static abstract class HolderSetter extends MulticastDelegate {

        public abstract void apply(TimeNodeHolderA holder);

        public final AsyncResult beginApply(final TimeNodeHolderA holder, final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    HolderSetter.this.apply(holder);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    public static abstract class HolderAppender extends MulticastDelegate {

        public abstract void apply(TimeNodeHolderA holder);

        public final AsyncResult beginApply(final TimeNodeHolderA holder, final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    HolderAppender.this.apply(holder);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * beginCreate runs create() and pushes the result onto the delegate; endCreate completes the
     * call and returns that pushed value cast to TimeNodeHolderA, so it belongs after beginCreate.
     */
    public static abstract class HolderFactory extends MulticastDelegate {

        public abstract TimeNodeHolderA create();

        public final AsyncResult beginCreate(final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    HolderFactory.this.pushResult(HolderFactory.this.create());
                }
            });
        }

        public final TimeNodeHolderA endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (TimeNodeHolderA) HolderFactory.this.peekResult();
        }

    }

}
