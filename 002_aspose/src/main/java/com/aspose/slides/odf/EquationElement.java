/*
 * Holds one string taken from the eqn attribute of an XML element and writes it back out.
 * readElement calls readAttributes first to store the value, then walks the children and discards
 * every sub-element, because the only branch in its switch is the skipping default. writeElement
 * emits the start tag, the eqn attribute when it is set, and the end tag. The nested abstract
 * classes let callers run processing or creation of an element through AsyncInvoker and collect it
 * with await.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/// <summary>
/// Provides access to an element with an eqn attribute
/// </summary>
public class EquationElement extends ElementBase2
{
	/**
	 * Null means the attribute was not read or set; writeElement then leaves it out, while an
	 * empty string is still written.
	 */
	private String equationValue;
	/**
	 * Serves both attribute names, where index 0 is eqn, and child element names, where no index
	 * has its own branch, so an eqn child is skipped too.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("eqn");

	@Override
	protected void readElement(XmlReader reader)
	{
		boolean skipRead = false;
		// The element's own name, used to recognise the matching end tag that stops the loop.
		final String prefix = reader.getName();

		readAttributes(reader);

		// An empty element has no end tag for the loop to stop on, so reading ends here.
		if (reader.isEmptyElement())
			return;

		// read sub-elements until the matching end element
		while ((skipRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), prefix))) // end element
		{
			skipRead = false;

			switch (reader.getNodeType())
			{
				case XmlNodeType.Element: // element
				{
					switch (elementNames.indexOf(reader.getName()))
					{
						default:
						{
							reader.skip();
							// skip() already leaves the reader on the next node, so this flag
							// makes the loop test use that node instead of calling read() and
							// passing over it.
							skipRead = true;
							break;
						}
					}
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// namespace declarations are skipped
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			switch (elementNames.indexOf(getAttributeName(reader)))
			{
				case 0:
				{
					equationValue = reader.getValue();
					break;
				}
				default:
					break;
			}
		}
		// Moves the reader back from the last attribute to the element node so isEmptyElement and
		// read() in readElement act on the element itself.
		reader.moveToElement();
	}

	public EquationElement(XmlReader reader)
	{
		super(reader);
	}

	public EquationElement()
	{
	}

	@Override
	protected void reset()
	{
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
	public void writeElement(String prefix, XmlWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);
		// write attributes
		if (equationValue != null)
			writer.writeAttributeString(
				"eqn", equationValue);
		writer.writeEndElement();
	}

	//*******************************************************
	// Properties
	//*******************************************************

	public String getEquationValue()
	{
		return equationValue;
	}

	public void setEquationValue(String value)
	{
		equationValue = value;
	}

	public static abstract class ElementProcessor extends MulticastDelegate
	{
		public abstract void process(EquationElement element);

		/**
		 * Wraps process in an AsyncCall and hands it to AsyncInvoker.beginInvoke; pass the
		 * returned AsyncResult to await, which calls endInvoke.
		 */
		public final AsyncResult schedule(final EquationElement element, StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ElementProcessor.this.process(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class ElementVisitor extends MulticastDelegate
	{
		public abstract void process(EquationElement element);

		public final AsyncResult schedule(final EquationElement element, StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ElementVisitor.this.process(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class ElementFactory extends MulticastDelegate
	{
		public abstract EquationElement create();

		public final AsyncResult schedule(StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					// The created element is pushed onto the delegate, and await reads it back
					// with peekResult, so await must come after schedule for a result to exist.
					ElementFactory.this.pushResult(ElementFactory.this.create());
				}
			});
		}

		public final EquationElement await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (EquationElement)this.peekResult();
		}
	}
}
