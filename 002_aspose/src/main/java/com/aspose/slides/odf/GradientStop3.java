/*
 * Holds one gradient stop with an offset, a stop color and an opacity, read from the attributes of
 * an XML element and written back as one. readElement records the element name, parses the three
 * known attributes and then skips every child element. writeElement always emits the offset and
 * emits the other two only when they are set. Three nested delegate types wrap an action on a
 * stop, or the creation of one, so it can be run through AsyncInvoker and then awaited.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class GradientStop3 extends ElementBase2
{
	private String offset;
	private String stopColor;
	private double stopOpacity;

	/**
	 * Marks an absent svg:stop-opacity. NaN never equals itself, so test for it with isNaN and not
	 * with ==.
	 */
	public static final double UNSET_OPACITY;

	private static final StringSwitchMap ATTRIBUTE_NAMES;
	static
	{
		UNSET_OPACITY = Double.NaN;

		// Indexes 0 to 2 select the attribute in parseAttributes. readElement uses the same map
		// for child elements but has no case for them, so every child counts as unknown.
		ATTRIBUTE_NAMES = new StringSwitchMap("svg:offset", "svg:stop-color", "svg:stop-opacity");
	}

	public GradientStop3(XmlReader r)
	{
		super(r);
	}

	public GradientStop3()
	{
	}

	@Override
	protected void reset()
	{
		// Only the opacity needs a reset value here; the offset and stop color stay null until
		// they are read or set.
		stopOpacity = UNSET_OPACITY;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void readElement(XmlReader r)
	{
		// This is taken before parseAttributes moves the reader onto the attributes, because it is
		// the name the loop must match to find this element's own end tag.
		String tag = r.getName();
		parseAttributes(r);

		// A self-closing element has no content and no end tag, so reading on would consume the
		// parent's nodes.
		if (r.isEmptyElement())
		{
			return;
		}

		// reads child nodes up to the end tag of this element; child elements are skipped
		for (boolean leave = false; (leave && !r.skip() || r.read()) && (r.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(r.getName(), tag)); )
		{
			leave = false;
			if (r.getNodeType() == XmlNodeType.Element)
			{
				switch (ATTRIBUTE_NAMES.indexOf(r.getName()))
				{
					// An unexpected child sets leave, so the next loop test calls skip on it
					// instead of walking into its content.
					default:
						leave = true; break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			// Namespace declarations are not data and are passed over.
			if ("xmlns".equals(r.getPrefix()))
			{
				continue;
			}

			// Attribute names outside the three cases fall through the switch and are ignored.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(r)))
			{
				case 0:
					offset = r.getValue(); break;
				case 1:
					stopColor = r.getValue(); break;
				case 2:
					stopOpacity = parseDouble(r.getValue()); break;
			}
		}
		// This returns the reader from the last attribute to the element node, so the
		// isEmptyElement test that follows checks the element itself.
		r.moveToElement();
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String pPrefix, XmlWriter w, String pName)
	{
		w.writeStartElement(pPrefix, pName, null);

		// The offset is written without a null check, unlike the optional color and opacity.
		w.writeAttributeString("svg:offset", offset);

		if (stopColor != null)
		{
			w.writeAttributeString("svg:stop-color", stopColor);
		}

		// Example: after reset the opacity is NaN and no svg:stop-opacity is written; after
		// setStopOpacity(0.5) the value is formatted by NumberParser and written.
		if (!DoubleHelper.isNaN(stopOpacity))
		{
			w.writeAttributeString("svg:stop-opacity", NumberParser.formatDouble(stopOpacity));
		}
		w.writeEndElement();
	}

	public String getOffset()
	{
		return offset;
	}

	public void setOffset(String value)
	{
		offset = value;
	}

	public String getStopColor()
	{
		return stopColor;
	}

	public void setStopColor(String value)
	{
		stopColor = value;
	}

	public double getStopOpacity()
	{
		return stopOpacity;
	}

	public void setStopOpacity(double value)
	{
		stopOpacity = value;
	}

	public abstract static class StopHandler extends MulticastDelegate
	{
		public abstract void apply(GradientStop3 target);

		/**
		 * This wraps apply in an AsyncCall and hands it to AsyncInvoker. To finish the call, pass
		 * the returned AsyncResult to await.
		 */
		public final AsyncResult invoke(final GradientStop3 target, final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					StopHandler.this.apply(target);
				}
			});
		}

		public final void await(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this,asyncResult);
		}
	}

	public abstract static class StopAdder extends MulticastDelegate
	{
		public abstract void apply(GradientStop3 target);

		public final AsyncResult invoke(final GradientStop3 target, final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					StopAdder.this.apply(target);
				}
			});
		}

		public final void await(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this,asyncResult);
		}
	}

	public abstract static class StopFactory extends MulticastDelegate
	{
		public abstract GradientStop3 create();

		public final AsyncResult invoke(final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					// The new stop is stored with pushResult, so await can read it back with
					// peekResult once endInvoke returns.
					StopFactory.this.pushResult(StopFactory.this.create());
				}
			});
		}

		public final GradientStop3 await(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this,asyncResult);
			return (GradientStop3)peekResult();
		}
	}
}
