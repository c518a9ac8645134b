/*
 * Models a cell alignment element that has nine attributes and no child content. readAttributes
 * parses the attributes by their position in a NameIndex, readElement skips every child element,
 * and writeElement writes back only the attributes that differ from their default or unset value.
 * After reset, writeElement emits a bare element with no attributes. Three-state flags are bytes
 * where -1 means unset, 1 true and 0 false, and unsigned 32-bit attributes are longs that use
 * 0x0ffffffffL as unset.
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
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class CellAlignment extends ElementBase2 {
    /**
     * Parsed and written through HorizontalAlignment; 0 is the default and is never written.
     */
    private int horizontal;
    private int vertical;
    private long textRotation;
    /**
     * Three-state flag: -1 unset, 1 true, 0 false. justifyLastLine and shrinkToFit follow the same
     * scheme.
     */
    private byte wrapText;
    private long indent;
    private int relativeIndent;
    private byte justifyLastLine;
    private byte shrinkToFit;
    private long readingOrder;

    public static final int DEFAULT_HORIZONTAL = 0;
    
    public static final int DEFAULT_VERTICAL = 0;
    
    /**
     * This sentinel equals 4294967295, so a parsed textRotation of 4294967295 cannot be told apart
     * from unset and is dropped on write. indent and readingOrder share the same behaviour.
     */
    public static final long UNSET_TEXT_ROTATION = 0x0ffffffffL;
    
    public static final byte UNSET_WRAP_TEXT = -1;
    
    public static final long UNSET_INDENT = 0x0ffffffffL;
    
    public static final int DEFAULT_RELATIVE_INDENT = 0;
    
    public static final byte UNSET_JUSTIFY_LAST_LINE = -1;
    
    public static final byte UNSET_SHRINK_TO_FIT = -1;
    
    public static final long UNSET_READING_ORDER = 0x0ffffffffL;

    /**
     * Indices 0–8 follow the attribute order listed here, and readAttributes switches on them.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("horizontal", "vertical", "textRotation", "wrapText", "indent", "relativeIndent", "justifyLastLine", "shrinkToFit", "readingOrder");

    @Override
    protected void readElement(XmlReader reader)
    {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Same loop as in Cell.readElement: after skip() the reader is already on the next node,
        // so no extra read() is done.
        boolean unhandled = false;

        // walk the child nodes until the matching end element (node type 15)
        while ((unhandled && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), name)))
        {
            unhandled = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    // With only a default branch, every child element is skipped, including one
                    // named like an attribute.
                    default:
                        reader.skip();
                        unhandled = true;

                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                //IGNORE ALL
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0: //horizontal
                    horizontal = com.aspose.slides.internal.odf.HorizontalAlignment.parse(reader.getValue());

                    break;

                case 1: //vertical
                    vertical = com.aspose.slides.internal.odf.VerticalAlignment.parse(reader.getValue());

                    break;

                case 2: //textRotation
                    textRotation = TypeConverter.convert(ValueConverter.parseUInt32(reader.getValue()), 11);

                    break;

                case 3: //wrapText
                    // toBoolean yields only 1 or 0 here, never -1. Once the attribute is present
                    // in the input it is always written back, even when false.
                    wrapText = ValueConverter.toBoolean(reader.getValue()) ? (byte)(1) : (byte)(0);

                    break;

                case 4: //indent
                    indent = TypeConverter.convert(ValueConverter.parseUInt32(reader.getValue()), 11);

                    break;

                case 5: //relativeIndent
                    // Signed value with default 0, so relativeIndent="0" is dropped on write but
                    // -1 is kept.
                    relativeIndent = ValueConverter.toInt(reader.getValue());

                    break;

                case 6: //justifyLastLine
                    justifyLastLine = ValueConverter.toBoolean(reader.getValue()) ? (byte)(1) : (byte)(0);

                    break;

                case 7: //shrinkToFit
                    shrinkToFit = ValueConverter.toBoolean(reader.getValue()) ? (byte)(1) : (byte)(0);

                    break;

                case 8: //readingOrder
                    readingOrder = TypeConverter.convert(ValueConverter.parseUInt32(reader.getValue()), 11);

                    break;

                default:
                    //IGNORE
                    break;
            }
        }

        // Returns the reader to the element so readElement's isEmptyElement and read calls act on
        // it.
        reader.moveToElement();
    }

    
    public CellAlignment(XmlReader reader) {
        super(reader);
    }

    public CellAlignment() {
    }

    /**
     * Every field gets the value writeElement omits, which is why a freshly reset instance writes
     * no attributes.
     */
    @Override
    protected void reset()
    {
        horizontal = DEFAULT_HORIZONTAL;
        vertical = DEFAULT_VERTICAL;
        textRotation = UNSET_TEXT_ROTATION;
        wrapText = UNSET_WRAP_TEXT;
        indent = UNSET_INDENT;
        relativeIndent = DEFAULT_RELATIVE_INDENT;
        justifyLastLine = UNSET_JUSTIFY_LAST_LINE;
        shrinkToFit = UNSET_SHRINK_TO_FIT;
        readingOrder = UNSET_READING_ORDER;
    }

    /**
     * Left empty because this element has no child objects to create or replace.
     */
    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);

        if (horizontal != DEFAULT_HORIZONTAL)
        {
            writer.writeAttributeString(
                "horizontal", 
                com.aspose.slides.internal.odf.HorizontalAlignment.format(horizontal)
            );
        }

        if (vertical != DEFAULT_VERTICAL)
        {
            writer.writeAttributeString(
                "vertical", 
                com.aspose.slides.internal.odf.VerticalAlignment.format(vertical)
            );
        }

        // Written only when not the unset sentinel; a stored 0 is written as textRotation="0".
        if (TypeConverter.convert(Long.valueOf(textRotation), 10) != TypeConverter.convert(Long.valueOf(UNSET_TEXT_ROTATION), 10))
        {
            writer.writeAttributeString(
                "textRotation", 
                ValueConverter.formatLong(textRotation)
            );
        }

        if (wrapText != UNSET_WRAP_TEXT)
        {
            // Any stored value other than -1 and 1, for example 2 from setWrapText, is written as
            // "0".
            writer.writeAttributeString(
                "wrapText", 
                wrapText == 1 ? "1" : "0"
            );
        }

        if (TypeConverter.convert(Long.valueOf(indent), 10) != TypeConverter.convert(Long.valueOf(UNSET_INDENT), 10))
        {
            writer.writeAttributeString(
                "indent", 
                ValueConverter.formatLong(indent)
            );
        }

        // Signed int, so ValueConverter.formatInt is used rather than formatLong.
        if (relativeIndent != DEFAULT_RELATIVE_INDENT)
        {
            writer.writeAttributeString(
                "relativeIndent", 
                ValueConverter.formatInt(relativeIndent)
            );
        }

        if (justifyLastLine != UNSET_JUSTIFY_LAST_LINE)
        {
            writer.writeAttributeString(
                "justifyLastLine", 
                justifyLastLine == 1 ? "1" : "0"
            );
        }

        if (shrinkToFit != UNSET_SHRINK_TO_FIT)
        {
            writer.writeAttributeString(
                "shrinkToFit", 
                shrinkToFit == 1 ? "1" : "0"
            );
        }

        if (TypeConverter.convert(Long.valueOf(readingOrder), 10) != TypeConverter.convert(Long.valueOf(UNSET_READING_ORDER), 10))
        {
            writer.writeAttributeString(
                "readingOrder", 
                ValueConverter.formatLong(readingOrder)
            );
        }

        
        writer.writeEndElement();
    }

    
    public int getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(int horizontal) {
        this.horizontal = horizontal;
    }

    
    public int getVertical() {
        return vertical;
    }

    public void setVertical(int vertical) {
        this.vertical = vertical;
    }

    
    public long getTextRotation() {
        return textRotation;
    }

    public void setTextRotation(long textRotation) {
        this.textRotation = textRotation;
    }

    
    public byte getWrapText() {
        return wrapText;
    }

    /**
     * Accepts any byte. -1 leaves the attribute out, 1 writes "1", and any other value writes "0".
     */
    public void setWrapText(byte wrapText) {
        this.wrapText = wrapText;
    }

    
    public long getIndent() {
        return indent;
    }

    public void setIndent(long indent) {
        this.indent = indent;
    }

    
    public int getRelativeIndent() {
        return relativeIndent;
    }

    public void setRelativeIndent(int relativeIndent) {
        this.relativeIndent = relativeIndent;
    }

    
    public byte getJustifyLastLine() {
        return justifyLastLine;
    }

    public void setJustifyLastLine(byte justifyLastLine) {
        this.justifyLastLine = justifyLastLine;
    }

    
    public byte getShrinkToFit() {
        return shrinkToFit;
    }

    public void setShrinkToFit(byte shrinkToFit) {
        this.shrinkToFit = shrinkToFit;
    }

    
    public long getReadingOrder() {
        return readingOrder;
    }

    public void setReadingOrder(long readingOrder) {
        this.readingOrder = readingOrder;
    }

    
    /**
     * createTask passes AsyncInvoker.beginInvoke an AsyncCall that runs apply(alignment), and
     * returns the AsyncResult. run passes that result to endInvoke.
     */
    public abstract static class AlignmentUpdater extends MulticastDelegate {
        public abstract void apply(CellAlignment alignment);

        public final AsyncResult createTask(final CellAlignment alignment, StreamContext interopStream, Object scheduler) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, interopStream, scheduler) {
                @Override
                public void invoke() {
                    AlignmentUpdater.this.apply(alignment);
                }
            });
        }

        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class AlignmentVisitor extends MulticastDelegate {
        public abstract void apply(CellAlignment alignment);

        public final AsyncResult createTask(final CellAlignment alignment, StreamContext interopStream, Object scheduler) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, interopStream, scheduler) {
                @Override
                public void invoke() {
                    AlignmentVisitor.this.apply(alignment);
                }
            });
        }

        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * invoke stores get()'s result with pushResult. run calls endInvoke first and then returns
     * peekResult cast to CellAlignment.
     */
    public abstract static class AlignmentSupplier extends MulticastDelegate {
        public abstract CellAlignment get();

        public final AsyncResult createTask(StreamContext interopStream, Object scheduler) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, interopStream, scheduler) {
                @Override
                public void invoke() {
                    AlignmentSupplier.this.pushResult(AlignmentSupplier.this.get());
                }
            });
        }

        public final CellAlignment run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (CellAlignment)peekResult();
        }
    }

}
