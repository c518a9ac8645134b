/*
 * Wraps one CommonTimeNode read from a "cTn" child and writes it back as the only child, with the
 * same reading and writing steps as the other holder type. Unknown children are skipped, and a
 * repeated "cTn" child replaces the earlier one. finish gives cTn a new CommonTimeNode, and
 * writeElement uses cTn without checking for null, so it needs a value before output. The nested
 * delegates pair begin and end calls through AsyncInvoker for apply and create.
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

public class TimeNodeHolderB extends ElementBase2 {
    /**
     * Filled by readElement on a "cTn" child or by finish(); writeElement and getCTn read it.
     */
    private CommonTimeNode cTn;

    /**
     * Single-entry name table: "cTn" is case 0, everything else goes to default.
     */
    private static final StringSwitch TIME_NODE_NAME = new StringSwitch("cTn");

    @Override
    protected void readElement(XmlReader reader) {
        // The opening name is remembered so the loop ends at its matching end tag.
        String nodeLocalName = reader.getLocalName();
        parseAttributes(reader);

        // Self-closing element: there are no children, so cTn is not assigned here.
        if (reader.isEmptyElement()) return;

        boolean unknownElementReached = false;
        // node type 1 is an element start, 15 an element end
        while ((unknownElementReached && !reader.isEof()) || reader.read()) {
            unknownElementReached = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (TIME_NODE_NAME.indexOf(reader.getLocalName())) {
                    case 0: {
                        // The CommonTimeNode is constructed from the reader at the "cTn" start
                        // tag; a second such child replaces the first.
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
     * No attributes are parsed for this element.
     */
    private void parseAttributes(XmlReader reader) {
    }


    public TimeNodeHolderB(XmlReader reader) {
        super(reader);
    }

    public TimeNodeHolderB() {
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

        // Fixed prefix "p" and name "cTn" are used for the child regardless of nsPrefix.
        cTn.writeElement("p", writer, "cTn");

        writer.writeEndElement();
    }


    public CommonTimeNode getCTn() {
        return cTn;
    }

    /**
     * Delegate over a TimeNodeHolderB: beginApply queues apply(holder) via AsyncInvoker and
     * endApply finishes it.
     */
    public static abstract class AltHolderSetter extends MulticastDelegate {

        public abstract void apply(TimeNodeHolderB holder);

        public final AsyncResult beginApply(final TimeNodeHolderB holder, final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    AltHolderSetter.this.apply(holder);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    public static abstract class AltHolderAppender extends MulticastDelegate {

        public abstract void apply(TimeNodeHolderB holder);

        public final AsyncResult beginApply(final TimeNodeHolderB holder, final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    AltHolderAppender.this.apply(holder);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * beginCreate calls create() and pushes what it returns; endCreate finishes the call and casts
     * the pushed value to TimeNodeHolderB.
     */
    public static abstract class AltHolderFactory extends MulticastDelegate {

        public abstract TimeNodeHolderB create();

        public final AsyncResult beginCreate(final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    AltHolderFactory.this.pushResult(AltHolderFactory.this.create());
                }
            });
        }

        public final TimeNodeHolderB endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (TimeNodeHolderB) AltHolderFactory.this.peekResult();
        }

    }

}
