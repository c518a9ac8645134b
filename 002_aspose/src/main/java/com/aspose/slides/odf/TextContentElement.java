/*
 * Represents an element with no attributes and no content of its own: reading consumes it up to
 * its end tag while skipping every child, and writing emits an empty element under the given
 * prefix and local name. TextStyle creates it for "text-content" children and writes it back as an
 * entry in its ordered contents list. The nested Callback, Action and Factory classes follow the
 * same start and finish pattern as the other elements, running or creating a TextContentElement
 * through AsyncInvoker.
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
import com.aspose.slides.ms.lang.AttributeIndex;

public class TextContentElement extends ElementBase2
{
	@Override
	protected void readElement(XmlReader reader)
	{
		String localName0 = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skip = false;
		// Ends at the end tag named like the element itself; when reader.skip() has already
		// advanced the reader, the skip flag stops read() from moving past the node it landed on.
		while (((skip && !reader.isDone()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getLocalName(), localName0)))
		{
			skip = false;
			
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// The index holds only an empty string, so no child name selects a branch and each
				// child goes to default and is skipped.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skip = true;
						break;
				}
			}
		}
	}
	private static final AttributeIndex attributeNames;
	
	/**
	 * No attributes are tracked, so nothing is read here.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}
	
	public TextContentElement(XmlReader reader)
	{
		super(reader);
	}
	
	public TextContentElement() {}
	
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
	public void writeElement(String prefix, XmlWriter writer, String localName0)
	{
		writer.writeStartElement(prefix, localName0, null);
		// No attributes or children are written, so the output is an empty element whatever the
		// input held.
		writer.writeEndElement();
	}
	
	public static abstract class Callback extends MulticastDelegate
	{
		public abstract void run(TextContentElement obj);
		public final AsyncResult start(final TextContentElement textContentElement0, final StreamContext streamContext0, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					Callback.this.run(textContentElement0);
				}
			});
		}
		public final void finish(final AsyncResult operation0)
		{
			AsyncInvoker.endInvoke(this, operation0);
		}
	}
	
	public static abstract class Action extends MulticastDelegate
	{
		public abstract void run(TextContentElement obj);
		public final AsyncResult start(final TextContentElement textContentElement0, final StreamContext streamContext0, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					Action.this.run(textContentElement0);
				}
			});
		}
		public final void finish(final AsyncResult operation0)
		{
			AsyncInvoker.endInvoke(this, operation0);
		}
	}
	
	public static abstract class Factory extends MulticastDelegate
	{
		public abstract TextContentElement create();
		/**
		 * The created element is pushed as the delegate's result, and finish reads it back with
		 * peekResult after endInvoke.
		 */
		public final AsyncResult start(final StreamContext streamContext0, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					Factory.this.pushResult(Factory.this.create());
				}
			});
		}
		public final TextContentElement finish(final AsyncResult operation0)
		{
			AsyncInvoker.endInvoke(this, operation0);
			return (TextContentElement) peekResult();
		}
	}
	static
	{
		attributeNames = new AttributeIndex("");
	}
}
