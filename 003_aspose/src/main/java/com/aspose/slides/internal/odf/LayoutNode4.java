/*
 * Reads and writes one diagram layout if branch. The reading constructor sends attributes and
 * child elements through the shared names table, turning func and op into codes and wrapping each
 * known child in a NamedElement tagged with its element name. writeTo walks the same data back
 * out, leaving out attributes that still hold their initDefaults value and sending each child by
 * its tag to its own writeTo. Both constructors call initDefaults first, because unread attributes
 * keep those values and addItem needs the children list to exist.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The if branch of a diagram layout choose (dgm:if): the point selection attributes kept as
 * strings as in a forEach, the condition (function, argument, operator and value) and the same
 * ordered, name-tagged children as the else branch.
 */
public class LayoutNode4 extends ElementReader
{
	private String name;
	private String axis;
	private String ptType;
	private String hideLastTrans;
	private String st;
	private String cnt;
	private String step;
	/**
	 * Code from functionNames; initDefaults does not set it, so it stays 0 when func is absent.
	 */
	private int function;
	private String argument;
	/**
	 * Code from operatorNames; like function, it stays 0 when op is absent.
	 */
	private int operator;
	private String value;
	/**
	 * Children in document order, each tagged with the element name that writeTo dispatches on.
	 */
	private List<NamedElement> children;

	/**
	 * Function codes from 1: cnt, pos, revPos, posEven, posOdd, var, depth, maxDepth.
	 */
	private static final com.aspose.slides.internal.openxml.NameIndex functionNames =
			new com.aspose.slides.internal.openxml.NameIndex(1, "cnt", "pos", "revPos", "posEven", "posOdd", "var", "depth", "maxDepth");

	/**
	 * Operator codes from 1: equ, neq, gt, lt, gte, lte.
	 */
	private static final com.aspose.slides.internal.openxml.NameIndex operatorNames =
			new com.aspose.slides.internal.openxml.NameIndex(1, "equ", "neq", "gt", "lt", "gte", "lte");

	/**
	 * Indices 0 to 10 are attributes, 11 to 19 child element names.
	 */
	private static final NameIndex names = new NameIndex("name", "axis", "ptType", "hideLastTrans", "st", "cnt",
			"step", "func", "arg", "op", "val", "alg", "shape", "presOf", "constrLst", "ruleLst", "forEach",
			"layoutNode", "choose", "extLst");

