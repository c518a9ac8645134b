/*
 * Defines the value node, which holds one typed child and converts its content to and from text.
 * toText and setValue both map the child's element name to an index in TYPE_NAMES and cast the
 * child to the matching class, so the order of names there must match the case numbers. getValue
 * and setValue look only at the first child; with no children, getValue returns null and setValue
 * does nothing. initialize adds an empty text child, and load applies a FallbackValue over the
 * accepted element names before the base load.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class Value extends com.aspose.p6a2feef8.nodes2.GroupNode
{

	/**
	 * Index order is the case number in toText and setValue: text is 0 and integer is 8.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap TYPE_NAMES = new com.aspose.slides.ms.lang.StringSwitchMap("text", "boolean", "date", "dateTime", "time", "exData", "decimal", "float", "integer");

	public static String toText(com.aspose.p6a2feef8.nodes2.GroupNode item)
	{
		{
			// A name outside the map matches no case and falls through to return null; the numeric
			// cases format with the current culture, so the same number can read differently under
			// another culture.
			switch (TYPE_NAMES.indexOf(item.getName3()))
			{
				case 0:
					return ((Text)item).getContent();

				case 1:
					// Booleans become "1" or "0", the same form that setValue parses back as an
					// integer.
					return ((BooleanElement)item).getValue() ? "1" : "0";

				case 2:
					return ((ValueAttributeElement)item).getValue();

				case 3:
					return ((ValueModel)item).getValue();

				case 4:
					return ((Time)item).getTimeValue();

				case 5:
					return ((ExDataElement)item).getText();

				case 6:
					return ((FormattedValueModel)item).getValue().toString(null, com.aspose.slides.ms.globalization.CultureInfo.getCurrentCulture());

				case 7:
					return FloatUtils.formatWithCulture(((FloatElement)item).getValue(), com.aspose.slides.ms.globalization.CultureInfo.getCurrentCulture());

				case 8:
					return com.aspose.slides.ms.convert.Int32Converter.formatWithCulture(((IntegerElement)item).getValue(), com.aspose.slides.ms.globalization.CultureInfo.getCurrentCulture());
			}
			return null;
		}
	}

	public static String getElementName()
	{
		return "value";
	}

	public Value()
	{
		ElementFactory.addBooleanAttribute(this, "override", false);
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitValue(this);
	}

	@Override
	public void load(com.aspose.p6a2feef8.nodes2.XmlNodeReader reader, XmlNode formula)
	{
		new com.aspose.p6a2feef8.nodes2.FallbackValue(new String[]
		{
		Arc.tagName(),
		"boolean",
		"date",
		"dateTime",
		"decimal",
		"exData",
		"float",
		Image2.getElementName(),
		"integer",
		Line.getElementName(),
		RectangleElement.rectangleTagName(),
		"text",
		"time"
		}, this).apply(reader, formula, this);
		super.load(reader, formula);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Value();
	}

	public String getValue()
	{
		if (getChildren().getCount() == 0)
		{
			return null;
		}
		return toText((com.aspose.p6a2feef8.nodes2.GroupNode)getChildren().get(0));
	}

	public void initialize()
	{
		// The parent is set before the child is added; afterwards getValue returns the text
		// child's content.
		Text text = (Text)com.aspose.p6a2feef8.nodes2.NodeFactory.getInstance().getNode("text");
		text.setParent(this);
		getChildren().add(text);
	}

	public void setValue(String value)
	{
		if (getChildren().getCount() == 0)
		{
			return;
		}
		com.aspose.p6a2feef8.nodes2.GroupNode item = (com.aspose.p6a2feef8.nodes2.GroupNode)getChildren().get(0);
		// 511 is the number style mask used for the numeric parses below
		switch (TYPE_NAMES.indexOf(item.getName3()))
		{
			case 0:
				((Text)item).setContent(value);
				break;

			// Any non-zero integer text sets true, so "1" and "2" both give true and "0" gives
			// false.
			case 1:
				((BooleanElement)item).setValue(com.aspose.slides.ms.convert.Int32Converter.parse(value) != 0);
				break;

			case 2:
				((ValueAttributeElement)item).setValue(value);
				break;

			case 3:
				((ValueModel)item).setValue(value);
				break;

			case 4:
				((Time)item).setTimeValue(value);
				break;

			case 5:
				((ExDataElement)item).setText(value);
				break;

			// The decimal is parsed and then turned back into text with toText before it is
			// stored.
			case 6:
				((FormattedValueModel)item).setValue(com.aspose.slides.ms.convert.Decimal.parse(value, 511, com.aspose.slides.ms.globalization.CultureInfo.getCurrentCulture()).toText());
				break;

			case 7:
				((FloatElement)item).setValue(FloatUtils.parseWithStyleAndCulture(value, 511, com.aspose.slides.ms.globalization.CultureInfo.getCurrentCulture()));
				break;

			case 8:
				((IntegerElement)item).setValue(com.aspose.slides.ms.convert.Int32Converter.parseWithStyleAndCulture(value, 511, com.aspose.slides.ms.globalization.CultureInfo.getCurrentCulture()));
				break;

			// For any name not in TYPE_NAMES, the value is ignored.
			default:
				break;
		}
	}

	@Override
	public String getName3()
	{
		return getElementName();
	}

	public void drawContent(com.aspose.p6a2feef8.nodes2.ContentBuilder builder, Point2 offset, Dimension2 size)
	{
	}

	@Override
	public Dimension2 transformBy(Dimension2 r)
	{
		// Delegates to the first child, passing it a copy of r rather than r itself.
		return ((com.aspose.p6a2feef8.nodes2.GroupNode)getChildren().get(0)).transformBy(r.copy());
	}
}
