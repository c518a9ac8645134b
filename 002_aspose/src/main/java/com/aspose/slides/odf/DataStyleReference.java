/*
 * Holds one element that refers to a data style by name, reading its attributes and text from an
 * XmlReader and writing them back through an XmlWriter. readElement first hands the attributes to
 * readAttributes, then collects text while skipping child elements. writeElement emits the same
 * attributes and leaves out the optional ones while they hold their unset value. The nested action
 * classes wrap a callback on this element in an AsyncCall run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.odf.DisplayFormat;

public class DataStyleReference extends com.aspose.slides.odf.ElementBase2
{
	private String name;
	/**
	 * 0 means unset. Other codes come from DisplayFormat.parse and go back out through
	 * DisplayFormat.format.
	 */
	private int display;
	private String styleName;
	private String text;

	public static final int unsetDisplay = 0;

	/**
	 * Maps each qualified attribute name to its position in the static initialiser. readAttributes
	 * switches on that position, so the list order and the case numbers must change together.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames;

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);

		// An empty element has no end tag, so returning here keeps the loop below from reading
		// past it into the following nodes.
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean needNext = false;
		// After reader.skip() the reader already sits on the next node. needNext then
		// short-circuits the condition so that node is tested without another read(). At end of
		// file the read() call decides instead.
		while ((needNext && !reader.isEof()) || reader.read())
		{
			// end of this element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementName))
			{
				break;
			}

			needNext = false;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// No case is listed, so every child element takes the default branch and is
				// skipped.
				switch(attributeNames.indexOf(reader.getName()))
				{

					default:
						// child elements are not read
						reader.skip();
						needNext = true;
						continue;
				}
			}

			// text content
			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
			{
				// Text, whitespace and significant whitespace all feed text. For a body such as "a
				// <x/>b", the piece "a " is added first, the child is skipped, then "b" is added.
				text = StringHelper.concat(text, reader.getValue());
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations show up as attributes to the reader and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// Names that match no case leave every field unchanged.
			switch(attributeNames.indexOf(getAttributeName(reader)))
			{
				case 0: //text:name
					name = reader.getValue();
					break;
				case 1: //text:display
					display = DisplayFormat.parse(reader.getValue());
					break;
				case 2: //style:data-style-name
					styleName = reader.getValue();
					break;
			}
		}

		// Returns the reader from the last attribute to the element node, which readElement needs
		// for isEmptyElement and the reads that follow.
		reader.moveToElement();
	}

	public DataStyleReference(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public DataStyleReference()
	{
	}

	@Override
	protected void reset()
	{
		// Only display has a sentinel to restore; name, styleName and text keep their values.
		display = 0;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String namespace, com.aspose.slides.ms.System.Xml.XmlWriter writer, String localName)
	{
		writer.writeStartElement(namespace, localName, null);

		// Written unconditionally, unlike the attributes below, which are left out while unset.
		writer.writeAttributeString("text:name", name);

		if (display != 0)
		{
			writer.writeAttributeString("text:display", DisplayFormat.format(display));
		}

		if (styleName != null)
		{
			writer.writeAttributeString("style:data-style-name", styleName);
		}

		if (text != null)
		{
			writer.writeString(text);
		}

		writer.writeEndElement();
	}

	static
	{
		attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
				"text:name", //0
				"text:display", //1
				"style:data-style-name" //2
		);
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public int getDisplay()
	{
		return display;
	}

	public void setDisplay(int value)
	{
		display = value;
	}

	public String getStyleName()
	{
		return styleName;
	}

	public void setStyleName(String value)
	{
		styleName = value;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}


	public static abstract class WriteAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{

		public abstract void apply(com.aspose.slides.odf.DataStyleReference style);

		/**
		 * Wraps apply(style) in an AsyncCall handed to AsyncInvoker.beginInvoke. Pass the returned
		 * AsyncResult to await, which ends that invocation through endInvoke.
		 */
		public final AsyncResult schedule(com.aspose.slides.odf.DataStyleReference style, com.aspose.slides.ms.convert.StreamContext context, Object objectState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, objectState)
			{
				@Override
				public void invoke()
				{
					WriteAction.this.apply(style);
				}
			});
		}

		public final void await(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	public static abstract class ReadAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{

		public abstract void apply(com.aspose.slides.odf.DataStyleReference style);

		public final AsyncResult schedule(com.aspose.slides.odf.DataStyleReference style, com.aspose.slides.ms.convert.StreamContext context, Object objectState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, objectState)
			{
				@Override
				public void invoke()
				{
					ReadAction.this.apply(style);
				}
			});
		}

		public final void await(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	public static abstract class ResultAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{

		public abstract com.aspose.slides.odf.DataStyleReference compute();

		public final AsyncResult schedule(com.aspose.slides.ms.convert.StreamContext context, Object objectState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, objectState)
			{
				@Override
				public void invoke()
				{
					// The computed element is stored with pushResult so that awaitResult can read
					// it back.
					ResultAction.this.pushResult(ResultAction.this.compute());
				}
			});
		}

		public final com.aspose.slides.odf.DataStyleReference awaitResult(AsyncResult state)
		{
			// endInvoke runs before peekResult, so the element pushed by invoke is read only once
			// the invocation has ended. It is then cast back to this type.
			AsyncInvoker.endInvoke(this, state);
			return (com.aspose.slides.odf.DataStyleReference) peekResult();
		}
	}
}
