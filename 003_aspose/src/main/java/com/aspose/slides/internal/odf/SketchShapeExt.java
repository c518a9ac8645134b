package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The sketch style of a line (ask:lineSketchStyleProps in the sketchy shapes namespace, kept in a
 * line-properties extension): the seed of the sketch (sd), the geometry the sketch follows
 * (a:custGeom or a:prstGeom) and the line sketch type (ask:type holding one of lineSketchNone,
 * lineSketchCurved, lineSketchFreehand or lineSketchScribble). Other children are not kept.
 */
public class SketchShapeExt extends ElementReader
{
	private static final String SKETCH_NAMESPACE = "http://schemas.microsoft.com/office/drawing/2018/sketchyshapes";

	private static final NameIndex names = new NameIndex("sd", "custGeom", "prstGeom", "type");

	private long sketchId;
	private NamedElement geometry;
	private LineSketchType lineSketchType;

	public SketchShapeExt(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				if (names.indexOf(name) == 0)
				{
					sketchId = parseUnsignedInt(value);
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
				switch (names.indexOf(reader.getLocalName()))
				{
					case 1:
						geometry = new NamedElement("custGeom", new ShapeGeometry(reader));
						return true;
					case 2:
						geometry = new NamedElement("prstGeom", new PresetGeometry(reader));
						return true;
					case 3:
						lineSketchType = new LineSketchType(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public SketchShapeExt()
	{
	}

	public final long getSketchId()
	{
		return sketchId;
	}

	public final void setSketchId(long value)
	{
		sketchId = value;
	}

	/**
	 * The geometry the sketch follows, named custGeom or prstGeom; null when there is none.
	 */
	public final NamedElement getGeometry()
	{
		return geometry;
	}

	/**
	 * Replaces the geometry with a new, empty custGeom (custom geometry) or prstGeom (preset
	 * geometry); any other name throws.
	 */
	public final NamedElement createGeometry(String name)
	{
		if ("custGeom".equals(name))
			geometry = new NamedElement(name, new ShapeGeometry());
		else if ("prstGeom".equals(name))
			geometry = new NamedElement(name, new PresetGeometry());
		else
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		return geometry;
	}

	/**
	 * The line sketch type element (ask:type); a style read without one gives an empty choice.
	 */
	public final LineSketchType getLineSketchType()
	{
		if (lineSketchType == null)
			lineSketchType = new LineSketchType();
		return lineSketchType;
	}

	/**
	 * A new, empty line sketch type element in place of the current one.
	 */
	public final LineSketchType addLineSketchType()
	{
		lineSketchType = new LineSketchType();
		return lineSketchType;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute("ask", localName, SKETCH_NAMESPACE);
		writer.writeUriAttribute("sd", NumberParser.formatLong(sketchId));
		if (geometry != null)
			((ElementReader) geometry.getValue()).writeTo("a", writer, geometry.getName());
		if (lineSketchType != null && lineSketchType.getSelected() != null)
			lineSketchType.writeTo("ask", writer, "type");
		writer.writeEndElement();
	}

	/**
	 * The ask:type element: a choice of one empty element naming the line sketch type.
	 */
	public static class LineSketchType extends ElementReader
	{
		private ElementChoice selected;

		LineSketchType(final XmlReader reader)
		{
			readChildren(reader, new ChildHandler2()
			{
				@Override
				public boolean handle(XmlReader child)
				{
					selected = new ElementChoice(reader.getLocalName());
					return false;
				}
			});
		}

		LineSketchType()
		{
		}

		/**
		 * The chosen line sketch type, or null when none is chosen.
		 */
		public final ElementChoice getSelected()
		{
			return selected;
		}

		/**
		 * Chooses the line sketch type with the given element name.
		 */
		public final void select(String name)
		{
			selected = new ElementChoice(name);
		}

		@Override
		public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
		{
			writer.writeAttribute("ask", localName, SKETCH_NAMESPACE);
			if (selected != null)
			{
				writer.writeAttribute("ask", selected.getName(), SKETCH_NAMESPACE);
				writer.writeEndElement();
			}
			writer.writeEndElement();
		}
	}
}
