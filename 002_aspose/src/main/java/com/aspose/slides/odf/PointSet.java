/*
 * Holds a list of DataPoint2 children that are read from elements named "adj" and written back
 * under that name. readElement parses each "adj" child into a DataPoint2 and skips other children.
 * initCallbacks builds a factory and a handler that both append to the same list, so parsed
 * points, created ones and handed-in ones all share pt_Storage. writeElement emits them in the
 * order they were added.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.KeyLookup;

import java.util.Iterator;

public class PointSet extends ElementBase2 {
	/**
	 * This ordered storage is shared by parsing, both callbacks and writeElement, and its order is
	 * the output order.
	 */
	private List<DataPoint2> pt_Storage;

	@Override
	protected void readElement(XmlReader reader) {
		// The name is kept so the loop ends only at this element's own end tag, not at the end tag
		// of a nested element.
		String endName = reader.getName();
		readAttributes(reader);
		// An empty element has no children, so returning leaves the list as reset made it.
		if (reader.isEmpty())
			return;
		// node type 1 is an element, 15 an end element
		boolean handled = false;
		// After a skip only isEof is tested, so the node that skip left current is examined.
		// Otherwise hasNext advances the reader.
		while ((handled && !reader.isEof() || reader.hasNext())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), endName))) {
			handled = false;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;
			// Index 0 is "adj" in adjLookup. Any other child name falls to default and is skipped
			// whole.
			switch (adjLookup.lookup(reader.getName())) {
				case 0: {
					DataPoint2 value; 
					// The reader-taking constructor reads the whole "adj" child, including its idx
					// and val attributes. handled stays false, so hasNext moves past it.
					value = new DataPoint2(reader);
					pt_Storage.addItem(value);
				 break; }
				default: reader.skip(); handled = true; break;
			}
		}
	}
	private void readAttributes(XmlReader reader) {
	}

	public PointSet(XmlReader reader) {
		super(reader);
	}
	public PointSet() {
		super();
	}

	@Override protected void reset() {
		// Replaces the storage with a new empty list, dropping earlier points.
		pt_Storage = new List<DataPoint2>();
	}
	@Override protected void initCallbacks() {
		// The factory creates an empty DataPoint2 and appends it before returning it. Its value is
		// NaN until the caller sets it.
		pt_Factory = new DataPoint2.PointFactory() {
			@Override public DataPoint2 create() {
				return PointSet.this.createPoint();
			}
		};
		// The handler appends a point built elsewhere. Applying the same point twice stores it
		// twice.
		pt_Handler = new DataPoint2.PointHandler() {
			@Override public void apply(DataPoint2 value) {
				PointSet.this.addPoint(value);
			}
		};
	}

	@Override protected void finish() {
	}

	/**
	 * Points are always written with the "dgm" prefix and local name "adj", whatever prefix this
	 * element gets. An empty list writes only the start and end tags.
	 */
	@Override public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		Iterator iterator = pt_Storage.iterator();
		while (iterator.hasNext()) {
			((DataPoint2) iterator.next()).writeElement("dgm", writer, "adj");
		}
		writer.writeEndElement();
	}

	public DataPoint2.PointFactory getPointFactory() {
		return pt_Factory;
	}
	public DataPoint2.PointHandler getPointHandler() {
		return pt_Handler;
	}

	private DataPoint2.PointFactory pt_Factory;
	private DataPoint2.PointHandler pt_Handler;

	private DataPoint2 createPoint() {
		DataPoint2 instance = new DataPoint2();
		pt_Storage.addItem(instance);
		return instance;
	}

	private void addPoint(DataPoint2 instance) {
		pt_Storage.addItem(instance);
	}
	/**
	 * Returns the points as an array in list order. With no points the array has length zero.
	 */
	public DataPoint2[] getPointArray() {
		return pt_Storage.toArray(new DataPoint2[0]);
	}

	public static abstract class PointSetVisitor extends MulticastDelegate {
		public abstract void visit(PointSet instance);

		/**
		 * Wraps visit in an AsyncCall passed to AsyncInvoker.beginInvoke. The returned AsyncResult
		 * is the ticket for endVisit.
		 */
		public final AsyncResult beginVisit(final PointSet instance, final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					PointSetVisitor.this.visit(instance);
				}
			});
		}

		public final void endVisit(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class PointSetHandler extends MulticastDelegate {
		public abstract void apply(PointSet instance);

		public final AsyncResult beginApply(final PointSet instance, final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					PointSetHandler.this.apply(instance);
				}
			});
		}

		public final void endApply(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class PointSetFactory extends MulticastDelegate {
		public abstract PointSet create();

		/**
		 * create runs inside the AsyncCall and its result is kept with pushResult. endCreate
		 * returns it through peekResult after endInvoke with this call's ticket.
		 */
		public final AsyncResult beginCreate(final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					PointSetFactory.this.pushResult(PointSetFactory.this.create());
				}
			});
		}

		public final PointSet endCreate(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
			return (PointSet) peekResult();
		}
	}

	/**
	 * Maps the name "adj" to index 0 for the switch in readElement.
	 */
	private static final KeyLookup adjLookup = new KeyLookup("adj");
}
