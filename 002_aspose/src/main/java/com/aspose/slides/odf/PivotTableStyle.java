/*
 * Holds the name and five optional display flags of a pivot table style element, and moves them
 * between XML and fields. readElement has readAttributes fill the fields from attributes looked up
 * in ATTRIBUTE_NAMES, then skips every child element up to the matching end tag. reset sets each
 * flag to the unset marker. writeElement writes the name only when it is non-null and each flag
 * only when it is not unset. Three nested delegate classes run a callback on a style, or produce
 * one, through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class PivotTableStyle extends ElementBase2
{
	/**
	 * null means no name attribute was read or set; reset leaves it unchanged.
	 */
	private String name;
	// Tri-state flags: -1 means not set, 0 and 1 hold false and true.
	private byte showRowHeaders;
	private byte showColHeaders;
	private byte showRowStripes;
	private byte showColStripes;
	private byte showLastColumn;
	/**
	 * 0xFF cast to byte is -1, the unset marker, so a style that never receives a flag attribute
	 * or setter call writes no flag attributes.
	 */
	public static final byte DEFAULT_SHOW_ROW_HEADERS = (byte)0xFF;
	public static final byte DEFAULT_SHOW_COL_HEADERS = (byte)0xFF;
	public static final byte DEFAULT_SHOW_ROW_STRIPES = (byte)0xFF;
	public static final byte DEFAULT_SHOW_COL_STRIPES = (byte)0xFF;
	public static final byte DEFAULT_SHOW_LAST_COLUMN = (byte)0xFF;
	/**
	 * Positions 0 to 5 are the case numbers used in readAttributes; no child element name matches
	 * a case.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
		"name",
		"showRowHeaders",
		"showColHeaders",
		"showRowStripes",
		"showColStripes",
		"showLastColumn");
	/**
	 * Same flow as the other elements: the name is captured before reading attributes, an empty
	 * element returns at once, and the loop ends at the end tag with that name.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknownElement = false;
		while (unknownElement && !reader.isEndOfElement() || reader.hasNext())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), elementName))
			{
				break;
			}
			unknownElement = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// No child name has a case, so every child element is skipped and nothing is
				// kept.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
					default:
					{
						reader.skip();
						unknownElement = true;
						break;
					}
				}
			}
		}
	}
	/**
	 * Each flag attribute becomes 1 when ValueConverter.parseBoolean returns true and 0 otherwise,
	 * so any flag attribute that is read leaves the unset state. Unlisted names and plain xmlns
	 * are passed over. moveToElement returns the reader from the attributes to the element so
	 * readElement can test isEmptyElement.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{
				case (0):
				{
					name = reader.getAttributeValue();
					break;
				}
				case (1):
				{
					showRowHeaders = (ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0);
					break;
				}
				case (2):
				{
					showColHeaders = (ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0);
					break;
				}
				case (3):
				{
					showRowStripes = (ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0);
					break;
				}
				case (4):
				{
					showColStripes = (ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0);
					break;
				}
				case (5):
				{
					showLastColumn = (ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0);
					break;
				}
			}
		}
		reader.moveToElement();
	}
	public PivotTableStyle(XmlReader reader)
	{
		super(reader);
	}

	public PivotTableStyle()
	{
	}
	/**
	 * name is not reset here, so only the five flags return to -1.
	 */
	@Override
	protected void reset()
	{
		showRowHeaders = DEFAULT_SHOW_ROW_HEADERS;
		showColHeaders = DEFAULT_SHOW_COL_HEADERS;
		showRowStripes = DEFAULT_SHOW_ROW_STRIPES;
		showColStripes = DEFAULT_SHOW_COL_STRIPES;
		showLastColumn = DEFAULT_SHOW_LAST_COLUMN;
	}
	@Override
	protected void initCallbacks()
	{
	}
	@Override
	protected void finish()
	{
	}
	/**
	 * A flag holding 1 is written as "1", and any other value except -1 is written as "0"; for
	 * example, a setter value of 2 is written as "0".
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (this.name != null)
		{
			writer.writeAttribute("name", this.name);
		}
		if (showRowHeaders != DEFAULT_SHOW_ROW_HEADERS)
		{
			writer.writeAttribute("showRowHeaders", showRowHeaders == (byte)1 ? "1" : "0");
		}
		if (showColHeaders != DEFAULT_SHOW_COL_HEADERS)
		{
			writer.writeAttribute("showColHeaders", showColHeaders == (byte)1 ? "1" : "0");
		}
		if (showRowStripes != DEFAULT_SHOW_ROW_STRIPES)
		{
			writer.writeAttribute("showRowStripes", showRowStripes == (byte)1 ? "1" : "0");
		}
		if (showColStripes != DEFAULT_SHOW_COL_STRIPES)
		{
			writer.writeAttribute("showColStripes", showColStripes == (byte)1 ? "1" : "0");
		}
		if (showLastColumn != DEFAULT_SHOW_LAST_COLUMN)
		{
			writer.writeAttribute("showLastColumn", showLastColumn == (byte)1 ? "1" : "0");
		}
		writer.writeEndElement();
	}
	public String getName()
	{
		return name;
	}
	public void setName(String value)
	{
		name = value;
	}
	public byte getShowRowHeaders()
	{
		return showRowHeaders;
	}
	/**
	 * Stores the byte as given, without a range check; writeElement treats only -1 and 1
	 * specially.
	 */
	public void setShowRowHeaders(byte showRowHeaders)
	{
		this.showRowHeaders = showRowHeaders;
	}
	public byte getShowColHeaders()
	{
		return showColHeaders;
	}
	public void setShowColHeaders(byte showColHeaders)
	{
		this.showColHeaders = showColHeaders;
	}
	public byte getShowRowStripes()
	{
		return showRowStripes;
	}
	public void setShowRowStripes(byte showRowStripes)
	{
		this.showRowStripes = showRowStripes;
	}
	public byte getShowColStripes()
	{
		return showColStripes;
	}
	public void setShowColStripes(byte showColStripes)
	{
		this.showColStripes = showColStripes;
	}
	public byte getShowLastColumn()
	{
		return showLastColumn;
	}
	public void setShowLastColumn(byte showLastColumn)
	{
		this.showLastColumn = showLastColumn;
	}
	/**
	 * start wraps apply(style) in an AsyncCall for AsyncInvoker.beginInvoke and returns the
	 * AsyncResult, which complete then hands to endInvoke.
	 */
	public static abstract class StyleHandler extends MulticastDelegate
	{
		public abstract void apply(PivotTableStyle style);

		public final AsyncResult start(PivotTableStyle style, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							StyleHandler.this.apply(style);
						}
					});
		}
		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}
	/**
	 * Same shape as StyleHandler: start queues apply(style) with the given context and state, and
	 * complete ends the call through its AsyncResult.
	 */
	public static abstract class StyleWriter extends MulticastDelegate
	{
		public abstract void apply(PivotTableStyle style);

		public final AsyncResult start(PivotTableStyle style, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							StyleWriter.this.apply(style);
						}
					});
		}
		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}
	/**
	 * The asynchronous call hands the result of compute to pushResult. complete calls endInvoke
	 * first and then returns peekResult cast to PivotTableStyle.
	 */
	public static abstract class StyleFactory extends MulticastDelegate
	{
		public abstract PivotTableStyle compute();

		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							StyleFactory.this.pushResult(StyleFactory.this.compute());
						}
					});
		}
		public final PivotTableStyle complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (PivotTableStyle)peekResult();
		}
	}
}
