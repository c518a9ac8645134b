/*
 * Gives HTML tag names, and a set of input variant names, as public string constants grouped under
 * javadoc headings, every value spelled in upper case. No method here reads or checks them.
 * Because String.equals is case-sensitive, a tag name held in lower case matches these values only
 * after upper-casing or through an ignore-case comparison. Several values share their letters with
 * lower-case names in HtmlAttributes or CssUnits, and case alone keeps them apart.
 */
package com.aspose.p7cce53cf.html;

/**
 * Names of HTML tags.
 */
// CHECKSTYLE:OFF
@SuppressWarnings({"MemberName", "SpellCheckingInspection"})
public class HtmlTags {

    /**
     * Some general element names
     */
    public static final String HTML = "HTML";

    // Like every value here these are compile-time constants, so other classes see a changed value
    // only after they are recompiled too.
    public static final String HEAD = "HEAD";
    public static final String META = "META";
    public static final String METER = "METER";
    public static final String TITLE = "TITLE";
    // The same word in lower case is the style attribute name in HtmlAttributes; the two differ
    // only by case.
    public static final String STYLE = "STYLE";
    public static final String SOURCE = "SOURCE";
    public static final String LINK = "LINK";
    public static final String BASE = "BASE";

    /**
     * Script elements
     */
    public static final String SCRIPT = "SCRIPT";

    /**
     * Body element
     */
    public static final String BODY = "BODY";

    // Heading levels run from H1 to H6; no constant exists for any other level.
    public static final String H1 = "H1";
    public static final String H2 = "H2";
    public static final String H3 = "H3";
    public static final String H4 = "H4";
    public static final String H5 = "H5";
    public static final String H6 = "H6";
    public static final String P = "P";
    public static final String PARAM = "PARAM";

    /**
     * Block elements
     */
    public static final String BLOCKQUOTE = "BLOCKQUOTE";
    public static final String UL = "UL";

    /**
     * The label element for the fieldset tag
     */
    public static final String LEGEND = "LEGEND";

    public static final String LI = "LI";
    public static final String OL = "OL";
    public static final String DL = "DL";
    public static final String DD = "DD";
    public static final String DT = "DT";
    public static final String MENU = "MENU";
    public static final String MATH = "MATH";
    // Same letters as the dir attribute name in HtmlAttributes, which is kept in lower case.
    public static final String DIR = "DIR";

    /**
     * Inline elements
     */
    public static final String SPAN = "SPAN";
    // CssUnits.EM holds the lower-case em unit; this upper-case value is the element name.
    public static final String EM = "EM";
    public static final String STRIKE = "STRIKE";
    public static final String STRONG = "STRONG";
    public static final String CITE = "CITE";
    public static final String DFN = "DFN";
    public static final String CODE = "CODE";
    public static final String SAMP = "SAMP";
    public static final String KBD = "KBD";
    public static final String DEL = "DEL";
    public static final String INS = "INS";
    public static final String U = "U";
    public static final String VAR = "VAR";
    public static final String ABBR = "ABBR";
    public static final String ADDRESS = "ADDRESS";

    public static final String VIDEO = "VIDEO";
    public static final String I = "I";
    public static final String S = "S";
    public static final String B = "B";
    public static final String TT = "TT";
    public static final String BIG = "BIG";
    public static final String SMALL = "SMALL";

    /**
     * Figure element
     */
    public static final String FIGURE = "FIGURE";

    /**
     * Diverse sections
     */
    public static final String FIELDSET = "FIELDSET";
    public static final String FRAME = "FRAME";
    public static final String FRAMESET = "FRAMESET";
    public static final String NOFRAMES = "NOFRAMES";
    public static final String FONT = "FONT";
    public static final String FORM = "FORM";
    public static final String BASEFONT = "BASEFONT";
    public static final String BGSOUND = "BGSOUND";
    public static final String SUB = "SUB";
    public static final String SUP = "SUP";
    public static final String A = "A";
    public static final String APPLET = "APPLET";
    public static final String ACRONYM = "ACRONYM";
    public static final String Q = "Q";
    public static final String AREA = "AREA";
    public static final String MAP = "MAP";
    public static final String AUDIO = "AUDIO";

    /**
     * Containers
     */
    public static final String PRE = "PRE";
    public static final String PROGRESS = "PROGRESS";
    public static final String XMP = "XMP";
    public static final String PLAINTEXT = "PLAINTEXT";
    public static final String DIV = "DIV";

    /**
     * Line breaks
     */
    public static final String BR = "BR";
    public static final String WBR = "WBR";

    public static final String TIME = "TIME";

    /**
     * Thematic breaks
     */
    public static final String HR = "HR";

    /**
     * Table elements and associated elements
     */
    public static final String TABLE = "TABLE";
    public static final String TR = "TR";
    public static final String TD = "TD";
    public static final String TH = "TH";
    public static final String CAPTION = "CAPTION";
    public static final String THEAD = "THEAD";
    public static final String TBODY = "TBODY";
    public static final String TFOOT = "TFOOT";
    public static final String COLGROUP = "COLGROUP";
    public static final String COL = "COL";

    /**
     * Others
     */
    public static final String IMG = "IMG";
    public static final String SVG = "SVG";
    public static final String EMBED = "EMBED";
    public static final String OBJECT = "OBJECT";
    public static final String IFRAME = "IFRAME";

    /**
     * Contents
     */
    public static final String SELECT = "SELECT";
    public static final String MODOPTION = "MODOPTION";
    public static final String OPTION = "OPTION";

    /**
     * The input variants
     */
    public static final String INPUT = "INPUT";
    // This group mixes element names such as TEXTAREA, DATALIST and BUTTON with input variant
    // names such as CHECKBOX and RADIO.
    public static final String CHECKBOX = "CHECKBOX";
    public static final String RANGE = "RANGE";
    public static final String TEXTAREA = "TEXTAREA";
    public static final String TEXT = "TEXT";
    public static final String RADIO = "RADIO";
    public static final String TEL = "TEL";
    public static final String SEARCH = "SEARCH";
    public static final String URL = "URL";
    public static final String EMAIL = "EMAIL";
    public static final String DATETIME = "DATETIME";
    public static final String DATE = "DATE";
    public static final String DATALIST = "DATALIST";
    public static final String MONTH = "MONTH";
    public static final String WEEK = "WEEK";
    // The Java name uses an underscore where the value keeps a hyphen.
    public static final String DATETIME_LOCAL = "DATETIME-LOCAL";
    public static final String NUMBER = "NUMBER";
    // Same value as RANGE above, so the two constants compare equal and either matches the same
    // text.
    public static final String RANGE_INPUT = "RANGE";
    // The suffix only sets the Java name apart; the value is plain COLOR.
    public static final String COLOR_INPUT = "COLOR";
    public static final String BUTTON = "BUTTON";
    public static final String SUBMIT = "SUBMIT";
    public static final String RESET = "RESET";

    public static final String RAWTEXT = "RAWTEXT";
}
