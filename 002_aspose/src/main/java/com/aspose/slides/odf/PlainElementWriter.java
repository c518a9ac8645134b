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
public class PlainElementWriter extends ElementBase2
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
	public PlainElementWriter(XmlReader input)
	{
		super(input);
	}

	/// <summary>
	/// Creates new empty element.
	/// </summary>
	public PlainElementWriter()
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
		// Read the name before moving the reader, because getName then reports the current child
		// node instead.
		String currTag = input.getName();
		skipWhitespace(input);
		// A self-closing element has no end tag to wait for, so reading returns at once.
		if (input.isEmptyElement())
		{
			return;
		}

		boolean enter = false;

		while ((enter && !input.isEof()) || input.read())
		{
			enter = false;

			// Reading ends only at an end tag whose name equals this element's. A nested child
			// with that same name ends it as well.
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
		// The output is always an empty element with no attributes or children, regardless of what
		// was read.
		writer.writeStartElement(prefix, name, null);
		writer.writeEndElement();
	}

	private void skipWhitespace(XmlReader input)
	{
	}

	public static abstract class ReadAction extends MulticastDelegate
	{
		public abstract void apply(PlainElementWriter element);

		/**
		 * Hands apply(element) to AsyncInvoker with the given context and user state. complete()
		 * expects the returned result.
		 */
		public final AsyncResult schedule(final PlainElementWriter element, final StreamContext beginContext, final Object userState)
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
		 * Blocks on the call started by schedule(). Pass it the result schedule() returned.
		 */
		public final void complete(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class WriteAction extends MulticastDelegate
	{
		public abstract void apply(PlainElementWriter element);

		public final AsyncResult schedule(final PlainElementWriter element, final StreamContext beginContext, final Object userState)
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
		public abstract PlainElementWriter create();

		/**
		 * create()'s element is stored with pushResult, which complete() reads back through
		 * peekResult.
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
		 * The cast assumes the top result is the element create() pushed.
		 */
		public final PlainElementWriter complete(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (PlainElementWriter) peekResult();
		}
	}
}
