/*
 * Models a cache level element with a uniqueName string and a group flag, both carried as
 * attributes. readElement loads them through readAttributes and then steps over every child
 * element, since no child name has a case. writeElement writes uniqueName always and group only
 * when true. The nested Applier, Updater and Creator types wrap calls on a CacheLevel for
 * AsyncInvoker.
 */
package com.aspose.slides.odf;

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

public class CacheLevel extends ElementBase2
{
	private String uniqueName;
	private boolean group;
	public static final boolean DEFAULT_GROUP = false;
	/**
	 * Indices 0 and 1 are attribute names. The child switch has no case for them, so a child
	 * element called uniqueName or group is skipped like any other.
	 */
	private static final StringSwitchMap NAME_MAP = new StringSwitchMap(new String[] {
			"uniqueName", "group" });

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
				// Only the default branch exists, so every child element is passed over with
				// reader.skip(), while text and other non-element nodes are stepped past by
				// read().
				switch (NAME_MAP.indexOf(reader.getName()))
				{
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
					case 0:
						uniqueName = reader.getValue();
						break;
					case 1:
						// group is parsed by XmlValueConverter.toBoolean and written back as 1 or
						// 0.
						group = XmlValueConverter.toBoolean(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public CacheLevel(XmlReader reader)
	{
		super(reader);
	}

	public CacheLevel()
	{
	}

	@Override
	protected void reset()
	{
		// uniqueName is not reset and stays null until it is read or set.
		group = DEFAULT_GROUP;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeAttributeString("uniqueName", uniqueName);
		// For example, setGroup(true) writes group="1", while false, the default, writes no
		// attribute.
		if (group != DEFAULT_GROUP)
			writer.writeAttributeString("group", group ? "1" : "0");
		writer.writeEndElement();
	}

	public String getUniqueName()
	{
		return uniqueName;
	}

	public void setUniqueName(String value)
	{
		uniqueName = value;
	}

	public boolean isGroup()
	{
		return group;
	}

	public void setGroup(boolean value)
	{
		group = value;
	}

	public static abstract class CacheLevelApplier extends MulticastDelegate
	{
		public abstract void apply(CacheLevel element);

		public final AsyncResult schedule(
				final CacheLevel element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					CacheLevelApplier.this.apply(element);
				}
			});
		}

		public final void execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	};
	public static abstract class CacheLevelUpdater extends MulticastDelegate
	{
		public abstract void update(CacheLevel element);

		public final AsyncResult schedule(
				final CacheLevel element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					CacheLevelUpdater.this.update(element);
				}
			});
		}

		public final void execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	};
	public static abstract class CacheLevelCreator extends MulticastDelegate
	{
		public abstract CacheLevel create();

		/**
		 * Schedules create() through AsyncInvoker and pushes its result. execute(result) ends the
		 * call and returns that result cast back to CacheLevel, so call execute with the
		 * AsyncResult that schedule returned.
		 */
		public final AsyncResult schedule(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					CacheLevelCreator.this.pushResult(create());
				}
			});
		}

		public final CacheLevel execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (CacheLevel)peekResult();
		}
	};

}
