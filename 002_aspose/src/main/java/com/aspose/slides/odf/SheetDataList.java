/*
 * Holds an ordered list of SheetData children under one element. readElement appends one SheetData
 * for each "sheetData" child and skips every other child. The element's own attributes are not
 * read. writeElement writes the children back in list order under the name "sheetData".
 * initCallbacks exposes two delegates: one creates and appends an empty item, and the other
 * appends an existing one. Both write to the list that reset creates.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class SheetDataList extends ElementBase2 {

	@Override
	protected void readElement(XmlReader reader) {
		// Stored before the loop so that only the end tag with this element's name ends reading.
		String endName = reader.getName();
		parseAttributes(reader);
		// A self-closing element has no children, so nothing is added to items.
		if (reader.isEmptyElement()) {
			return;
		}
		
		// Reads child elements until the closing tag of this element.
		boolean shouldSkip = false;
		// A skipped child leaves the reader on the following node; shouldSkip keeps the loop going
		// on that node without advancing through hasNextElement.
		while (shouldSkip && !reader.isEof() || reader.hasNextElement()) {
			shouldSkip = false;

			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.isEqual(reader.getName(), endName)) {
					return;
				}
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				switch (sheetDataKey.indexOf(reader.getName())) {
					case 0:
						// SheetData is constructed straight from the reader, and each matching
						// child adds a new entry, so repeated "sheetData" elements all appear in
						// order.
						SheetData item = new SheetData(reader);
						items.addItem(item);
						break;

					default:
						reader.skip();
						shouldSkip = true;
						break;
				}
			}
		}
	}

	/**
	 * Has an empty body, so attributes on this element are ignored.
	 */
	private void parseAttributes(XmlReader reader) {

	}

	public SheetDataList(XmlReader reader) {
		super(reader);
	}

	public SheetDataList() {
	}

	@Override
	protected void reset() {
		// A new empty list is assigned here; every add and getItems use this field, so it must be
		// set before items are added or read.
		items = new List<SheetData>();
	}

	@Override
	protected void initCallbacks() {
		itemFactory = new SheetData.ElementFactory() {

			@Override
			public SheetData create() {
				return createItem();
			}
		};
		itemAdder = new SheetData.ElementAction() {

			@Override
			public void apply(SheetData value) {
				appendItem(value);
			}
		};
	}

	@Override
	protected void finish() {

	}

	@Override
	public void writeElement(String oasisSpreadsheetPrefix, XmlWriter writer, String name) {
		writer.writeStartElement(oasisSpreadsheetPrefix, name, null);

		// Items are written in insertion order, always with the "ssml" prefix and the element name
		// "sheetData".
		for (SheetData item : items) {
			item.writeElement("ssml", writer, "sheetData");
		}

		writer.writeEndElement();
	}

	public SheetData.ElementFactory getItemFactory() {
		return itemFactory;
	}

	public SheetData.ElementAction getItemAdder() {
		return itemAdder;
	}

	private SheetData.ElementFactory itemFactory;
	private SheetData.ElementAction itemAdder;

	private SheetData createItem() {
		// Creates an empty SheetData, appends it and returns it, so the caller fills in an entry
		// that is already in the list.
		SheetData item = new SheetData();
		items.addItem(item);

		return item;
	}

	private void appendItem(SheetData item) {
		// Appends without checking for duplicates or null, so the same SheetData can occur twice
		// and would then be written twice.
		items.addItem(item);
	}

	public SheetData[] getItems() {
		// Builds an array from the list; an empty list gives a zero-length array.
		return items.toArray(new SheetData[0]);
	}

	private List<SheetData> items;

	private static final NameIndex sheetDataKey = new NameIndex("sheetData");
	/**
	 * createTask queues create(); runTask ends the call and returns the pushed result as a
	 * SheetDataList.
	 */
	public static abstract class ElementFactory extends MulticastDelegate {
        public abstract SheetDataList create();

        public final AsyncResult createTask(StreamContext p_stream_context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, p_stream_context, state) {

                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final SheetDataList runTask(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (SheetDataList) this.peekResult();
        }
    }

    /**
     * Applies an action to the SheetDataList captured by createTask when the queued call runs.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(SheetDataList value);

        public final AsyncResult createTask(SheetDataList value, StreamContext p_stream_context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, p_stream_context, state) {

                @Override
                public void invoke() {
                    ElementAction.this.apply(value);
                }
            });
        }

        public final void runTask(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Matches ElementAction in structure: apply is run on the instance captured by createTask.
     */
    public static abstract class ElementMutator extends MulticastDelegate {
        public abstract void apply(SheetDataList value);

        public final AsyncResult createTask(SheetDataList value, StreamContext p_stream_context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, p_stream_context, state) {

                @Override
                public void invoke() {
                    ElementMutator.this.apply(value);
                }
            });
        }

        public final void runTask(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
