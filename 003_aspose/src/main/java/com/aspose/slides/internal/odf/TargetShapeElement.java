/*
 * Describes an animation target: a shape id in the "spid" attribute plus at most one child naming
 * which part of the shape is targeted. One NameIndex serves both roles: index 0 is the attribute,
 * and indices 1 to 5 are the children bg, subSp, oleChartEl, txEl and graphicEl. Each child is
 * stored as a NamedElement that pairs its name with its reader object. writeTo, the parsing
 * constructor and createTarget all switch on the same indices, so the list order and the three
 * switches must change together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TargetShapeElement extends ElementReader
{
	private String shapeId;
	private NamedElement target;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		writer.writeUriAttribute("spid", shapeId);
		// The name stored in the NamedElement picks both the cast and the element name written; a
		// name outside indices 1 to 5 writes no child.
		if (target != null)
		switch (targetNames.indexOf(target.getName()))
		{
			case 1:
				((EndSoundNode)target.getElement()).writeTo("p", writer, target.getName());
				break;

			case 2:
				((ShapeId)target.getElement()).writeTo("p", writer, target.getName());
				break;

			case 3:
				((TypeLevelInfo)target.getElement()).writeTo("p", writer, target.getName());
				break;

			case 4:
				((TextRangeTarget)target.getElement()).writeTo("p", writer, target.getName());
				break;

			case 5:
				((GraphicAnimation)target.getElement()).writeTo("p", writer, target.getName());
				break;

		}

		writer.endElement();
	}

	public TargetShapeElement()
	{
	}

	public TargetShapeElement(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Only index 0 is an attribute here; a child name given as an attribute matches no
				// case and is reported as unhandled.
				switch (targetNames.indexOf(name))
				{
					case 0: // "spid"
						shapeId = value;
						return true;

				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// When several target children appear, each later one replaces the earlier target,
				// so the last one wins.
				switch (targetNames.indexOf(reader.getLocalName()))
				{
					case 1: // "bg"
						target = new NamedElement("bg", new EndSoundNode(reader));
						break;

					case 2: // "subSp"
						target = new NamedElement("subSp", new ShapeId(reader));
						break;

					case 3: // "oleChartEl"
						target = new NamedElement("oleChartEl", new TypeLevelInfo(reader));
						break;

					case 4: // "txEl"
						target = new NamedElement("txEl", new TextRangeTarget(reader));
						break;

					case 5: // "graphicEl"
						target = new NamedElement("graphicEl", new GraphicAnimation(reader));
						break;

					default: 
						return false;
				}
				return true;
			}
		});
	}

	public final NamedElement createTarget(String name)
	{
		if (target != null)
			throw new Exception("TargetShape already is initialized.");

		// "spid" maps to index 0 and so falls to the default branch like any unknown name; for
		// example, createTarget("spid") throws "Wrong element: spid".
		switch (targetNames.indexOf(name))
		{
			case 1: // bg
				target = new NamedElement("bg", new EndSoundNode());
				break;

			case 2: //"subSp"
				target = new NamedElement("subSp", new ShapeId());
				break;

			case 3: // "oleChartEl"
				target = new NamedElement("oleChartEl", new TypeLevelInfo());
				break;

			case 4: //"txEl"
				target = new NamedElement("txEl", new TextRangeTarget());
				break;

			case 5: // "graphicEl"
				target = new NamedElement("graphicEl", new GraphicAnimation());
				break;

			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}

		return target;
	}

	/** 
	 Gets Shape id.
	*/
	public final String getShapeId()
	{
		return shapeId;
	}
	/** 
	 Sets Shape id.
	*/
	public final void setShapeId(String value)
	{
		shapeId = value;
	}

	public final NamedElement getTarget()
	{
		return target;
	}
	/**
	 * Unlike createTarget, this replaces any existing target without a check.
	 */
	public final void setTarget(NamedElement value)
	{
		target = value;
	}

	private static final NameIndex targetNames = new NameIndex(		"spid",		"bg",		"subSp",		"oleChartEl",		"txEl",		"graphicEl"	);
}
