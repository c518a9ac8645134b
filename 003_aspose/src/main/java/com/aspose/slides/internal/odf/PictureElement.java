/*
 * Reads a picture that may come as one of several alternative frames, and writes it back. On
 * output, each alternative is wrapped in markup-compatibility AlternateContent. writeTo emits one
 * mc:Choice for each non-null alternative, declaring that alternative's namespace and naming its
 * prefix in Requires, then writes pic as mc:Fallback. When no alternative is set, only pic is
 * written, with no wrapper.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public final class PictureElement extends ElementReader 
{
	PictureElement(XmlReader reader)
	{
		// The branch is chosen by the reader's prefix, and a prefix counts only when its namespace
		// is in com.aspose.slides.internal.openxml.ElementReader.registry. Anything else, including a prefix with an unregistered
		// namespace, is read as a Picture. Each read sets one field.
		if (com.aspose.slides.internal.openxml.ElementReader.registry.contains("http://schemas.microsoft.com/office/drawing/2015/9/8/chartex") && "cx1".equals(reader.getPrefix()))
			cx1Frame = new GraphicFrame2(reader);
		else if (com.aspose.slides.internal.openxml.ElementReader.registry.contains("http://schemas.microsoft.com/office/drawing/2015/10/21/chartex") && "cx2".equals(reader.getPrefix()))
			cx2Frame = new GraphicFrame2(reader);
		else if (com.aspose.slides.internal.openxml.ElementReader.registry.contains("http://schemas.microsoft.com/office/drawing/2016/5/10/chartex") && "cx4".equals(reader.getPrefix()))
			cx4Frame = new GraphicFrame2(reader);
		else if (com.aspose.slides.internal.openxml.ElementReader.registry.contains("http://schemas.microsoft.com/office/powerpoint/2010/main") && "p14".equals(reader.getPrefix()))
			contentPart = new ContentPartElement(reader);
		else  
			pic = new Picture(reader);
	}

	PictureElement()
	{
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		if (cx1Frame != null || cx2Frame != null || cx4Frame != null || contentPart != null)
		{
			// Opened only when at least one alternative is present. The Choice blocks below always
			// come in the order cx1, cx2, cx4, then p14.
			writer.writeAttribute("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");

			if (cx1Frame != null)
			{
				writer.writeAttribute("mc", "Choice", null);
				writer.writeQualifiedAttribute("xmlns", "cx1", null, "http://schemas.microsoft.com/office/drawing/2015/9/8/chartex");
				writer.writeUriAttribute("Requires", "cx1");
				// Alternative frames always use the p prefix and the graphicFrame name, not the
				// caller's prefix.
				cx1Frame.writeTo("p", writer, "graphicFrame");
				writer.writeEndElement();
			}

			if (cx2Frame != null)
			{
				writer.writeAttribute("mc", "Choice", null);
				writer.writeQualifiedAttribute("xmlns", "cx2", null, "http://schemas.microsoft.com/office/drawing/2015/10/21/chartex");
				writer.writeUriAttribute("Requires", "cx2");
				cx2Frame.writeTo("p", writer, "graphicFrame");
				writer.writeEndElement();
			}

			if (cx4Frame != null)
			{
				writer.writeAttribute("mc", "Choice", null);
				writer.writeQualifiedAttribute("xmlns", "cx4", null, "http://schemas.microsoft.com/office/drawing/2016/5/10/chartex");
				writer.writeUriAttribute("Requires", "cx4");
				cx4Frame.writeTo("p", writer, "graphicFrame");
				writer.writeEndElement();
			}

			if (contentPart != null)
			{
				writer.writeAttribute("mc", "Choice", null);
				writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
				writer.writeUriAttribute("Requires", "p14");
				contentPart.writeTo("p", writer, "contentPart");
				writer.writeEndElement();
			}

			// After the reader sets an alternative, pic is null, so no Fallback is written unless
			// addPic has been called since.
			if (pic != null)
			{
				writer.writeAttribute("mc", "Fallback", null);
				pic.writeTo(prefix, writer, "pic");
				writer.writeEndElement();
			}

			writer.writeEndElement();
		}
		else
		{
			// With no alternative and no pic, nothing at all is written.
			if (pic != null)
				pic.writeTo(prefix, writer, "pic");
		}
	}

	public final Picture addPic()
	{
	// Only one pic may exist. A second call, or a call after the reader has set pic, throws.
	if (pic != null)
		throw new com.aspose.slides.exceptions.Exception(String.format("Only one <%1$s> element can be added.", "pic"));
	pic = new Picture();
	return pic;
	}

    public final Picture getPic() 
    { 
    	return pic;
    }


    private Picture pic;

    /**
     * Set only by the reading constructor, and only on the cx1 branch. No method in this class
     * assigns it otherwise, so it stays null for an instance built with the parameterless
     * constructor.
     */
    private GraphicFrame2 cx1Frame;

    private GraphicFrame2 cx2Frame;

    private GraphicFrame2 cx4Frame;

    private ContentPartElement contentPart;

}
