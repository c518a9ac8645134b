/*
 * Turns presentational HTML attributes of one element into CSS declarations. convert picks a
 * handler from the index tagIndex gives for the tag name, and that handler adds properties to a
 * fresh StyleBuilder made over the shared CssCascade. Colour values of exactly three or six hex
 * digits gain a leading "#", and other colour strings pass through unchanged. Cell handling also
 * reads the border, rules, bordercolor and cellpadding of the nearest TABLE ancestor. The fields
 * colBorder and fontSizeLevel persist across calls: a row conversion stores the row's position,
 * later cell conversions read it, so a row must be converted before its cells for the rules
 * borders to match.
 */
package com.aspose.slides.internal.cascade;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css4.CssNumberParser;
import com.aspose.slides.internal.css4.CssParseException;
import com.aspose.slides.internal.enums.ParsedNumber;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.dom.HtmlElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

public class ArgumentInfo {
    /**
     * Passed to every StyleBuilder that convert creates; it is set once in the constructor and
     * never replaced.
     */
    private final CssCascade context;

    /**
     * Anchored at both ends: a whole value of exactly six or exactly three hex digits, optionally
     * followed by whitespace, matches, so "ff0000" becomes "#ff0000" and "abc" becomes "#abc",
     * while "red" or "#ff0000" fail and are used unchanged.
     */
    private static final Regex colorPattern = new Regex("^(?:([0-9A-Fa-f]{6})|([0-9A-Fa-f]{3}))\\s*$", 0);

    /**
     * Set only when a row is converted, from whether the row has a previous sibling and a first
     * child, and read by applyTableDefaults to choose top and bottom cell borders, so its value
     * carries over from one convert call to the next.
     */
    private int fontSizeLevel;
    /**
     * Set on each cell conversion just before applyTableDefaults reads it to choose left and right
     * cell borders; it depends only on the cell's own sibling and child links.
     */
    private int colBorder;
    /**
     * Filled once in the constructor; a table whose rules attribute equals one of these five
     * strings gets border-collapse: collapse.
     */
    private final List<String> tableRules;

    /**
     * Serves two lookups: convert switches on the index of a tag name, and applyTableDefaults
     * switches on the index of a rules value, using only the indices 11 to 14.
     */
    private static final NameIndex tagIndex = new NameIndex("A", "FONT", "BASEFONT", "IMG", "TABLE", "TD", "TH", "TR",
            "P", "DIV", "H1", "rows", "cols", "none", "all");

    public ArgumentInfo(CssCascade ctx) {
        tableRules = new List<String>(5);
        tableRules.addItem("all");
        tableRules.addItem("none");
        tableRules.addItem("cols");
        tableRules.addItem("rows");
        tableRules.addItem("groups");
        context = ctx;
    }

    /**
     * Builds a new StyleBuilder on each call and fills it through exactly one handler chosen by
     * the tag's index.
     */
    public final StyleBuilder convert(HtmlElement source) {
        StyleBuilder builder = new StyleBuilder(context);
        switch (tagIndex.indexOf(source.getTagName())) {
            case 0:
                applyLink(source, builder);
                break;
            case 1:
            case 2:
                applyFont(source, builder);
                break;
            case 3:
                applyFloat(source, builder);
                break;
            case 4:
                applyTable(source, builder);
                break;
            case 5:
            case 6:
                // Cell position code: no previous sibling and no child gives 3, no previous
                // sibling with a child gives 1, a previous sibling with no child gives 0, and a
                // previous sibling with a child gives 2; a first cell holding text therefore
                // yields 1, which later adds only a left border.
                if (source.getPreviousSibling() != null && source.getFirstChild() == null) {
                    colBorder = 0;
                } else if (source.getPreviousSibling() == null && source.getFirstChild() == null) {
                    colBorder = 3;
                } else if (source.getPreviousSibling() == null && source.getFirstChild() != null) {
                    colBorder = 1;
                } else {
                    colBorder = 2;
                }
                applyTableDefaults(source, builder);
                break;
            case 7:
                // Same four-way code as for cells, kept in fontSizeLevel for this row's cells; a
                // later row that has children yields 2, which gives its cells both top and bottom
                // borders.
                if (source.getPreviousSibling() != null && source.getFirstChild() == null) {
                    fontSizeLevel = 0;
                } else if (source.getPreviousSibling() == null && source.getFirstChild() == null) {
                    fontSizeLevel = 3;
                } else if (source.getPreviousSibling() == null && source.getFirstChild() != null) {
                    fontSizeLevel = 1;
                } else {
                    fontSizeLevel = 2;
                }
                applyBackground(source, builder);
                break;
            case 8:
            case 9:
            case 10:
                applyTextAlign(source, builder);
                break;
            // Every index without its own case lands here, so such elements only get a direction
            // from a non-empty dir attribute.
            default:
                applyDirection(source, builder);
                break;
        }
        return builder;
    }

