/*
 * Holds a choice between a "patternFill" child and a "gradientFill" child, stored in one
 * StyleAttribute. That attribute pairs the element name with a PatternFill2 or GradientFill2
 * value. Reading parses the matching child type from the reader and skips other children. Writing
 * looks up the stored name again to choose the cast and writes only that child. initCallbacks
 * builds a source through which outside code can create the choice by name once; a second creation
 * or an unknown name throws SystemException.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeLookup;

public class FillPropertiesChoice extends ElementBase2
{

	/**
	 * Factory delegate; endCreate reads back, after endInvoke, the object that beginCreate's call
	 * pushed.
	 */
	public static abstract class FillPropertiesChoiceFactory extends MulticastDelegate
	{
		public abstract FillPropertiesChoice create();
		public final AsyncResult beginCreate(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FillPropertiesChoiceFactory.this.pushResult(FillPropertiesChoiceFactory.this.create());
				}
			});
		}
		public final FillPropertiesChoice endCreate(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (FillPropertiesChoice)peekResult();
		}
	}

	public static abstract class FillPropertiesChoiceCallback extends MulticastDelegate
	{
		public abstract void invoke(FillPropertiesChoice element);
		public final AsyncResult beginInvoke(FillPropertiesChoice element, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FillPropertiesChoiceCallback.this.invoke(element);
				}
			});
		}
		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class FillPropertiesChoiceConsumer extends MulticastDelegate
	{
		public abstract void accept(FillPropertiesChoice element);
		public final AsyncResult beginAccept(FillPropertiesChoice element, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FillPropertiesChoiceConsumer.this.accept(element);
				}
			});
		}
		public final void endAccept(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Null until a child is read, created through the factory or set. It holds at most one fill.
	 */
	private StyleAttribute fillProperties;
	private StyleAttribute.StyleAttributeSource factory;
	/**
	 * Index 0 is "patternFill" and 1 is "gradientFill", in reading, writing and creation alike.
	 */
	private static final AttributeLookup attributeLookup = new AttributeLookup("patternFill", "gradientFill");

	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) return;

		// node type 1 is a start element, 15 an end element
		boolean unknownChild = false;
		while ((unknownChild && !reader.isEndOfElement() || reader.hasNext())
			&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), elementName)))
		{
			unknownChild = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				int haCode = attributeLookup.lookup(reader.getName());
				switch (haCode)
				{
					// If several fill children appear, each one overwrites fillProperties, so the
					// last one read is kept.
					case 0:
					{
						PatternFill2 child = new PatternFill2(reader);
						fillProperties = StyleAttribute.ofElement("patternFill", child);
						break;
					}
					case 1:
					{
						GradientFill2 child = new GradientFill2(reader);
						fillProperties = StyleAttribute.ofElement("gradientFill", child);
						break;
					}
					default:
					{
						// Any other child is skipped whole, so the loop moves on past it.
						reader.skip();
						unknownChild = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Empty: no attributes are read for this element, so readElement's call has no effect.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public FillPropertiesChoice(XmlReader reader)
	{
		super(reader);
	}

	public FillPropertiesChoice()
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		// createStyle forwards to createFillProperties, so the guard and the name check there
		// apply to every call made through getFactory.
		factory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createFillProperties(name);
			}
		}
		;
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String rootName, XmlWriter writer, String ns)
	{
		writer.writeStartElement(rootName, ns, null);
		if (fillProperties != null)
		{
			// The stored name selects the cast. A StyleAttribute set with any other name matches
			// no case and leaves the element empty.
			int haCode = attributeLookup.lookup(fillProperties.getName());
			switch (haCode)
			{
				case 0:
					((PatternFill2)fillProperties.readValue()).writeElement("ssml", writer, fillProperties.getName());
					break;
				case 1:
					((GradientFill2)fillProperties.readValue()).writeElement("ssml", writer, fillProperties.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getFactory()
	{
		return factory;
	}

	private StyleAttribute createFillProperties(String name)
	{
		// Creation is allowed only once: a fill already present, whether it was read, set or
		// created before, makes this throw.
		if (fillProperties != null) throw new SystemException("FillProperties already is initialized.");
		int haCode = attributeLookup.lookup(name);
		switch (haCode)
		{
			case 0:
				fillProperties = StyleAttribute.ofElement("patternFill", new PatternFill2());
				break;
			case 1:
				fillProperties = StyleAttribute.ofElement("gradientFill", new GradientFill2());
				break;
			default:
				// Example: "solidFill" is not in the lookup, so creation fails with "Wrong
				// element: solidFill".
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		return fillProperties;
	}

	public StyleAttribute getFillProperties()
	{
		return fillProperties;
	}

	/**
	 * Skips the once-only guard of createFillProperties and accepts null. Null clears the choice,
	 * so nothing is written inside the element.
	 */
	public void setFillProperties(StyleAttribute value)
	{
		fillProperties = value;
	}
}
