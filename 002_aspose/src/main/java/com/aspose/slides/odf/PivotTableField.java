/*
 * Holds one pivot table field: an optional count and a list of PivotField2 children read from
 * child elements named pivotField. readElement takes the element name and readAttributes takes
 * count. The loop then turns each pivotField child into a PivotField2 built from the reader and
 * skips all other children. reset sets count to the UNSET_COUNT marker and creates the list.
 * initCallbacks exposes a supplier that appends a new empty PivotField2 and a consumer that
 * appends a given one. writeElement writes count only when it differs from UNSET_COUNT, then
 * writes each child in list order.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class PivotTableField extends ElementBase2 {
	/**
	 * Holds UNSET_COUNT until a count attribute is read or setCount is called.
	 */
	private long count;
	private List<PivotField2> items;

	/**
	 * This value is 2^32 - 1 and marks a count that was never set, so writeElement leaves the
	 * attribute out for it.
	 */
	public static final long UNSET_COUNT = 4294967295L;

	@Override
	protected void readElement(XmlReader reader)
	{
		final String elementName = reader.getName();

		readAttributes(reader);

		// A self-closing element has no children and no end tag, so the loop is not entered.
		if (reader.isEmptyElement())
			return;

		// node type 15 is an end element, 1 an element
		for (boolean skipping = false; (skipping && !reader.isEndElement()) || reader.hasNext(); )
		{
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isSameName(reader.getName(), elementName))
				break;
			skipping = false;

			if (reader.getNodeType() != XmlNodeType.Element)
			{
			}
			else
			{
				// attributeIndex is shared with readAttributes. Index 0, pivotField, is the child
				// case here, while index 1, count, matters only for attributes, so a child element
				// named count falls to the default branch and is skipped.
				switch (attributeIndex.indexOf(reader.getName()) )
				{
				case 0:
					// The PivotField2 constructor gets the reader on the child element. Because
					// continue leaves skipping false, the condition calls reader.hasNext() before
					// the next pass.
					items.addItem(new PivotField2(reader));
					continue;
				default:
					reader.skip();
                    // With the flag set, the next condition skips reader.hasNext() while the
                    // reader is not on an end element, so the node where skip() stopped is
                    // examined next.
                    skipping = true;
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			switch (attributeIndex.indexOf(getAttributeName(reader)) )
			{
			// Only index 1 is handled. An attribute named pivotField matches index 0, has no case
			// and is ignored, as are xmlns and unknown names.
			case 1:
				// The text is parsed with NumberParser.parseLong and passed through
				// TypeConverter.convert; writeElement formats it back with
				// NumberParser.formatLong.
				count = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
				continue;
			}
		}

		reader.moveToElement();
	}

	public PivotTableField(XmlReader reader) {
		super(reader);
	}

	public PivotTableField() {
		super();
	}

	@Override
	protected void reset() {
		// The list has no field initializer, so the add methods, getItems and writeElement rely on
		// reset having run first.
		count = UNSET_COUNT;
		items = new List<PivotField2>();
	}

	@Override
	protected void initCallbacks() {
		itemSupplier = new PivotField2.ResultTask()
		{

		@Override
		public PivotField2 compute()
		{
			return addNewItem();
		}
		};
		itemConsumer = new PivotField2.VoidTask()
		{

		@Override
		public void run(PivotField2 value)
		{
			PivotTableField.this.addItem(value);
		}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String name) {
		writer.writeStartElement(namespace, name, null);
		// Both sides go through the same TypeConverter.convert call before they are compared. For
		// example, right after reset count is 4294967295 and no count attribute is written, while
		// after setCount(3) the element gets count="3".
		if (TypeConverter.convert(Long.valueOf(count), 10) != TypeConverter.convert(Long.valueOf(UNSET_COUNT), 10)) {
			writer.writeAttribute("count", NumberParser.formatLong(count));
		}
		for (PivotField2 pivotField : items) {
			// Children are written as ssml pivotField, the name matched as index 0 on read, so
			// written output reads back into items.
			pivotField.writeElement("ssml", writer, "pivotField");
		}
        writer.writeEndElement();
    }

	private PivotField2.ResultTask itemSupplier;
	private PivotField2.VoidTask itemConsumer;


	public PivotField2.ResultTask getItemSupplier()
	{
		return itemSupplier;
	}

	public PivotField2.VoidTask getItemConsumer()
	{
		return itemConsumer;
	}

	private PivotField2 addNewItem()
	{
		PivotField2 element = new PivotField2();
		items.addItem(element);
		return element;
	}
	private void addItem(PivotField2 value)
	{
		items.addItem(value);
	}
	public long getCount()
	{
		return count;
	}

	public void setCount(long count)
	{
		this.count = count;
	}

	public PivotField2[] getItems()
	{
		return items.toArray( new PivotField2[0]);
	}


	private final static NameIndex attributeIndex = new NameIndex (
		"pivotField",
		"count");


	public static abstract class PivotTableFieldApplier extends MulticastDelegate {
		public abstract void applyTo(PivotTableField element);

		public final AsyncResult beginApplyTo(PivotTableField element, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					PivotTableFieldApplier.this.applyTo(element);
				}
			});
		}

		public final void endApplyTo(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}


	public static abstract class PivotTableFieldConsumer extends MulticastDelegate {
		public abstract void applyTo(PivotTableField value);

		public final AsyncResult beginApplyTo(PivotTableField value, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					PivotTableFieldConsumer.this.applyTo(value);
				}
			});
		}

		public final void endApplyTo(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}


	public static abstract class PivotTableFieldSupplier extends MulticastDelegate {
		public abstract PivotTableField supply();

		public final AsyncResult beginSupply(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					PivotTableFieldSupplier.this.pushResult(PivotTableFieldSupplier.this.supply());
				}
			});
		}

		public final PivotTableField endSupply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			// The instance that supply() pushed with pushResult is read back only after endInvoke
			// has completed for the AsyncResult that beginSupply returned.
			return (PivotTableField) peekResult();
		}
	}

}
