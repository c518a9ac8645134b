/*
 * Holds one column's width, relative width, optimal-width flag and page-break codes plus any
 * nested elements, and converts them between XML and fields. readElement takes the attributes
 * through parseAttributes, then keeps each nested element as a ChildElement until the matching end
 * tag; writeElement emits only attributes that differ from their unset value, then the children in
 * list order. The child list created in reset is shared by reading and by the factory and consumer
 * built in initCallbacks.
 */
package com.aspose.slides.odf;
import com.aspose.slides.odf.Cell3DBase.Cell3DFactory;
import com.aspose.slides.odf.ChildElement.ChildElementConsumer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.BreakBeforeValues;
import com.aspose.slides.internal.odf.BreakAfterValues;

public class ColumnProperties extends ElementBase2
{
	
	private java.lang.String columnWidth;
	private java.lang.String relColumnWidth;
	/**
	 * Three states: OPTIMAL_UNSET (-1) for absent, 1 for true, 0 for false; only the unset value
	 * is left out on write.
	 */
	private byte optimalWidth;
	private int breakBefore;
	private int breakAfter;
	private List<ChildElement> children;
	private Cell3DFactory childFactory;
	private ChildElementConsumer childConsumer;

	public static final byte OPTIMAL_UNSET = (byte)-1; 
	public static final int DEFAULT_BREAK = 0;
	public static final int DEFAULT_BREAK_AFTER = 0;
	
	/**
	 * Index positions here are the case labels in parseAttributes, so reordering or inserting a
	 * name shifts every case after it.
	 */
	private static final StringSwitchMap COLUMN_ATTRIBUTES = new StringSwitchMap(
		"style:column-width", 
		"style:rel-column-width", 
		"style:use-optimal-column-width", 
		"fo:break-before", 
		"fo:break-after"
	);

	@Override
	protected void readElement(XmlReader reader)
	{
		// Captured before the attributes are visited, because parseAttributes moves the reader
		// onto each attribute; later end tags are compared with it to find where this element
		// closes.
		java.lang.String startName = reader.getName();
		parseAttributes(reader);
		// moveToElement at the end of parseAttributes has put the reader back on the element, so
		// this checks the column element itself; a self-closing tag has no end tag to wait for.
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean nameConsumed = false;

		while ((nameConsumed && !reader.isEof()) || reader.read())
		{
			nameConsumed = false;
			int nodeType = reader.getNodeType();
			if (nodeType == XmlNodeType.Element)
			{
				switch (COLUMN_ATTRIBUTES.indexOf(reader.getName()))
				{
					// Every nested element, whatever its name, is kept as a ChildElement so that
					// writeElement can emit it again.
					default:
						ChildElement child = new ChildElement(reader);
						children.addItem(child);
						break;
				}
			}
			else if (nodeType == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
			{
				return;
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			java.lang.String name = reader.getPrefix();
			if ("xmlns".equals(name))
			{
				continue;
			}

			switch (COLUMN_ATTRIBUTES.indexOf(getAttributeName(reader)))
			{
				case 0:
				{
					columnWidth = reader.getValue();
					break;
				}
				case 1:
				{
					relColumnWidth = reader.getValue();
					break;
				}
				case 2:
				{
					// For example "true" stores 1 and writeElement later writes "true"; a false
					// result from parseBoolean stores 0.
					optimalWidth = NumberParser.parseBoolean(reader.getValue()) ? (byte)1 : 0;
					break;
				}
				case 3:
				{
					breakBefore = BreakBeforeValues.parse(reader.getValue());
					break;
				}
				case 4:
				{
					breakAfter = BreakAfterValues.parse(reader.getValue());
					break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, which readElement needs
		// before isEmptyElement and read.
		reader.moveToElement();
	}

	public ColumnProperties(XmlReader reader)
	{
		super(reader);
	}

	public ColumnProperties()
	{
		super();
	}

	@Override
	protected void reset()
	{
		this.optimalWidth = OPTIMAL_UNSET;
		this.breakBefore = DEFAULT_BREAK;
		this.breakAfter = DEFAULT_BREAK_AFTER;
		// readElement, createChild and addChild all append to this list, so it has to exist before
		// any of them runs.
		this.children = new List<ChildElement>();
	}
	
	@Override
	protected void initCallbacks()
	{
		// The factory creates an empty child and registers it before returning it, so the caller
		// fills in a child already in the list.
		this.childFactory = new Cell3DFactory()
		{
			@Override
			public Cell3DBase create()
			{
				return ColumnProperties.this.createChild();
			}
		};
		
		this.childConsumer = new ChildElementConsumer()
		{
			@Override
			public void accept(ChildElement obj)
			{
				ColumnProperties.this.addChild(obj);
			}
		};
	}
	
	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(java.lang.String ns, XmlWriter writer, java.lang.String name)
	{
		writer.writeStartElement(ns, name, null);

		if (this.columnWidth != null)
		{
			writer.writeAttributeString("style:column-width", this.columnWidth);
		}
		if (this.relColumnWidth != null)
		{
			writer.writeAttributeString("style:rel-column-width", this.relColumnWidth);
		}
		if (this.optimalWidth != OPTIMAL_UNSET)
		{
			writer.writeAttributeString("style:use-optimal-column-width", this.optimalWidth == 1 ? "true" : "false");
		}
		if (this.breakBefore != DEFAULT_BREAK)
		{
			writer.writeAttributeString("fo:break-before", BreakBeforeValues.format(this.breakBefore));
		}
		if (this.breakAfter != DEFAULT_BREAK_AFTER)
		{
			writer.writeAttributeString("fo:break-after", BreakAfterValues.format(this.breakAfter));
		}

		// Children are written after all attributes, since XML attributes cannot follow child
		// content.
		for (ChildElement header : children)
		{
			header.write("", writer, "");
		}

		writer.writeEndElement();
	}

	public Cell3DFactory getChildFactory()
	{
		return this.childFactory;
	}

	public ChildElementConsumer getChildConsumer()
	{
		return this.childConsumer;
	}

	private ChildElement createChild()
	{
		ChildElement child = new ChildElement();
		this.children.addItem(child);
		return child;
	}
	
	private void addChild(ChildElement child)
	{
		this.children.addItem(child);
	}
	
	
	public java.lang.String getColumnWidth()
	{
		return this.columnWidth;
	}
	
	public void setColumnWidth(java.lang.String value)
	{
		this.columnWidth = value;
	}

	public java.lang.String getRelColumnWidth()
	{
		return this.relColumnWidth;
	}
	
	public void setRelColumnWidth(java.lang.String value)
	{
		this.relColumnWidth = value;
	}

	public byte getOptimalWidth()
	{
		return this.optimalWidth;
	}
	
	public void setOptimalWidth(byte value)
	{
		this.optimalWidth = value;
	}
	
	public int getBreakBefore()
	{
		return this.breakBefore;
	}
	
	public void setBreakBefore(int value)
	{
		this.breakBefore = value;
	}
	
	public int getBreakAfter()
	{
		return this.breakAfter;
	}
	
	public void setBreakAfter(int value)
	{
		this.breakAfter = value;
	}
	
	public ChildElement[] getChildren()
	{
		return this.children.toArray(new ChildElement[0]);
	}
	
}
