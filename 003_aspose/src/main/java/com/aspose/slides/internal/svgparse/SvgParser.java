/*
 * Builds an SvgDocument tree from SVG markup. parse walks the XML with a reader and keeps a stack
 * of open elements: each element is created by ElementFactory and appended to the current top, and
 * text, CDATA and whitespace become TextNode children. Attributes are gathered per node, and any
 * inline style is merged in afterwards by parseStyle, which also expands the font shorthand
 * through FONT_PATTERN. ParseSettings.suppressErrors decides whether a failure propagates or the
 * partly built document is returned.
 */
package com.aspose.slides.internal.svgparse;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.dom.ElementFactory;
import com.aspose.slides.internal.svgdom.StringDictionary;
import com.aspose.slides.internal.svgdom.SvgDocument;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.internal.nodes.TextNode;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;

import java.util.regex.Matcher;

public class SvgParser
{
    /**
     * Groups in the font shorthand: 1 is style, 2 variant, 3 weight, 4 size with unit, 6 line
     * height and 8 the family list. parseStyle reads groups 1, 3, 4 and 8.
     */
    public static final Regex FONT_PATTERN = new Regex(
            "\\s*(normal|italic|oblique)?\\s*(normal|small\\-caps)?\\s*(normal|bold|100|200|300|400|500|600|700|800|900)?\\s*(\\d+(px|%|pt|em|mm|in|cm)?)?\\s*(/+normal|\\d+(px|%|pt|em|mm|in|cm)?)?\\s*(([^,]*(\\s|,)*)*);?",
            74);

    /**
     * Merges CSS declarations into attributes, replacing any existing entry for the same key by
     * removing it and adding again. Declarations are split on ";", line breaks and tabs. Only the
     * text between the first and second ":" is kept as the value.
     */
    public static void parseStyle(Dictionary<String, String> attributes, String style)
    {
        String key = StringExtensions.EMPTY;
        String value = StringExtensions.EMPTY;

        final String[] styles = StringExtensions.split(style, new String[] { ";", "\r", "\n", "\t" }, 1);

        for (final String st : styles) {
            final String[] keyValuePair = StringExtensions.split(st, new String[] { ":" }, 1);
            if (keyValuePair.length >= 2) {
                // The font key is matched after trimming and lower-casing. "italic bold 12px
                // Arial" sets font-style italic, font-weight bold, font-size 12px and font-family
                // Arial. Only italic or oblique is stored as font-style.
                if ("font".equals(StringExtensions.toLower(StringExtensions.trim(keyValuePair[0])))) {
                    final Matcher match = Regex.toJavaPattern(FONT_PATTERN).matcher(keyValuePair[1]);
                    if (match.find()) {
                        value = match.group(1);
                        if (value != null) {
                            if ("italic".equals(value) || "oblique".equals(value)) {
                                if (attributes.containsKey("font-style")) {
                                    attributes.removeItemByKey("font-style");
                                }
                                attributes.addItem("font-style", value);
                            }
                        }
                        value = match.group(3);
                        if (value != null) {
                            if (attributes.containsKey("font-weight")) {
                                attributes.removeItemByKey("font-weight");
                            }
                            attributes.addItem("font-weight", value);
                        }

                        value = match.group(4);
                        if (value != null) {
                            if (attributes.containsKey("font-size")) {
                                attributes.removeItemByKey("font-size");
                            }
                            attributes.addItem("font-size", value);
                        }

                        value = match.group(8);
                        if (value != null) {
                            if (attributes.containsKey("font-family")) {
                                attributes.removeItemByKey("font-family");
                            }
                            attributes.addItem("font-family", value);
                        }
                    }
                } else {
                    // Other keys keep their case; only surrounding whitespace is trimmed.
                    key = StringExtensions.trim(keyValuePair[0]);
                    value = StringExtensions.trim(keyValuePair[1]);
                    if (attributes.containsKey(key)) {
                        attributes.removeItemByKey(key);
                    }

                    attributes.addItem(key, value);
                }
            }
        }
    }

