/*
 * Pairs a document marker with a slide command reference. The reading constructor fills whichever
 * of docMk and sldMk appear as children, the no-argument constructor creates empty ones, and
 * writeTo writes docMk, then sldMk. The element and both children use the "pc" prefix and the
 * command namespace, whatever prefix the caller passes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommandMarkers extends ElementReader
{
    public CommandMarkers(XmlReader reader)
    {
    	readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 0:
					docMk = new DocMarker(reader);
					break;
				case 1:
					sldMk = new SlideCommandRef(reader);
					break;
				default:
					return false;
				}
				return true;
			}
        });
    }

    public CommandMarkers()
    {
        // Both parts are created here because writeTo calls each of them without a check.
        docMk = new DocMarker();
        sldMk = new SlideCommandRef();
    }

    private static final NameIndex attributeNames = new NameIndex(
        "docMk",
        "sldMk");

    private DocMarker docMk;
    private SlideCommandRef sldMk;

    /**
     * Returns the held object itself, so setters called on it change what writeTo writes.
     */
    public final SlideCommandRef getSldMk()
    {
        return sldMk;
    }

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute("pc", elementName, "http://schemas.microsoft.com/office/powerpoint/2013/main/command");
		
		docMk.writeTo("pc", writer, "docMk");
		sldMk.writeTo("pc", writer, "sldMk");
		
		writer.writeEndElement();
	}
}
