/*
 * Holds a fixed list of lower-case HTML element names. The private constructor is called only for
 * STANDARD, so that list is the one instance of the class.
 */
package com.aspose.slides.internal.html;

/**
 * A set of HTML element names in lower case. STANDARD holds the elements the HTML specification
 * defines, which are interned once when names are first used.
 */
public final class HtmlElementNames {
    /**
     * The names are in ordinal (String.compareTo) order with no name twice, so a binary search
     * over the array finds a name. Keep that order when adding a name. Every name is lower case,
     * so a name must be lower-cased before it is compared.
     */
    public static final HtmlElementNames STANDARD = new HtmlElementNames(new String[] {
            "a", "abbr", "acronym", "address", "applet", "area", "article", "aside", "audio", "b",
            "base", "basefont", "bdi", "bdo", "bgsound", "big", "blink", "blockquote", "body", "br",
            "button", "canvas", "caption", "center", "cite", "code", "col", "colgroup", "data",
            "datalist", "dd", "del", "details", "dfn", "dialog", "dir", "div", "dl", "dt", "em",
            "embed", "fieldset", "figcaption", "figure", "font", "footer", "form", "frame",
            "frameset", "h1", "h2", "h3", "h4", "h5", "h6", "head", "header", "hgroup", "hr", "html",
            "i", "iframe", "image", "img", "input", "ins", "isindex", "kbd", "keygen", "label",
            "legend", "li", "link", "listing", "main", "map", "mark", "marquee", "math", "menu",
            "menuitem", "meta", "meter", "nav", "nobr", "noembed", "noframes", "noscript", "object",
            "ol", "optgroup", "option", "output", "p", "param", "picture", "plaintext", "pre",
            "progress", "q", "rb", "rp", "rt", "rtc", "ruby", "s", "samp", "script", "section",
            "select", "slot", "small", "source", "span", "strike", "strong", "style", "sub",
            "summary", "sup", "svg", "table", "tbody", "td", "template", "textarea", "tfoot", "th",
            "thead", "time", "title", "tr", "track", "tt", "u", "ul", "var", "video", "wbr", "xmp" });

    /**
     * The names of the set.
     */
    public final String[] names;

    /**
     * The given array is kept as it is, not copied.
     */
    private HtmlElementNames(String[] names) {
        this.names = names;
    }
}
