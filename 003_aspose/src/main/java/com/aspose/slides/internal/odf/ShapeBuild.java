/*
 * Reads and writes a diagram build entry: a shape id held as a Guid and a build step converted by
 * DiagramBuildStepConverter. Both constructors start from the public defaults, and reading then
 * replaces them from the "id" and "bldStep" attributes. writeTo emits each attribute only when it
 * differs from its default, with the id upper-cased and wrapped in braces.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** Shapes build info */
public class ShapeBuild extends ElementReader
{
	public ShapeBuild(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			public final boolean handle(String name, String value)
			{
				switch (attributeKeys.indexOf(name))
				{
				case 0: // id
					shapeId = new Guid(value);
					return true;
				case 1: // bldStep
					buildStep = DiagramBuildStepConverter.parse(value);
					return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	public ShapeBuild()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// copyTo needs an existing target. The shapeId field initializer provides it, because
		// field initializers run before the constructor body.
		defaultShapeId.copyTo(shapeId);
		buildStep = defaultBuildStep;
	}

	private static final NameIndex attributeKeys = new NameIndex
	(
		"id", // 0
		"bldStep" // 1
	);

	private Guid shapeId = new Guid();
	private byte buildStep;

	/**
	 * These public defaults are shared by all instances, and writeTo compares against them to
	 * decide what to leave out.
	 */
	public static final Guid defaultShapeId = Guid.EMPTY.copy();
	public static final byte defaultBuildStep = DiagramBuildStepConverter.parse("sp");

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		if (Guid.notEquals(shapeId, defaultShapeId))
		{
			// The formatted id is upper-cased and braced, so lower-case hex digits read from the
			// input come back upper-case.
			writer.writeUriAttribute("id", Strings.concat("{", Strings.toUpper(NumberParser.formatGuid(shapeId.copy())), "}"));
		}
		if (buildStep != defaultBuildStep)
		{
			writer.writeUriAttribute("bldStep", DiagramBuildStepConverter.format(buildStep));
		}

		writer.writeEndElement();
	}
}
