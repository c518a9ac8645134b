/*
 * Reads and writes an element with a build type and a reverse flag, both as attributes. The
 * reading constructor applies defaults, replaces them from "bld" and "rev", and skips children.
 * writeTo leaves out any value equal to its default. GraphicBuild uses this class for its "bldDgm"
 * choice.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** param for hidden build row or common build. */
public class ReverseBuild extends ElementReader
{
	private String buildType;
	private boolean reverse;

	private static final NameIndex attributeKeys = new NameIndex
		(
		"bld", // 0
		"rev"  // 1
		);

	/**
	 * Initilializing parsing of param for hidden build row or common build.
	 * @param reader
	 */
	public ReverseBuild(XmlReader reader)
	{
		// Defaults are set first, so missing attributes leave "allAtOnce" and false.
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
				case 1: // rev
					reverse = NumberParser.parseBoolean(value);
					return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	/**Constructor. */
	public ReverseBuild()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		buildType = "allAtOnce";
		reverse = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// A value read as "allAtOnce" is not written back, since it matches the default.
		if (!"allAtOnce".equals(buildType))
		{
			writer.writeUriAttribute("bld", buildType);
		}
		// The flag is written only when it is true, so the attribute carries "1" whenever it is
		// present.
		if (reverse)
		{
			writer.writeUriAttribute("rev", (reverse ? "1" : "0"));
		}

		writer.writeEndElement();
	}
}
