/*
 * Holds header and footer settings: four boolean flags read from attributes and six text parts
 * read from child elements, written back as XML. readElement reads the attributes through
 * readAttributes, then walks child nodes up to the matching end tag, collecting text for the six
 * known child names and skipping any other child. writeElement emits a flag only when it differs
 * from its default constant and a text part only when it is non-null. The nested abstract classes
 * wrap a produce or execute call so it can run through AsyncInvoker and be finished with endAsync.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.KeyTable;

public class HeaderFooter2 extends ElementBase2 {

    /**
     * The flags are set from attributes in readAttributes and given their defaults by reset;
     * writeElement compares them with the DEFAULT constants to decide whether to emit them.
     */
    private boolean differentOddEven;
    private boolean differentFirst;
    private boolean scaleWithDoc;
    private boolean alignWithMargins;

    /**
     * Text parts stay null until a matching child element is read or a setter runs, and null means
     * the child element is left out on write.
     */
    private String oddHeader;
    private String oddFooter;
    private String evenHeader;
    private String evenFooter;
    private String firstHeader;
    private String firstFooter;

    /**
     * These are the values reset assigns and the baseline writeElement compares against, so
     * changing one changes both the reset state and which attributes appear in output.
     */
    public static final boolean DEFAULT_OFF_ONE = false;
    public static final boolean DEFAULT_OFF_TWO = false;
    public static final boolean DEFAULT_ON_ONE = true;
    public static final boolean DEFAULT_ON_FIVE = true;
    /**
     * Shared by both readers: indices 0 to 5 are matched against child element names in
     * readElement and 6 to 9 against attribute names in readAttributes, so the array order must
     * agree with the case labels in both switches.
     */
    private static final KeyTable HEADER_FOOTER_KEYS = new KeyTable(
            new String[] {
                "oddHeader", "oddFooter", "evenHeader", "evenFooter", "firstHeader", "firstFooter", "differentOddEven", "differentFirst", "scaleWithDoc", "alignWithMargins"
            });

    @Override
    protected void readElement(XmlReader reader2) {
        boolean skip;
        // The element's own name is kept so the loop stops at its matching end tag rather than at
        // the end tag of some child.
        String parent = reader2.getName();
        // Attributes are read while the reader is on the start tag; readAttributes moves back to
        // the element so isEmptyElement below tests the element, not an attribute.
        readAttributes(reader2);
        // A self-closing element has no children and no end tag to wait for, so returning here
        // avoids reading past it.
        if (reader2.isEmptyElement()) {
            return;
        } else {
            skip = false;
        }
        // node type 1 is a start element, 15 an end element
        do {
            // When the previous child was unknown, the reader's skip is called before going on;
            // the loop exits only when read returns false here or the end tag with the element's
            // own name arrives.
            if ((skip && !reader2.skip()) || reader2.read()) {
                if (reader2.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader2.getName(), parent)) break;
                skip = false;
                if (reader2.getNodeType() == XmlNodeType.Element) {
                    // Only indices 0 to 5 have cases here; any other name, including the four
                    // attribute names, falls to default and its subtree is skipped on the next
                    // pass.
                    switch (HEADER_FOOTER_KEYS.indexOf(reader2.getName())) {
                        case 0:
                            // readString gives the first run of text; if the element is not empty,
                            // further nodes are read and their text appended until an end element
                            // is reached, so "A" and "B" in separate nodes end up as "AB". The
                            // other five cases follow the same pattern for their own fields.
                            oddHeader = reader2.readString();
                            if (!reader2.isEmptyElement()) {
                                while (reader2.getNodeType() != XmlNodeType.EndElement) {
                                    reader2.read();
                                    oddHeader = StringHelper.concat(oddHeader, reader2.readString());
                                }
                            }
                            break;
                        case 1:
                            oddFooter = reader2.readString();
                            if (!reader2.isEmptyElement()) {
                                while (reader2.getNodeType() != XmlNodeType.EndElement) {
                                    reader2.read();
                                    oddFooter = StringHelper.concat(oddFooter, reader2.readString());
                                }
                            }
                            break;
                        case 2:
                            evenHeader = reader2.readString();
                            if (!reader2.isEmptyElement()) {
                                while (reader2.getNodeType() != XmlNodeType.EndElement) {
                                    reader2.read();
                                    evenHeader = StringHelper.concat(evenHeader, reader2.readString());
                                }
                            }
                            break;
                        case 3:
                            evenFooter = reader2.readString();
                            if (!reader2.isEmptyElement()) {
                                while (reader2.getNodeType() != XmlNodeType.EndElement) {
                                    reader2.read();
                                    evenFooter = StringHelper.concat(evenFooter, reader2.readString());
                                }
                            }
                            break;
                        case 4:
                            firstHeader = reader2.readString();
                            if (!reader2.isEmptyElement()) {
                                while (reader2.getNodeType() != XmlNodeType.EndElement) {
                                    reader2.read();
                                    firstHeader = StringHelper.concat(firstHeader, reader2.readString());
                                }
                            }
                            break;
                        case 5:
                            firstFooter = reader2.readString();
                            if (!reader2.isEmptyElement()) {
                                while (reader2.getNodeType() != XmlNodeType.EndElement) {
                                    reader2.read();
                                    firstFooter = StringHelper.concat(firstFooter, reader2.readString());
                                }
                            }
                            break;
                        default:
                            // Unknown children are not parsed; setting skip makes the next pass
                            // call the reader's skip before reading on.
                            skip = true;
                            break;
                    }
                }
                continue;
            }
            break;
        } while (true);
    }

    private void readAttributes(XmlReader reader1) {

        while (reader1.moveToNextAttribute()) {
            String prefix = reader1.getPrefix();
            // Attributes with the xmlns prefix are namespace declarations, not settings, and are
            // passed over.
            if ("xmlns".equals(prefix)) {
                continue;
            }
            // The name comes from the base class's getAttributeName; only the four flag names at
            // indices 6 to 9 are acted on, and any other attribute is ignored.
            String localName = getAttributeName(reader1);
            switch (HEADER_FOOTER_KEYS.indexOf(localName)) {
                case 6:
                    // Attribute text becomes a boolean through ValueConverter.toBoolean;
                    // writeElement later writes the flag back as 1 or 0.
                    differentOddEven = ValueConverter.toBoolean(reader1.getValue());
                    break;
                case 7:
                    differentFirst = ValueConverter.toBoolean(reader1.getValue());
                    break;
                case 8:
                    scaleWithDoc = ValueConverter.toBoolean(reader1.getValue());
                    break;
                case 9:
                    alignWithMargins = ValueConverter.toBoolean(reader1.getValue());
                    break;
            }
        }
        // Returning to the element node lets readElement's isEmptyElement and read calls start
        // from the element rather than its last attribute.
        reader1.moveToElement();
    }

    public HeaderFooter2(XmlReader reader1) {
        super(reader1);
    }

    public HeaderFooter2() {
    }

    @Override
    protected void reset() {
        differentOddEven = DEFAULT_OFF_ONE;
        differentFirst = DEFAULT_OFF_TWO;
        scaleWithDoc = DEFAULT_ON_ONE;
        alignWithMargins = DEFAULT_ON_FIVE;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String element) {
        writer.writeStartElement(prefix, element, null);
        // Example: scaleWithDoc defaults to true, so when false scaleWithDoc="0" is written and
        // when true nothing appears; differentOddEven defaults to false and is written as "1" only
        // when set.
        if (differentOddEven != DEFAULT_OFF_ONE) writer.writeAttribute("differentOddEven", differentOddEven ? "1" : "0");
        if (differentFirst != DEFAULT_OFF_TWO) writer.writeAttribute("differentFirst", differentFirst ? "1" : "0");
        if (scaleWithDoc != DEFAULT_ON_ONE) writer.writeAttribute("scaleWithDoc", scaleWithDoc ? "1" : "0");
        if (alignWithMargins != DEFAULT_ON_FIVE) writer.writeAttribute("alignWithMargins", alignWithMargins ? "1" : "0");
        // Text children always get the ssml prefix, whatever prefix was passed for this element,
        // and are written in a fixed order: odd, even, then first, header before footer.
        if (oddHeader != null) writeTextElement("ssml", writer, "oddHeader", oddHeader, true);
        if (oddFooter != null) writeTextElement("ssml", writer, "oddFooter", oddFooter, true);
        if (evenHeader != null) writeTextElement("ssml", writer, "evenHeader", evenHeader, true);
        if (evenFooter != null) writeTextElement("ssml", writer, "evenFooter", evenFooter, true);
        if (firstHeader != null) writeTextElement("ssml", writer, "firstHeader", firstHeader, true);
        if (firstFooter != null) writeTextElement("ssml", writer, "firstFooter", firstFooter, true);
        writer.writeEndElement();
    }

    public boolean getDifferentOddEven() {
        return differentOddEven;
    }

    public void setDifferentOddEven(boolean value) {
        this.differentOddEven = value;
    }

    public boolean getDifferentFirst() {
        return differentFirst;
    }

    public void setDifferentFirst(boolean value) {
        this.differentFirst = value;
    }

    public boolean getScaleWithDoc() {
        return scaleWithDoc;
    }

    public void setScaleWithDoc(boolean value) {
        this.scaleWithDoc = value;
    }

    public boolean getAlignWithMargins() {
        return alignWithMargins;
    }

    public void setAlignWithMargins(boolean value) {
        this.alignWithMargins = value;
    }

    public String getOddHeader() {
        return oddHeader;
    }

    public void setOddHeader(String value) {
        this.oddHeader = value;
    }

    public String getOddFooter() {
        return oddFooter;
    }

    public void setOddFooter(String value) {
        this.oddFooter = value;
    }

    public String getEvenHeader() {
        return evenHeader;
    }

    public void setEvenHeader(String value) {
        this.evenHeader = value;
    }

    public String getEvenFooter() {
        return evenFooter;
    }

    public void setEvenFooter(String value) {
        this.evenFooter = value;
    }

    public String getFirstHeader() {
        return firstHeader;
    }

    public void setFirstHeader(String value) {
        this.firstHeader = value;
    }

    public String getFirstFooter() {
        return firstFooter;
    }

    public void setFirstFooter(String value) {
        this.firstFooter = value;
    }

    /**
     * startAsync runs produce inside the asynchronous call and pushes the produced object as the
     * delegate's result; endAsync finishes the call and casts what peekResult returns back to
     * HeaderFooter2.
     */
    public static abstract class HeaderFooterFactory extends MulticastDelegate {
        
        public abstract HeaderFooter2 produce();
        
        public final AsyncResult startAsync(StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HeaderFooterFactory.this.pushResult(HeaderFooterFactory.this.produce());
                }
            });
        }

        public final HeaderFooter2 endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (HeaderFooter2) peekResult();
        }
    }    

    /**
     * startAsync captures the target object and calls execute on it when the asynchronous call
     * runs; endAsync only finishes that call and returns nothing. HeaderFooterCallback below has
     * the same shape.
     */
    public static abstract class HeaderFooterAction extends MulticastDelegate {
        
        public abstract void execute(HeaderFooter2 parent);
        
        public final AsyncResult startAsync(final HeaderFooter2 parent, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HeaderFooterAction.this.execute(parent);
                }
            });
        }        
        
        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    public static abstract class HeaderFooterCallback extends MulticastDelegate {
        
        public abstract void execute(HeaderFooter2 parent);
        
        public final AsyncResult startAsync(final HeaderFooter2 parent, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HeaderFooterCallback.this.execute(parent);
                }
            });
        }        
        
        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }
}
