/*
 * Holds the deleted-field list of a query table. Parsing from an XmlReader fills the count
 * attribute and a list of ExternalName children, and writeElement writes them back out. reset sets
 * count to its unset sentinel and creates the empty list that readElement, createItem and addItem
 * append to, so it must run before any of them. The callbacks built in initCallbacks let outside
 * code add items one at a time, with no limit on how many. The nested delegate types run apply,
 * visit or produce through AsyncInvoker as begin/finish pairs.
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
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/** 
 
 <p>Represents deleted fields in OOXML query table.</p> 
*/
public class QueryTableDeletedFields extends ElementBase2 {
	private long count;
	/**
	 * Child items in document order; stays independent of count, which no method updates from the
	 * list size.
	 */
	private List<ExternalName> deletedFields;
	private ExternalName.ExternalNameProvider itemFactory;
	private ExternalName.ExternalNameConsumer itemSink;
	/** Default value for count. */
	public static final long UNSET_COUNT = 4294967295L;
	/** Field names storage. */
	private static final NameIndex FIELD_NAMES = new NameIndex("deletedField", "count");
	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Set after a skip so that the next test checks isEndElement instead of hasNext.
		boolean unknownSeen=false;
		// Node type 15 closes this element, node type 1 opens a child element.
		while (((unknownSeen && !reader.isEndElement()) || (reader.hasNext()))
				&& ((reader.getEventType() != 15) || !StringHelper.isEqual(reader.getLocalName(), elementName))) {
			unknownSeen = false;
			if (reader.getEventType() == 1)
			{
				switch (FIELD_NAMES.indexOf(reader.getLocalName())) {
				// Each deletedField child is built from the reader and appended, so repeated
				// children all survive in order.
				case 0:
					{
						ExternalName item = new ExternalName(reader);
						deletedFields.addItem(item);
					}
					break;
				default:
					reader.skip();
					unknownSeen=true;
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations share the attribute stream and are ignored.
			if ("xmlns".equals(reader.getAttributePrefix())) {
				continue;
			}
			switch (FIELD_NAMES.indexOf(getAttributeName(reader)))
			{
			case 1:
				// Parsed as an unsigned 32-bit value and widened into the long field, so the full
				// range up to the sentinel fits.
				count = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
				break;
			}
		}
		// Moves the reader back from the last attribute to the element, so readElement can check
		// isEmptyElement and walk the children.
		reader.moveToElement();
	}
	/** Initializes a new instance of the <see cref='QueryTableDeletedFields'/> class. 
	 @param xmlReader XML reader. */
	public QueryTableDeletedFields(XmlReader xmlReader) {
		super(xmlReader);
	}
	/** Initializes a new instance of the <see cref='QueryTableDeletedFields'/> class. */
	public QueryTableDeletedFields() {
	}
	@Override
	protected void reset() {
		// Same value as UNSET_COUNT, so a count never read or set is left out on write.
		count = 4294967295L;
		deletedFields = new List<ExternalName>();
	}
	@Override
	protected void initCallbacks() {
		itemFactory = new ExternalName.ExternalNameProvider() {
			@Override
			public ExternalName invoke() {
				return QueryTableDeletedFields.this.createItem();
			}
		};
		itemSink = new ExternalName.ExternalNameConsumer() {
			@Override
			public void invoke(ExternalName value) {
				QueryTableDeletedFields.this.addItem(value);
			}
		};
	}
	@Override
	protected void finish() {
	}
	/** Saves current node to <see cref='XmlWriter'/>.  
	 @param nsPrefix Namespace prefix.  
	 @param xmlWriter XML writer.  
	 @param xmlName XML name of the current node. */
	@Override
	public void writeElement(String nsPrefix, XmlWriter xmlWriter, String xmlName) {
		// Only the element itself uses nsPrefix; its children below are always written with the
		// ssml prefix.
		xmlWriter.writeStartElement(nsPrefix, xmlName, null);
		// count is written only when it differs from the sentinel. For example, three items with
		// count unset produce three deletedField children and no count attribute.
		if (TypeConverter.convert(count, 10) != TypeConverter.convert(UNSET_COUNT, 10)) {
			xmlWriter.writeAttribute("count", NumberParser.formatLong (count));
		}
		for (ExternalName item : deletedFields) {
			item.writeElement("ssml", xmlWriter, "deletedField");
		}
		xmlWriter.writeEndElement();
	}
	/** Creation method. */
	public ExternalName.ExternalNameProvider getItemFactory() {
		return itemFactory;
	}
	/** Handler of new nodes. */
	public ExternalName.ExternalNameConsumer getItemSink() {
		return itemSink;
	}
	/**
	 * Unlike the single-child factories, this one never rejects a call; each call appends a new
	 * empty item and returns it for the caller to fill.
	 */
	private ExternalName createItem() {
		ExternalName item = new ExternalName();
		deletedFields.addItem(item);
		return item;
	}
	private void addItem(ExternalName value) {
		deletedFields.addItem(value);
	}
	/** Gets the number of deleted fields */
	public long getCount() {
		return count;
	}
	/** Sets the number of deleted fields */
	public void setCount(long value) {
		count = value;
	}
	/** Returns an array of <see cref='ExternalName'/> items. */
	public ExternalName[] getItems() {
		// Returns the current items in document order; an empty list gives a zero-length array.
		return deletedFields.toArray(new ExternalName[] {});
	}
	
	public static abstract class DeletedFieldsApplier extends MulticastDelegate {
		public abstract void apply(QueryTableDeletedFields item);
		public final AsyncResult beginApply(final QueryTableDeletedFields item, final StreamContext state, final Object userState) {
			// The call is wrapped so it runs through AsyncInvoker; the returned AsyncResult must
			// be passed to finishApply.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, userState) {
				@Override
				public void invoke() {
					DeletedFieldsApplier.this.apply(item);
				}
			});
		}
		public final void finishApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	public static abstract class DeletedFieldsVisitor extends MulticastDelegate {
		public abstract void visit(QueryTableDeletedFields item);
		public final AsyncResult beginVisit(final QueryTableDeletedFields item, final StreamContext state, final Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, userState) {
				@Override
				public void invoke() {
					DeletedFieldsVisitor.this.visit(item);
				}
			});
		}
		public final void finishVisit(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	public static abstract class DeletedFieldsProducer extends MulticastDelegate {
		public abstract QueryTableDeletedFields produce();
		public final AsyncResult beginProduce(final StreamContext state, final Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, userState) {
				@Override
				public void invoke() {
					// The produced value is stored with pushResult so that finishProduce can fetch
					// it after the call ends.
					DeletedFieldsProducer.this.pushResult(DeletedFieldsProducer.this.produce());
				}
			});
		}
		public final QueryTableDeletedFields finishProduce(AsyncResult asyncResult) {
			// Waits for the call to end before peekResult reads the value stored by pushResult.
			AsyncInvoker.endInvoke(this, asyncResult);
			return (QueryTableDeletedFields)peekResult();
		}
	}
}
