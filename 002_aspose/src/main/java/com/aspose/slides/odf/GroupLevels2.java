/*
 * Represents a groups element: an optional count attribute and an ordered list of GroupMembers
 * read from repeated group children. readElement appends one GroupMembers per group child in
 * document order. writeElement writes them back in list order, each named group with the ssml
 * prefix. initCallbacks exposes two delegates that add levels to the same list, and the nested
 * types wrap GroupLevels2 calls for AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class GroupLevels2 extends ElementBase2
{
	private long count;
	/**
	 * Created in reset(); every path that adds a level (reading, createLevel and addLevel) assumes
	 * reset() has already run.
	 */
	private List<GroupMembers> levels;
	private GroupMembers.ElementSupplier levelFactory;
	private GroupMembers.ElementAction levelSetter;
	/**
	 * Marks count as unset: writeElement leaves the count attribute out while count equals it
	 * after the shared conversion.
	 */
	public static final long UNSET_COUNT = 4294967295L;
	/**
	 * Index 0 is the only child element handled and index 1 the only attribute, so a group
	 * attribute or a count child is ignored.
	 */
	private static final StringSwitchMap NAME_MAP = new StringSwitchMap(
			new String[] { "group", "count" });

	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Unknown children are skipped; reading stops at this element's end tag (node type 15).
		boolean skipElement = false;
		while ((skipElement && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementName)))
		{
			skipElement = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (NAME_MAP.indexOf(reader.getName()))
				{
					case 0:
						// Each group child becomes a new level, so three group children give three
						// entries in document order.
						GroupMembers level = new GroupMembers(reader);
						levels.addItem(level);
						break;
					default:
						skipElement = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				;
			else
			{
				switch (NAME_MAP.indexOf(getAttributeName(reader)))
				{
					case 1:
						count = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()),
								11);
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public GroupLevels2(XmlReader reader)
	{
		super(reader);
	}

	public GroupLevels2()
	{
	}

	@Override
	protected void reset()
	{
		count = UNSET_COUNT;
		levels = new List<GroupMembers>();
	}

	@Override
	protected void initCallbacks()
	{
		levelFactory = new GroupMembers.ElementSupplier()
		{
			@Override
			public GroupMembers compute()
			{
				return createLevel();
			}
		};
		// The setter delegate appends through addLevel; no method in this class replaces or
		// removes a level.
		levelSetter = new GroupMembers.ElementAction()
		{
			@Override
			public void apply(GroupMembers level)
			{
				addLevel(level);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (TypeConverter.convert(count, 10) != TypeConverter.convert(UNSET_COUNT, 10))
			writer.writeAttributeString("count", XmlValueConverter.formatNumber(count));
		for (GroupMembers level : levels)
			level.writeElement("ssml", writer, "group");
		writer.writeEndElement();
	}

	public GroupMembers.ElementSupplier getLevelFactory()
	{
		return levelFactory;
	}

	public GroupMembers.ElementAction getLevelSetter()
	{
		return levelSetter;
	}

	/**
	 * Unlike CacheHierarchy2.createGroups, there is no one-only check: each call appends another
	 * empty level and returns it.
	 */
	private GroupMembers createLevel()
	{
		GroupMembers level = new GroupMembers();
		levels.addItem(level);
		return level;
	}

	private void addLevel(GroupMembers level)
	{
		levels.addItem(level);
	}

	public long getCount()
	{
		return count;
	}

	public void setCount(long value)
	{
		count = value;
	}

	public GroupMembers[] getLevels()
	{
		return levels.toArray(new GroupMembers[0]);
	}

	public static abstract class GroupLevelsApplier extends MulticastDelegate
	{
		public abstract void apply(GroupLevels2 element);

		/**
		 * Passes apply(element) to AsyncInvoker.beginInvoke; execute ends the call and has nothing
		 * to return.
		 */
		public final AsyncResult schedule(
				final GroupLevels2 element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					GroupLevelsApplier.this.apply(element);
				}
			});
		}

		public final void execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	};
	public static abstract class GroupLevelsUpdater extends MulticastDelegate
	{
		public abstract void update(GroupLevels2 element);

		public final AsyncResult schedule(
				final GroupLevels2 element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					GroupLevelsUpdater.this.update(element);
				}
			});
		}

		public final void execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	};
	public static abstract class GroupLevelsCreator extends MulticastDelegate
	{
		public abstract GroupLevels2 create();

		/**
		 * Pushes the result of create() so that execute, given the AsyncResult from this call,
		 * returns it after endInvoke.
		 */
		public final AsyncResult schedule(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					GroupLevelsCreator.this.pushResult(create());
				}
			});
		}

		public final GroupLevels2 execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (GroupLevels2)peekResult();
		}
	};

}
