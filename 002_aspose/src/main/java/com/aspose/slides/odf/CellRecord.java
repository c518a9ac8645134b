/*
 * Maps one XML element to a cell record holding a reference string, deleted and undone flags, a
 * value string and a number format id, and writes it back out. Reading takes the attributes first
 * through the attribute table, then skips the element's whole child content. Writing always emits
 * the reference and value, and emits the flags and format id only when they differ from their
 * defaults. The nested abstract delegate types run an apply or produce callback through the shared
 * async invoker and are finished by a matching complete call.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringTable;
import com.aspose.slides.ms.lang.TypeConverter;

public class CellRecord extends ElementBase2 {

	private String reference;
	private boolean deleted;
	private boolean undone;
	private String value;
	private long numFormatId;

	public static final boolean DEFAULT_DELETED = false;
	public static final boolean DEFAULT_UNDONE = false;
	/**
	 * Largest unsigned 32-bit value, used as the "no format id" marker; reset stores it and
	 * writeElement omits numFmtId when the field still holds it.
	 */
	public static final long UNSET_NUM_FMT_ID = 4294967295L;
	/**
	 * Each name's position in this table is the case number used in readAttributes, so reordering
	 * the static array changes which field an attribute fills.
	 */
	private static final StringTable ATTRIBUTES;

	@Override
	protected void readElement(XmlReader reader) {
		String localName = reader.getLocalName();
		// Attributes are read before the empty-element check, so a self-closing element still gets
		// its attribute values.
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// Step through the element's content up to its end tag
		boolean flag = false;
		// After skip() the reader already sits on the next node, so flag short-circuits the read()
		// call for one pass; e.g. for <c><x/></c>, read lands on x, skip moves to </c>, and the
		// loop then stops on that matching end tag without reading past it.
		while (((flag && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName))) {
			flag = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					flag = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are attributes too and are passed over so they never reach
			// the table lookup.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
			case 0:
				reference = reader.getValue();
				break;

			case 1:
				deleted = XmlValues.parseBoolean(reader.getValue());
				break;

			case 2:
				undone = XmlValues.parseBoolean(reader.getValue());
				break;

			case 3:
				value = reader.getValue();
				break;

			case 4:
				// Parsed as unsigned 32-bit and held in a long, so values above the int range, up
				// to the marker value, fit.
				numFormatId = TypeConverter.toLong(XmlValues.parseUInt32(reader.getValue()), 11);
				break;
			}
		}
		// Returns the reader from the last attribute to the element node so the empty-element
		// check and content loop work on the element itself.
		reader.moveToElement();
	}

	public CellRecord(XmlReader reader) {
		super(reader);
	}

	public CellRecord() {
	}

	@Override
	protected void reset() {
		// Reference and value are not touched here, so they keep any earlier value.
		deleted = false;
		undone = false;
		numFormatId = 4294967295L;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespacePrefix, XmlWriter writer, String localName) {
		writer.writeStartElement(namespacePrefix, localName, null);
		writer.writeAttribute("r", reference);
		if (deleted) {
			// Only reached when deleted is true, so this always writes "1"; the same holds for
			// undone below.
			writer.writeAttribute("deleted", deleted ? "1" : "0");
		}
		if (undone) {
			writer.writeAttribute("undone", undone ? "1" : "0");
		}
		writer.writeAttribute("val", value);
		if (TypeConverter.toLong(Long.valueOf(numFormatId), 10) != TypeConverter.toLong(Long.valueOf(4294967295L), 10)) {
			writer.writeAttribute("numFmtId", XmlValues.formatLong(numFormatId));
		}
		writer.writeEndElement();
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isUndone() {
		return undone;
	}

	public void setUndone(boolean undone) {
		this.undone = undone;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public long getNumFormatId() {
		return numFormatId;
	}

	public void setNumFormatId(long numFormatId) {
		this.numFormatId = numFormatId;
	}

	static {
		ATTRIBUTES = new StringTable(new String[] { "r", "deleted", "undone", "val", "numFmtId" });
	}

	public static abstract class CellAction extends MulticastDelegate {
		public abstract void apply(CellRecord record);

		/**
		 * Wraps apply(record) in an AsyncCall and starts it through AsyncInvoker; pass the
		 * returned handle to complete to end the call.
		 */
		public final AsyncResult schedule(CellRecord record, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					CellAction.this.apply(record);
				}

			});
		}

		public final void complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class CellHandler extends MulticastDelegate {

		public abstract void apply(CellRecord record);

		public final AsyncResult schedule(CellRecord record, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					CellHandler.this.apply(record);
				}
			});
		}

		public final void complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class CellSupplier extends MulticastDelegate {

		public abstract CellRecord produce();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					CellSupplier.this.pushResult(CellSupplier.this.produce());
				}
			});
		}

		/**
		 * The produce result was stored by pushResult inside invoke, so it is read back only after
		 * endInvoke has finished the call.
		 */
		public final CellRecord complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (CellRecord) peekResult();
		}
	}
}
