/*
 * Models a list box element: its form:property-name and office:value-type attributes plus an
 * ordered list of CellValue items read from list-value children. readElement parses the
 * attributes, then adds one CellValue per list-value child in document order; writeElement writes
 * both attributes and then writes each item back as list-value. reset creates the list that
 * readElement, createItem and addItem all add to, so it must run before any of them. Items can
 * also be added through the factory and setter adapters built in initCallbacks.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;

import java.util.Iterator;

public class ListBox extends ElementBase2
{

	private String name;
	private int valueType;
	/**
	 * Assigned only in reset, which replaces it with an empty list and discards earlier items.
	 */
	private List<CellValue> items;
	private CellValue.ValueFactory itemFactory;
	private CellValue.ValueCallbackAsync itemSetter;

	/**
	 * Entry 0 is the child element name used by readElement; entries 1 and 2 are attribute names
	 * used by parseAttributes.
	 */
	private static final NameLookup LIST_LOOKUP = new NameLookup(
			new String[] { "list-value", "form:property-name", "office:value-type" });

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}
		boolean unknown = false;
		do {
			if (unknown && !reader.isDone()) {
				unknown = false;
			} else if (!reader.hasMore()) {
				return;
			}
			// 15 marks the closing tag, 1 an opening tag
			if (reader.getEventType() == 15 && StringHelper.isSameName(reader.getName(), elementName)) {
				return;
			}
			unknown = false;
			if (reader.getEventType() == 1) {
				switch (LIST_LOOKUP.indexOf(reader.getName())) {
				case 0:
					{
						// Each list-value child becomes a CellValue built from the reader and is
						// appended, so item order matches document order; unknown stays false, so
						// the next pass advances with hasMore.
						CellValue cellValue = new CellValue(reader);
						items.addItem(cellValue);
					}
					break;

				default:
					unknown = true;
					break;
				}
			}
		} while (true);
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.nextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (LIST_LOOKUP.indexOf(getAttributeName(reader))) {
			case 1:
				name = reader.getValue();
				break;
			case 2:
				// ValueType.parse turns the value type text into an int code, and ValueType.format
				// turns it back when the element is written.
				valueType = com.aspose.slides.internal.odf.ValueType.parse(reader.getValue());
				break;
			default:
				break;
			}
		}
		reader.endAttributes();
	}

	public ListBox(XmlReader reader) {
		super(reader);
	}

	public ListBox() {
	}

	@Override
	protected void reset() {
		// valueType returns to 0 and items starts empty; name keeps its value.
		valueType = 0;
		items = new List<>();
	}

	@Override
	protected void initCallbacks() {
		itemFactory = new CellValue.ValueFactory() {

			@Override
			public CellValue compute() {
				return ListBox.this.createItem();
			}

		};
		itemSetter = new CellValue.ValueCallbackAsync() {

			@Override
			public void apply(CellValue value) {
				ListBox.this.addItem(value);
			}

		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Both attributes are written on every call, with no null or default check.
		writer.writeAttribute("form:property-name", name);
		writer.writeAttribute("office:value-type", com.aspose.slides.internal.odf.ValueType.format(valueType));
		Iterator iterator = items.iterator();
		// Items are written in list order, each with an empty prefix and the local name
		// list-value; for example, two items give two list-value children.
		while (iterator.hasNext()) {
			((CellValue) iterator.next()).writeElement("", writer, "list-value");
		}
		writer.writeEndElement();
	}

	public CellValue.ValueFactory getItemFactory() {
		return this.itemFactory;
	}

	public CellValue.ValueCallbackAsync getItemSetter() {
		return this.itemSetter;
	}

	/**
	 * Unlike the one-only factories in FormControl4, this factory has no limit: each call appends
	 * a new empty CellValue and returns it for the caller to fill. The setter below also appends
	 * rather than replacing.
	 */
	private CellValue createItem() {
		CellValue cellValue = new CellValue();
		items.addItem(cellValue);
		return cellValue;
	}

	private void addItem(CellValue value) {
		items.addItem(value);
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public int getValueType() {
		return valueType;
	}

	public void setValueType(int value) {
		valueType = value;
	}

	/**
	 * Items are added only through readElement, the item factory and the item setter; this getter
	 * returns them as an array in list order.
	 */
	public CellValue[] getItems() {
		return items.toArray(new CellValue[0]);
	}

	/**
	 * Asynchronous delegate wrappers typed to ListBox, following the same AsyncInvoker pattern as
	 * the other element classes.
	 */
	public static abstract class Callback extends MulticastDelegate {
		public abstract void invoke(ListBox element);

		public final AsyncResult beginInvoke(final ListBox element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Callback.this.invoke(element);
				}
			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}
	}

	public static abstract class Consumer extends MulticastDelegate {
		public abstract void invoke(ListBox element);

		public final AsyncResult beginInvoke(final ListBox element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Consumer.this.invoke(element);
				}
			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}
	}

	/**
	 * The asynchronous call pushes the produced list box with pushResult, and endInvoke returns it
	 * through peekResult.
	 */
	public static abstract class Producer extends MulticastDelegate {
		public abstract ListBox invoke();

		public final AsyncResult beginInvoke(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.invoke());
				}
			});
		}

		public final ListBox endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
			return (ListBox)peekResult();
		}
	}

}
