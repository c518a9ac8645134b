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
import com.aspose.slides.ms.lang.StringSwitchMap;

/// <summary>
/// A plain XML element without content of its own; all child elements are skipped on reading.
/// </summary>
public class PlainElementReader extends ElementBase2
{
	/**
	 * This lookup has a single empty-string key, and readContent does not use the index it
	 * returns.
	 */
	private static final StringSwitchMap tagLookup = new StringSwitchMap("");

	/// <summary>
	/// Creates new element and reads it from the XML reader.
	/// </summary>
	/// <param name="input">An XML reader.</param>
	public PlainElementReader(XmlReader input)
	{
		super(input);
	}

	/// <summary>
	/// Creates new empty element.
	/// </summary>
	public PlainElementReader()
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
	protected void finish()
	{
	}

	/// <summary>
	/// Reads element's content from XML reader, skipping every child element.
	/// </summary>
	@Override
	protected void readElement(XmlReader input)
	{
		// The name is taken before any read, because getName reports the current node once the
		// reader moves on.
		String currTag = input.getName();
		skipWhitespace(input);
		// A self-closing element has no end tag to wait for, so reading stops here.
		if (input.isEmptyElement())
		{
			return;
		}

		boolean enter = false;

		while ((enter && !input.isEof()) || input.read())
		{
			enter = false;

			// Only an end tag carrying this element's own name ends reading. A child end tag with
			// the same name as this element ends it too.
			if (input.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(input.getName(), currTag)) // end
			{
				break;
			}
			if (input.getNodeType() == XmlNodeType.Element) // new element
			{
				tagLookup.indexOf(input.getName());
				input.skip();
				enter = true;
			}
		}
	}

	/// <summary>
	/// Writes XML which represents this element to the specified XML writer using specified namespace prefix and element name.
	/// </summary>
	/// <param name="prefix">The specified namespace prefix.</param>
	/// <param name="writer">The XML writer to write to.</param>
	/// <param name="name">The element name to use.</param>
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		// Always writes an empty element with no attributes and no children, whatever was read.
		writer.writeStartElement(prefix, name, null);
		writer.writeEndElement();
	}

	private void skipWhitespace(XmlReader input)
	{
	}

	public static abstract class ReadAction extends MulticastDelegate
	{
		public abstract void apply(PlainElementReader element);

		/**
		 * Runs apply(element) through AsyncInvoker with the given context and user state. Pass the
		 * returned result to complete().
		 */
		public final AsyncResult schedule(final PlainElementReader element, final StreamContext beginContext, final Object userState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, beginContext, userState)
			{
				@Override
				public void invoke()
				{
					ReadAction.this.apply(element);
				}
			});
		}

		/**
		 * Waits on the call begun by schedule(). Pass it the result that schedule() returned.
		 */
		public final void complete(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class WriteAction extends MulticastDelegate
	{
		public abstract void apply(PlainElementReader element);

		public final AsyncResult schedule(final PlainElementReader element, final StreamContext beginContext, final Object userState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, beginContext, userState)
			{
				@Override
				public void invoke()
				{
					WriteAction.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class CreateAction extends MulticastDelegate
	{
		public abstract PlainElementReader create();

		/**
		 * The scheduled call stores the element from create() with pushResult, and complete()
		 * reads it back with peekResult.
		 */
		public final AsyncResult schedule(StreamContext beginContext, Object userState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, beginContext, userState)
			{
				@Override
				public void invoke()
				{
					CreateAction.this.pushResult(CreateAction.this.create());
				}
			});
		}

		/**
		 * The cast holds only if the top result is the one create() pushed.
		 */
		public final PlainElementReader complete(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (PlainElementReader) peekResult();
		}
	}
}
