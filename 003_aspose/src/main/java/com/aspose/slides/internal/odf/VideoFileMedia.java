package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 <p>Represents an element with a relationship link and an extension list.</p>
*/
public class VideoFileMedia extends ElementReader
{
	private String link;
	/** 
	 <p><b>Get</b> link field</p>
	 <p><b>Set</b> link field</p>
	*/
	public final String getRLink()
	{
		return link;
	}
	public final void setRLink(String value)
	{
		link = value;
	}
	private ExtensionList3 extensionList;
	/**
	 * The first key is matched against the qualified attribute name "r:link", prefix included.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex linkKeys = new com.aspose.slides.internal.conversion.NameIndex("r:link", "extLst");
	
	/**
	 Reads an element from the stream.
	 
	 @param reader The stream reader.
	*/
	public VideoFileMedia(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readAttributes(reader,new AttributeHandler() {
		@Override
		public boolean handle(String name, String value) {
				switch (VideoFileMedia.linkKeys.indexOf(name))
				{
					case 0:
						setRLink(value);
						return true;
					default:
						break;
				} 
				return false;
					} 
					});
		readChildren(reader,new ChildHandler2() 
				{
							@Override
							public boolean handle(XmlReader child) {
								switch (VideoFileMedia.linkKeys.indexOf(reader.getLocalName()))
				{
					case 1:
						// Only extLst is kept as a child; the handler returns false for any other
						// child.
						extensionList = new ExtensionList3(reader);
						return true;
					default:
						break;
				} 
				return false;
					} 
					});
	}
	
	public VideoFileMedia()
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
		// The r prefix is declared here only when the relationships namespace is not already in
		// scope, so r:link always has a binding.
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
 
		writer.writeUriAttribute("r:link", this.getRLink());
		if (this.extensionList != null)
		{
			// The extension list is optional and is written only when one was read.
			this.extensionList.writeTo("a", writer, "extLst");
		}
 
		writer.endElement();
	}
}
