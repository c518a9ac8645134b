/*
 * Models one table column element: readElement reads up to four attributes (repeat count, style
 * name, visibility, default cell style) from an XmlReader into fields and skips every child
 * element, and writeElement writes the element back, leaving out attributes that are null or still
 * hold their defaults. reset sets the repeat count to 1 and visibility to the parsed "visible"
 * value, which are the values writeElement compares against. The nested Factory and Applier types
 * wrap a create or apply callback in an AsyncCall, so owners such as TableColumns can build or
 * attach columns through AsyncInvoker.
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
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.odf.Visibility;

public class TableColumn extends ElementBase2
{
	public TableColumn()
	{
	}
	
	public TableColumn(XmlReader reader)
	{
		super(reader);
	}
	
	// The value of property <property>table:number-columns-repeated</property> of the instance is 1 by default.
	public static final long DEFAULT_COLUMNS_REPEATED = 1L;
	
	// The value of property <property>table:visibility</property> of the instance is "visible" by default.
	public static final int DEFAULT_VISIBILITY = Visibility.parse("visible");
	
	/**
	 * Only the two attributes that have defaults are restored; styleName and defaultCellStyleName
	 * are left as they are.
	 */
	protected void reset()
	{
		columnsRepeated = DEFAULT_COLUMNS_REPEATED;
		visibility = DEFAULT_VISIBILITY;
	}
	
	/**
	 * Walks every attribute of the current element and maps its name through ATTRIBUTE_NAMES to a
	 * field by position: 0 repeat count, 1 style name, 2 visibility, 3 default cell style. A name
	 * that NameIndex does not map to 0–3 falls through the switch and is ignored, as are xmlns
	 * declarations.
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
				// The attribute text is parsed by XmlValues.parseValue and narrowed with
				// Operators.castToInt64 into the long field.
				case 0: this.columnsRepeated = Operators.castToInt64(XmlValues.parseValue(reader.getAttributeValue()), 11);
				break;
				case 1: this.styleName = reader.getAttributeValue();
				break;
				case 2: this.visibility = Visibility.parse(reader.getAttributeValue());
				break;
				case 3: this.defaultCellStyleName = reader.getAttributeValue();
				break;
			}
		}
		// Called after the last attribute and before readElement asks isEmptyElement and walks the
		// child nodes.
		reader.endAttributes();
	}
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// The element's own name is kept so the loop below can stop at its matching end tag.
		String localName = reader.getName();
		readAttributes(reader);
		// A self-closing column has no children and no end tag to wait for.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// an unknown child element is skipped whole; after it the reader is not advanced again
		for (boolean bDone = false; bDone && !reader.isEndOfDocument() || reader.hasNextNode(); )
		{
			bDone = false;
			if (reader.getNodeType() == XmlNodeType.Element) // element node
			{
				// Columns keep no child content: each child element is skipped with its subtree,
				// so reading and then writing drops it.
				reader.skip();
				bDone = true;
			}
			else if (reader.getNodeType() == XmlNodeType.EndElement) // end element node
			{
				// Only the end tag that matches this element's own name stops the loop; other node
				// types, such as text, fall through and the loop moves on.
				if (StringHelper.equalsName(reader.getName(), localName))
				{
					break;
				}
			}
		}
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
	 * Writes the start tag under the given prefix and name, then the attributes in a fixed order,
	 * then closes the element with no children. For example, columnsRepeated 3, styleName "co1"
	 * and default visibility produce number-columns-repeated="3" and style-name="co1" only.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Both sides go through the same conversion, so the repeat count is written only when it
		// differs from 1.
		if (Operators.castToInt64(Long.valueOf(columnsRepeated), 10) != Operators.castToInt64(Long.valueOf(DEFAULT_COLUMNS_REPEATED), 10))
		{
			writer.writeAttribute("table:number-columns-repeated", XmlValues.formatLong(columnsRepeated));
		}
		if (styleName != null)
		{
			writer.writeAttribute("table:style-name", styleName);
		}
		// Visibility is compared as its int code, so "visible" is never written out explicitly.
		if (visibility != DEFAULT_VISIBILITY)
		{
			writer.writeAttribute("table:visibility", Visibility.format(visibility));
		}
		if (defaultCellStyleName != null)
		{
			writer.writeAttribute("table:default-cell-style-name", defaultCellStyleName);
		}
		writer.writeEndElement();
	}
	
	// 
	// Gets the value of the <code>table:number-columns-repeated</code> attribute.
	// 
	private long columnsRepeated;
	
	public long getColumnsRepeated()
	{
		return columnsRepeated;
	}
	
	public void setColumnsRepeated(long value)
	{
		columnsRepeated = value;
	}
	
	// 
	// Gets the value of the <code>table:style-name</code> attribute.
	// 
	private String styleName;
	
	public String getStyleName()
	{
		return styleName;
	}
	
	public void setStyleName(String value)
	{
		styleName = value;
	}
	
	// 
	// Gets the value of the <code>table:visibility</code> attribute.
	// 
	private int visibility;
	
	public int getVisibility()
	{
		return visibility;
	}
	
	public void setVisibility(int value)
	{
		visibility = value;
	}
	
	// 
	// Gets the value of the <code>table:default-cell-style-name</code> attribute.
	// 
	private String defaultCellStyleName;
	
	public String getDefaultCellStyleName()
	{
		return defaultCellStyleName;
	}
	
	public void setDefaultCellStyleName(String value)
	{
		defaultCellStyleName = value;
	}
	
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("table:number-columns-repeated","table:style-name","table:visibility","table:default-cell-style-name");
	
	/**
	 * Builds a TableColumn asynchronously: begin queues create() through AsyncInvoker and stores
	 * its result with pushResult, and resolve must later get that AsyncResult to wait for
	 * completion and return the stored column.
	 */
	public static abstract class Factory extends MulticastDelegate
	{
		public abstract TableColumn create();
		
		public final AsyncResult begin(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Factory.this.pushResult(Factory.this.create());
				}
			});
		}
		
		public final TableColumn resolve(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (TableColumn)peekResult();
		}
	}
	
	/**
	 * Runs apply on a given column through AsyncInvoker; begin starts the call, and resolve with
	 * its AsyncResult waits for it to end.
	 */
	public static abstract class Applier extends MulticastDelegate
	{
		public abstract void apply(TableColumn element);
		
		public final AsyncResult begin(TableColumn element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Applier.this.apply(element);
				}
			});
		}
		
		public final void resolve(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	/**
	 * Same begin and resolve pattern as Applier, as a separate delegate type with the same
	 * callback signature.
	 */
	public static abstract class Applier2 extends MulticastDelegate
	{
		public abstract void apply(TableColumn element);
		
		public final AsyncResult begin(TableColumn element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Applier2.this.apply(element);
				}
			});
		}
		
		public final void resolve(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
