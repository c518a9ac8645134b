/*
 * Holds a list of unsigned 32-bit indices, each stored in its own idx child element with a val
 * attribute. The reading constructor first runs the default constructor to create the list. It
 * then appends one entry per idx child in document order, so order and duplicates are kept.
 * writeTo writes one cx idx child per entry inside the outer element, and getIndices returns the
 * entries as a long array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public final class IndexList extends ElementReader 
{
    /**
     * The entries are held as Long, so the full unsigned 32-bit range fits without turning
     * negative.
     */
    private List<Long> indices;
    private static final NameIndex indexKeys = new NameIndex("idx");
    
    public IndexList()
    {
        this.indices = new List<Long>();
    }
    
    public IndexList(XmlReader reader)
    {
        // The default constructor must run first so that indices exists before the handler adds to
        // it.
        this();
        this.readChildren(reader, new ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader child) 
            {
                switch (indexKeys.indexOf(reader.getLocalName()))
                {
                    // After parsing, the val attribute is masked with 0xffffffffL, which keeps the
                    // low 32 bits as a non-negative long. For example, the 32-bit pattern of all
                    // ones, which is -1 as an int, becomes 4294967295.
                    case 0:
                    {
                        // parsed as unsigned 32-bit value
                        long index = NumberParser.parseUInt32(reader.getAttribute("val")) & 0xffffffffL;
                        // Entries are appended in document order, and repeated values are all
                        // kept.
                        indices.addItem(index);
                        return true;
                    }
                }
                return false;
            }
        });            
    }
    
    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(ns, name, null);
        Iterator iterator = indices.iterator();
        try
        {
            while (iterator.hasNext())
            {
                // ValueConverter turns the boxed Long back into a primitive long for formatting.
                long idx = ValueConverter.convert(iterator.next(), long.class).longValue();
                // Each entry becomes its own child element, which is begun here and closed by the
                // writeEndElement inside the loop.
                writer.writeAttribute("cx", "idx", null);               
                writer.writeUriAttribute("val", NumberParser.formatUInt32(idx));              
                writer.writeEndElement();                
            }
        }
        finally
        {
            // The finally block disposes the iterator only when it implements IDisposable, and
            // does so even if a write throws.
            if (ValueConverter.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        // Closes the outer element begun at the start of writeTo.
        writer.writeEndElement();
    }
    
    public final void addIndex(long index) 
    {
        indices.addItem(index);
    }
    
    public final long[] getIndices() 
    {
        return ValueHelper.toLongArray(indices);
    }
}
