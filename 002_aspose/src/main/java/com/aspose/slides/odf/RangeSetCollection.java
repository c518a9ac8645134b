/*
 * Holds an optional count and an ordered list of RangeSet children, reading both from XML and
 * writing them back. readElement first takes the count attribute, then builds a RangeSet for each
 * rangeSet child. createRange and addRange, reached through the factory and appender that
 * initCallbacks builds, add to the same list. writeElement emits count only when it differs from
 * UNSET_COUNT, then writes each child as rangeSet.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class RangeSetCollection extends ElementBase2
{
	/**
	 * beginSupply runs supply inside an AsyncCall and stores the value with pushResult. endSupply,
	 * given the AsyncResult from beginSupply, finishes the call and casts that value back. The
	 * callback and visitor below pass their target the same way but return nothing.
	 */
	public abstract static class RangeSupplier extends MulticastDelegate
	{
		public abstract RangeSetCollection supply();

		public final AsyncResult beginSupply(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					RangeSupplier.this.pushResult(RangeSupplier.this.supply());
				}
			});
		}

		public final RangeSetCollection endSupply(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
			return (RangeSetCollection) peekResult();
		}
	}

	public abstract static class RangeCallback extends MulticastDelegate
	{
		public abstract void invoke(RangeSetCollection target);

		public final AsyncResult beginInvoke(RangeSetCollection target, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					RangeCallback.this.invoke(target);
				}
			});
		}

		public final void endInvoke(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
		}
	}

	public abstract static class RangeVisitor extends MulticastDelegate
	{
		public abstract void invoke(RangeSetCollection target);

		public final AsyncResult beginInvoke(RangeSetCollection target, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					RangeVisitor.this.invoke(target);
				}
			});
		}

		public final void endInvoke(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
		}
	}

	/**
	 * Set to UNSET_COUNT by reset. A parsed count attribute or setCount replaces it.
	 */
	private long count;
	private List<RangeSet> ranges;
	private RangeSet.RangeFactory rangeFactory;
	private RangeSet.RangeAppender rangeAppender;

	/*
	 * Count value for which no count attribute is written.
	 */
	public static final long UNSET_COUNT = 0xffffffffL;
	/**
	 * Serves two lookups. readElement accepts only index 0 as a child name, and readAttributes
	 * accepts only index 1 as an attribute. An attribute named rangeSet is therefore ignored, and
	 * a child named count is skipped.
	 */
	private static final NameIndex attributeNames
		= new NameIndex("rangeSet", "count");

	public long getCount()
	{
		return count;
	}

	public void setCount(long value)
	{
		count = value;
	}

	public RangeSetCollection()
	{
		super();
	}

	public RangeSetCollection(XmlReader reader)
	{
		super(reader);
	}

	@Override
	protected void reset()
	{
		count = UNSET_COUNT;

		ranges = new List<RangeSet>();
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// After reset, count is 4294967295, which equals UNSET_COUNT, so no count attribute is
		// written. After setCount(3) the two differ and count is written from formatLong(3).
		if (TypeConverter.toLong(Long.valueOf(count), 10) !=
			TypeConverter.toLong(Long.valueOf(UNSET_COUNT), 10))
		{
			writer.writeAttribute("count",
				NumberParser.formatLong(count));
		}

		for (RangeSet range : ranges)
			range.writeElement("ssml", writer, "rangeSet");

		writer.writeEndElement();
	}

	public RangeSet.RangeFactory getRangeFactory()
	{
		return rangeFactory;
	}

	public RangeSet.RangeAppender getRangeAppender()
	{
		return rangeAppender;
	}

	@Override
	protected void initCallbacks()
	{
		// The factory creates a RangeSet and appends it in one step. The appender only appends one
		// built elsewhere. Both write to ranges, so mixing them keeps call order.
		rangeFactory = new RangeSet.RangeFactory()
		{
			@Override
			public RangeSet create()
			{
				return RangeSetCollection.this.createRange();
			}
		};

		rangeAppender = new RangeSet.RangeAppender()
		{
			@Override
			public void append(RangeSet child)
			{
				RangeSetCollection.this.addRange(child);
			}
		};

	}

	private RangeSet createRange()
	{
		final RangeSet item = new RangeSet();
		ranges.addItem(item); return item;
	}

	private void addRange(RangeSet item)
	{
		ranges.addItem(item);
	}

	public RangeSet[] getRanges()
	{
		return ranges.toArray(new RangeSet[0]);
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is taken before readAttributes walks the reader over the attributes. It is used
		// below to recognise this element's own end tag.
		String ownerName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) return;

		boolean jumpToNextElem = false;

		// After skip(), the flag lets the && branch keep the loop going without calling
		// hasNextNode, so the node left current is checked next.
		while (jumpToNextElem && !reader.isEndElement() || reader.hasNextNode())
		{
			jumpToNextElem = false;
			// stop at the closing node of this element
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isEqual(reader.getName(), ownerName)) break;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				String name = reader.getName();

				switch (attributeNames.indexOf(name))
				{
					case 0:
					{
						RangeSet item = new RangeSet(reader);
						ranges.addItem(item);
						break;
					}

					default:
					{
						reader.skip();
						jumpToNextElem = true;
						break;
					}
				}
				continue;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// The xmlns attribute is tested by its raw name before getAttributeName is applied.
			// Other unknown names fall through the switch and are ignored.
			if ("xmlns".equals(reader.getAttributeName())) continue;
			String name = getAttributeName(reader);

			switch (attributeNames.indexOf(name))
			{
				case 1:
				{
					count = TypeConverter.
						toLong(NumberParser.parseLong(reader.getAttributeValue()), 11);
					break;
				}

			}
		}
		// Runs once every attribute has been read, before readElement checks isEmptyElement.
		reader.skipElement();
	}
}
