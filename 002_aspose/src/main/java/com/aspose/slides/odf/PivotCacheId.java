/*
 * Holds one pivot cache reference, made of a numeric cache id and a relationship id string, and
 * reads it from and writes it back to XML attributes. readElement first takes the element name.
 * readAttributes then fills the two fields, and the loop skips every child node up to the matching
 * end tag. writeElement emits both attributes under the same names attributeIndex matches on read.
 * The nested delegate classes act on, pass or produce an instance through AsyncInvoker begin/end
 * pairs.
 */
package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class PivotCacheId extends ElementBase2 {
	private long cacheId;
	private String relId;


	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is taken before readAttributes moves the reader onto the attributes, and the
		// loop compares end elements against it to know where this element stops.
		final String elementName = reader.getName();

		readAttributes(reader);

		// A self-closing element has no children and no end tag, so returning here keeps the loop
		// from reading into the content that follows.
		if (reader.isEmptyElement())
			return;

		// node type 15 is an end element, 1 an element
		for (boolean skipping = false; (skipping && !reader.isEndElement()) || reader.hasNext(); )
		{
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isSameName(reader.getName(), elementName))
				break;
			// After a skip, the flag lets the condition short-circuit while the reader is not on
			// an end element, so reader.hasNext() is not called and the next pass examines the
			// node where skip() left the reader. The flag is cleared here so that later passes
			// call hasNext() again.
			skipping = false;

			if (reader.getNodeType() != XmlNodeType.Element)
			{
			}
			else
			{
				// No child element name is handled here, so every child element is skipped.
				switch (attributeIndex.indexOf(reader.getName()) )
				{
				default:
					reader.skip();
                    skipping = true;
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are checked on the raw attribute name and passed over before
			// the lookup. Names that match no case are also ignored, which leaves the fields
			// unchanged.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			switch (attributeIndex.indexOf(getAttributeName(reader)) )
			{
			case 0:
				// The text is parsed with NumberParser.parseLong and passed through
				// TypeConverter.convert before it is stored; writeElement formats it back with
				// NumberParser.formatLong.
				cacheId = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
				continue;
			case 1:
				relId = reader.getAttributeValue();
				continue;
			}
		}

		// Returning to the element node lets readElement's isEmptyElement check and loop start
		// from the element rather than from its last attribute.
		reader.moveToElement();
	}

	public PivotCacheId(XmlReader reader) {
		super(reader);
	}

	public PivotCacheId() {
		super();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String name) {
		// Both attributes are written every time, and "r:id" is written as the literal prefixed
		// name that attributeIndex matches on read.
		writer.writeStartElement(namespace, name, null);
		writer.writeAttribute("cacheId", NumberParser.formatLong(cacheId));
		writer.writeAttribute("r:id", relId);
		writer.writeEndElement();
	}

	public long getCacheId()
	{
		return cacheId;
	}

	public void setCacheId(long cacheId)
	{
		this.cacheId = cacheId;
	}

	public String getRelId()
	{
		return relId;
	}

	public void setRelId(String relId)
	{
		this.relId = relId;
	}


	/**
	 * The position of each name is its case number in readAttributes: 0 for cacheId and 1 for
	 * r:id.
	 */
	private final static NameIndex attributeIndex = new NameIndex (
		"cacheId",
		"r:id");


	public static abstract class PivotCacheIdApplier extends MulticastDelegate {
		public abstract void applyTo(PivotCacheId element);

		public final AsyncResult beginApplyTo(PivotCacheId element, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					PivotCacheIdApplier.this.applyTo(element);
				}
			});
		}

		public final void endApplyTo(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}


	public static abstract class PivotCacheIdConsumer extends MulticastDelegate {
		public abstract void applyTo(PivotCacheId value);

		public final AsyncResult beginApplyTo(PivotCacheId value, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					PivotCacheIdConsumer.this.applyTo(value);
				}
			});
		}

		public final void endApplyTo(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}


	public static abstract class PivotCacheIdSupplier extends MulticastDelegate {
		public abstract PivotCacheId supply();

		public final AsyncResult beginSupply(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					// The produced instance is stored with pushResult inside the invoked call,
					// which is where endSupply later reads it from.
					PivotCacheIdSupplier.this.pushResult(PivotCacheIdSupplier.this.supply());
				}
			});
		}

		/**
		 * The instance is read with peekResult only after endInvoke has completed for the
		 * AsyncResult that beginSupply returned.
		 */
		public final PivotCacheId endSupply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (PivotCacheId) peekResult();
		}
	}

}
