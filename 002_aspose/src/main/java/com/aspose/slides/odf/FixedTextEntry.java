/*
 * Parses and writes one XML element that holds an optional text:fixed boolean and text.
 * readElement calls readFixedAttr for the attributes. Unless the element is empty, it then appends
 * text and whitespace nodes to value until its own end tag. writeElement writes the attribute only
 * when fixedFlag is not UNSET, and the text only when value is non-null. Action, Step and Query
 * run callbacks through AsyncInvoker, and each start is paired with a finish on the AsyncResult
 * that start returned.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;

/** 
 <p>Element with an optional text:fixed attribute and text content.</p>
*/
public class FixedTextEntry extends ElementBase2
{
	// 1 = true, 0 = false, UNSET = attribute absent
	private byte fixedFlag;
	
	private String value;
	
	/**
	 * reset stores this marker, and writeElement leaves out text:fixed while the flag equals it.
	 */
	public static final byte UNSET = -1;
	
	private static final NameIndex fixedNames = new NameIndex("text:fixed");
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is kept so the loop can stop at this element's own end tag rather than another
		// one.
		String name = reader.getLocalName();
		readFixedAttr(reader);
		// An empty element such as <x text:fixed="true"/> has no content, so only the attribute is
		// read.
		if (reader.isEmptyElement())
		{
			return;
		}
		// Collect text content until the matching end tag.
		boolean objectProcessed = false;
		while ((objectProcessed && !reader.isEndOfElement()) || reader.hasMoreNodes())
		{
			if ((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.equals(reader.getLocalName(), name))
			{
				break;
			}
			objectProcessed = false;
			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
					switch (fixedNames.indexOf(reader.getLocalName()))
					{
						// Every child name falls into this branch; the child is not stored, and
						// only objectProcessed is set.
						default:
							objectProcessed = true;
							break;
					}
					break;
				// Text and both whitespace kinds are appended in document order, so spacing
				// between text runs stays in value.
				case XmlNodeType.Whitespace:
				case XmlNodeType.SignificantWhitespace:
				case XmlNodeType.Text:
					value = StringHelper.concat(value, reader.getValue());
					break;
			}
		}
	}
	
	/**
	 * Keeps only text:fixed, as 1 when NumberParser.parseBoolean returns true and 0 otherwise; for
	 * example "true" gives 1, which is later written back as "true".
	 */
	private void readFixedAttr(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Attributes named exactly xmlns are passed over before the name lookup.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			switch (fixedNames.indexOf(getAttributeName(reader)))
			{
				case 0:
				{
					fixedFlag = (byte)(NumberParser.parseBoolean(reader.getValue()) ? 1 : 0);
					break;
				}
				default:
					break;
			}
		}
		// Called once every attribute has been scanned, before readElement checks for an empty
		// element.
		reader.finishAttributes();
	}
	
	public FixedTextEntry(XmlReader reader)
	{
		super(reader);
	}
	
	public FixedTextEntry()
	{
		super();
	}
	
	@Override
	protected void reset()
	{
		fixedFlag = UNSET;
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
		if (fixedFlag != UNSET)
		{
			// Only 1 becomes "true"; any other byte except UNSET, including 0, is written as
			// "false".
			writer.writeAttribute("text:fixed", fixedFlag == 1 ? "true" : "false");
		}
		// A null value writes no text, while an empty string is still handed to writeString.
		if (value != null)
		{
			writer.writeString(value);
		}
		writer.writeEndElement();
	}
	
	public byte getFixedFlag()
	{
		return fixedFlag;
	}
	
	public void setFixedFlag(byte value)
	{
		fixedFlag = value;
	}
	
	public String getValue()
	{
		return value;
	}
	
	public void setValue(String value)
	{
		this.value = value;
	}
	
	/**
	 * start wraps apply(element) in an AsyncCall for AsyncInvoker.beginInvoke, and finish passes
	 * the returned AsyncResult to endInvoke.
	 */
	public abstract static class Action extends MulticastDelegate
	{
		public abstract void apply(FixedTextEntry element);
		
		public final AsyncResult start(final FixedTextEntry element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Action.this.apply(element);
				}
			});
		}
		
		public final void finish(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
		}
	}
	
	/**
	 * Uses the same start and finish pairing as Action, for a callback of the same shape.
	 */
	public abstract static class Step extends MulticastDelegate
	{
		public abstract void apply(FixedTextEntry element);
		
		public final AsyncResult start(final FixedTextEntry element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Step.this.apply(element);
				}
			});
		}
		
		public final void finish(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
		}
	}
	
	/**
	 * The result of compute is stored with pushResult inside the call; finish reads it back with
	 * peekResult after endInvoke and casts it.
	 */
	public abstract static class Query extends MulticastDelegate
	{
		public abstract FixedTextEntry compute();
		
		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Query.this.pushResult(Query.this.compute());
				}
			});
		}
		
		public final FixedTextEntry finish(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
			return (FixedTextEntry)peekResult();
		}
	}
}
