/*
 * Keeps one name string taken from a text:name attribute and writes it back as the only attribute
 * of an element. readElement stores the attribute through _setDated, then skips every child
 * element up to the matching end, and text between children is read past and not kept.
 * writeElement opens the element with the given uri and qname, adds text:name and closes it, so
 * its output never has content. The nested Action, Task and Factory classes run apply or create
 * through AsyncInvoker, and each finish completes the AsyncResult returned by start.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class NameContentHandler extends ElementBase2
{
	/**
	 * Holds the value from the last text:name attribute read or the last setName call; reset()
	 * does not clear it.
	 */
	private String name;
	private static final StringIndex nameKeys = new StringIndex("text:name");

	@Override
	protected void readElement(XmlReader reader)
	{
		String localName = reader.getLocalName();
		_setDated(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Marks that skip() already moved the reader onto the next node, so the loop test examines
		// that node instead of calling read() and skipping it.
		boolean __gotoNext;
		__gotoNext = false;
		// Reads child nodes up to the matching end element (node type 1 is an element, 15 an end element).
		while ((__gotoNext && !reader.isEOF() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName)))
		{
			__gotoNext = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// The lookup result has no case, so every child element is skipped whole and
				// nothing under it is read.
				switch (nameKeys.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						__gotoNext = true;
						continue;
				}
			}
		}
	}

	private void _setDated(XmlReader reader)
	{
		// Namespace declarations are passed over, and only an attribute whose name matches
		// text:name sets the field; others are ignored.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			switch (nameKeys.indexOf(getAttributeName(reader)))
			{
				case 0:
					name = reader.getValue();
					continue;
			}
		}
		// Puts the reader back on the element so readElement's isEmptyElement check and following
		// read() apply to the element itself.
		reader.moveToElement();
	}

	public NameContentHandler(XmlReader reader)
	{
		super(reader);
	}

	public NameContentHandler()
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
	public void writeElement(String uri, XmlWriter writer, String qname)
	{
		writer.writeStartElement(uri, qname, null);
		// The attribute is written without a null check, so it goes out even when no name was ever
		// read or set.
		writer.writeAttributeString("text:name", this.name);
		writer.writeEndElement();
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		 this.name = name;
	}

	public static abstract class NameContentAction extends MulticastDelegate
	{
		public abstract void apply(NameContentHandler target);

		public final AsyncResult start(final NameContentHandler handler, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					NameContentAction.this.apply(handler);
				}
			});
		}

		public final void finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class NameContentTask extends MulticastDelegate
	{
		public abstract void apply(NameContentHandler target);

		public final AsyncResult start(final NameContentHandler handler, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					NameContentTask.this.apply(handler);
				}
			});
		}

		public final void finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class NameContentFactory extends MulticastDelegate
	{
		public abstract NameContentHandler create();

		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					NameContentFactory.this.pushResult(NameContentFactory.this.create());
				}
			});
		}

		/**
		 * Returns the handler that invoke pushed, read with peekResult only after endInvoke
		 * completes the call started by start.
		 */
		public final NameContentHandler finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (NameContentHandler)peekResult();
		}
	}
}
