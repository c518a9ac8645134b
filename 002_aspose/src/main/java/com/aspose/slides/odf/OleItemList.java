/*
 * Holds an ordered list of OleObject entries that are read from an XML element whose children are
 * named oleItem, and writes them back to XML. Reading walks the element's children, builds an
 * OleObject from each oleItem child and appends it to the list. Any other child is skipped. The
 * supplier and the action created in initCallbacks also append to the list that readElement fills.
 * writeElement emits that list, so entries added by any of these routes are written in list order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class OleItemList
	extends
		ElementBase2 {
	/**
	 * Created empty by reset(). readElement, createItem and addItem append to it, and writeElement
	 * and getItems read from it.
	 */
	private List<OleObject> items;
	private OleObject.OleObjectSupplier itemSupplier;
	private OleObject.OleObjectAction itemAction;
	/**
	 * Maps a child element name to a case index for the switch in readElement: "oleItem" gives
	 * case 0, and any other name reaches the default branch.
	 */
	private final static NameIndex ITEM_NAMES = new NameIndex("oleItem");

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Set after reader.skip(), which already leaves the reader on the node that follows. The
		// loop condition then short-circuits and examines that node instead of calling read(),
		// which would pass over it. At end of file, read() is called instead.
		boolean pending = false;
		while ((pending && (!reader.isEof())) || reader.read()) {
			pending = false;
			// node type 15 closes this element, node type 1 opens a child
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
				break;
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (ITEM_NAMES.indexOf(reader.getName())) {
					case 0:
						// The constructor is handed the reader on the oleItem start tag. pending
						// stays false afterwards, so the next pass calls read() to move on.
						OleObject oleItem = new OleObject(reader);
						items.addItem(oleItem);
						break;
					default:
						reader.skip();
						pending = true;
						break;
				}
		}
	}

	private void readAttributes(XmlReader reader) {

	}


	public OleItemList(XmlReader reader) {
		super(reader);
	}

	public OleItemList() {
	}

	@Override
	protected void reset() {
		items = new List<OleObject>();
	}

	@Override
	protected void initCallbacks() {
		// Both callbacks are bound to this instance, so a caller holding the supplier or the
		// action adds entries to this list and no other.
		this.itemSupplier = new OleObject.OleObjectSupplier() {
			@Override
			public OleObject create() {
				return OleItemList.this.createItem();
			}
		};

		this.itemAction = new OleObject.OleObjectAction() {
			@Override
			public void apply(OleObject document) {
				OleItemList.this.addItem(document);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);
		for (OleObject i : items) {
			// Each entry is written as an oleItem element in the "ssml" namespace, whatever
			// namespace was passed in for the list itself.
			i.writeElement("ssml", writer, "oleItem");
		}


		writer.writeEndElement();
	}

	public OleObject.OleObjectSupplier getItemSupplier() {
		return itemSupplier;
	}

	public OleObject.OleObjectAction getItemAction() {
		return itemAction;
	}

	/**
	 * Unlike addItem, this creates the entry itself and appends it before returning it, so the
	 * caller fills in an object that is already in the list.
	 */
	private OleObject createItem() {
		OleObject item = new OleObject();
		items.addItem(item);
		return item;
	}

	private void addItem(OleObject item) {
		items.addItem(item);
	}

	public OleObject[] getItems() {
		return items.toArray(new OleObject[0]);
	}

	/**
	 * Each delegate type below runs apply or create through AsyncInvoker.beginInvoke and finishes
	 * with endInvoke. The supplier variant pushes the created object as its result, and its
	 * endAsync reads that result back with peekResult and casts it.
	 */
	public static abstract class OleItemListCallback extends MulticastDelegate {
		public abstract void apply(OleItemList document);

		public final AsyncResult invokeAsync(final OleItemList document, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleItemListCallback.this.apply(document);
				}
			});
		}

		public final void endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
		}

	}

	public static abstract class OleItemListSupplier extends MulticastDelegate {
		public abstract OleItemList create();

		public final AsyncResult invokeAsync(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleItemListSupplier.this.pushResult(OleItemListSupplier.this.create());
				}
			});
		}

		public final OleItemList endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
			return (OleItemList) peekResult();
		}

	}

	public static abstract class OleItemListAction extends MulticastDelegate {
		public abstract void apply(OleItemList document);

		public final AsyncResult invokeAsync(final OleItemList document, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleItemListAction.this.apply(document);
				}
			});
		}

		public final void endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
		}

	}

}
