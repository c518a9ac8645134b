/*
 * Reads an ActiveX control element into an object, keeps it, and writes it back out in the ActiveX
 * namespace. The reading constructor first walks the element's attributes, storing the class id,
 * license, relationship id and parsed persistence and throwing on any unknown attribute. It then
 * reads its ocxPr children into an ordered list. writeTo emits the stored attributes and then each
 * property in list order. addOcxProperty lets code that builds a control from scratch append empty
 * properties to fill in before writing.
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

public final class ActiveXControl extends ElementReader
{
	public ActiveXControl(XmlReader reader)
	{
                this();
                
                // The element's namespace is captured before moving onto attributes, so each
                // attribute can be compared against it: attributes whose prefix resolves to that
                // namespace match by local name, all others by qualified name, which is how "r:id"
                // is matched.
                String namespaceUri = reader.getNamespaceUri();
                
		while (reader.moveToNextAttribute())
		{
                    // Namespace declarations are skipped here; otherwise they would reach the
                    // default case and abort the read.
                    if ("xmlns".equals(reader.getPrefix()))
                    {
                        continue;
                    }
			switch (NAMES.indexOf((StringExtensions.isEqual(reader.lookupNamespace(reader.getPrefix()), namespaceUri) ? reader.getLocalName() : reader.getName())))
			{
				case 0: 
				{ 
					classId = reader.getValue(); 
					
					break; 
				}
				case 1: 
				{ 
					license = reader.getValue(); 
					
					break; 
				}
				case 2: 
				{ 
					relId = reader.getValue(); 
					
					break; 
				}
				case 3: 
				{ 
					persistence = PersistenceType.parse(reader.getValue()); 
					
					break; 
				}
				// Any attribute not among the four known names stops the whole read with an
				// exception.
				default: { throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Unknown attribute \"", reader.getName(), "\"")); }
			}
		}
                // Moves back from the last attribute to the element node, so readChildren starts
                // from the element itself.
                reader.moveToElement();
                
                {
                    readChildren(reader, new ChildHandler2() 
                    {
                        @Override
                        public boolean handle(XmlReader reader0)
                        {
                            // Only index 4 (ocxPr) is accepted as a child, so an element that
                            // happens to share an attribute name is not taken; each accepted child
                            // is appended, keeping document order.
                            switch (NAMES.indexOf(reader.getLocalName()))
                            {
                                case 4: 
                                { 
                                    OcxProperty item = new OcxProperty(reader); 
                                    ocxProperties.addItem(item);
                                    
                                    return true; 
                                }
                            }
                            
                            return false;
                        }
                    });
                }
	}
	
	public ActiveXControl()
	{
	}
	
	private String classId;
	
	public final String getClassId() { return classId; }
	
	public final void setClassId(String value) { classId = value; }
	
	private String license;
	
	public final String getLicense() { return license; }
	
	public final void setLicense(String value) { license = value; }
	
	private String relId;
	
	public final String getRelId() { return relId; }
	
	public final void setRelId(String value) { relId = value; }
	
	/**
	 * -1 means no persistence attribute was read; it is passed unchanged to PersistenceType.format
	 * when writing.
	 */
	private int persistence = -1;
	
	public final int getPersistence() { return persistence; }
	
	public final void setPersistence(int value) { persistence = value; }
	
	private List<OcxProperty> ocxProperties = new List<OcxProperty>();
	
	public final OcxProperty[] getOcxProperties() { return ocxProperties.toArray(new OcxProperty[0]); }
        
    /**
     * Indices 0 to 3 are attribute names and index 4 is the only child name; the constructor's two
     * switches rely on this split.
     */
    private static final NameIndex NAMES = new NameIndex
    (
            "classid",
            "license",
            "r:id",
            "persistence",
            "ocxPr"
    );
	
	@Override
	public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
	{
                // prefixToWrite is not used: the element is always written with the ax prefix in
                // the ActiveX namespace.
                writer.writeStartElement("ax", elementNameToWrite, "http://schemas.microsoft.com/office/2006/activeX");
                
		// The r prefix is declared only when it is not already in scope, so the r:id attribute
		// written below always resolves.
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		// classid and persistence are written unconditionally, while license and r:id are written
		// only when set.
		writer.writeUriAttribute("ax:classid", classId);
		if (license != null)
		{
			writer.writeUriAttribute("license", license);
		}
		if (relId != null)
		{
			writer.writeUriAttribute("r:id", relId);
		}
            
		writer.writeUriAttribute("ax:persistence", PersistenceType.format(persistence));
                
                // Properties are written in list order as ax:ocxPr, and the iterator is disposed
                // in finally when it is IDisposable.
                Iterator<OcxProperty> iterator = ocxProperties.iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        OcxProperty item = iterator.next();
                        item.writeTo("ax", writer, "ocxPr");
                    }
                }
                finally
                {
                    if (ValueConverter.is(iterator, IDisposable.class)) { ((IDisposable)iterator).dispose(); }
                }
                
                writer.writeEndElement();
	}
	
	/**
	 * Creates an empty property, appends it after any existing ones and returns it so the caller
	 * can fill it in before writeTo.
	 */
	public final OcxProperty addOcxProperty()
	{
		OcxProperty ocxProperty = new OcxProperty();
		ocxProperties.addItem(ocxProperty);
		return ocxProperty;
	}	
}
