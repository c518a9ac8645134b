/*
 * Models a group element made of a non-visual part, a shape-properties part, an ordered list of
 * child shapes and nested groups, and an optional extension list. readElement parses these from an
 * XmlReader and reads nested groups through this same class. writeElement emits them under the dsp
 * prefix in a fixed order. The callback fields let outside code create or replace the extension
 * list and add children by name; the create path refuses a second extension list. Children are
 * kept as StyleAttribute wrappers tagged sp or grpSp, and that tag picks the type they are cast to
 * on output.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lookup.StringIndexTable;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class GroupShape2 extends ContainerShapeBase
{
	private GroupNonVisualProps nonVisualProps;
	private ShapeProperties groupProps;
	/**
	 * Created in reset; readElement, createChild and addChild all append here, so it must exist
	 * before any of them run, and insertion order is the order children are written.
	 */
	private List<StyleAttribute> children;
	private ExtensionList extList;

	/**
	 * Built once in initCallbacks and handed out by getters; each callback only forwards to a
	 * private method of this instance.
	 */
	private StyleAttribute.StyleAttributeSource childFactory;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstSetter;

	/**
	 * Indexes 0 to 4 in this order; readElement uses all five, while writeElement and createChild
	 * act only on 2 (sp) and 3 (grpSp).
	 */
	private static final StringIndexTable childTags = new StringIndexTable("nvGrpSpPr", "grpSpPr", "sp", "grpSp", "extLst");

	@Override
	protected void readElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		skipProperties(reader);

		if (reader.isEmptyElement())
			return;
		// True right after reader.skip(), which has already moved past the unknown element, so the
		// loop test checks the current node rather than reading again.
		boolean skipValue = false;
		// Node type 15 is the end element, 1 a start element.
		while ((skipValue && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement
				|| !StringHelper.areEqual(reader.getLocalName(), elementName)))
		{
			skipValue = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (childTags.indexOf(reader.getLocalName()))
				{
					case 0:
						this.nonVisualProps = new GroupNonVisualProps(reader);
						break;
					case 1:
						this.groupProps = new ShapeProperties(reader);
						break;
					case 2:
						Shape2 shape = new Shape2(reader);
						this.children.addItem(StyleAttribute.ofElement("sp", shape));
						break;
					case 3:
						// A nested grpSp is parsed by a new GroupShape2 with the same loop, so
						// groups can nest to any depth.
						GroupShape2 group = new GroupShape2(reader);
						this.children.addItem(StyleAttribute.ofElement("grpSp", group));
						break;
					case 4:
						this.extList = new ExtensionList(reader);
						break;
					default:
						reader.skip();
						skipValue = true;
						break;
				}
			}
		}
	}

	private void skipProperties(XmlReader reader)
	{
	}

	public GroupShape2(XmlReader reader)
	{
		super(reader);
	}

	public GroupShape2()
	{
	}

	@Override
	protected void reset()
	{
		this.children = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks()
	{
		this.childFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createChild(name);
			}
		};
		this.extLstFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtList();
			}
		};
		this.extLstSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase ext)
			{
				setExtList(ext);
			}
		};
	}

	@Override
	protected void finish()
	{
		this.nonVisualProps = new GroupNonVisualProps();
		this.groupProps = new ShapeProperties();
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// nonVisualProps and groupProps are written without a null check, so they must have been
		// read or set by finish first.
		this.nonVisualProps.writeElement("dsp", writer, "nvGrpSpPr");
		this.groupProps.writeElement("dsp", writer, "grpSpPr");

		// Only sp and grpSp children are written, each with readValue cast to the type its name
		// selects; a child added through addChild under any other name is passed over.
		for (StyleAttribute child : this.children)
		{
			switch (childTags.indexOf(child.getName()))
			{
			case 2:
				((Shape2)child.readValue()).writeElement("dsp", writer, child.getName());
				break;
			case 3:
				((GroupShape2)child.readValue()).writeElement("dsp", writer, child.getName());
				break;
			}
		}

		if (this.extList != null)
		{
			this.extList.writeElement("dsp", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return this.extLstFactory;
	}

	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return this.extLstSetter;
	}

	private ExtensionBase createExtList()
	{
		// Guards the create path: a second call throws, while setExtList replaces an existing list
		// without complaint.
		if (this.extList != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}
		this.extList = new ExtensionList();
		return this.extList;
	}

	private void setExtList(ExtensionBase ext)
	{
		// An ExtensionBase that is not an ExtensionList makes this cast throw ClassCastException;
		// null clears the list, which is then not written.
		this.extList = (ExtensionList)ext;
	}

	@Override
	public StyleAttribute.StyleAttributeSource getChildFactory()
	{
		return this.childFactory;
	}

	private StyleAttribute createChild(String name)
	{
		StyleAttribute child;
		// For example, createChild("sp") finds index 2, wraps a new empty Shape2, appends it and
		// returns it; "extLst" gives index 4, is not a child type, and throws.
		switch (childTags.indexOf(name))
		{
			case 2:
				child = StyleAttribute.ofElement("sp", new Shape2());
				break;
			case 3:
				child = StyleAttribute.ofElement("grpSp", new GroupShape2());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		this.children.addItem(child);
		return child;
	}

	public void addChild(StyleAttribute child)
	{
		this.children.addItem(child);
	}

	@Override
	public GroupShapeNonVisualBase getNonVisualProps()
	{
		return this.nonVisualProps;
	}

	@Override
	public ShapeProperties getShapeProperties()
	{
		return this.groupProps;
	}

	@Override
	public StyleAttribute[] getChildren()
	{
		return this.children.toArray(new StyleAttribute[0]);
	}

	public ExtensionBase getExtList()
	{
		return this.extList;
	}

	public static abstract class GroupShapeAction extends MulticastDelegate
	{
		public abstract void apply(GroupShape2 groupShape);

		public final AsyncResult schedule(final GroupShape2 shape, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					GroupShape2.GroupShapeAction.this.apply(shape);
				}
			});
		}

		public final void complete(AsyncResult awaitable)
		{
			AsyncInvoker.endInvoke(this, awaitable);
		}
	}
}
