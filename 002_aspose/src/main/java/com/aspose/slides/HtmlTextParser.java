/*
 * Turns HTML markup into a sequence of open-element, text and close-element callbacks that
 * subclasses implement. For raw character input, parse first splits the text into text spans and
 * tags. It then repairs the tag structure so that each closing tag follows a matching start tag,
 * and replays the tokens through a stack of per-element states. Those states decide how whitespace
 * is handled, whether entities are decoded, and whether text goes to appendText or appendStyled.
 * Input without a body start tag is wrapped in a body element and scanned again; for an already
 * built DOM, visitNode and visitElement walk the nodes recursively and call the same callbacks
 * directly.
 */
package com.aspose.slides;

import com.aspose.htmldom.dom.Node;
import com.aspose.htmldom.dom.core.Attr;
import com.aspose.htmldom.dom.core.CDATASection;
import com.aspose.htmldom.dom.core.CharacterData;
import com.aspose.htmldom.dom.core.INode;
import com.aspose.htmldom.dom.core.Text;
import com.aspose.htmldom.dom.elements.Element;
import com.aspose.htmldom.html.HTMLElement;
import com.aspose.htmldom.html.elements.HTMLFontElement;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Subclasses receive element and text callbacks in document order; an instance also holds the
 * mutable lastWasSpace flag, which carries whitespace-collapsing state from one text segment to
 * the next.
 */
abstract class HtmlTextParser
{
    /**
     * Half-open range [start, end) of the scanned char array that a token came from; synthetic
     * tokens use -1 for both ends.
     */
    private abstract static class Segment
    {
        public final int start;
        public final int end;

