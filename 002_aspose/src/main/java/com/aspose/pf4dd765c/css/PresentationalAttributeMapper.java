package com.aspose.pf4dd765c.css;

import com.aspose.css.KeywordToken;
import com.aspose.css.mediaquery.CssException;
import com.aspose.css.mediaquery.CssValueParser;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.lang.KeywordTable;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Maps HTML presentation attributes to values of CSS style attributes.
 */
public class PresentationalAttributeMapper {
    /**
     * A style sheet that will be used for applying style properties to new style context.
     * The style sheet is defined in the constructor of the class.
     */
    private StyleResolver styleSheet;
    /**
     * Values of a table's rules attribute that turn on border-collapse. Only membership matters,
     * so order is free. "groups" is accepted here but has no case in the cell switch, so cells
     * keep the "0"/"none" defaults for it.
     */
    private List<String> ruleValues = new List<String>();
    /**
     * Built on first use by getColorPattern and shared by all instances.
     */
    private static Regex colorPattern;
    /**
     * Set when a TR is converted and read when later cells are converted. It always holds the
     * value from the last TR this mapper converted, or 0 (bottom only) if none has been converted
     * yet. 0 bottom, 1 top, 2 both, 3 none.
     */
    private int rowBorderSides;
    /**
     * Set for each TD or TH just before applyTableCellAttributes reads it. 0 right, 1 left, 2
     * both, 3 none.
     */
    private int columnBorderSides;

    /**
     * The element names and "rules" values that are mapped.
     */
    private static final KeywordTable keywords = new KeywordTable(
            "A", "FONT",
            "BASEFONT", "IMG",
            "TABLE", "TD", "TH",
            "TR", "P",
            "DIV", "H1",
            "rows", "cols", "none", "all"
    );

    /**
     * Creates a new instance of the mapper for the specified style sheet.
     *
     * @param styleSheet the style sheet that the mapped styles are created for.
     */
    public PresentationalAttributeMapper(StyleResolver styleSheet) {
        this.styleSheet = styleSheet;

        ruleValues.addItem("all");
        ruleValues.addItem("none");
        ruleValues.addItem("cols");
        ruleValues.addItem("rows");
        ruleValues.addItem("groups");
    }

    /**
     * Gets the regular expression for a long or short color.
     *
     * @return the regular expression for matching colors.
     */
    private static Regex getColorPattern() {
        if (colorPattern == null) {
            // The six-digit alternative is listed first, so a six-digit value isn't cut to its
            // first three digits. For example, "ff8800" gives "#ff8800" and not "#ff8". A value
            // that is not a bare hex code, such as "red" or "aliceblue", is passed on unchanged.
            colorPattern = new Regex("^(?:([0-9A-Fa-f]{6})|([0-9A-Fa-f]{3}))\\s*$", 0);
        }

        return colorPattern;
    }

    /**
     * Converts presentational attributes to style attributes.
     *
     * @param element The HTML element to take the attributes from.
     * @return A style declaration that contains the appropriate style attributes.
     */
    public DeferredStyleContext convert(NodeEditor element) {
        DeferredStyleContext style = new DeferredStyleContext(styleSheet);

        // Case numbers are positions in the keywords table, so reordering that table changes which
        // branch runs. Names not handled below, including the rules words at positions 11 to 14,
        // only get dir mapped.
        switch (keywords.indexOf(element.getNamespace())) {
            case 0:
                // A
                applyHref(element, style);
                break;

            case 1:
                // FONT
            case 2:
                // BASEFONT
                applyFontAttributes(element, style);
                break;

            case 3:
                // IMG
                applyFloat(element, style);
                break;

            case 4:
                // TABLE
                applyBlockAttributes(element, style);
                break;

            case 5:
                // TD
            case 6:
                // TH
                // 0: right border only, 1: left border only, 2: both borders, 3: none
                if (element.getNextElementSibling() != null && element.getPreviousElementSibling() == null) {
                    columnBorderSides = 0;
                } else if (element.getNextElementSibling() == null && element.getPreviousElementSibling() == null) {
                    columnBorderSides = 3;
                } else if (element.getNextElementSibling() == null && element.getPreviousElementSibling() != null) {
                    columnBorderSides = 1;
                } else {
                    columnBorderSides = 2;
                }

                // columnBorderSides must be set before this call because applyTableCellAttributes
                // reads it. The cell also reads rowBorderSides left by the last TR, so a row has
                // to be converted before its cells.
                applyTableCellAttributes(element, style);
                break;

            case 7:
                // TR
                // 0: bottom border only, 1: top border only, 2: both borders, 3: none
                if (element.getNextElementSibling() != null && element.getPreviousElementSibling() == null) {
                    rowBorderSides = 0;
                } else if (element.getNextElementSibling() == null && element.getPreviousElementSibling() == null) {
                    rowBorderSides = 3;
                } else if (element.getNextElementSibling() == null && element.getPreviousElementSibling() != null) {
                    rowBorderSides = 1;
                } else {
                    rowBorderSides = 2;
                }

                // A TR maps only bgcolor here. Its border code is used later, when its cells are
                // converted.
                applyBgcolor(element, style);
                break;

            case 8:
                // P
            case 9:
                // DIV
            case 10:
                // H1
                applyAlign(element, style);
                break;

            default:
                // Only these unlisted elements get the unrestricted dir mapping. TABLE maps dir
                // itself and accepts only rtl or ltr.
                applyDir(element, style);
                break;
        }

        return style;
    }

