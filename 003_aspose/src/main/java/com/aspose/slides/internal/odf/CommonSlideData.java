/*
 * Holds the common data of a slide and moves it between XML and fields: an optional name,
 * background, custom data, controls and extension list, plus a shape tree. The reading constructor
 * fills whichever parts are present. The create methods each add one optional part and refuse a
 * second. writeTo emits the parts in a fixed order, whatever order they were read in, and writes
 * the shape tree without a null check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommonSlideData extends ElementReader
{
	private String name;
	private BackgroundProperties background;
	private GroupShape4 shapeTree;
	private CustDataList customData;
	private ControlList controls;
	private ExtensionList extensionList;
	/**
	 * Position 0 is the only attribute. Positions 1–5 are child elements.
	 */
	private static final NameIndex ATTR_NAMES = new NameIndex("name", "bg", "spTree", "custDataLst", "controls", "extLst");

	public CommonSlideData(XmlReader reader)
	{
		initName();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTR_NAMES.getIndex(name))
				{
					case 0:
						// The qualifier is needed because the handler's own name parameter shadows
						// the field.
						CommonSlideData.this.name = value;
						return true;
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTR_NAMES.getIndex(reader.getLocalName()))
				{
					case 1:
						background = new BackgroundProperties(reader);
						break;
					case 2:
						shapeTree = new GroupShape4(reader);
						break;
					case 3:
						customData = new CustDataList(reader);
						break;
					case 4:
						controls = new ControlList(reader);
						break;
					case 5:
						extensionList = new ExtensionList(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public CommonSlideData()
	{
		initName();
		// writeTo calls shapeTree.writeTo without checking for null, so a newly built instance
		// must start with a tree.
		shapeTree = new GroupShape4();
	}

	private void initName()
	{
		name = "";
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// An empty name is the default and is left out of the output.
		if (!"".equals(name))
			writer.writeUriAttribute("name", name);

		if (null != background)
			background.writeTo("p", writer, "bg");

		shapeTree.writeTo("p", writer, "spTree");

		if (null != customData)
			customData.writeTo("p", writer, "custDataLst");

		if (null != controls)
			controls.writeTo("p", writer, "controls");

		if (null != extensionList)
			extensionList.writeTo("p", writer, "extLst");

		writer.endElement();
	}

	/**
	 * Each create method allows one element of its kind. A second call throws instead of replacing
	 * the first, so existing content is never silently lost.
	 */
	public final BackgroundProperties createBackground()
	{
		if (null != background)
			throw new com.aspose.slides.exceptions.Exception("Only one <bg> element can be added.");
		background = new BackgroundProperties();
		return background;
	}

	public final CustDataList createCustomData()
	{
		if (null != customData)
			throw new com.aspose.slides.exceptions.Exception("Only one <custDataLst> element can be added.");
		customData = new CustDataList();
		return customData;
	}

	public final ControlList createControls()
	{
		if (null != controls)
			throw new com.aspose.slides.exceptions.Exception("Only one <controls> element can be added.");
		controls = new ControlList();
		return controls;
	}

	public final void setExtensionList(Extension value)
	{
		extensionList = (ExtensionList) value;
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final BackgroundProperties getBackground()
	{
		return background;
	}

	/**
	 * Exposes the tree only through its base type.
	 */
	public final GroupShapeBase getShapeTree()
	{
		return shapeTree;
	}

	public final CustDataList getCustomData()
	{
		return customData;
	}

	public final ControlList getControls()
	{
		return controls;
	}

	public final Extension getExtensionList()
	{
		return extensionList;
	}
}
