/*
 * Reads and writes a miter line-join element whose only data is the optional lim attribute, held
 * as a float miter limit with NaN meaning absent. Reading parses lim while walking the attributes,
 * then skips every child subtree. Writing emits lim only when the value is set, scaled by 1000 and
 * rounded to an integer. The nested delegate types wrap a handler or a factory in an AsyncCall for
 * AsyncInvoker's begin and end calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class LineJoinMiter extends ElementBase2
{
	private static final StringSwitchMap names;

	/**
	 * NaN after reset means there is no lim attribute, and setMiterLimit(NAN) clears it again.
	 */
	private float miterLimit;

	public static final float NAN = Float.NaN;

	@Override
	protected void readElement(XmlReader parser)
	{
		String name = parser.getLocalName();
		// Attributes are consumed first, and skipAttributes returns the reader to the element, so
		// the empty check below applies to this element rather than to its last attribute.
		skipAttributes(parser);

		if (parser.isEmptyElement())
		{
			return;
		}

		boolean skipProcessed = false;
		// The flag keeps the loop from calling read right after skip, since skip already leaves
		// the reader on the following node.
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
		while (parser.moveToNextAttribute())
		{
			// Namespace declarations share the attribute list and are ignored.
			if ("xmlns".equals(parser.getPrefix()))
			{
				continue;
			}

			switch (names.indexOf(getAttributeName(parser)))
			{
				// For example lim="800000" gives 800.0, while lim="80%" drops the percent sign and
				// gives 80.0; an empty value throws from charAt(-1).
				case 0: // lim
					// A trailing '%' gives the value directly, otherwise it is in thousandths
					miterLimit = parser.getValue().charAt(parser.getValue().length() - 1) == '%' ? TypeConverter.toFloat(Double.valueOf(XmlValueConverter.toDouble(StringHelper.substring(parser.getValue(), 0, parser.getValue().length() - 1))), 14) : XmlValueConverter.toFloat(parser.getValue()) / 1000.0F;
					break;
			}
		}

		// Without this the reader would stay on the last attribute, and the element checks in
		// readElement would look at that attribute instead.
		parser.moveToElement();
	}

	public LineJoinMiter(XmlReader parser)
	{
		super(parser);
	}

	public LineJoinMiter()
	{
	}

	@Override
	protected void reset()
	{
		miterLimit = NAN;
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
		writer.writeStartElement(ns, name, null);
		if (!FloatUtils.isNaN(miterLimit))
		{
			// The scale is reversed and rounded, so 800.0 is written as lim="800000", and a limit
			// read from "80%" as 80.0 is written as lim="80000".
			writer.writeAttributeString("lim", XmlValueConverter.formatInt32(TypeConverter.toInt(MathHelper.round(miterLimit * 1000), 14)));
		}
		writer.writeEndElement();
	}

	public float getMiterLimit()
	{
		return miterLimit;
	}

	public void setMiterLimit(float v)
	{
		miterLimit = v;
	}

	/**
	 * schedule captures the element in an AsyncCall started by beginInvoke, and execute passes the
	 * AsyncResult it returned to endInvoke.
	 */
	public static abstract class MiterCallback extends MulticastDelegate
	{
		public abstract void handle(LineJoinMiter element);

		public final AsyncResult schedule(LineJoinMiter element, StreamContext ctx, Object op)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, op)
			{
				@Override
				public void invoke()
				{
					MiterCallback.this.handle(element);
				}
			});
		}

		public final void execute(AsyncResult async)
		{
			AsyncInvoker.endInvoke(this, async);
		}
	}

	public static abstract class MiterAction extends MulticastDelegate
	{
		public abstract void handle(LineJoinMiter element);

		public final AsyncResult schedule(LineJoinMiter element, StreamContext ctx, Object op)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, op)
			{
				@Override
				public void invoke()
				{
					MiterAction.this.handle(element);
				}
			});
		}

		public final void execute(AsyncResult async)
		{
			AsyncInvoker.endInvoke(this, async);
		}
	}

	public static abstract class MiterProvider extends MulticastDelegate
	{
		public abstract LineJoinMiter create();

		public final AsyncResult schedule(StreamContext ctx, Object op)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, op)
			{
				@Override
				public void invoke()
				{
					MiterProvider.this.pushResult(MiterProvider.this.create());
				}
			});
		}

		public final LineJoinMiter invoke(AsyncResult async)
		{
			AsyncInvoker.endInvoke(this, async);
			// Returns whatever the scheduled create call pushed, read only after endInvoke has
			// completed the call.
			return (LineJoinMiter) peekResult();
		}
	}

	static
	{
		names = new StringSwitchMap("lim");
	}
}
