/*
 * Holds at most one fill choice for an XML element, picked from six child names: noFill,
 * solidFill, gradFill, blipFill, pattFill and grpFill. readElement builds the matching child
 * object from the reader and stores it, with its name, in fill. writeElement uses that stored name
 * to pick the cast and writes the child back under the "a" prefix. The factory made in
 * initCallbacks lets other code create an empty fill by name through createFill, which refuses to
 * run once fill is set. Three nested callback types wrap a call that takes or returns a
 * FillProperties3 so AsyncInvoker can run it.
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

public class FillProperties3 extends ElementBase2
{

	private void readAttributes(XmlReader reader)
	{
	}
	@Override
	protected void readElement(XmlReader reader)
	{
		// Remembered so the loop stops at this element's own end tag and not at the end tag of
		// some nested child.
		String endElement = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so looping here would read on
		// into the parent's following nodes.
		if (reader.isEmptyElement())
		{
			return;
		}

		// read is true when skip has already moved the reader to the next node; the loop then only
		// checks for end of file, because calling read() again would pass over that node unseen.
		boolean read = false;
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
				// Each known name builds its child from the reader; if several fill children
				// appear, each assignment replaces the one before, so the last is kept.
				switch (fillTypes.indexOf(reader.getLocalName()))
				{
					case 0:
						fill = StyleAttribute.ofElement("noFill", new EmptyEffect(reader));
						break;
					case 1:
						fill = StyleAttribute.ofElement("solidFill", new ColorChoice4(reader));
						break;
					case 2:
						fill = StyleAttribute.ofElement("gradFill", new GradientFill(reader));
						break;
					case 3:
						fill = StyleAttribute.ofElement("blipFill", new BlipFill(reader));
						break;
					case 4:
						fill = StyleAttribute.ofElement("pattFill", new PatternFill(reader));
						break;
					case 5:
						fill = StyleAttribute.ofElement("grpFill", new Picture(reader));
						break;
					default:
						// Unknown children are skipped together with their whole subtree.
						reader.skip();
						read = true;
						break;
				}
			}
		}
	}
	/**
	 * The index of each name here is the case number used in readElement, writeElement and
	 * createFill, so the order must match all three switches.
	 */
	private final static StringSwitchMap fillTypes = new StringSwitchMap("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");
	/**
	 * Pairs the child element name with its value; the name decides which cast writeElement uses.
	 */
	private StyleAttribute fill;
	private StyleAttribute.StyleAttributeSource factory;

	public FillProperties3(XmlReader reader)
	{
		super(reader);
	}

	public FillProperties3()
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		// Wraps the private createFill in a StyleAttributeSource so callers can ask for a fill by
		// element name.
		factory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String element)
			{
				return FillProperties3.this.createFill(element);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String element)
	{
		writer.writeStartElement(prefix, element, null);
		if (fill != null)
		{
			// The value's runtime type must match the stored name, for example gradFill needs a
			// GradientFill, or the cast throws; a name outside the six leaves the element empty.
			switch (fillTypes.indexOf(fill.getName()))
			{
				case 0:
					((EmptyEffect)fill.readValue()).writeElement("a", writer, fill.getName());
					break;
				case 1:
					((ColorChoice4)fill.readValue()).writeElement("a", writer, fill.getName());
					break;
				case 2:
					((GradientFill)fill.readValue()).writeElement("a", writer, fill.getName());
					break;
				case 3:
					((BlipFill)fill.readValue()).writeElement("a", writer, fill.getName());
					break;
				case 4:
					((PatternFill)fill.readValue()).writeElement("a", writer, fill.getName());
					break;
				case 5:
					((Picture)fill.readValue()).writeElement("a", writer, fill.getName());
					break;
				default:
					break;
			}
		}

		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getFactory()
	{
		return factory;
	}

	private StyleAttribute createFill(String element)
	{
		if (fill != null)
		{
			// Only one fill may be created per instance; a second call throws, whether fill came
			// from reading, from setFill or from an earlier call.
			throw new com.aspose.slides.ms.convert.SystemException("FillProperties already is initialized.");
		}
		else
		{
			switch (fillTypes.indexOf(element))
			{
				case 0:
					fill = StyleAttribute.ofElement("noFill", new EmptyEffect());
					break;
				case 1:
					fill = StyleAttribute.ofElement("solidFill", new ColorChoice4());
					break;
				case 2:
					fill = StyleAttribute.ofElement("gradFill", new GradientFill());
					break;
				case 3:
					fill = StyleAttribute.ofElement("blipFill", new BlipFill());
					break;
				case 4:
					fill = StyleAttribute.ofElement("pattFill", new PatternFill());
					break;
				case 5:
					fill = StyleAttribute.ofElement("grpFill", new Picture());
					break;
				default:
					// For example, createFill("foo") throws with the message "Wrong element: foo"
					// and leaves fill null.
					throw new com.aspose.slides.ms.convert.SystemException(StringHelper.concat("Wrong element: ", element));
			}

			// Returns the same object now held in fill, so the caller can fill in the value that
			// writeElement will later emit.
			return fill;
		}
	}

	public StyleAttribute getFill()
	{
		return fill;
	}

	public void setFill(StyleAttribute value)
	{
		// Nothing is checked here; a non-null value makes later createFill calls throw, and null
		// clears the fill so createFill can run again and writeElement emits an empty element.
		fill = value;
	}
	
	public static abstract class VoidCallback extends MulticastDelegate
	{
		public abstract void invoke(FillProperties3 source);

		public final AsyncResult beginInvoke(final FillProperties3 source, final StreamContext context, final Object state)
		{
			// The call is packaged with context and state and handed to AsyncInvoker; source is
			// captured so the deferred invoke runs on that same instance.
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
		public abstract void invoke(FillProperties3 source);

		public final AsyncResult beginInvoke(final FillProperties3 source, final StreamContext context, final Object state)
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
		public abstract FillProperties3 invoke();

		public final AsyncResult beginInvoke(final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					// The return value is stored with pushResult so that endInvoke can fetch it
					// later with peekResult.
					ResultCallback.this.pushResult(ResultCallback.this.invoke());
				}
			});
		}

		public final FillProperties3 endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// The cast relies on the stored result having come from this callback's invoke.
			return (FillProperties3) peekResult();
		}
	}
}
