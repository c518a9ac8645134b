/*
 * Holds the settings of one timing node: three byte-coded attributes (concurrent, prevAc, nextAc),
 * a CommonTimeNode and two optional ConditionLists for previous and next conditions. Reading
 * parses attributes first, then child elements; reset starts each attribute at -1, and
 * writeElement writes an attribute only when it is not -1. The condition lists can also be
 * attached through factory callbacks, which refuse a second list, or setter callbacks, which
 * replace it without a check. Output is the attributes, then cTn, then whichever lists are
 * present.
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
import com.aspose.slides.internal.odf.NextActionType;
import com.aspose.slides.internal.odf.PrevActionType;

public class TimeNodeProperties extends ElementBase2 {
    /**
     * 1 for true, 0 for false, UNSET_CONCURRENT while no value has been read or set.
     */
    private byte concurrent;
    /**
     * Holds a code from PrevActionType.parse, or UNSET_PREV_AC when absent.
     */
    private byte prevAc;
    private byte nextAc;
    private CommonTimeNode cTn;
    /**
     * Null means no prevCondLst child; writeElement then leaves it out.
     */
    private ConditionList prevCondLst;
    private ConditionList nextCondLst;

    /**
     * Bound in initCallbacks: each factory creates and stores a new list, each setter stores the
     * caller's list.
     */
    private ConditionList.CondFactory prevCondFactory;
    private ConditionList.CondSetter prevCondSetter;
    private ConditionList.CondFactory nextCondFactory;
    private ConditionList.CondSetter nextCondSetter;

    /**
     * -1 marks "not present"; since the fields are bytes, a value of -1 stored by a setter is also
     * treated as unset and not written.
     */
    public static final byte UNSET_CONCURRENT = -1;
    public static final byte UNSET_PREV_AC = -1;
    public static final byte UNSET_NEXT_AC = -1;

    /**
     * Indices 0-2 are child element names handled by readElement and 3-5 attribute names handled
     * by parseAttributes; each switch only covers its own range, so a child named "concurrent" is
     * skipped and an attribute named "cTn" is ignored.
     */
    private static final StringSwitch ATTRIBUTE_NAMES = new StringSwitch("cTn", "prevCondLst", "nextCondLst", "concurrent", "prevAc", "nextAc");

    @Override
    protected void readElement(XmlReader reader) {
        String nodeLocalName = reader.getLocalName();
        parseAttributes(reader);

        // Attributes are already parsed at this point; a self-closing element simply has no
        // children.
        if (reader.isEmptyElement()) return;

        boolean unknownElementReached = false;
        // node type 1 is an element start, 15 an element end
        while ((unknownElementReached && !reader.isEof()) || reader.read()) {
            unknownElementReached = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        cTn = new CommonTimeNode(reader);
                        break;
                    }
                    case 1: {
                        // A second prevCondLst child replaces the first here, whereas
                        // createPrevCondLst throws when a list already exists.
                        prevCondLst = new ConditionList(reader);
                        break;
                    }
                    case 2: {
                        nextCondLst = new ConditionList(reader);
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

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not element attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 3: {
                    // For example, if toBoolean returns true for the value, concurrent becomes 1
                    // and writeElement later emits "1"; otherwise it becomes 0 and is written as
                    // "0".
                    concurrent = com.aspose.slides.ms.convert.formula.XmlValueConverter.toBoolean(reader.getValue()) ? (byte) 1 : 0;
                    break;
                }
                case 4: {
                    // The byte is later turned back into text with PrevActionType.format, so parse
                    // and format work as a pair.
                    prevAc = PrevActionType.parse(reader.getValue());
                    break;
                }
                case 5: {
                    nextAc = NextActionType.parse(reader.getValue());
                    break;
                }
            }
        }

        // Returns the reader from its last attribute to the element node, so isEmptyElement and
        // the child loop in readElement start from the element itself.
        reader.moveToElement();
    }


    public TimeNodeProperties(XmlReader reader) {
        super(reader);
    }

    public TimeNodeProperties() {
    }

    @Override
    protected void reset() {
        // Starting from the unset markers means attributes missing from the input are also missing
        // from the output.
        concurrent = UNSET_CONCURRENT;
        prevAc = UNSET_PREV_AC;
        nextAc = UNSET_NEXT_AC;
    }

    @Override
    protected void initCallbacks() {

        // Each callback only forwards to the matching private method on this instance.
        prevCondFactory = new ConditionList.CondFactory() {
            @Override
            public ConditionList create() {
                return createPrevCondLst();
            }
        };
        prevCondSetter = new ConditionList.CondSetter() {
            @Override
            public void apply(ConditionList condList) {
                setPrevCondLst(condList);
            }
        };
        nextCondFactory = new ConditionList.CondFactory() {
            @Override
            public ConditionList create() {
                return createNextCondLst();
            }
        };
        nextCondSetter = new ConditionList.CondSetter() {
            @Override
            public void apply(ConditionList condList) {
                setNextCondLst(condList);
            }
        };
    }

    @Override
    protected void finish() {
        // writeElement calls cTn unconditionally, so cTn needs a value by the time output starts.
        cTn = new CommonTimeNode();
    }


    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String nodeLocalName) {
        writer.writeStartElement(nsPrefix, nodeLocalName, null);

        // All three attributes are written before any child, as an XmlWriter needs attributes on
        // the open start tag; for example concurrent 0 is written as "0", and -1 writes nothing.
        if (concurrent != UNSET_CONCURRENT) writer.writeAttributeString("concurrent", concurrent == 1 ? "1" : "0");
        if (prevAc != UNSET_PREV_AC) writer.writeAttributeString("prevAc", PrevActionType.format(prevAc));
        if (nextAc != UNSET_NEXT_AC) writer.writeAttributeString("nextAc", NextActionType.format(nextAc));

        // Children use prefix "p" regardless of nsPrefix; the condition lists follow cTn in a
        // fixed order.
        cTn.writeElement("p", writer, "cTn");
        if (prevCondLst != null) prevCondLst.writeElement("p", writer, "prevCondLst");
        if (nextCondLst != null) nextCondLst.writeElement("p", writer, "nextCondLst");

        writer.writeEndElement();
    }

    public ConditionList.CondFactory getPrevCondFactory() {
        return prevCondFactory;
    }

    public ConditionList.CondSetter getPrevCondSetter() {
        return prevCondSetter;
    }

    /**
     * Example: the first call creates, stores and returns an empty list; a second call finds it
     * non-null and throws "Only one <prevCondLst> element can be added."
     */
    private ConditionList createPrevCondLst() {
        if (prevCondLst != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <prevCondLst> element can be added.");
        }
        prevCondLst = new ConditionList();
        return prevCondLst;
    }

    /**
     * Replaces any existing list without a check; passing null removes it from the output.
     */
    private void setPrevCondLst(ConditionList condList) {
        this.prevCondLst = condList;
    }

    public ConditionList.CondFactory getNextCondFactory() {
        return nextCondFactory;
    }

    public ConditionList.CondSetter getNextCondSetter() {
        return nextCondSetter;
    }

    /**
     * Same rule as createPrevCondLst: one new list, and a second call throws.
     */
    private ConditionList createNextCondLst() {
        if (nextCondLst != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <nextCondLst> element can be added.");
        }
        nextCondLst = new ConditionList();
        return nextCondLst;
    }

    private void setNextCondLst(ConditionList condList) {
        this.nextCondLst = condList;
    }


    public byte getConcurrent() {
        return this.concurrent;
    }

    /**
     * Stores the raw byte; -1 makes writeElement omit the attribute.
     */
    public void setConcurrent(byte concurrent) {
        this.concurrent = concurrent;
    }

    public byte getPrevAc() {
        return this.prevAc;
    }

    public void setPrevAc(byte prevAc) {
        this.prevAc = prevAc;
    }

    public byte getNextAc() {
        return this.nextAc;
    }

    public void setNextAc(byte nextAc) {
        this.nextAc = nextAc;
    }

    public CommonTimeNode getCTn() {
        return cTn;
    }

    public ConditionList getPrevCondLst() {
        return prevCondLst;
    }

    public ConditionList getNextCondLst() {
        return nextCondLst;
    }

    /**
     * Delegate taking TimeNodeProperties: beginApply schedules apply(props) through AsyncInvoker,
     * endApply completes it.
     */
    public static abstract class PropsSetter extends MulticastDelegate {

        public abstract void apply(TimeNodeProperties props);

        public final AsyncResult beginApply(final TimeNodeProperties props, final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    PropsSetter.this.apply(props);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    public static abstract class PropsAppender extends MulticastDelegate {

        public abstract void apply(TimeNodeProperties props);

        public final AsyncResult beginApply(final TimeNodeProperties props, final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    PropsAppender.this.apply(props);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * beginCreate runs create() and pushes the result; endCreate completes the call and returns
     * that value cast to TimeNodeProperties.
     */
    public static abstract class PropsFactory extends MulticastDelegate {

        public abstract TimeNodeProperties create();

        public final AsyncResult beginCreate(final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    PropsFactory.this.pushResult(PropsFactory.this.create());
                }
            });
        }

        public final TimeNodeProperties endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (TimeNodeProperties) PropsFactory.this.peekResult();
        }

    }

}
