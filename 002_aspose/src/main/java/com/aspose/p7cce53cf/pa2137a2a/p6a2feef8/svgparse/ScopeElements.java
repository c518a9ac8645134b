package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

/**
 * Element name sets of HTML tree construction: the elements that bound the scope searches, the
 * ones closed by implied end tags, the special elements and the table elements whose content is
 * foster-parented. Names are local names; they are matched without their namespace.
 */
public final class ScopeElements
{
	private ScopeElements()
	{
	}

	/**
	 * Elements that end a search for an element in scope.
	 */
	public static final String[] DEFAULT_SCOPE = {
		"applet", "caption", "html", "table", "td", "th", "marquee", "object", "template",
		"mi", "mo", "mn", "ms", "mtext", "annotation-xml", "foreignObject", "desc"
	};

	/**
	 * The default scope plus the list elements, for a search for a list item in scope.
	 */
	public static final String[] LIST_ITEM_SCOPE = {
		"applet", "caption", "html", "table", "td", "th", "marquee", "object", "template",
		"mi", "mo", "mn", "ms", "mtext", "annotation-xml", "foreignObject", "desc",
		"ol", "ul"
	};

	/**
	 * Elements that end a search in table scope.
	 */
	public static final String[] TABLE_SCOPE = { "html", "table", "template" };

	/**
	 * Added to the default scope for a search in button scope.
	 */
	public static final String[] BUTTON_SCOPE = { "button" };

	/**
	 * Elements whose end tag is implied when another element closes around them.
	 */
	public static final String[] IMPLIED_END_TAGS = {
		"dd", "dt", "li", "optgroup", "option", "p", "rb", "rp", "rt", "rtc"
	};

	/**
	 * The special elements of the HTML standard, which the adoption agency steps stop at.
	 */
	public static final String[] SPECIAL_ELEMENTS = {
		"address", "applet", "area", "article", "aside", "base", "basefont", "bgsound",
		"blockquote", "body", "br", "button", "caption", "center", "col", "colgroup", "dd",
		"details", "dir", "div", "dl", "dt", "embed", "fieldset", "figcaption", "figure",
		"footer", "form", "frame", "frameset", "h1", "h2", "h3", "h4", "h5", "h6", "head",
		"header", "hgroup", "hr", "html", "iframe", "img", "input", "keygen", "li", "link",
		"listing", "main", "marquee", "menu", "meta", "nav", "noembed", "noframes", "noscript",
		"object", "ol", "p", "param", "plaintext", "pre", "script", "search", "section",
		"select", "source", "style", "summary", "table", "tbody", "td", "template", "textarea",
		"tfoot", "th", "thead", "title", "tr", "track", "ul", "wbr", "xmp",
		"mi", "mo", "mn", "ms", "mtext", "annotation-xml", "foreignObject", "desc"
	};

	/**
	 * Table elements: content inserted while one of them is the current node goes to the foster
	 * parent instead.
	 */
	public static final String[] TABLE_FOSTER_TARGETS = { "table", "tbody", "tfoot", "thead", "tr" };
}