	public LayoutNode4(final XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				// One table serves attributes and children, so an attribute whose name is a child
				// name (index 11 to 19) falls through and returns false, like any unknown name.
				switch (names.indexOf(attrName))
				{
					case 0: name = attrValue; return true;
					case 1: axis = attrValue; return true;
					case 2: ptType = attrValue; return true;
					case 3: hideLastTrans = attrValue; return true;
					case 4: st = attrValue; return true;
					case 5: cnt = attrValue; return true;
					case 6: step = attrValue; return true;
					// Codes start at 1 in table order, so func="revPos" stores 3 and op="gte"
					// stores 5.
					case 7: function = functionNames.getIndex(attrValue); return true;
					case 8: argument = attrValue; return true;
					case 9: operator = operatorNames.getIndex(attrValue); return true;
					case 10: value = attrValue; return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// A child named like an attribute (index 0 to 10) is not handled and returns
				// false.
				switch (names.indexOf(child.getLocalName()))
				{
					// The tag string equals the element name, so names.indexOf(child.getName()) in
					// writeTo maps back to this same case number.
					case 11: children.addItem(new NamedElement("alg", new Algorithm(child))); return true;
					case 12: children.addItem(new NamedElement("shape", new SmartArtShape(child))); return true;
					case 13: children.addItem(new NamedElement("presOf", new LayoutVariables(child))); return true;
					case 14: children.addItem(new NamedElement("constrLst", new ConstraintList(child))); return true;
					case 15: children.addItem(new NamedElement("ruleLst", new RuleList(child))); return true;
					case 16: children.addItem(new NamedElement("forEach", new LayoutNode(child))); return true;
					case 17: children.addItem(new NamedElement("layoutNode", new LayoutNode2(child))); return true;
					case 18: children.addItem(new NamedElement("choose", new ChooseElement(child))); return true;
					case 19: children.addItem(new NamedElement("extLst", new ExtensionList3(child))); return true;
				}
				return false;
			}
		});
	}

	public LayoutNode4()
	{
		initDefaults();
	}

	/**
	 * The defaults are also the values that are not written.
	 */
	private void initDefaults()
	{
		name = "";
		axis = "none";
		ptType = "all";
		hideLastTrans = "true";
		st = "1";
		cnt = "0";
		step = "1";
		argument = "none";
		value = "";
		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		// Opens the element; writeEndElement at the end closes it after all attributes and
		// children.
		writer.writeAttribute(prefix, elementName, null);
		// Each optional attribute is compared with its initDefaults value and written only if it
		// differs: st "1" is left out, while st "2" is written.
		if (!"".equals(name))
			writer.writeUriAttribute("name", name);
		if (!"none".equals(axis))
			writer.writeUriAttribute("axis", axis);
		if (!"all".equals(ptType))
			writer.writeUriAttribute("ptType", ptType);
		if (!"true".equals(hideLastTrans))
			writer.writeUriAttribute("hideLastTrans", hideLastTrans);
		if (!"1".equals(st))
			writer.writeUriAttribute("st", st);
		if (!"0".equals(cnt))
			writer.writeUriAttribute("cnt", cnt);
		if (!"1".equals(step))
			writer.writeUriAttribute("step", step);
		// func, op and val are required by the schema and always written.
		writer.writeUriAttribute("func", functionNames.getName(function));
		if (!"none".equals(argument))
			writer.writeUriAttribute("arg", argument);
		writer.writeUriAttribute("op", operatorNames.getName(operator));
		writer.writeUriAttribute("val", value);
		// Children are written in their stored order, so the read order is kept on save.
		for (NamedElement child : children)
		{
			// Children always get the prefix "dgm", whatever prefix this element was given. A tag
			// outside 11 to 19 matches no case and is dropped without output.
			switch (names.indexOf(child.getName()))
			{
				case 11: ((Algorithm) child.getElement()).writeTo("dgm", writer, child.getName()); break;
				case 12: ((SmartArtShape) child.getElement()).writeTo("dgm", writer, child.getName()); break;
				case 13: ((LayoutVariables) child.getElement()).writeTo("dgm", writer, child.getName()); break;
				case 14: ((ConstraintList) child.getElement()).writeTo("dgm", writer, child.getName()); break;
				case 15: ((RuleList) child.getElement()).writeTo("dgm", writer, child.getName()); break;
				case 16: ((LayoutNode) child.getElement()).writeTo("dgm", writer, child.getName()); break;
				case 17: ((LayoutNode2) child.getElement()).writeTo("dgm", writer, child.getName()); break;
				case 18: ((ChooseElement) child.getElement()).writeTo("dgm", writer, child.getName()); break;
				case 19: ((ExtensionList3) child.getElement()).writeTo("dgm", writer, child.getName()); break;
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Getters return the raw attribute strings, or their defaults when absent; getCount gives "0"
	 * if cnt was not read.
	 */
	public final String getName()
	{
		return name;
	}

	public final String getAxis()
	{
		return axis;
	}

	public final String getPointType()
	{
		return ptType;
	}

	public final String getHideLastTransition()
	{
		return hideLastTrans;
	}

	public final String getStartAt()
	{
		return st;
	}

	public final String getCount()
	{
		return cnt;
	}

	public final String getStep()
	{
		return step;
	}

	/**
	 * The function code (1 cnt to 8 maxDepth).
	 */
	public final int getFunction()
	{
		return function;
	}

	public final String getArgument()
	{
		return argument;
	}

	/**
	 * The operator code (1 equ to 6 lte).
	 */
	public final int getOperator()
	{
		return operator;
	}

	public final String getValue()
	{
		return value;
	}

	/**
	 * Returns the live list, so items added or removed through it change what writeTo writes.
	 */
	public final List<NamedElement> getChildren()
	{
		return children;
	}
}
