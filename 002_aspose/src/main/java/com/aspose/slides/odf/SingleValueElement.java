/*
 * Keeps one int that is read from and written to a "val" attribute through
 * UnderlineValuesConverter, skipping all child elements while reading. reset sets the value to
 * SINGLE, so an element that is reset and then written comes out bare. The three nested delegate
 * types schedule the creation of an element, or an action on one, through AsyncInvoker.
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
import com.aspose.slides.internal.odf.UnderlineValuesConverter;

/**
 * Holds one value in its "val" attribute, parsed and formatted by UnderlineValuesConverter. The default
 * SINGLE is never written out.
 */
public class SingleValueElement extends ElementBase2
{
	private int value;
	/**
	 * Computed once, when the class is initialised, by parsing "single", so it equals whatever
	 * UnderlineValuesConverter.parse returns for that same text in a file.
	 */
	public static final int SINGLE = UnderlineValuesConverter.parse("single");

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
				// Only "val" is in this list and the switch has just a default branch, so every
				// child element is skipped.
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
			// Namespace declarations are skipped, and attribute names not in the list match no
			// case and are ignored.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 0:
					// Example: val="single" parses to SINGLE, so writeElement later writes this
					// element with no val attribute.
					this.value = UnderlineValuesConverter.parse(reader.getValue());
					break;
			}
		}
		// Returns to the element node so that the isEmptyElement check in readElement applies to
		// the element itself.
		reader.moveToElement();
	}
	public SingleValueElement(XmlReader reader)
	{
		super(reader);
	}
	public SingleValueElement()
	{
	}
	@Override
	protected void reset()
	{
		this.value = SINGLE;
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
		// The comparison uses the parsed int, so any text that parsed to SINGLE is not written
		// back.
		if (this.value != SINGLE)
			writer.writeAttribute("val", UnderlineValuesConverter.format(this.value));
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
	public static abstract class ValueApplier extends MulticastDelegate
	{
		public abstract void accept(SingleValueElement obj);

		/**
		 * The final obj is captured by the AsyncCall, and accept runs on it when AsyncInvoker
		 * executes the call; pass the returned AsyncResult to awaitResult.
		 */
		public final AsyncResult schedule(final SingleValueElement obj, final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					ValueApplier.this.accept(obj);
				}
			});
		}

		public final void awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class ValueConsumer extends MulticastDelegate
	{
		public abstract void invoke(SingleValueElement obj);

		public final AsyncResult schedule(final SingleValueElement obj, final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					ValueConsumer.this.invoke(obj);
				}
			});
		}

		public final void awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Its scheduled call pushes the element that create returns; awaitResult ends the call and
	 * then returns that element through peekResult.
	 */
	public static abstract class ValueCreator extends MulticastDelegate
	{
		public abstract SingleValueElement create();

		public final AsyncResult schedule(final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					ValueCreator.this.pushResult(ValueCreator.this.create());
				}
			});
		}

		public final SingleValueElement awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		    return (SingleValueElement)peekResult();
		}
	}
}