        protected Segment(int start, int end)
        {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Run of character data; emitTokens decodes its range only when it reaches the span, so the
     * scanned array must still be at hand then.
     */
    private static class TextSpan extends Segment
    {
        public TextSpan(int start, int end)
        {
            super(start, end);
        }
    }

    /**
     * Start tag; selfClosing is set when '/' comes right before the final '>', as in "<br/>".
     */
    private static class StartTag extends Segment
    {
        public final String name;
        /**
         * Attribute names keep their source case; values have already been through decodeText.
         */
        public final IGenericDictionary<String, String> attributes;
        public final boolean selfClosing;

        public StartTag(int start, int end, char[] chars, int nameStart, int nameEnd, IGenericDictionary<String, String> attributes, boolean selfClosing)
        {
            super(start, end);
            // Tag names are lowercased with the invariant culture, so "<P>" and "</p>" pair up in
            // fixNesting and match the lowercase names in the lookup tables and in the emitTokens
            // switch.
            this.name = StringExtensions.toLower(StringExtensions.substring(chars, nameStart, (nameEnd - nameStart)), CultureInfo.getInvariantCulture());
            this.attributes = attributes;
            this.selfClosing = selfClosing;
        }
    }

    /**
     * Closing tag; its name is lowercased the same way as a StartTag name, so the two compare
     * directly.
     */
    private static class ClosingTag extends Segment
    {
        public final String name;

        public ClosingTag(int start, int end, char[] chars, int nameStart, int nameEnd)
        {
            super(start, end);
            // Only "</name>" with nothing between the name and '>' reaches this constructor.
            this.name = StringExtensions.toLower(StringExtensions.substring(chars, nameStart, (nameEnd - nameStart)), CultureInfo.getInvariantCulture());
        }

        // Synthetic closing tag that has no position in the source text.
        public ClosingTag(String name)
        {
            super(-1, -1);
            // The name is stored as given; every caller here passes a StartTag name, which is
            // already lowercase.
            this.name = name;
        }
    }

    /**
     * Settings for the current element: emitTokens saves the parent state on each start tag and
     * works on a copy, then restores the parent on the matching closing tag, so settings cover the
     * element and everything nested in it.
     */
    private static class ParseState
    {
        /**
         * When true, whitespace characters are copied as they are instead of collapsing to one
         * space.
         */
        public boolean keepSpace;
        /**
         * Passed to decodeEntities as preserveTags: when true, '&' references are left undecoded.
         */
        public boolean blockElement;
        /**
         * True routes text to appendStyled with styleKey; false routes it to appendText.
         */
        public boolean emitText;
        /**
         * Suppresses text and the callbacks of nested tags; the element that sets it still reports
         * its own open and close, because those checks use the parent state.
         */
        public boolean skip;
        /**
         * Key handed to appendStyled; null unless a script or style element set it.
         */
        public String styleKey;

        public ParseState()
        {
            // Top-level state: text before any body element goes to appendStyled with a null
            // styleKey, and the base appendStyled discards it.
            this.emitText = true;
        }
        /**
         * Children inherit every setting, so a pre inside body keeps emitText false and adds
         * keepSpace.
         */
        public ParseState(ParseState copy)
        {
            this.keepSpace = copy.keepSpace;
            this.emitText = copy.emitText;
            this.skip = copy.skip;
            this.blockElement = copy.blockElement;
            this.styleKey = copy.styleKey;
        }
    }

    /**
     * Named character references without the '&' and ';', each mapped to one UTF-16 char; lookups
     * use an invariant-culture case-insensitive comparer. Only decodeEntities reads this table.
     */
    private static final Dictionary<String, Character> entities = new Dictionary<String, Character>(StringComparer.getInvariantCultureIgnoreCase());
    static
    {
        entities.set_Item("quot", '"');
        entities.set_Item("amp", '&');
        entities.set_Item("apos", '\'');
        entities.set_Item("lt", '<');
        entities.set_Item("gt", '>');
        entities.set_Item("nbsp", '\u00A0');
        entities.set_Item("iexcl", '\u00A1');
        entities.set_Item("cent", '\u00A2');
        entities.set_Item("pound", '\u00A3');
        entities.set_Item("curren", '\u00A4');
        entities.set_Item("yen", '\u00A5');
        entities.set_Item("brvbar", '\u00A6');
        entities.set_Item("sect", '\u00A7');
        entities.set_Item("uml", '\u00A8');
        entities.set_Item("copy", '\u00A9');
        entities.set_Item("ordf", '\u00AA');
        entities.set_Item("laquo", '\u00AB');
        entities.set_Item("not", '\u00AC');
        entities.set_Item("shy", '\u00AD');
        entities.set_Item("reg", '\u00AE');
        entities.set_Item("macr", '\u00AF');
        entities.set_Item("deg", '\u00B0');
        entities.set_Item("plusmn", '\u00B1');
        entities.set_Item("sup2", '\u00B2');
        entities.set_Item("sup3", '\u00B3');
        entities.set_Item("acute", '\u00B4');
        entities.set_Item("micro", '\u00B5');
        entities.set_Item("para", '\u00B6');
        entities.set_Item("middot", '\u00B7');
        entities.set_Item("cedil", '\u00B8');
        entities.set_Item("sup1", '\u00B9');
        entities.set_Item("ordm", '\u00BA');
        entities.set_Item("raquo", '\u00BB');
        entities.set_Item("frac14", '\u00BC');
        entities.set_Item("frac12", '\u00BD');
        entities.set_Item("frac34", '\u00BE');
        entities.set_Item("iquest", '\u00BF');
        entities.set_Item("Agrave", '\u00C0');
        entities.set_Item("Aacute", '\u00C1');
        entities.set_Item("Acirc", '\u00C2');
        entities.set_Item("Atilde", '\u00C3');
        entities.set_Item("Auml", '\u00C4');
        entities.set_Item("Aring", '\u00C5');
        entities.set_Item("AElig", '\u00C6');
        entities.set_Item("Ccedil", '\u00C7');
        entities.set_Item("Egrave", '\u00C8');
        entities.set_Item("Eacute", '\u00C9');
        entities.set_Item("Ecirc", '\u00CA');
        entities.set_Item("Euml", '\u00CB');
        entities.set_Item("Igrave", '\u00CC');
        entities.set_Item("Iacute", '\u00CD');
        entities.set_Item("Icirc", '\u00CE');
        entities.set_Item("Iuml", '\u00CF');
        entities.set_Item("ETH", '\u00D0');
        entities.set_Item("Ntilde", '\u00D1');
        entities.set_Item("Ograve", '\u00D2');
        entities.set_Item("Oacute", '\u00D3');
        entities.set_Item("Ocirc", '\u00D4');
        entities.set_Item("Otilde", '\u00D5');
        entities.set_Item("Ouml", '\u00D6');
        entities.set_Item("times", '\u00D7');
        entities.set_Item("Oslash", '\u00D8');
        entities.set_Item("Ugrave", '\u00D9');
        entities.set_Item("Uacute", '\u00DA');
        entities.set_Item("Ucirc", '\u00DB');
        entities.set_Item("Uuml", '\u00DC');
        entities.set_Item("Yacute", '\u00DD');
        entities.set_Item("THORN", '\u00DE');
        entities.set_Item("szlig", '\u00DF');
        entities.set_Item("agrave", '\u00E0');
        entities.set_Item("aacute", '\u00E1');
        entities.set_Item("acirc", '\u00E2');
        entities.set_Item("atilde", '\u00E3');
        entities.set_Item("auml", '\u00E4');
        entities.set_Item("aring", '\u00E5');
        entities.set_Item("aelig", '\u00E6');
        entities.set_Item("ccedil", '\u00E7');
        entities.set_Item("egrave", '\u00E8');
        entities.set_Item("eacute", '\u00E9');
        entities.set_Item("ecirc", '\u00EA');
        entities.set_Item("euml", '\u00EB');
        entities.set_Item("igrave", '\u00EC');
        entities.set_Item("iacute", '\u00ED');
        entities.set_Item("icirc", '\u00EE');
        entities.set_Item("iuml", '\u00EF');
        entities.set_Item("eth", '\u00F0');
        entities.set_Item("ntilde", '\u00F1');
        entities.set_Item("ograve", '\u00F2');
        entities.set_Item("oacute", '\u00F3');
        entities.set_Item("ocirc", '\u00F4');
        entities.set_Item("otilde", '\u00F5');
        entities.set_Item("ouml", '\u00F6');
        entities.set_Item("divide", '\u00F7');
        entities.set_Item("oslash", '\u00F8');
        entities.set_Item("ugrave", '\u00F9');
        entities.set_Item("uacute", '\u00FA');
        entities.set_Item("ucirc", '\u00FB');
        entities.set_Item("uuml", '\u00FC');
        entities.set_Item("yacute", '\u00FD');
        entities.set_Item("thorn", '\u00FE');
        entities.set_Item("yuml", '\u00FF');
        entities.set_Item("OElig", '\u0152');
        entities.set_Item("oelig", '\u0153');
        entities.set_Item("Scaron", '\u0160');
        entities.set_Item("scaron", '\u0161');
        entities.set_Item("Yuml", '\u0178');
        entities.set_Item("fnof", '\u0192');
        entities.set_Item("circ", '\u02C6');
        entities.set_Item("tilde", '\u02DC');
        entities.set_Item("Alpha", '\u0391');
        entities.set_Item("Beta", '\u0392');
        entities.set_Item("Gamma", '\u0393');
        entities.set_Item("Delta", '\u0394');
        entities.set_Item("Epsilon", '\u0395');
        entities.set_Item("Zeta", '\u0396');
        entities.set_Item("Eta", '\u0397');
        entities.set_Item("Theta", '\u0398');
        entities.set_Item("Iota", '\u0399');
        entities.set_Item("Kappa", '\u039A');
        entities.set_Item("Lambda", '\u039B');
        entities.set_Item("Mu", '\u039C');
        entities.set_Item("Nu", '\u039D');
        entities.set_Item("Xi", '\u039E');
        entities.set_Item("Omicron", '\u039F');
        entities.set_Item("Pi", '\u03A0');
        entities.set_Item("Rho", '\u03A1');
        entities.set_Item("Sigma", '\u03A3');
        entities.set_Item("Tau", '\u03A4');
        entities.set_Item("Upsilon", '\u03A5');
        entities.set_Item("Phi", '\u03A6');
        entities.set_Item("Chi", '\u03A7');
        entities.set_Item("Psi", '\u03A8');
        entities.set_Item("Omega", '\u03A9');
        entities.set_Item("alpha", '\u03B1');
        entities.set_Item("beta", '\u03B2');
        entities.set_Item("gamma", '\u03B3');
        entities.set_Item("delta", '\u03B4');
        entities.set_Item("epsilon", '\u03B5');
        entities.set_Item("zeta", '\u03B6');
        entities.set_Item("eta", '\u03B7');
        entities.set_Item("theta", '\u03B8');
        entities.set_Item("iota", '\u03B9');
        entities.set_Item("kappa", '\u03BA');
        entities.set_Item("lambda", '\u03BB');
        entities.set_Item("mu", '\u03BC');
        entities.set_Item("nu", '\u03BD');
        entities.set_Item("xi", '\u03BE');
        entities.set_Item("omicron", '\u03BF');
        entities.set_Item("pi", '\u03C0');
        entities.set_Item("rho", '\u03C1');
        entities.set_Item("sigmaf", '\u03C2');
        entities.set_Item("sigma", '\u03C3');
        entities.set_Item("tau", '\u03C4');
        entities.set_Item("upsilon", '\u03C5');
        entities.set_Item("phi", '\u03C6');
        entities.set_Item("chi", '\u03C7');
        entities.set_Item("psi", '\u03C8');
        entities.set_Item("omega", '\u03C9');
        entities.set_Item("thetasym", '\u03D1');
        entities.set_Item("upsih", '\u03D2');
        entities.set_Item("piv", '\u03D6');
        entities.set_Item("ensp", '\u2002');
        entities.set_Item("emsp", '\u2003');
        entities.set_Item("thinsp", '\u2009');
        entities.set_Item("zwnj", '\u200C');
        entities.set_Item("zwj", '\u200D');
        entities.set_Item("lrm", '\u200E');
        entities.set_Item("rlm", '\u200F');
        entities.set_Item("ndash", '\u2013');
        entities.set_Item("mdash", '\u2014');
        entities.set_Item("lsquo", '\u2018');
        entities.set_Item("rsquo", '\u2019');
        entities.set_Item("sbquo", '\u201A');
        entities.set_Item("ldquo", '\u201C');
        entities.set_Item("rdquo", '\u201D');
        entities.set_Item("bdquo", '\u201E');
        entities.set_Item("dagger", '\u2020');
        entities.set_Item("Dagger", '\u2021');
        entities.set_Item("bull", '\u2022');
        entities.set_Item("hellip", '\u2026');
        entities.set_Item("permil", '\u2030');
        entities.set_Item("prime", '\u2032');
        entities.set_Item("Prime", '\u2033');
        entities.set_Item("lsaquo", '\u2039');
        entities.set_Item("rsaquo", '\u203A');
        entities.set_Item("oline", '\u203E');
        entities.set_Item("frasl", '\u2044');
        entities.set_Item("euro", '\u20AC');
        entities.set_Item("image", '\u2111');
        entities.set_Item("weierp", '\u2118');
        entities.set_Item("real", '\u211C');
        entities.set_Item("trade", '\u2122');
        entities.set_Item("alefsym", '\u2135');
        entities.set_Item("larr", '\u2190');
        entities.set_Item("uarr", '\u2191');
        entities.set_Item("rarr", '\u2192');
        entities.set_Item("darr", '\u2193');
        entities.set_Item("harr", '\u2194');
        entities.set_Item("crarr", '\u21B5');
        entities.set_Item("lArr", '\u21D0');
        entities.set_Item("uArr", '\u21D1');
        entities.set_Item("rArr", '\u21D2');
        entities.set_Item("dArr", '\u21D3');
        entities.set_Item("hArr", '\u21D4');
        entities.set_Item("forall", '\u2200');
        entities.set_Item("part", '\u2202');
        entities.set_Item("exist", '\u2203');
        entities.set_Item("empty", '\u2205');
        entities.set_Item("nabla", '\u2207');
        entities.set_Item("isin", '\u2208');
        entities.set_Item("notin", '\u2209');
        entities.set_Item("ni", '\u220B');
        entities.set_Item("prod", '\u220F');
        entities.set_Item("sum", '\u2211');
        entities.set_Item("minus", '\u2212');
        entities.set_Item("lowast", '\u2217');
        entities.set_Item("radic", '\u221A');
        entities.set_Item("prop", '\u221D');
        entities.set_Item("infin", '\u221E');
        entities.set_Item("ang", '\u2220');
        entities.set_Item("and", '\u2227');
        entities.set_Item("or", '\u2228');
        entities.set_Item("cap", '\u2229');
        entities.set_Item("cup", '\u222A');
        entities.set_Item("int", '\u222B');
        entities.set_Item("there4", '\u2234');
        entities.set_Item("sim", '\u223C');
        entities.set_Item("cong", '\u2245');
        entities.set_Item("asymp", '\u2248');
        entities.set_Item("ne", '\u2260');
        entities.set_Item("equiv", '\u2261');
        entities.set_Item("le", '\u2264');
        entities.set_Item("ge", '\u2265');
        entities.set_Item("sub", '\u2282');
        entities.set_Item("sup", '\u2283');
        entities.set_Item("nsub", '\u2284');
        entities.set_Item("sube", '\u2286');
        entities.set_Item("supe", '\u2287');
        entities.set_Item("oplus", '\u2295');
        entities.set_Item("otimes", '\u2297');
        entities.set_Item("perp", '\u22A5');
        entities.set_Item("sdot", '\u22C5');
        entities.set_Item("lceil", '\u2308');
        entities.set_Item("rceil", '\u2309');
        entities.set_Item("lfloor", '\u230A');
        entities.set_Item("rfloor", '\u230B');
        entities.set_Item("lang", '\u2329');
        entities.set_Item("rang", '\u232A');
        entities.set_Item("loz", '\u25CA');
        entities.set_Item("spades", '\u2660');
        entities.set_Item("clubs", '\u2663');
        entities.set_Item("hearts", '\u2665');
        entities.set_Item("diams", '\u2666');
    }

    /**
     * Elements with no content: fixNesting closes them right after their start tag and drops any
     * closing tag for them found in the source.
     */
    private static final Dictionary<String, Boolean> voidElements = new Dictionary<String, Boolean>(StringComparer.getInvariantCultureIgnoreCase());
    static
    {
        voidElements.set_Item("meta", true);
        voidElements.set_Item("img", true);
    }

    /**
     * Formatting elements that fixNesting may close and reopen around other tags when tags
     * overlap, and whose empty start/close pairs it removes.
     */
    private static final Dictionary<String, Boolean> inlineElements = new Dictionary<String, Boolean>(StringComparer.getInvariantCultureIgnoreCase());
    static
    {
        inlineElements.set_Item("i", true);
        inlineElements.set_Item("b", true);
        inlineElements.set_Item("em", true);
        inlineElements.set_Item("strong", true);
        inlineElements.set_Item("strike", true);
        inlineElements.set_Item("dfn", true);
        inlineElements.set_Item("code", true);
        inlineElements.set_Item("samp", true);
        inlineElements.set_Item("kbd", true);
        inlineElements.set_Item("var", true);
        inlineElements.set_Item("cite", true);
        inlineElements.set_Item("abbr", true);
        inlineElements.set_Item("acronym", true);
        inlineElements.set_Item("u", true);
        inlineElements.set_Item("s", true);
        inlineElements.set_Item("font", true);
        inlineElements.set_Item("sub", true);
        inlineElements.set_Item("sup", true);
    }

    /**
     * Elements whose content tokenize takes as a single text span without looking for tags inside
     * it.
     */
    private static final Dictionary<String, Boolean> rawTextElements = new Dictionary<String, Boolean>(StringComparer.getInvariantCultureIgnoreCase());
    static
    {
        rawTextElements.set_Item("plaintext", true);
        rawTextElements.set_Item("script", true);
    }

    /**
     * indexOf on this map gives the case number used by the switch in emitTokens, so the order of
     * these names must stay in step with those cases.
     */
    private static final StringSwitchMap preservedTags = new StringSwitchMap("pre", "script", "style", "plaintext", "img", "body");

    /**
     * True when the last char appended in collapsing mode was a space. It spans text segments, so
     * "a " before "<b>" and " b" after it yield "a " and "b", with one space across the tag
     * boundary.
     */
    private boolean lastWasSpace;

    /**
     * Receives decoded text inside a body element on the token path, or the raw data of text and
     * CDATA nodes on the DOM path.
     */
    abstract void appendText(String text);
    /**
     * Called at each element start in document order; on the token path the name is lowercased,
     * while on the DOM path it is the node name as the DOM reports it.
     */
    abstract void openElement(String name, IGenericDictionary<String, String> attributes);
    /**
     * Called once for each openElement call, after the element's content, so calls nest innermost
     * first.
     */
    abstract void closeElement(String name);

    /**
     * Receives text while emitText is set: text before body with a null styleKey, and script or
     * style content with "style". The base version ignores it.
     */
    void appendStyled(String text, String styleKey)
    {
    }

    /**
     * Tokenizes, repairs nesting and emits callbacks for the whole array. The loop runs at most
     * twice, because after wrapping, the second pass sees the leading "<body>" as its first start
     * tag.
     */
    void parse(char[] inputChars)
    {
        while (true)
        {
            // One-element array used as an out parameter of tokenize.
            boolean[] bodyFound = new boolean[] {false};
            List<Segment> tokens = tokenize(inputChars, 0, inputChars.length, bodyFound);
            if (bodyFound[0])
            {
                // fixNesting rewrites tokens in place, and emitTokens still reads text from
                // inputChars, so both calls must use the array the tokens were built from.
                fixNesting(tokens, inputChars);
                emitTokens(tokens, inputChars);
                return;
            }

            // No body tag found: wrap the input in <body>...</body> and parse again.
            char[] wrappedChars = new char[("<body>".length() + inputChars.length) + "</body>".length()];
            // Builds "<body>" + input + "</body>", 6 + n + 7 chars long; e.g. "Hi <b>x</b>"
            // becomes "<body>Hi <b>x</b></body>".
            StringExtensions.copyTo("<body>", 0, wrappedChars, 0, ("<body>").length());
            ArrayBase.wrap(inputChars).copyTo(ArrayBase.wrap(wrappedChars), ("<body>").length());
            StringExtensions.copyTo("</body>", 0, wrappedChars, ("<body>".length() + inputChars.length), ("</body>").length());
            // Segment offsets from the next pass refer to this wrapped array, which is why the
            // loop tokenizes again rather than reusing the first token list.
            inputChars = wrappedChars;
        }
    }

    /**
     * DOM entry point: visitChildren is given the node itself, so an element node is reported as
     * well as its subtree. If the node is not named body, a synthetic body open and close
     * surrounds the output, giving the same outer shape as the token path.
     */
    void visitNode(Node node)
    {
        boolean hasOpenTag = StringExtensions.equals(node.getNodeName(), "body", (short) 3);
        if (!hasOpenTag)
        {
            openElement("body", new Dictionary<String, String>());
        }

        visitChildren(node);
        if (!hasOpenTag)
        {
            closeElement("body");
        }
    }

    /**
     * Like visitNode, but walks the supplied children rather than the element's own child list.
     * Text reached this way goes straight to appendText, without entity decoding, whitespace
     * collapsing or any ParseState rules.
     */
    void visitElement(Element element, IGenericList<INode> children)
    {
        boolean hasOpenTag = StringExtensions.equals(element.getNodeName(), "body", (short) 3);
        if (!hasOpenTag)
        {
            openElement("body", new Dictionary<String, String>());
        }

        openElement(element.getNodeName(), buildAttributes(element));
        for (INode child : children)
        {
            visitChildren((Node)child);
        }

        closeElement(element.getNodeName());
        if (!hasOpenTag)
        {
            closeElement("body");
        }
    }

    /**
     * Later writes replace earlier ones in this order: font color, face and size, then the
     * element's own attributes, then its style string. Any HTMLElement therefore ends with a
     * "style" entry, even when the source had no style attribute.
     */
    private IGenericDictionary<String, String> buildAttributes(Element element)
    {
        Dictionary<String, String> attributes = new Dictionary<String, String>();

        if (TypeConverter.is(element, HTMLFontElement.class))
        {
            addFontAttributes((HTMLFontElement)element, attributes);
        }

        // Elements whose attribute collection is null contribute no source attributes.
        if (element.getAttributes() != null)
        {
            for (Attr attribute : element.getAttributes())
            {
                attributes.set_Item(attribute.getName(), attribute.getValue());
            }
        }

        if (TypeConverter.is(element, HTMLElement.class))
        {
            // Replaces any style attribute value copied above with the element's style string.
            attributes.set_Item("style", ((HTMLElement)element).getStyle());
        }

        return attributes;
    }

    /**
     * Writes color, face and size from the font element's properties; same-named DOM attributes
     * written afterwards replace these values.
     */
    private void addFontAttributes(HTMLFontElement font, IGenericDictionary<String, String> attributes)
    {
        attributes.set_Item("color", font.getColor());
        attributes.set_Item("face", font.getFace());
        attributes.set_Item("size", font.getSize());
    }

    /**
     * Recursive walk: elements are opened, their children walked, then closed; text and CDATA data
     * is appended; comments produce nothing; any other node, such as a document, passes through to
     * its children without callbacks of its own.
     */
    private void visitChildren(Node node)
    {
        if (TypeConverter.is(node, Element.class))
        {
            Element element = (Element)node;

            openElement(element.getNodeName(), buildAttributes(element));
            for (INode childNode : node.getChildNodes())
            {
                visitChildren((Node)childNode);
            }

            closeElement(element.getNodeName());
        }
        else if (TypeConverter.is(node, Text.class) || TypeConverter.is(node, CDATASection.class))
        {
            appendText(((CharacterData)node).getData());
        }
        else if (TypeConverter.is(node, IComment.class))
        {
            // Comments produce no output.
        }
        else
        {
            for (INode childNode : node.getChildNodes())
            {
                visitChildren((Node)childNode);
            }
        }
    }

    /**
     * Splits chars[start, start+length) into TextSpan, StartTag and ClosingTag tokens in source
     * order. Comments, bracketed "<![...]>" sections and "<?...?>" directives are consumed without
     * producing a token. foundHtmlTag[0] reports whether a start tag named body was seen.
     */
    private List<Segment> tokenize(char[] chars, int start, int length, boolean[] foundHtmlTag)
    {
        List<Segment> tokens = new List<Segment>();
        foundHtmlTag[0] = false;

        int end = start + length;
        int pos = start;

        while (pos < end)
        {
            int tokenStart = pos;
            // Collects text up to the next '<' or the end; when a tag follows directly, no empty
            // TextSpan is added.
            while ((pos < end) && (chars[pos] != '<'))
            {
                pos++;
            }

            if (tokenStart < pos)
            {
                tokens.addItem(new TextSpan(tokenStart, pos));
            }

            // The scan above stops only at '<' or the end, so this exits when the input ends in
            // text.
            if ((pos >= end) || (chars[pos] != '<'))
            {
                break;
            }

            tokenStart = pos;
            // Steps past '<'; the char read next selects the kind of markup, and pos then points
            // past it.
            pos++;

            char lastChar;
            char curChar = chars[pos++];
            // '!' starts a comment or bracketed section, '/' a closing tag, '?' a directive, and
            // anything else a start tag.
            switch (curChar)
            {
                case '!':
                {
                    curChar = chars[pos++];
                    // Bracketed section such as "<![CDATA[x]]>": the count starts at 1, the second
                    // '[' raises it to 2, the two ']' bring it to 0, and then the optional '>' is
                    // consumed. No token is produced, so the section's content is not emitted on
                    // this path.
                    if (curChar == '[')
                    {
                        int nestCount = 1;
                        while (pos < end && nestCount > 0)
                        {
                            if (chars[pos] == '[')
                            {
                                nestCount++;
                            }
                            else if (chars[pos] == ']')
                            {
                                nestCount--;
                            }

                            pos++;
                        }

                        if ((pos < end) && (chars[pos] == '>'))
                        {
                            pos++;
                        }
                    }
                    else if ((curChar == '-') && (chars[pos] == '-'))
                    {
                        // Comment "<!-- ... -->": the scan stops at the first "--" after the
                        // opener, then skips one more char, which is the '>' in well-formed input.
                        lastChar = ' ';
                        curChar = chars[pos++];
                        while (pos < end)
                        {
                            if ((curChar == '-') && (lastChar == '-'))
                            {
                                break;
                            }

                            lastChar = curChar;
                            curChar = chars[pos++];
                        }

                        if (pos < end)
                        {
                            pos++;
                        }
                    }

                    break;
                }
                case '/':
                {
                    // The closing tag name runs up to whitespace or '>'.
                    int nameStart = pos;
                    while ((pos < end) && (chars[pos] > ' ') && (chars[pos] != '>'))
                    {
                        pos++;
                    }

                    int nameEnd = pos;

                    // Only "</name>" with '>' right after the name becomes a ClosingTag; otherwise
                    // the chars already consumed, e.g. "</b" of "</b x>", become text, and
                    // scanning resumes after them.
                    if ((pos < end) && (chars[pos] == '>'))
                    {
                        pos++;
                        tokens.addItem(new ClosingTag(tokenStart, pos, chars, nameStart, nameEnd));
                    }
                    else
                    {
                        tokens.addItem(new TextSpan(tokenStart, pos));
                    }

                    break;
                }
                case '?':
                {
                    // Processing directive such as "<?xml version="1.0"?>": it ends at a '>'
                    // preceded by '?' or '/' and yields no token; reaching the end of input first
                    // throws PptxReadException.
                    lastChar = ' ';
                    while (true)
                    {
                        if ((curChar == '>') && (lastChar == '?') || (curChar == '>') && (lastChar == '/'))
                        {
                            break;
                        }
                        else
                        {
                            lastChar = curChar;
                            if (pos < end)
                            {
                                curChar = chars[pos++];
                            }
                            else
                            {
                                throw new PptxReadException("EOF in processing directive.");
                            }
                        }
                    }

                    break;
                }
                default:
                {
                    // Backs up to the char after '<', which is the first char of the tag name.
                    pos--;

                    int nameStart = pos;
                    // The tag name stops at whitespace, '/' or '>', so "<br/>" gives "br".
                    while ((pos < end) && (chars[pos] > ' ') && (chars[pos] != '/') && (chars[pos] != '>'))
                    {
                        pos++;
                    }

                    int nameEnd = pos;

                    boolean selfClosing = false;

                    // Skips whitespace between the name and the first attribute.
                    while ((pos < end) && (chars[pos] <= ' '))
                    {
                        pos++;
                    }

                    Dictionary<String, String> attributes = new Dictionary<String, String>();
                    // Reads name=value pairs until '/', '>' or the end. A name with no '=' after
                    // it, such as "checked", is not stored.
                    while (true)
                    {
                        if ((pos >= end) || (chars[pos] == '/') || (chars[pos] == '>'))
                        {
                            break;
                        }

                        int attributeStart = pos;
                        // Attribute names stop at whitespace, '=' or '>' and keep their source
                        // case.
                        while ((pos < end) && (chars[pos] > ' ') && (chars[pos] != '=') && (chars[pos] != '>'))
                        {
                            pos++;
                        }

                        int attributeNameEnd = pos;

                        while ((pos < end) && (chars[pos] <= ' '))
                        {
                            pos++;
                        }

                        if ((pos >= end) || (chars[pos] == '>'))
                        {
                            break;
                        }

                        if (chars[pos] == '=')
                        {
                            pos++;
                            while ((pos < end) && (chars[pos] <= ' '))
                            {
                                pos++;
                            }

                            int valueStart;
                            int valueEnd;
                            // A quoted value runs to the matching quote, so it can hold spaces and
                            // '>'; an unclosed quote runs to the end of input.
                            if ((pos < end) && ((chars[pos] == '\'') || (chars[pos] == '"')))
                            {
                                char quote = chars[pos++];

                                valueStart = pos;
                                while ((pos < end) && (chars[pos] != quote))
                                {
                                    pos++;
                                }

                                valueEnd = pos;
                                if (pos < end)
                                {
                                    pos++;
                                }
                            }
                            else
                            {
                                // An unquoted value runs to whitespace or '>'; e.g. size=3 in
                                // "<font size=3>" gives "3".
                                valueStart = pos;
                                while ((pos < end) && (chars[pos] > ' ') && (chars[pos] != '>'))
                                {
                                    pos++;
                                }

                                valueEnd = pos;
                            }

                            // Values get entities decoded and whitespace kept, and a repeated
                            // attribute name overwrites the earlier value. "<font color="red"
                            // size=3>" yields color=red and size=3.
                            attributes.set_Item(StringExtensions.substring(chars, attributeStart, (attributeNameEnd - attributeStart)), decodeText(chars, valueStart, (valueEnd - valueStart)));
                        }

                        while ((pos < end) && (chars[pos] <= ' '))
                        {
                            pos++;
                        }
                    }

                    // A '/' left after the attributes marks a self-closing tag; in "<br/>" the
                    // name scan already stopped at it.
                    if ((pos < end) && (chars[pos] == '/'))
                    {
                        pos++;
                        selfClosing = true;
                    }

                    // Consumes the closing '>' when input remains.
                    if (pos < end)
                    {
                        pos++;
                    }

                    StartTag startTag = new StartTag(tokenStart, pos, chars, nameStart, nameEnd, attributes, selfClosing);
                    tokens.addItem(startTag);

                    // Once true, the flag stays set; the name is already lowercased, so "<BODY>"
                    // counts.
                    if (!foundHtmlTag[0])
                    {
                        foundHtmlTag[0] = StringExtensions.equals(startTag.name, "body", (short) 4);
                    }

                    // Content of raw text elements is taken verbatim up to the matching closing tag.
                    if (!startTag.selfClosing && rawTextElements.containsKey(startTag.name))
                    {
                        // Searches for "</name" followed by optional whitespace and '>'; the
                        // length check leaves room for at least one char after the name.
                        int rawTextStart = pos;
                        while (pos + 1 < end)
                        {
                            if (chars[pos] == '<' && chars[pos + 1] == '/' && pos + 2 + startTag.name.length() < end && StringExtensions.compare(StringExtensions.substring(chars, (pos + 2), startTag.name.length()), startTag.name, (short) 3) == 0)
                            {
                                int finalPos = pos + 2 + startTag.name.length();
                                while (finalPos < end && chars[finalPos] <= ' ')
                                {
                                    finalPos++;
                                }

                                // Anything other than '>' after the name, as in "</scripts>", is
                                // not a match, and the search moves on by one char.
                                if (chars[finalPos] == '>')
                                {
                                    if (rawTextStart < pos)
                                    {
                                        tokens.addItem(new TextSpan(rawTextStart, pos));
                                    }

                                    // A synthetic closing tag stands in for the source one, which
                                    // is skipped by moving pos past its '>'.
                                    tokens.addItem(new ClosingTag(startTag.name));

                                    pos = finalPos + 1;
                                    break;
                                }
                            }

                            pos++;
                        }
                    }

                    break;
                }
            }
        }

        return tokens;
    }

    /**
     * Stack entry for fixNesting: a start tag that is still open, and its index in the rebuilt
     * token list, which insertAndShift keeps current when tokens are inserted before it.
     */
    private static class OpenTag
    {
        public StartTag tag;
        public int tokenIndex;

        public OpenTag(StartTag tag, int tokenIndex)
        {
            this.tag = tag;
            this.tokenIndex = tokenIndex;
        }
    }

    /**
     * Rebuilds the token list so each closing tag follows a matching start tag and elements nest
     * properly, then replaces the contents of tokens with the result. availableOpenTags is the
     * stack of open elements, innermost last; closing tags with no open match are dropped, and
     * elements still open at the end are closed innermost first.
     */
    private static void fixNesting(List<Segment> tokens, char[] chars)
    {
        List<OpenTag> availableOpenTags = new List<OpenTag>();
        List<Segment> finalTokens = new List<Segment>();
        List<StartTag> restoreTags = new List<StartTag>();

        for (int tokenIndex = 0; tokenIndex < tokens.size(); tokenIndex++)
        {
            if (TypeConverter.is(tokens.get_Item(tokenIndex), StartTag.class))
            {
                StartTag startTag = (StartTag)tokens.get_Item(tokenIndex);
                finalTokens.addItem(startTag);

                // Self-closing and void start tags get their closing tag at once and never enter
                // the stack.
                if (startTag.selfClosing || voidElements.containsKey(startTag.name))
                {
                    finalTokens.addItem(new ClosingTag(startTag.name));
                }
                else
                {
                    availableOpenTags.addItem(new OpenTag(startTag, finalTokens.size() - 1));
                }
            }
            else if (TypeConverter.is(tokens.get_Item(tokenIndex), ClosingTag.class))
            {
                ClosingTag closingTag = (ClosingTag)tokens.get_Item(tokenIndex);
                if (voidElements.containsKey(closingTag.name))
                {
                    // Void elements were already closed at their start tag.
                }
                else if (availableOpenTags.size() > 0 && StringExtensions.equals(availableOpenTags.get_Item(availableOpenTags.size() - 1).tag.name, closingTag.name))
                {
                    // Common case: the closing tag matches the innermost open element.
                    availableOpenTags.removeAt(availableOpenTags.size() - 1);
                    finalTokens.addItem(closingTag);
                }
                else if (inlineElements.containsKey(closingTag.name))
                {
                    // Overlapping inline close such as "<b>1<p>2</b>3</p>": the b entry is found
                    // below p, and the loop below turns the output into
                    // "<b>1</b><p><b>2</b>3</p>". An inline closing tag with no open match is
                    // dropped.
                    int openTagIndex = availableOpenTags.size() - 1;
                    while ((openTagIndex >= 0) && !StringExtensions.equals(availableOpenTags.get_Item(openTagIndex).tag.name, closingTag.name))
                    {
                        openTagIndex--;
                    }

                    if (openTagIndex >= 0)
                    {
                        // Close the inline element before each nested open tag and reopen it after.
                        StartTag targetTag = availableOpenTags.get_Item(openTagIndex).tag;
                        for (int closeTagIndex = openTagIndex + 1; closeTagIndex < availableOpenTags.size(); closeTagIndex++)
                        {
                            int closeTokenIndex = availableOpenTags.get_Item(closeTagIndex).tokenIndex;
                            // The close goes before the nested tag's start, which shifts that tag
                            // one place, so closeTokenIndex + 2 lands just after the nested start
                            // tag, where the inline element is reopened. In the example,
                            // [<b>,1,<p>,2] becomes [<b>,1,</b>,<p>,<b>,2].
                            insertAndShift(finalTokens, closeTokenIndex, closingTag, availableOpenTags, closeTagIndex);
                            insertAndShift(finalTokens, closeTokenIndex + 2, targetTag, availableOpenTags, closeTagIndex + 1);
                        }

                        // Each reopened copy is closed by the insert for the next nested tag, and
                        // the last copy by the closing tag appended here; the nested tags stay
                        // open.
                        availableOpenTags.removeAt(openTagIndex);
                        finalTokens.addItem(closingTag);
                    }
                }
                else
                {
                    // Non-inline close over open children, such as "<div><b>x</div>y</b>":
                    // everything opened inside the target is closed first.
                    int openTagIndex = availableOpenTags.size() - 1;
                    while ((openTagIndex >= 0) && !StringExtensions.equals(availableOpenTags.get_Item(openTagIndex).tag.name, closingTag.name))
                    {
                        openTagIndex--;
                    }

                    if (openTagIndex >= 0)
                    {
                        // Close everything opened inside, then reopen the inline elements.
                        StartTag targetTag = availableOpenTags.get_Item(openTagIndex).tag;
                        // Walks innermost first: inline tags stay on the stack and are reopened
                        // after the target closes, while other tags are closed for good. The
                        // example yields "<div><b>x</b></div><b>y</b>", where the later "</b>"
                        // closes the reopened b.
                        for (int closeTagIndex = availableOpenTags.size() - 1; closeTagIndex > openTagIndex; closeTagIndex--)
                        {
                            OpenTag tagToClose = availableOpenTags.get_Item(closeTagIndex);
                            if (inlineElements.containsKey(tagToClose.tag.name))
                            {
                                restoreTags.addItem(tagToClose.tag);
                            }
                            else
                            {
                                availableOpenTags.removeAt(closeTagIndex);
                            }

                            finalTokens.addItem(new ClosingTag(tagToClose.tag.name));
                        }

                        availableOpenTags.removeAt(openTagIndex);
                        finalTokens.addItem(closingTag);
                        // Reopens the saved inline tags in the order they were closed, innermost
                        // first, reusing the same StartTag objects.
                        finalTokens.addRange(restoreTags);

                        // restoreTags is shared across iterations, so it is emptied after each
                        // use.
                        restoreTags.clear();
                    }
                }
            }
            else if (TypeConverter.is(tokens.get_Item(tokenIndex), TextSpan.class))
            {
                finalTokens.addItem(tokens.get_Item(tokenIndex));
            }
        }

        // Elements still open at the end get closing tags, innermost first.
        for (int closeTagIndex = availableOpenTags.size() - 1; closeTagIndex >= 0; closeTagIndex--)
        {
            OpenTag tagToClose = availableOpenTags.get_Item(closeTagIndex);
            finalTokens.addItem(new ClosingTag(tagToClose.tag.name));
        }

        // Drop empty inline element pairs.
        for (int tagIndex = 1; tagIndex < finalTokens.size(); tagIndex++)
        {
            if (TypeConverter.is(finalTokens.get_Item(tagIndex), ClosingTag.class))
            {
                ClosingTag closingTag = (ClosingTag)finalTokens.get_Item(tagIndex);
                // A closing inline tag directly after its own start tag forms an empty pair, and
                // both tokens are removed.
                if (inlineElements.containsKey(closingTag.name) && TypeConverter.is(finalTokens.get_Item(tagIndex - 1), StartTag.class) && StringExtensions.equals(((StartTag)finalTokens.get_Item(tagIndex - 1)).name, closingTag.name))
                {
                    finalTokens.removeAt(tagIndex - 1);
                    finalTokens.removeAt(tagIndex - 1);
                    // Together with the loop's ++, this re-checks the token that now follows the
                    // one before the pair; after "<b></b>" is removed from "<i><b></b></i>",
                    // "</i>" is compared with "<i>" and that pair goes too.
                    tagIndex -= 2;
                }
            }
        }

        // Copies the result back into the caller's list, which parse then hands to emitTokens.
        tokens.clear();
        tokens.setCapacity(finalTokens.size());
        tokens.addRange(finalTokens);
    }

    /**
     * Inserts token at position and adds one to the tokenIndex of each stack entry from
     * pendingIndex on whose index is at or after position; entries before pendingIndex are left as
     * they are.
     */
    private static void insertAndShift(List<Segment> tokens, int position, Segment token, List<OpenTag> pendingTags, int pendingIndex)
    {
        tokens.insertItem(position, token);
        for (int index = pendingIndex; index < pendingTags.size(); index++)
        {
            OpenTag pendingTag = pendingTags.get_Item(index);
            if (pendingTag.tokenIndex >= position)
            {
                pendingTag.tokenIndex++;
            }
        }
    }

    /**
     * Replays the repaired tokens through the callbacks. globalStates holds the saved parent
     * states, and each closing tag pops one; this relies on fixNesting having put a start tag
     * before every closing tag.
     */
    private void emitTokens(List<Segment> tokens, char[] chars)
    {
        List<ParseState> globalStates = new List<ParseState>();
        ParseState state = new ParseState();

        for (Segment token : tokens)
        {
            StartTag startTag = TypeConverter.as(token, StartTag.class);
            if (startTag != null)
            {
                // A start tag inside a skipped element is not reported; the check uses the
                // parent's state, so an img itself is still reported.
                if (!state.skip)
                {
                    openElement(startTag.name, startTag.attributes);
                }

                globalStates.addItem(state);
                // The new state starts as a copy of the parent's and is then adjusted for the tag
                // name.
                state = new ParseState(state);
                switch (preservedTags.indexOf(startTag.name))
                {
                    case 0: // pre
                        state.keepSpace = true;
                        break;
                    // Script and style keep whitespace, leave '&' references undecoded, and send
                    // text to appendStyled with the key "style".
                    case 1: // script
                    case 2: // style
                        state.keepSpace = true;
                        state.blockElement = true;
                        state.emitText = true;
                        state.styleKey = "style";
                        break;
                    // plaintext keeps whitespace and leaves references undecoded, but keeps the
                    // inherited emitText.
                    case 3: // plaintext
                        state.keepSpace = true;
                        state.blockElement = true;
                        break;
                    // img content is skipped entirely; emitText has no effect while skip is set.
                    case 4: // img
                        state.skip = true;
                        state.emitText = true;
                        break;
                    // Text inside body goes to appendText.
                    case 5: // body
                        state.emitText = false;
                        break;
                    default:
                        break;
                }

                // Clears the collapse flag, so the next collapsing whitespace run yields a space
                // even if the text before the tag ended in one.
                if (state.skip || state.keepSpace)
                {
                    lastWasSpace = false;
                }
            }
            else
            {
                ClosingTag closingTag = TypeConverter.as(token, ClosingTag.class);
                if (closingTag != null)
                {
                    // Restores the parent's state; the closing callback follows the parent's skip
                    // flag, matching the check made for the start tag.
                    state = globalStates.get_Item(globalStates.size() - 1);
                    if (!state.skip)
                    {
                        closeElement(closingTag.name);
                    }

                    globalStates.removeAt(globalStates.size() - 1);
                }
                else
                {
                    TextSpan textSpan = TypeConverter.as(token, TextSpan.class);
                    if (textSpan != null && !state.skip)
                    {
                        // keepSpace selects whitespace preservation, and blockElement turns off
                        // entity decoding; inside body, "a  &amp;\n b" becomes "a & b".
                        String text = decodeEntities(chars, textSpan.start, textSpan.end - textSpan.start, state.keepSpace, state.blockElement);
                        // A span of whitespace that collapses into an earlier space yields an
                        // empty string and no callback.
                        if (text.length() > 0)
                        {
                            if (state.emitText)
                            {
                                appendStyled(text, state.styleKey);
                            }
                            else
                            {
                                appendText(text);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Attribute-value decoding: references are replaced and whitespace is kept. It still sets
     * lastWasSpace to false whenever it appends a non-space char.
     */
    private String decodeText(char[] chars, int start, int length)
    {
        return decodeEntities(chars, start, length, true, false);
    }

    /**
     * Copies chars[start, start+length) into a string, replacing character references unless
     * preserveTags is set, and collapsing whitespace runs to one space unless preserveWhitespaces
     * is set. Each input char yields at most one output char, so a builder capacity of length is
     * enough.
     */
    private String decodeEntities(char[] chars, int start, int length, boolean preserveWhitespaces, boolean preserveTags)
    {
        StringBuilder sb = new StringBuilder(length);

        int pos = start;
        int end = pos + length;

        while (pos < end)
        {
            char curChar = chars[pos++];
            if (!preserveTags && (curChar == '&'))
            {
                // entityStart is the char after '&'; when a reference fails, pos returns here and
                // the '&' is appended as literal text.
                int entityStart = pos;
                if (chars[pos] == '#')
                {
                    int decimal_value = 0;
                    pos++;
                    // "&#x41;" and "&#65;" both decode to 'A'.
                    if ((pos < end) && ((chars[pos] == 'x') || (chars[pos] == 'X')))
                    {
                        pos++;
                        while (pos < end)
                        {
                            if ((chars[pos] >= '0') && (chars[pos] <= '9'))
                            {
                                decimal_value = (decimal_value * 16) + (chars[pos] - '0');
                            }
                            else if ((chars[pos] >= 'A') && (chars[pos] <= 'F'))
                            {
                                decimal_value = (decimal_value * 16) + (chars[pos] - 'A' + 10);
                            }
                            else if ((chars[pos] >= 'a') && (chars[pos] <= 'f'))
                            {
                                decimal_value = (decimal_value * 16) + (chars[pos] - 'a' + 10);
                            }
                            else
                            {
                                break;
                            }

                            pos++;
                        }
                    }
                    else
                    {
                        while ((pos < end) && (chars[pos] >= '0') && (chars[pos] <= '9'))
                        {
                            decimal_value = (decimal_value * 10) + (chars[pos] - '0');
                            pos++;
                        }
                    }

                    // Without a ';' right after the digits, the reference is not decoded, so "&#65
                    // " stays literal.
                    if (chars[pos] == ';')
                    {
                        // The cast keeps only the low 16 bits, so &#x1F600; yields 0xF600 and
                        // never a surrogate pair. Digits accumulate in an int with no limit.
                        curChar = (char)decimal_value;
                        pos++;
                    }
                    else
                    {
                        pos = entityStart;
                    }
                }
                else
                {
                    // A named reference ends at whitespace, '&' or ';'. Only a name followed by
                    // ';' and present in entities is replaced; "&foo;" and "&amp" stay literal.
                    while ((pos < end) && (chars[pos] > ' ') && (chars[pos] != '&') && (chars[pos] != ';'))
                    {
                        pos++;
                    }

                    if ((pos < end) && (chars[pos] == ';'))
                    {
                        pos++;

                        // One-element array used as the out parameter of tryGetValue, preset to
                        // '\0'.
                        Object[] values = new Object[] {'\0'};
                        boolean found = entities.tryGetValue(StringExtensions.substring(chars, entityStart, (pos - entityStart - 1)), values);
                        char entityChar = (Character)values[0];
                        if (found)
                        {
                            curChar = entityChar;
                        }
                        else
                        {
                            pos = entityStart;
                        }
                    }
                    else
                    {
                        pos = entityStart;
                    }
                }
            }

            // Decoded references pass the same whitespace rule: "&#10;" collapses like a newline.
            // "&nbsp;" is above ' ' and is always kept.
            if (curChar <= ' ')
            {
                // Whitespace kept verbatim does not change lastWasSpace.
                if (preserveWhitespaces)
                {
                    sb.append(curChar);
                }
                else if (!lastWasSpace)
                {
                    // Collapses a run of whitespace and control chars to a single ' ', so "a \t\n
                    // b" becomes "a b"; the run may have started in an earlier span.
                    lastWasSpace = true;
                    sb.append(' ');
                }
            }
            else
            {
                lastWasSpace = false;
                sb.append(curChar);
            }
        }

        return sb.toString();
    }
}
