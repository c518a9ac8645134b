/*
 * Models an XML element that holds a list of "i" child items and an optional "count" attribute,
 * read from an XmlReader and written back to an XmlWriter. readElement reads the attributes first,
 * then walks the child elements up to the matching end tag, building an Item for each "i" and
 * skipping anything else. Callers can also grow the list through the supplier and consumer
 * callbacks, which route to createItem and addItem. Applier, Updater and Producer wrap a call on
 * an ItemList2 in begin/end pairs run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class ItemList2 extends ElementBase2
{
	/**
	 * Holds NO_COUNT, as assigned by reset, until a count attribute is read or setCount is called.
	 */
	private long count;
	private List<Item> items;
	private Item.ItemSupplier itemSupplier;
	private Item.ItemConsumer itemConsumer;
	/**
	 * Sentinel meaning "no count": writeElement leaves the count attribute out while count equals
	 * this value.
	 */
	public final static long NO_COUNT = 0xFFFFFFFFL;

	@Override
	protected void readElement(XmlReader reader)
	{
		String nodeName = reader.getLocalName();

		readAttributes(reader);

		// A self-closing element has no children, so the list keeps its current contents.
		if(reader.isEmptyElement())
		{
			return;
		}

		// Read child elements until the end tag of this element.
		boolean unknown = false;
		// skip() leaves the reader on the node after the skipped element, so when unknown is set
		// the loop inspects that node instead of calling read() and passing over it. The loop
		// stops at the end tag whose local name matches this element's.
		while (((unknown && !reader.isEof()) || reader.read()) && (!(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(
				reader.getLocalName(), nodeName))))
		{
			unknown = false;

			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
					// attributeNames serves both child elements and attributes. Index 0 ("i") is
					// the only child handled here, so a child element named "count" falls to
					// default and is skipped.
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
						case 0:
							Item item = new Item(reader);
							this.items.addItem(item);
							break;
						default:
							reader.skip();
							unknown = true;
							break;
					}
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations with the xmlns prefix are skipped. Only index 1 ("count") is
		// stored, so every other attribute is ignored.
		while (reader.moveToNextAttribute())
		{
			if(("xmlns".equals(reader.getPrefix())))
			{
				continue;
			}

			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
			case 1:
				this.count = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()), 11); 
				break;
			}
		}
		// Returns the reader from the last attribute to the element node, which the isEmptyElement
		// check and the child loop in readElement rely on.
		reader.moveToElement();
	}

	public ItemList2(XmlReader reader)
	{
		super(reader);
	}

	public ItemList2() { }

	@Override
	protected void reset()
	{
		this.count = NO_COUNT;
		this.items = new List<Item>();
	}

	@Override
	protected void initCallbacks()
	{
		this.itemSupplier = new Item.ItemSupplier()
		{
			@Override
			public Item supply()
			{
				return ItemList2.this.createItem();
			}
		};
		this.itemConsumer = new Item.ItemConsumer()
		{
			@Override
			public void accept(Item item)
			{
				ItemList2.this.addItem(item);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	private final static StringSwitchMap attributeNames = new StringSwitchMap("i", "count");


	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Both sides go through the same conversion, so any count other than the sentinel is
		// written; even a count of 0 produces the attribute.
		if(TypeConverter.convert(this.count, 10) != TypeConverter.convert(NO_COUNT, 10))
		{
			writer.writeAttributeString("count", XmlValueConverter.formatNumber(this.count));
		}
		for (Item item : this.items)
		{
			// Each item is written as an "i" child with the "ssml" prefix, in list order.
			item.writeTo("ssml", writer, "i");
		}
		writer.writeEndElement();
	}

	public Item.ItemSupplier getItemSupplier()
	{
		return this.itemSupplier;
	}

	public Item.ItemConsumer getItemConsumer()
	{
		return this.itemConsumer;
	}

	/**
	 * Creates an empty Item that is already appended, so the caller fills it in place. addItem
	 * instead appends an existing Item and does not check for duplicates.
	 */
	private Item createItem()
	{
		Item item = new Item();
		this.items.addItem(item);
		return item;
	}

	private void addItem(Item item)
	{
		this.items.addItem(item);
	}

	public long getCount()
	{
		return this.count;
	}

	public void setCount(long value)
	{
		this.count = value;
	}

	public Item[] getItemArray()
	{
		return this.items.toArray(new Item[0]);
	}

	public abstract static class Applier extends MulticastDelegate
	{
		public abstract void apply(ItemList2 itemList2);

		public final AsyncResult beginApply(ItemList2 itemList2, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Applier.this.apply(itemList2);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public abstract static class Updater extends MulticastDelegate
	{
		public abstract void apply(ItemList2 itemList2);

		public final AsyncResult beginApply(ItemList2 itemList2, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Updater.this.apply(itemList2);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public abstract static class Producer extends MulticastDelegate
	{
		public abstract ItemList2 produce();

		public final AsyncResult beginProduce(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		/**
		 * The value that produce pushed inside beginProduce is read back with peekResult only
		 * after endInvoke returns.
		 */
		public final ItemList2 endProduce(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ItemList2)peekResult();
		}
	}
}
