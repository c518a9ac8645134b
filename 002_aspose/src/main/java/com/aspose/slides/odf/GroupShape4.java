/*
 * Represents a group container whose child shapes are kept, in arrival order, as named
 * StyleAttribute entries in one list. readElement parses each sp child as a ConnectorShape2,
 * appends it under the name cxnSp and skips all other elements. createChild does the same for an
 * sp request made through the childFactory callback, and addChild appends an entry directly. reset
 * must run before any of these, since it creates the list they append to. The extension list can
 * be created at most once through createExtLst or replaced through setExtLst.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class GroupShape4 extends ContainerShapeBase
{
	private GroupNvPr groupProps;
	private ShapeProperties groupShapeProps;
	/**
	 * Holds every child entry in insertion order and is allocated by reset.
	 */
	private List< StyleAttribute> children;
	private ExtensionList3 extLst;

	/**
	 * Wraps an action on the owner passed to schedule as an asynchronous call. schedule begins it
	 * through AsyncInvoker, and complete ends it.
	 */
	public static abstract class GroupHandler extends MulticastDelegate
	{
		public abstract void apply(GroupShape5 owner);
		public final AsyncResult schedule(GroupShape5 owner,
			StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					GroupHandler.this.apply(owner);
				}
			});
		}
		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Only index 0 exists, so sp is the sole child name that readElement and createChild accept.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("sp");
	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean readNext = false;
		// The loop stops at this element's end tag. After a skip, the node the reader landed on is
		// looked at without another hasNext call while the stream has not ended.
		while ((readNext && !reader.isEof()) || reader.hasNext())
		{
			// node type 15 closes an element, node type 1 opens one
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isSameName(reader.getName(), name))
			{
				break;
			}
			readNext = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (CHILD_NAMES.indexOf(reader.getName()))
				{
					case 0:
					{
						ConnectorShape2 child = new ConnectorShape2(reader);
						// The wrapper pairs the parsed shape with the tag name cxnSp before the
						// wrapper is appended.
						this.children.addItem(StyleAttribute.ofElement("cxnSp", child ));
						break;
					}
					default:
						reader.skip();
						readNext = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	public GroupShape4()
	{
	}

	@Override
	protected void reset()
	{
		this.children = new List< StyleAttribute>();
	}

	@Override
	protected void initCallbacks()
	{
		this.childFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return GroupShape4.this.createChild(name);
			}
		};

		this.extLstFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return GroupShape4.this.createExtLst();
			}
		};

		this.extLstSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase value)
			{
				GroupShape4.this.setExtLst(value);
			}
		};
	}

	@Override
	protected void finish()
	{
		this.groupProps = new GroupNvPr();
		this.groupShapeProps = new ShapeProperties();
	}

	public GroupShape4(XmlReader reader)
	{
		super(reader);
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String outerName)
	{
	}

	private ExtensionBase.ExtensionSetter extLstSetter;

	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtensionBase.ExtensionFactory extLstFactory;

	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	private ExtensionBase createExtLst()
	{
		// A second extension list is rejected, not overwritten; setExtLst does the replacement
		// when one is wanted.
		if (this.extLst != null)
			throw new SystemException(
				"Only one <extLst> element can be added.");
		this.extLst = new ExtensionList3();
		return this.extLst;
	}

	private void setExtLst(ExtensionBase value)
	{
		this.extLst = (ExtensionList3)value;
	}

	private StyleAttribute.StyleAttributeSource childFactory;

	@Override
	public StyleAttribute.StyleAttributeSource getChildFactory()
	{
		return childFactory;
	}

	private StyleAttribute createChild(String name)
	{
		StyleAttribute child = null;
		// For example, createChild("sp") appends an empty ConnectorShape2 wrapped as cxnSp and
		// returns that entry, while createChild("pic") throws with the message Wrong element: pic.
		switch (CHILD_NAMES.indexOf(name))
		{
			case 0:
				child = StyleAttribute.ofElement("cxnSp", new ConnectorShape2());
				this.children.addItem(child);
				return child;
			default:
				throw new SystemException(
					StringHelper.concat("Wrong element: ",
						name));
		}
	}

	public void addChild(StyleAttribute child)
	{
		this.children.addItem(child);
	}

	@Override
	public GroupShapeNonVisualBase getNonVisualProps()
	{
		return this.groupProps;
	}
	@Override
	public ShapeProperties getShapeProperties()
	{
		return this.groupShapeProps;
	}
	@Override
	public StyleAttribute [] getChildren()
	{
		// Returns the entries as an array in the order they were added.
		return this.children.toArray(new StyleAttribute[0]);
	}
	public ExtensionBase getExtLst()
	{
		return this.extLst;
	}
}
