/*
 * Wraps a single pivotArea child, held as a PivotField, and has no attributes of its own.
 * readElement walks the children up to the matching end tag. It builds the PivotField when it
 * meets a pivotArea element and skips every other element. writeElement emits the wrapper with
 * that one child under the ssml prefix. reset and initCallbacks do nothing, finish assigns a new
 * empty PivotField, and the nested delegate classes run update, load or create actions through
 * AsyncInvoker.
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
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class PivotAreaContainer extends ElementBase2 {
	/**
	 * writeElement dereferences this field without a check, so it must be set before the element
	 * is written.
	 */
	private PivotField pivotArea;

	private static final NameIndex pivotAreaNames = new NameIndex("pivotArea");

	@Override
	protected void readElement(XmlReader reader) {
		// The name is kept so the loop ends at this element's own end tag and not at a nested one
		// with another name.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// After reader.skip() the reader already sits on the next node, so this flag makes the
		// loop test that node instead of reading past it.
		boolean unknownMode = false;
		// node type 15 is an end element, 1 is a start element
		while (((unknownMode && !reader.isEof()) || reader.read())
				&& ((reader.getNodeType() != XmlNodeType.EndElement) || !StringHelper.equals(reader.getLocalName(), elementName))) {
			unknownMode = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (pivotAreaNames.indexOf(reader.getLocalName())) {
					case 0:
						// A repeated pivotArea replaces the earlier one, so only the last is kept.
						pivotArea = new PivotField(reader);
						continue;
					default:
						reader.skip();
						unknownMode = true;
						continue;
				}
			}
		}
	}

	/**
	 * No attributes are read, so any attributes on the element are ignored.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public PivotAreaContainer(XmlReader reader) {
		super(reader);
	}

	public PivotAreaContainer() {
	}

	@Override
    protected void reset() {
	}

	@Override
    protected void initCallbacks() {
	}

	@Override
    protected void finish() {
		// Assigns a fresh empty PivotField, discarding any value held before this call.
		pivotArea = new PivotField();
	}

	@Override
    public void writeElement(String prefix, XmlWriter writer, String tagName) {
		writer.writeStartElement(prefix, tagName, null);
		pivotArea.writeElement("ssml", writer, "pivotArea");
		writer.writeEndElement();
	}

	public PivotField getPivotArea() {
		return pivotArea;
	}

	public static abstract class PivotAreaUpdater extends MulticastDelegate {
		public abstract void applyTo(PivotAreaContainer item);

		/**
		 * applyTo runs on the given container through beginInvoke. The returned AsyncResult is
		 * passed to complete to end the call.
		 */
		public final AsyncResult schedule(final PivotAreaContainer target, StreamContext context, Object extra) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extra) {
				@Override
				public void invoke() {
					PivotAreaUpdater.this.applyTo(target);
				}
			});
		}

		public final void complete(AsyncResult op) {
			AsyncInvoker.endInvoke(this, op);
		}
	}

	public static abstract class PivotAreaLoader extends MulticastDelegate {
		public abstract void applyTo(PivotAreaContainer item);

		public final AsyncResult schedule(final PivotAreaContainer target, StreamContext context, Object extra) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extra) {
				@Override
				public void invoke() {
					PivotAreaLoader.this.applyTo(target);
				}
			});
		}

		public final void complete(AsyncResult op) {
			AsyncInvoker.endInvoke(this, op);
		}
	}

	public static abstract class PivotAreaCreator extends MulticastDelegate {
		public abstract PivotAreaContainer produce();

		public final AsyncResult schedule(StreamContext context, Object extra) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extra) {
				@Override
				public void invoke() {
					// The produced container is pushed as the result, so completeAndGet can return
					// it through peekResult after endInvoke.
					PivotAreaCreator.this.pushResult(PivotAreaCreator.this.produce());
				}
			});
		}

		public final PivotAreaContainer completeAndGet(AsyncResult op) {
			AsyncInvoker.endInvoke(this, op);
			return ((PivotAreaContainer)peekResult());
		}
	}
}
