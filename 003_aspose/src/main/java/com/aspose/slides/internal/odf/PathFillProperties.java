package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML path gradient shade a:path: the path type ("path": 1 shape, 2 circle, 3 rect,
 * 0 when absent) and an optional fill-to rectangle (a:fillToRect) giving the focus as insets.
 */
public class PathFillProperties extends ElementReader
{
	private int pathType;
	private SourceRectangle fillToRect;

	private static final NameIndex NAMES = new NameIndex("path", "fillToRect");

	/**
	 * Path type names, numbered from 1 so that 0 stays free for "not set".
	 */
	private static final com.aspose.slides.internal.openxml.NameIndex PATH_TYPES =
		new com.aspose.slides.internal.openxml.NameIndex(1, "shape", "circle", "rect");

	public PathFillProperties(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (NAMES.indexOf(name))
				{
				case 0:
					pathType = PATH_TYPES.getIndex(value);
					return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 1:
					fillToRect = new SourceRectangle(reader);
					return true;
				}
				return false;
			}
		});
	}

	public PathFillProperties()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (pathType != 0)
			writer.writeUriAttribute("path", PATH_TYPES.getName(pathType));
		if (fillToRect != null)
			fillToRect.writeTo("a", writer, "fillToRect");
		writer.writeEndElement();
	}

	/**
	 * Creates the fill-to rectangle; a second call throws.
	 */
	public final SourceRectangle addFillToRect()
	{
		if (fillToRect != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <fillToRect> element can be added.");
		fillToRect = new SourceRectangle();
		return fillToRect;
	}

	public final int getPathType()
	{
		return pathType;
	}

	public final void setPathType(int value)
	{
		pathType = value;
	}

	public final SourceRectangle getFillToRect()
	{
		return fillToRect;
	}
}
