package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

/**
 * OOXML element with header and footer visibility flags.
 * Attributes:
 *   sldNum - Whether to show slide number (Optional, default: TRUE)
 *   hdr - Whether to show header (Optional, default: TRUE)
 *   ftr - Whether to show footer (Optional, default: TRUE)
 *   dt - Whether to show date/time (Optional, default: TRUE)
 */
public class HeaderFooter extends ElementBase2 {

    // region child elements
    private ExtensionList3 extensionList;
    // endregion

    // region child getters/setters
    private ExtensionBase.ExtensionFactory childGetter;
    private ExtensionBase.ExtensionSetter childSetter;
    // endregion

    // region attribute names & defaults
    private boolean sldNum;
    private boolean hdr;
    private boolean ftr;
    private boolean dt;

    /**
     * These defaults also act as the write filter: an attribute whose value equals its default is
     * left out of the output.
     */
    public static final boolean DEFAULT_SLD_NUM = true;
    public static final boolean DEFAULT_HDR = true;
    public static final boolean DEFAULT_FTR = true;
    public static final boolean DEFAULT_DT = true;

    private static final StringSwitchMap attributeNames = new StringSwitchMap("extLst", "sldNum", "hdr", "ftr", "dt");
    // endregion

    // region deserialization
    /**
     * Initializes a new instance of the HeaderFooter class while parsing.
     * @param reader XML-reader for parsing.
     */
    public HeaderFooter(XmlReader reader) {
        super(reader);
    }

    @Override
    protected void readElement(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes up to the closing tag of this element; unknown children are skipped.
        boolean anyTag = false;
        // An unrecognized element sets anyTag, so the next pass skips its subtree instead of
        // reading into it. The loop stops at a type-15 node named like this element.
        while (((anyTag && !reader.skip()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName))) {
            anyTag = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // A child element named like an attribute (sldNum, hdr, ftr, dt) maps to index 1
                // to 4 and falls into default, so it is skipped. A repeated extLst replaces the
                // earlier one.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        this.extensionList = new ExtensionList3(reader);
                        break;
                    default:
                        anyTag = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Attributes are matched by qualified name, so only unprefixed sldNum, hdr, ftr and dt
            // are read. An attribute missing from the input leaves its field at the value it held
            // before parsing.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 1:
                    this.sldNum = NumberParser.toBoolean(reader.getValue());
                    break;
                case 2:
                    this.hdr = NumberParser.toBoolean(reader.getValue());
                    break;
                case 3:
                    this.ftr = NumberParser.toBoolean(reader.getValue());
                    break;
                case 4:
                    this.dt = NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }

        // Returns the reader to the element node so that the isEmptyElement check in parse applies
        // to the element, not to its last attribute.
        reader.moveToElement();
    }
    // endregion

    // region constructors & initializers
    /**
     * Initializes a new instance of the HeaderFooter class.
     */
    public HeaderFooter() {
    }

    @Override
    protected void reset() {
        // All four flags start true, so a new HeaderFooter writes a bare element with no
        // attributes.
        this.sldNum = DEFAULT_SLD_NUM;
        this.hdr = DEFAULT_HDR;
        this.ftr = DEFAULT_FTR;
        this.dt = DEFAULT_DT;
    }

    @Override
    protected void initCallbacks() {
        this.childGetter = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return addExtensionList();
            }
        };
        this.childSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase elem) {
                setExtensionList(elem);
            }
        };
    }

    @Override
    protected void finish() {

    }
    // endregion

    // region lifecycle
    @Override
    public void writeElement(String defaultPrefix, XmlWriter writer, String elemName) {
        writer.writeStartElement(defaultPrefix, elemName, null);

        // Flags are written as 1 or 0, never true or false. Example: with hdr set to false and the
        // other three left true, the output carries only hdr="0".
        if (this.sldNum != DEFAULT_SLD_NUM) {
            writer.writeAttributeString("sldNum", this.sldNum ? "1" : "0");
        }

        if (this.hdr != DEFAULT_HDR) {
            writer.writeAttributeString("hdr", this.hdr ? "1" : "0");
        }

        if (this.ftr != DEFAULT_FTR) {
            writer.writeAttributeString("ftr", this.ftr ? "1" : "0");
        }

        if (this.dt != DEFAULT_DT) {
            writer.writeAttributeString("dt", this.dt ? "1" : "0");
        }

        if (this.extensionList != null) {
            this.extensionList.writeElement("p", writer, "extLst");
        }

        writer.writeEndElement();
    }
    // endregion

    // region properties
    // attributes
    /**
     * Whether to show slide number
     * @return Whether to show slide number
     */
    public boolean getSldNum() {
        return this.sldNum;
    }

    /**
     * Whether to show slide number
     * @param value Whether to show slide number
     */
    public void setSldNum(boolean value) {
        this.sldNum = value;
    }

    /**
     * Whether to show header
     * @return Whether to show header
     */
    public boolean getHdr() {
        return this.hdr;
    }

    /**
     * Whether to show header
     * @param value Whether to show header
     */
    public void setHdr(boolean value) {
        this.hdr = value;
    }

    /**
     * Whether to show footer
     * @return Whether to show footer
     */
    public boolean getFtr() {
        return this.ftr;
    }

    /**
     * Whether to show footer
     * @param value Whether to show footer
     */
    public void setFtr(boolean value) {
        this.ftr = value;
    }

    /**
     * Whether to show date/time
     * @return Whether to show date/time
     */
    public boolean getDt() {
        return this.dt;
    }

    /**
     * Whether to show date/time
     * @param value Whether to show date/time
     */
    public void setDt(boolean value) {
        this.dt = value;
    }

    // children
    /**
     * Gets the child element getter.
     * @return A child getter delegate.
     */
    public ExtensionBase.ExtensionFactory getChildGetter() {
        return this.childGetter;
    }

    /**
     * Gets the child element setter.
     * @return A child setter delegate.
     */
    public ExtensionBase.ExtensionSetter getChildSetter() {
        return this.childSetter;
    }

    /**
     * Creates the single allowed extLst child. Throws SystemException if one is already present,
     * whether parsed or added earlier.
     */
    private ExtensionBase addExtensionList() {
        if (this.extensionList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        this.extensionList = new ExtensionList3();
        return this.extensionList;
    }

    private void setExtensionList(ExtensionBase value) {
        // The cast rejects any ExtensionBase other than ExtensionList4 with a ClassCastException.
        // A null value passes the cast and removes the child.
        this.extensionList = (ExtensionList3)value;
    }

    public ExtensionBase getExtensionList() {
        return this.extensionList;
    }

    // endregion

    // region abstract delegates
    /**
     * A delegate with HeaderFooter instance factory.
     */
    abstract public static class Supplier extends MulticastDelegate {
        public abstract HeaderFooter get();

        public final AsyncResult begin(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Supplier.this.pushResult(Supplier.this.get());
                }
            });
        }

        public final HeaderFooter finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (HeaderFooter)peekResult();
        }
    }

    /**
     * A delegate with HeaderFooter child element setter.
     */
    abstract public static class Consumer extends MulticastDelegate {
        public abstract void accept(HeaderFooter value);

        public final AsyncResult begin(final HeaderFooter value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Consumer.this.accept(value);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * A delegate that accepts a HeaderFooter instance.
     */
    abstract public static class Callback extends MulticastDelegate {
        public abstract void accept(HeaderFooter value);

        public final AsyncResult begin(final HeaderFooter value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Callback.this.accept(value);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    // endregion
}
