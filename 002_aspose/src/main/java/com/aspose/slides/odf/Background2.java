/*
 * Holds a slide background element: an optional bwMode attribute plus at most one child kept as a
 * named StyleAttribute. That child is either bgPr wrapping BackgroundProperties or bgRef wrapping
 * ColorChoice5. Reading parses the attributes, then walks the child nodes up to the matching end
 * tag, building the known child from the reader and skipping anything else. Writing emits the same
 * shape under the caller's prefix and local name. The child can also be created empty through the
 * factory that initCallbacks installs, and that factory refuses a second child. The nested
 * delegate classes run an apply or compute step on an element through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.BwModeConverter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class Background2 extends ElementBase2
{
	/**
	 * Stored as the byte form of a BwModeConverter.parse result. reset sets it to DEFAULT_BW_MODE,
	 * and writeElement omits the attribute while it still equals that default.
	 */
	private byte bwMode;
	/**
	 * The single child; its name, bgPr or bgRef, selects the cast used when writing, so the name
	 * and the wrapped type must match.
	 */
	private StyleAttribute background;
	private StyleAttribute.StyleAttributeSource backgroundFactory;

	/**
	 * Byte form of the parsed white mode, compared against bwMode when writing.
	 */
	public static final byte DEFAULT_BW_MODE = Integer.valueOf(BwModeConverter.parse("white")).byteValue();

	/**
	 * Indices 0 and 1 are child element names and index 2 is the bwMode attribute name; every
	 * switch in this class relies on that order.
	 */
	private static final StringSwitchMap childElementNames;

	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		int unknownElement = 0;
		// After skip() the reader already sits past the unknown subtree, so the flag lets the next
		// pass examine that node without calling read(). Otherwise read() advances the reader, and
		// the loop ends when it returns false.
		while ((unknownElement != 0 && !reader.isEof()) || reader.read())
		{
			// Stops at the end tag with this element's local name; the prefix is not compared.
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
			{
				break;
			}

			unknownElement = 0;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (childElementNames.indexOf(reader.getLocalName()))
				{
					case 0
							:

						background = StyleAttribute.ofElement("bgPr", new BackgroundProperties(reader));
						break;
					case 1
							:

						background = StyleAttribute.ofElement("bgRef", new ColorChoice5(reader));
						break;
					default
							:

						reader.skip();
						// Records that skip() has already advanced the reader; the loop condition
						// uses this on the next pass.
						unknownElement = 1;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// Attribute names are looked up in the same name map; only index 2, bwMode, is
			// handled, and other attributes are ignored.
			switch (childElementNames.indexOf(getAttributeName(reader)))
			{
				case 2
						:

					bwMode = Integer.valueOf(BwModeConverter.parse(reader.getValue())).byteValue();
					break;
			}
		}

		// Moves the reader from the attribute list back to the element node, so that
		// isEmptyElement and the child loop look at the element itself.
		reader.moveToElement();
	}

	public Background2(XmlReader reader)
	{
		super(reader);
	}

	public Background2()
	{
	}

	@Override
	protected void reset()
	{
		bwMode = DEFAULT_BW_MODE;
	}

	@Override
	protected void initCallbacks()
	{
		backgroundFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createBackground(name);
			}
		};
	}

	@Override
	protected void finish()
	{
	}


	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if (bwMode != DEFAULT_BW_MODE)
		{
			writer.writeAttribute("bwMode", BwModeConverter.format(bwMode));
		}

		if (background != null)
		{
			// A background whose name is neither bgPr nor bgRef, such as one passed to
			// setBackground, produces no child output.
			switch (childElementNames.indexOf(background.getName()))
			{
				case 0
						:

					((BackgroundProperties)background.readValue()).writeElement("p", writer, background.getName());
					break;
				case 1
						:

					((ColorChoice5)background.readValue()).writeElement("p", writer, background.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getBackgroundFactory()
	{
		return backgroundFactory;
	}

	/**
	 * Backs backgroundFactory: it builds an empty child for bgPr or bgRef, stores it and returns
	 * it. It throws when a child is already present, whether read or created, and for any other
	 * name.
	 */
	private StyleAttribute createBackground(String name)
	{
		if (background != null)
		{
			throw new SystemException("Background already is initialized.");
		}

		switch (childElementNames.indexOf(name))
		{
			case 0
					:

				background = StyleAttribute.ofElement("bgPr", new BackgroundProperties());
				break;
			case 1
					:

				background = StyleAttribute.ofElement("bgRef", new ColorChoice5());
				break;
			default
					:

				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}

		return background;
	}

	public byte getBwMode()
	{
		return bwMode;
	}

	public void setBwMode(byte value)
	{
		bwMode = value;
	}

	public StyleAttribute getBackground()
	{
		return background;
	}

	/**
	 * Replaces the child without the single-child check that createBackground applies.
	 */
	public void setBackground(StyleAttribute value)
	{
		background = value;
	}

	static
	{
		childElementNames = new StringSwitchMap("bgPr", "bgRef", "bwMode");
	}

	/**
	 * Base class for all asynchronous actions on elements.
	 */
	public static abstract class Background2AsyncAction extends MulticastDelegate
	{
		public abstract void apply(Background2 e);

		/**
		 * Captures e in an AsyncCall whose invoke runs apply(e), and starts that call through
		 * AsyncInvoker with the given context and state; e is final so the anonymous class can
		 * capture it.
		 */
		public final AsyncResult beginApply(final Background2 e, StreamContext sc, Object state)
		{
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, sc, state)
			{
				@Override
				public void invoke()
				{
					Background2AsyncAction.this.apply(e);
				}
			}
			);
		}

		/**
		 * Finishes the call started by beginApply by handing its AsyncResult to
		 * AsyncInvoker.endInvoke for this delegate.
		 */
		public final void endApply(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * Base class for asynchronous actions on elements.
	 */
	public static abstract class Background2AsyncHandler extends MulticastDelegate
	{
		public abstract void apply(Background2 e);

		/**
		 * Follows the same begin/end pattern as the action class: invoke runs apply(e) and
		 * endApply passes the result to endInvoke.
		 */
		public final AsyncResult beginApply(final Background2 e, StreamContext sc, Object state)
		{
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, sc, state)
			{
				@Override
				public void invoke()
				{
					Background2AsyncHandler.this.apply(e);
				}
			}
			);
		}

		public final void endApply(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * Base class for all asynchronous functions on elements which returns some result.
	 */
	public static abstract class Background2AsyncFunction extends MulticastDelegate
	{
		public abstract Background2 compute();

		/**
		 * invoke stores compute's return value with pushResult so that endCompute can fetch it.
		 */
		public final AsyncResult beginCompute(StreamContext sc, Object state)
		{
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, sc, state)
			{
				@Override
				public void invoke()
				{
					Background2AsyncFunction.this.pushResult(Background2AsyncFunction.this.compute());
				}
			}
			);
		}

		/**
		 * Calls endInvoke before peekResult, then casts the stored value to Background2.
		 */
		public final Background2 endCompute(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
			return (Background2)peekResult();
		}
	}
}
