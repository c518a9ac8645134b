/*
 * Holds the presentation view settings: three snap and guide flags, a cViewPr child and an
 * optional guide list. The reading constructor sets the flag defaults, then overrides them from
 * attributes and fills the children. writeTo writes a flag only when it differs from its default,
 * and it always writes cViewPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationViewProperties extends ElementReader
{
	private boolean snapToGrid;
	private boolean snapToObjects;
	private boolean showGuides;
	private ViewScaleProperties viewProperties;
	private GuideList guideList;
	/**
	 * Positions 0–2 are boolean attributes and 3–4 child elements.
	 */
	private static final NameIndex ATTR_NAMES = new NameIndex("snapToGrid", "snapToObjects", "showGuides", "cViewPr", "guideLst");

	public PresentationViewProperties(XmlReader reader)
	{
		// Defaults go in first, so missing attributes keep them.
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTR_NAMES.getIndex(name))
				{
					case 0:
						snapToGrid = NumberParser.parseBoolean(value);
						return true;
					case 1:
						snapToObjects = NumberParser.parseBoolean(value);
						return true;
					case 2:
						showGuides = NumberParser.parseBoolean(value);
						return true;
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTR_NAMES.getIndex(reader.getLocalName()))
				{
					case 3:
						viewProperties = new ViewScaleProperties(reader);
						break;
					case 4:
						guideList = new GuideList(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public PresentationViewProperties()
	{
		initDefaults();
		// writeTo calls viewProperties.writeTo without a null check, so a newly built instance
		// needs one.
		viewProperties = new ViewScaleProperties();
	}

	private void initDefaults()
	{
		// snapToGrid defaults to true and the other two to false. writeTo compares against these
		// values.
		snapToGrid = true;
		snapToObjects = false;
		showGuides = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// Written only when false. For example, snapToGrid = false gives snapToGrid="0", and true
		// writes nothing.
		if (!snapToGrid)
			writer.writeUriAttribute("snapToGrid", snapToGrid ? "1" : "0");

		if (snapToObjects)
			writer.writeUriAttribute("snapToObjects", snapToObjects ? "1" : "0");

		if (showGuides)
			writer.writeUriAttribute("showGuides", showGuides ? "1" : "0");

		// cViewPr is always written; guideLst only when one was read.
		viewProperties.writeTo("p", writer, "cViewPr");

		if (null != guideList)
			guideList.writeTo("p", writer, "guideLst");

		writer.endElement();
	}

	public final ViewScaleProperties getViewProperties()
	{
		return viewProperties;
	}
}
