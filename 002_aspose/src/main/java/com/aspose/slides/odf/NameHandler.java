/*
 * Holds a single name string from a text:name attribute and writes it back as the element's only
 * attribute. readElement takes the attribute through _setDated, then consumes the children up to
 * the end element with the same local name, skipping each child element whole and keeping no text.
 * writeElement writes the start element with the given uri and qname, the text:name attribute and
 * the end element, with no content in between. The nested NameAction, NameTask and NameFactory
 * classes run apply or create through AsyncInvoker, and finish closes the call that start began.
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

public class NameHandler extends ElementBase2
{
	/**
	 * Set from the text:name attribute or by setName; reset() leaves it as it is.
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
		// True right after skip(), which has already advanced past the skipped subtree; the next
		// loop test then checks the current node rather than reading another one.
		boolean __gotoNext;
		__gotoNext = false;
		// Reads child nodes up to the matching end element (node type 1 is an element, 15 an end element).
		while ((__gotoNext && !reader.isEOF() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName)))
		{
			__gotoNext = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// With no case in the switch, every child element falls to default and is skipped
				// with all its descendants.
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
		// Only text:name is recognized; namespace declarations and any other attribute name leave
		// the field unchanged.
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
		// Leaves the reader on the element node, which the empty-element check and the child loop
		// in readElement rely on.
		reader.moveToElement();
	}

	public NameHandler(XmlReader reader)
	{
		super(reader);
	}

	public NameHandler()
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
		// Written whether or not name is null, because there is no check before the call.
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

	public static abstract class NameAction extends MulticastDelegate
	{
		public abstract void apply(NameHandler target);

		public final AsyncResult start(final NameHandler handler, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					NameAction.this.apply(handler);
				}
			});
		}

		public final void finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class NameTask extends MulticastDelegate
	{
		public abstract void apply(NameHandler target);

		public final AsyncResult start(final NameHandler handler, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					NameTask.this.apply(handler);
				}
			});
		}

		public final void finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class NameFactory extends MulticastDelegate
	{
		public abstract NameHandler create();

		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					NameFactory.this.pushResult(NameFactory.this.create());
				}
			});
		}

		/**
		 * Call after start on this same factory: endInvoke finishes that call, and peekResult then
		 * returns the handler that create produced inside invoke.
		 */
		public final NameHandler finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (NameHandler)peekResult();
		}
	}
}
