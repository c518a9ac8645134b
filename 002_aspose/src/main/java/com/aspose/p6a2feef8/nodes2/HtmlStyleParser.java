/*
 * Turns a small HTML fragment, parsed as XML, into a flat list of styled text runs. parseHtml
 * loads the string and passes each child of the root to collectRuns. collectRuns recurses depth
 * first and builds a child RunStyle for every element with createStyle. createStyle applies tag
 * defaults for p, i, b and br, then attribute styles through applyStyleAttributes. Text nodes,
 * line breaks and empty embed holders each append one run to the caller's list, in document order.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.ElementType2;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlAttributeCollection;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlText;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.lang.StringSwitch;

public class HtmlStyleParser {

    /**
     * Order matters here: indexes 0–13 are property names, 14–18 are text-align keywords and 19–22
     * are tag names, matching the case labels below. Inserting or reordering an entry shifts every
     * later case. A name not in the table matches no case and is ignored.
     */
    private static final StringSwitch KNOWN_PROPERTIES = new StringSwitch(
            "font-family", "font-size", "line-height", "font-style", "font-weight", "margin-left", "margin-right", "margin-top", "margin-bottom", "margin", "text-indent", "tab-interval",
            "xfa-tab-count", "text-align", "left", "center", "right", "justify", "justify-all", "p", "i", "b", "br");

    /// <summary>
    /// Applies styles from node attributes.
    /// </summary>
    /// <param name="attrs">The attributes.</param>
    /// <param name="style">The style to apply changes to.</param>
    static void applyStyleAttributes(XmlAttributeCollection attrs, RunStyle style) {
        CultureInfo formatter = (CultureInfo) CultureInfo.getCurrentCulture(). deepClone();
        formatter.getNumberFormat().setNumberDecimalSeparator(".");
        formatter.getNumberFormat().setCurrencyDecimalSeparator(".");

        // Each attribute is handled on its own. A "style" attribute is split into declarations,
        // and any other non-empty attribute may set an embed property.
        for (XmlAttribute attr : (Iterable<XmlAttribute>) attrs) {
            if ("style".equals(attr.getName()) && !StringHelper.isNullOrEmpty(attr.getValue())) {
                // Declarations are separated by semicolons, and empty pieces, such as the one
                // after a trailing ";", are skipped.
                String[] styleParts = StringHelper.split(attr.getValue(), ';');
                for (String part : styleParts) {
                    if (StringHelper.isNullOrEmpty(part)) {
                        continue;
                    }

                    // Only the first colon splits the name from the value, so a value that
                    // contains a colon keeps the rest of it.
                    int separator = StringHelper.indexOf(part, ':');
                    if (separator == -1) {
                        continue;
                    }

                    // Every space is removed, not just leading and trailing ones: "font-size : 12
                    // pt" gives the name "font-size" and the value "12pt", and "Times New Roman"
                    // becomes "TimesNewRoman".
                    String styleName = StringHelper.replace(StringHelper.substring(part, 0, separator), " ", "");
                    String value = StringHelper.replace(StringHelper.substring(part, separator + 1, part.length() - separator - 1), " ", "");

                    if (StringHelper.isNullOrEmpty(value)) {
                        continue;
                    }

                    // Each known property writes one RunStyle slot, so a later declaration for the
                    // same slot overwrites an earlier one in this style.
                    switch(KNOWN_PROPERTIES.getIndex(styleName)) {
                        case 0: // font-family
                            // Quotes are stripped, so 'Arial' is stored as Arial.
                            style.setProperty(0, StringHelper.replace(value,"'",""));
                            break;
                        case 1: // font-size
                            // XmlNodeReader.parseLength converts a length to points: "12pt" gives
                            // 12, "1in" gives 72, and unparsable text gives 0.
                            style.setProperty(1, TypeConverter.box(XmlNodeReader.parseLength(value)));
                            break;
                        case 2: // line-height
                            style.setProperty(4, TypeConverter.box(XmlNodeReader.parseLength(value)));
                            break;
                        case 3: // font-style
                            // Only the exact keywords are accepted; any other value leaves the
                            // slot unchanged.
                            if ("normal".equals(value)) {
                                style.setProperty(2,
                                        TypeConverter.box(ElementType2.FontStyleValue.NORMAL));
                            } else if ("italic".equals(value)) {
                                style.setProperty(2,
                                        TypeConverter.box(ElementType2.FontStyleValue.ITALIC));
                            }
                            break;
                        case 4: // font-weight
                            if ("normal".equals(value)) {
                                style.setProperty(3,
                                        TypeConverter.box(ElementType2.BreakMode.NORMAL));
                            } else if ("bold".equals(value)) {
                                style.setProperty(3,
                                        TypeConverter.box(ElementType2.BreakMode.BOLD));
                            }
                            break;
                        case 5: // margin-left
                            style.setProperty(9, TypeConverter.box(XmlNodeReader.parseLength(value)));
                            break;
                        case 6: // margin-right
                            style.setProperty(10, TypeConverter.box(XmlNodeReader.parseLength(value)));
                            break;
                        case 7: // margin-top
                            style.setProperty(11, TypeConverter.box(XmlNodeReader.parseLength(value)));
                            break;
                        case 8: // margin-bottom
                            style.setProperty(8, TypeConverter.box(XmlNodeReader.parseLength(value)));
                            break;
                        case 9: // margin
                            // The margin shorthand stores one length in its own slot and is not
                            // spread into the four side slots.
                            style.setProperty(7, TypeConverter.box(XmlNodeReader.parseLength(value)));
                            break;
                        case 10: // text-indent
                            style.setProperty(12, TypeConverter.box(XmlNodeReader.parseLength(value)));
                            break;
                        case 11: // tab-interval
                            style.setProperty(14, TypeConverter.box(XmlNodeReader.parseLength(value)));
                            break;
                        case 12: // xfa-tab-count
                            // Nothing here catches a parse failure. When this runs through
                            // parseHtml, that method's catch ends the whole parse.
                            style.setProperty(13, TypeConverter.box(Int32Converter.parse(value)));
                            break;
                        case 13: // text-align
                            // The keyword is looked up in the same table, so only indexes 14–18
                            // act. Any other word, including a tag name such as "p", matches no
                            // case.
                            switch(KNOWN_PROPERTIES.getIndex(value)) {
                                case 14: //"left":
                                    style.setProperty(17,
                                            TypeConverter.box(ElementType2.HorizontalAlignment.LEFT));
                                    break;
                                case 15: //"center":
                                    style.setProperty(17,
                                            TypeConverter.box(ElementType2.HorizontalAlignment.CENTER));
                                    break;
                                case 16: //"right":
                                    style.setProperty(17,
                                            TypeConverter.box(ElementType2.HorizontalAlignment.RIGHT));
                                    break;
                                case 17: //"justify":
                                    style.setProperty(17,
                                            TypeConverter.box(ElementType2.HorizontalAlignment.JUSTIFY));
                                    break;
                                case 18: //"justify-all":
                                    style.setProperty(17,
                                            TypeConverter.box(ElementType2.HorizontalAlignment.JUSTIFY_ALL));
                                    break;
                            }
                    }
                }
                // The style attribute has been fully handled, so the embed checks below are
                // skipped for it.
                continue;
            }

            if (!StringHelper.isNullOrEmpty(attr.getValue())) {
                // The names are checked in this order and only the first match is applied. The
                // value is stored as the raw attribute string.
                if (StringHelper.matches(attr.getName(), "embedType")) {
                    style.setProperty(19, attr.getValue());
                }
                else if (StringHelper.matches(attr.getName(), "embedMode")) {
                    style.setProperty(20, attr.getValue());
                }
                else if (StringHelper.matches(attr.getName(), "embed")) {
                    style.setProperty(21, attr.getValue());
                }
            }
        }
    }

    /// <summary>
    /// Marker for an embedded object anchor.
    /// </summary>
    public static final String EMBED_ANCHOR = "###EmbedAnchor";

    /// <summary>
    /// Creates new style for a node.
    /// </summary>
    /// <param name="node">The HTML node.</param>
    /// <param name="parentStyle">The same style with parents applied.</param>
    /// <returns>Returns new style.</returns>
    private static RunStyle createStyle(XmlNode node, RunStyle parentStyle) {
        // The new style starts from the parent so inherited settings carry through, and the tag
        // and attribute rules below only override them.
        RunStyle style = new RunStyle(parentStyle);

        switch(KNOWN_PROPERTIES.getIndex(node.getName())) {
            case 19: // p
                // Slot 6 on the parent counts paragraphs: the first p under a given parent style
                // sets 0, and each further one adds 1. The parent object itself is changed, so
                // siblings see the running count, and three p elements get 0, 1 and 2. The child
                // style is then rebuilt from the updated parent so it carries the new count.
                if (parentStyle.has(6)) {
                    parentStyle.setProperty(6,
                            TypeConverter.box((TypeConverter.unbox(parentStyle.getObject(6), int.class) + 1)));
                } else {
                    parentStyle.setProperty(6, TypeConverter.box(0));
                }

                // Paragraphs give their styles to childes
                style = new RunStyle(parentStyle);
                break;
            case 20: // i
                style.setProperty(2, TypeConverter.box(ElementType2.FontStyleValue.ITALIC));
                break;
            case 21: // b
                style.setProperty(3, TypeConverter.box(ElementType2.BreakMode.BOLD));
                break;
            case 22: // br
                // Break line is a special scenario
                style.setProperty(15, TypeConverter.box(true));
                break;
        }

        // Attributes are applied after the tag defaults, so <i style="font-style:normal"> ends up
        // normal.
        if (node.getAttributes() != null) {
            applyStyleAttributes(node.getAttributes(), style);
        }

        return style;
    }

    /// <summary>
    /// Collects tree of styled text into a single list.
    /// </summary>
    /// <param name="node">The tree root node.</param>
    /// <param name="parentStyle">The parent styles.</param>
    /// <param name="list">The result list.</param>
    static void collectRuns(XmlNode node, RunStyle parentStyle, List<RunStyle> list) {
        // Only elements and text nodes produce output. Other node kinds are skipped together with
        // their subtrees.
        if (TypeConverter.isInstanceOf(node , XmlElement.class)) {
            RunStyle childStyle = createStyle(node, parentStyle);
            // A br is emitted as a single run, and any children it has are not walked.
            if ("br".equals(node.getName())) {
                list.addItem(childStyle);
                return;
            }

            // Children inherit childStyle, so <b><i>x</i></b> yields one run that is both bold and
            // italic.
            for (XmlNode child : (Iterable<XmlNode>) node.getChildNodes()) {
                collectRuns(child, childStyle, list);
            }

            // A childless element still yields a run when it carries an embed attribute, with the
            // EMBED_ANCHOR marker as its text. A plain empty element adds nothing.
            if (!node.hasChildNodes() && childStyle.has(21)) {
                // It's an empty paragraph or just a box with no children
                childStyle.setProperty(16, EMBED_ANCHOR);
                list.addItem(childStyle);
            }
        } else if (TypeConverter.isInstanceOf(node, XmlText.class)) {
            RunStyle childStyle = createStyle(node, parentStyle);
            // The text node's value becomes the run text, with its whitespace kept as given.
            childStyle.setProperty(16, node.getValue());
            list.addItem(childStyle);
        }
    }

    /// <summary>
    /// Parses HTML string to a list of styled runs.
    /// </summary>
    /// <param name="html">The HTML string.</param>
    /// <param name="style">The parent style.</param>
    /// <param name="list">The result list.</param>
    public static void parseHtml(String html, RunStyle style, List<RunStyle> list)
    {
        // Any RuntimeException during loading or walking ends the parse silently. Runs already
        // appended stay in the list, so the caller may receive a partial result.
        try {
            // Null or empty input adds nothing to the list.
            if (StringHelper.isNullOrEmpty(html)) {
                return;
            }

            XmlDocument doc = new XmlDocument();
            // The input is parsed as XML rather than lenient HTML, so it needs a single root
            // element and closed tags such as <br/>.
            doc.load(new StringReader(html));
            // The root element produces no style of its own; only its children are walked, each
            // with the caller's style as parent. Attributes on the root are therefore ignored.
            for (XmlNode node = doc.getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
                collectRuns(node, style, list);
            }
        } catch (RuntimeException ignored) {
        }
    }
}