    /**
     * Maps the 'dir' attribute to the direction of the element.
     *
     * @param element The element to get the parameter 'dir' from.
     * @param style   The style that receives the property.
     */
    private void applyDir(NodeEditor element, DeferredStyleContext style) {
        if (element.hasAttribute("dir")) {
            String value = element.getAttribute("dir");

            if (!StringHelper.isNullOrEmpty(value)) {
                style.setProperty("direction", value, null);
            }
        }
    }

    /**
     * Styles an element with an 'href' attribute as a link.
     *
     * @param element The element to get the parameter 'href' from.
     * @param style   The style that receives the properties.
     */
    private void applyHref(NodeEditor element, DeferredStyleContext style) {
        if (element.hasAttribute("href")) {
            style.setProperty("color", "blue", null);
            style.setProperty("text-decoration", "underline", null);
        }
    }

    /**
     * Maps the color, size and face of the text.
     *
     * @param element The element to get the parameters from.
     * @param style   The style that receives the properties.
     */
    private void applyFontAttributes(NodeEditor element, DeferredStyleContext style) {
        if (element.hasAttribute("color")) {
            String value = element.getAttribute("color");

            if (!StringHelper.isNullOrEmpty(value)) {
                Match match = getColorPattern().match(value);
                if (match.isSuccess()) {
                    value = StringHelper.concat("#", match.getValue());
                }

                style.setProperty("color", value, null);
            }
        }

        if (element.hasAttribute("size")) {
            String value = element.getAttribute("size");

            if (!StringHelper.isNullOrEmpty(value)) {
                try {
                    final KeywordToken token;
                    // The signed form is parsed too. The sign is then checked on the raw string,
                    // not on the token.
                    token = (KeywordToken) new CssValueParser().parseValue(value);

                    // A signed size is relative to the default size 3
                    final boolean relative = value.charAt(0) == '-' || value.charAt(0) == '+';
                    if (relative) {
                        value = fontSizeKeyword(3 + TypeConverter.fromFixedPoint(token.getFloat((short) 1), 13));
                    } else {
                        value = fontSizeKeyword(TypeConverter.fromFixedPoint(token.getFloat((short) 1), 13));
                    }
                } catch (CssException e) {
                    // the value is used as it is
                }

                style.setProperty("font-size", value, null);
            }
        }

        if (element.hasAttribute("face")) {
            String value = element.getAttribute("face");

            if (!StringHelper.isNullOrEmpty(value)) {
                style.setProperty("font-family", value, null);
            }
        }
    }