    private void applyDirection(HtmlElement source, StyleBuilder builder) {
        if (source.hasAttribute("dir")) {
            String dir = source.getAttribute("dir");
            if (!StringExtensions.isNullOrEmpty(dir)) {
                // Any non-empty dir value is copied as given, unlike the table handler, which
                // accepts only "rtl" or "ltr".
                builder.addStyle("direction", dir, null);
            }
        }
    }

    private void applyLink(HtmlElement source, StyleBuilder builder) {
        // The presence of href, even with an empty value, is enough to colour the element blue and
        // underline it.
        if (source.hasAttribute("href")) {
            builder.addStyle("color", "blue", null);
            builder.addStyle("text-decoration", "underline", null);
        }
    }

    /**
     * Maps color, size and face in that order; each one is skipped when it is absent or empty.
     */
    private void applyFont(HtmlElement source, StyleBuilder builder) {

        if (source.hasAttribute("color")) {
            String result = source.getAttribute("color");
            if (!StringExtensions.isNullOrEmpty(result)) {
                Match match = colorPattern.match(result);
                if (match.isSuccess()) {
                    result = StringExtensions.concat("#", match.getValue());
                }
                builder.addStyle("color", result, null);
            }
        }

        if (source.hasAttribute("size")) {
            String result = source.getAttribute("size");
            if (!StringExtensions.isNullOrEmpty(result)) {

                try {
                    // A CssParseException leaves result holding the raw attribute text, which is
                    // then set as the font-size unchanged.
                    ParsedNumber num = (ParsedNumber) new CssNumberParser().parse(result);
                    // A leading sign marks a size relative to the base size 3: a parsed number of
                    // -1 gives 3 + -1 = 2, "small", and a parsed number of 2 gives 3 + 2 = 5,
                    // "x-large".
                    boolean relative = result.charAt(0) == '-' || result.charAt(0) == '+';
                    if (relative) {
                        result = toFontSizeName(3 + ValueConverter.toInt32(num.getField((short) 1), 13));
                    } else {
                        // An unsigned value is taken as the size itself, so 7 gives "xxx-large"
                        // and 9 is clamped to "xxx-large" by toFontSizeName.
                        result = toFontSizeName(ValueConverter.toInt32(num.getField((short) 1), 13));
                    }
                } catch (CssParseException e) {
                    // Keep original value if numeric parsing fails.
                }
                builder.addStyle("font-size", result, null);
            }
        }

        if (source.hasAttribute("face")) {
            String result = source.getAttribute("face");
            if (!StringExtensions.isNullOrEmpty(result)) {
                builder.addStyle("font-family", result, null);
            }
        }
    }

