/*
 * Reads, holds and writes a stroke dash definition whose data lives entirely in attributes:
 * readAttributes stores the eight draw: attributes listed in STROKE_ATTRIBUTE_NAMES, readElement
 * then skips every child element, and writeElement writes the attributes back with no children.
 * The two counts are parsed to ints and the style to a DashStyleConverter code, while names,
 * lengths and distance stay as raw strings. reset sets the style and both counts to 0, and
 * writeElement omits a count of 0 and every null string attribute except draw:name. The nested
 * delegate classes run visit or create through AsyncInvoker and finish with await.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.DashStyleConverter;

/**
 * Represents stroke dash information.
 */
public class StrokeDash extends ElementBase2 {

	/**
	 * Callback taking a StrokeDash.
	 */
	public static abstract class StrokeDashVisitor extends MulticastDelegate {
		public abstract void visit(StrokeDash strokeDash);
		/**
		 * Wraps visit in an AsyncCall tied to ctx and the previous await result and starts it with
		 * AsyncInvoker.beginInvoke; the returned AsyncResult must be passed to await to end the
		 * call.
		 */
		public final AsyncResult visitAsync(
			StrokeDash strokeDash,
			StreamContext ctx,
			Object prevAwaitResult)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, prevAwaitResult)
			{
				@Override
				public void invoke()
				{
					StrokeDashVisitor.this.visit(strokeDash);
				}
			});
		}
		public final void await(AsyncResult awaiter) { AsyncInvoker.endInvoke(this, awaiter); }
	}

	/**
	 * Callback taking a StrokeDash.
	 */
	public static abstract class StrokeDashAsyncVisitor extends MulticastDelegate {
		/**
		 * Same contract as StrokeDashVisitor.
		 */
		public abstract void visit(StrokeDash strokeDash);
		public final AsyncResult visitAsync(
			StrokeDash strokeDash,
			StreamContext ctx,
			Object prevAwaitResult)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, prevAwaitResult)
			{
				@Override
				public void invoke()
				{
					StrokeDashAsyncVisitor.this.visit(strokeDash);
				}
			});
		}
		public final void await(AsyncResult awaiter) { AsyncInvoker.endInvoke(this, awaiter); }
	}

	/**
	 * Callback returning a StrokeDash.
	 */
	public static abstract class StrokeDashFactory extends MulticastDelegate {
		public abstract StrokeDash create();
		/**
		 * The created dash is stored with pushResult and handed back by await through peekResult.
		 */
		public final AsyncResult createAsync(StreamContext ctx, Object prevAwaitResult) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, prevAwaitResult)
			{
				@Override
				public void invoke()
				{
					StrokeDashFactory.this.pushResult(StrokeDashFactory.this.create());
				}
			});
		}
		public final StrokeDash await(AsyncResult awaiter) { AsyncInvoker.endInvoke(this, awaiter); return (StrokeDash)peekResult(); }
	}

	private String name;
	private String displayName;
	/**
	 * Dash style code as parsed and formatted by DashStyleConverter; reset sets it to 0 and
	 * writeElement always writes it.
	 */
	private int style;
	/**
	 * Count of the first dot group; 0 means absent and is not written.
	 */
	private int dots1;
	/**
	 * Lengths and distance stay as raw attribute strings and are written back unchanged.
	 */
	private String dots1Length;
	private int dots2;
	private String dots2Length;
	private String distance;

	/**
	 * Default value for dots1 and dots2.
	 */
	public final static int DEFAULT_DOTS = 0;
	public final static int DEFAULT_DOTS_LENGTH = 0;

	@Override
	protected void readElement(XmlReader reader)
	{
		String elemName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// No child content is kept: every child element lands in the default branch and is
		// skipped, and unknown then keeps the loop condition from reading past the node that skip
		// left the reader on.
		boolean unknown = false;
		// 1 = element node, 15 = end element node
		while (((unknown && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elemName)))
		{
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (STROKE_ATTRIBUTE_NAMES.getIndex(reader.getName()))
				{
						default:
							break;
				}

				// Skips the child's subtree; the next pass looks at the node after it.
				reader.skip();
				unknown = true;
			}
			else
			{
				// Non-element nodes clear unknown so the next pass calls read.
				unknown = false;
			}
		}
	}

	/**
	 * Stores each of the eight known attributes by its index in STROKE_ATTRIBUTE_NAMES; other
	 * names are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no dash data.
			if ("xmlns".equals((reader.getPrefix())))
				continue;

			switch (STROKE_ATTRIBUTE_NAMES.getIndex(getAttributeName(reader)))
			{
				case 0: // draw:name
					name = reader.getValue();
					break;

				case 1: // draw:display-name
					displayName = reader.getValue();
					break;

				case 2: // draw:style
					style = DashStyleConverter.parse(reader.getValue());
					break;

				case 3: // draw:dots1
					// Parsed with NumberParser.toInt32; dots2 is parsed the same way.
					dots1 = NumberParser.toInt32(reader.getValue());
					break;

				case 4: // draw:dots1-length
					dots1Length = reader.getValue();
					break;

				case 5: // draw:dots2
					dots2 = NumberParser.toInt32(reader.getValue());
					break;

				case 6: // draw:dots2-length
					dots2Length = reader.getValue();
					break;

				case 7: // draw:distance
					distance = reader.getValue();
					break;

				default:
					break;
			}
		}

		// Puts the reader back on the element so readElement's isEmptyElement test applies to the
		// element, not to its last attribute.
		reader.moveToElement();
	}

	/**
	 * Initializes a new instance of the <see cref="StrokeDash"/> class.
	 * @param reader The reader.
	 */
	public StrokeDash(XmlReader reader)
	{
		super(reader);
	}

	public StrokeDash()
	{
	}

	/**
	 * Sets the style and both counts to 0; the string fields are not touched here.
	 */
	@Override
	protected void reset()
	{
		style = DEFAULT_DOTS;
		dots1 = DEFAULT_DOTS;
		dots2 = DEFAULT_DOTS;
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
	public void writeElement(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		// draw:name and draw:style are written unconditionally; the remaining attributes only when
		// set.
		writer.writeAttributeString("draw:name", name);

		if (displayName != null)
			writer.writeAttributeString("draw:display-name", displayName);

		writer.writeAttributeString("draw:style", DashStyleConverter.format(style));

		// Example: dots1 of 2 writes draw:dots1 through formatInt, while 0 writes nothing, so a
		// zero count never appears in the output.
		if (dots1 != 0)
			writer.writeAttributeString("draw:dots1", NumberParser.formatInt(dots1));

		if (dots1Length != null)
			writer.writeAttributeString("draw:dots1-length", dots1Length);

		if (dots2 != 0)
			writer.writeAttributeString("draw:dots2", NumberParser.formatInt(dots2));

		if (dots2Length != null)
			writer.writeAttributeString("draw:dots2-length", dots2Length);

		if (distance != null)
			writer.writeAttributeString("draw:distance", distance);

		writer.writeEndElement();
	}

	/**
	 * draw:name.
	 */
	public String getName()
	{
		return name;
	}
	public void setName(String value)
	{
		name = value;
	}

	/**
	 * draw:display-name.
	 */
	public String getDisplayName()
	{
		return displayName;
	}
	public void setDisplayName(String value)
	{
		displayName = value;
	}

	/**
	 * draw:style.
	 */
	public int getStyle()
	{
		return style;
	}
	public void setStyle(int value)
	{
		style = value;
	}

	/**
	 * draw:dots1.
	 */
	public int getDots1()
	{
		return dots1;
	}
	public void setDots1(int value)
	{
		dots1 = value;
	}

	/**
	 * draw:dots1-length.
	 */
	public String getDots1Length()
	{
		return dots1Length;
	}
	public void setDots1Length(String value)
	{
		dots1Length = value;
	}

	/**
	 * draw:dots2.
	 */
	public int getDots2()
	{
		return dots2;
	}
	public void setDots2(int value)
	{
		dots2 = value;
	}

	/**
	 * draw:dots2-length.
	 */
	public String getDots2Length()
	{
		return dots2Length;
	}
	public void setDots2Length(String value)
	{
		dots2Length = value;
	}

	/**
	 * draw:distance.
	 */
	public String getDistance()
	{
		return distance;
	}
	public void setDistance(String value)
	{
		distance = value;
	}

	/**
	 * The case labels in readAttributes are positions in this list; readElement looks child names
	 * up here too, but all of them end in its default branch.
	 */
	private final static StringSwitchMap STROKE_ATTRIBUTE_NAMES = new StringSwitchMap(
		"draw:name",
		"draw:display-name",
		"draw:style",
		"draw:dots1",
		"draw:dots1-length",
		"draw:dots2",
		"draw:dots2-length",
		"draw:distance");
}
