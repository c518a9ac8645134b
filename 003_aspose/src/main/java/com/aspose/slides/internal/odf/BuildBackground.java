/*
 * Reads and writes an element with a build type and a background-animation flag, both held as
 * attributes. The reading constructor starts from the defaults, replaces them with any "bld" and
 * "animBg" attributes it recognises, and skips child elements. writeTo emits only the values that
 * differ from those defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** build background param for chart */
public class BuildBackground extends ElementReader
{
	private String buildType;
	private boolean animateBackground;

	private static final NameIndex attributeKeys = new NameIndex
		(
		"bld", // 0
		"animBg"  // 1
		);

	/**
	 * Initializing parsing of  build background param for chart
	 * @param reader
	 */
	public BuildBackground(XmlReader reader)
	{
		// Defaults are set first so that attributes missing from the input keep "allAtOnce" and
		// true.
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			public final boolean handle(String name, String value)
			{
				switch (attributeKeys.indexOf(name))
				{
				case 0: // bld
					buildType = value;
					return true;
				case 1: // animBg
					animateBackground = NumberParser.parseBoolean(value);
					return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	/** BuildBackground ctor*/
	public BuildBackground()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		buildType = "allAtOnce";
		animateBackground = true;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// "bld" is left out when it equals the default "allAtOnce", so a value read as "allAtOnce"
		// is not written back.
		if (!"allAtOnce".equals(buildType))
		{
			writer.writeUriAttribute("bld", buildType);
		}
		// The flag is written only when it is false, so the attribute carries "0" whenever it
		// appears.
		if (!animateBackground)
		{
			writer.writeUriAttribute("animBg", (animateBackground ? "1" : "0"));
		}

		writer.writeEndElement();
	}
}