    /**
     * Builds the tree under a synthetic "root" element. "xlink:href" is renamed in the text first
     * so the reader sees a plain attribute name, and the key is restored as "xlink:href" below.
     * Everything before the first "<svg" is cut off.
     */
    public static SvgDocument parse(String extXML)
    {
        SvgDocument rootCont = new SvgDocument();
        String extWithoutRef = StringExtensions.replace(extXML,
                "xlink:href", "xlinkhref");
        try {
            XmlElement svgRoot = new XmlElement("root", new StringDictionary(),
                    null);
            rootCont.root = svgRoot;
            extWithoutRef = StringExtensions.trim(StringExtensions.substring(
                    extWithoutRef,
                    StringExtensions.indexOf(extWithoutRef, "<svg"),
                    extWithoutRef.length()
                            - StringExtensions.indexOf(extWithoutRef, "<svg")));
            XmlReaderOptions xr = new XmlReaderOptions(new StringReader(extWithoutRef));
            // The top of the stack is the element that receives new children. The stack starts
            // with the synthetic root.
            Stack<XmlElement> parents = new Stack<XmlElement>();
            parents.push(svgRoot);
            Dictionary<String, String> attrResult;
            while (xr.read()) {
                attrResult = new Dictionary<String, String>();
                if (xr.hasAttributes()) {
                    String styleCont = StringExtensions.EMPTY;
                    while (xr.moveToNextAttribute()) {
                        if ("xlinkhref".equals(xr.getName())) {
                            attrResult.addItem("xlink:href", xr.getValue());

                            continue;
                        } else if ("style".equals(xr.getName())) {
                            styleCont = xr.getAttribute("style");

                            continue;
                        } else {
                            attrResult.addItem(xr.getName(), xr.getValue());
                        }
                    }
                    // style is applied after all plain attributes of the node, so its declarations
                    // override attributes of the same name: fill="red" style="fill:blue" keeps
                    // blue.
                    if (!StringExtensions.isNullOrEmpty(styleCont)) {
                        parseStyle(attrResult, styleCont);
                    }

                    // Returns the reader from its last attribute to the node itself, so the
                    // node-type checks below see the element.
                    xr.moveToElement();
                }

                if ((xr.getNodeType() == XmlNodeType.Text) || (xr.getNodeType() == XmlNodeType.CDATA)
                        || (xr.getNodeType() == XmlNodeType.Whitespace)) {
                    final TextNode txt = new TextNode();
                    txt.attributes = new StringDictionary(attrResult);
                    txt.parent = parents.peek();
                    txt.text = xr.getValue();
                    // Text is attached only when the reader reports a name and that name is not
                    // "svg". The attributes collected for the node, normally none for text, are
                    // copied onto it.
                    if (xr.getName() != null
                            && !StringExtensions.areEqual(xr.getName(), "svg")
                            && parents.peek() != null) {
                        parents.peek().getChildren().insert(
                                parents.peek().getChildren().getCount(), txt);
                    }
                }

                if (xr.getNodeType() == XmlNodeType.Element) {
                    XmlElement n = ElementFactory.createElement(xr.getLocalName());
                    n.attributes = new StringDictionary(attrResult);
                    n.parent = parents.peek();

                    parents.peek().getChildren().insert(
                            parents.peek().getChildren().getCount(), n);

                    // Only non-empty elements become the parent for the nodes that follow. The
                    // continue skips the end-element check for this node.
                    if (!xr.isEmptyElement()) {
                        parents.push(n);
                    }
                    continue;
                }

                // An end tag pops the stack only when its local name equals the top element's
                // name; otherwise the stack stays unchanged.
                if (((xr.getNodeType() == XmlNodeType.EndElement) && StringExtensions.areEqual(xr.getLocalName(),
                        parents.peek().name))) {
                    parents.pop();
                }
            }
        } catch (RuntimeException ex) {
            // With suppressErrors set, a failure returns the document built so far.
            if (!ParseSettings.suppressErrors) {
                throw ex;
            }
        }

        return rootCont;
    }
}
