/*
 * Reads a diagram style label from XML into its parts and writes them back in a fixed order under
 * the dgm prefix, with the text 3-D child under the a prefix inside txPr. The reader constructor
 * fills the fields in one pass, attributes first and then children. The empty constructor leaves
 * every part null. writeTo skips each null part, and skips the name when it is empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A style label of a diagram style definition (dgm:styleLbl): its name, the 3-D scene and shape
 * settings, the text 3-D settings (sp3d or flatTx inside txPr), the shape style references and an
 * extension list.
 */
public class SceneStyleDefinition extends ElementReader
{
	private String name;
	private Scene3D scene3d;
	private ShapeThreeD shape3d;
	private NamedElement textThreeD;
	private ShapeStyle style;
	private ExtensionList3 extensionList;

	/**
	 * Index 0 is the attribute, 1 to 5 child element names.
	 */
	private static final NameIndex NAMES = new NameIndex("name", "scene3d", "sp3d", "txPr", "style", "extLst");

	public SceneStyleDefinition(final XmlReader reader)
	{
		// The name starts empty, so an absent attribute reads as "" and writeTo then leaves it
		// out.
		name = "";
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String value)
			{
				// Only index 0 is an attribute name. An attribute called, for example, "scene3d"
				// gives index 1 and is refused.
				if (NAMES.indexOf(attrName) != 0)
					return false;
				name = value;
				return true;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Index 0 is the attribute, so a child named "name" falls through to the default
				// and is refused.
				switch (NAMES.indexOf(child.getLocalName()))
				{
					case 1: scene3d = new Scene3D(child); return true;
					case 2: shape3d = new ShapeThreeD(child); return true;
					case 3: readTextProperties(child); return true;
					case 4: style = new ShapeStyle(child); return true;
					case 5: extensionList = new ExtensionList3(child); return true;
				}
				return false;
			}
		});
	}

	public SceneStyleDefinition()
	{
		name = "";
	}

	private void readTextProperties(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// sp3d and flatTx are alternatives. When both occur, the later one replaces the
				// earlier one in textThreeD.
				if ("sp3d".equals(child.getLocalName()))
					textThreeD = new NamedElement("sp3d", new ShapeThreeD(child));
				else if ("flatTx".equals(child.getLocalName()))
					textThreeD = new NamedElement("flatTx", new ShapeDepthOffset(child));
				else
					return false;
				return true;
			}
		});
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (!"".equals(name))
			writer.writeUriAttribute("name", name);
		if (scene3d != null)
			scene3d.writeTo("dgm", writer, "scene3d");
		if (shape3d != null)
			shape3d.writeTo("dgm", writer, "sp3d");
		if (textThreeD != null)
		{
			// txPr is rebuilt around the stored text 3-D element alone, so only its sp3d or flatTx
			// child is written inside it.
			writer.writeAttribute("dgm", "txPr", null);
			// The element's type picks the cast, and the stored name, sp3d or flatTx, becomes the
			// written tag.
			if (textThreeD.getElement() instanceof ShapeThreeD)
				((ShapeThreeD) textThreeD.getElement()).writeTo("a", writer, textThreeD.getName());
			else
				((ShapeDepthOffset) textThreeD.getElement()).writeTo("a", writer, textThreeD.getName());
			writer.writeEndElement();
		}
		if (style != null)
			style.writeTo("dgm", writer, "style");
		if (extensionList != null)
			extensionList.writeTo("dgm", writer, "extLst");
		writer.writeEndElement();
	}

	public final String getName()
	{
		return name;
	}

	public final ShapeStyle getStyle()
	{
		return style;
	}
}
