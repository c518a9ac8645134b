/*
 * Models a layout node: four attributes plus an ordered list of child elements of mixed types.
 * Each recognised child is parsed into its own type and wrapped in a NamedElement together with
 * its tag name, so a single list keeps document order across all kinds. writeTo omits attributes
 * that equal their defaults. It then dispatches each entry back to its type by looking up the
 * stored name in the same NameIndex. Nested "layoutNode" children are LayoutNode2 instances, so
 * reading and writing recurse through this same constructor and writeTo.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LayoutNode2 extends ElementReader
{
	private String name;
	private String styleLabel;
	private int childOrder;
	private String moveWith;
	private List<NamedElement> children;

	/**
	 * This is the default for chOrder, used both to initialise new nodes and to decide whether
	 * writeTo emits the attribute.
	 */
	public static final int DEFAULT_CHILD_ORDER = ChildOrder.parse("b");

	/**
	 * Indexes 0 to 3 are attribute names and 4 to 13 are child names. The read handler and the
	 * write switch both depend on these positions, so any reordering must be mirrored in both.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex
	(
		"name", "styleLbl", "chOrder", "moveWith",
		"alg", "shape", "presOf", "constrLst",
		"ruleLst", "varLst", "forEach",
		"layoutNode", "choose", "extLst"
	);

	public LayoutNode2(final XmlReader reader)
	{
		initFields();

		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (ATTRIBUTES.indexOf(attrName))
				{
					case 0:
						name = attrValue;
						return true;

					case 1:
						styleLabel = attrValue;
						return true;

					case 2:
						// The parsed code is compared with DEFAULT_CHILD_ORDER on write, so a
						// value equal to it is not written back even if the source stated it
						// explicitly.
						childOrder = ChildOrder.parse(attrValue);
						return true;

					case 3:
						moveWith = attrValue;
						return true;

					default:
						return false;
				}
			}
		});

		this.readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader node)
			{
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 4:
						Algorithm alg = new Algorithm(reader);
						// writeTo later looks up the tag stored with each element, so it must
						// match the ATTRIBUTES entry for the same case.
						children.addItem(new NamedElement("alg", alg));
						break;

					case 5:
						SmartArtShape shape = new SmartArtShape(reader);
						children.addItem(new NamedElement("shape", shape));
						break;

					case 6:
						// A "presOf" child is stored as LayoutVariables, "varLst" as
						// OrgChartLayout and "forEach" as LayoutNode, and writeTo casts each entry
						// back to exactly these types.
						LayoutVariables presOf = new LayoutVariables(reader);
						children.addItem(new NamedElement("presOf", presOf));
						break;

					case 7:
						ConstraintList constrLst = new ConstraintList(reader);
						children.addItem(new NamedElement("constrLst", constrLst));
						break;

					case 8:
						RuleList ruleLst = new RuleList(reader);
						children.addItem(new NamedElement("ruleLst", ruleLst));
						break;

					case 9:
						OrgChartLayout varLst = new OrgChartLayout(reader);
						children.addItem(new NamedElement("varLst", varLst));
						break;

					case 10:
						LayoutNode forEach = new LayoutNode(reader);
						children.addItem(new NamedElement("forEach", forEach));
						break;

					case 11:
						LayoutNode2 layoutNode = new LayoutNode2(reader);
						children.addItem(new NamedElement("layoutNode", layoutNode));
						break;

					case 12:
						ChooseElement choose = new ChooseElement(reader);
						children.addItem(new NamedElement("choose", choose));
						break;

					case 13:
						ExtensionList3 extLst = new ExtensionList3(reader);
						children.addItem(new NamedElement("extLst", extLst));
						break;

					default:
						return false;
				}

				return true;
			}
		}
		);
	}

	public LayoutNode2()
	{
		initFields();
	}

	private void initFields()
	{
		// Empty strings mean absent for name, styleLbl and moveWith, and writeTo skips attributes
		// that are empty.
		name = "";
		styleLabel = "";
		childOrder = DEFAULT_CHILD_ORDER;
		moveWith = "";
		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);

		if (!"".equals(name))
			writer.writeUriAttribute("name", name);

		if (!"".equals(styleLabel))
			writer.writeUriAttribute("styleLbl", styleLabel);

		if (childOrder != DEFAULT_CHILD_ORDER)
			writer.writeUriAttribute("chOrder", ChildOrder.format(childOrder));

		if (!"".equals(moveWith))
			writer.writeUriAttribute("moveWith", moveWith);

		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// An entry whose name is not one of the child names matches no case and is not
				// written. An entry whose element type differs from the one the reader creates for
				// that name makes the cast throw ClassCastException.
				NamedElement entry = (NamedElement)iterator.next();
				// children are written back in the order they were read, dispatched by element name
				switch (ATTRIBUTES.indexOf(entry.getName()))
				{
					case 4:
						((Algorithm)entry.getElement()).writeTo("dgm", writer, entry.getName());
						break;

					case 5:
						((SmartArtShape)entry.getElement()).writeTo("dgm", writer, entry.getName());
						break;

					case 6:
						((LayoutVariables)entry.getElement()).writeTo("dgm", writer, entry.getName());
						break;

					case 7:
						((ConstraintList)entry.getElement()).writeTo("dgm", writer, entry.getName());
						break;

					case 8:
						((RuleList)entry.getElement()).writeTo("dgm", writer, entry.getName());
						break;

					case 9:
						((OrgChartLayout)entry.getElement()).writeTo("dgm", writer, entry.getName());
						break;

					case 10:
						((LayoutNode)entry.getElement()).writeTo("dgm", writer, entry.getName());
						break;

					case 11:
						((LayoutNode2)entry.getElement()).writeTo("dgm", writer, entry.getName());
						break;

					case 12:
						((ChooseElement)entry.getElement()).writeTo("dgm", writer, entry.getName());
						break;

					case 13:
						((ExtensionList3)entry.getElement()).writeTo("dgm", writer, entry.getName());
						break;
				}
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.endElement();
	}

	public final String getName()
	{
		return name;
	}

	public final String getStyleLabel()
	{
		return styleLabel;
	}

	public final int getChildOrder()
	{
		return childOrder;
	}

	public final String getMoveWith()
	{
		return moveWith;
	}

	public final List<NamedElement> getChildren()
	{
		// Returns the list itself, so entries added through it are written by writeTo as long as
		// their name is one of the child names.
		return children;
	}
}
