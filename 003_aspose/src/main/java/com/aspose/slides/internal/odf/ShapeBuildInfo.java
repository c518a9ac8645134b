/*
 * Records build settings for one shape, read from the "spid", "grpId", "uiExpand", "bld" and
 * "animBg" attributes. spid and grpId are always written. The other three are written only when
 * they differ from the defaults set in initDefaults: expand false, build the parsed "allAtOnce",
 * and animBg true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeBuildInfo extends ElementReader
{
	private String shapeId;
	private long groupId;
	private boolean expand;
	private int build;
	private boolean animBg;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		writer.writeUriAttribute("spid", shapeId);
		writer.writeUriAttribute("grpId", NumberParser.longToString(groupId));
		// This branch runs only when expand is true, so the emitted value is always "1"; likewise
		// the animBg branch below runs only when animBg is false and always emits "0".
		if (expand)
			writer.writeUriAttribute("uiExpand", expand ? "1" : "0");
		if (build != defaultBuild)
			writer.writeUriAttribute("bld", TextMeasureBase.format(build));
		if (!animBg)
			writer.writeUriAttribute("animBg", animBg ? "1" : "0");

		writer.endElement();
	}

	public ShapeBuildInfo()
	{
		initDefaults();

	}

	private void initDefaults()
	{
		expand = false;
		build = defaultBuild;
		animBg = true;

	}

	public ShapeBuildInfo(XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: // "spid"
						shapeId = value;
						return true;

					case 1: // "grpId"
						// grpId is kept as a long through the inherited parseLong. An absent grpId
						// leaves 0, which writeTo still emits as "0".
						groupId = parseLong(value);
						return true;

					case 2: // "uiExpand"
						expand = NumberParser.parseBoolean(value);
						return true;

					case 3: // "bld"
						build = TextMeasureBase.parse(value);
						return true;

					case 4: // "animBg"
						animBg = NumberParser.parseBoolean(value);
						return true;

				}
				return false;
			}
		});
		skipChildren(reader);
	}

	/** 
	 Gets Shape id.
	*/
	public final String getShapeId()
	{
		return shapeId;
	}
	/** 
	 Sets Shape id.
	*/
	public final void setShapeId(String value)
	{
		shapeId = value;
	}

	/** 
	 Gets Build type.
	*/
	public final int getBuild()
	{
		return build;
	}
	/** 
	 Sets Build type.
	*/
	public final void setBuild(int value)
	{
		build = value;
	}



	/**
	 * Parsed once through TextMeasureBase, so the comparison in writeTo uses the same coded value
	 * the reader would produce.
	 */
	public final static int defaultBuild = TextMeasureBase.parse("allAtOnce");

	private static final NameIndex attributeNames = new NameIndex(		"spid",		"grpId",		"uiExpand",		"bld",		"animBg"	);
}
