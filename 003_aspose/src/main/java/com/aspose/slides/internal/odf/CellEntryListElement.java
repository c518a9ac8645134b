/*
 * Groups CellEntryElement items with an optional extension list. Reading dispatches each child by
 * name: every c child appends a CellEntryElement in order, and an extLst child becomes an
 * ExtensionList2. writeTo writes all entries, followed by the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;

import java.util.Iterator;

public class CellEntryListElement extends ElementReader
{
    /**
     * Created in initDefaults, so reading and writing never see null; the order matches the input.
     */
    private List<CellEntryElement> _c;
    /**
     * A later extLst child replaces an earlier one.
     */
    private ExtensionList2 _extLst;
    
    public CellEntryListElement(XmlReader reader)
    {
        initDefaults();
        
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0: 
                        CellEntryElement c = new CellEntryElement(reader);
                        _c.addItem(c);
                        return true;
                    
                    case 1: 
                        _extLst = new ExtensionList2(reader);
                        return true;

                }
                
                return false;
            }
        });
    }
    
    public CellEntryListElement()
    {
        initDefaults();
    }
    
    private void initDefaults()
    {
        _c = new List<CellEntryElement>();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // Uses the fixed ssml prefix and the SpreadsheetML main namespace URI instead of the
        // prefix argument, so this element is written in that namespace.
        writer.writeAttribute("ssml", name, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        
        Iterator<CellEntryElement> iterator = _c.iterator();
        try
        {
            while (iterator.hasNext())
                iterator.next().writeTo("ssml", writer, "c");
        }
        finally
        {
            // release the enumerator if it holds resources
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Written after all c entries, so extLst comes last among the children in the output.
        if (_extLst != null)
            _extLst.writeTo("ssml", writer, "extLst");
        writer.endElement();
    }
    
    private static final NameIndex attributeNames = new NameIndex("c", "extLst");
}