    /**
     * Applies table-level attributes in a fixed order: width, border, rules, bgcolor, bordercolor,
     * align, cellspacing, a centring parent, then dir.
     */
    private void applyTable(HtmlElement source, StyleBuilder builder) {
        if (source.hasAttribute("width")) {
            String result = source.getAttribute("width");
            if (!StringExtensions.isNullOrEmpty(result)) {
                builder.addStyle("width", result, null);
            }
        }

        if (source.hasAttribute("border")) {
            String result = source.getAttribute("border");
            if (!StringExtensions.isNullOrEmpty(result)) {
                int borderWidth = 0;
                int[] _result = new int[1];
                // A value that tryParse rejects becomes a width of 1, so "abc" gives "1px" and "3"
                // gives "3px"; the table edge is always drawn outset.
                boolean parseFailed = !IntegerParser.tryParse(result, _result);
                borderWidth = _result[0];
                if (parseFailed) {
                    borderWidth = 1;
                }
                result = StringExtensions.concat(IntegerParser.toStringValue(borderWidth), "px");

                builder.addStyle("border-width", result, null);
                builder.addStyle("border-style", "outset", null);
            }
        }

        if (source.hasAttribute("rules")) {
            String result = source.getAttribute("rules");
            if (!StringExtensions.isNullOrEmpty(result)) {
                // Only the presence of a listed value matters here; which cell edges get lines is
                // decided per cell in applyTableDefaults.
                if (tableRules.containsItem(result)) {
                    builder.addStyle("border-collapse", "collapse", null);
                }
            }
        }

        if (source.hasAttribute("bgcolor")) {
            String result = source.getAttribute("bgcolor");
            if (!StringExtensions.isNullOrEmpty(result)) {
                Match match = colorPattern.match(result);
                if (match.isSuccess()) {
                    result = StringExtensions.concat("#", match.getValue());
                }
                builder.addStyle("background-color", result, null);
            }
        }
        if (source.hasAttribute("bordercolor")) {
            String result = source.getAttribute("bordercolor");
            if (!StringExtensions.isNullOrEmpty(result)) {
                Match match = colorPattern.match(result);
                if (match.isSuccess()) {
                    result = StringExtensions.concat("#", match.getValue());
                }
                builder.addStyle("border-color", result, null);
                // bordercolor also sets border-style to solid, which is added after the outset
                // style from border when both attributes are present.
                builder.addStyle("border-style", "solid", null);
            }
        }

        if (source.hasAttribute("align")) {
            String result = source.getAttribute("align");
            if (!StringExtensions.isNullOrEmpty(result)) {
                // Only "center", in any letter case, is mapped; "left" or "right" add nothing
                // here.
                if ("center".equals(StringExtensions.toLower(result))) {
                    builder.addStyle("margin", "0px auto", null);
                }
            }
        }

        if (source.hasAttribute("cellspacing")) {
            String result = source.getAttribute("cellspacing");
            if (!StringExtensions.isNullOrEmpty(result)) {
                builder.addStyle("border-spacing", result, null);
            }
        }

        // A DIV or TD parent (tag name compared exactly, in upper case) with align="center"
        // centres the table through automatic side margins; node type 1 is the DOM element type
        // and is checked before the cast to HtmlElement.
        if (source.getParent() != null && source.getParent().getNodeType() == 1) {
            HtmlElement parent = (HtmlElement) source.getParent();
            if ("DIV".equals(parent.getTagName()) || "TD".equals(parent.getTagName())) {
                if (parent.hasAttribute("align")) {
                    String result = parent.getAttribute("align");
                    if (!StringExtensions.isNullOrEmpty(result)) {

                        if ("center".equals(StringExtensions.toLower(result))) {
                            builder.addStyle("margin-left", "auto", null);
                            builder.addStyle("margin-right", "auto", null);
                        }
                    }
                }
            }
        }
        if (source.hasAttribute("dir")) {
            String result = source.getAttribute("dir");
            if (!StringExtensions.isNullOrEmpty(result)) {
                // Only the exact lower-case strings "rtl" and "ltr" are passed on; "RTL" or "auto"
                // add no direction.
                if ("rtl".equals(result) || "ltr".equals(result)) {
                    builder.addStyle("direction", result, null);
                }
            }
        }
    }

