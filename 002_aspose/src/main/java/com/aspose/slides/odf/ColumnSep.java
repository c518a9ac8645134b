/*
 * Reads and writes a column separator element, keeping its border style, width, height, vertical
 * alignment and color as fields with getters and setters. Parsing first fills the fields from
 * attributes in readAttributes, then walks child nodes until the element's own end tag, skipping
 * every child element. reset sets the defaults for style, height, alignment and color, and
 * writeElement compares against the style, height and color defaults to leave out attributes that
 * still hold them. Three nested delegate types wrap a per-element callback, handler and factory so
 * they can be started and completed through AsyncInvoker.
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
import com.aspose.slides.ms.lang.AttributeIndex;
import com.aspose.slides.internal.odf.LineStyleConverter;
import com.aspose.slides.internal.odf.VerticalAlignConverter;

public class ColumnSep extends ElementBase2
{
	/**
	 * Line style code from LineStyleConverter.parse; writeElement turns it back into text with
	 * LineStyleConverter.format.
	 */
	private int borderStyle;
	/**
	 * Width gets no default in reset and, unlike style, height and color, is written by
	 * writeElement every time.
	 */
	private String width;
	private String height;
	private int verticalAlign;
	private String color;

	/**
	 * Computed once with the same converter readAttributes uses, so a parsed style:style of solid
	 * equals this value and is left out when writing.
	 */
	public static final int DEFAULT_BORDER_STYLE = LineStyleConverter.parse("solid");
	public static final String DEFAULT_HEIGHT = "100%";
	public static final String DEFAULT_COLOR = "#000000";

	/**
	 * Lookup positions 0 to 4 are the case numbers in readAttributes, so reordering these names
	 * changes which field each attribute fills.
	 */
	private static final AttributeIndex attributeNames = new AttributeIndex("style:style", "style:width", "style:height",
			"style:vertical-align", "style:color");

	@Override
	protected void readElement(final XmlReader reader)
	{
		final String elmName = reader.getName();

		readAttributes(reader);

		// An empty element has no children and no end tag, so parsing ends after the attributes.
		if (reader.isEmptyElement())
			return;

		boolean processRead = false;

		// After skip() the reader already sits on the next node, so that pass only checks for end
		// of input instead of calling hasNextNode, which would step past that node.
		while ((processRead && !reader.isEof()) || reader.hasNextNode())
		{
			processRead = false;

			// Child elements are skipped whole, so an end tag with the saved name can only close
			// this element.
			if (reader.getNodeType() == XmlNodeType.EndElement/*EndElement*/ && StringHelper.isEqual(reader.getName(), elmName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element/*Element*/)
			{
				// No case matches here, so every child element falls to default and is skipped
				// with its content.
				switch (attributeNames.lookup(reader.getName()))
				{

					default:
						reader.skip();
						processRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			switch (attributeNames.lookup(getAttributeName(reader)))
			{
				case 0: // style:style
					borderStyle = LineStyleConverter.parse(reader.getAttributeValue());
					break;
				case 1: // style:width
					width = reader.getAttributeValue();
					break;
				case 2: // style:height
					height = reader.getAttributeValue();
					break;
				case 3: // style:vertical-align
					verticalAlign = VerticalAlignConverter.parse(reader.getAttributeValue());
					break;
				case 4: // style:color
					color = reader.getAttributeValue();
					break;
			}
		}

		// Returns the reader from the last attribute to the element node, so isEmptyElement and
		// the child loop in readElement start from the element.
		reader.moveToElement();
	}

	public ColumnSep(final XmlReader reader)
	{
		super(reader);
	}

	public ColumnSep()
	{
	}

	@Override
	protected void reset()
	{
		// Width is not set here; vertical alignment goes back to code 0, which writeElement still
		// formats and writes.
		this.borderStyle = DEFAULT_BORDER_STYLE;
		this.height = DEFAULT_HEIGHT;
		this.verticalAlign = 0;
		this.color = DEFAULT_COLOR;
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
	public void writeElement(final String nsName, final XmlWriter writer, final String elmLocalName)
	{
		writer.writeStartElement(nsName, elmLocalName, null);

		// Attributes equal to their defaults are omitted: height 100% or color #000000 produce no
		// attribute, while 50% or #FF0000 are written.
		if (borderStyle != DEFAULT_BORDER_STYLE)
			writer.writeAttribute("style:style", LineStyleConverter.format(borderStyle));
		writer.writeAttribute("style:width", width);
		if (!DEFAULT_HEIGHT.equals(height))
			writer.writeAttribute("style:height", height);
		writer.writeAttribute("style:vertical-align", VerticalAlignConverter.format(verticalAlign));
		if (!DEFAULT_COLOR.equals(color))
			writer.writeAttribute("style:color", color);

		writer.writeEndElement();
	}

	/** 
	 <summary>
	 style:style 属性是一个属性，它描述要在列之间绘制的边框的样式。
	 </summary>
	*/
	public int getBorderStyle()
	{
		return borderStyle;
	}

	public void setBorderStyle(int value)
	{
		borderStyle = value;
	}

	public String getWidth()
	{
		return width;
	}

	public void setWidth(String value)
	{
		width = value;
	}

	/** 
	 <summary>
	 style:height 属性是一个属性，它描述列之间绘制的垂直线的长度。
	 </summary>
	*/
	public String getHeight()
	{
		return height;
	}

	public void setHeight(String value)
	{
		height = value;
	}

	/** 
	 <summary>
	 style:vertical-align 属性是一个属性，它描述列之间绘制的垂直线的垂直对齐方式。
	 </summary>
	*/
	public int getVerticalAlign()
	{
		return verticalAlign;
	}

	public void setVerticalAlign(int value)
	{
		verticalAlign = value;
	}

	/** 
	 <summary>
	 style:color 属性是一个属性，它描述列之间绘制的垂直线的颜色。
	 </summary>
	*/
	public String getColor()
	{
		return color;
	}

	public void setColor(String value)
	{
		color = value;
	}

	public static abstract class StyleCallback extends MulticastDelegate
	{
		public abstract void invoke(ColumnSep el);

		/**
		 * Wraps invoke(el) in an AsyncCall for AsyncInvoker, capturing el; the returned
		 * AsyncResult is what endInvoke expects.
		 */
		public final AsyncResult beginInvoke(final ColumnSep el, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					StyleCallback.this.invoke(el);
				}
			});

		}

		public final void endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
		}
	}

	public static abstract class StyleHandler extends MulticastDelegate
	{
		public abstract void run(ColumnSep el);

		public final AsyncResult invokeAsync(final ColumnSep el, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					StyleHandler.this.run(el);
				}
			});

		}

		public final void endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
		}
	}

	public static abstract class StyleFactory extends MulticastDelegate
	{
		public abstract ColumnSep execute();

		public final AsyncResult beginInvoke(final StreamContext context, final Object state)
		{
			// The factory result is stored with pushResult inside the call, and endInvoke reads it
			// back with peekResult and casts it to ColumnSep.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					StyleFactory.this.pushResult(StyleFactory.this.execute());
				}
			});

		}

		public final ColumnSep endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
			return (ColumnSep) peekResult();
		}
	}
}
