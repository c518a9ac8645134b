/*
 * Reads five attributes and an optional geoCache child of an element and writes them back.
 * Attributes are read first, because readChildren then moves the reader forward through the
 * children. The two integer attributes are parsed by ProjectionType and ViewedRegionType, start at
 * 0 and are written only when non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoProperties extends ElementReader
{
	private int projectionType;
	private int viewedRegionType;
	private String cultureLanguage;
	private String cultureRegion;
	private String attribution;

	private ProviderList geoCache;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames =
			new com.aspose.slides.internal.conversion.NameIndex(
					"projectionType",
					"viewedRegionType",
					"cultureLanguage",
					"cultureRegion",
					"attribution",
					"geoCache"
			);

	public GeoProperties(com.aspose.slides.ms.System.Xml.XmlReader node)
	{
		// Runs before the attributes are read, so a missing projectionType or viewedRegionType
		// leaves 0.
		initDefaults();
		readAttributes(node, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
					{
						projectionType = ProjectionType.parse(value);
						return true;
					}
					case 1:
					{
						viewedRegionType = ViewedRegionType.parse(value);
						return true;
					}
					case 2:
					{
						cultureLanguage = value;
						return true;
					}
					case 3:
					{
						cultureRegion = value;
						return true;
					}
					case 4:
					{
						attribution = value;
						return true;
					}
					default:
					{
						return false;
					}
				}
			}
		});
		readChildren(node, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader xml)
			{
				// The child lookup reuses attributeNames, where only index 5, geoCache, is
				// handled; a child element bearing one of the attribute names falls to default and
				// is skipped.
				switch (attributeNames.indexOf(node.getLocalName()))
				{
					case 5:
					{
						geoCache = new ProviderList(node);
						return true;
					}
					default:
					{
						return false;
					}
				}
			}
		});
	}

	public GeoProperties()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		projectionType = 0;
		viewedRegionType = 0;
	}

	@Override
	public void writeTo(String namespaceUri, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
	                         String localName)
	{
		writer.writeAttribute(namespaceUri, localName, null);
		// Zero, the value initDefaults sets, is left out, so a parsed value of 0 is not written
		// either.
		if (projectionType != 0)
			writer.writeUriAttribute("projectionType", ProjectionType.format(projectionType));
		if (viewedRegionType != 0)
			writer.writeUriAttribute("viewedRegionType", ViewedRegionType.format(viewedRegionType));
		// These three are passed to writeUriAttribute even when null, that is, when never read or
		// set.
		writer.writeUriAttribute("cultureLanguage", cultureLanguage);
		writer.writeUriAttribute("cultureRegion", cultureRegion);
		writer.writeUriAttribute("attribution", attribution);
		if (geoCache != null)
			geoCache.writeTo("cx", writer, "geoCache");
		writer.writeEndElement();
	}

}