    /**
     * Maps the attributes of a table.
     *
     * @param element The element to take the parameter from.
     * @param style   The style that receives the properties.
     */
    private void applyBlockAttributes(NodeEditor element, DeferredStyleContext style) {
        if (element.hasAttribute("width")) {
            String value = element.getAttribute("width");
            if (!StringHelper.isNullOrEmpty(value)) {
                style.setProperty("width", value, null);
            }
        }

        if (element.hasAttribute("border")) {
            String value = element.getAttribute("border");

            if (!StringHelper.isNullOrEmpty(value)) {
                int[] parsed = {0};
                boolean result = Int32Converter.tryParse(value, parsed);
                int border = parsed[0];
                if (!result) {
                    // A border attribute that is present but not an integer, such as "yes", counts
                    // as 1. So "yes" gives "1px", while "0" gives "0px" with outset style.
                    border = 1;
                }

                style.setProperty("border-width", StringHelper.concat(Int32Converter.toString(border), "px"), null);
                // The bordercolor branch below sets border-style again to solid, after this call.
                style.setProperty("border-style", "outset", null);
            }
        }

        if (element.hasAttribute("rules")) {
            String value = element.getAttribute("rules");

            if (!StringHelper.isNullOrEmpty(value) && ruleValues.containsItem(value)) {
                style.setProperty("border-collapse", "collapse", null);
            }
        }

        if (element.hasAttribute("bgcolor")) {
            String value = element.getAttribute("bgcolor");

            if (!StringHelper.isNullOrEmpty(value)) {
                Match match = getColorPattern().match(value);
                if (match.isSuccess()) {
                    value = StringHelper.concat("#", match.getValue());
                }

                style.setProperty("background-color", value, null);
            }
        }

        if (element.hasAttribute("bordercolor")) {
            String value = element.getAttribute("bordercolor");

            if (!StringHelper.isNullOrEmpty(value)) {
                Match match = getColorPattern().match(value);
                if (match.isSuccess()) {
                    value = StringHelper.concat("#", match.getValue());
                }

                style.setProperty("border-color", value, null);
                style.setProperty("border-style", "solid", null);
            }
        }

        if (element.hasAttribute("align")) {
            String value = element.getAttribute("align");

            // Only center is mapped for tables, compared case-insensitively. Other alignments set
            // nothing.
            if (!StringHelper.isNullOrEmpty(value) && "center".equals(StringHelper.toLowerCase(value))) {
                style.setProperty("margin", "0px auto", null);
            }
        }

        if (element.hasAttribute("cellspacing")) {
            String value = element.getAttribute("cellspacing");

            if (!StringHelper.isNullOrEmpty(value)) {
                style.setProperty("border-spacing", value, null);
            }
        }

        // Centers the table inside a DIV or TD parent with center alignment
        if (element.getParentNode() != null && element.getParentNode().getNodeType() == 1) {
            NodeEditor parent = (NodeEditor) element.getParentNode();
            // Parent names are compared exactly as "DIV" and "TD".
            if (("DIV".equals(parent.getNamespace()) || "TD".equals(parent.getNamespace()))
                    && parent.hasAttribute("align")) {
                String value = parent.getAttribute("align");

                if (!StringHelper.isNullOrEmpty(value) && "center".equals(StringHelper.toLowerCase(value))) {
                    style.setProperty("margin-left", "auto", null);
                    style.setProperty("margin-right", "auto", null);
                }
            }
        }

        if (element.hasAttribute("dir")) {
            String value = element.getAttribute("dir");

            // Unlike applyDir, only the exact lowercase values rtl and ltr are accepted.
            if (!StringHelper.isNullOrEmpty(value) && ("rtl".equals(value) || "ltr".equals(value))) {
                style.setProperty("direction", value, null);
            }
        }
    }

