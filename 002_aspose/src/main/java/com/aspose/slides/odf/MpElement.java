/*
 * Models an element that carries an optional count attribute and a list of MemberDetail items read
 * from child elements named mp. reset sets the count to the UNSET_COUNT value and creates the
 * empty list that readElement, writeElement and the add methods all use. readElement reads the
 * attributes, then builds one MemberDetail per mp child from the same reader and skips any other
 * child. writeElement emits count only when it differs from the unset value, then writes each
 * item. initCallbacks sets up a creator and an updater that append to that list.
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

public class MpElement extends ElementBase2 {
	
	/**
	 * Holds the UNSET_COUNT value until a count attribute is parsed or setCount is called.
	 */
	private long itemCount;
	private List<MemberDetail> items;
	
	public static final long UNSET_COUNT = 0xFFFFFFFFL;
	
	private static final AttributeTable MP_ATTRIBUTES
		= new AttributeTable ( "mp", "count" );
	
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
		// Right after skip, c makes the test check only isEof, so hasNext is not called before the
		// node that skip reached is examined.
		while ( (c && !reader.isEof() || reader.hasNext()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.stringEquals(reader.getName(), name)) )
		{
			c = false;
			if ( reader.getNodeType() == XmlNodeType.Element )
			{
				// Child names are looked up in the attribute table: index 0, mp, builds a
				// MemberDetail, while a child named count or anything else is skipped.
				switch(MP_ATTRIBUTES.indexOf( reader.getName() ))
				{
					case 0:
					{
						MemberDetail memberDetail;
						// The MemberDetail is built from the reader while it stands on this child;
						// items keep document order.
						memberDetail = new MemberDetail ( reader );
						items.addItem ( memberDetail );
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
	
			// Only index 1, count, is stored; an attribute named mp or any unknown name is
			// ignored.
			switch(MP_ATTRIBUTES.indexOf( getAttributeName(reader) ))
			{
				// Parsed as a long and passed through TypeConverter before being stored; a second
				// count attribute overwrites the first.
				case 1: itemCount = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11); break;
				default: break;
			}
		}
		reader.moveToContent();
	}
	
	public MpElement(XmlReader reader)
	{
		super(reader);
	}
	
	public MpElement()
	{
		super();
	}
	
	@Override
	protected void reset()
	{
		// Equals UNSET_COUNT, so no count attribute is written until setCount or a parsed count
		// changes it.
		this.itemCount = 0xFFFFFFFFL;
		// The only place items is created; every method that adds to or walks the list needs reset
		// to have run first.
		this.items = new  List<MemberDetail> ();
	}
	
	@Override
	protected void initCallbacks()
	{
		this.itemFactory = new MemberDetail.MemberDetailCreator()
       {
			@Override
			public MemberDetail create() 
			{
				// The created item is already in the list, so callers should fill it in rather
				// than pass it to the updater too.
				return MpElement.this.addNewItem();
			}
		};
		
		
		this.itemConsumer = new MemberDetail.MemberDetailUpdater()
      	{
			@Override
			public void apply(MemberDetail item) 
			{
				// Appends the item as is, with no check for an item already in the list.
				MpElement.this.addItem(item);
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
		
		for (MemberDetail item : this.items)
			item.writeElement ( "ssml", writer, "mp" );
		writer.writeEndElement ();
	}
	
	private MemberDetail.MemberDetailCreator itemFactory;
	
	public MemberDetail.MemberDetailCreator getItemFactory()
	{
		return this.itemFactory;
	}
	
	private MemberDetail.MemberDetailUpdater itemConsumer;
	
	public MemberDetail.MemberDetailUpdater getItemConsumer()
	{
		return this.itemConsumer;
	}
	
	private MemberDetail addNewItem()
	{
		MemberDetail item = new MemberDetail();
		this.items.addItem(item);
		return item;
	}
	
	private void addItem(MemberDetail item)
	{
		this.items.addItem(item);
	}
	
	public abstract static class MpVisitor extends MulticastDelegate
	{
		public abstract void visit(MpElement element);
	
		public final AsyncResult schedule(final MpElement element, final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					MpVisitor.this.visit(element);
				}
			});
		}
	
		public final void complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
		}
	}
	
	public abstract static class MpConsumer extends MulticastDelegate
	{
		public abstract void accept(MpElement element);
	
		public final AsyncResult schedule(final MpElement element, final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					MpConsumer.this.accept(element);
				}
			});
		}
	
		public final void complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
		}
	}
	
	public abstract static class MpSupplier extends MulticastDelegate
	{
		public abstract MpElement produce();
	
		public final AsyncResult schedule(final StreamContext streamContext, Object tag)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, tag)
			{
				@Override
				public void invoke()
				{
					// The produced element is stored with pushResult so complete can return it
					// with peekResult after endInvoke.
					MpSupplier.this.pushResult(MpSupplier.this.produce());
				}
			});
		}
	
		public final MpElement complete(AsyncResult completion)
		{
			AsyncInvoker.endInvoke(this, completion);
			return (MpElement)peekResult();
		}
	}
	
	public long getCount() { return itemCount; }
	
	public void setCount(long value)
	{
		itemCount = value;
	}
	
	public MemberDetail[] getItems()
	{
		return items.toArray(new MemberDetail [0]);
	}

}
