/*
 * Reads and writes a bevel line-join element that holds no attributes and no content of its own.
 * Reading consumes the element and discards every child subtree. Writing emits an empty element
 * under the given namespace and name. The three nested delegate types wrap a handler or a factory
 * in an AsyncCall, so it can be started with AsyncInvoker.beginInvoke and completed with
 * endInvoke.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

public class LineJoinBevel extends ElementBase2
{
	/**
	 * Built from a single empty string in the static block, so no child name matches a case and
	 * every child falls to the default branch.
	 */
	private static final StringSwitchMap names;

	@Override
	protected void readElement(XmlReader parser)
	{
		// The name is captured first so the loop can recognise this element's own end tag. A
		// nested element with the same local name is skipped whole by the default branch, so it
		// cannot end the loop early.
		String name = parser.getLocalName();
		skipAttributes(parser);

		// An empty element has no end tag, so reading further would consume nodes that belong to
		// the parent.
		if (parser.isEmptyElement())
		{
			return;
		}

		boolean skipProcessed = false;
		// After skip the reader already sits on the node after the skipped subtree, so the flag
		// makes the loop examine that node instead of calling read and passing over it.
		while ((skipProcessed && !parser.isEof()) || parser.read())
		{
			skipProcessed = false;

			// Stop at the closing tag of this element
			if (parser.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(parser.getLocalName(), name))
			{
				break;
			}

			if (parser.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}

			switch (names.indexOf(parser.getLocalName()))
			{
				default:
					parser.skip();
					skipProcessed = true;
					break;
			}
		}
	}

	private void skipAttributes(XmlReader parser)
	{
	}

	public LineJoinBevel(XmlReader parser)
	{
		super(parser);
	}

	public LineJoinBevel()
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
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		// Nothing is kept from reading, so the written element is always empty.
		writer.writeStartElement(ns, name, null);
		writer.writeEndElement();
	}

	/**
	 * The callback and action types work alike: schedule wraps handle(element) in an AsyncCall and
	 * starts it with beginInvoke, and execute hands the returned AsyncResult to endInvoke.
	 */
	public static abstract class BevelCallback extends MulticastDelegate
	{
		public abstract void handle(LineJoinBevel element);

		public final AsyncResult schedule(LineJoinBevel element, StreamContext ctx, Object op)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, op)
			{
				@Override
				public void invoke()
				{
					BevelCallback.this.handle(element);
				}
			});
		}

		public final void execute(AsyncResult async)
		{
			AsyncInvoker.endInvoke(this, async);
		}
	}

	public static abstract class BevelAction extends MulticastDelegate
	{
		public abstract void handle(LineJoinBevel element);

		public final AsyncResult schedule(LineJoinBevel element, StreamContext ctx, Object op)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, op)
			{
				@Override
				public void invoke()
				{
					BevelAction.this.handle(element);
				}
			});
		}

		public final void execute(AsyncResult async)
		{
			AsyncInvoker.endInvoke(this, async);
		}
	}

	public static abstract class BevelProvider extends MulticastDelegate
	{
		public abstract LineJoinBevel create();

		public final AsyncResult schedule(StreamContext ctx, Object op)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, op)
			{
				@Override
				public void invoke()
				{
					BevelProvider.this.pushResult(BevelProvider.this.create());
				}
			});
		}

		/**
		 * Calls endInvoke first, then returns the result pushed by the scheduled create call, cast
		 * to LineJoinBevel.
		 */
		public final LineJoinBevel invoke(AsyncResult async)
		{
			AsyncInvoker.endInvoke(this, async);
			return (LineJoinBevel) peekResult();
		}
	}

	static
	{
		names = new StringSwitchMap("");
	}
}
