/*
 * Keeps an ordered list of shape handles, each either an ahXY or an ahPolar element, wrapped in a
 * NamedElement that records which one it is. Both constructors create the list, and the reading
 * constructor appends each recognised child in document order. createHandle appends empty handles
 * for code that builds the list directly. writeTo uses each stored name to choose the cast and
 * writes the handles with the a prefix in order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GeomHandles extends ElementReader
{
	public GeomHandles(XmlReader reader)
	{
		initHandles();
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
                                    GuideRange oTarget = new GuideRange(reader);
                                    // Handles are appended rather than replaced, so mixed ahXY and
                                    // ahPolar children keep their relative order.
                                    handles.addItem(new NamedElement("ahXY", oTarget));
                                    
                                    break; 
                                }
                                case 1: 
                                { 
                                    PolarCoordinateRange oTarget = new PolarCoordinateRange(reader);
                                    handles.addItem(new NamedElement("ahPolar", oTarget));
                                    
                                    break; 
                                }
                                // Unrecognised children return false and add nothing to the list.
                                default: { return false; }
                            }
                            
                            return true;
                        }
                    });
                }
	}
	
	public GeomHandles()
	{
		initHandles();
	}
	
	private void initHandles()
	{
		handles = new List<NamedElement>();
	}
	
	private List<NamedElement> handles;
	
	/**
	 * Returns the list field itself, so changes made through it show up in writeTo. Entries added
	 * this way need a name from NAMES that matches their element class.
	 */
	public final List<NamedElement> getHandles() { return handles; }
        
    private static final NameIndex NAMES = new NameIndex
    (
            "ahXY",
            "ahPolar"
    );
	
	@Override
	public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
	{
                writer.writeStartElement(prefixToWrite, elementNameToWrite, null);
                
                Iterator<NamedElement> iterator = handles.iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        NamedElement handle = iterator.next();
                        
                        // An entry whose name is not in NAMES matches no case and is silently left
                        // out of the output.
                        switch (NAMES.indexOf(handle.getName()))
			{
				case 0: 
				{
					((GuideRange)handle.getElement()).writeTo("a", writer, handle.getName());
					break;
				}
				case 1: 
				{
					((PolarCoordinateRange)handle.getElement()).writeTo("a", writer, handle.getName());
					break;
				}
			}
                    }
                }
                finally
                {
                    if (ValueConverter.is(iterator, IDisposable.class)) { ((IDisposable)iterator).dispose(); }
                }
                
                writer.writeEndElement();
	}
	
	/**
	 * Builds an empty handle for a known name, appends it at the end and returns it. An unknown
	 * name throws before anything is added.
	 */
	public final NamedElement createHandle(String elementName)
	{
		NamedElement handle;
		switch (NAMES.indexOf(elementName))
		{
			case 0: { handle = new NamedElement("ahXY", new GuideRange()); break; }
			case 1: { handle = new NamedElement("ahPolar", new PolarCoordinateRange()); break; }
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
		}
		handles.addItem(handle);
		return handle;
	}
}
