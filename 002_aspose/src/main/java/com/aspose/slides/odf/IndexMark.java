/*
 * Reads and writes an index mark element carrying three attributes: a string value, an outline
 * level and an index name. readElement reads only the attributes, and every child element is
 * skipped with no text kept, so the element's content is dropped. reset puts the NO_OUTLINE_LEVEL
 * marker in the outline level. writeElement leaves out the outline-level attribute while that
 * marker is still in place.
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
import com.aspose.slides.ms.lang.StringIndexer;
import com.aspose.slides.ms.lang.TypeConverter;

public class IndexMark extends ElementBase2 {
	private String stringValue;
	private long outlineLevel;
	private String indexName;

	/**
	 * 0xFFFFFFFF is 4294967295, the largest unsigned 32-bit value, and serves as the "no level"
	 * marker.
	 */
	public static final long NO_OUTLINE_LEVEL = 0xFFFFFFFFL;

	private static final StringIndexer attributeNames = new StringIndexer(
			"text:string-value",
			"text:outline-level",
			"text:index-name"
	);

	@Override
	protected void readElement(XmlReader reader) {
		String elName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean skip = false;
		// When skip is set, reader.skip() has already moved to the next node, so that node is
		// examined without calling readNext again.
		while ((skip && !reader.isEof()) || reader.readNext()) {
			if (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getLocalName(), elName)) {
				skip = false;
				if (reader.getNodeType() == XmlNodeType.Element) {
					int attributeName = attributeNames.indexOf(reader.getLocalName());
					// The switch has only a default branch, so every child element is skipped
					// whatever its name.
					switch (attributeName) {
						default: {
							reader.skip();
							skip = true;
							break;
						}
					}
				}
			} else {
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			if (!"xmlns".equals(reader.getAttributeName())) {
				int attributeName = attributeNames.indexOf(getAttributeName(reader));
				switch (attributeName) {
					case 0:
						stringValue = reader.getValue();
						break;
					case 1:
						// A parsed level equal to NO_OUTLINE_LEVEL cannot be told apart from an
						// absent attribute, and it is not written back.
						outlineLevel = TypeConverter.convert(XmlValues.parseValue(reader.getValue()), 11);
						break;
					case 2:
						indexName = reader.getValue();
						break;
				}
			}
		}

		reader.moveToElement();
	}

	public IndexMark(XmlReader reader) {
		super(reader);
	}

	public IndexMark() {
	}

	@Override
	protected void reset() {
		// Without this marker outlineLevel would start at 0, and writeElement would emit a level
		// for marks that never had one.
		outlineLevel = NO_OUTLINE_LEVEL;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		writer.writeAttribute("text:string-value", stringValue);
		// Both sides pass through the same TypeConverter conversion before being compared, and the
		// default set by reset leaves the attribute out. The string value and index name are
		// written unconditionally.
		if (TypeConverter.convert(outlineLevel, 10) != TypeConverter.convert(NO_OUTLINE_LEVEL, 10)) {
			writer.writeAttribute("text:outline-level", XmlValues.format(outlineLevel));
		}

		writer.writeAttribute("text:index-name", indexName);
		writer.writeEndElement();
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String value) {
		stringValue = value;
	}

	public long getOutlineLevel() {
		return outlineLevel;
	}

	public void setOutlineLevel(long value) {
		outlineLevel = value;
	}

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String value) {
		indexName = value;
	}

	/**
	 * schedule wraps apply for the given mark in an AsyncCall started by AsyncInvoker.beginInvoke,
	 * and await completes it through endInvoke.
	 */
	abstract public static class IndexMarkVoidAction extends MulticastDelegate {
		public abstract void apply(IndexMark instance);

		public final AsyncResult schedule(final IndexMark instance, StreamContext ctx, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
				@Override
				public void invoke() {
					IndexMarkVoidAction.this.apply(instance);
				}
			});
		}

		public final void await(AsyncResult awaitable) {
			AsyncInvoker.endInvoke(this, awaitable);
		}
	}

	abstract public static class IndexMarkVoidCallback extends MulticastDelegate {
		public abstract void apply(IndexMark instance);

		public final AsyncResult schedule(final IndexMark instance, StreamContext ctx, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
				@Override
				public void invoke() {
					IndexMarkVoidCallback.this.apply(instance);
				}
			});
		}

		public final void await(AsyncResult awaitable) {
			AsyncInvoker.endInvoke(this, awaitable);
		}
	}

	/**
	 * compute's result is stored with pushResult inside the call, and await returns it through
	 * peekResult after endInvoke.
	 */
	abstract public static class IndexMarkResultAction extends MulticastDelegate {
		public abstract IndexMark compute();

		public final AsyncResult schedule(StreamContext ctx, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
				@Override
				public void invoke() {
					IndexMarkResultAction.this.pushResult(IndexMarkResultAction.this.compute());
				}
			});
		}

		public final IndexMark await(AsyncResult awaitable) {
			AsyncInvoker.endInvoke(this, awaitable);
			return ((IndexMark) peekResult());
		}
	}
}
