/*
 * Reads and writes an XML element with an optional numeric count attribute and a list of xf
 * children, each kept as a CellFormatElement. readElement takes count through readAttributes, then
 * walks the children in order, building a CellFormatElement for each xf and skipping every other
 * element. writeElement emits the same shape back. The two callbacks built in initCallbacks let
 * outside code append entries to the list that reading fills, either a new empty entry or one it
 * supplies. The nested delegate classes run get, accept or apply through AsyncInvoker and finish
 * the call on await.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class CellFormats2 extends ElementBase2
{
    /**
     * Value of the count attribute as read or set; it is never compared with, or updated from, the
     * number of entries in cellFormats.
     */
    private long count;
    private List<CellFormatElement> cellFormats;
    private CellFormatElement.CellFormatArgTask cellFormatConsumer;
    private CellFormatElement.CellFormatResultTask cellFormatFactory;
    /**
     * Marks an absent count: reset starts count at this value, and writeElement leaves the count
     * attribute out while count still equals it.
     */
    public static final long NOT_SET = 4294967295L;
    /**
     * Shared lookup for child and attribute names; the switches below treat index 0 as xf and
     * index 1 as count.
     */
    private static final NameIndex names;
    public CellFormats2(XmlReader reader) {
        super(reader);
    }
    
    public CellFormats2() {
        super();
    }
    
    @Override
    protected void reset() {
        count = 4294967295L;
        cellFormats = new List<>();
    }
    
    @Override
    protected void initCallbacks() {
        // Both callbacks append to cellFormats, so entries added through them are written after
        // the ones read from XML, in the order of the calls.
        this.cellFormatFactory = new CellFormatElement.CellFormatResultTask() {
            @Override
            public CellFormatElement compute() {
                return newCellFormat();
            }
        };
        this.cellFormatConsumer = new CellFormatElement.CellFormatArgTask() {
            @Override
            public void apply(final CellFormatElement subElement) {
                addCellFormat(subElement);
            }
        };
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    protected void readElement(final XmlReader reader) {
        // Captured before readAttributes moves the reader, so the loop can recognise this
        // element's own closing tag.
        final String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so only its attributes are read.
        if (reader.isEmptyElement()) {
            return;
        }
        // after an unknown child the reader skips instead of reading
        boolean b = false;
        // Evaluated left to right: skip runs only after an unrecognised child, and read still runs
        // after it unless skip returned false.
        while ((b && !reader.skip()) || reader.read()) {
            // stop at the closing tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name)) {
                 break;
            }
            b = false;
            // Text, whitespace and other non-element nodes between children are passed over.
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            final int nameIndex = names.indexOf(reader.getLocalName());
            switch (nameIndex) {
                case 0: {
                    final CellFormatElement cellFormat = new CellFormatElement(reader);
                    this.cellFormats.addItem(cellFormat);
                    continue;
                }
                default: {
                    // Any other child, including one named count, is flagged so its subtree is
                    // skipped on the next pass.
                    b = true;
                    continue;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data and are ignored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            final int nameIndex = names.indexOf(getAttributeName(reader));
            switch (nameIndex) {
                case 1: {
                    // Attributes other than count fall into the empty default branch and are
                    // dropped.
                    this.count = com.aspose.slides.ms.lang.TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    continue;
                }
                default: {}
            }
        }
        // Moves the reader back from the last attribute to the element, so the isEmptyElement
        // check and the child loop see the element itself.
        reader.moveToElement();
    }
    
    @Override
    public void writeElement(final String s, final XmlWriter writer, final String localName) {
        writer.writeStartElement(s, localName, null);
        // For example, a freshly reset instance is written without count, while after setCount(3)
        // it is written with count set to the formatted value 3.
        if(com.aspose.slides.ms.lang.TypeConverter.toLong(count, 10) != com.aspose.slides.ms.lang.TypeConverter.toLong(NOT_SET, 10)) {
            writer.writeAttribute("count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(count));
        }
        for (final CellFormatElement element : cellFormats) {
            // Children always get the ssml prefix and the xf local name, whatever prefix and name
            // this element was written with.
            element.writeElement("ssml", writer, "xf");
        }
        writer.writeEndElement();
    }
    
    public CellFormatElement.CellFormatResultTask getCellFormatFactory() {
        return cellFormatFactory;
    }
    
    public CellFormatElement.CellFormatArgTask getCellFormatConsumer() {
        return cellFormatConsumer;
    }
    
    /**
     * Backs the factory callback: the new entry is already in the list when the caller gets it, so
     * later changes to it show up in the written output.
     */
    private CellFormatElement newCellFormat() {
        final CellFormatElement item = new CellFormatElement();
        cellFormats.addItem(item);
        return item;
    }
    
    /**
     * No duplicate check is made, so adding the same instance twice writes it twice.
     */
    private void addCellFormat(final CellFormatElement item) {
        cellFormats.addItem(item);
    }
    
    public long getCount() {
        return count;
    }
    
    public void setCount(final long value) {
        count = value;
    }
    
    public CellFormatElement[] getCellFormats() {
        return cellFormats.toArray(new CellFormatElement[0]);
    }
    
	public abstract static class CellFormatsFactory extends MulticastDelegate {
        public abstract CellFormats2 get();
        
        public final AsyncResult getAsync(final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellFormatsFactory.this.pushResult(CellFormatsFactory.this.get());
                }
            });
        }
        
        /**
         * endInvoke completes the call before peekResult reads the value that getAsync pushed.
         */
        public final CellFormats2 await(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CellFormats2)peekResult();
        }
    }
    
	public abstract static class CellFormatsConsumer extends MulticastDelegate {
        public abstract void accept(final CellFormats2 obj);
        
        public final AsyncResult acceptAsync(final CellFormats2 obj, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellFormatsConsumer.this.accept(obj);
                }
            });
        }
        
        public final void await(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
	public abstract static class CellFormatsAction extends MulticastDelegate {
        public abstract void apply(final CellFormats2 obj);
        
        public final AsyncResult applyAsync(final CellFormats2 obj, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellFormatsAction.this.apply(obj);
                }
            });
        }
        
        public final void await(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    static {
        names = new NameIndex("xf", "count");
    }
}
