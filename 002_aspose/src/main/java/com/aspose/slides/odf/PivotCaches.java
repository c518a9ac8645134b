/*
 * Collects the pivot cache references under one element into a list of PivotCacheId objects and
 * writes them back as child elements. readElement turns each child named pivotCache into a
 * PivotCacheId built from the reader and skips every other child up to this element's end tag.
 * reset creates the list. initCallbacks builds a supplier that appends a new empty PivotCacheId
 * and a consumer that appends a given one, and both are exposed through getters. writeElement
 * emits the stored items in list order.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class PivotCaches extends ElementBase2 {
	/**
	 * This field has no initializer and is created in reset, so readElement, the add methods,
	 * getPivotCaches and writeElement all rely on reset having run first.
	 */
	private List<PivotCacheId> pivotCaches;


	@Override
	protected void readElement(XmlReader reader)
	{
		final String elementName = reader.getName();

		readAttributes(reader);

		// A self-closing element has no children and no end tag to read past.
		if (reader.isEmptyElement())
			return;

		// node type 15 is an end element, 1 an element
		for (boolean skipping = false; (skipping && !reader.isEndElement()) || reader.hasNext(); )
		{
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isSameName(reader.getName(), elementName))
				break;
			skipping = false;

			if (reader.getNodeType() != XmlNodeType.Element)
			{
			}
			else
			{
				switch (childIndex.indexOf(reader.getName()) )
				{
				case 0:
					// The child's constructor gets the reader positioned on the child element.
					// Because continue leaves skipping false, the loop condition calls
					// reader.hasNext() before the next pass.
					pivotCaches.addItem(new PivotCacheId(reader));
					continue;
				default:
                    // Any other child element is skipped rather than parsed.
                    reader.skip();
                    // With the flag set, the condition short-circuits past reader.hasNext() while
                    // the reader is not on an end element, so the next pass examines the node
                    // where skip() left the reader.
                    skipping = true;
					break;
				}
			}
		}
	}
	/**
	 * No attributes are read for this element, so any attributes it carries are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public PivotCaches(XmlReader reader) {
		super(reader);
	}

	public PivotCaches() {
		super();
	}

	@Override
	protected void reset() {
		pivotCaches = new List<PivotCacheId>();
	}

	@Override
	protected void initCallbacks() {
		// The supplier appends a new empty PivotCacheId and returns it for the caller to fill in,
		// while the consumer appends an instance the caller has already built.
		pivotCacheSupplier = new PivotCacheId.PivotCacheIdSupplier()
		{

		@Override
		public PivotCacheId supply()
		{
			return addNewPivotCache();
		}
		};
		pivotCacheConsumer = new PivotCacheId.PivotCacheIdConsumer()
		{

		@Override
		public void applyTo(PivotCacheId value)
		{
			addPivotCache(value);
		}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String name) {
		writer.writeStartElement(namespace, name, null);
		for (PivotCacheId pivotCache : pivotCaches) {
			// Each item is written as ssml pivotCache, the same name that childIndex matches on
			// read, so the written output reads back into the list.
			pivotCache.writeElement("ssml", writer, "pivotCache");
		}
        writer.writeEndElement();
    }

	private PivotCacheId.PivotCacheIdSupplier pivotCacheSupplier;
	private PivotCacheId.PivotCacheIdConsumer pivotCacheConsumer;


	public PivotCacheId.PivotCacheIdSupplier getPivotCacheSupplier()
	{
		return pivotCacheSupplier;
	}

	public PivotCacheId.PivotCacheIdConsumer getPivotCacheConsumer()
	{
		return pivotCacheConsumer;
	}

	private PivotCacheId addNewPivotCache()
	{
		PivotCacheId element = new PivotCacheId();
		pivotCaches.addItem(element);
		return element;
	}
	private void addPivotCache(PivotCacheId value)
	{
		pivotCaches.addItem(value);
	}
	public PivotCacheId[] getPivotCaches()
	{
		// Returns the current items of the list as a PivotCacheId array.
		return pivotCaches.toArray( new PivotCacheId[0]);
	}


	/**
	 * Index 0 is the only case readElement handles, and any other child name takes the default
	 * branch.
	 */
	private final static NameIndex childIndex = new NameIndex (
		"pivotCache");


	public static abstract class PivotCachesApplier extends MulticastDelegate {
		public abstract void applyTo(PivotCaches element);

		public final AsyncResult beginApplyTo(PivotCaches element, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					PivotCachesApplier.this.applyTo(element);
				}
			});
		}

		public final void endApplyTo(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class PivotCachesConsumer extends MulticastDelegate {
		public abstract void applyTo(PivotCaches value);

		public final AsyncResult beginApplyTo(PivotCaches value, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					PivotCachesConsumer.this.applyTo(value);
				}
			});
		}

		public final void endApplyTo(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class PivotCachesSupplier extends MulticastDelegate {
		public abstract PivotCaches supply();

		public final AsyncResult beginSupply(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					PivotCachesSupplier.this.pushResult(PivotCachesSupplier.this.supply());
				}
			});
		}

		public final PivotCaches endSupply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			// The instance that supply() pushed with pushResult is read back only after endInvoke
			// has completed for the same AsyncResult.
			return (PivotCaches) peekResult();
		}
	}

}
