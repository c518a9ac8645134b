/*
 * Reads and writes an element holding a series index, a category index and a build step. The
 * reading constructor applies defaults, then replaces them from the "seriesIdx", "categoryIdx" and
 * "bldStep" attributes, with the step converted by ChartBuildStepConverter. The setters let code
 * build the same state without input. writeTo leaves out an index that is still -1 but always
 * writes the build step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** chart build param for chart tag. */
public class ChartBuild extends ElementReader
{
	/**
	 * -1 marks an index as unset and keeps it out of the output.
	 */
	private int seriesIndex;
	private int categoryIndex;
	private byte buildStep;

	private static final NameIndex attributeKeys = new NameIndex
		(
		"seriesIdx", // 0
		"categoryIdx", // 1
		"bldStep"  // 2
		);

	/** Initializing parsing of  chart build param for chart tag. */
	public ChartBuild(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			public final boolean handle(String name, String value)
			{
				switch (attributeKeys.indexOf(name))
				{
				case 0: // seriesIdx
					seriesIndex = NumberParser.parseInt32(value);
					return true;
				case 1: // categoryIdx
					categoryIndex = NumberParser.parseInt32(value);
					return true;
				case 2: // bldStep
					buildStep = ChartBuildStepConverter.parse(value);
					return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	/**Constructor.*/
	public ChartBuild()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// Both indexes start at -1, so neither is written unless the input or a setter supplies
		// it.
		seriesIndex = -1;
		categoryIndex = -1;
		buildStep = 5;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// Example: after setSeriesIndex(3) with no category index, the output has seriesIdx="3"
		// and no categoryIdx.
		if (seriesIndex != -1)
		{
			writer.writeUriAttribute("seriesIdx", NumberParser.formatInt32(seriesIndex));
		}
		if (categoryIndex != -1)
		{
			writer.writeUriAttribute("categoryIdx", NumberParser.formatInt32(categoryIndex));
		}
		// This is written unconditionally, so the default step also appears in the output.
		writer.writeUriAttribute("bldStep", ChartBuildStepConverter.format(buildStep));

		writer.writeEndElement();
	}

	/**
	 * Setter series index
	 * @param value
	 */
	public final void setSeriesIndex(int value)
	{
		seriesIndex = value;
	}

	/**
	 * Setter category index.
	 * @param value
	 */
	public final void setCategoryIndex(int value)
	{
		categoryIndex = value;
	}

	/**
	 * Setter build step.
	 * @param value
	 */
	public final void setBuildStep(byte value)
	{
		buildStep = value;
	}
}