    /**
     * Styles a table cell, first from attributes of a TABLE found within three ancestor steps,
     * then from the cell's own align, valign, width, height and bgcolor, which are added after the
     * table-derived styles.
     */
    private void applyTableDefaults(HtmlElement source, StyleBuilder builder) {
        String result;
        // Up to three steps reach the row, a row group and the TABLE; a cell nested deeper, or an
        // ancestor chain broken by a non-element, skips all table defaults.
        HtmlElement parent = findAncestor(source, "TABLE", 3);
        if (parent != null) {
            // Apply table default settings
            if (parent.hasAttribute("border")) {
                result = parent.getAttribute("border");

                if (!StringExtensions.isNullOrEmpty(result)) {
                    boolean isBorder = true;
                    int borderWidth = 0;
                    int[] _result = new int[1];
                    boolean parseFailed = !IntegerParser.tryParse(result, _result);
                    borderWidth = _result[0];
                    if (parseFailed) {
                        borderWidth = 1;
                    }

                    // The cell border never copies the table's number: 0 gives width "0" and style
                    // none, while any other value, or text that does not parse and counts as 1,
                    // gives a 1px inset border, so border="5" still yields 1px.
                    if (borderWidth == 0) {
                        isBorder = false;
                    } else {
                        isBorder = true;
                    }

                    if (!isBorder) {
                        builder.addStyle("border-width", "0", null);
                        builder.addStyle("border-style", "none", null);
                    } else {
                        builder.addStyle("border-width", "1px", null);
                        builder.addStyle("border-style", "inset", null);
                    }
                }
            }
            if (parent.hasAttribute("rules")) {
                result = parent.getAttribute("rules");
                // A non-empty rules value whose index matches none of the cases keeps these
                // defaults, so the sides chosen below are still written as "0" and "none".
                String innerBorder = "0";
                String outerBorder = "0";
                String innerBorderStyle = "none";
                String outerBorderStyle = "none";

                if (!StringExtensions.isNullOrEmpty(result)) {
                    // Index 11 turns on only the inner top and bottom lines, 12 only the outer
                    // left and right lines, 13 neither and 14 both, each as width "1" with style
                    // inset.
                    switch (tagIndex.indexOf(result)) {
                        case 11:
                            innerBorder = "1";
                            innerBorderStyle = "inset";
                            outerBorder = "0";
                            outerBorderStyle = "none";
                            break;
                        case 12:
                            outerBorder = "1";
                            outerBorderStyle = "inset";
                            innerBorder = "0";
                            innerBorderStyle = "none";
                            break;
                        case 13:
                            innerBorder = "0";
                            outerBorder = "0";
                            innerBorderStyle = "none";
                            outerBorderStyle = "none";
                            break;
                        case 14:
                            innerBorder = "1";
                            outerBorder = "1";
                            innerBorderStyle = "inset";
                            outerBorderStyle = "inset";
                            break;
                    }

                    // colBorder picks the vertical sides: 0 writes the right side, 1 the left, 2
                    // both and 3 none; a first cell holding text (1) under index 12 gets
                    // border-left-width 1 and border-left-style inset.
                    switch (colBorder) {
                        case 0:
                            builder.addStyle("border-right-width", outerBorder, null);
                            builder.addStyle("border-right-style", outerBorderStyle, null);
                            break;
                        case 1:
                            builder.addStyle("border-left-width", outerBorder, null);
                            builder.addStyle("border-left-style", outerBorderStyle, null);
                            break;
                        case 2:
                            builder.addStyle("border-left-width", outerBorder, null);
                            builder.addStyle("border-left-style", outerBorderStyle, null);
                            builder.addStyle("border-right-width", outerBorder, null);
                            builder.addStyle("border-right-style", outerBorderStyle, null);
                            break;
                        case 3:
                            break;
                        default:
                            break;
                    }

                    // fontSizeLevel, left by the last row conversion, picks the horizontal sides
                    // the same way: 0 bottom, 1 top, 2 both, 3 none.
                    switch (fontSizeLevel) {
                        case 0:
                            builder.addStyle("border-bottom-width", innerBorder, null);
                            builder.addStyle("border-bottom-style", innerBorderStyle, null);
                            break;
                        case 1:
                            builder.addStyle("border-top-width", innerBorder, null);
                            builder.addStyle("border-top-style", innerBorderStyle, null);
                            break;
                        case 2:
                            builder.addStyle("border-bottom-width", innerBorder, null);
                            builder.addStyle("border-bottom-style", innerBorderStyle, null);
                            builder.addStyle("border-top-width", innerBorder, null);
                            builder.addStyle("border-top-style", innerBorderStyle, null);
                            break;
                        case 3:
                            break;
                        default:
                            break;
                    }
                }
            }

            // A table bordercolor is copied to each cell together with style solid, added after
            // any inset or none style written above.
            if (parent.hasAttribute("bordercolor")) {
                result = parent.getAttribute("bordercolor");
                if (!StringExtensions.isNullOrEmpty(result)) {
                    Match match = colorPattern.match(result);
                    if (match.isSuccess()) {
                        result = StringExtensions.concat("#", match.getValue());
                    }
                    builder.addStyle("border-color", result, null);
                    builder.addStyle("border-style", "solid", null);
                }
            }

            if (parent.hasAttribute("cellpadding")) {
                result = parent.getAttribute("cellpadding");
                if (!StringExtensions.isNullOrEmpty(result)) {
                    // cellpadding is copied to the cell's padding as given, with no unit added.
                    builder.addStyle("padding", result, null);
                }
            }
        }

        // Apply table cell default settings
        if (source.hasAttribute("align")) {
            // These cell attributes are copied whether or not a TABLE ancestor was found, and
            // align passes straight to text-align without the centring special case used for
            // tables.
            result = source.getAttribute("align");
            if (!StringExtensions.isNullOrEmpty(result)) {
                builder.addStyle("text-align", result, null);
            }
        }
        if (source.hasAttribute("valign")) {
            result = source.getAttribute("valign");
            if (!StringExtensions.isNullOrEmpty(result)) {
                builder.addStyle("vertical-align", result, null);
            }
        }
        if (source.hasAttribute("width")) {
            result = source.getAttribute("width");
            if (!StringExtensions.isNullOrEmpty(result)) {
                builder.addStyle("width", result, null);
            }
        }
        if (source.hasAttribute("height")) {
            result = source.getAttribute("height");
            if (!StringExtensions.isNullOrEmpty(result)) {
                builder.addStyle("height", result, null);
            }
        }
        if (source.hasAttribute("bgcolor")) {
            result = source.getAttribute("bgcolor");
            if (!StringExtensions.isNullOrEmpty(result)) {
                Match match = colorPattern.match(result);
                if (match.isSuccess()) {
                    result = StringExtensions.concat("#", match.getValue());
                }
                builder.addStyle("background-color", result, null);
            }
        }
    }