    /**
     * Maps the attributes of a table cell and those inherited from the enclosing table.
     *
     * @param element The cell element
     * @param style   The style that receives the properties.
     */
    private void applyTableCellAttributes(NodeEditor element, DeferredStyleContext style) {
        // These defaults apply when rules has a value the switch doesn't list, such as "groups".
        // The widths are unitless strings.
        String setHeightParam = "0";
        String setWidthParam = "0";
        String borderStyleHeightParam = "none";
        String borderStyleWidthParam = "none";

        // The search goes at most three levels up, for example TD, TR, TBODY, TABLE. A cell nested
        // deeper gets none of the table-level attributes.
        NodeEditor parentTable = findAncestor(element, "TABLE", 3);
        if (parentTable != null) {
            if (parentTable.hasAttribute("border")) {
                String value = parentTable.getAttribute("border");

                if (!StringHelper.isNullOrEmpty(value)) {
                    int[] parsed = {0};
                    boolean result = Int32Converter.tryParse(value, parsed);
                    int border = parsed[0];
                    if (!result) {
                        border = 1;
                    }

                    // Only an explicit 0 removes cell borders. Any other value, including
                    // unparsable text, gives 1px inset whatever the table's border width is.
                    if (border == 0) {
                        style.setProperty("border-width", "0", null);
                        style.setProperty("border-style", "none", null);
                    } else {
                        style.setProperty("border-width", "1px", null);
                        style.setProperty("border-style", "inset", null);
                    }
                }
            }

            if (parentTable.hasAttribute("rules")) {
                String value = parentTable.getAttribute("rules");

                if (!StringHelper.isNullOrEmpty(value)) {
                    // Cases 11 to 14 are the positions of rows, cols, none and all in the keywords
                    // table.
                    switch (keywords.indexOf(value)) {
                        case 11:
                            // rows
                            setHeightParam = "1";
                            borderStyleHeightParam = "inset";
                            setWidthParam = "0";
                            borderStyleWidthParam = "none";
                            break;

                        case 12:
                            // cols
                            setWidthParam = "1";
                            borderStyleWidthParam = "inset";
                            setHeightParam = "0";
                            borderStyleHeightParam = "none";
                            break;

                        case 13:
                            // none
                            setWidthParam = "0";
                            setHeightParam = "0";
                            borderStyleWidthParam = "none";
                            borderStyleHeightParam = "none";
                            break;

                        case 14:
                            // all
                            setWidthParam = "1";
                            setHeightParam = "1";
                            borderStyleWidthParam = "inset";
                            borderStyleHeightParam = "inset";
                            break;

                        default:
                            break;
                    }

                    // Code 3 sets no horizontal side.
                    switch (columnBorderSides) {
                        case 0:
                            style.setProperty("border-right-width", setWidthParam, null);
                            style.setProperty("border-right-style", borderStyleWidthParam, null);
                            break;

                        case 1:
                            style.setProperty("border-left-width", setWidthParam, null);
                            style.setProperty("border-left-style", borderStyleWidthParam, null);
                            break;

                        case 2:
                            style.setProperty("border-left-width", setWidthParam, null);
                            style.setProperty("border-left-style", borderStyleWidthParam, null);
                            style.setProperty("border-right-width", setWidthParam, null);
                            style.setProperty("border-right-style", borderStyleWidthParam, null);
                            break;

                        default:
                            break;
                    }

                    // This comes from the last TR converted by this mapper. If no TR has been
                    // converted yet it is 0, so the bottom side is set.
                    switch (rowBorderSides) {
                        case 0:
                            style.setProperty("border-bottom-width", setHeightParam, null);
                            style.setProperty("border-bottom-style", borderStyleHeightParam, null);
                            break;

                        case 1:
                            style.setProperty("border-top-width", setHeightParam, null);
                            style.setProperty("border-top-style", borderStyleHeightParam, null);
                            break;

                        case 2:
                            style.setProperty("border-bottom-width", setHeightParam, null);
                            style.setProperty("border-bottom-style", borderStyleHeightParam, null);
                            style.setProperty("border-top-width", setHeightParam, null);
                            style.setProperty("border-top-style", borderStyleHeightParam, null);
                            break;

                        default:
                            break;
                    }
                }
            }

            if (parentTable.hasAttribute("bordercolor")) {
                String value = parentTable.getAttribute("bordercolor");

                if (!StringHelper.isNullOrEmpty(value)) {
                    Match match = getColorPattern().match(value);
                    if (match.isSuccess()) {
                        value = StringHelper.concat("#", match.getValue());
                    }

                    style.setProperty("border-color", value, null);
                    // This is set after the none or inset style from the table's border attribute.
                    style.setProperty("border-style", "solid", null);
                }
            }

            if (parentTable.hasAttribute("cellpadding")) {
                String value = parentTable.getAttribute("cellpadding");

                if (!StringHelper.isNullOrEmpty(value)) {
                    // Passed as written, so a unitless "4" stays "4".
                    style.setProperty("padding", value, null);
                }
            }
        }

        // Cell attributes are set after the inherited table ones.
        if (element.hasAttribute("align")) {
            String value = element.getAttribute("align");

            if (!StringHelper.isNullOrEmpty(value)) {
                style.setProperty("text-align", value, null);
            }
        }

        if (element.hasAttribute("valign")) {
            String value = element.getAttribute("valign");

            if (!StringHelper.isNullOrEmpty(value)) {
                style.setProperty("vertical-align", value, null);
            }
        }

        if (element.hasAttribute("width")) {
            String value = element.getAttribute("width");

            if (!StringHelper.isNullOrEmpty(value)) {
                style.setProperty("width", value, null);
            }
        }

        if (element.hasAttribute("height")) {
            String value = element.getAttribute("height");

            if (!StringHelper.isNullOrEmpty(value)) {
                style.setProperty("height", value, null);
            }
        }

        if (element.hasAttribute("bgcolor")) {
            String value = element.getAttribute("bgcolor");

            if (!StringHelper.isNullOrEmpty(value)) {
                Match match = getColorPattern().match(value);
                if (match.isSuccess()) {
                    value = StringHelper.concat("#", match.getValue());
                }

                style.setProperty("background-color", value, null);
            }
        }
    }

