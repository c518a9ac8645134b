/*
 * Holds an element's name and caption attributes, reads them from an XmlReader and writes them
 * back as one element with no children. readElement reads the attributes through readAttributes
 * and then, unless the element is self-closing, skips every child element until it reaches the
 * matching end tag. The three nested delegate classes each wrap a visit, accept or produce call in
 * an AsyncCall started by AsyncInvoker.beginInvoke, and the AsyncResult that schedule returns is
 * the one to pass to complete.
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

public class CaptionedElement extends ElementBase2 {
	
	private String name;
	private String caption;
	
	private static final AttributeTable ATTRIBUTES
		= new AttributeTable ( "name", "caption" );
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// The start tag's name is kept so that the loop stops at the end tag with this same name,
		// not at the end tag of a nested child.
		String name = reader.getName();
	
		readAttributes(reader);
	
		// A self-closing element has no children and no end tag of its own, so the loop must not
		// run for it.
		if ( reader.isEmptyElement() ) return;
	
		// Reads the child nodes of this element.
		boolean c = false;
		// c is true right after a skip; the short circuit then tests only isEof and does not call
		// hasNext, so the node that skip moved to is examined first.
		while ( (c && !reader.isEof() || reader.hasNext()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.stringEquals(reader.getName(), name)) )
		{
			c = false;
			if ( reader.getNodeType() == XmlNodeType.Element )
			{
				// The switch has only a default branch, so each child element is skipped whole,
				// whatever its name.
				switch(ATTRIBUTES.indexOf( reader.getName() ))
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
			// Namespace declarations are dropped before lookup; names not in ATTRIBUTES fall to
			// the default branch and are ignored.
			if ( "xmlns".equals ( reader.getAttributeName() ) ) continue;
	
			switch(ATTRIBUTES.indexOf( getAttributeName(reader) ))
			{
				case 0: name = reader.getAttributeValue(); break;
				case 1: caption = reader.getAttributeValue(); break;
				default: break;
			}
		}
		// Moves the reader from the attributes back to the element, which the isEmptyElement test
		// in readElement relies on.
		reader.moveToContent();
	}
	
	public CaptionedElement(XmlReader reader)
	{
		super(reader);
	}
	
	public CaptionedElement()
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
		writer.writeAttribute ( "name", this.name );
		writer.writeAttribute ( "caption", this.caption );
		writer.writeEndElement ();
	}
	
	public abstract static class CaptionedVisitor extends MulticastDelegate
	{
		public abstract void visit(CaptionedElement element);
	
		public final AsyncResult schedule(final CaptionedElement element, final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					CaptionedVisitor.this.visit(element);
				}
			});
		}
	
		public final void complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
		}
	}
	
	public abstract static class CaptionedConsumer extends MulticastDelegate
	{
		public abstract void accept(CaptionedElement element);
	
		public final AsyncResult schedule(final CaptionedElement element, final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					CaptionedConsumer.this.accept(element);
				}
			});
		}
	
		public final void complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
		}
	}
	
	public abstract static class CaptionedSupplier extends MulticastDelegate
	{
		public abstract CaptionedElement produce();
	
		public final AsyncResult schedule(final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					// The produced element is stored with pushResult so that complete can return
					// it through peekResult after endInvoke.
					CaptionedSupplier.this.pushResult(CaptionedSupplier.this.produce());
				}
			});
		}
	
		public final CaptionedElement complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
			return (CaptionedElement)peekResult();
		}
	}
	
	public String getName() { return name; }
	
	public void setName(String value)
	{
		name = value;
	}
	
	public String getCaption() { return caption; }
	
	public void setCaption(String value)
	{
		caption = value;
	}

}
