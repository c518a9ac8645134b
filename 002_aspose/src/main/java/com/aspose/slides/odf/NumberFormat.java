/*
 * Models a number-format element with a formatCode string and a three-state sourceLinked flag,
 * both read from attributes and written back. readElement reads the attributes and then walks past
 * any content, skipping every child element. reset marks sourceLinked as absent, so writeElement
 * leaves that attribute out until it is read or set. ApplyTask, WriteTask and ReadTask run a
 * caller's execute through AsyncInvoker, and endExecute takes the handle that beginExecute
 * returned.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Describes number format.
 **/

public class NumberFormat extends ElementBase2 {
	/**
	 * The format code.
	 **/
	private String formatCode;
	/**
	 * Source linked flag: 1, 0 or NOT_SET when the attribute is absent.
	 **/
	private byte sourceLinked;

	/**
	 * Marks sourceLinked as absent; when writing, 1 becomes "1" and any other value besides this
	 * one becomes "0".
	 */
	public static final byte NOT_SET = -1;

	/**
	 * formatCode is index 0 and sourceLinked is index 1; readElement passes child element names
	 * through the same map, but its switch has only a default branch.
	 */
	private static final StringSwitchMap attributeKeys = new StringSwitchMap("formatCode", "sourceLinked");

	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean doRead = false;
		// doRead stays true after skip(), which has already moved to the next node, so read() is
		// not called again and that node is checked on the next pass.
		while ((doRead && !reader.isEof()) || reader.read())
		{

			// node type 15: end element
			if ((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), elementName))
			{
				break;
			}

			doRead = false;
			// node type 1: element
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						doRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations show up as attributes to the reader, but they are not data of
			// this element.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			switch (attributeKeys.indexOf(getAttributeName(reader)))
			{

				case 0: // formatCode

					formatCode = reader.getValue();
					break;
				case 1: // sourceLinked

					// Any value that NumberParser.toBoolean takes as true is stored as 1 and
					// anything else as 0, so a present attribute never leaves NOT_SET in place.
					sourceLinked = NumberParser.toBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
			}
		}

		// Returns the reader from the last attribute to the element node, so that isEmptyElement
		// and the child loop see the element itself.
		reader.moveToElement();
	}

	public NumberFormat(XmlReader reader)
	{
            super(reader);
	}

        public NumberFormat()
        {
            super();
        }

	@Override
	protected void reset()
	{
		// Puts the flag back to absent, so a freshly reset format writes no sourceLinked
		// attribute.
		sourceLinked = NOT_SET;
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
	public void writeElement(String localName, XmlWriter writer, String ns)
	{
		writer.writeStartElement(localName, ns, null);

		// formatCode is written on every call with no absence check, whereas sourceLinked is
		// optional.
		writer.writeAttributeString("formatCode", formatCode);
		if (sourceLinked != NOT_SET)
		{
			writer.writeAttributeString("sourceLinked", sourceLinked == 1 ? "1" : "0");
		}

		writer.writeEndElement();
	}

	/**
	 * Gets the format string code.
	 **/

	public String getFormatCode()
	{
		return formatCode;
	}


        public void setFormatCode(String value)
        {
            formatCode = value;
        }

	/**
	 * Gets the source linked flag.
	 **/

	public byte getSourceLinked()
	{
            return sourceLinked;
	}


        /**
         * Pass NOT_SET to drop the attribute from output; 1 writes "1" and any other value writes
         * "0".
         */
        public void setSourceLinked(byte value)
        {
                sourceLinked = value;
        }

    public static abstract class ApplyTask extends MulticastDelegate
    {
        public abstract void execute(NumberFormat dataSource);

        public final AsyncResult beginExecute(final NumberFormat dataSource, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {

                @Override
                public void invoke()
                {
                    ApplyTask.this.execute(dataSource);
                }
            });
        }

        public final void endExecute(AsyncResult asyncResult)
        {
            // Passes this task and the handle from beginExecute to AsyncInvoker.endInvoke.
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class WriteTask extends MulticastDelegate
    {
        public abstract void execute(NumberFormat dataSource);

        public final AsyncResult beginExecute(final NumberFormat dataSource, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {

                @Override
                public void invoke()
                {
                    WriteTask.this.execute(dataSource);
                }
            });
        }

        public final void endExecute(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ReadTask extends MulticastDelegate
    {
        public abstract NumberFormat execute();

        public final AsyncResult beginExecute(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {

                @Override
                public void invoke()
                {
                    ReadTask.this.pushResult(ReadTask.this.execute());
                }
            });
        }

        public final NumberFormat endExecute(AsyncResult asyncResult)
        {
            // endInvoke runs first, and only then is the pushed result read.
            AsyncInvoker.endInvoke(this, asyncResult);

            // Returns the object that invoke pushed, cast back to NumberFormat.
            return (NumberFormat)peekResult();
        }
    }
}
