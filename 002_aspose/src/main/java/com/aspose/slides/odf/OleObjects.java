/*
 * Holds a container element that has a relationship id, a program id and an optional nested
 * OleItemList. readElement takes r:id and progId from the attributes, builds an OleItemList from
 * an oleItems child and skips every other child. The supplier from initCallbacks creates the
 * nested list through createOleItems, which refuses to create a second list. The callback installs
 * a given list through setOleItems without that check. writeElement emits both attributes, then
 * the nested list, if there is one, under the ssml namespace.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class OleObjects
	extends
		ElementBase2 {
	private String relId;
	private String progId;
	/**
	 * Null until an oleItems child is read, createOleItems runs, or the callback sets it. While it
	 * is null, writeElement writes no nested list and getOleItems returns null.
	 */
	private OleItemList oleItems;
	private OleItemList.OleItemListSupplier oleItemsSupplier;
	private OleItemList.OleItemListCallback oleItemsCallback;
	/**
	 * Shared by attribute and child lookups. readElement uses index 0 for the oleItems child.
	 * readAttributes handles only 1 and 2, so an attribute named oleItems matches no case and is
	 * ignored.
	 */
	private final static NameIndex ATTRIBUTES = new NameIndex("oleItems", "r:id", "progId");

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// After reader.skip() the reader is already on the next node, so this flag makes the loop
		// examine that node instead of calling read() past it.
		boolean pending = false;
		while ((pending && (!reader.isEof())) || reader.read()) {
			pending = false;
			// node type 15 closes this element, node type 1 opens a child
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
				break;
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (ATTRIBUTES.indexOf(reader.getName())) {
					case 0:
						// The reader is handed over on the oleItems start tag. Each such child
						// assigns a new list here, so the field holds the one read last.
						oleItems = new OleItemList(reader);
						break;
					default:
						reader.skip();
						pending = true;
						break;
				}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry the xmlns prefix and are not attributes of this
			// element.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
				case 1:
					relId = reader.getValue();
					break;
				case 2:
					progId = reader.getValue();
					break;
			}
		}
		// Returns the reader to the element node so that readElement can test for an empty element
		// and walk the children.
		reader.moveToElement();
	}


	public OleObjects(XmlReader reader) {
		super(reader);
	}

	public OleObjects() {
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
		// Both callbacks are bound to this instance, so a caller using them changes this object's
		// oleItems field.
		this.oleItemsSupplier = new OleItemList.OleItemListSupplier() {
			@Override
			public OleItemList create() {
				return OleObjects.this.createOleItems();
			}
		};

		this.oleItemsCallback = new OleItemList.OleItemListCallback() {
			@Override
			public void apply(OleItemList document) {
				OleObjects.this.setOleItems(document);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);
		// Both attributes are written on every call with no null test, in contrast to the nested
		// list below.
		writer.writeAttributeString("r:id", relId);
		writer.writeAttributeString("progId", progId);

		if (oleItems != null)
			oleItems.writeElement("ssml", writer, "oleItems");

		writer.writeEndElement();
	}

	public OleItemList.OleItemListSupplier getOleItemsSupplier() {
		return oleItemsSupplier;
	}

	public OleItemList.OleItemListCallback getOleItemsCallback() {
		return oleItemsCallback;
	}

	private OleItemList createOleItems() {
		// Allows at most one list to be created here. A second call throws SystemException, as
		// does a call after readElement or setOleItems has already filled the field.
		if (oleItems != null)
			throw new SystemException("Only one <oleItems> element can be added.");
		oleItems = new OleItemList();
		return oleItems;
	}

	/**
	 * Replaces any existing list without the check that createOleItems makes.
	 */
	private void setOleItems(OleItemList oleItems) {
		this.oleItems = oleItems;
	}

	public String getRelId() {
		return relId;
	}

	public void setRelId(String value) {
		this.relId = value;
	}

	public String getProgId() {
		return progId;
	}

	public void setProgId(String value) {
		this.progId = value;
	}

	public OleItemList getOleItems() {
		return oleItems;
	}

	/**
	 * Each delegate below runs apply or create through AsyncInvoker.beginInvoke. The supplier
	 * pushes the created OleObjects as its result, and its endAsync returns that result cast back
	 * from peekResult.
	 */
	public static abstract class OleObjectsCallback extends MulticastDelegate {
		public abstract void apply(OleObjects document);

		public final AsyncResult invokeAsync(final OleObjects document, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleObjectsCallback.this.apply(document);
				}
			});
		}

		public final void endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
		}

	}

	public static abstract class OleObjectsSupplier extends MulticastDelegate {
		public abstract OleObjects create();

		public final AsyncResult invokeAsync(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleObjectsSupplier.this.pushResult(OleObjectsSupplier.this.create());
				}
			});
		}

		public final OleObjects endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
			return (OleObjects) peekResult();
		}

	}

	public static abstract class OleObjectsAction extends MulticastDelegate {
		public abstract void apply(OleObjects document);

		public final AsyncResult invokeAsync(final OleObjects document, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleObjectsAction.this.apply(document);
				}
			});
		}

		public final void endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
		}

	}

}
