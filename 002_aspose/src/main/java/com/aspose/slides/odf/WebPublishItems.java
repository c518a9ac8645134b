/*
 * Reads and writes an XML element that holds a count attribute and a list of webPublishItem
 * children. readElement parses attributes through readAttributes, then walks child nodes until the
 * matching end tag, building a WebPublishItem for each webPublishItem child and skipping any other
 * element. writeElement emits the same shape back. reset supplies an empty list and the unset
 * count, and initCallbacks wires a factory delegate and an adder delegate onto the private add
 * methods so outside code can grow the list. The nested delegate classes run a callback on a
 * target through AsyncInvoker, split into start and complete calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class WebPublishItems extends ElementBase2 {
	/// <summary>
	/// Initializes a new instance of the <see cref="WebPublishItems"/> class.
	/// </summary>
	public WebPublishItems(XmlReader reader){super(reader);}

	@Override
	protected void readElement(XmlReader reader) {
		// The name is kept so the loop stops at this element's own end tag rather than at the end
		// tag of a child with another name.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag to look for, so reading stops
		// after the attributes.
		if (reader.isEmptyElement()) {
			return;
		}
		// node type 15 is an end element, 1 an element
		for (boolean status = false;
		     (status && !reader.isEof()) || reader.read();
		     ) {
			// reader.skip() already leaves the reader on the next node, so status tells the loop
			// condition to test that node instead of calling read() again. It is cleared on each
			// pass so that a handled child is followed by a normal read().
			status = false;
			if (reader.getNodeType() != XmlNodeType.EndElement
					|| !StringHelper.areEqual(reader.getName(), elementName)) {
				if (reader.getNodeType() == XmlNodeType.Element) {
					// attributeNames doubles as the child-name table. Only index 0,
					// webPublishItem, is handled, so a child named count or anything else lands in
					// default and its whole subtree is skipped.
					switch (attributeNames.indexOf(reader.getName()))
					{
						case 0:
						{
							// The child is built from the reader while it sits on the
							// webPublishItem start tag. Afterwards status is still false, so the
							// loop advances with read().
							WebPublishItem item = new WebPublishItem(reader);
							items.addItem(item);
							break;
						}
						default:
							reader.skip();
							status = true;
							break;
					}
				}
			} else {
				break;
			}
		}
	}

	/**
	 * Walks every attribute, ignoring xmlns-prefixed declarations. Only count (index 1) is stored,
	 * and any other name is ignored, including webPublishItem at index 0.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 1:
					// The text is parsed as an unsigned 32-bit number, so count can reach
					// 4294967295, which is the same value as UNSET_COUNT.
					count = TypeConverter.changeType(NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				default:
					break;
			}
		}
		// Returns the reader from the last attribute to the element node, so that readElement's
		// isEmptyElement check and child loop start from the element.
		reader.moveToElement();
	}

	public WebPublishItems() { }

	@Override
	protected void reset() {
		// reset is the only shown place that creates the list. addItem, readElement and
		// writeElement all use items without a null check.
		count = UNSET_COUNT;
		items = new List<WebPublishItem>();
	}

	@Override
	protected void initCallbacks() {
		// The factory creates, appends and returns a new item, while the adder appends an item the
		// caller already has. Both feed the same list that parsed items go into.
		itemFactory = new WebPublishItem.Supplier() {
			/// Add new item
			@Override
			public WebPublishItem produce() {
				return WebPublishItems.this.addNewItem();
			}
		};
		itemAdder = new WebPublishItem.Acceptor() {
			/// Add existing item
			@Override
			public void accept(WebPublishItem item) { WebPublishItems.this.addItem(item); }
		};
	}

	@Override
	protected void finish() { }

	/// <summary>
	/// Writes the XML.
	/// </summary>
	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// count attribute
		if (TypeConverter.changeType(this.count, 10) != TypeConverter.changeType(UNSET_COUNT, 10)) {
			writer.writeAttributeString("count", NumberParser.toString(this.count));
		}
		// item elements
		for (WebPublishItem item : this.items) {
			// Each child is written with the fixed ssml prefix and the webPublishItem name,
			// whatever prefix this element received.
			item.writeElement("ssml", writer, "webPublishItem");
		}
		writer.writeEndElement();
	}

	/// <summary>
	/// Gets the web publish item factory.
	/// </summary>
	public WebPublishItem.Supplier getItemFactory() {return itemFactory;}

	/// <summary>
	/// Gets the web publish item adder.
	/// </summary>
	public WebPublishItem.Acceptor getItemAdder() {return itemAdder;}

	/// <summary>
	/// Adds the web publish item.
	/// </summary>
	private WebPublishItem addNewItem() {
		WebPublishItem item = new WebPublishItem();
		this.items.addItem(item);
		return item;
	}

	/// <summary>
	/// Adds the web publish item.
	/// </summary>
	/// <param name="item">The item.</param>
	private void addItem(WebPublishItem item) { this.items.addItem(item); }

	/// <summary>
	/// Gets or sets the count attribute.
	/// </summary>
	public long getCount() {return count;}
	public void setCount(long value) {count = value;}

	/// <summary>
	/// Gets the web publish items.
	/// </summary>
	/// <returns>
	/// The array of web publish items.
	/// </returns>
	public WebPublishItem[] getItems() {
		// Returns the current items in list order as an array; an empty list gives a zero-length
		// array.
		return items.toArray(new WebPublishItem[0]);
	}

	/// <default>4294967295</default>
	public static final long UNSET_COUNT = 4294967295L;

	/**
	 * Holds UNSET_COUNT when no count is set. The value comes from the attribute or setCount, and
	 * nothing here derives it from the number of items.
	 */
	private long count;
	private List<WebPublishItem> items;
	private WebPublishItem.Supplier itemFactory;
	private WebPublishItem.Acceptor itemAdder;
	/**
	 * Shared by element and attribute lookups: position 0 is the child element name and position 1
	 * the attribute name, and the switch cases depend on this order.
	 */
	private static final NameIndex attributeNames = new NameIndex("webPublishItem", "count");
	/// Action to configure item
	public abstract static class ItemsAction extends MulticastDelegate {
		public abstract void run(WebPublishItems target);

		/**
		 * Queues run(target) through AsyncInvoker and returns the handle that complete must later
		 * receive.
		 */
		public final AsyncResult start(final WebPublishItems target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ItemsAction.this.run(target);
				}
			});
		}

		/**
		 * Ends the call begun by start; pass the AsyncResult that start returned.
		 */
		public final void complete(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); }
	}
	public abstract static class ItemsConsumer extends MulticastDelegate {
		/// Accept item
		public abstract void accept(WebPublishItems target);

		public final AsyncResult start(final WebPublishItems target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ItemsConsumer.this.accept(target);
				}
			});
		}

		public final void complete(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); }
	}

	/// Get item
	public abstract static class ItemsSupplier extends MulticastDelegate {
		public abstract WebPublishItems produce();

		public final AsyncResult start(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// The produced object is stored with pushResult, so complete can return it
					// through peekResult after endInvoke.
					ItemsSupplier.this.pushResult(ItemsSupplier.this.produce());
				}
			});
		}

		public final WebPublishItems complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (WebPublishItems) peekResult();
		}
	}
}
