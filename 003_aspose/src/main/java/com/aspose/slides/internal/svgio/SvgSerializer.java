/*
 * Writes an SvgDocument as a markup string by a depth-first walk that appends everything to one
 * StringBuilder passed down the recursion. serialize starts at the root's children, and
 * writeChildren loops over a node's children. writeNode either escapes a text node or writes an
 * element's tag and attributes, then recurses through writeChildren.
 */
package com.aspose.slides.internal.svgio;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.nodes.TextNode;
import com.aspose.slides.internal.svgdom.SvgDocument;
import com.aspose.slides.internal.svgdom.XmlElement;

import java.util.Iterator;

/**
 * Writes a parsed SVG tree back as markup. The synthetic root element is not written, only its
 * children; attributes are written in their stored order and text is escaped.
 */
public final class SvgSerializer {
    private SvgSerializer() {
    }

    public static String serialize(SvgDocument document) {
        StringBuilder sb = new StringBuilder();
        // A document with no root gives the empty string.
        if (document.root != null) {
            writeChildren(document.root, sb);
        }
        return sb.toString();
    }

    private static void writeChildren(XmlElement element, StringBuilder sb) {
        for (int i = 0; i < element.getChildren().getCount(); i++) {
            writeNode(element.getChildren().get(i), sb);
        }
    }

    private static void writeNode(XmlElement node, StringBuilder sb) {
        // Text nodes become escaped character data with no tags around them, and a null text
        // writes nothing.
        if (node instanceof TextNode) {
            String text = ((TextNode) node).text;
            if (text != null) {
                escape(text, false, sb);
            }
            return;
        }
        sb.append('<').append(node.name);
        Iterator iterator = node.attributes.iterator();
        while (iterator.hasNext()) {
            KeyValuePair attr = (KeyValuePair) iterator.next();
            sb.append(' ').append(attr.getKey()).append("=\"");
            escape(String.valueOf(attr.getValue()), true, sb);
            sb.append('"');
        }
        // An element with no children closes itself, as in <rect x="1"/>; otherwise its children
        // go between the start and end tags.
        if (!node.hasChildren()) {
            sb.append("/>");
            return;
        }
        sb.append('>');
        writeChildren(node, sb);
        sb.append("</").append(node.name).append('>');
    }

    /**
     * The characters &, < and > are escaped everywhere, and a double quote only in attribute
     * values, which are delimited by double quotes. For example, a"b<c gives a&quot;b&lt;c in an
     * attribute but a"b&lt;c in text.
     */
    private static void escape(String text, boolean attribute, StringBuilder sb) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    if (attribute) {
                        sb.append("&quot;");
                    } else {
                        sb.append(c);
                    }
                    break;
                default:
                    sb.append(c);
            }
        }
    }
}
