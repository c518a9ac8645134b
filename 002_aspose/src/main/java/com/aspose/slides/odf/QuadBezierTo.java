/*
 * Holds the points of a quadratic curve step as an ordered list of Point3. readElement appends
 * each "pt" child in document order and skips other child elements. finish appends two empty
 * points. The two getters and writeElement use only indexes 0 and 1. reset creates the empty list,
 * so it must run before reading or finish. The nested delegate types wrap apply for beginApply and
 * endApply calls.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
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
 * <p>Specifies the quadratic bezier curve geometry.</p>
 */
public class QuadBezierTo extends ElementBase2 {
	/**
	 * Only indexes 0 and 1 are ever read back; entries past them are stored but never returned or
	 * written.
	 */
	private List<Point3> points;

	/**
	 * The list must hold at least one point; once finish has run it holds at least two. If points
	 * were read before finish, the first one read sits here.
	 */
	public Point3 getFirstPoint() {
		return points.get_Item(0);
	}

	public Point3 getSecondPoint() {
		return points.get_Item(1);
	}

	public abstract static class QuadBezierToSupplier extends MulticastDelegate {
		public abstract QuadBezierTo apply();

		public final AsyncResult beginApply(StreamContext streamContext,
				Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					QuadBezierToSupplier.this.pushResult(QuadBezierToSupplier.this.apply());
				}
			});
		}

		public final QuadBezierTo endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (QuadBezierTo) peekResult();
		}
	}

	public abstract static class QuadBezierToConsumer extends MulticastDelegate {
		public abstract void apply(QuadBezierTo arg);

		public final AsyncResult beginApply(QuadBezierTo arg,
				StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					QuadBezierToConsumer.this.apply(arg);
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
		while (((readNext && !xmlReader.isEndOfElement()) || xmlReader.hasNext())
				&& (xmlReader.getNodeType() != XmlNodeType.EndElement
						|| !StringHelper.isEqual(xmlReader.getName(),
								currentName))) {
			readNext = false;
			if (xmlReader.getNodeType() == XmlNodeType.Element) {
				switch (elementNames.indexOf(xmlReader.getName())) {
				case 0:
					// Points keep document order. A third "pt" is still appended, but nothing
					// reads or writes it.
					Point3 point = new Point3(xmlReader);
					points.addItem(point);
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

	public QuadBezierTo(XmlReader xmlReader) {
		super(xmlReader);
	}

	public QuadBezierTo() {
		super();
	}

	@Override
	protected void reset() {
		points = new List<Point3>();
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
		// Two empty points are added so the getters and writeElement find indexes 0 and 1 even
		// when no "pt" was read. For example, after reading one "pt" and then finish, the list is
		// the read point followed by two empty ones, and getSecondPoint returns the first empty
		// one.
		points.addItem(new Point3());
		points.addItem(new Point3());
	}

	@Override
	public void writeElement(String name, XmlWriter writer, String prefix) {
		// Exactly two "pt" children are written, however many points the list holds.
		writer.startElement(name, prefix, null);
		getFirstPoint().write("a", writer, "pt");
		getSecondPoint().write("a", writer, "pt");
		writer.endElement();
	}

	public abstract static class QuadBezierToHandler extends MulticastDelegate {
		public abstract void apply(QuadBezierTo arg);

		public final AsyncResult beginApply(QuadBezierTo arg,
				StreamContext streamContext, Object state) {
			// beginApply starts apply with the given curve through AsyncInvoker; endApply
			// completes it with endInvoke and returns no value, unlike the Supplier, which reads a
			// result back.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					QuadBezierToHandler.this.apply(arg);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
