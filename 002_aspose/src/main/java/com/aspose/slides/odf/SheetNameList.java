/*
 * Keeps SheetName entries in a list in the order they are read or added. readElement builds one
 * SheetName for each "sheetName" child and skips every other child. This element's own attributes
 * are not read. writeElement writes each entry back as "sheetName" under the "ssml" prefix. The
 * factory and adder delegates from initCallbacks, and getItems, all work on the list that reset
 * creates.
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

public class SheetNameList extends ElementBase2 {

	@Override
	protected void readElement(XmlReader reader) {
		// The name is saved up front and compared against each end tag, so the loop returns only
		// at this element's closing tag.
		String endName = reader.getName();
		parseAttributes(reader);
		// Self-closing elements return at once, adding no entries.
		if (reader.isEmptyElement()) {
			return;
		}
		
		// Reads child elements until the closing tag of this element.
		boolean shouldSkip = false;
		// The condition lets the loop examine the node where reader.skip stopped without first
		// calling hasNextElement.
		while (shouldSkip && !reader.isEof() || reader.hasNextElement()) {
			shouldSkip = false;

			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.isEqual(reader.getName(), endName)) {
					return;
				}
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				switch (sheetNameKey.indexOf(reader.getName())) {
					case 0:
						// Each matching child is read into its own SheetName and appended, so
						// duplicate "sheetName" children are all kept in document order.
						SheetName item = new SheetName(reader);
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
	 * Intentionally empty: attributes on this element are not read.
	 */
	private void parseAttributes(XmlReader reader) {

	}

	public SheetNameList(XmlReader reader) {
		super(reader);
	}

	public SheetNameList() {
	}

	@Override
	protected void reset() {
		// Replaces the list with an empty one; the list must exist before any add or getItems
		// call.
		items = new List<SheetName>();
	}

	@Override
	protected void initCallbacks() {
		itemFactory = new SheetName.ElementFactory() {

			@Override
			public SheetName create() {
				return createItem();
			}
		};
		itemAdder = new SheetName.ElementAction() {

			@Override
			public void apply(SheetName value) {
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

		// Entries are written in list order, always under the "ssml" prefix and the element name
		// "sheetName", whatever prefix was passed for this element.
		for (SheetName item : items) {
			item.writeElement("ssml", writer, "sheetName");
		}

		writer.writeEndElement();
	}

	public SheetName.ElementFactory getItemFactory() {
		return itemFactory;
	}

	public SheetName.ElementAction getItemAdder() {
		return itemAdder;
	}

	private SheetName.ElementFactory itemFactory;
	private SheetName.ElementAction itemAdder;

	private SheetName createItem() {
		// Appends the new, empty SheetName before returning it, so values set on it afterwards are
		// part of the list.
		SheetName item = new SheetName();
		items.addItem(item);

		return item;
	}

	private void appendItem(SheetName item) {
		// No check is made, so null or an instance already in the list is appended as given.
		items.addItem(item);
	}

	public SheetName[] getItems() {
		// Returns the current entries as an array, which is zero-length when the list is empty.
		return items.toArray(new SheetName[0]);
	}

	private List<SheetName> items;

	private static final NameIndex sheetNameKey = new NameIndex("sheetName");
	/**
	 * createTask queues create(); runTask ends the call and returns the pushed result as a
	 * SheetNameList.
	 */
	public static abstract class ElementFactory extends MulticastDelegate {
        public abstract SheetNameList create();

        public final AsyncResult createTask(StreamContext p_stream_context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, p_stream_context, state) {

                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final SheetNameList runTask(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (SheetNameList) this.peekResult();
        }
    }

    /**
     * apply is run on the SheetNameList that createTask captured, once the queued call executes.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(SheetNameList value);

        public final AsyncResult createTask(SheetNameList value, StreamContext p_stream_context, Object state) {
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
     * Mirrors ElementAction: the captured SheetNameList is passed to apply when the queued call
     * runs.
     */
    public static abstract class ElementMutator extends MulticastDelegate {
        public abstract void apply(SheetNameList value);

        public final AsyncResult createTask(SheetNameList value, StreamContext p_stream_context, Object state) {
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
