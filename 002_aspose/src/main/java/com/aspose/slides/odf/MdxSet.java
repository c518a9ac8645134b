/*
 * Holds a count attribute and an ordered list of MdxMetadata members, read from and written to
 * XML. readElement reads count through readAttributes and builds a member from each child element
 * named "mdx", skipping the rest. writeElement writes count when it is not zero and then each
 * member as an "mdx" element. Members can also be added from outside through the supplier and
 * consumer callbacks made in initCallbacks. count is stored as read or set and is never derived
 * from the list, so adding members leaves it unchanged.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.QuickLookup2;
import com.aspose.slides.ms.lang.TypeConverter;

public class MdxSet extends ElementBase
{
	private long count;
	private List<MdxMetadata> members;
	private MdxMetadata.MdxProvider memberSupplier;
	private MdxMetadata.MdxConsumer memberConsumer;
	public static final long DEFAULT_COUNT = 0;
	/**
	 * Position 0, "mdx", is the child element name and position 1, "count", the attribute;
	 * readElement and readAttributes each act only on their own case.
	 */
	private static final QuickLookup2 COUNT_LOOKUP = new QuickLookup2(
			"mdx", "count");

	public MdxSet(XmlReader in)
	{
		super(in);
	}

	public MdxSet()
	{
	}

	@Override
	protected void reset()
	{
		this.count = DEFAULT_COUNT;
		// A new list on each reset, dropping members from any earlier read.
		this.members = new List<MdxMetadata>();
	}

	@Override
	protected void initCallbacks()
	{
		// createMember stores the new member before returning it, so whatever the caller fills in
		// is already in the set.
		this.memberSupplier = new MdxMetadata.MdxProvider()
		{
			@Override
			public MdxMetadata produce()
			{
				return MdxSet.this.createMember();
			}
		};

		this.memberConsumer = new MdxMetadata.MdxConsumer()
		{
			@Override
			public void accept(MdxMetadata element)
			{
				MdxSet.this.addMember(element);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		String outerName = reader.getName();
		readAttributes(reader);

		// A self-closing element has no end tag and no members, and the loop below would otherwise
		// read into the parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After reader.skip() the reader is already on the next node; this flag stops the loop
		// from calling read() and passing over it.
		boolean skipped = false;

		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(reader.getName(), outerName)))
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (COUNT_LOOKUP.get(reader.getName()))
				{
					case 0:
						// Built straight from the reader while it stands on the "mdx" start tag.
						MdxMetadata member = new MdxMetadata(reader);
						this.members.addItem(member);
						break;
					default:
						// Any other child, "count" included, is skipped with its subtree.
						reader.skip();
						skipped = true;
				}
			}
		}
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String elemName)
	{

		writer.startElement(ns, elemName, null);

		// For example, count 4 writes count="4", and a count of 0 writes no attribute.
		if (TypeConverter.toInt64(Long.valueOf(this.count), 10) != TypeConverter.toInt64(Long.valueOf(DEFAULT_COUNT), 10))
		{ writer.writeAttributeString("count", Convert.toString(this.count)); }

		// Members follow the attributes in list order, under the namespace argument "ssml".
		for (MdxMetadata member: this.members)
		{ member.writeElement("ssml", writer, "mdx"); }

		writer.endElement();
	}

	private void readAttributes(XmlReader in)
	{

		// Only "count" is taken; namespace declarations and other attributes are passed over.
		while (in.moveToNextAttribute())
		{
			if ("xmlns".equals(in.getPrefix()))
			{
				continue;
			}

			switch (COUNT_LOOKUP.get(getAttributeName(in)))
			{
				case 1:
					this.count = TypeConverter.toInt64(Convert.toInt32(in.getValue()), 11);
					break;
				default:
					break;
			}
		}

		// Returns the reader to the element so the empty check and read loop in readElement start
		// from it.
		in.moveToElement();
	}

	public MdxMetadata.MdxProvider getMemberSupplier()
	{
		return this.memberSupplier;
	}

	public MdxMetadata.MdxConsumer getMemberConsumer()
	{
		return this.memberConsumer;
	}

	private MdxMetadata createMember()
	{
		MdxMetadata member = new MdxMetadata();
		this.members.addItem(member);
		return member;
	}

	private void addMember(MdxMetadata element)
	{
		this.members.addItem(element);
	}

	public long getCount()
	{
		return count;
	}
	
	public void setCount(long value)
	{
		count = value;
	}

	/**
	 * Members in the order they were read or added; the array length need not equal getCount.
	 */
	public MdxMetadata[] getMembers()
	{
		return members.toArray(new MdxMetadata[0]);
	}

	public static abstract class MdxSetAction extends MulticastDelegate
	{
		public abstract void execute(MdxSet set);

		public final AsyncResult beginExecute(final MdxSet set, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					MdxSetAction.this.execute(set);
				}
			});
		}

		public final void endExecute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class MdxSetConsumer extends MulticastDelegate
	{
		public abstract void accept(MdxSet set);

		public final AsyncResult beginAccept(final MdxSet set, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					MdxSetConsumer.this.accept(set);
				}
			});
		}

		public final void endAccept(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class MdxSetSupplier extends MulticastDelegate
	{
		public abstract MdxSet produce();

		/**
		 * invoke stores produce()'s value with pushResult; endProduce reads it back with
		 * peekResult after endInvoke and casts it to MdxSet.
		 */
		public final AsyncResult beginProduce(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					MdxSetSupplier.this.pushResult(MdxSetSupplier.this.produce());
				}
			});
		}

		public final MdxSet endProduce(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (MdxSet) peekResult();
		}
	}

	/**
	 * Makes a new MdxSet for its owner.
	 */
	public abstract static class Creator extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Declares only a synchronous produce, with no begin and end pair like the delegate
		 * classes above.
		 */
		public abstract MdxSet produce();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class Assigner extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Takes the value in one synchronous call; there is no asynchronous form.
		 */
		public abstract void apply(MdxSet value);
	}
}
