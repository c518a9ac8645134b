/*
 * Holds a preset geometry element as three attributes: the preset name prst and the invX and invY
 * flags. Reading parses only those attributes, because the child dispatch has no case besides
 * default and so every child element is skipped. Writing emits an element with no children,
 * carrying prst when it is non-null and each flag only when it is true. The nested delegate
 * classes run an apply or compute step on an element through AsyncInvoker.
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
import com.aspose.slides.ms.convert.formula.XmlValueConverter;

public class PresetGeometryElement extends ElementBase2
{
	/**
	 * Has no default in reset; while null, prst is left out on write.
	 */
	private String presetName;
	private boolean invertX;
	private boolean invertY;

	public static final boolean DEFAULT_FALSE_A = false;

	public static final boolean DEFAULT_FALSE_B = false;

	/**
	 * Holds attribute names only: indices 0–2 map to prst, invX and invY.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES;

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
		// After skip() the reader already sits past the skipped subtree, so the flag lets the next
		// pass test that node instead of reading past it. Otherwise read() advances, and the loop
		// ends when it returns false.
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
				// No child names are recognised, so each child element, even one named prst, invX
				// or invY, is skipped with its subtree.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					default
							:

						reader.skip();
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

			// Attributes at indices 0–2 are kept, with prst stored as raw text and the flags
			// converted by XmlValueConverter.toBoolean; other attributes are ignored.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{
				case 0
						:

					presetName = reader.getValue();
					break;
				case 1
						:

					invertX = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 2
						:

					invertY = XmlValueConverter.toBoolean(reader.getValue());
					break;
			}
		}

		// Returns to the element node before the emptiness check and the child loop.
		reader.moveToElement();
	}

	public PresetGeometryElement(XmlReader reader)
	{
		super(reader);
	}

	public PresetGeometryElement()
	{
	}

	@Override
	protected void reset()
	{
		// Only the two flags are reset, and presetName keeps its current value.
		invertX = DEFAULT_FALSE_A;
		invertY = DEFAULT_FALSE_B;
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
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if (presetName != null)
		{
			writer.writeAttribute("prst", presetName);
		}

		// A false flag is never written, so invX="0" on input is dropped on output.
		if (invertX)
		{
			writer.writeAttribute("invX", invertX ? "1" : "0");
		}

		if (invertY)
		{
			writer.writeAttribute("invY", invertY ? "1" : "0");
		}

		writer.writeEndElement();
	}

	public String getPresetName()
	{
		return presetName;
	}

	public void setPresetName(String value)
	{
		presetName = value;
	}

	public boolean getInvertX()
	{
		return invertX;
	}

	public void setInvertX(boolean value)
	{
		invertX = value;
	}

	public boolean getInvertY()
	{
		return invertY;
	}

	public void setInvertY(boolean value)
	{
		invertY = value;
	}

	static
	{
		ATTRIBUTE_NAMES = new StringSwitchMap("prst", "invX", "invY");
	}

	/**
	* Base class for all asynchronous actions on elements.
	*/
	public static abstract class PresetGeometryAsyncAction extends MulticastDelegate
	{
		public abstract void apply(PresetGeometryElement e);

		/**
		 * Wraps apply(e) in an AsyncCall and starts it through AsyncInvoker with the given context
		 * and state.
		 */
		public final AsyncResult beginApply(final PresetGeometryElement e, StreamContext sc, Object state)
		{
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, sc, state)
			{
				@Override
				public void invoke()
				{
					PresetGeometryAsyncAction.this.apply(e);
				}
			}
			);
		}

		/**
		 * Hands the AsyncResult from beginApply to AsyncInvoker.endInvoke for this delegate.
		 */
		public final void endApply(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * Base class for asynchronous actions on elements.
	 */
	public static abstract class PresetGeometryAsyncHandler extends MulticastDelegate
	{
		public abstract void apply(PresetGeometryElement e);

		public final AsyncResult beginApply(final PresetGeometryElement e, StreamContext sc, Object state)
		{
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, sc, state)
			{
				@Override
				public void invoke()
				{
					PresetGeometryAsyncHandler.this.apply(e);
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
	public static abstract class PresetGeometryAsyncFunction extends MulticastDelegate
	{
		public abstract PresetGeometryElement compute();

		/**
		 * invoke stores compute's return value with pushResult for endCompute to read.
		 */
		public final AsyncResult beginCompute(StreamContext sc, Object state)
		{
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, sc, state)
			{
				@Override
				public void invoke()
				{
					PresetGeometryAsyncFunction.this.pushResult(PresetGeometryAsyncFunction.this.compute());
				}
			}
			);
		}

		/**
		 * Calls endInvoke before peekResult, then casts the stored value to PresetGeometryElement.
		 */
		public final PresetGeometryElement endCompute(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
			return (PresetGeometryElement)peekResult();
		}
	}
}