    /**
     * Sets the background color of a row.
     *
     * @param element The row element
     * @param style   The style that receives the property.
     */
    private void applyBgcolor(NodeEditor element, DeferredStyleContext style) {
        if (element.hasAttribute("bgcolor")) {
            String value = element.getAttribute("bgcolor");

            if (!StringHelper.isNullOrEmpty(value)) {
                Match match = getColorPattern().match(value);
                if (match.isSuccess()) {
                    value = StringHelper.concat("#", match.getValue());
                }

                style.setProperty("background-color", value, null);
            }
        }
    }

    /**
     * Maps the 'align' attribute to the text alignment.
     *
     * @param element The element to get the parameter align from.
     * @param style   The style that receives the property.
     */
    private void applyAlign(NodeEditor element, DeferredStyleContext style) {
        if (element.hasAttribute("align")) {
            String value = element.getAttribute("align");

            if (!StringHelper.isNullOrEmpty(value)) {
                style.setProperty("text-align", value, null);
            }
        }
    }

    /**
     * Maps the 'align' attribute to the float of the element.
     *
     * @param element The element to get the parameter align from.
     * @param style   The style that receives the property.
     */
    private void applyFloat(NodeEditor element, DeferredStyleContext style) {
        if (element.hasAttribute("align")) {
            String value = element.getAttribute("align");

            if (!StringHelper.isNullOrEmpty(value)) {
                style.setProperty("float", value, null);
            }
        }
    }

    /**
     * Finds an enclosing element with a given name.
     *
     * @param element     The element to start the search with.
     * @param localName   The name of the element to search for.
     * @param generations The number of generations to climb up.
     * @return The matching element, if any. Otherwise null will be returned.
     */
    static NodeEditor findAncestor(NodeEditor element, String localName, int generations) {
        // The search climbs at most generations levels and stops at the first parent that is not
        // an element. If generations is 0 or less, it returns null.
        NodeEditor current = element;
        NodeEditor result = null;

        while (generations > 0 && current.getParentNode() != null &&
                current.getParentNode().getNodeType() == 1) {
            current = (NodeEditor) current.getParentNode();

            // Names are compared with getNamespace, the same key convert switches on.
            if (StringHelper.isEqual(current.getNamespace(), localName)) {
                result = current;
                break;
            }

            // Decremented only after a non-matching level, so a match at the last allowed level is
            // still found.
            generations--;
        }

        return result;
    }

    /**
     * Maps the legacy font sizes 1 to 7 to CSS keywords. Sizes below 1 give "small" and sizes
     * above 7 give "xxx-large". For example, 0 gives "small" and 12 gives "xxx-large".
     */
    static String fontSizeKeyword(int size) {
        switch (size) {
            case 1:
                return "xx-small";
            case 2:
                return "small";
            case 3:
                return "medium";
            case 4:
                return "large";
            case 5:
                return "x-large";
            case 6:
                return "xx-large";
            case 7:
                return "xxx-large";
            default:
                return size < 1 ? "small" : "xxx-large";
        }
    }
}
