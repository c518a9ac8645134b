/*
 * Holds an ordered list of custom color entries, each parsed from or written as a custClr child.
 * readElement appends one CustomColor per custClr child, and writeElement writes them back in list
 * order under the caller's element name. Code that builds the list directly uses two delegates.
 * The one from getColorGetter appends a new empty entry and returns it. The one from
 * getColorSetter appends an entry it is given.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class CustomColorList extends ElementBase2
{
	public CustomColorList(XmlReader reader)
	{
		super(reader);
	}

	public CustomColorList()
	{
	}

	@Override
	protected void reset()
	{
		// A fresh empty list. Entries are only ever appended in this class, never removed or
		// replaced.
		colors = new List<CustomColor>();
	}

	@Override
	protected void initCallbacks()
	{
		colorGetter = new CustomColor.ColorGetter()
		{
			@Override
			public CustomColor get()
			{
				return addNewColor();
			}
		};

		colorSetter = new CustomColor.ColorSetter()
		{
			@Override
			public void set(CustomColor item)
			{
				addColor(item);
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
		String elementName = reader.getLocalName();

		// readAttributes reads nothing here, so the reader stays on the element node for the empty
		// check and the loop.
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean unknownElement = false;

		// Unrecognised children are skipped whole. The loop ends at this element's matching end
		// tag or when the input runs out.
		while ((unknownElement && !reader.skip()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) // XmlNodeType.EndElement
			{
				break;
			}

			unknownElement = false;
			if (reader.getNodeType() == XmlNodeType.Element) // XmlNodeType.Element
			{
				switch (nameMatcher.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// The new entry is handed the reader to parse the custClr element. Entries
						// keep the order in which they appear in the input.
						CustomColor color = new CustomColor(reader);
						colors.addItem(color);
					}
					break;
					default:
						unknownElement = true;
						break;
				}
			}
		}
	}

	/**
	 * No attributes are read, so the list element's own attributes are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		for (CustomColor color : colors)
		{
			// Every entry is written as a:custClr, whatever element name it was read under.
			color.writeElement("a", writer, "custClr");
		}
		writer.writeEndElement();
	}

	public CustomColor.ColorGetter getColorGetter()
	{
		return colorGetter;
	}

	public CustomColor.ColorSetter getColorSetter()
	{
		return colorSetter;
	}

	private CustomColor addNewColor()
	{
		// The entry is added before it is returned, so filling it in afterwards changes the entry
		// already in the list.
		CustomColor color = new CustomColor();
		colors.addItem(color);
		return color;
	}

	private void addColor(CustomColor color)
	{
		// No check is made here for an entry already in the list.
		colors.addItem(color);
	}

	public CustomColor[] toArray()
	{
		// Returns the entries in list order; an empty list yields an empty array.
		return colors.toArray(new CustomColor[0]);
	}

	/**
	 * Assigned only in reset. The methods that add or write entries need it to be non-null.
	 */
	private List<CustomColor> colors;
	private CustomColor.ColorGetter colorGetter;
	private CustomColor.ColorSetter colorSetter;

	private static final StringSwitchMap nameMatcher = new StringSwitchMap("custClr");

	// Delegate that receives a CustomColorList; can be invoked asynchronously.
	public static abstract class CustomColorAction extends MulticastDelegate
	{
		public abstract void apply(CustomColorList item);

		public final AsyncResult invokeAsync(final CustomColorList item, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					CustomColorAction.this.apply(item);
				}
			});
		}

		public final void await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
		}
	}

	// Delegate that receives a CustomColorList; can be invoked asynchronously.
	public static abstract class CustomColorSetter extends MulticastDelegate
	{
		public abstract void set(CustomColorList item);

		public final AsyncResult invokeAsync(final CustomColorList item, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					CustomColorSetter.this.set(item);
				}
			});
		}

		public final void await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
		}
	}

	// Delegate that produces a CustomColorList; the result is kept until await collects it.
	public static abstract class CustomColorGetter extends MulticastDelegate
	{
		public abstract CustomColorList get();

		public final AsyncResult invokeAsync(StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					CustomColorGetter.this.pushResult(CustomColorGetter.this.get());
				}
			});
		}

		public final CustomColorList await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
			// endInvoke waits for the call to finish before peekResult returns the list that
			// invoke pushed.
			return (CustomColorList) peekResult();
		}
	}
}
