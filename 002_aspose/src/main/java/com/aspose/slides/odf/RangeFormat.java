/*
 * Maps one XML element carrying a sheet id, an auto-format id, six apply flags and a ref string
 * onto fields, and writes it back out. readElement calls readAttributes, which fills fields by
 * attribute name and then returns the reader to the element; every child element is then skipped.
 * reset puts the auto-format id and the six flags at their "not set" sentinels, and writeElement
 * leaves out any of them still at its sentinel. The three nested abstract delegate types let a
 * RangeFormat be processed, consumed or created through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class RangeFormat extends ElementBase2
{
    /**
     * writeElement writes this every time; reset does not touch it, so without a sheetId attribute
     * it keeps 0 or whatever it last held.
     */
    private long sheetId;
    /**
     * Holds unsetValue after reset until an autoFormatId attribute or the setter replaces it;
     * while it equals unsetValue, writeElement omits the attribute.
     */
    private long autoFormatId;
    // Tri-state flags: 1 = true, 0 = false, -1 = not set
    private byte applyNumberFormats;
    private byte applyBorderFormats;
    private byte applyFontFormats;
    private byte applyPatternFormats;
    private byte applyAlignmentFormats;
    private byte applyWidthHeightFormats;
    /**
     * Copied verbatim from the attribute, written back every time and not touched by reset.
     */
    private String ref;
    
    /**
     * Sentinel marking autoFormatId as never given; it is only compared, never emitted.
     */
    public static final long unsetValue = 4294967295L;
    /**
     * -1 means unset; parsing an attribute stores only 0 or 1, so a flag stays at -1 only when its
     * attribute is absent.
     */
    public static final byte defaultApplyNumberFormats = -1;
    public static final byte defaultApplyBorderFormats = -1;
    public static final byte defaultApplyFontFormats = -1;
    public static final byte defaultApplyPatternFormats = -1;
    public static final byte defaultApplyAlignmentFormats = -1;
    public static final byte defaultApplyWidthHeightFormats = -1;
    
    /**
     * The position of a name in this list is the case number readAttributes switches on, for
     * example applyFontFormats is 4 and ref is 8, so reordering the names sends values to the
     * wrong fields; readElement looks child element names up in the same index.
     */
    private static final NameIndex attributeIndex = new NameIndex("sheetId", "autoFormatId", "applyNumberFormats", "applyBorderFormats", "applyFontFormats", "applyPatternFormats", "applyAlignmentFormats", "applyWidthHeightFormats", "ref");    
        
    @Override protected void readElement(XmlReader reader)
    {
        // The name is captured before the attributes are read because the loop needs it to
        // recognise the matching end tag.
        String name = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag for the loop to stop at, so reading ends right
        // after the attributes.
        if (reader.isEmpty())
            return;
        
        // Reads child nodes until the end element with the same name is reached
        int unknownFlag = 0;
        // The loop stops at end of input or at an end tag with the captured name. After a skip,
        // unknownFlag makes the condition test only for end of input instead of calling
        // hasNextNode, so the node the skip stopped on is examined on the next pass; non-element
        // nodes leave the flag at 0 and depend on hasNextNode to move on.
        while ((unknownFlag != 0 && !reader.isEof() || reader.hasNextNode())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getName(), name)))
        {
            unknownFlag = 0;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // With only a default branch, every child element is skipped, even one whose name
                // appears in attributeIndex.
                switch (attributeIndex.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        unknownFlag = 1;
                        break;
                }
            }
        }
    }
    
    /**
     * Visits each attribute of the current element once; names not in the index fall to default
     * and are ignored, and a repeated name overwrites the earlier value.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // The default namespace declaration is not a field and is passed over before the
            // lookup.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            
            switch (attributeIndex.indexOf(getAttributeName(reader)))
            {
                case 0:
                    sheetId = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
                    break;
                case 1:
                    autoFormatId = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
                    break;
                case 2:
                    // Any value collapses to 1 or 0: one that parseBoolean reads as true stores 1,
                    // anything else stores 0.
                    applyNumberFormats = NumberParser.parseBoolean(reader.getAttributeValue())
                        ? (byte)1
                        : (byte)0;
                    break;
                case 3:
                    applyBorderFormats = NumberParser.parseBoolean(reader.getAttributeValue())
                        ? (byte)1
                        : (byte)0;
                    break;
                case 4:
                    applyFontFormats = NumberParser.parseBoolean(reader.getAttributeValue())
                        ? (byte)1
                        : (byte)0;
                    break;
                case 5:
                    applyPatternFormats = NumberParser.parseBoolean(reader.getAttributeValue())
                        ? (byte)1
                        : (byte)0;
                    break;
                case 6:
                    applyAlignmentFormats = NumberParser.parseBoolean(reader.getAttributeValue())
                        ? (byte)1
                        : (byte)0;
                    break;
                case 7:
                    applyWidthHeightFormats = NumberParser.parseBoolean(reader.getAttributeValue())
                        ? (byte)1
                        : (byte)0;
                    break;
                case 8:
                    ref = reader.getAttributeValue();
                    break;
                default:
                    break;
            }
                                           
        }
        // Moves the reader back from the last attribute to the element node, so readElement's
        // isEmpty check and loop start from the element.
        reader.moveToElement();
    }
    
    public RangeFormat(XmlReader reader)
    {
        super(reader);
    }
    
    public RangeFormat()
    {
        super();
    }
    
    @Override protected void reset()
    {
        // Only autoFormatId and the six flags get sentinels here; sheetId and ref keep whatever
        // they hold.
        autoFormatId = unsetValue;
        applyNumberFormats = defaultApplyNumberFormats;
        applyBorderFormats = defaultApplyBorderFormats;
        applyFontFormats = defaultApplyFontFormats;
        applyPatternFormats = defaultApplyPatternFormats;
        applyAlignmentFormats = defaultApplyAlignmentFormats;
        applyWidthHeightFormats = defaultApplyWidthHeightFormats;
    }
    
    @Override protected void initCallbacks()
    {
    }
    
    @Override protected void finish()
    {
    }
    
    @Override public void writeElement(String prefix, XmlWriter writer, String name)
    {
        // Writes sheetId first, each optional attribute only when it is off its sentinel, ref
        // last, and no child elements.
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("sheetId", NumberParser.formatLong(sheetId));
        // Both sides go through the same conversion, so this only tests whether autoFormatId still
        // equals unsetValue.
        if (TypeConverter.convert(Long.valueOf(autoFormatId), 10) != TypeConverter.convert(Long.valueOf(unsetValue), 10))
            writer.writeAttribute("autoFormatId", NumberParser.formatLong(autoFormatId));
        // A flag at -1 writes nothing; otherwise "1" is written only for exactly 1, so a value
        // such as 2 given through the setter comes out as "0".
        if (applyNumberFormats != defaultApplyNumberFormats)
            writer.writeAttribute("applyNumberFormats", (applyNumberFormats == 1)
                    ? "1"
                    : "0");
        if (applyBorderFormats != defaultApplyBorderFormats)
            writer.writeAttribute("applyBorderFormats", (applyBorderFormats == 1)
                    ? "1"
                    : "0");
        if (applyFontFormats != defaultApplyFontFormats)
            writer.writeAttribute("applyFontFormats", (applyFontFormats == 1)
                    ? "1"
                    : "0");
        if (applyPatternFormats != defaultApplyPatternFormats)
            writer.writeAttribute("applyPatternFormats", (applyPatternFormats == 1)
                    ? "1"
                    : "0");
        if (applyAlignmentFormats != defaultApplyAlignmentFormats)
            writer.writeAttribute("applyAlignmentFormats", (applyAlignmentFormats == 1)
                    ? "1"
                    : "0");
        if (applyWidthHeightFormats != defaultApplyWidthHeightFormats)
            writer.writeAttribute("applyWidthHeightFormats", (applyWidthHeightFormats == 1)
                    ? "1"
                    : "0");
        // Written even when ref was never set.
        writer.writeAttribute("ref", ref);
        writer.writeEndElement();
    }
    
    public long getSheetId()
    {
        return sheetId;
    }
    
    public void setSheetId(long sheetId)
    {
        this.sheetId = sheetId;
    }
    
    public long getAutoFormatId()
    {
        return autoFormatId;
    }
    
    public void setAutoFormatId(long autoFormatId)
    {
        this.autoFormatId = autoFormatId;
    }
    
    public byte getApplyNumberFormats()
    {
        return applyNumberFormats;
    }
    
    /**
     * Accepts any byte; writeElement treats -1 as unset, 1 as true and every other value as false,
     * and the other five flag setters behave the same way.
     */
    public void setApplyNumberFormats(byte applyNumberFormats)
    {
        this.applyNumberFormats = applyNumberFormats;
    }
    
    public byte getApplyBorderFormats()
    {
        return applyBorderFormats;
    }
    
    public void setApplyBorderFormats(byte applyBorderFormats)
    {
        this.applyBorderFormats = applyBorderFormats;
    }
    
    public byte getApplyFontFormats()
    {
        return applyFontFormats;
    }
    
    public void setApplyFontFormats(byte applyFontFormats)
    {
        this.applyFontFormats = applyFontFormats;
    }
    
    public byte getApplyPatternFormats()
    {
        return applyPatternFormats;
    }
    
    public void setApplyPatternFormats(byte applyPatternFormats)
    {
        this.applyPatternFormats = applyPatternFormats;
    }
    
    public byte getApplyAlignmentFormats()
    {
        return applyAlignmentFormats;
    }
    
    public void setApplyAlignmentFormats(byte applyAlignmentFormats)
    {
        this.applyAlignmentFormats = applyAlignmentFormats;
    }
    
    public byte getApplyWidthHeightFormats()
    {
        return applyWidthHeightFormats;
    }
    
    public void setApplyWidthHeightFormats(byte applyWidthHeightFormats)
    {
        this.applyWidthHeightFormats = applyWidthHeightFormats;
    }
    
    public String getRef()
    {
        return ref;
    }
    
    public void setRef(String ref)
    {
        this.ref = ref;
    }
                        
    /**
     * Delegate for an action on a RangeFormat: subclasses implement process, beginProcess runs it
     * through AsyncInvoker and returns a handle, and endProcess passes that handle to
     * AsyncInvoker.endInvoke.
     */
    public static abstract class RangeFormatProcessor extends MulticastDelegate
    { 
        public abstract void process(RangeFormat rangeFormat);
        /**
         * The argument is final so the anonymous AsyncCall can capture it for the later invoke.
         */
        public final AsyncResult beginProcess(final RangeFormat rangeFormat, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    RangeFormatProcessor.this.process(rangeFormat);
                }
            });
        }
        
        public final void endProcess(AsyncResult state)
        {
            AsyncInvoker.endInvoke(this, state);
        }
    }
    
    /**
     * Same begin/end pattern as RangeFormatProcessor, but it calls consume.
     */
    public static abstract class RangeFormatConsumer extends MulticastDelegate
    { 
        public abstract void consume(RangeFormat rangeFormat);
        public final AsyncResult beginConsume(final RangeFormat rangeFormat, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    RangeFormatConsumer.this.consume(rangeFormat);
                }
            });
        }
        
        public final void endConsume(AsyncResult state)
        {
            AsyncInvoker.endInvoke(this, state);
        }
    }
    
    /**
     * Delegate that builds a RangeFormat: the asynchronous call stores the result of create with
     * pushResult, and endCreate reads it back with peekResult.
     */
    public static abstract class RangeFormatFactory extends MulticastDelegate
    { 
        public abstract RangeFormat create();
        public final AsyncResult beginCreate(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    RangeFormatFactory.this.pushResult(RangeFormatFactory.this.create());
                }
            });
        }
        
        /**
         * endInvoke runs before peekResult, so the result is read only after the call has been
         * ended; the cast expects create to have returned a RangeFormat or null.
         */
        public final RangeFormat endCreate(AsyncResult state)
        {
            AsyncInvoker.endInvoke(this, state);
            return (RangeFormat)peekResult();
        }
    }
}
