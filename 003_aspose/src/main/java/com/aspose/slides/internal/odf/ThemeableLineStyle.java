package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 <p>Represents a theme-based line style.</p>
*/
public class ThemeableLineStyle extends ElementReader
{
	private NamedElement lineStyle;
	/** 
	 <p><b>Get</b> lineStyle field</p>
	*/
	public final NamedElement getLineStyle()
	{
		return lineStyle;
	}
	/**
	 * Index 0 is a full line definition and index 1 a reference; reading, writing and creation all
	 * switch on these positions.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex lineStyleKeys = new com.aspose.slides.internal.conversion.NameIndex("ln", "lnRef");
	
	/**
	 Reads an element from the stream.
	 
	 @param reader The stream reader.
	*/
	public ThemeableLineStyle(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.readChildren(reader,new ChildHandler2() 
				{
							@Override
							public boolean handle(XmlReader child) {
								switch (ThemeableLineStyle.lineStyleKeys.indexOf(reader.getLocalName()))
				{
					case 0:
						// Only one style is kept; if both ln and lnRef appear, the later child
						// replaces the earlier one.
						lineStyle = new NamedElement("ln", new LineProperties(reader));
						break;
					case 1:
						lineStyle = new NamedElement("lnRef", new BackgroundReference(reader));
						break;
					default:
						return false;
				}
 
				return true;
					} 
					});
	}
	
	public ThemeableLineStyle()
	{
	}
	
	/**
	 Writes element to the stream.
	 
	 @param prefix The namespace prefix.
	 @param writer The UriMappingXmlReader instance.
	 @param name The local name of the element.
	*/
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (this.getLineStyle() != null)
		{
			// Dispatch is by the stored name, so the name must be "ln" or "lnRef" for the inner
			// element to be written.
			switch (lineStyleKeys.indexOf(this.getLineStyle().getName()))
			{
				case 0:
					((LineProperties)this.getLineStyle().getElement()).writeTo("a", writer, this.getLineStyle().getName());
					break;
				case 1:
					((BackgroundReference)this.getLineStyle().getElement()).writeTo("a", writer, this.getLineStyle().getName());
					break;
			}
		}
 
		writer.endElement();
	}
	
	/**
	 Initializes the line style with a new element of the given name.
	*/
	public final NamedElement createLineStyle(String name)
	{
		// The style can be created only once; a second call throws rather than replacing it, and
		// any name other than ln or lnRef throws too.
		if (this.getLineStyle() != null)
		{
			throw new com.aspose.slides.exceptions.Exception("ThemeableLineStyle already is initialized.");
		}
 
		switch (lineStyleKeys.indexOf(name))
		{
			case 0:
				lineStyle = new NamedElement("ln", new LineProperties());
				break;
			case 1:
				lineStyle = new NamedElement("lnRef", new BackgroundReference());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}
 
		return lineStyle;
	}
}
