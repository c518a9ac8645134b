/*
 * Models a column group element that holds an ordered mix of nested groups, column blocks, single
 * columns and header-column blocks, each wrapped in a StyleAttribute that carries its element
 * name. One NameIndex serves both the child names (positions 0–3) and the display attribute
 * (position 4). readElement, createChild and writeElement all dispatch on those same positions, so
 * a child's stored name must match the index for it to be written back. Children come from
 * parsing, where each known child element is handed to its own class, or from the childFactory
 * callback and addChild when a document is built in code.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class TableColumnGroup extends ElementBase2
{
	public TableColumnGroup()
	{
	}
	
	public TableColumnGroup(XmlReader reader)
	{
		super(reader);
	}
	
	// The default value of <code>table:display</code> attribute of the instance is true.
	public static final boolean DEFAULT_DISPLAY = true;
	
	/**
	 * Display goes back to true and the children list is replaced with a new empty one, which
	 * drops any children read earlier.
	 */
	protected void reset()
	{
		display = DEFAULT_DISPLAY;
		children = new List<StyleAttribute>();
	}
	
	/**
	 * Only position 4, table:display, has a case here; an attribute that maps to any other
	 * position, or to none, is ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
			{
				// Parsed with XmlValues.parseBoolean, so display="false" sets the field to false
				// and makes writeElement emit it again.
				case 4: this.display = XmlValues.parseBoolean(reader.getAttributeValue());
				break;
			}
		}
		reader.endAttributes();
	}
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// Kept so the loop can recognise this element's own end tag.
		String localName = reader.getName();
		readAttributes(reader);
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
				// Each known child element is handed to its class's reader constructor and stored
				// under the unprefixed name that writeElement later dispatches on; a nested group
				// is built by this same class.
				switch (ELEMENT_NAMES.indexOf(reader.getName()))
				{
					case 0:
					{
						TableColumnGroup element = new TableColumnGroup(reader);
						children.addItem(StyleAttribute.ofElement("table-column-group", element));
						break;
					}
					case 1:
					{
						TableColumns element = new TableColumns(reader);
						children.addItem(StyleAttribute.ofElement("table-columns", element));
						break;
					}
					case 2:
					{
						TableColumn element = new TableColumn(reader);
						children.addItem(StyleAttribute.ofElement("table-column", element));
						break;
					}
					case 3:
					{
						TableHeaderColumnsElement element = new TableHeaderColumnsElement(reader);
						children.addItem(StyleAttribute.ofElement("table-header-columns", element));
						break;
					}
					// Unrecognised children are discarded, so they do not survive a
					// read-then-write round trip.
					default: reader.skip(); bDone = true;
					break;
				}
			}
			else if (reader.getNodeType() == XmlNodeType.EndElement) // end element node
			{
				// Only the end tag with this element's own name ends the loop; other nodes pass
				// through.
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
		// Registered so callers of getChildFactory can create children by name; it delegates to
		// createChild, which both creates and appends.
		childFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createChild(name);
			}
		}
		;
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Display is written only when false, because the default is true.
		if (display != DEFAULT_DISPLAY)
		{
			writer.writeAttribute("table:display", display ? "true" : "false");
		}
		// Children are written in list order with the fixed prefix "table" and their stored name.
		// The cast in each case assumes the stored value has the class that belongs to that name,
		// which createChild and readElement arrange. A child whose name maps to no case is
		// silently not written.
		for (StyleAttribute elem : children)
		{
			switch (ELEMENT_NAMES.indexOf(elem.getName()))
			{
				case 0: ((TableColumnGroup)elem.readValue()).writeElement("table", writer, elem.getName());
				break;
				case 1: ((TableColumns)elem.readValue()).writeElement("table", writer, elem.getName());
				break;
				case 2: ((TableColumn)elem.readValue()).writeElement("table", writer, elem.getName());
				break;
				case 3: ((TableHeaderColumnsElement)elem.readValue()).writeElement("table", writer, elem.getName());
				break;
			}
		}
		writer.writeEndElement();
	}
	
	// 
	// Gets the value of the <code>table:display</code> attribute.
	// 
	private boolean display;
	
	public boolean getDisplay()
	{
		return display;
	}
	
	public void setDisplay(boolean value)
	{
		display = value;
	}
	
	private List<StyleAttribute> children;
	
	/**
	 * Returns the current children as an array; changing that array adds nothing to the group, so
	 * new children must go through addChild or the child factory.
	 */
	public StyleAttribute[] getChildren()
	{
		return children.toArray(new StyleAttribute[0]);
	}
	
	/**
	 * Assigned only in initCallbacks, so it stays null until that method has run.
	 */
	private StyleAttribute.StyleAttributeSource childFactory;
	
	public StyleAttribute.StyleAttributeSource getChildFactory()
	{
		return childFactory;
	}
	
	/**
	 * Creates an empty element of the type given by name, wraps it with its canonical name and
	 * appends it to children before returning it, so the caller fills in an element that is
	 * already part of this group. For example, "table-column" yields a new TableColumn at the end
	 * of the list, while "table:display" (position 4) or an unknown name throws SystemException.
	 */
	private StyleAttribute createChild(String name)
	{
		StyleAttribute element;
		switch (ELEMENT_NAMES.indexOf(name))
		{
			case 0: element = StyleAttribute.ofElement("table-column-group", new TableColumnGroup());
			break;
			case 1: element = StyleAttribute.ofElement("table-columns", new TableColumns());
			break;
			case 2: element = StyleAttribute.ofElement("table-column", new TableColumn());
			break;
			case 3: element = StyleAttribute.ofElement("table-header-columns", new TableHeaderColumnsElement());
			break;
			default: throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		children.addItem(element);
		return element;
	}
	
	/**
	 * Appends the wrapper as it is, without checking its name; writeElement writes it only if the
	 * name is one of the four child names.
	 */
	public void addChild(StyleAttribute child)
	{
		children.addItem(child);
	}
	
	/**
	 * Positions 0–3 are child element names used without a prefix; position 4 is the only
	 * attribute this element reads.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex("table-column-group","table-columns","table-column","table-header-columns","table:display");
	
	/**
	 * Same asynchronous create pattern as in TableColumn: begin runs create() and stores its
	 * result, and resolve waits and returns it as a TableColumnGroup.
	 */
	public static abstract class Factory extends MulticastDelegate
	{
		public abstract TableColumnGroup create();
		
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
		
		public final TableColumnGroup resolve(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (TableColumnGroup)peekResult();
		}
	}
	
	/**
	 * Runs apply on a given group through AsyncInvoker; begin starts the call, and resolve with
	 * its AsyncResult waits for it.
	 */
	public static abstract class Applier extends MulticastDelegate
	{
		public abstract void apply(TableColumnGroup element);
		
		public final AsyncResult begin(TableColumnGroup element, StreamContext context, Object state)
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
	 * Same contract as Applier, as a distinct delegate type.
	 */
	public static abstract class Applier2 extends MulticastDelegate
	{
		public abstract void apply(TableColumnGroup element);
		
		public final AsyncResult begin(TableColumnGroup element, StreamContext context, Object state)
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
