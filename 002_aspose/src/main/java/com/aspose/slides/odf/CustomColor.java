/*
 * Models an element that carries an optional name attribute and at most one color child. The color
 * is kept as a StyleAttribute that pairs the child's element name with a color object of one of
 * six types. readElement fills the element from an XmlReader and writeElement writes it back. The
 * factory from getColorFactory builds an empty color of a requested kind for code that assembles
 * the element itself. One nameMatcher table drives reading, factory creation and writing, so
 * indexes 0 to 5 must stay aligned with the six cases in each switch, and index 6 is the name
 * attribute.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class CustomColor extends ElementBase2
{
	public CustomColor(XmlReader reader)
	{
		super(reader);
	}

	public CustomColor()
	{
	}

	@Override
	protected void reset()
	{
		// After reset the name is EMPTY, which writeElement treats as absent, so no name attribute
		// is emitted.
		name = EMPTY;
	}

	@Override
	protected void initCallbacks()
	{
		// The factory passes every request to createColor. A name outside the first six
		// nameMatcher entries throws, and so does any request made once a color exists.
		colorFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createColor(name);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is captured before the loop so that the loop stops only at this element's own
		// end tag.
		String elementName = reader.getLocalName();

		// readAttributes ends with moveToElement, so the isEmptyElement check below looks at the
		// element node rather than its last attribute.
		readAttributes(reader);

		// A self-closing element has no children and no end tag to wait for.
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean unknownElement = false;

		// After an unrecognised child, the reader skips that child's subtree before moving on;
		// otherwise it reads the next node. The loop also ends when read reports no more input.
		while ((unknownElement && !reader.skip()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) // XmlNodeType.EndElement
			{
				break;
			}

			unknownElement = false;
			if (reader.getNodeType() == XmlNodeType.Element) // XmlNodeType.Element
			{
				// Each recognised child replaces any color read earlier, so with several color
				// children the last one is kept. A child named "name" gets index 6, which has no
				// case here, so it is skipped as unknown.
				switch (nameMatcher.indexOf(reader.getLocalName()))
				{
					case 0:
						color = StyleAttribute.ofElement("scrgbClr", new RgbColor(reader));
						break;
					case 1:
						color = StyleAttribute.ofElement("srgbClr", new SrgbColor(reader));
						break;
					case 2:
						color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup(reader));
						break;
					case 3:
						color = StyleAttribute.ofElement("sysClr", new SystemColor(reader));
						break;
					case 4:
						color = StyleAttribute.ofElement("schemeClr", new SchemeColor(reader));
						break;
					case 5:
						color = StyleAttribute.ofElement("prstClr", new ColorTransforms(reader));
						break;
					default:
						unknownElement = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations are passed over so that only real attributes are matched. Only
		// the "name" attribute, at index 6, is stored; the others are ignored.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			switch (nameMatcher.indexOf(getAttributeName(reader)))
			{
				case 6:
					name = reader.getValue();
					break;
			}
		}
		// Returns the reader from the attributes to the element node so that readElement can
		// continue from there.
		reader.moveToElement();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		// An empty name counts as absent, so the attribute is left out rather than written as
		// name="".
		if (!"".equals(name))
		{
			writer.writeAttribute("name", name);
		}

		if (color != null)
		{
			// The stored element name picks the cast and is reused as the written element name,
			// with the child prefix fixed to "a". For example, a color stored as "srgbClr" is
			// written as a:srgbClr by SrgbColor. A name that matches none of the six cases writes
			// no child at all.
			switch (nameMatcher.indexOf(color.getName()))
			{
				case 0:
					((RgbColor)color.readValue()).writeElement("a", writer, color.getName());
					break;
				case 1:
					((SrgbColor)color.readValue()).writeElement("a", writer, color.getName());
					break;
				case 2:
					((ColorTransformGroup)color.readValue()).writeElement("a", writer, color.getName());
					break;
				case 3:
					((SystemColor)color.readValue()).writeTo("a", writer, color.getName());
					break;
				case 4:
					((SchemeColor)color.readValue()).writeTo("a", writer, color.getName());
					break;
				case 5:
					((ColorTransforms)color.readValue()).writeElement("a", writer, color.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getColorFactory()
	{
		return colorFactory;
	}

	private StyleAttribute createColor(String elementName)
	{
		// Any existing color makes this throw, including one that was read or given to setColor,
		// so the factory can create at most one color.
		if (color != null)
		{
			throw new SystemException("Color already is initialized.");
		}

		switch (nameMatcher.indexOf(elementName))
		{
			case 0:
				color = StyleAttribute.ofElement("scrgbClr", new RgbColor());
				break;
			case 1:
				color = StyleAttribute.ofElement("srgbClr", new SrgbColor());
				break;
			case 2:
				color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup());
				break;
			case 3:
				color = StyleAttribute.ofElement("sysClr", new SystemColor());
				break;
			case 4:
				color = StyleAttribute.ofElement("schemeClr", new SchemeColor());
				break;
			case 5:
				color = StyleAttribute.ofElement("prstClr", new ColorTransforms());
				break;
			default:
				// Example: createColor("hslClr") yields a ColorTransformGroup wrapped under
				// "hslClr". createColor("name") lands here, because index 6 has no color case.
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}
		return color;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public StyleAttribute getColor()
	{
		return color;
	}

	public void setColor(StyleAttribute value)
	{
		color = value;
	}

	/**
	 * Assigned only in initCallbacks, so it stays null until that runs.
	 */
	private StyleAttribute.StyleAttributeSource colorFactory;
	private String name;
	/**
	 * Pairs an element name with a color object; null until a child is read, created or set.
	 */
	private StyleAttribute color;

	public static final String EMPTY = "";
	private static final StringSwitchMap nameMatcher = new StringSwitchMap("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "name");

	// Delegate that receives a CustomColor; can be invoked asynchronously.
	public static abstract class ColorAction extends MulticastDelegate
	{
		public abstract void apply(CustomColor item);

		public final AsyncResult invokeAsync(final CustomColor item, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ColorAction.this.apply(item);
				}
			});
		}

		public final void await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
		}
	}

	// Delegate that receives a CustomColor; can be invoked asynchronously.
	public static abstract class ColorSetter extends MulticastDelegate
	{
		public abstract void set(CustomColor item);

		public final AsyncResult invokeAsync(final CustomColor item, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ColorSetter.this.set(item);
				}
			});
		}

		public final void await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
		}
	}

	// Delegate that produces a CustomColor; the result is kept until await collects it.
	public static abstract class ColorGetter extends MulticastDelegate
	{
		public abstract CustomColor get();

		public final AsyncResult invokeAsync(StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ColorGetter.this.pushResult(ColorGetter.this.get());
				}
			});
		}

		public final CustomColor await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
			// endInvoke waits for the call first, then peekResult returns the value that invoke
			// stored through pushResult.
			return (CustomColor) peekResult();
		}
	}
}
