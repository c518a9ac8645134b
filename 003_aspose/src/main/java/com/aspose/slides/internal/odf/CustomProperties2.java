/*
 * Reads and writes a custom-properties element as an ordered list of property children. Both
 * constructors create the list, and the reading constructor then appends each property child in
 * document order. writeTo writes the root in the custom-properties namespace, declares the vt
 * namespace when needed, and writes each property in turn. addProperty appends an empty property
 * for code that builds the list directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CustomProperties2 extends ElementReader
{
	public CustomProperties2(XmlReader reader)
	{
		initProperties();
                {
                    readChildren(reader, new ChildHandler2() 
                    {
                        @Override
                        public boolean handle(XmlReader reader0)
                        {
                            switch (NAMES.indexOf(reader.getLocalName()))
                            {
                                    case 0: 
                                    { 
                                            // Each property child becomes a new entry, so
                                            // duplicates are kept and order follows the document.
                                            CustomProperty item = new CustomProperty(reader);
                                            properties.addItem(item);
                                            
                                            return true; 
                                    }
                            }
                            
                            return false;
                        }
                    });
                }
	}
	
	public CustomProperties2()
	{
		initProperties();
	}
	
	private void initProperties()
	{
		properties = new List<CustomProperty>();
	}
	
	private List<CustomProperty> properties;
	
	public final CustomProperty[] getProperties() { return properties.toArray(new CustomProperty[0]); }
        
        private static final NameIndex NAMES = new NameIndex("property");
	
	@Override
	public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
	{
                // Written with an empty prefix in the custom-properties namespace; prefixToWrite
                // is not used.
                writer.writeStartElement("", elementNameToWrite, "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties");
                
		// vt is declared on this element only when no enclosing scope already maps that namespace,
		// which avoids a duplicate declaration.
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "vt", null, "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
		}
                
                // Each entry is written as an unprefixed property element in list order, and the
                // iterator is disposed in finally when it is IDisposable.
                Iterator<CustomProperty> iterator = properties.iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        CustomProperty item = iterator.next();
                        item.writeTo("", writer, "property");
                    }
                }
                finally
                {
                    if (ValueConverter.is(iterator, IDisposable.class)) { ((IDisposable)iterator).dispose(); }
                }
                
                writer.writeEndElement();
	}
	
	/**
	 * Appends a new empty property at the end and returns it for the caller to fill in before
	 * writeTo.
	 */
	public final CustomProperty addProperty()
	{
		CustomProperty property = new CustomProperty();
		properties.addItem(property);
		return property;
	}
}
