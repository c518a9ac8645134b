/*
 * Reads and writes a slide zoom element made of sldId and cId attributes, a zmPr child parsed into
 * a PreviewImage and an optional extLst child. The reading constructor fills the attributes first,
 * then the children. writeTo always emits sldId, emits cId only when its low 32 bits are not all
 * ones, and then writes zmPr and, if present, extLst, both under the pslz prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

//----------------------------------------------------------------------
// Represents a slide zoom object: the target slide id, an optional creation id, the zoom properties
// and an optional extension list.
//----------------------------------------------------------------------

public class SlideZoomObject extends ElementReader
{
	private long slideId;
	
	private long creationId;
	
	private PreviewImage zoom;
	
	private ExtensionList extensionList;
	
	/**
	 * One table serves both passes: indices 0 and 1 are attribute names and 2 and 3 are child
	 * names, and each handler accepts only its own pair, so a child named sldId is not taken as an
	 * attribute.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("sldId", "cId", "zmPr", "extLst");
	
	public SlideZoomObject(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.getIndex(name))
				{
					case 0:
						slideId = parseUnsignedInt(value);
						break;
					case 1:
						creationId = parseUnsignedInt(value);
						break;
					default:
						return false;
				}
				return true;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader element)
			{
				switch (ATTRIBUTE_NAMES.getIndex(reader.getName()))
				{
					case 2:
						// writeTo needs zoom to be non-null, which the reading constructor ensures
						// only when a zmPr child is present.
						zoom = new PreviewImage(reader);
						break;
					case 3:
						extensionList = new ExtensionList(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}
	
	public SlideZoomObject()
	{
		initDefaults();
		zoom = new PreviewImage();
	}
	
	private void initDefaults()
	{
		// cId is only written when it differs from this default
		creationId = 4294967295L;
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("sldId", NumberParser.formatLong(slideId));
		// Compares only the low 32 bits against the default: 7 is written as cId="7", while
		// 4294967295 is omitted.
		if ((creationId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("cId", NumberParser.formatLong(creationId));
		zoom.writeTo("pslz", writer, "zmPr");
		if (extensionList != null)
			extensionList.writeTo("pslz", writer, "extLst");
		writer.writeEndElement();
	}
	
	public final long getSlideId()
	{
		return slideId;
	}
	
	public final void setSlideId(long value)
	{
		slideId = value;
	}
	
	public final long getCreationId()
	{
		return creationId;
	}
	
	public final void setCreationId(long value)
	{
		creationId = value;
	}
	
	public final PreviewImage getZoom()
	{
		return zoom;
	}
}
