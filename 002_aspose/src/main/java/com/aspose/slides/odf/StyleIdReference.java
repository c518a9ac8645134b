/*
 * Carries two numeric attributes, id and idx, which are parsed to long on reading and formatted
 * back on writing. readAttributes parses each value with NumberParser.parseLong and passes it
 * through TypeConverter.convert before storing it. readElement skips every child element, so only
 * the attributes matter. writeElement always writes both attributes, so a value that was never
 * read or set goes out as 0, the default of a long field.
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
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class StyleIdReference extends ElementBase2 
{
	private long idValue;
	private long indexValue;
	
	/**
	 * The table matches attributes. readElement also looks child names up in it, but that switch
	 * has only a default branch.
	 */
	private static final NameIndex attributeNames = new NameIndex("id", "idx");
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
		{
			return;
		}
		
		boolean skipRead = false;
		// node type 15 with the start name is the closing tag of this element
		while ((skipRead && !(reader.isAtEnd()) || reader.hasNext()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), startName)))
		{
			skipRead = false;
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			
			// Every child element, even one named id or idx, goes to reader.skip(), and skipRead
			// then changes the next loop test.
			switch (attributeNames.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					skipRead = true;
					break;
			}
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
			
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 0:
					// The parsed long goes through TypeConverter.convert with the same argument
					// for both attributes, so id and idx are handled the same way. A repeated
					// attribute keeps its last value.
					idValue = TypeConverter.convert(NumberParser.parseLong(reader.getValue()), 11);
					break;
				case 1:
					indexValue = TypeConverter.convert(NumberParser.parseLong(reader.getValue()), 11);
					break;
			}
		}
		reader.moveToElement();
	}
	
	public StyleIdReference(XmlReader reader)
	{
		super(reader);
	}
	
	public StyleIdReference()
	{
	}
	
	/**
	 * Both fields are primitive longs that start at 0, so reset, initCallbacks and finish have
	 * nothing to do.
	 */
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
	public void writeElement(String nsPrefix, XmlWriter writer, String name)
	{
		writer.startElement(nsPrefix, name, null);
		// Both attributes are written every time. For example, a new instance that was never read
		// or set writes id and idx as formatted zeros.
		writer.writeAttribute("id", NumberParser.formatLong(idValue));
		writer.writeAttribute("idx", NumberParser.formatLong(indexValue));
		
		
		writer.endElement();
	}
	
	public long getIdValue()
	{
		return idValue;
	}
	
	public void setIdValue(long value)
	{
		idValue = value;
	}
	
	public long getIndexValue()
	{
		return indexValue;
	}
	
	public void setIndexValue(long value)
	{
		indexValue = value;
	}
	
	/**
	 * beginApply runs apply on the captured reference through AsyncInvoker, and endApply finishes
	 * the call with the returned AsyncResult.
	 */
	public static abstract class StyleIdApplier extends MulticastDelegate
	{
		public abstract void apply(StyleIdReference element);
		
		public final AsyncResult beginApply(final StyleIdReference element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							StyleIdApplier.this.apply(element);
						}});
		}
		
		public final void endApply(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same begin/end pairing as the applier, with visit as the wrapped call.
	 */
	public static abstract class StyleIdVisitor extends MulticastDelegate
	{
		public abstract void visit(StyleIdReference element);
		
		public final AsyncResult beginVisit(final StyleIdReference element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							StyleIdVisitor.this.visit(element);
						}});
		}
		
		public final void endVisit(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class StyleIdFactory extends MulticastDelegate
	{
		public abstract StyleIdReference produce();
		
		public final AsyncResult beginProduce(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							// The produced StyleIdReference is stored with pushResult, and
							// endProduce returns it through peekResult after endInvoke.
							StyleIdFactory.this.pushResult(StyleIdFactory.this.produce());
						}});
		}
		
		public final StyleIdReference endProduce(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (StyleIdReference)peekResult();
		}
	}
}
