/*
 * Models a gradient definition: units, transform, spread method, name, display name, start and end
 * coordinates, and an ordered list of stops. The constructor reads the attributes, then reads each
 * "stop" child into a GradientStop. writeTo writes the element back and leaves out each optional
 * attribute whose value still matches the default set by initFields. It then writes the stops in
 * the order they were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class Gradient extends ElementReader
{
	private int gradientUnits;
	private String transform;
	private int spreadMethod;
	private String name;
	private String displayName;
	private String x1;
	private String y1;
	private String x2;
	private String y2;
	private List<GradientStop> stops;

	public static final int defaultUnits = GradientUnits.parse("objectBoundingBox");
	public static final int defaultSpread = SpreadMethod.parse("pad");

	private static final NameIndex attributes = new NameIndex
	(
		"svg:gradientUnits",
		"svg:gradientTransform",
		"svg:spreadMethod",
		"draw:name",
		"draw:display-name",
		"svg:x1",
		"svg:y1",
		"svg:x2",
		"svg:y2",
		"stop"
	);

	public Gradient(XmlReader reader)
	{
		initFields();

		readAttributes(reader, new AttributeHandler()
		{
			// The parameter is called attrName so that name = value below assigns the draw:name
			// field; with a parameter called name, that line would assign the parameter instead.
			@Override
			public boolean handle(String attrName, String value)
			{
				switch (attributes.indexOf(attrName))
				{
					case 0:
						gradientUnits = GradientUnits.parse(value);
						return true;
					case 1:
						transform = value;
						return true;
					case 2:
						spreadMethod = SpreadMethod.parse(value);
						return true;
					case 3:
						name = value;
						return true;
					case 4:
						displayName = value;
						return true;
					case 5:
						x1 = value;
						return true;
					case 6:
						y1 = value;
						return true;
					case 7:
						x2 = value;
						return true;
					case 8:
						y2 = value;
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
				switch (attributes.indexOf(reader.getLocalName()))
				{
					case 9:
						{
							GradientStop gradientStop = new GradientStop(reader);
							stops.addItem(gradientStop);
							return true;
						}
					default:
						return false;
				}
			}
		});
	}

	public Gradient()
	{
		initFields();
	}

	/**
	 * These defaults are the values writeTo leaves out: objectBoundingBox units, pad spread, and a
	 * line from (0%, 0%) to (100%, 100%).
	 */
	private void initFields()
	{
		gradientUnits = defaultUnits;
		spreadMethod = defaultSpread;
		x1 = "0%";
		y1 = "0%";
		x2 = "100%";
		y2 = "100%";
		stops = new List<GradientStop>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		{
			if (gradientUnits != defaultUnits)
				writer.writeUriAttribute("svg:gradientUnits", GradientUnits.format(gradientUnits));

			if (transform != null)
				writer.writeUriAttribute("svg:gradientTransform", transform);

			if (spreadMethod != defaultSpread)
				writer.writeUriAttribute("svg:spreadMethod", SpreadMethod.format(spreadMethod));

			// this.name is the draw:name field, since the parameter name here is the element name.
			// Unlike display-name, it is written with no null check.
			writer.writeUriAttribute("draw:name", this.name);

			if (displayName != null)
				writer.writeUriAttribute("draw:display-name", displayName);

			// Coordinates are compared as strings, so "0%" is left out, but the same value spelled
			// differently, such as "0.0%", is written.
			if (!"0%".equals(x1))
				writer.writeUriAttribute("svg:x1", x1);
			
			if (!"0%".equals(y1))
				writer.writeUriAttribute("svg:y1", y1);
			
			if (!"100%".equals(x2))
				writer.writeUriAttribute("svg:x2", x2);
			
			if (!"100%".equals(y2))
				writer.writeUriAttribute("svg:y2", y2);

			Iterator<GradientStop> iterator = stops.iterator();
			try
			{
				while (iterator.hasNext())
					iterator.next().writeTo("svg", writer, "stop");
			}
			finally
			{
				if (TypeConverter.isInstance(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}
}
