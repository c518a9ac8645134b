/*
 * Maps an XML element holding a number format plus page settings to an object and back: a format
 * string, letter-sync and fixed flags, a page adjustment and a select-page code. readElement reads
 * the five known attributes in parseAttributes, then collects the element's text and whitespace
 * into text while skipping every child element. reset gives each numeric field its absent value,
 * and writeElement leaves out any attribute still at that value, so unset settings are not added
 * on output. Processor, Handler and Factory wrap a call on an instance, or the creation of one,
 * for AsyncInvoker; schedule starts it and run completes it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.odf.SelectPageValue;

public class NumberFormatStyleExtended
    extends ElementBase2
{
    public String getNumFormat() { return numFormat; }
    public void setNumFormat(String value) { numFormat = value; }
    /**
     * Raw style:num-format value; written only when not null.
     */
    private String numFormat;

    public byte getLetterSync() { return letterSync; }
    public void setLetterSync(byte value) { letterSync = value; }
    /**
     * -1 (UNSET_LETTER_SYNC) means absent, 1 true and 0 false.
     */
    private byte letterSync;

    public byte getFixed() { return fixed; }
    public void setFixed(byte value) { fixed = value; }
    /**
     * Read from text:fixed with the same three states: -1 (UNSET_FIXED) absent, 1 true, 0 false.
     */
    private byte fixed;

    public int getPageAdjust() { return pageAdjust; }
    public void setPageAdjust(int value) { pageAdjust = value; }
    /**
     * Integer from text:page-adjust; 0 is both the start value and the absent marker, so an
     * explicit page-adjust of 0 is read but not written back.
     */
    private int pageAdjust;

    public int getSelectPage() { return selectPage; }
    public void setSelectPage(int value) { selectPage = value; }
    /**
     * Code produced by SelectPageValue.parse and turned back into text by SelectPageValue.format;
     * 0 counts as absent, so any input that parse maps to 0 is dropped on write.
     */
    private int selectPage;

    public String getText() { return text; }
    public void setText(String value) { text = value; }
    /**
     * Element content joined from every direct text and whitespace node; null when none was read.
     */
    private String text;

    @Override
    protected void readElement(XmlReader namespace)
    {
        XmlReader r = namespace;
        // Local name of this element, used to recognise its own end tag.
        final String end = r.getLocalName();
        parseAttributes(r);
        // A self-closing element has no content, so only its attributes are read.
        if (r.isEmptyElement())
        {
            return;
        }
        // isEmpty true makes the loop call read; after skip it is false, so the node skip stopped
        // on is examined instead of being passed over by another read.
        boolean isEmpty = true;
        loop:
        while ((isEmpty == false && !r.isEof()) || r.read())
        {
            // stop at the end tag of this element
            if (r.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(r.getLocalName(),end)) break loop;
            isEmpty = true;
            if (r.getNodeType() != XmlNodeType.Element)
            {
                if (r.getNodeType() == XmlNodeType.Text || r.getNodeType() == XmlNodeType.Whitespace || r.getNodeType() == XmlNodeType.SignificantWhitespace)
                {
                    text = com.aspose.slides.ms.convert.StringHelper.concat(text, r.getValue());
                }
                continue;
            }
            // No case matches a child element, so default skips each child's whole subtree and its
            // text does not reach text.
            switch (attributeIndex.indexOf(r.getLocalName()))
            {
                default:
                    r.skip();
                    isEmpty = false;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            String prefix = r.getPrefix();
            // Namespace declarations come through as xmlns-prefixed attributes and are not data.
            if ("xmlns".equals(prefix))
            {
                continue;
            }
            // Indexes follow attributeIndex: 0 num-format, 1 num-letter-sync, 2 fixed, 3
            // page-adjust, 4 select-page; other indexes match no case, so those attributes are
            // ignored.
            switch (attributeIndex.indexOf(getAttributeName(r)))
            {
                case 0:
                    this.numFormat = r.getValue();
                    break;
                case 1:
                    // A present flag always becomes 1 or 0, never the -1 absent marker.
                    this.letterSync = com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(r.getValue()) ? (byte)1 : (byte)0;
                    break;
                case 2:
                    this.fixed = com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(r.getValue()) ? (byte)1 : (byte)0;
                    break;
                case 3:
                    // toInt does the conversion; how it treats malformed text is up to
                    // ValueConverter.
                    pageAdjust = com.aspose.slides.ms.convert.formula.ValueConverter.toInt(r.getValue());
                    break;
                case 4:
                    selectPage = SelectPageValue.parse(r.getValue());
                    break;
            }
        }
        // Moves the reader from the attributes back to the element node, which readElement's
        // isEmptyElement check and read loop need.
        r.moveToElement();
    }

    public NumberFormatStyleExtended(XmlReader imp)
    {
        super(imp);
    }

    public NumberFormatStyleExtended()
    {
    }

    /**
     * -1 sits outside the 0 and 1 that parseAttributes stores, so it can mark an absent flag.
     */
    public static final byte UNSET_LETTER_SYNC = -1;
    public static final byte UNSET_FIXED = -1;
    /**
     * writeElement compares against these same constants, so a field equal to them is treated as
     * never set.
     */
    public static final int DEFAULT_PAGE_ADJUST = 0;
    public static final int DEFAULT_SELECT_PAGE = 0;
    @Override
    protected void reset()
    {
        // All four numeric fields start at their absent values; numFormat and text start as null.
        letterSync = UNSET_LETTER_SYNC;
        fixed = UNSET_FIXED;
        pageAdjust = DEFAULT_PAGE_ADJUST;
        selectPage = DEFAULT_SELECT_PAGE;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String localName)
    {
        com.aspose.slides.ms.System.Xml.XmlWriter w = writer;
        // The element gets the prefix passed in; the attribute names below always carry their own
        // style or text prefix.
        w.writeStartElement(prefix,localName,null);
        if (numFormat != null)
        {
            w.writeAttributeString("style:num-format",numFormat);
        }
        if (letterSync != UNSET_LETTER_SYNC)
        {
            // For example, letterSync 1 writes "true", 0 writes "false", and -1 writes nothing.
            w.writeAttributeString("style:num-letter-sync",letterSync == 1 ? "true" : "false");
        }
        if (fixed != UNSET_FIXED)
        {
            w.writeAttributeString("text:fixed",fixed == 1 ? "true" : "false");
        }
        // For example, pageAdjust -2 is written through formatInt, while 0 writes no attribute.
        if (pageAdjust != DEFAULT_PAGE_ADJUST)
        {
            w.writeAttributeString("text:page-adjust",com.aspose.slides.ms.convert.formula.ValueConverter.formatInt(pageAdjust));
        }
        if (selectPage != DEFAULT_SELECT_PAGE)
        {
            // Whatever code is stored goes back through SelectPageValue.format, the counterpart of
            // the parse call used when reading.
            w.writeAttributeString("text:select-page",SelectPageValue.format(selectPage));
        }
        if (text != null)
        {
            w.writeString(text);
        }
        w.writeEndElement();
    }

    /**
     * Callback taking an instance: schedule captures the item in an AsyncCall whose invoke calls
     * process, and run passes the AsyncResult to AsyncInvoker.endInvoke.
     */
    public static abstract class Processor
        extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void process(NumberFormatStyleExtended item);

        public final com.aspose.slides.ms.convert.AsyncResult schedule(final NumberFormatStyleExtended item, com.aspose.slides.ms.convert.StreamContext context, Object lockObject)
        
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject){
                @Override
                public void invoke()
                {
                    Processor.this.process(item);
                }
            });
        }

        public final void run(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same pattern as Processor, with handle as the callback.
     */
    public static abstract class Handler
        extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void handle(NumberFormatStyleExtended item);

        public final com.aspose.slides.ms.convert.AsyncResult schedule(final NumberFormatStyleExtended item, com.aspose.slides.ms.convert.StreamContext context, Object lockObject)
        
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject){
                @Override
                public void invoke()
                {
                    Handler.this.handle(item);
                }
            });
        }

        public final void run(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * create runs in the scheduled call and its result is stored with pushResult; run completes
     * the task and returns that result through peekResult, so it must get the AsyncResult from
     * schedule.
     */
    public static abstract class Factory
        extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract NumberFormatStyleExtended create();

        public final com.aspose.slides.ms.convert.AsyncResult schedule(com.aspose.slides.ms.convert.StreamContext context, Object lockObject)
        
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject){
                @Override
                public void invoke()
                {
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        public final NumberFormatStyleExtended run(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (NumberFormatStyleExtended) peekResult();
        }
    }

    /**
     * The order sets the case numbers in parseAttributes; reordering the names means renumbering
     * the cases.
     */
    private static final StringSwitchMap attributeIndex = new StringSwitchMap(
        "style:num-format",
        "style:num-letter-sync",
        "text:fixed",
        "text:page-adjust",
        "text:select-page"
        );
}
