/*
 * Models a list element with an optional count attribute and zero or more "fieldUsage" children,
 * each parsed into a FieldUsage. reset creates the empty list and marks count as unset, so it must
 * run before readElement, createEntry or addEntry add entries. initCallbacks builds a factory that
 * creates and appends a blank entry, and a callback that appends a given one. Outside code can
 * fill the list through getFactory and getConsumer. On writing, count appears only when it differs
 * from NO_COUNT, followed by the entries in list order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeLookup;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class FieldUsages extends ElementBase2
{

	/**
	 * Factory delegate for whole lists. Its pushResult and peekResult pair passes the created
	 * object from beginCreate to endCreate.
	 */
	public static abstract class FieldUsagesFactory extends MulticastDelegate
	{
		public abstract FieldUsages create();
		public final AsyncResult beginCreate(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FieldUsagesFactory.this.pushResult(FieldUsagesFactory.this.create());
				}
			});
		}
		public final FieldUsages endCreate(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (FieldUsages)peekResult();
		}
	}

	public static abstract class FieldUsagesCallback extends MulticastDelegate
	{
		public abstract void invoke(FieldUsages element);
		public final AsyncResult beginInvoke(FieldUsages element, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FieldUsagesCallback.this.invoke(element);
				}
			});
		}
		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class FieldUsagesConsumer extends MulticastDelegate
	{
		public abstract void accept(FieldUsages element);
		public final AsyncResult beginAccept(FieldUsages element, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FieldUsagesConsumer.this.accept(element);
				}
			});
		}
		public final void endAccept(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	private long count;
	/**
	 * Child entries in document order; the list is null until reset runs.
	 */
	private List<FieldUsage> entries;
	private FieldUsage.FieldUsageFactory factory;
	private FieldUsage.FieldUsageCallback consumer;
	// marks an unset count
	public static final long NO_COUNT = 4294967295L;
	/**
	 * Used for both child names and attributes. "fieldUsage" is index 0 and is handled only as a
	 * child element; "count" is index 1 and is handled only as an attribute.
	 */
	private static final AttributeLookup attributeLookup = new AttributeLookup("fieldUsage", "count");

	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) return;

		// node type 1 is a start element, 15 an end element
		boolean unknownChild = false;
		while ((unknownChild && !reader.isEndOfElement() || reader.hasNext())
			&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), elementName)))
		{
			unknownChild = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				int haCode = attributeLookup.lookup(reader.getName());
				switch (haCode)
				{
					// The FieldUsage constructor is handed the same reader, so the child element
					// is read from it. Each new entry is appended, so repeated children keep their
					// order.
					case 0:
					{
						FieldUsage child = new FieldUsage(reader);
						entries.addItem(child);
						break;
					}
					default:
					{
						unknownChild = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			int haCode = attributeLookup.lookup(getAttributeName(reader));
			switch (haCode)
			{
				case 1:
					// The parsed value goes through TypeConverter.convert before it is stored. A
					// missing attribute leaves count at NO_COUNT from reset.
					count = TypeConverter.convert(ValueConverter.parseLong(reader.getAttributeValue()), 11);
					break;
			}
		}
		reader.moveToElement();
	}

	public FieldUsages(XmlReader reader)
	{
		super(reader);
	}

	public FieldUsages()
	{
	}

	@Override
	protected void reset()
	{
		// Restores the empty state: no count attribute on write, and an empty list.
		count = NO_COUNT;
		entries = new List<FieldUsage>();
	}

	@Override
	protected void initCallbacks()
	{
		// create adds the new entry to this list before returning it, so callers fill in the
		// returned object rather than adding it again.
		factory = new FieldUsage.FieldUsageFactory()
		{
			@Override
			public FieldUsage create()
			{
				return createEntry();
			}
		}
		;
		// Appends the given entry as it is; the same object passed twice appears twice.
		consumer = new FieldUsage.FieldUsageCallback()
		{
			@Override
			public void invoke(FieldUsage val)
			{
				addEntry(val);
			}
		}
		;
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String rootName, XmlWriter writer, String ns)
	{
		writer.writeStartElement(rootName, ns, null);
		// Both sides pass through the same conversion. count is written only when its converted
		// value differs from that of NO_COUNT, so the unset marker is not output.
		if (TypeConverter.convert(Long.valueOf(count), 10) != TypeConverter.convert(Long.valueOf(NO_COUNT), 10))
		{
			writer.writeAttribute("count", ValueConverter.formatLong(count));
		}
		for (Iterator<FieldUsage> iterator = entries.iterator(); iterator.hasNext();)
		{
			FieldUsage val = iterator.next();
			// Each entry writes itself with "ssml" and "fieldUsage", which its writeElement passes
			// on as the first two arguments of writeStartElement.
			val.writeElement("ssml", writer, "fieldUsage");
		}
		writer.writeEndElement();
	}

	public FieldUsage.FieldUsageFactory getFactory()
	{
		return factory;
	}

	public FieldUsage.FieldUsageCallback getConsumer()
	{
		return consumer;
	}

	private FieldUsage createEntry()
	{
		FieldUsage identificationAttributes = new FieldUsage();
		entries.addItem(identificationAttributes);
		return identificationAttributes;
	}

	private void addEntry(FieldUsage val)
	{
		entries.addItem(val);
	}

	public long getCount()
	{
		return count;
	}

	public void setCount(long value)
	{
		count = value;
	}

	public FieldUsage[] getEntries()
	{
		// Returns the entries as an array in list order.
		return entries.toArray(new FieldUsage[0]);
	}
}
