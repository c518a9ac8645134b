/*
 * Models one numeric data point: an idx attribute, an optional formatCode attribute and the text
 * of a v child element, read from XML and written back. readAttributes fills index and formatCode.
 * readElement then walks the children, collecting the text of v and skipping every other element.
 * writeElement always writes idx and the v element, and writes formatCode only when it is not
 * null. ApplyTask, WriteTask and ReadTask run a caller's execute through AsyncInvoker and pair
 * beginExecute with endExecute.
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
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A numeric point: index, optional format code and value.
 **/
public class NumericPoint extends ElementBase2 {
	/**
	 * Index of the point (idx attribute).
	 **/

	private long index;
	/**
	 * Formatting code of the point (formatCode attribute), or null when absent.
	 **/

	private String formatCode;
	/**
	 * Value of the point (text of the v element).
	 **/

	private String value;

	/**
	 * One map serves two roles: index 0 (v) is matched only against child element names, while
	 * indexes 1 and 2 are matched only against attribute names.
	 */
	private static final StringSwitchMap attributeKeys = new StringSwitchMap("v", "idx", "formatCode");

	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// For <pt idx="3"><v>1.5</v></pt>, index becomes 3, the first read reaches v, value
		// becomes "1.5", and once past </v> the next read reaches </pt> and the loop stops.
		boolean doRead = false;
		// all loop conditions are evaluated before every pass
		boolean notEof = !reader.isEof();
		// The first read happens here, before the loop, moving from the start tag to the first
		// child node.
		boolean hasRead = reader.read();
		// node type 15: end element
		boolean atEndElement = reader.getNodeType() == XmlNodeType.EndElement;
		boolean sameName = StringHelper.areEqual(reader.getLocalName(), elementName);
		// Works like a while loop with the read in its condition: it continues while the reader
		// advanced, or a skip already advanced it, and is not on this element's own end tag.
		while (((doRead && notEof) || hasRead) && (!atEndElement || !sameName))
		{
			doRead = false;
			// node type 1: element
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
					case 0:
						// readString collects the text of v; if the reader is not yet at an end
						// tag, the inner loop keeps reading and appending further text until it
						// reaches one.
						value = reader.readString();

						// For an empty <v/>, value stays as readString returned it and the end-tag
						// wait is not entered.
						if (reader.isEmptyElement())
						{
							break;
						}

						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							value = StringHelper.concat(value, reader.readString());
						}

						break;
					default:
						reader.skip();
						doRead = true;
						break;
				}
			}

			// Measured before the read below, so after a skip it reflects the node that skip
			// landed on.
			notEof = !reader.isEof();
			// After a skip the reader already sits on the next node, so read() is not called and
			// hasRead is false; the next pass then depends only on doRead && notEof.
			hasRead = !doRead && reader.read();
			atEndElement = reader.getNodeType() == XmlNodeType.EndElement;
			sameName = StringHelper.areEqual(reader.getLocalName(), elementName);
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{

			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			switch (attributeKeys.indexOf(getAttributeName(reader)))
			{
				case 1:
					// idx is parsed as an unsigned 32-bit number and kept in a long field.
					index = TypeConverter.convertToLong(NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 2:
					// formatCode stays null when the attribute is missing, and writeElement uses
					// that to leave it out.
					formatCode = reader.getValue();
					break;
			}
		}

		reader.moveToElement();
	}

	public NumericPoint(XmlReader reader)
	{
		super(reader);
	}

    public NumericPoint()
    {
        super();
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
	public void writeElement(String localName, XmlWriter writer, String ns)
	{
		writer.writeStartElement(localName, ns, null);

		// idx is written even if it was never read or set, in which case the long field's default
		// of 0 goes out.
		writer.writeAttributeString("idx", NumberParser.toXmlString(index));

		if (formatCode != null)
		{
			writer.writeAttributeString("formatCode", formatCode);
		}

            // The value goes into a v child element, the same element readElement collects its
            // text from.
            writeTextElement("c", writer, "v", value, false);

		writer.writeEndElement();
	}

	/**
	 * Gets numeric point index.
	 **/

	public long getIndex()
	{
		return index;
	}


        public void setIndex(long value)
        {
                index = value;
        }

	/**
	 * Gets formatting string code.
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
	 * Gets the value of the numeric point.
	 **/

	public String getValue()
	{
		return value;
	}


        public void setValue(String value)
        {
            this.value = value;
        }

    public static abstract class ApplyTask extends MulticastDelegate
    {
        public abstract void execute(NumericPoint dataSource);

        public final AsyncResult beginExecute(final NumericPoint dataSource, StreamContext context, Object state)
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
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class WriteTask extends MulticastDelegate
    {
        public abstract void execute(NumericPoint dataSource);

        public final AsyncResult beginExecute(final NumericPoint dataSource, StreamContext context, Object state)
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
        public abstract NumericPoint execute();

        public final AsyncResult beginExecute(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {

                @Override
                public void invoke()
                {
                    // pushResult stores the object that execute returned, so that endExecute can
                    // hand it back.
                    ReadTask.this.pushResult(ReadTask.this.execute());
                }
            });
        }

        public final NumericPoint endExecute(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);

            // Returns the object that invoke pushed, cast back to NumericPoint.
            return (NumericPoint)peekResult();
        }
    }
}
