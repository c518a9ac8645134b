/*
 * Models an element that carries no attributes or child content. Reading consumes the element,
 * skipping every child, and writing emits only an empty start and end tag. Anything present in the
 * input is therefore dropped when the element is written back out.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class EmptyBodyProperties extends ElementBase2
{
	/**
	 * Uses the same read loop as the other element classes, but no child is ever handled. Each
	 * start tag sets the unknown flag, and the loop condition then skips past it.
	 */
	@Override
	protected void readElement(XmlReader __xmlTokenReader)
	{
		String __elementName = __xmlTokenReader.getLocalName();
		readAttributes(__xmlTokenReader);
		if (__xmlTokenReader.isEmptyElement())
		{
			return;
		}

		// Set when the current child element was not handled.
		boolean unknownElement = false;
		// Node type 15 is an end element, 1 is an element.
		while ((unknownElement && !__xmlTokenReader.skip() || __xmlTokenReader.read()) && (__xmlTokenReader.getNodeType() != XmlNodeType.EndElement
		|| !StringHelper.equals(__xmlTokenReader.getLocalName(), __elementName)))
		{
			unknownElement = false;
			switch (__xmlTokenReader.getNodeType())
			{
				case XmlNodeType.Element:

					// The switch has only a default branch, so the index returned for a name makes
					// no difference and every child element is skipped.
					switch (emptyNames.indexOf(__xmlTokenReader.getLocalName()))
					{

						default:
							unknownElement = true; break;
					} break;
			}
		}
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

	private static final StringSwitchMap emptyNames = new StringSwitchMap("");

	/**
	 * The reader is never moved onto an attribute, so, unlike the fuller element classes, no
	 * moveToElement call is needed afterwards.
	 */
	private void readAttributes(XmlReader __xmlTokenReader)
	{
	}

	/// <summary>
	/// Creates element and reads it from xml stream.
	/// </summary>
	/// <param name="xmlReader"> <see cref="T:com.aspose.slides.ms.System.Xml.XmlReader" />. </param>
	public EmptyBodyProperties(XmlReader xmlReader)
	{
		super(xmlReader);
	}

	/// <summary>
	/// Creates new element (white instance).
	/// </summary>
	public EmptyBodyProperties()
	{
		super();
	}

	/**
	 * These three delegate wrappers have the same schedule and await behavior as the ones in
	 * BodyProperties, typed for EmptyBodyProperties.
	 */
	public static abstract class EmptyBodyPropertiesCallback extends MulticastDelegate
	{
		public abstract void invoke(EmptyBodyProperties __o);

		public final AsyncResult schedule(final EmptyBodyProperties __o, StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new
				AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					EmptyBodyPropertiesCallback.this.invoke(__o);
				}
			});
		}

		public final void await(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class EmptyBodyPropertiesFunction extends MulticastDelegate
	{
		public abstract EmptyBodyProperties invoke();

		public final AsyncResult schedule(StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new
				AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					EmptyBodyPropertiesFunction.this.pushResult(EmptyBodyPropertiesFunction.this.invoke());
				}
			});
		}

		public final EmptyBodyProperties await(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
			return (EmptyBodyProperties)peekResult();
		}
	}

	public static abstract class EmptyBodyPropertiesCommand extends MulticastDelegate
	{
		public abstract void invoke(EmptyBodyProperties __o);

		public final AsyncResult schedule(final EmptyBodyProperties __o, StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new
				AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					EmptyBodyPropertiesCommand.this.invoke(__o);
				}
			});
		}

		public final void await(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	/**
	 * Writes nothing between the start and end tag, so the output is an empty element under the
	 * given prefix and tag name.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter xmlWriter, String tagName)
	{
		xmlWriter.writeStartElement(prefix, tagName, null);
		xmlWriter.writeEndElement();
	}
}
