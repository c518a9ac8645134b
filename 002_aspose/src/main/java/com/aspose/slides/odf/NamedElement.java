/*
 * Holds a single name attribute, reads it from an XmlReader and writes it back as one element with
 * no children. readElement reads the attributes and then, unless the element is self-closing,
 * skips every child element up to the matching end tag. The nested visitor, consumer and supplier
 * classes each start their call through AsyncInvoker.beginInvoke and finish it with endInvoke,
 * given the AsyncResult that schedule returned.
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
import com.aspose.slides.ms.lang.AttributeTable;

public class NamedElement extends ElementBase2 {
	
	private String name;
	
	private static final AttributeTable NAME_ATTRIBUTE
		= new AttributeTable ( "name" );
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// Saved so that the loop ends only at the end tag carrying this name, not at the end tag
		// of a nested child.
		String name = reader.getName();
	
		readAttributes(reader);
	
		// A self-closing element has no end tag to wait for, so reading stops here.
		if ( reader.isEmptyElement() ) return;
	
		// Reads the child nodes of this element.
		boolean c = false;
		// c is set after skip; the next test then checks only isEof and does not call hasNext, so
		// the node skip landed on is examined first.
		while ( (c && !reader.isEof() || reader.hasNext()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.stringEquals(reader.getName(), name)) )
		{
			c = false;
			if ( reader.getNodeType() == XmlNodeType.Element )
			{
				// The switch has only a default branch, so each child element is skipped, whatever
				// its name.
				switch(NAME_ATTRIBUTE.indexOf( reader.getName() ))
				{
					default:
					{
						reader.skip();
						c = true;
					}
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		while ( reader.moveToNextAttribute() )
		{
			if ( "xmlns".equals ( reader.getAttributeName() ) ) continue;
	
			// Only index 0, name, is stored; other attributes are ignored.
			switch(NAME_ATTRIBUTE.indexOf( getAttributeName(reader) ))
			{
				case 0: name = reader.getAttributeValue(); break;
				default: break;
			}
		}
		// Returns the reader from the attributes to the element so that readElement's
		// isEmptyElement test applies to the element itself.
		reader.moveToContent();
	}
	
	public NamedElement(XmlReader reader)
	{
		super(reader);
	}
	
	public NamedElement()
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
	protected void finish() { }
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// The name attribute is written on every call, whatever its current value.
		writer.writeAttribute ( "name", this.name );
		writer.writeEndElement ();
	}
	
	public abstract static class NamedVisitor extends MulticastDelegate
	{
		public abstract void visit(NamedElement element);
	
		public final AsyncResult schedule(final NamedElement element, final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					NamedVisitor.this.visit(element);
				}
			});
		}
	
		public final void complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
		}
	}
	
	public abstract static class NamedConsumer extends MulticastDelegate
	{
		public abstract void accept(NamedElement element);
	
		public final AsyncResult schedule(final NamedElement element, final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					NamedConsumer.this.accept(element);
				}
			});
		}
	
		public final void complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
		}
	}
	
	public abstract static class NamedSupplier extends MulticastDelegate
	{
		public abstract NamedElement produce();
	
		public final AsyncResult schedule(final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					// The result of produce is kept with pushResult and handed back by complete
					// through peekResult.
					NamedSupplier.this.pushResult(NamedSupplier.this.produce());
				}
			});
		}
	
		public final NamedElement complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
			return (NamedElement)peekResult();
		}
	}
	
	public String getName() { return name; }
	
	public void setName(String value)
	{
		name = value;
	}

}
