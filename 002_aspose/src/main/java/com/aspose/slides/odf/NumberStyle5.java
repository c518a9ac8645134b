/*
 * Models an ODF element that carries a number-format string, a tri-state letter-sync flag and text
 * content, and reads it from and writes it back to XML. readElement first takes the two attributes
 * through parseAttributes. It then walks the child nodes, joins text and whitespace into text, and
 * skips every child element. writeElement emits only the values that are set. Nested delegate
 * classes run accept or create asynchronously through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class NumberStyle5 extends ElementBase2
{

	private String formatValue;
	/**
	 * Tri-state flag: UNSET (-1) after reset, 1 for true and 0 for false; writeElement writes
	 * "false" for any other value that is not UNSET, so setLetterSync(5) writes "false".
	 */
	private byte letterSync;
	private String text;
	public static final byte UNSET = (byte) -1;
	/**
	 * Position matters: parseAttributes maps index 0 to formatValue and index 1 to letterSync, and
	 * readElement looks up child element local names in this same table.
	 */
	private static final NameIndex attributeNames = new NameIndex("style:num-format", "style:num-letter-sync");

	@Override
	protected void readElement(XmlReader reader)
	{
		// Kept so the loop can recognise this element's own end tag after reading past nested
		// content.
		String elementName = reader.getLocalName();
		// Attributes are read before the empty-element check because a self-closing element still
		// carries them.
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after reader.skip(), which already leaves the reader on the next node; the loop then
		// checks only for end of file instead of calling read() again, which would step past that
		// node.
		boolean unknown = false;
		// read child nodes until the end tag of this element, collecting the text content
		while ((unknown && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName)))
		{
			unknown = false;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// No case matches, so every child element is skipped whole, even one whose name is
				// in the table.
				switch(attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						unknown = true;
						break;
				}
			}

			else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
			{
				// Text, whitespace and significant whitespace nodes are appended in document
				// order, so "a" followed by " b" gives "a b".
				text = StringHelper.concat(text, reader.getValue());
			}
		}
	}


	private void parseAttributes(XmlReader reader)
	{
		{
			while(reader.moveToNextAttribute())
			{
				// Namespace declarations arrive as attributes with the xmlns prefix and are not
				// values of this element.
				if ("xmlns".equals(reader.getPrefix()))
				{
					continue;
				}

				switch(attributeNames.indexOf(getAttributeName(reader)))
				{
					case 0:
						formatValue = reader.getValue();
						break;
					case 1:
						letterSync = XmlValueConverter.toBoolean(reader.getValue()) ? (byte)1 : (byte)0;
						break;
					default:
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, so that
		// isEmptyElement and read() in readElement act on the element.
		reader.moveToElement();
	}

	public NumberStyle5(XmlReader reader)
	{
		super(reader);
	}

	public NumberStyle5()
	{
	}


	@Override
	protected void reset()
	{
		// Marks the flag as absent, so writeElement leaves out style:num-letter-sync unless an
		// attribute or a setter supplies a value.
		letterSync = UNSET;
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
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if (formatValue != null)
		{
			writer.writeAttributeString("style:num-format", formatValue);
		}

		if (letterSync != UNSET)
		{
			writer.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");
		}

		if (text != null)
		{
			writer.writeString(text);
		}

		writer.writeEndElement();
	}


	public String getFormatValue()
	{
		return formatValue;
	}

	public void setFormatValue(String value)
	{
		formatValue = value;
	}

	public byte getLetterSync()
	{
		return letterSync;
	}

	public void setLetterSync(byte value)
	{
		letterSync = value;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}

	/**
	 * wrap starts accept(owner) asynchronously through AsyncInvoker with the given context and
	 * state; complete takes the AsyncResult that wrap returned and ends that call.
	 */
	public abstract static class ChildSetter extends MulticastDelegate
	{
		public abstract void accept(NumberStyle5 value);
	
		public final AsyncResult wrap(final NumberStyle5 owner, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ChildSetter.this.accept(owner);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Same shape as ChildSetter, with its own accept implementation.
	 */
	public abstract static class ChildRunner extends MulticastDelegate
	{
		public abstract void accept(NumberStyle5 value);

		public final AsyncResult wrap(final NumberStyle5 owner, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ChildRunner.this.accept(owner);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * create runs inside the async call and its result is pushed onto the delegate; complete ends
	 * the call and returns that pushed value cast to NumberStyle5.
	 */
	public abstract static class ChildFactory extends MulticastDelegate
	{
		public abstract NumberStyle5 create();

		public final AsyncResult wrap(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ChildFactory.this.pushResult(ChildFactory.this.create());
				}
			});
		}

		public final NumberStyle5 complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (NumberStyle5)peekResult();
		}
	}
}
