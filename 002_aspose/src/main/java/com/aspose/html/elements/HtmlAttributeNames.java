/*
 * Holds attribute names as lowercase string constants. The element classes pull them in with a
 * static wildcard import and pass them to getAttribute, setAttribute, hasAttribute and
 * toggleAttribute. The class has no state or methods, so changing a value here changes which
 * attribute every accessor using that constant reads and writes.
 */
package com.aspose.html.elements;

/// <summary>
/// contains the list of known attribute names.
/// </summary>
public class HtmlAttributeNames {
    /**
     * LANG, DIR and CLASS apply to many elements; because the Java names are uppercase, CLASS can
     * hold "class" even though class itself is a reserved word.
     */
    public static final String LANG = "lang";
    public static final String DIR = "dir";
    public static final String CLASS = "class";
    /**
     * AnchorElement reads CHARSET, HREF, HREFLANG, REL and TARGET from this block, and ImgElement
     * reads NAME, ALT, ALIGN, HSPACE, VSPACE, WIDTH and HEIGHT from it.
     */
    public static final String CHARSET = "charset";
    public static final String COORDS = "coords";
    public static final String HREF = "href";
    public static final String HREFLANG = "hreflang";
    public static final String NAME = "name";
    public static final String REL = "rel";
    public static final String SHAPE = "shape";
    public static final String TABINDEX = "tabindex";
    public static final String ACCESSKEY = "accesskey";
    public static final String WIDTH = "width";
    public static final String VSPACE = "vspace";
    public static final String OBJECT = "object";
    public static final String HSPACE = "hspace";
    public static final String HEIGHT = "height";
    public static final String CODEBASE = "codebase";
    public static final String CODE = "code";
    public static final String ARCHIVE = "archive";
    public static final String ALT = "alt";
    public static final String ALIGN = "align";
    public static final String NOHREF = "nohref";
    public static final String TARGET = "target";

    /**
     * SIZE is also read by InputElement.getSize, which falls back to 20 when the attribute is
     * absent.
     */
    public static final String COLOR = "color";
    public static final String FACE = "face";
    public static final String SIZE = "size";

    public static final String ALINK = "alink";
    public static final String BACKGROUND = "background";
    public static final String BGCOLOR = "bgcolor";
    public static final String LINK = "link";
    public static final String TEXT = "text";
    public static final String VLINK = "vlink";

    public static final String CLEAR = "clear";

    /**
     * Java names cannot contain hyphens, so ACCEPT_CHARSET and HTTP_EQUIV use an underscore while
     * their values keep the hyphen used in markup.
     */
    public static final String ACCEPT_CHARSET = "accept-charset";
    public static final String ACTION = "action";
    public static final String ENCTYPE = "enctype";
    public static final String METHOD = "method";

    /**
     * TYPE is read by InputElement, ParamElement, AnchorElement and OListElement, while VALUE is
     * read as a string by InputElement and as an int with default 0 by ParamElement.
     */
    public static final String VALUE = "value";
    public static final String TYPE = "type";
    /**
     * Flags such as DISABLED, CHECKED, READONLY and ISMAP are mostly tested by presence with
     * hasAttribute and added or removed with toggleAttribute, so only the name matters.
     */
    public static final String DISABLED = "disabled";
    public static final String COMPACT = "compact";
    public static final String FRAMEBORDER = "frameborder";
    public static final String LONGDESC = "longdesc";
    public static final String MARGINHEIGHT = "marginheight";
    public static final String MARGINWIDTH = "marginwidth";
    public static final String NORESIZE = "noresize";
    public static final String SCROLLING = "scrolling";
    public static final String SRC = "src";
    public static final String COLS = "cols";
    public static final String ROWS = "rows";
    public static final String PROFILE = "profile";
    public static final String NOSHADE = "noshade";
    public static final String VERSION = "version";
    public static final String USEMAP = "usemap";
    public static final String ISMAP = "ismap";
    public static final String BORDER = "border";
    public static final String READONLY = "readonly";
    public static final String MAXLENGTH = "maxlength";
    public static final String CHECKED = "checked";
    public static final String ACCEPT = "accept";
    public static final String PROMPT = "prompt";
    /**
     * Apart from the two underscore names, HTMLFOR is the only constant here whose name is not its
     * value in uppercase, so a search for FOR will not find it.
     */
    public static final String HTMLFOR = "for";
    public static final String REV = "rev";
    public static final String MEDIA = "media";
    public static final String CONTENT = "content";
    public static final String HTTP_EQUIV = "http-equiv";
    public static final String SCHEME = "scheme";
    public static final String DATETIME = "datetime";
    public static final String CITE = "cite";
    public static final String STANDBY = "standby";
    public static final String DECLARE = "declare";
    public static final String DATA = "data";
    public static final String CODETYPE = "codetype";
    public static final String CLASSID = "classid";
    public static final String START = "start";
    public static final String LABEL = "label";
    public static final String SELECTED = "selected";
    public static final String VALUETYPE = "valuetype";
    public static final String DEFER = "defer";
    public static final String EVENT = "event";
    public static final String LENGTH = "length";
    public static final String MULTIPLE = "multiple";
    public static final String ABBR = "abbr";
    public static final String AXIS = "axis";
    public static final String CHAR = "char";
    public static final String CHAROFF = "charoff";
    public static final String COLSPAN = "colspan";
    public static final String HEADERS = "headers";
    public static final String NOWRAP = "nowrap";
    public static final String ROWSPAN = "rowspan";
    public static final String SCOPE = "scope";
    public static final String VALIGN = "valign";
    public static final String SUMMARY = "summary";
    public static final String RULES = "rules";
    public static final String FRAME = "frame";
    public static final String CELLSPACING = "cellspacing";
    public static final String CELLPADDING = "cellpadding";

    public static final String TITLE = "title";
    public static final String ID = "id";

    public static final String STYLE = "style";
};
