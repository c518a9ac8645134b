package com.aspose.p7cce53cf.html;

/**
 * Names of HTML attributes.
 */
// CHECKSTYLE:OFF
@SuppressWarnings({"MemberName", "SpellCheckingInspection"})
public class HtmlAttributes {

    // Attribute names are lower case, unlike the upper-case tag names in HtmlTags. Comparisons
    // must match that case or ignore case.
    public static final String DATA = "data";

    // The autoplay attribute
    public static final String AUTOPLAY = "autoplay";
    // In HTML, loop and autoplay are boolean attributes: being present turns them on, whatever
    // their value.
    public static final String LOOP = "loop";

    // The colspan attribute
    public static final String COLSPAN = "colspan";

    // The compact attribute
    public static final String COMPACT = "compact";

    // The rowspan attribute
    public static final String ROWSPAN = "rowspan";
    public static final String RULES = "rules";
    public static final String ALINK = "alink";

    // The align attribute
    public static final String ALIGN = "align";

    // The scheme attribute
    public static final String SCHEME = "scheme";

    // The abbr attribute
    public static final String ABBR = "abbr";

    // The alt attribute
    public static final String ALT = "alt";

    // The archive attribute
    public static final String ARCHIVE = "archive";

    // The axis attribute
    public static final String AXIS = "axis";

    // The border attribute
    public static final String BORDER = "border";

    // The bordercolor attribute
    public static final String BORDERCOLOR = "bordercolor";

    // The height attribute
    public static final String HEIGHT = "height";

    // The hidden attribute
    public static final String HIDDEN = "hidden";

    // The width attribute
    public static final String WIDTH = "width";

    // The valign attribute
    public static final String VALIGN = "valign";

    // The vlink attribute
    public static final String VLINK = "vlink";

    // The vspace attribute
    public static final String VSPACE = "vspace";

    // The bdo attribute
    public static final String BDO = "bdo";

    // The bgcolor attribute
    public static final String BGCOLOR = "bgcolor";

    // The cellspacing attribute
    public static final String CELLSPACING = "cellspacing";

    // The cellpadding attribute
    public static final String CELLPADDING = "cellpadding";

    public static final String COLOR = "color";
    // In HTML, coords is a comma-separated list of numbers that is read together with shape on
    // area elements.
    public static final String COORDS = "coords";

    // The noshade attribute
    public static final String NOSHADE = "noshade";
    // nohref, noshade and nowrap are boolean attributes: only their presence counts.
    public static final String NOHREF = "nohref";

    // The nowrap attribute
    public static final String NOWRAP = "nowrap";
    public static final String FONT = "font";

    // The face attribute
    public static final String FACE = "face";

    // The font-size attribute
    public static final String FONT_SIZE = "font-size";

    // The frameborder attribute
    public static final String FRAMEBORDER = "frameborder";

    // The size attribute
    public static final String SIZE = "size";

    // The style attribute
    public static final String STYLE = "style";
    // These two names are not defined by HTML itself.
    public static final String BEFORE_STYLE = "before-style";
    public static final String AFTER_STYLE = "after-style";
    public static final String SCOPE = "scope";
    public static final String SANDBOX = "sandbox";

    // The shape attribute
    public static final String SHAPE = "shape";
    public static final String SRC = "src";
    // In HTML, srcdoc takes precedence over src on an iframe.
    public static final String SRCDOC = "srcdoc";

    // The href attribute
    @SuppressWarnings("SpellCheckingInspection")
    public static final String HREF = "href";
    public static final String TARGET = "target";

    // The hspace attribute
    public static final String HSPACE = "hspace";

    // The type attribute
    public static final String TYPE = "type";
    public static final String MEDIA = "media";

    // The name attribute
    public static final String NAME = "name";

    // The class attribute
    public static final String CLASS = "class";
    public static final String CLEAR = "clear";
    public static final String CLASSID = "classid";
    public static final String CODEBASE = "codebase";
    public static final String CODETYPE = "codetype";
    public static final String DECLARE = "declare";

    // The id attribute
    public static final String ID = "id";
    public static final String INHERIT = "inherit";
    public static final String LINK = "link";
    public static final String LONGDESC = "longdesc";
    // METHODS and METHOD are different strings and name different attributes.
    public static final String METHODS = "methods";

    // In HTML, min and max bound the values of input and meter.
    public static final String MAX = "max";
    public static final String MIN = "min";
    public static final String MARGINWIDTH = "marginwidth";

    // The marginheight attribute
    public static final String MARGINHEIGHT = "marginheight";
    public static final String MULTIPLE = "multiple";
    public static final String SELECTED = "selected";
    public static final String SPAN = "span";

    // Holds the same string as TYPE, so the two constants are interchangeable.
    public static final String TYPE_INPUT = "type";
    public static final String TEXT = "text";
    // checked, disabled, multiple and selected are boolean attributes: presence alone turns them
    // on.
    public static final String CHECKED = "checked";
    public static final String CHAR = "char";
    public static final String CHARSET = "charset";
    public static final String CHAROFF = "charoff";
    public static final String COLS = "cols";
    public static final String ROWS = "rows";
    public static final String VALUE = "value";
    public static final String VALUETYPE = "valuetype";
    // start sets the first number of an ordered list, and reversed makes the list count down.
    public static final String START = "start";
    public static final String STANDBY = "standby";
    public static final String REVERSED = "reversed";
    public static final String REV = "rev";
    public static final String PROFILE = "profile";
    public static final String PLACEHOLDER = "placeholder";
    public static final String NORESIZE = "noresize";
    public static final String SCROLLING = "scrolling";
    public static final String ACTION = "action";
    public static final String METHOD = "method";
    public static final String DISABLED = "disabled";
    // Same word as HtmlTags.DIR, but in lower case.
    public static final String DIR = "dir";
}
