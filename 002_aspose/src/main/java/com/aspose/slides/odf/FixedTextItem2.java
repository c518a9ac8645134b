/*
 * Handles one XML element that has an optional text:fixed boolean and text content. readElement
 * calls readFixedAttr first. Unless the element is empty, it then appends every text and
 * whitespace node to value until the end tag that matches its local name. writeElement writes the
 * attribute only when fixedFlag is not UNSET and the text only when value is non-null. Action,
 * Step and Query run callbacks through AsyncInvoker, and each start is followed by a finish on the
 * AsyncResult it returned.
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
public class FixedTextItem2 extends ElementBase2
{
	// 1 = true, 0 = false, UNSET = attribute absent
	private byte fixedFlag;
	
	private String value;
	
	/**
	 * reset sets the flag to this marker, and writeElement omits text:fixed while the flag equals
	 * it.
	 */
	public static final byte UNSET = -1;
	
	private static final NameIndex fixedNames = new NameIndex("text:fixed");
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is saved before the attributes are read, so the loop can tell this element's
		// end tag apart.
		String name = reader.getLocalName();
		readFixedAttr(reader);
		// For a self-closing element only the attribute is read, and no content is gathered.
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
						// All child names end up in this branch; the child is not kept, and
						// objectProcessed is set.
						default:
							objectProcessed = true;
							break;
					}
					break;
				// Text and both whitespace kinds are added in document order, so the spacing
				// between runs is kept in value.
				case XmlNodeType.Whitespace:
				case XmlNodeType.SignificantWhitespace:
				case XmlNodeType.Text:
					value = StringHelper.concat(value, reader.getValue());
					break;
			}
		}
	}
	
	/**
	 * Stores text:fixed as 1 when NumberParser.parseBoolean returns true and 0 otherwise; for
	 * example "true" gives 1, which is written back as "true". All other attributes are ignored.
	 */
	private void readFixedAttr(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// An attribute named exactly xmlns is skipped before the name lookup.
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
		// Called after the attribute scan, before readElement checks isEmptyElement.
		reader.finishAttributes();
	}
	
	public FixedTextItem2(XmlReader reader)
	{
		super(reader);
	}
	
	public FixedTextItem2()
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
			// Only 1 maps to "true"; any other byte except UNSET, including 0, maps to "false".
			writer.writeAttribute("text:fixed", fixedFlag == 1 ? "true" : "false");
		}
		// A null value produces no text, but an empty string is still passed to writeString.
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
	 * start puts apply(element) in an AsyncCall for AsyncInvoker.beginInvoke, and finish passes
	 * the AsyncResult it returned to endInvoke.
	 */
	public abstract static class Action extends MulticastDelegate
	{
		public abstract void apply(FixedTextItem2 element);
		
		public final AsyncResult start(final FixedTextItem2 element, StreamContext context, Object state)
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
	 * Works like Action, with the same start and finish pairing.
	 */
	public abstract static class Step extends MulticastDelegate
	{
		public abstract void apply(FixedTextItem2 element);
		
		public final AsyncResult start(final FixedTextItem2 element, StreamContext context, Object state)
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
	 * Inside the call, the result of compute is saved with pushResult; finish calls endInvoke,
	 * then reads the result back with peekResult and casts it.
	 */
	public abstract static class Query extends MulticastDelegate
	{
		public abstract FixedTextItem2 compute();
		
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
		
		public final FixedTextItem2 finish(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
			return (FixedTextItem2)peekResult();
		}
	}
}
