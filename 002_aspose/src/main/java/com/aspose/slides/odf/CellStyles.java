/*
 * Reads and writes an XML element that has an optional count attribute and a list of cellStyle
 * children, each kept as a CellStyle. readElement reads count through readAttributes, then builds
 * a CellStyle for each cellStyle child in document order and skips every other child element.
 * writeElement writes count only when it differs from NOT_SET and then writes every entry. The
 * factory and consumer callbacks created in initCallbacks append to the same list, so entries
 * added in code are written after the parsed ones. Nested delegate classes wrap get, accept and
 * apply calls for AsyncInvoker.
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

public class CellStyles extends ElementBase2
{
    /**
     * Kept apart from the list: setCount and parsing change only this value, so the written count
     * may differ from the number of cellStyle entries.
     */
    private long count;
    private List<CellStyle> cellStyles;
    private CellStyle.CellStyleCall cellStyleConsumer;
    private CellStyle.CellStyleResultCall cellStyleFactory;
    /**
     * Same value that reset gives count; writeElement treats it as no count attribute.
     */
    public static final long NOT_SET = 4294967295L;
    private static final NameIndex names;
    public CellStyles(XmlReader reader) {
        super(reader);
    }
    
    public CellStyles() {
        super();
    }
    
    @Override
    protected void reset() {
        // Reset starts with no count and an empty list.
        count = 4294967295L;
        cellStyles = new List<CellStyle>();
    }
    
    @Override
    protected void initCallbacks() {
        this.cellStyleFactory = new CellStyle.CellStyleResultCall() {
            @Override
            public CellStyle invoke() {
                return newCellStyle();
            }
        };
        this.cellStyleConsumer = new CellStyle.CellStyleCall() {
            @Override
            public void invoke(final CellStyle subElement) {
                addCellStyle(subElement);
            }
        };
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    protected void readElement(final XmlReader reader) {
        // The local name is saved so the end tag matching it stops the loop.
        final String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag to wait for, so reading stops after its attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        // after an unknown child the reader skips instead of reading
        boolean b = false;
        // When b is true, skip runs before read, and read also runs unless skip returned false.
        while ((b && !reader.skip()) || reader.read()) {
            // stop at the closing tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name)) {
                 break;
            }
            b = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            final int nameIndex = names.indexOf(reader.getLocalName());
            switch (nameIndex) {
                case 0: {
                    // The new CellStyle is built from the reader while it sits on the cellStyle
                    // start tag, and it is appended in document order.
                    final CellStyle cellStyle = new CellStyle(reader);
                    this.cellStyles.addItem(cellStyle);
                    continue;
                }
                default: {
                    // Unknown elements, and a child named count, set b so that their whole subtree
                    // is skipped.
                    b = true;
                    continue;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Index 1 is count; no other attribute name has a case, so any other attribute is
            // ignored.
            final int nameIndex = names.indexOf(getAttributeName(reader));
            switch (nameIndex) {
                case 1: {
                    this.count = com.aspose.slides.ms.lang.TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    continue;
                }
                default: {}
            }
        }
        // Puts the reader back on the element after the attribute loop.
        reader.moveToElement();
    }
    
    @Override
    public void writeElement(final String s, final XmlWriter writer, final String localName) {
        writer.writeStartElement(s, localName, null);
        if(com.aspose.slides.ms.lang.TypeConverter.toLong(count, 10) != com.aspose.slides.ms.lang.TypeConverter.toLong(NOT_SET, 10)) {
            writer.writeAttribute("count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(count));
        }

        for (final CellStyle element : cellStyles) {
            // The ssml prefix and the cellStyle name are fixed for every child, independent of s
            // and localName.
            element.writeElement("ssml", writer, "cellStyle");
        }
        writer.writeEndElement();
    }
    
    public CellStyle.CellStyleResultCall getCellStyleFactory() {
        return this.cellStyleFactory;
    }
    
    public CellStyle.CellStyleCall getCellStyleConsumer() {
        return this.cellStyleConsumer;
    }
    
    /**
     * The entry is added before it is returned, so the caller fills in an object that is already
     * in the list.
     */
    private CellStyle newCellStyle() {
        final CellStyle item = new CellStyle();
        this.cellStyles.addItem(item);
        return item;
    }
    
    /**
     * Appends without checking for duplicates or null.
     */
    private void addCellStyle(final CellStyle item) {
        this.cellStyles.addItem(item);
    }
    
    public long getCount() {
        return this.count;
    }
    
    public void setCount(final long value) {
        this.count = value;
    }
    
    public CellStyle[] getCellStyles() {
        return cellStyles.toArray(new CellStyle[0]);
    }
    
	public abstract static class CellStylesFactory extends MulticastDelegate {
        public abstract CellStyles get();
        
        public final AsyncResult getAsync(final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellStylesFactory.this.pushResult(CellStylesFactory.this.get());
                }
            });
        }
        
        /**
         * Call this with the AsyncResult from getAsync; endInvoke finishes the call, then the
         * pushed CellStyles is read back.
         */
        public final CellStyles await(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CellStyles)peekResult();
        }
    }
    
	public abstract static class CellStylesConsumer extends MulticastDelegate {
        public abstract void accept(final CellStyles obj);
        
        public final AsyncResult acceptAsync(final CellStyles obj, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellStylesConsumer.this.accept(obj);
                }
            });
        }
        
        public final void await(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
	public abstract static class CellStylesAction extends MulticastDelegate {
        public abstract void apply(final CellStyles obj);
        
        public final AsyncResult applyAsync(final CellStyles obj, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellStylesAction.this.apply(obj);
                }
            });
        }
        
        public final void await(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    static {
        names = new NameIndex("cellStyle", "count");
    }
}
