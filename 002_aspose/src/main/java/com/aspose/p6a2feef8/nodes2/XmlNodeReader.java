package com.aspose.p6a2feef8.nodes2;

import com.aspose.javascript.ScriptEngine;
import com.aspose.p6a2feef8.ResourceLookup;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeList;
import com.aspose.slides.ms.globalization.CultureInfo;

/// <summary>
/// XML elements parser.
/// </summary>
public class XmlNodeReader {
    private ScriptEngine resolver;

public  ScriptEngine getResolver(){return resolver;}

    private XmlNamespaceManager namespaces;

public  XmlNamespaceManager getNamespaces(){return namespaces;}

    private CultureInfo formatter;

    private ResourceLookup context = null;

    /// <summary>
    /// Gets current context.
    /// </summary>
public  ResourceLookup getContext(){return context;}

    private List<GroupNode> results = new List<GroupNode>();

    /// <summary>
    /// Gets list containing search results.
    /// </summary>
public  List<GroupNode> getResults(){return results;}


    /// <summary>
    /// Initializes a new instance of the XmlNodeReader class.
    /// </summary>
    /// <param name="namespaces">Namespace manager to use.</param>
    /// <param name="res">File resolver to use.</param>
    /// <param name="context">Node context to use.</param>
    public XmlNodeReader(XmlNamespaceManager namespaces, ScriptEngine res, ResourceLookup context) {
        // Uses a clone of the current culture with "." as the decimal separator, so readColor
        // reads "1.5" the same under any locale.
        this.formatter = (CultureInfo) CultureInfo.getCurrentCulture(). deepClone();
        this.formatter.getNumberFormat().setNumberDecimalSeparator(".");
        this.formatter.getNumberFormat().setCurrencyDecimalSeparator(".");

        this.namespaces = namespaces;
        this.resolver = res;
        this.context = context;
    }

    /**
     * The expression is always prefixed with "tpl:", so the namespace manager must map that
     * prefix.
     */
    public XmlNodeList selectNodes(String expression, XmlNode node) {               
    return node.selectNodes(StringHelper.format("tpl:{0}", expression), namespaces);
    }

    /**
     * Returns the names of the children that match any entry in names, in child order. A name
     * shared by several children appears once per child. The result is empty when nothing matches.
     */
    public String[] getChildNamesMatching(XmlNode node, String[] names) {                
    List<String> res = new List<String>();
        for (XmlNode child : (Iterable<XmlNode>) node.getChildNodes()){
            for (String nm : names){
                if (StringHelper.areEqual(nm, child.getName())){
                res.addItem(child.getName());
                break;
                }
            }
        }

    return (String[]) (((List) res).toArray(new String[0]));
    }

    /// <summary>
    /// Parses a length with an optional unit suffix into points.
    /// </summary>
    public static float parseLength(String value) {
        try {
            if (StringHelper.endsWith(value, "pt")) {
        return FloatUtils.parseWithStyleAndCulture(StringHelper.substring(value, 0, StringHelper.lastIndexOf(value, "pt")), 511, CultureInfo.getInvariantCulture());
            } else if (StringHelper.endsWith(value, "in")) {
        return 72f * FloatUtils.parseWithStyleAndCulture(StringHelper.substring(value, 0, StringHelper.lastIndexOf(value, "in")), 511, CultureInfo.getInvariantCulture());
            } else if (StringHelper.endsWith(value, "cm")) {
        return 28.35f * FloatUtils.parseWithStyleAndCulture(StringHelper.substring(value, 0, StringHelper.lastIndexOf(value, "cm")), 511, CultureInfo.getInvariantCulture());
            } else if (StringHelper.endsWith(value, "mm")) {
        return 2.835f * FloatUtils.parseWithStyleAndCulture(StringHelper.substring(value, 0, StringHelper.lastIndexOf(value, "mm")), 511, CultureInfo.getInvariantCulture());
            } else if (StringHelper.endsWith(value, "%")) {
        float partial_res = FloatUtils.parseWithStyleAndCulture(StringHelper.substring(value, 0, StringHelper.lastIndexOf(value, "%")), 511, CultureInfo.getInvariantCulture());
        return 1.0f * partial_res;
            } else {
        return FloatUtils.parseWithStyleAndCulture(value, 511, CultureInfo.getInvariantCulture());
            }
        } catch (RuntimeException e) {
        }

        return 0;
    }

    /// <summary>
    /// Reads a boolean property.
    /// </summary>
    /// <param name="node">The node to read.</param>
    /// <returns>Returns the boolean property.</returns>
    public boolean readBoolean(XmlNode node) {
        // A missing or empty value throws instead of defaulting. Any non-zero integer is true, so
        // "2" gives true.
        if (StringHelper.isNullOrEmpty(node.getValue())) {
            throw new ArgumentException();
        }
    return Int32Converter.parse(node.getValue()) != 0;
    }

    /// <summary>
    /// Reads a decimal value.
    /// </summary>
    /// <param name="node">The node to read.</param>
    /// <returns>Returns the parsed value.</returns>
    public Decimal readColor(XmlNode node) {
        // Returns a Decimal read with the "." separator culture built in the constructor. An empty
        // value throws.
        if (StringHelper.isNullOrEmpty(node.getValue())) {
            throw new ArgumentException();
        }

    return Decimal.parse(node.getValue(), 511, formatter);
    }

    /// <summary>
    /// Reads a length value.
    /// </summary>
    /// <param name="node">The node to read.</param>
    /// <returns>Returns the length in points.</returns>
    public float readLength(XmlNode node) {
        // Unlike readBoolean and readColor, an empty value gives 0 here instead of throwing.
        if (StringHelper.isNullOrEmpty(node.getValue())) {
            return 0f;
        }

        return XmlNodeReader.parseLength(node.getValue());
    }

    /// <summary>
    /// Reads an integer value.
    /// </summary>
    /// <param name="node">The node to read.</param>
    /// <returns>Returns the integer.</returns>
    public int readInt(XmlNode node) {
        try {
            // Reads inner text, not the node value. A missing value and a parse failure both
            // return 0, so a result of 0 cannot be told apart from absent input.
            if ((node.getInnerText() == null) || (node.getInnerText().length() == 0)) {
                throw new ArgumentException();
            }
    return Int32Converter.parse(node.getInnerText());
        } catch(RuntimeException e) {
            return 0;
        }
    }

    /// <summary>
    /// Reads a string node.
    /// </summary>
    /// <param name="node">The node to read.</param>
    /// <returns>Returns the string value.</returns>
    public String readValue(XmlNode node) {
    return node.getValue();
    }

    /// <summary>
    /// Reads a string node.
    /// </summary>
    /// <param name="node">The node to read.</param>
    /// <returns>Returns the string value or null if the node has no value.</returns>
    public String readTextOrNull(XmlNode node) {
    // Returns null only for empty inner text. Otherwise the text is returned unchanged.
    return (node.getInnerText().length() == 0 ? null : node.getInnerText());
    }

    /// <summary>
    /// Reads inner xml from a node.
    /// </summary>
    /// <param name="node">The node to read.</param>
    /// <returns>Returns the xml value.</returns>
    public String readInnerXml(XmlNode node) {
    return node.getInnerXml();
    }
}