    /**
     * Used for rows: only bgcolor is mapped, with the same hex-to-"#" rule as the other colour
     * attributes.
     */
    private void applyBackground(HtmlElement source, StyleBuilder builder) {
        if (source.hasAttribute("bgcolor")) {
            String result = source.getAttribute("bgcolor");
            if (!StringExtensions.isNullOrEmpty(result)) {
                Match match = colorPattern.match(result);
                if (match.isSuccess()) {
                    result = StringExtensions.concat("#", match.getValue());
                }
                builder.addStyle("background-color", result, null);
            }
        }
    }

    /**
     * Copies any non-empty align straight into text-align, with no check of its value.
     */
    private void applyTextAlign(HtmlElement source, StyleBuilder builder) {
        if (source.hasAttribute("align")) {
            String result = source.getAttribute("align");
            if (!StringExtensions.isNullOrEmpty(result)) {
                builder.addStyle("text-align", result, null);
            }
        }
    }

    /**
     * Turns an element's align into float as given, so align="left" becomes float: left.
     */
    private void applyFloat(HtmlElement source, StyleBuilder builder) {
        if (source.hasAttribute("align")) {
            String result = source.getAttribute("align");
            if (!StringExtensions.isNullOrEmpty(result)) {
                builder.addStyle("float", result, null);
            }
        }
    }

    /**
     * Walks up at most maxDepth element parents, comparing tag names without regard to case, and
     * returns the first match; the starting node is never tested, and null comes back when the
     * depth runs out or a parent is missing or not an element.
     */
    private static HtmlElement findAncestor(HtmlElement node, String targetTag, int maxDepth) {
        HtmlElement parent = node;
        while (maxDepth > 0 && parent.getParent() != null && parent.getParent().getNodeType() == 1) {
            parent = (HtmlElement) parent.getParent();
            if (StringExtensions.equalsIgnoreCase(parent.getTagName(), targetTag)) {
                return parent;
            }
            maxDepth--;
        }
        return null;
    }

    /**
     * Maps the HTML size scale 1 to 7 onto CSS keywords; values below 1 give "small" and values
     * above 7 give "xxx-large", so 0 gives "small" and 8 gives "xxx-large".
     */
    private static String toFontSizeName(int relativeValue) {
        switch (relativeValue) {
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
                if (relativeValue < 1) {
                    return "small";
                } else {
                    return "xxx-large";
                }
        }
    }

}
