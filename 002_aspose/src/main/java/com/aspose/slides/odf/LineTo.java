/*
 * Reads one point from the XML children of the current element and writes it back. readElement
 * keeps the last "pt" child as a Point3 and skips every other child element. writeElement emits
 * the start tag, that point and the end tag. finish replaces the point with an empty Point3. The
 * nested Supplier, Consumer and Handler types let apply be started with beginApply and completed
 * with endApply.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * <p>Specifies the line-to element.</p>
 */
public class LineTo extends ElementBase2 {
	/**
	 * Null until readElement meets a "pt" child or finish runs; writeElement calls write on it, so
	 * one of the two must have happened before the element is written.
	 */
	private Point3 point;

	public Point3 getPoint() {
		return point;
	}

	public abstract static class LineToSupplier extends MulticastDelegate {
		public abstract LineTo apply();

		public final AsyncResult beginApply(StreamContext streamContext,
				Object state) {
			// invoke stores the LineTo returned by apply with pushResult, and endApply reads that
			// value back with peekResult after endInvoke, so endApply must be given the
			// AsyncResult returned here.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					LineToSupplier.this.pushResult(LineToSupplier.this.apply());
				}
			});
		}

		public final LineTo endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (LineTo) peekResult();
		}
	}

	public abstract static class LineToConsumer extends MulticastDelegate {
		public abstract void apply(LineTo arg);

		public final AsyncResult beginApply(LineTo arg,
				StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					LineToConsumer.this.apply(arg);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	private static final NameIndex elementNames = new NameIndex("pt");

	@Override
	protected void readElement(XmlReader xmlReader) {
		String currentName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		boolean readNext = false;
		// The loop stops at the end tag whose name equals currentName, or when hasNext reports no
		// more nodes. While readNext is set and the reader is not at an end of element, hasNext is
		// not called, so the node left after skip is examined before the reader advances.
		while (((readNext && !xmlReader.isEndOfElement()) || xmlReader.hasNext())
				&& (xmlReader.getNodeType() != XmlNodeType.EndElement
						|| !StringHelper.isEqual(xmlReader.getName(),
								currentName))) {
			readNext = false;
			if (xmlReader.getNodeType() == XmlNodeType.Element) {
				switch (elementNames.indexOf(xmlReader.getName())) {
				case 0:
					// Each "pt" child overwrites the field, so when two are present only the
					// second is kept.
					point = new Point3(xmlReader);
					break;
				default:
					xmlReader.skip();
					readNext = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader) {
	}

	public LineTo(XmlReader xmlReader) {
		super(xmlReader);
	}

	public LineTo() {
		super();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
		// Drops any point held before, leaving an empty Point3 that writeElement can write.
		point = new Point3();
	}

	@Override
	public void writeElement(String name, XmlWriter writer, String prefix) {
		writer.startElement(name, prefix, null);
		point.write("a", writer, "pt");
		writer.endElement();
	}

	public abstract static class LineToHandler extends MulticastDelegate {
		public abstract void apply(LineTo arg);

		public final AsyncResult beginApply(LineTo arg,
				StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					LineToHandler.this.apply(arg);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
