/*
 * Holds an ordered list of PathProperties read from child elements named h and written back under
 * that name, with v as the namespace argument. readElement builds one PathProperties per h start
 * tag, handing it the reader so it parses its own element, and skips any other child.
 * initCallbacks creates a supplier that makes and appends an empty item and a consumer that
 * appends a given one. readElement and both callbacks add to the list that reset creates.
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

public class PathPropertiesGroup extends ElementBase2
{
	/**
	 * Null until reset runs; readElement, createItem and addItem all append to it.
	 */
	private List<PathProperties> items;
	private PathProperties.PathPropertiesSupplier itemSupplier;
	private PathProperties.PathPropertiesConsumer itemConsumer;

	@Override
	protected void readElement(XmlReader r)
	{
		final String parentName = r.getName();
		this.readHeader(r);
		if (r.isEmpty()) {
			return;
		}
		boolean suppress = false;
		// While suppress is set, read() is not called, so the node that r.skip() already moved to
		// is not stepped over.
		while (suppress && !r.isEof() || r.read()) {
			// 15 marks an end tag, 1 a start tag
			if (r.getEventType() == 15
					&& StringHelper.isEqual(r.getName(), parentName)) {
				break;
			}
			suppress = false;
			if (r.getEventType() == 1)
				switch (PathPropertiesGroup.tagMatcher.match(r.getName())) {
				case 0:
					// The constructor that takes the reader parses this h element, attributes
					// included, before the item is appended.
					PathProperties h = new PathProperties(r);
					this.items.addItem(h);
					break;
				default:
					r.skip();
					suppress = true;
				}
		}
	}

	private void readHeader(XmlReader r) {
	}

	public PathPropertiesGroup(XmlReader r) {
		super(r);
	}

	public PathPropertiesGroup() {
	}

	@Override
	protected void reset() {
		this.items = new List<PathProperties>();
	}

	@Override
	protected void initCallbacks() {
		// produce returns a new empty item that is already in the list. A caller fills it in
		// place, and passing it to the consumer as well would add it twice.
		this.itemSupplier = new PathProperties.PathPropertiesSupplier() {
			@Override
			public PathProperties produce() {
				return com.aspose.slides.odf.PathPropertiesGroup.this.createItem();
			}
		};
		this.itemConsumer = new PathProperties.PathPropertiesConsumer() {
			@Override
			public void accept(PathProperties x) {
				com.aspose.slides.odf.PathPropertiesGroup.this.addItem(x);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String ns, XmlWriter w, String name) {
		w.writeStartElement(ns, name, null);
		// Each item is written with the fixed name h, the one tagMatcher accepts on read, so a
		// written group reads back with the same items in the same order.
		for (PathProperties i : this.items)
			i.writeElement("v", w, "h");
		w.writeEndElement();
	}

	public PathProperties.PathPropertiesSupplier getItemSupplier() {
		return this.itemSupplier;
	}

	public PathProperties.PathPropertiesConsumer getItemConsumer() {
		return this.itemConsumer;
	}

	private PathProperties createItem() {
		PathProperties x = new PathProperties();
		this.items.addItem(x);
		return x;
	}

	private void addItem(PathProperties x) {
		this.items.addItem(x);
	}

	/**
	 * Returns the items as an array in list order.
	 */
	public PathProperties[] getItems() {
		return this.items.toArray(new PathProperties[0]);
	}

	/**
	 * The single name h matches at index 0, which is the case readElement handles; any other tag
	 * goes to default.
	 */
	private static final TagMatcher tagMatcher = new TagMatcher(new String[] { "h" });

	/**
	 * Same async wrapper pattern as the PathProperties delegates, typed for a whole group.
	 */
	public static abstract class PathPropertiesGroupAction extends MulticastDelegate {
		public abstract void accept(PathPropertiesGroup group);

		public final AsyncResult beginAccept(PathPropertiesGroup group, StreamContext ctx, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {

				@Override
				public void invoke() {
					PathPropertiesGroupAction.this.accept(group);
				}
			});
		}

		public final void endAccept(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class PathPropertiesGroupConsumer extends MulticastDelegate {
		public abstract void accept(PathPropertiesGroup group);

		public final AsyncResult beginAccept(PathPropertiesGroup group, StreamContext ctx, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {

				@Override
				public void invoke() {
					PathPropertiesGroupConsumer.this.accept(group);
				}
			});
		}

		public final void endAccept(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * endProduce returns the value that invoke stored with pushResult, cast to
	 * PathPropertiesGroup.
	 */
	public static abstract class PathPropertiesGroupSupplier extends MulticastDelegate {
		public abstract PathPropertiesGroup produce();

		public final AsyncResult beginProduce(StreamContext ctx, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {

				@Override
				public void invoke() {
					PathPropertiesGroupSupplier.this.pushResult(PathPropertiesGroupSupplier.this.produce());
				}
			});
		}

		public final PathPropertiesGroup endProduce(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (PathPropertiesGroup) peekResult();
		}
	}
}
