/*
 * Models a container element whose only attribute is count and whose children are reference
 * elements, each parsed into a PivotAreaReference. readElement reads the attributes first, then
 * builds one PivotAreaReference per reference child in document order and skips anything else.
 * writeElement writes count only when it is not UNSET, then writes every child as a reference
 * element. initCallbacks wires the supplier and consumer delegates to createItem and addItem so
 * outside code can grow the list, and the nested delegate classes follow the same AsyncInvoker
 * begin and end pattern as those in PivotAreaReference.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.internal.conversion.NameIndex;

public class PivotAreaReferences extends ElementBase2 {

	public PivotAreaReferences(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
	}
	public PivotAreaReferences() {
		super();
	}
	@Override
	protected void reset() {
		// count starts at UNSET, so writeElement leaves it out until a value is read or set; the
		// item list starts empty.
		count = UNSET;
		items = new List<PivotAreaReference>();
	}
	@Override
	protected void initCallbacks() {
		{
			// The supplier creates and registers a new empty reference; the consumer appends one
			// the caller built.
			_itemSupplier = new PivotAreaReference.ReferenceSupplier() {
				@Override
				public PivotAreaReference get() {
					return PivotAreaReferences.this.createItem();
				}
			};
		}
		{
			_itemConsumer = new PivotAreaReference.ReferenceConsumer() {
				@Override
				public void apply(PivotAreaReference value) {
					PivotAreaReferences.this.addItem(value);
				}
			};
		}
	}
	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// The name is saved so the loop can stop at the matching end node; an empty element stops
		// right after its attributes.
		java.lang.String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Set after reader.skip(), which already leaves the reader on the next node, so the
		// condition does not call moveNext again and lose a sibling.
		boolean moveNext = false;
		// Reads child nodes until the closing node (type 15) with this element's name.
		while ((moveNext && !reader.isEndOfElement() || reader.moveNext())
				&& !(reader.getEventType() == 15
						&& com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getName(), name))) {
			moveNext = false;
			if (reader.getEventType() == 1) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
				case 0: {
					// The new PivotAreaReference reads its own subtree from the reader and is
					// appended, so items keeps document order.
					PivotAreaReference obj = new PivotAreaReference(reader);
					items.addItem(obj);
					break;
				}
				default:
					// Any child other than reference is skipped together with its subtree.
					reader.skip();
					moveNext = true;
					break;
				}
			}
		}
	}
	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(java.lang.String tagValue, com.aspose.slides.ms.System.Xml.XmlWriter writer,
			java.lang.String tagName) {
		writer.writeStartElement(tagValue, tagName, null);
		// The attribute comes from the count field, not from the size of items, so the two can
		// disagree unless the caller keeps them in step. For example, setCount(3) gives count="3",
		// while a count never read or set is omitted.
		if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(count), 10) != com.aspose.slides.ms.lang.TypeConverter
				.convert(Long.valueOf(UNSET), 10))
			writer.writeAttributeString("count", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatLong(count));
		for (PivotAreaReference x_tmp : items)
			x_tmp.writeElement("ssml", writer, "reference");
		writer.writeEndElement();
	}
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// Only count, at index 1, is handled. reference at index 0 is an element name, so an
			// attribute with that name is ignored like any unknown one.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			case 1:
				count = com.aspose.slides.ms.lang.TypeConverter.convert(
						com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader.getValue()), 11);
				break;
			}
		}
		reader.finishAttributes();
	}
	private PivotAreaReference.ReferenceSupplier _itemSupplier;
	private PivotAreaReference.ReferenceConsumer _itemConsumer;

	/**
	 * Gets the <c>PivotAreaReference.ReferenceSupplier</c> delegate that creates a
	 * {@link PivotAreaReference} object and adds it to the internal list.
	 * 
	 * @return The <c>ReferenceSupplier</c> instance
	 */
	public PivotAreaReference.ReferenceSupplier getItemSupplier() {
		return _itemSupplier;
	}

	/**
	 * Gets the <c>PivotAreaReference.ReferenceConsumer</c> delegate that adds a
	 * {@link PivotAreaReference} object to the internal list.
	 * 
	 * @return The <c>ReferenceConsumer</c> instance
	 */
	public PivotAreaReference.ReferenceConsumer getItemConsumer() {
		return _itemConsumer;
	}

	/**
	 * Appends the new reference before returning it, so the caller fills in the object already
	 * held in items.
	 */
	private PivotAreaReference createItem() {
		PivotAreaReference obj = new PivotAreaReference();
		items.addItem(obj);
		return obj;
	}
	private void addItem(PivotAreaReference item) {
		items.addItem(item);
	}
	public long getCount() {
		return count;
	}
	public void setCount(long value) {
		count = value;
	}
	public PivotAreaReference[] getItems() {
		return items.toArray(new PivotAreaReference[0]);
	}

	/*
	 * Delegate that receives a PivotAreaReferences object.
	 */
	public abstract static class ReferencesProcessor extends MulticastDelegate {
		/**
		 * Subclasses supply apply; beginInvoke wraps it in an AsyncCall for AsyncInvoker, and
		 * endInvoke completes the call with the same AsyncResult.
		 */
		public abstract void apply(PivotAreaReferences item);

		public final AsyncResult beginInvoke(PivotAreaReferences item, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ReferencesProcessor.this.apply(item);
				}
			});
		}

		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/*
	 * Delegate that returns a PivotAreaReferences object.
	 */
	public abstract static class ReferencesSupplier extends MulticastDelegate {
		public abstract PivotAreaReferences get();

		public final AsyncResult beginInvoke(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					// invoke returns nothing, so the result of get is stored with pushResult.
					// endInvoke reads it back with peekResult after AsyncInvoker.endInvoke and
					// casts it to PivotAreaReferences.
					ReferencesSupplier.this.pushResult(ReferencesSupplier.this.get());
				}
			});
		}

		public final PivotAreaReferences endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (PivotAreaReferences) peekResult();
		}
	}

	/*
	 * Delegate that receives a PivotAreaReferences object.
	 */
	public abstract static class ReferencesConsumer extends MulticastDelegate {
		/**
		 * Same shape as ReferencesProcessor: apply takes one PivotAreaReferences and returns
		 * nothing.
		 */
		public abstract void apply(PivotAreaReferences item);

		public final AsyncResult beginInvoke(PivotAreaReferences item, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ReferencesConsumer.this.apply(item);
				}
			});
		}

		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
	/**
	 * Sentinel for an absent count; it has the same value as PivotAreaReference.NOT_SET.
	 */
	public static final long UNSET = 0xffffffffL;
	private long count;
	private List<PivotAreaReference> items;
	/**
	 * Index 0 names the child element and index 1 the attribute; readElement and readAttributes
	 * both switch on positions in this table.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("reference", "count");
}
