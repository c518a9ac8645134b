/*
 * Holds a drop-down list element's optional last-value attribute and its ordered SdtListItem
 * children. The constructor reads them from an XmlReader, and writeTo writes them back in the same
 * order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DropDownListProperties
    extends ElementReader
{
    
    /**
     * Stays null unless the attribute was present when reading, and writeTo then leaves it out.
     */
    private String lastValue;
    private List<SdtListItem> listItems;
    
    /**
     * Entry 0 is the attribute name the attribute handler matches, and entry 1 is the child name
     * the child handler matches; the case numbers below depend on this order.
     */
    private static final NameIndex listItemNames = new NameIndex("w_LastValue", "listItem");
 
    public DropDownListProperties(final XmlReader reader)
    {
        // Runs before readChildren so the child handler has a list to append to.
        initListItems();
        
        readAttributes(reader, new AttributeHandler()
        {
           
            @Override
            public boolean handle(final String name, final String value)
            {
                switch (listItemNames.indexOf(name))
                {
                    case 0:
                        lastValue = value;
                        break;
                    default:
                        // Any other attribute name is reported as not handled and is not stored.
                        return false;
                }
                return true;
            }
        });
        
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(final XmlReader element)
            {
                switch (listItemNames.indexOf(reader.getName()))
                {
                    case 1:
                        // Each matching child becomes one SdtListItem built from the reader, kept
                        // in document order.
                        final SdtListItem item = new SdtListItem(reader);
                        listItems.addItem(item);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        }
        );
    }
    
    /**
     * Starts with no last value and an empty item list.
     */
    public DropDownListProperties()
    {
        initListItems();
    }

    
    private void initListItems()
    {
        this.listItems = new List<SdtListItem>();
    }

    
    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        
        if (lastValue != null)
            writer.writeUriAttribute("w:lastValue", lastValue);
        
        Iterator<SdtListItem> iterator = listItems.iterator();

        try
        {
            for (;;)
            {
                if (!iterator.hasNext())
                    break;

                final SdtListItem item = iterator.next();
                item.writeTo("w", writer, "listItem");
            }

        }
        finally
        {
            // Sits in finally, so a disposable iterator is released even when writing an item
            // throws.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        
        writer.endElement();
    }
}
