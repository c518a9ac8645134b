/*
 * Models one cache hierarchy element, which has two string attributes, two flags, and optional
 * groups and extLst children. It is read from an XmlReader and written back with an XmlWriter.
 * readElement fills the attributes through readAttributes and then builds GroupLevels2 and
 * ExtensionList5 children from the reader; writeElement emits them again and leaves out a flag
 * that holds its default. initCallbacks wires delegate objects that let outside code create or
 * replace the two children, and the nested Applier, Updater and Creator types wrap calls on a
 * CacheHierarchy2 so they can be handed to AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class CacheHierarchy2 extends ElementBase2
{
	private String uniqueName;
	private String caption;
	private boolean user;
	private boolean customRollUp;
	private GroupLevels2 groups;
	private ExtensionList5 extLst;
	/**
	 * These four delegates are assigned only in initCallbacks and handed out by the getters, so
	 * they stay null until initCallbacks has run.
	 */
	private GroupLevels2.GroupLevelsCreator groupsFactory;
	private GroupLevels2.GroupLevelsApplier groupsSetter;
	private ExtensionList5.ExtensionFactory extLstFactory;
	private ExtensionList5.ExtensionProcessor extLstSetter;
	public static final boolean DEFAULT_USER = false;
	public static final boolean DEFAULT_CUSTOM_ROLL_UP = false;
	/**
	 * One name table serves both elements and attributes: indices 0 and 1 are the child elements
	 * and 2 to 5 the attributes. Each switch acts only on its own range, so an attribute called
	 * groups is ignored.
	 */
	private static final StringSwitchMap NAME_MAP = new StringSwitchMap(new String[] {
			"groups", "extLst", "uniqueName", "caption", "user",
			"customRollUp" });

	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Unknown children are skipped; reading stops at this element's end tag (node type 15).
		boolean skipElement = false;
		// When skipElement was set on the previous pass, the condition calls reader.skip() on the
		// unknown child first; otherwise it calls reader.read() to advance.
		while ((skipElement && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementName)))
		{
			skipElement = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (NAME_MAP.indexOf(reader.getName()))
				{
					case 0:
						// A repeated groups child replaces the earlier one here; only createGroups
						// refuses a second one.
						groups = new GroupLevels2(reader);
						break;
					case 1:
						extLst = new ExtensionList5(reader);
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
			// Namespace declarations appear in the attribute list and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				;
			else
			{
				switch (NAME_MAP.indexOf(getAttributeName(reader)))
				{
					case 2:
						uniqueName = reader.getValue();
						break;
					case 3:
						caption = reader.getValue();
						break;
					case 4:
						user = XmlValueConverter.toBoolean(reader.getValue());
						break;
					case 5:
						customRollUp = XmlValueConverter.toBoolean(reader.getValue());
						break;
				}
			}
		}
		// Moves the reader from its last attribute back to the element node, so the
		// isEmptyElement() check and the read loop that follow see the element itself.
		reader.moveToElement();
	}

	public CacheHierarchy2(XmlReader reader)
	{
		super(reader);
	}

	public CacheHierarchy2()
	{
	}

	/**
	 * Only the two flags are reset; uniqueName and caption keep Java's null until read or set, and
	 * a null caption is then left out on write.
	 */
	@Override
	protected void reset()
	{
		user = DEFAULT_USER;
		customRollUp = DEFAULT_CUSTOM_ROLL_UP;
	}

	@Override
	protected void initCallbacks()
	{
		// Each delegate forwards to a private method of this instance, so the object a getter
		// hands out acts on this element's fields.
		groupsFactory = new GroupLevels2.GroupLevelsCreator()
		{
			@Override
			public GroupLevels2 create()
			{
				return createGroups();
			}
		};
		groupsSetter = new GroupLevels2.GroupLevelsApplier()
		{
			@Override
			public void apply(GroupLevels2 value)
			{
				setGroupsValue(value);
			}
		};
		extLstFactory = new ExtensionList5.ExtensionFactory()
		{
			@Override
			public ExtensionList5 create()
			{
				return createExtLst();
			}
		};
		extLstSetter = new ExtensionList5.ExtensionProcessor()
		{
			@Override
			public void process(ExtensionList5 value)
			{
				setExtLstValue(value);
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
		// uniqueName is written unconditionally; caption only when set, like the two flags below.
		writer.writeAttributeString("uniqueName", uniqueName);
		if (caption != null)
			writer.writeAttributeString("caption", caption);
		// Flags are written as 1 or 0, and only when they differ from false: setUser(true) gives
		// user="1", while false writes nothing.
		if (user != DEFAULT_USER)
			writer.writeAttributeString("user", user ? "1" : "0");
		if (customRollUp != DEFAULT_CUSTOM_ROLL_UP)
			writer.writeAttributeString("customRollUp", customRollUp ? "1" : "0");
		// Children are always written with the ssml prefix, whatever prefix this element itself
		// was given.
		if (groups != null)
			groups.writeElement("ssml", writer, "groups");
		if (extLst != null)
			extLst.writeElement("ssml", writer, "extLst");
		writer.writeEndElement();
	}

	public GroupLevels2.GroupLevelsCreator getGroupsFactory()
	{
		return groupsFactory;
	}

	public GroupLevels2.GroupLevelsApplier getGroupsSetter()
	{
		return groupsSetter;
	}

	/**
	 * Creates an empty groups child and stores it. A second call throws SystemException, so a
	 * caller that needs to swap the child must go through the setter.
	 */
	private GroupLevels2 createGroups()
	{
		if (groups != null)
			throw new SystemException(
					"Only one <groups> element can be added.");
		groups = new GroupLevels2();
		return groups;
	}

	/**
	 * Replaces the child without the one-only check; a null value drops it from output, since
	 * writeElement tests for null.
	 */
	private void setGroupsValue(GroupLevels2 value)
	{
		groups = value;
	}

	public ExtensionList5.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	public ExtensionList5.ExtensionProcessor getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtensionList5 createExtLst()
	{
		if (extLst != null)
			throw new SystemException(
					"Only one <extLst> element can be added.");
		extLst = new ExtensionList5();
		return extLst;
	}

	private void setExtLstValue(ExtensionList5 value)
	{
		extLst = value;
	}

	public String getUniqueName()
	{
		return uniqueName;
	}

	public void setUniqueName(String value)
	{
		uniqueName = value;
	}

	public String getCaption()
	{
		return caption;
	}

	public void setCaption(String value)
	{
		caption = value;
	}

	public boolean isUser()
	{
		return user;
	}

	public void setUser(boolean value)
	{
		user = value;
	}

	public boolean isCustomRollUp()
	{
		return customRollUp;
	}

	public void setCustomRollUp(boolean value)
	{
		customRollUp = value;
	}

	public GroupLevels2 getGroups()
	{
		return groups;
	}

	public ExtensionList5 getExtLst()
	{
		return extLst;
	}

	public static abstract class CacheHierarchyApplier extends MulticastDelegate
	{
		public abstract void apply(CacheHierarchy2 element);

		/**
		 * Wraps apply(element) in an AsyncCall and hands it to AsyncInvoker.beginInvoke; pass the
		 * returned AsyncResult to execute to end the call.
		 */
		public final AsyncResult schedule(
				final CacheHierarchy2 element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					CacheHierarchyApplier.this.apply(element);
				}
			});
		}

		public final void execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	};
	public static abstract class CacheHierarchyUpdater extends MulticastDelegate
	{
		public abstract void update(CacheHierarchy2 element);

		public final AsyncResult schedule(
				final CacheHierarchy2 element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					CacheHierarchyUpdater.this.update(element);
				}
			});
		}

		public final void execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	};
	public static abstract class CacheHierarchyCreator extends MulticastDelegate
	{
		public abstract CacheHierarchy2 create();

		public final AsyncResult schedule(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					// The created element is pushed as the delegate's result, so execute can read
					// it back with peekResult after endInvoke.
					CacheHierarchyCreator.this.pushResult(create());
				}
			});
		}

		public final CacheHierarchy2 execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (CacheHierarchy2)peekResult();
		}
	};

}
