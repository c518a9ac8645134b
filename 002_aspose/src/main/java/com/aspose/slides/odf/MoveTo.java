/*
 * Keeps the single target point of a move step. readElement stores the last "pt" child as a Point3
 * and passes over other child elements. writeElement wraps that point in a start and end tag.
 * finish resets it to an empty Point3. The Supplier, Consumer and Handler delegates run apply
 * through AsyncInvoker with a beginApply and endApply pair.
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
 * <p>Specifies the move to element.</p>
 */
public class MoveTo extends ElementBase2 {
	/**
	 * writeElement needs this to be non-null; it is set by a "pt" child during readElement or by
	 * finish, and is null before either.
	 */
	private Point3 point;

	public Point3 getPoint() {
		return point;
	}

	public abstract static class MoveToSupplier extends MulticastDelegate {
		public abstract MoveTo apply();

		public final AsyncResult beginApply(StreamContext streamContext,
				Object state) {
			// The value pushed here is the one endApply returns through peekResult once endInvoke
			// completes for the same AsyncResult.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					MoveToSupplier.this.pushResult(MoveToSupplier.this.apply());
				}
			});
		}

		public final MoveTo endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (MoveTo) peekResult();
		}
	}

	public abstract static class MoveToConsumer extends MulticastDelegate {
		public abstract void apply(MoveTo arg);

		public final AsyncResult beginApply(MoveTo arg,
				StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					MoveToConsumer.this.apply(arg);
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
		// Recorded before readAttributes so the end tag of this element can be matched by name.
		String currentName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		boolean readNext = false;
		// The loop runs until the reader reaches the end tag named currentName, or hasNext finds
		// nothing left. Setting readNext after skip lets the test reuse the current node instead
		// of moving past it, unless that node ends an element.
		while (((readNext && !xmlReader.isEndOfElement()) || xmlReader.hasNext())
				&& (xmlReader.getNodeType() != XmlNodeType.EndElement
						|| !StringHelper.isEqual(xmlReader.getName(),
								currentName))) {
			readNext = false;
			if (xmlReader.getNodeType() == XmlNodeType.Element) {
				switch (elementNames.indexOf(xmlReader.getName())) {
				case 0:
					// A later "pt" replaces an earlier one; text and other non-element nodes fall
					// through both branches untouched.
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

	public MoveTo(XmlReader xmlReader) {
		super(xmlReader);
	}

	public MoveTo() {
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
		// Any point read earlier is discarded here.
		point = new Point3();
	}

	@Override
	public void writeElement(String name, XmlWriter writer, String prefix) {
		writer.startElement(name, prefix, null);
		point.write("a", writer, "pt");
		writer.endElement();
	}

	public abstract static class MoveToHandler extends MulticastDelegate {
		public abstract void apply(MoveTo arg);

		public final AsyncResult beginApply(MoveTo arg,
				StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					MoveToHandler.this.apply(arg);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
