/*
 * Keeps one int that is read from and written to a "val" attribute. readAttributes converts the
 * text with XmlIntConverter.parse, readElement then skips every child element, and writeElement
 * formats the value back with XmlIntConverter.format. reset returns the value to 0, and the three
 * nested delegate types run the creation of an element, or an action on one, through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.XmlIntConverter;

/**
 * Holds one integer in its "val" attribute, parsed and formatted by XmlIntConverter. Unlike
 * SingleValueElement, val is always written, even at its default of 0.
 */
public class IntValueElement5 extends ElementBase2
{
	private int value;
	/**
	 * Only "val" is listed, so readAttributes has a single case at index 0. readElement looks
	 * child names up here too, so no child element has a case of its own.
	 */
	private static final StringSwitchMap attributeNames = new StringSwitchMap("val");
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String qName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean unknownChildElement = false;
		// Reads child nodes until the end tag of this element (node type 15); unknown child elements are skipped.
		while ((unknownChildElement && !reader.skip() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), qName)))
		{
			unknownChildElement = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// The switch has only a default branch, so every child element is marked unknown
				// and skipped on the next loop test.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						unknownChildElement = true;
						break;
				}
			}
		}
	}
	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped, and any other name missing from attributeNames
			// matches no case and is ignored.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 0:
					this.value = XmlIntConverter.parse(reader.getValue());
					break;
			}
		}
		// Moves back from the attributes to the element node, so isEmptyElement in readElement
		// tests the element and not an attribute.
		reader.moveToElement();
	}
	public IntValueElement5(XmlReader reader)
	{
		super(reader);
	}
	public IntValueElement5()
	{
	}
	@Override
	protected void reset()
	{
		this.value = 0;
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
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeAttribute("val", XmlIntConverter.format(this.value));
		writer.writeEndElement();
	}
	public int getValue()
	{
		return this.value;
	}
	public void setValue(final int value)
	{
		this.value = value;
	}
	/**
	 * Its scheduled call pushes the element that create returns. awaitResult ends the call through
	 * endInvoke and then returns that element from peekResult.
	 */
	public static abstract class IntValueCreator extends MulticastDelegate
	{
		public abstract IntValueElement5 create();

		public final AsyncResult schedule(final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					IntValueCreator.this.pushResult(IntValueCreator.this.create());
				}
			});
		}

		public final IntValueElement5 awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		    return (IntValueElement5)peekResult();
		}
	}

	public static abstract class IntValueConsumer extends MulticastDelegate
	{
		public abstract void invoke(IntValueElement5 obj);

		/**
		 * obj is final so that the anonymous AsyncCall can capture it; invoke runs on it when
		 * AsyncInvoker executes the call.
		 */
		public final AsyncResult schedule(final IntValueElement5 obj, final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					IntValueConsumer.this.invoke(obj);
				}
			});
		}

		public final void awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same as IntValueConsumer but calls accept; pass the AsyncResult from schedule to awaitResult
	 * to complete the call.
	 */
	public static abstract class IntValueApplier extends MulticastDelegate
	{
		public abstract void accept(IntValueElement5 obj);

		public final AsyncResult schedule(final IntValueElement5 obj, final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					IntValueApplier.this.accept(obj);
				}
			});
		}

		public final void awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		}
	}
}
