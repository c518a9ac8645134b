/*
 * Holds built-in CSS rule sets as Java string constants, with a rule list that gives HTML elements
 * their display type, margins, font styles and table layout values. Each rule line ends in a
 * carriage return and line feed, and the text keeps CSS comments and tab indentation as written.
 * The second constant joins two pieces: a separately written copy of the same rule list, then one
 * extra table rule. Nothing in the class parses or checks the CSS, so any syntax error in these
 * strings only shows up wherever the text is parsed.
 */
package com.aspose.html.document;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * Has only the two static fields and the implicit constructor, so no per-instance state exists.
 * The defaultCss value is built only from literal concatenation, which makes it a compile-time
 * constant that Java copies into the classes that read it. Those classes must be recompiled to
 * pick up an edit to it. The defaultCssWithTable value comes from a method call, so it is built
 * once when this class loads. Because the rule list is written out twice, an edit to one copy has
 * to be made in the other as well. Within each string, a later rule beats an earlier rule of equal
 * specificity for the same property. So select ends with display inline, and in
 * defaultCssWithTable the appended table rule replaces the earlier left alignment and normal
 * weight with initial. The appended piece starts with a line break because the rule list ends
 * right after its closing brace.
 */
public class DefaultStylesheets
{
   // Default user-agent stylesheet applied to HTML elements.
   public static final String defaultCss = "a\r\n" +
           "{\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           ":Link\r\n" +
           "{\r\n" +
           "    text-decoration:underline; \r\n" +
           "\tcolor:Blue;\r\n" +
           "}\r\n" +
           "aside\r\n" +
           "{\r\n" +
           "    display:block;\r\n" +
           "}\r\n" +
           "address\r\n" +
           "{\r\n" +
           "    font-style: italic;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "abbr\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "acronym\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "applet\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "bdo\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "section\r\n" +
           "{\r\n" +
           "    margin: 1.5em 0;\r\n" +
           "    display: block;\r\n" +
           "}\r\n" +
           "blockquote\r\n" +
           "{\r\n" +
           "\tdisplay: block;\r\n" +
           "\tmargin: 1.12em 40px;\r\n" +
           "}\r\n" +
           "meter\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "nav\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "ruby\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "progress\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "footer\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "header\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "mark\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "    background-color:yellow;\r\n" +
           "}\r\n" +
           "body\r\n" +
           "{\r\n" +
           "\tdisplay: block; \r\n" +
           "    margin: 8px;\r\n" +
           "\t/*color: black;*/\r\n" +
           "\t/*background: white;*/\r\n" +
           "}\r\n" +
           "dd\r\n" +
           "{\r\n" +
           "\tmargin-left: 40px;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "div\r\n" +
           "{\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "dl\r\n" +
           "{\r\n" +
           "\tmargin: 1.12em 0;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "dt\r\n" +
           "{\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "dfn\r\n" +
           "{\r\n" +
           "    font-style: italic;\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "fieldset\r\n" +
           "{\r\n" +
           "    margin: 1.12em 0;\r\n" +
           "\tdisplay: block;\r\n" +
           "    border: solid 1px gray;\r\n" +
           "}\r\n" +
           "figure\r\n" +
           "{\r\n" +
           "    margin-top: 1.12em;\r\n" +
           "    margin-bottom: 1.12em;\r\n" +
           "    margin-left: 2.12em;\r\n" +
           "    margin-right: 2.12em;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "form\r\n" +
           "{\r\n" +
           "    margin: 1.12em 0;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "frame\r\n" +
           "{\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "article\r\n" +
           "{\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "frameset\r\n" +
           "{\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "time\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "h1\r\n" +
           "{\r\n" +
           "    font-weight: bolder;\r\n" +
           "    font-size: 2em;\r\n" +
           "\tmargin: 0.67em 0;\t\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "h2\r\n" +
           "{\r\n" +
           "    font-size: 1.5em;\r\n" +
           "\tmargin: 0.75em 0;\r\n" +
           "\tfont-weight: bolder;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "h3\r\n" +
           "{\r\n" +
           "    font-size: 1.17em;\r\n" +
           "\tmargin: 0.83em 0;\r\n" +
           "\tfont-weight: bolder;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "h4\r\n" +
           "{\r\n" +
           "    font-weight: bolder;\r\n" +
           "\tdisplay: block;\r\n" +
           "\tmargin: 1.12em 0;\r\n" +
           "}\r\n" +
           "h5\r\n" +
           "{\r\n" +
           "    font-weight: bolder;\r\n" +
           "\tdisplay: block;\r\n" +
           "\tfont-size: 0.83em;\r\n" +
           "\tmargin: 1.5em 0;\r\n" +
           "}\r\n" +
           "h6\r\n" +
           "{\r\n" +
           "    font-weight: bolder;\r\n" +
           "\tdisplay: block;\r\n" +
           "\tfont-size:0.75em;\r\n" +
           "\tmargin: 1.67em 0;\r\n" +
           "}\r\n" +
           "noframes\r\n" +
           "{\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "ol\r\n" +
           "{\r\n" +
           "    padding-left: 40px;\r\n" +
           "\tdisplay: block;\r\n" +
           "\tmargin: 1.12em 0;\r\n" +
           "\tlist-style-type: decimal;\r\n" +
           "}\r\n" +
           "p\r\n" +
           "{\r\n" +
           "\tdisplay: block;\r\n" +
           "\tmargin: 1.12em 0;\r\n" +
           "}\r\n" +
           "ul\r\n" +
           "{\r\n" +
           "    padding-left: 40px;\r\n" +
           "\tdisplay: block;\r\n" +
           "\tmargin: 1.12em 0;\r\n" +
           "}\r\n" +
           "center\r\n" +
           "{\r\n" +
           "\tdisplay: block;\r\n" +
           "\ttext-align: center;\r\n" +
           "}\r\n" +
           "dir\r\n" +
           "{\r\n" +
           "    padding-left: 40px;\r\n" +
           "    margin: 1.12em 0;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "hr\r\n" +
           "{\r\n" +
           "    /*border: 1px inset;*/\r\n" +
           "    border: solid 1px gray;\r\n" +
           "\tdisplay: block;\r\n" +
           "\tmargin: 10px 0px;\r\n" +
           "}\r\n" +
           "menu\r\n" +
           "{\r\n" +
           "    padding-left: 40px;\r\n" +
           "    margin: 1.12em 0;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "pre\r\n" +
           "{\r\n" +
           "    font-family: Courier New;\r\n" +
           "    font-size: 0.87em;\r\n" +
           "\twhite-space: pre;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "xmp\r\n" +
           "{\r\n" +
           "\tfont-family: Courier New;\r\n" +
           "    font-size: 0.87em;\r\n" +
           "\twhite-space: pre;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "plaintext\r\n" +
           "{\r\n" +
           "\tfont-family: Courier New;\r\n" +
           "    font-size: 0.87em;\r\n" +
           "\twhite-space: pre;\r\n" +
           "\tdisplay: block;\r\n" +
           "}\r\n" +
           "span\r\n" +
           "{\r\n" +
           "\tdisplay: inline;\r\n" +
           "}\r\n" +
           "li\r\n" +
           "{\r\n" +
           "\tdisplay: list-item;\r\n" +
           "}\r\n" +
           "head\r\n" +
           "{\r\n" +
           "\tdisplay: none;\r\n" +
           "}\r\n" +
           "table\r\n" +
           "{\r\n" +
           "   text-align: left; font-weight: normal;\r\n" +
           "    /*display: block;*/\r\n" +
           "\tbackground-position: top left;\r\n" +
           "    border-collapse: separate;\r\n" +
           "\twidth: auto;\r\n" +
           "\theight: auto;\r\n" +
           "    border-spacing: 2px;\r\n" +
           "    border-style:none;\r\n" +
           "\tdisplay: table;\r\n" +
           "}\r\n" +
           "td, th\r\n" +
           "{\r\n" +
           "\tdisplay: table-cell;\r\n" +
           "\tborder-style: none;\r\n" +
           "    vertical-align: middle;\r\n" +
           "\tvertical-align: inherit;\r\n" +
           "}\r\n" +
           "th\r\n" +
           "{\r\n" +
           "\tfont-weight: bolder;\r\n" +
           "\ttext-align: center;\r\n" +
           "}\r\n" +
           "tr\r\n" +
           "{\r\n" +
           "    /*display: block;*/\r\n" +
           "\tbackground-position: top left;\r\n" +
           "\twidth: auto;\r\n" +
           "\theight: auto;\r\n" +
           "    vertical-align: inherit;\r\n" +
           "    border-style:none;\r\n" +
           "\tdisplay: table-row;\r\n" +
           "}\r\n" +
           "thead\r\n" +
           "{\r\n" +
           "    /*display: block;*/\r\n" +
           "\tbackground-position: top left;\r\n" +
           "\twidth: auto;\r\n" +
           "\theight: auto;\r\n" +
           "    vertical-align: middle;\r\n" +
           "    border-style:solid;\r\n" +
           "\tdisplay: table-header-group;\r\n" +
           "}\r\n" +
           "tbody\r\n" +
           "{\r\n" +
           "    /*display: block;*/\r\n" +
           "\tbackground-position: top left;\r\n" +
           "\twidth: auto;\r\n" +
           "\theight: auto;\r\n" +
           "\tborder-style:solid;\r\n" +
           "    vertical-align: middle;\r\n" +
           "\tdisplay: table-row-group;\r\n" +
           "}\r\n" +
           "tfoot\r\n" +
           "{\r\n" +
           "    /*display: block;*/\r\n" +
           "\tbackground-position: top left;\r\n" +
           "\twidth: auto;\r\n" +
           "\theight: auto;\r\n" +
           "    vertical-align: middle;\r\n" +
           "    border-style:solid;\r\n" +
           "\tdisplay: table-footer-group;\r\n" +
           "}\r\n" +
           "col\r\n" +
           "{\r\n" +
           "\tdisplay: table-column;\r\n" +
           "}\r\n" +
           "colgroup\r\n" +
           "{\r\n" +
           "\tdisplay: table-column-group;\r\n" +
           "}\r\n" +
           "caption\r\n" +
           "{\r\n" +
           "\tdisplay: table-caption;\r\n" +
           "\ttext-align: center;\r\n" +
           "}\r\n" +
           "b\r\n" +
           "{\r\n" +
           "\tfont-weight: bolder;\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "strong\r\n" +
           "{\r\n" +
           "\tfont-weight: bolder;\r\n" +
           "\tdisplay: inline;\r\n" +
           "}\r\n" +
           "i\r\n" +
           "{\r\n" +
           "\tfont-style: italic;\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "cite\r\n" +
           "{\r\n" +
           "\tfont-style: italic;\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "img\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "em\r\n" +
           "{\r\n" +
           "\tfont-style: italic;\r\n" +
           "\tdisplay: inline;\r\n" +
           "}\r\n" +
           "iframe\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "var\r\n" +
           "{\r\n" +
           "\tfont-style: italic;\r\n" +
           "\tdisplay: inline;\r\n" +
           "}\r\n" +
           "tt\r\n" +
           "{\r\n" +
           "    font-family: monospace;\r\n" +
           "    font-size: 0.87em;\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "code\r\n" +
           "{\r\n" +
           "    font-family: monospace;\r\n" +
           "    font-size: 0.87em;\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "q\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "    quotes: '\"' '\"';\r\n" +
           "}\r\n" +
           "q::before \r\n" +
           "{\r\n" +
           "    content: open-quote;\r\n" +
           "}\r\n" +
           "q::after \r\n" +
           "{\r\n" +
           "    content: close-quote;\r\n" +
           "}\r\n" +
           "label\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "object\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "kbd\r\n" +
           "{\r\n" +
           "    font-family: monospace;\r\n" +
           "    display:inline;\r\n" +
           "    font-size: 0.87em;\r\n" +
           "}\r\n" +
           "samp\r\n" +
           "{\r\n" +
           "    font-family: monospace;\r\n" +
           "    font-size: 0.87em;\r\n" +
           "    display:inline;\r\n" +
           "}\r\n" +
           "button\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "\tfont-style: italic;\r\n" +
           "}\r\n" +
           "textarea\r\n" +
           "{\r\n" +
           "\tfont-style: italic;\r\n" +
           "}\r\n" +
           "input\r\n" +
           "{\r\n" +
           "\tdisplay: inline-block;\r\n" +
           "}\r\n" +
           "select\r\n" +
           "{\r\n" +
           "\tdisplay: inline-block;\r\n" +
           "}\r\n" +
           "big\r\n" +
           "{\r\n" +
           "    font-size: larger;\r\n" +
           "\t/*font-size: 1.333333em;*/\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "small\r\n" +
           "{\r\n" +
           "\tfont-size: smaller;\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "s\r\n" +
           "{\r\n" +
           "\ttext-decoration: line-through;\r\n" +
           "\tdisplay: inline;\r\n" +
           "}\r\n" +
           "strike\r\n" +
           "{\r\n" +
           "\ttext-decoration: line-through;\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "del\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "\ttext-decoration: line-through;\r\n" +
           "}\r\n" +
           "ol ul\r\n" +
           "{\r\n" +
           "\tmargin-top: 0;\r\n" +
           "\tmargin-bottom: 0;\r\n" +
           "}\r\n" +
           "ul ol\r\n" +
           "{\r\n" +
           "\tmargin-top: 0;\r\n" +
           "\tmargin-bottom: 0;\r\n" +
           "}\r\n" +
           "ul ul\r\n" +
           "{\r\n" +
           "\tmargin-top: 0;\r\n" +
           "\tmargin-bottom: 0;\r\n" +
           "}\r\n" +
           "ol ol\r\n" +
           "{\r\n" +
           "\tmargin-top: 0;\r\n" +
           "\tmargin-bottom: 0;\r\n" +
           "}\r\n" +
           "table, td, th \r\n" +
           "{ \r\n" +
           "    border-color: black;\r\n" +
           "}\r\n" +
           "u\r\n" +
           "{\r\n" +
           "\ttext-decoration: underline;\r\n" +
           "\tdisplay: inline;\r\n" +
           "}\r\n" +
           "ins\r\n" +
           "{\r\n" +
           "    display:inline;\r\n" +
           "\ttext-decoration: underline;\r\n" +
           "}\r\n" +
           "font\r\n" +
           "{\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "sub\r\n" +
           "{\r\n" +
           "\tfont-size: 0.5em;\r\n" +
           "\tvertical-align: sub;\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "sup\r\n" +
           "{\r\n" +
           "\tfont-size: 0.5em;\r\n" +
           "\tvertical-align: super;\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "option\r\n" +
           "{\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "select\r\n" +
           "{\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           "checkbox\r\n" +
           "{\r\n" +
           "\tdisplay:inline;\r\n" +
           "}\r\n" +
           ":root\r\n" +
           "{\r\n" +
           "    quotes: '\\201c' '\\201d' '\\2018' '\\2019';\r\n" +
           "}\r\n" +
           "textarea\r\n" +
           "{\r\n" +
           "  \tdisplay:inline;\r\n" +
           "}";

