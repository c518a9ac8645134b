/*
 * Models an element that carries an optional count attribute and a list of MdxDimensionRef items
 * read from child elements named map. reset sets the count to the UNSET_COUNT value and creates
 * the empty list, and every method that adds to or walks items expects that list to exist.
 * readElement reads the attributes, then builds one MdxDimensionRef per map child from the same
 * reader and skips any other child. writeElement emits count only when it differs from the unset
 * value, then writes each item. initCallbacks sets up itemFactory and itemConsumer, which append
 * to the same list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.AttributeTable;
import com.aspose.slides.ms.lang.TypeConverter;

public class MapElement extends ElementBase2 {
	
	/**
	 * Holds the UNSET_COUNT value until a count attribute is parsed or setCount is called.
	 */
	private long itemCount;
	private List<MdxDimensionRef> items;
	
	public static final long UNSET_COUNT = 0xFFFFFFFFL;
	
	private static final AttributeTable MAP_ATTRIBUTES
		= new AttributeTable ( "map", "count" );
	
	/**
	 * Initializes this instance by reading from the specified XML reader.
	 * 
	 * @param reader the XML reader
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getName();
	
		readAttributes(reader);
	
		if ( reader.isEmptyElement() ) return;
	
		// Reads the child nodes of this element.
		boolean c = false;
		// After a skip, c makes the next test use isEof alone, so hasNext is not called before the
		// node that skip moved to is checked.
		while ( (c && !reader.isEof() || reader.hasNext()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.stringEquals(reader.getName(), name)) )
		{
			c = false;
			if ( reader.getNodeType() == XmlNodeType.Element )
			{
				// Child element names are looked up in the same table as the attributes: index 0,
				// map, builds an item, while a child named count (index 1) or any other name is
				// skipped.
				switch(MAP_ATTRIBUTES.indexOf( reader.getName() ))
				{
					case 0:
					{
						MdxDimensionRef mdxDimensionRef;
						// The MdxDimensionRef is built from the reader while it stands on this
						// child, and items are appended in document order.
						mdxDimensionRef = new MdxDimensionRef ( reader );
						items.addItem ( mdxDimensionRef );
						break;
					}
					default:
					{
						reader.skip();
						c = true;
					}
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		while ( reader.moveToNextAttribute() )
		{
			if ( "xmlns".equals ( reader.getAttributeName() ) ) continue;
	
			// Only index 1, count, is stored; an attribute named map hits the default branch and
			// is ignored.
			switch(MAP_ATTRIBUTES.indexOf( getAttributeName(reader) ))
			{
				// The text is parsed as a long and passed through TypeConverter before it is
				// stored; if count appears twice, the later value wins.
				case 1: itemCount = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11); break;
				default: break;
			}
		}
		reader.moveToContent();
	}
	
	public MapElement(XmlReader reader)
	{
		super(reader);
	}
	
	public MapElement()
	{
		super();
	}
	
	@Override
	protected void reset()
	{
		// Equals UNSET_COUNT, so a freshly reset element writes no count attribute until setCount
		// or a parsed count changes it.
		this.itemCount = 0xFFFFFFFFL;
		// items is assigned nowhere else, so reset must run before readElement, writeElement,
		// addNewItem or addItem, or they would operate on a null list.
		this.items = new  List<MdxDimensionRef> ();
	}
	
	@Override
	protected void initCallbacks()
	{
		this.itemFactory = new MdxDimensionRef.MdxDimensionRefSupplier()
       {
			@Override
			public MdxDimensionRef produce()
			{
				// The factory returns an item that is already in the list, so a caller fills it in
				// place instead of adding it again.
				return MapElement.this.addNewItem();
			}
		};
		
		
		this.itemConsumer = new MdxDimensionRef.MdxDimensionRefConsumer()
      	{
			@Override
			public void accept(MdxDimensionRef item) 
			{
				// Adds the given item as is, without checking whether it is already in the list.
				MapElement.this.addItem(item);
			}
		};
	}
	
	@Override
	protected void finish() { }
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		
		// The count attribute is written only when it differs from the unset value.
		if (TypeConverter.convert(this.itemCount, 10) != TypeConverter.convert(0xFFFFFFFFL, 10))
			writer.writeAttribute ( "count", NumberParser.format ( this.itemCount ) );
		
		for (MdxDimensionRef item : this.items)
			item.writeElement ( "ssml", writer, "map" );
		writer.writeEndElement ();
	}
	
	
	private MdxDimensionRef.MdxDimensionRefSupplier itemFactory;
	
	public MdxDimensionRef.MdxDimensionRefSupplier getItemFactory()
	{
		return this.itemFactory;
	}
	
	private MdxDimensionRef.MdxDimensionRefConsumer itemConsumer;
	
	public MdxDimensionRef.MdxDimensionRefConsumer getItemConsumer()
	{
		return this.itemConsumer;
	}
	
	private MdxDimensionRef addNewItem()
	{
		// The new item is appended before it is returned, so it is written out even if the caller
		// never hands it back through itemConsumer.
		MdxDimensionRef item = new MdxDimensionRef();
		this.items.addItem(item);
		return item;
	}
	
	private void addItem(MdxDimensionRef item)
	{
		this.items.addItem(item);
	}
	
	public abstract static class MapVisitor extends MulticastDelegate
	{
		public abstract void visit(MapElement element);
	
		public final AsyncResult schedule(final MapElement element, final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					MapVisitor.this.visit(element);
				}
			});
		}
	
		public final void complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
		}
	}
	
	public abstract static class MapConsumer extends MulticastDelegate
	{
		public abstract void accept(MapElement element);
	
		public final AsyncResult schedule(final MapElement element, final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					MapConsumer.this.accept(element);
				}
			});
		}
	
		public final void complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
		}
	}
	
	public abstract static class MapSupplier extends MulticastDelegate
	{
		public abstract MapElement produce();
	
		public final AsyncResult schedule(final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					// The produced element is stored with pushResult here and read back with
					// peekResult in complete.
					MapSupplier.this.pushResult(MapSupplier.this.produce());
				}
			});
		}
	
		public final MapElement complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
			return (MapElement)peekResult();
		}
	}
	
	public long getCount() { return itemCount; }
	
	public void setCount(long value)
	{
		itemCount = value;
	}
	
	public MdxDimensionRef[] getItems()
	{
		return items.toArray(new MdxDimensionRef [0]);
	}

}
