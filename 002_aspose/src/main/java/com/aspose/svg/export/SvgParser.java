/*
 * Turns SVG markup into a tree of SvgElement nodes under a synthetic root, and splits inline style
 * attributes into separate attribute entries. parse drives an XmlReader over the text from the
 * first "<svg" onward. It keeps a stack whose top is the parent for the next node, appends each
 * element and text node as that parent's last child, and pops the stack on a matching end tag.
 * parse calls parseStyle for each style attribute, and parseStyle can also be called alone to
 * merge declarations into any table.
 */
package com.aspose.svg.export;

import com.aspose.svg.dom.SvgDocument;
import com.aspose.svg.dom.SvgElement;
import com.aspose.svg.render.styles.SvgStyleElement;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.fileio.StringReader;

public class SvgParser
{
	private static final StringSwitchMap ELEMENT_INDEX = new StringSwitchMap("style");

	/**
	 * Parses style string
	 *
	 * @param targetMap Map
	 * @param style String
	 */
	public static void parseStyle(Hashtable targetMap, String style)
	{
		String key = "";
		String value = "";
		// Splits on semicolons and also on carriage return, line feed and tab, so declarations
		// written on separate lines still come apart.
		String[] styleLines = StringHelper.split(style, new String[] { ";", "\r", "\n", "\t" }, 1);
		for (String line : styleLines)
		{
			// A piece with no colon, such as a stray word, yields fewer than two parts and is
			// skipped.
			String[] lineData = StringHelper.split(line, new String[] { ":" }, 1);
			if (ArrayBase.wrap(lineData).getLength() >= 2)
			{
				key = StringHelper.trim(lineData[0]);
				value = StringHelper.trim(lineData[1]);
				// Removing the old entry first lets a later declaration win over an earlier one or
				// over an existing attribute, e.g. "fill:red;fill:blue" leaves fill = blue.
				if (targetMap.containsKey(key))
				{
					targetMap.removeItem(key);
				}
				targetMap.addItem(key, value);
			}
		}
	}

	/**
	 * Parses SVG Document
	 *
	 * @param source String
	 * @return SvgDocument
	 */
	public static SvgDocument parse(String source)
	{
		SvgDocument document = new SvgDocument();
		// The prefixed name is rewritten before reading and mapped back to "xlink:href" when
		// attributes are copied, so the reader never has to resolve the prefix.
		source = StringHelper.replace(source, "xlink:href", "xlinkhref");
		try
		{
			// A synthetic "root" element sits above the real svg element and stays at the bottom
			// of the stack as the top-level parent.
			SvgElement currentNode = new SvgElement("root", new Hashtable(), null);

			document.root = currentNode;
			// Drops everything before the first "<svg", such as an XML declaration or doctype; the
			// length argument keeps the text through to its end.
			source = StringHelper.substring(source, StringHelper.indexOf(source, "<svg"), source.length() - StringHelper.indexOf(source, "<svg"));

			XmlReader reader = XmlReader.create(new StringReader(source));
			// The node on top of this stack is the parent for whatever the reader returns next.
			Stack svgElementStack = new Stack();
			svgElementStack.push(document.root);
			while (reader.read())
			{
				// Each node gets a fresh table, so attributes never carry over between nodes; a
				// node with no attributes gets an empty table.
				Hashtable attributes = new Hashtable();
				if (reader.hasAttributes())
				{
					String style = "";
					for (int i = 0; i < reader.getAttributeCount(); i++)
					{
						reader.moveToAttribute(i);
						if ("xlinkhref".equals(reader.getName()))
						{
							attributes.addItem("xlink:href", reader.getValue());
						}
						else if ("style".equals(reader.getName()))
						{
							// The style text is held back until every other attribute is copied,
							// so its declarations merge last and replace plain attributes of the
							// same name.
							style = reader.getAttribute("style");
						}
						else
						{
							attributes.addItem(reader.getName(), reader.getValue());
						}
					}
					if (!StringHelper.isNullOrEmpty(style))
					{
						parseStyle(attributes, style);
					}
					// Moves the reader from the last attribute back to the element node, so the
					// node-type and name checks below see the element itself.
					reader.moveToElement();
				}

				// Text, whitespace and CDATA nodes become "rawText" children whose raw value is
				// kept in textContent.
				if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.CDATA)
				{
					SvgElement parsedChildNode = new SvgElement("rawText", attributes, (SvgElement) svgElementStack.peek(), ((SvgElement) svgElementStack.peek()).children.size());
					parsedChildNode.textContent = reader.getValue();
					if ((reader.getName() != null) && (!StringHelper.areEqual(reader.getName(), "svg")) && svgElementStack.peek() != null)
					{
						((SvgElement) svgElementStack.peek()).children.addItem(((SvgElement) svgElementStack.peek()).children.size(), parsedChildNode);
					}
				}

				if (reader.getNodeType() == XmlNodeType.Element)
				{
					SvgElement currentSvgElement;
					switch (ELEMENT_INDEX.getIndex(reader.getName()))
					{

						case 0:
							// style elements are built as SvgStyleElement, and every other element
							// as a plain SvgElement.
							currentSvgElement = new SvgStyleElement(reader.getLocalName(), attributes, (SvgElement) svgElementStack.peek());
							break;
						default:
							currentSvgElement = new SvgElement(reader.getLocalName(), attributes, (SvgElement) svgElementStack.peek(), ((SvgElement) svgElementStack.peek()).children.size());
							break;
					}
					((SvgElement) svgElementStack.peek()).children.addItem(((SvgElement) svgElementStack.peek()).children.size(), currentSvgElement);
					// A self-closing element such as <rect/> produces no end tag, so it is not
					// pushed; pushing it would make it the parent of its later siblings.
					if (!reader.isEmptyElement())
					{
						svgElementStack.push(currentSvgElement);
					}
				}

				if (reader.getNodeType() == XmlNodeType.EndElement)
				{
					// The stack is popped only when the end tag's name matches the current
					// parent's tag, so a mismatched end tag leaves the stack unchanged.
					if (StringHelper.areEqual(reader.getLocalName(), ((SvgElement) svgElementStack.peek()).tagName))
					{
						svgElementStack.pop();
					}
				}
			}
		}
		catch (RuntimeException ex)
		{
			ex.getMessage();
		}

		// A runtime failure while reading ends the loop, and the document is still returned with
		// the nodes built up to that point.
		return document;
	}

}