   // Default stylesheet followed by a rule resetting the font and text properties of tables.
   public static final String defaultCssWithTable = StringHelper.concat(
    "a\r\n" +
    "{\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    ":Link\r\n" +
    "{\r\n" +
    "    text-decoration:underline; \r\n" +
    "\tcolor:Blue;\r\n" +
    "}\r\n" +
    "aside\r\n" +
    "{\r\n" +
    "    display:block;\r\n" +
    "}\r\n" +
    "address\r\n" +
    "{\r\n" +
    "    font-style: italic;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "abbr\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "acronym\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "applet\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "bdo\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "section\r\n" +
    "{\r\n" +
    "    margin: 1.5em 0;\r\n" +
    "    display: block;\r\n" +
    "}\r\n" +
    "blockquote\r\n" +
    "{\r\n" +
    "\tdisplay: block;\r\n" +
    "\tmargin: 1.12em 40px;\r\n" +
    "}\r\n" +
    "meter\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "nav\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "ruby\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "progress\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "footer\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "header\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "mark\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "    background-color:yellow;\r\n" +
    "}\r\n" +
    "body\r\n" +
    "{\r\n" +
    "\tdisplay: block; \r\n" +
    "    margin: 8px;\r\n" +
    "\t/*color: black;*/\r\n" +
    "\t/*background: white;*/\r\n" +
    "}\r\n" +
    "dd\r\n" +
    "{\r\n" +
    "\tmargin-left: 40px;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "div\r\n" +
    "{\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "dl\r\n" +
    "{\r\n" +
    "\tmargin: 1.12em 0;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "dt\r\n" +
    "{\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "dfn\r\n" +
    "{\r\n" +
    "    font-style: italic;\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "fieldset\r\n" +
    "{\r\n" +
    "    margin: 1.12em 0;\r\n" +
    "\tdisplay: block;\r\n" +
    "    border: solid 1px gray;\r\n" +
    "}\r\n" +
    "figure\r\n" +
    "{\r\n" +
    "    margin-top: 1.12em;\r\n" +
    "    margin-bottom: 1.12em;\r\n" +
    "    margin-left: 2.12em;\r\n" +
    "    margin-right: 2.12em;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "form\r\n" +
    "{\r\n" +
    "    margin: 1.12em 0;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "frame\r\n" +
    "{\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "article\r\n" +
    "{\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "frameset\r\n" +
    "{\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "time\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "h1\r\n" +
    "{\r\n" +
    "    font-weight: bolder;\r\n" +
    "    font-size: 2em;\r\n" +
    "\tmargin: 0.67em 0;\t\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "h2\r\n" +
    "{\r\n" +
    "    font-size: 1.5em;\r\n" +
    "\tmargin: 0.75em 0;\r\n" +
    "\tfont-weight: bolder;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "h3\r\n" +
    "{\r\n" +
    "    font-size: 1.17em;\r\n" +
    "\tmargin: 0.83em 0;\r\n" +
    "\tfont-weight: bolder;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "h4\r\n" +
    "{\r\n" +
    "    font-weight: bolder;\r\n" +
    "\tdisplay: block;\r\n" +
    "\tmargin: 1.12em 0;\r\n" +
    "}\r\n" +
    "h5\r\n" +
    "{\r\n" +
    "    font-weight: bolder;\r\n" +
    "\tdisplay: block;\r\n" +
    "\tfont-size: 0.83em;\r\n" +
    "\tmargin: 1.5em 0;\r\n" +
    "}\r\n" +
    "h6\r\n" +
    "{\r\n" +
    "    font-weight: bolder;\r\n" +
    "\tdisplay: block;\r\n" +
    "\tfont-size:0.75em;\r\n" +
    "\tmargin: 1.67em 0;\r\n" +
    "}\r\n" +
    "noframes\r\n" +
    "{\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "ol\r\n" +
    "{\r\n" +
    "    padding-left: 40px;\r\n" +
    "\tdisplay: block;\r\n" +
    "\tmargin: 1.12em 0;\r\n" +
    "\tlist-style-type: decimal;\r\n" +
    "}\r\n" +
    "p\r\n" +
    "{\r\n" +
    "\tdisplay: block;\r\n" +
    "\tmargin: 1.12em 0;\r\n" +
    "}\r\n" +
    "ul\r\n" +
    "{\r\n" +
    "    padding-left: 40px;\r\n" +
    "\tdisplay: block;\r\n" +
    "\tmargin: 1.12em 0;\r\n" +
    "}\r\n" +
    "center\r\n" +
    "{\r\n" +
    "\tdisplay: block;\r\n" +
    "\ttext-align: center;\r\n" +
    "}\r\n" +
    "dir\r\n" +
    "{\r\n" +
    "    padding-left: 40px;\r\n" +
    "    margin: 1.12em 0;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "hr\r\n" +
    "{\r\n" +
    "    /*border: 1px inset;*/\r\n" +
    "    border: solid 1px gray;\r\n" +
    "\tdisplay: block;\r\n" +
    "\tmargin: 10px 0px;\r\n" +
    "}\r\n" +
    "menu\r\n" +
    "{\r\n" +
    "    padding-left: 40px;\r\n" +
    "    margin: 1.12em 0;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "pre\r\n" +
    "{\r\n" +
    "    font-family: Courier New;\r\n" +
    "    font-size: 0.87em;\r\n" +
    "\twhite-space: pre;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "xmp\r\n" +
    "{\r\n" +
    "\tfont-family: Courier New;\r\n" +
    "    font-size: 0.87em;\r\n" +
    "\twhite-space: pre;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "plaintext\r\n" +
    "{\r\n" +
    "\tfont-family: Courier New;\r\n" +
    "    font-size: 0.87em;\r\n" +
    "\twhite-space: pre;\r\n" +
    "\tdisplay: block;\r\n" +
    "}\r\n" +
    "span\r\n" +
    "{\r\n" +
    "\tdisplay: inline;\r\n" +
    "}\r\n" +
    "li\r\n" +
    "{\r\n" +
    "\tdisplay: list-item;\r\n" +
    "}\r\n" +
    "head\r\n" +
    "{\r\n" +
    "\tdisplay: none;\r\n" +
    "}\r\n" +
    "table\r\n" +
    "{\r\n" +
    "   text-align: left; font-weight: normal;\r\n" +
    "    /*display: block;*/\r\n" +
    "\tbackground-position: top left;\r\n" +
    "    border-collapse: separate;\r\n" +
    "\twidth: auto;\r\n" +
    "\theight: auto;\r\n" +
    "    border-spacing: 2px;\r\n" +
    "    border-style:none;\r\n" +
    "\tdisplay: table;\r\n" +
    "}\r\n" +
    "td, th\r\n" +
    "{\r\n" +
    "\tdisplay: table-cell;\r\n" +
    "\tborder-style: none;\r\n" +
    "    vertical-align: middle;\r\n" +
    "\tvertical-align: inherit;\r\n" +
    "}\r\n" +
    "th\r\n" +
    "{\r\n" +
    "\tfont-weight: bolder;\r\n" +
    "\ttext-align: center;\r\n" +
    "}\r\n" +
    "tr\r\n" +
    "{\r\n" +
    "    /*display: block;*/\r\n" +
    "\tbackground-position: top left;\r\n" +
    "\twidth: auto;\r\n" +
    "\theight: auto;\r\n" +
    "    vertical-align: inherit;\r\n" +
    "    border-style:none;\r\n" +
    "\tdisplay: table-row;\r\n" +
    "}\r\n" +
    "thead\r\n" +
    "{\r\n" +
    "    /*display: block;*/\r\n" +
    "\tbackground-position: top left;\r\n" +
    "\twidth: auto;\r\n" +
    "\theight: auto;\r\n" +
    "    vertical-align: middle;\r\n" +
    "    border-style:solid;\r\n" +
    "\tdisplay: table-header-group;\r\n" +
    "}\r\n" +
    "tbody\r\n" +
    "{\r\n" +
    "    /*display: block;*/\r\n" +
    "\tbackground-position: top left;\r\n" +
    "\twidth: auto;\r\n" +
    "\theight: auto;\r\n" +
    "\tborder-style:solid;\r\n" +
    "    vertical-align: middle;\r\n" +
    "\tdisplay: table-row-group;\r\n" +
    "}\r\n" +
    "tfoot\r\n" +
    "{\r\n" +
    "    /*display: block;*/\r\n" +
    "\tbackground-position: top left;\r\n" +
    "\twidth: auto;\r\n" +
    "\theight: auto;\r\n" +
    "    vertical-align: middle;\r\n" +
    "    border-style:solid;\r\n" +
    "\tdisplay: table-footer-group;\r\n" +
    "}\r\n" +
    "col\r\n" +
    "{\r\n" +
    "\tdisplay: table-column;\r\n" +
    "}\r\n" +
    "colgroup\r\n" +
    "{\r\n" +
    "\tdisplay: table-column-group;\r\n" +
    "}\r\n" +
    "caption\r\n" +
    "{\r\n" +
    "\tdisplay: table-caption;\r\n" +
    "\ttext-align: center;\r\n" +
    "}\r\n" +
    "b\r\n" +
    "{\r\n" +
    "\tfont-weight: bolder;\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "strong\r\n" +
    "{\r\n" +
    "\tfont-weight: bolder;\r\n" +
    "\tdisplay: inline;\r\n" +
    "}\r\n" +
    "i\r\n" +
    "{\r\n" +
    "\tfont-style: italic;\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "cite\r\n" +
    "{\r\n" +
    "\tfont-style: italic;\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "img\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "em\r\n" +
    "{\r\n" +
    "\tfont-style: italic;\r\n" +
    "\tdisplay: inline;\r\n" +
    "}\r\n" +
    "iframe\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "var\r\n" +
    "{\r\n" +
    "\tfont-style: italic;\r\n" +
    "\tdisplay: inline;\r\n" +
    "}\r\n" +
    "tt\r\n" +
    "{\r\n" +
    "    font-family: monospace;\r\n" +
    "    font-size: 0.87em;\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "code\r\n" +
    "{\r\n" +
    "    font-family: monospace;\r\n" +
    "    font-size: 0.87em;\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "q\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "    quotes: '\"' '\"';\r\n" +
    "}\r\n" +
    "q::before \r\n" +
    "{\r\n" +
    "    content: open-quote;\r\n" +
    "}\r\n" +
    "q::after \r\n" +
    "{\r\n" +
    "    content: close-quote;\r\n" +
    "}\r\n" +
    "label\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "object\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "kbd\r\n" +
    "{\r\n" +
    "    font-family: monospace;\r\n" +
    "    display:inline;\r\n" +
    "    font-size: 0.87em;\r\n" +
    "}\r\n" +
    "samp\r\n" +
    "{\r\n" +
    "    font-family: monospace;\r\n" +
    "    font-size: 0.87em;\r\n" +
    "    display:inline;\r\n" +
    "}\r\n" +
    "button\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "\tfont-style: italic;\r\n" +
    "}\r\n" +
    "textarea\r\n" +
    "{\r\n" +
    "\tfont-style: italic;\r\n" +
    "}\r\n" +
    "input\r\n" +
    "{\r\n" +
    "\tdisplay: inline-block;\r\n" +
    "}\r\n" +
    "select\r\n" +
    "{\r\n" +
    "\tdisplay: inline-block;\r\n" +
    "}\r\n" +
    "big\r\n" +
    "{\r\n" +
    "    font-size: larger;\r\n" +
    "\t/*font-size: 1.333333em;*/\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "small\r\n" +
    "{\r\n" +
    "\tfont-size: smaller;\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "s\r\n" +
    "{\r\n" +
    "\ttext-decoration: line-through;\r\n" +
    "\tdisplay: inline;\r\n" +
    "}\r\n" +
    "strike\r\n" +
    "{\r\n" +
    "\ttext-decoration: line-through;\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "del\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "\ttext-decoration: line-through;\r\n" +
    "}\r\n" +
    "ol ul\r\n" +
    "{\r\n" +
    "\tmargin-top: 0;\r\n" +
    "\tmargin-bottom: 0;\r\n" +
    "}\r\n" +
    "ul ol\r\n" +
    "{\r\n" +
    "\tmargin-top: 0;\r\n" +
    "\tmargin-bottom: 0;\r\n" +
    "}\r\n" +
    "ul ul\r\n" +
    "{\r\n" +
    "\tmargin-top: 0;\r\n" +
    "\tmargin-bottom: 0;\r\n" +
    "}\r\n" +
    "ol ol\r\n" +
    "{\r\n" +
    "\tmargin-top: 0;\r\n" +
    "\tmargin-bottom: 0;\r\n" +
    "}\r\n" +
    "table, td, th \r\n" +
    "{ \r\n" +
    "    border-color: black;\r\n" +
    "}\r\n" +
    "u\r\n" +
    "{\r\n" +
    "\ttext-decoration: underline;\r\n" +
    "\tdisplay: inline;\r\n" +
    "}\r\n" +
    "ins\r\n" +
    "{\r\n" +
    "    display:inline;\r\n" +
    "\ttext-decoration: underline;\r\n" +
    "}\r\n" +
    "font\r\n" +
    "{\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "sub\r\n" +
    "{\r\n" +
    "\tfont-size: 0.5em;\r\n" +
    "\tvertical-align: sub;\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "sup\r\n" +
    "{\r\n" +
    "\tfont-size: 0.5em;\r\n" +
    "\tvertical-align: super;\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "option\r\n" +
    "{\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "select\r\n" +
    "{\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    "checkbox\r\n" +
    "{\r\n" +
    "\tdisplay:inline;\r\n" +
    "}\r\n" +
    ":root\r\n" +
    "{\r\n" +
    "    quotes: '\\201c' '\\201d' '\\2018' '\\2019';\r\n" +
    "}\r\n" +
    "textarea\r\n" +
    "{\r\n" +
    "  \tdisplay:inline;\r\n" +
    "}",

    "\r\n"+
    "table {\r\n"+
    "  font-weight: initial;\r\n"+
    "  font-style: initial;\r\n"+
    "  font-variant: initial;\r\n"+
    "  font-size: initial;\r\n"+
    "  line-height: initial;\r\n"+
    "  white-space: initial;\r\n"+
    "  text-align: initial;\r\n"+
    "}");
}
