/*
 * Collects EquationElement children. Each start tag named f becomes an EquationElement built from
 * the reader and is appended to items, other children are skipped, and writeElement writes every
 * item back as f with v as the namespace argument. initCallbacks sets up an ElementFactory whose
 * create makes, appends and returns an empty element, and an ElementVisitor whose process appends
 * a given one. The nested delegate classes run accept or produce for a whole group through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.TagMatcher;

public class VertexGroup extends ElementBase2 {
	/**
	 * Created by reset. Items keep the order in which they were read or added.
	 */
	private List<EquationElement> items;
	private EquationElement.ElementFactory itemSupplier;
	private EquationElement.ElementVisitor itemConsumer;

	@Override
	protected void readElement(XmlReader r) {
		String parentName = r.getName();
		readHeader(r);
		if (r.isEmpty()) {
			return;
		}
		boolean suppress = false;
		// While suppress is set, read() is not called, so the node reached by r.skip() is examined
		// rather than passed over.
		while (suppress && !r.isEof() || r.read()) {
			// 15 marks an end tag, 1 a start tag
			if (r.getEventType() == 15
					&& StringHelper.isEqual(r.getName(), parentName)) {
				break;
			}
			suppress = false;
			if (r.getEventType() == 1) {
				switch (tagMatcher.match(r.getName())) {
				case 0: {
					// The reader constructor lets the element parse its own f subtree before it is
					// appended.
					EquationElement f = new EquationElement(r);
					items.addItem(f);
					break;
				}
				default:
					r.skip();
					suppress = true;
				}
			}
		}
	}

	private void readHeader(XmlReader r) {
	}

	public VertexGroup(XmlReader r) {
		super(r);
	}

	public VertexGroup() {
	}

	@Override
	protected void reset() {
		this.items = new List<EquationElement>();
	}

	@Override
	protected void initCallbacks() {
		// create already adds the new element to the list. Also giving that element to the visitor
		// would store it twice.
		itemSupplier = new EquationElement.ElementFactory() {
			@Override
			public EquationElement create() {
				return VertexGroup.this.createItem();
			}
		};
		itemConsumer = new EquationElement.ElementVisitor() {
			@Override
			public void process(EquationElement x) {
				VertexGroup.this.addItem(x);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String ns, XmlWriter w, String name) {
		w.writeStartElement(ns, name, null);
		// The fixed name f matches tagMatcher, so the output reads back into the same list in the
		// same order.
		for (EquationElement i : items)
			i.writeElement("v", w, "f");
		w.writeEndElement();
	}

	public EquationElement.ElementFactory getItemSupplier() {
		return itemSupplier;
	}

	public EquationElement.ElementVisitor getItemConsumer() {
		return itemConsumer;
	}

	private EquationElement createItem() {
		EquationElement x = new EquationElement();
		items.addItem(x);
		return x;
	}

	private void addItem(EquationElement x) {
		items.addItem(x);
	}

	public EquationElement[] getItems() {
		return items.toArray(new EquationElement[0]);
	}

	/**
	 * The single name f matches at index 0, which is the case readElement handles; any other tag
	 * goes to default.
	 */
	private static final TagMatcher tagMatcher = new TagMatcher(new String[] { "f" });

	public static abstract class VertexGroupAction extends MulticastDelegate {
		public abstract void accept(VertexGroup group);

		public final AsyncResult beginAccept(VertexGroup group, StreamContext ctx, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {

				@Override
				public void invoke() {
					VertexGroupAction.this.accept(group);
				}
			});
		}

		public final void endAccept(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class VertexGroupConsumer extends MulticastDelegate {
		public abstract void accept(VertexGroup group);

		public final AsyncResult beginAccept(VertexGroup group, StreamContext ctx, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {

				@Override
				public void invoke() {
					VertexGroupConsumer.this.accept(group);
				}
			});
		}

		public final void endAccept(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * endProduce calls endInvoke and then returns the value that invoke pushed with pushResult,
	 * cast to VertexGroup.
	 */
	public static abstract class VertexGroupSupplier extends MulticastDelegate {
		public abstract VertexGroup produce();

		public final AsyncResult beginProduce(StreamContext ctx, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {

				@Override
				public void invoke() {
					VertexGroupSupplier.this.pushResult(VertexGroupSupplier.this.produce());
				}
			});
		}

		public final VertexGroup endProduce(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (VertexGroup) peekResult();
		}
	}
}
