/*
 * Reads and writes an XML element whose attributes and children are all dropped. readElement moves
 * through the element up to its matching end tag and skips each child, since the lookup table
 * holds only an empty string and the switch has only a default case. writeElement writes an empty
 * element with the given prefix and local name. Nested callback types wrap a call that takes or
 * returns a SimpleElementB so AsyncInvoker can run it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class SimpleElementB extends ElementBase2
{

	private void readAttributes(XmlReader reader)
	{
	}
	@Override
	protected void readElement(XmlReader reader)
	{
		// Stored so that only this element's end tag, not a child's, ends the loop.
		String endElement = reader.getLocalName();
		readAttributes(reader);
		// Self-closing elements return at once; reading further would run into the parent's
		// following nodes.
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean read = false;
		// skip leaves the reader on the next node already, so the read flag avoids a second read()
		// that would drop that node.
		while ((read && !reader.isEof()) || reader.read())
		{
			read = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), endElement))
			{
				break;
			}

			//node mapping
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// The switch has only a default case, so each child is skipped with its subtree
				// and nothing is kept.
				switch (names.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						read = true;
						break;
				}
			}
		}
	}
	private final static StringSwitchMap names = new StringSwitchMap("");

	public SimpleElementB(XmlReader reader)
	{
		super(reader);
	}

	public SimpleElementB()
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
	public void writeElement(String prefix, XmlWriter writer, String element)
	{
		// Nothing was stored while reading, so only the bare start and end of the element are
		// written.
		writer.writeStartElement(prefix, element, null);
		writer.writeEndElement();
	}
	
	public static abstract class VoidCallback extends MulticastDelegate
	{
		public abstract void invoke(SimpleElementB source);

		public final AsyncResult beginInvoke(final SimpleElementB source, final StreamContext context, final Object state)
		{
			// The AsyncCall captures source so the deferred invoke acts on that instance, passing
			// context and state to AsyncInvoker.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					VoidCallback.this.invoke(source);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ActionCallback extends MulticastDelegate
	{
		public abstract void invoke(SimpleElementB source);

		public final AsyncResult beginInvoke(final SimpleElementB source, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ActionCallback.this.invoke(source);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ResultCallback extends MulticastDelegate
	{
		public abstract SimpleElementB invoke();

		public final AsyncResult beginInvoke(final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					// The result of invoke is saved with pushResult for endInvoke to return
					// through peekResult.
					ResultCallback.this.pushResult(ResultCallback.this.invoke());
				}
			});
		}

		public final SimpleElementB endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (SimpleElementB) peekResult();
		}
	}
}
