/*
 * Represents a chart trendline. The reading constructor walks the child elements: it stores name
 * as plain text and hands each other known child to its element class. The add methods let code
 * build the same tree, each child at most once. writeTo writes name and spPr, then the
 * trendlineType unconditionally, then order, period, forward, backward, intercept, dispRSqr,
 * dispEq, trendlineLbl and extLst when present, and finally closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Trendline extends ElementReader
{
	public Trendline(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(final XmlReader childReader)
			{
				// The case numbers are positions in childNames, so adding or reordering names
				// there means renumbering these cases.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// The name text starts with whatever getText returns at the start tag; an
						// empty element has no separate end tag to stop the loop below, so it
						// returns at once.
						name = reader.getText();
						if (reader.isEmpty())
						{
							return true;
						}
						// collect the text up to the end element (node type 15)
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							// Each read moves one node on and appends that node's text, so text
							// split across several nodes ends up as one string; the loop exits
							// with the reader on an end element.
							reader.read();
							name = StringExtensions.concat(name, reader.getText());
						}
						break;
					case 1:
						shapeProperties = new ShapeProperties2(reader);
						break;
					case 2:
						type = new TrendlineType(reader);
						break;
					case 3:
						// order is stored as an TwoDefaultByteElement; forward, backward and intercept
						// share the CrossesAtElement type.
						order = new TwoDefaultByteElement(reader);
						break;
					case 4:
						period = new TwoDefaultByteElement(reader);
						break;
					case 5:
						forward = new CrossesAtElement(reader);
						break;
					case 6:
						backward = new CrossesAtElement(reader);
						break;
					case 7:
						intercept = new CrossesAtElement(reader);
						break;
					case 8:
						// Both dispRSqr and dispEq reuse the VaryColors element class.
						dispRSqr = new VaryColors(reader);
						break;
					case 9:
						dispEq = new VaryColors(reader);
						break;
					case 10:
						label = new TrendlineLabel(reader);
						break;
					case 11:
						extensions = new ExtensionList4(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public Trendline()
	{
		// A new trendline starts with a LINEAR TrendlineType, so writeTo can call type.writeTo
		// with no null check.
		type = new TrendlineType();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);

		if (name != null)
		{
			// name is the only child without its own element class, so it is written through
			// writeStringElement with the c prefix.
			writeStringElement("c", writer, "name", name, false);
		}
		if (shapeProperties != null)
		{
			shapeProperties.writeTo("c", writer, "spPr");
		}
		// Always written, after spPr and before order.
		type.writeTo("c", writer, "trendlineType");
		if (order != null)
		{
			order.writeTo("c", writer, "order");
		}
		if (period != null)
		{
			period.writeTo("c", writer, "period");
		}
		if (forward != null)
		{
			forward.writeTo("c", writer, "forward");
		}
		if (backward != null)
		{
			backward.writeTo("c", writer, "backward");
		}
		if (intercept != null)
		{
			intercept.writeTo("c", writer, "intercept");
		}
		if (dispRSqr != null)
		{
			dispRSqr.writeTo("c", writer, "dispRSqr");
		}
		if (dispEq != null)
		{
			dispEq.writeTo("c", writer, "dispEq");
		}
		if (label != null)
		{
			label.writeTo("c", writer, "trendlineLbl");
		}
		if (extensions != null)
		{
			extensions.writeTo("c", writer, "extLst");
		}

		writer.endElement();
	}

	public final ShapeProperties2 addShapeProperties()
	{
		if (shapeProperties != null)
		{
			throw new Exception("Only one <spPr> element can be added.");
		}

		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	/**
	 * Like every add method here, this throws if the child already exists, whether it was read or
	 * added earlier; name and extensions have setters that overwrite instead.
	 */
	public final TwoDefaultByteElement addOrder()
	{
		if (order != null)
		{
			throw new Exception("Only one <order> element can be added.");
		}

		order = new TwoDefaultByteElement();
		return order;
	}

	public final TwoDefaultByteElement addPeriod()
	{
		if (period != null)
		{
			throw new Exception("Only one <period> element can be added.");
		}

		this.period = new TwoDefaultByteElement();
		return this.period;
	}

	public final CrossesAtElement addForward()
	{
		if (forward != null)
		{
			throw new Exception("Only one <forward> element can be added.");
		}

		forward = new CrossesAtElement();
		return forward;
	}

	public final CrossesAtElement addBackward()
	{
		if (backward != null)
		{
			throw new Exception("Only one <backward> element can be added.");
		}

		backward = new CrossesAtElement();
		return backward;
	}

	public final CrossesAtElement addIntercept()
	{
		if (intercept != null)
		{
			throw new Exception("Only one <intercept> element can be added.");
		}

		intercept = new CrossesAtElement();
		return intercept;
	}

	public final VaryColors addDispRSqr()
	{
		if (dispRSqr != null)
		{
			throw new Exception("Only one <dispRSqr> element can be added.");
		}

		dispRSqr = new VaryColors();
		return dispRSqr;
	}

	public final VaryColors addDispEq()
	{
		if (dispEq != null)
		{
			throw new Exception("Only one <dispEq> element can be added.");
		}

		dispEq = new VaryColors();
		return dispEq;
	}

	public final TrendlineLabel addTrendlineLabel()
	{
		if (label != null)
		{
			throw new Exception("Only one <trendlineLbl> element can be added.");
		}

		label = new TrendlineLabel();
		return label;
	}

	public final void setExtensions(Extension value)
	{
		// The cast throws ClassCastException for any Extension that is not an ExtensionList4.
		extensions = (ExtensionList4)value;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final String getName()
	{
		return name;
	}

	public final ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public final TrendlineType getType()
	{
		return type;
	}

	public final TwoDefaultByteElement getOrder()
	{
		return order;
	}

	public final TwoDefaultByteElement getPeriod()
	{
		return period;
	}

	public final CrossesAtElement getForward()
	{
		return forward;
	}

	public final CrossesAtElement getBackward()
	{
		return backward;
	}

	public final CrossesAtElement getIntercept()
	{
		return intercept;
	}

	public final VaryColors getDispRSqr()
	{
		return dispRSqr;
	}

	public final VaryColors getDispEq()
	{
		return dispEq;
	}

	public final TrendlineLabel getTrendlineLabel()
	{
		return label;
	}

	public final Extension getExtensions()
	{
		return extensions;
	}

	private String name;
	private ShapeProperties2 shapeProperties;
	private TrendlineType type;
	private TwoDefaultByteElement order;
	private TwoDefaultByteElement period;
	private CrossesAtElement forward;
	private CrossesAtElement backward;
	private CrossesAtElement intercept;
	private VaryColors dispRSqr;
	private VaryColors dispEq;
	private TrendlineLabel label;
	private ExtensionList4 extensions;

	private static final NameIndex childNames = new NameIndex("name", "spPr", "trendlineType", "order", "period", "forward", "backward", "intercept", "dispRSqr", "dispEq", "trendlineLbl", "extLst");
}
