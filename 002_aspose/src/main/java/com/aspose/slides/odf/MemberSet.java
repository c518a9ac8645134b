/*
 * Models a member-set element: two optional numeric attributes, count and level, plus an ordered
 * list of member children held as NamedElement objects. readElement parses the attributes, builds
 * a NamedElement from the reader for each child named member, and skips any other child.
 * writeElement writes the attributes that are not at their sentinel, then each child as
 * ssml:member in list order. reset installs fresh sentinels and a new empty list, and
 * initCallbacks builds a factory and an adder through which outside code adds members to that
 * list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class MemberSet extends ElementBase2
{
	private long count;

	private long level;

	/**
	 * Members that are read, created or added are all appended here, and writeElement emits them
	 * in this order.
	 */
	private List<NamedElement> members;

	/**
	 * Set by initCallbacks; both callbacks call back into this instance.
	 */
	private NamedElement.NamedSupplier memberFactory;

	private NamedElement.NamedConsumer memberAdder;

	/**
	 * writeElement omits count or level while it equals its sentinel.
	 */
	public static final long UNSET_COUNT = 4294967295L;

	public static final long UNSET_LEVEL = 4294967295L;

	@Override
	protected void readElement(XmlReader xmlReader)
	{
		String startName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;

		boolean textRead = false;
		while ((textRead && !xmlReader.isAtEnd()) || xmlReader.hasNext())
		{
			if (xmlReader.getNodeType() == XmlNodeType.EndElement && Strings.areEqual(xmlReader.getName(), startName))
				break;
			textRead = false;
			if (xmlReader.getNodeType() == XmlNodeType.Element)
			{
				// Element names are looked up in the same table as attributes, and only index 0,
				// member, has a case.
				switch (attributeNames.indexOf(xmlReader.getName()))
				{
					case 0:
						// The NamedElement constructor receives the reader positioned on the
						// member element. textRead stays false, so the next pass calls hasNext.
						NamedElement innerElement = new NamedElement(xmlReader);
						members.addItem(innerElement);
						break;
					default:
						xmlReader.skip();
						textRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			// Skip xmlns definitions
			if ("xmlns".equals(xmlReader.getAttributeName()))
				continue;
			
			// Only indices 1 and 2 are handled, so an attribute named member reaches default and
			// is ignored.
			switch (attributeNames.indexOf(getAttributeName(xmlReader)))
			{
				case 1:
					count = TypeConverter.convert(NumberParser.parseUInt32(xmlReader.getAttributeValue()), 11);
					break;
				case 2:
					level = TypeConverter.convert(NumberParser.parseUInt32(xmlReader.getAttributeValue()), 11);
					break;
				default:
					break;
			}
		}
		xmlReader.moveToElement();
	}

	public MemberSet(XmlReader xmlReader)
	{
		super(xmlReader);
	}

	public MemberSet()
	{
	}

	@Override
	protected void reset()
	{
		// Replacing the list drops any members held before the reset.
		count = UNSET_COUNT;
		level = UNSET_LEVEL;
		members = new List<NamedElement>();
	}

	@Override
	protected void initCallbacks()
	{
		// The anonymous callbacks look up members each time they are called, so they always add to
		// whichever list the most recent reset installed.
		memberFactory = new NamedElement.NamedSupplier()
		{
			@Override
			public NamedElement produce()
			{
				return MemberSet.this.createMember();
			}
		};
		memberAdder = new NamedElement.NamedConsumer()
		{
			@Override
			public void accept(NamedElement namedElement)
			{
				MemberSet.this.addMember(namedElement);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(prefix, localName, null);
		// For example, count 3 writes count="3", while a count still at UNSET_COUNT is omitted.
		// The stored value is written, not the size of the members list.
		if (TypeConverter.convert(Long.valueOf(count), 10) != TypeConverter.convert(Long.valueOf(UNSET_COUNT), 10))
			xmlWriter.writeAttributeString("count", NumberParser.toText(count));
		if (TypeConverter.convert(Long.valueOf(level), 10) != TypeConverter.convert(Long.valueOf(UNSET_LEVEL), 10))
			xmlWriter.writeAttributeString("level", NumberParser.toText(level));
		// Each child is written with prefix ssml and local name member, whatever name it was read
		// under.
		for (NamedElement innerElement : members)
			innerElement.writeElement("ssml", xmlWriter, "member");
		xmlWriter.writeEndElement();
	}

	public NamedElement.NamedSupplier getMemberFactory()
	{
		return memberFactory;
	}

	public NamedElement.NamedConsumer getMemberAdder()
	{
		return memberAdder;
	}

	/**
	 * Appends the new empty element before returning it, so the caller fills in an object that
	 * already belongs to the set and will be written.
	 */
	private NamedElement createMember()
	{
		NamedElement newInnerElement = new NamedElement();
		members.addItem(newInnerElement);
		return newInnerElement;
	}

	/**
	 * The element is appended as given; no check for duplicates is made, so adding the same
	 * element twice lists it twice.
	 */
	private void addMember(NamedElement innerElement)
	{
		members.addItem(innerElement);
	}

	public long getCount()
	{
		return count;
	}

	public void setCount(long value)
	{
		count = value;
	}

	public long getLevel()
	{
		return level;
	}

	public void setLevel(long value)
	{
		level = value;
	}

	public NamedElement[] getMembers()
	{
		return members.toArray(new NamedElement[0]);
	}

	/**
	 * Position 0 is the child element name, and positions 1 and 2 are attribute names.
	 */
	private static final NameIndex attributeNames = new NameIndex("member", "count", "level");

	/**
	 * schedule queues apply on this MemberSet through AsyncInvoker with the given session and
	 * state, and waitFor ends the call through endInvoke using the returned handle.
	 */
	public abstract static class MemberSetUpdater extends MulticastDelegate
	{
		public abstract void apply(MemberSet memberSet);

		public final AsyncResult schedule(final MemberSet memberSet, StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MemberSetUpdater.this.apply(memberSet);
				}
			});
		}

		public final void waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public abstract static class MemberSetApplier extends MulticastDelegate
	{
		public abstract void apply(MemberSet memberSet);

		public final AsyncResult schedule(final MemberSet memberSet, StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MemberSetApplier.this.apply(memberSet);
				}
			});
		}

		public final void waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * pushResult stores the result of create. waitFor then reads it with peekResult after
	 * endInvoke and casts it to MemberSet.
	 */
	public abstract static class MemberSetCreator extends MulticastDelegate
	{
		public abstract MemberSet create();

		public final AsyncResult schedule(StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MemberSetCreator.this.pushResult(MemberSetCreator.this.create());
				}
			});
		}

		public final MemberSet waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (MemberSet) peekResult();
		}
	}
}
