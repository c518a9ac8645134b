/*
 * Turns HTML-like markup into calls on a subclass: startElement, endElement, appendText,
 * handleAttribute and the optional onAttributePair. parse tokenizes a character array into text
 * runs, start tags and end tags, and wraps the input in a body element when none is found. It then
 * rewrites the token list so every tag nests properly, and walks the list with a stack of
 * per-element states that decide how whitespace, entities and text are routed. processNode and
 * processContainer instead walk an existing DOM tree and report its elements and text through the
 * same callbacks. The instance field lastWasSpace carries whitespace collapsing across every
 * decoded text run and attribute value of an instance.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Subclasses receive results only through the abstract callbacks. Apart from lastWasSpace, all
 * parsing state lives in locals of parse and the methods it calls.
 */
abstract class HtmlTextParser
{
	/**
	 * A half-open span [start, end) of the parsed character array. Synthetic end tags, made during
	 * raw-text scanning and nesting repair, carry -1 for both bounds and have no span.
	 */
	private abstract static class Token
	{
		protected Token(int start, int end)
		{
			this.start = start;
			this.end = end;
		}

		public final int start;
		public final int end;
	}

	/**
	 * Text is kept as an undecoded span. Entity and whitespace handling then depends on the
	 * element state that emitTokens holds when it reaches the run, not on anything known at
	 * tokenizing time.
	 */
	private static class TextRun extends Token
	{
		public TextRun(int start, int end)
		{
			super(start, end);
		}
	}

	private static class StartTag extends Token
	{
		public StartTag(int start, int end, char[] data, int nameStart, int nameEnd, IGenericDictionary<String, String> attributes, boolean selfClosing)
		{
			super(start, end);
			// The tag name is lower-cased with the invariant culture, so "<BODY>" and "<body>"
			// both give "body". Attribute keys in the map keep the case they were written in, and
			// their values are already decoded.
			tagName = com.aspose.slides.ms.convert.StringHelper.toLower(com.aspose.slides.ms.convert.StringHelper.newString(data, nameStart, nameEnd - nameStart) , com.aspose.slides.ms.globalization.CultureInfo.getInvariant());
			this.attributes = attributes;
			this.selfClosing= selfClosing;
		}

		public final String tagName;

		public final IGenericDictionary<String, String> attributes;
		/**
		 * Set when a '/' ends the attribute list, as in "<br/>". repairNesting then pairs the tag
		 * with a synthetic end tag.
		 */
		public final boolean selfClosing;
	}

	private static class EndTag extends Token
	{
		public EndTag(int start, int end, char[] data, int nameStart, int nameEnd)
		{
			super(start, end);
			tagName = com.aspose.slides.ms.convert.StringHelper.toLower(com.aspose.slides.ms.convert.StringHelper.newString(data, nameStart, nameEnd - nameStart) , com.aspose.slides.ms.globalization.CultureInfo.getInvariant());
		}

		/**
		 * Used for end tags that have no text in the input, so start and end are -1.
		 */
		public EndTag(String tagName)
		{
			super(-1, -1);
			this.tagName = tagName;
		}

		public final String tagName;
	}

	/**
	 * Named character references that decodeText resolves. The lookup is case-sensitive; a name
	 * not found as written is looked up again in lower case.
	 */
	private static final Dictionary<String, Character> entities;
	/**
	 * The table is case-sensitive, so a pair such as Eacute and eacute has two separate entries.
	 * Because decodeText retries in lower case, a spelling like EACUTE resolves to the eacute
	 * entry, while an unlisted name stays literal text.
	 */
	static
	{
		entities = new Dictionary<String, Character>();
		entities.set_Item("quot", (char)34);
		entities.set_Item("amp", (char)38);
		entities.set_Item("apos", (char)39);
		entities.set_Item("lt", (char)60);
		entities.set_Item("gt", (char)62);
		entities.set_Item("nbsp", (char)160);
		entities.set_Item("iexcl", (char)161);
		entities.set_Item("cent", (char)162);
		entities.set_Item("pound", (char)163);
		entities.set_Item("curren", (char)164);
		entities.set_Item("yen", (char)165);
		entities.set_Item("brvbar", (char)166);
		entities.set_Item("sect", (char)167);
		entities.set_Item("uml", (char)168);
		entities.set_Item("copy", (char)169);
		entities.set_Item("ordf", (char)170);
		entities.set_Item("laquo", (char)171);
		entities.set_Item("not", (char)172);
		entities.set_Item("shy", (char)173);
		entities.set_Item("reg", (char)174);
		entities.set_Item("macr", (char)175);
		entities.set_Item("deg", (char)176);
		entities.set_Item("plusmn", (char)177);
		entities.set_Item("sup2", (char)178);
		entities.set_Item("sup3", (char)179);
		entities.set_Item("acute", (char)180);
		entities.set_Item("micro", (char)181);
		entities.set_Item("para", (char)182);
		entities.set_Item("middot", (char)183);
		entities.set_Item("cedil", (char)184);
		entities.set_Item("sup1", (char)185);
		entities.set_Item("ordm", (char)186);
		entities.set_Item("raquo", (char)187);
		entities.set_Item("frac14", (char)188);
		entities.set_Item("frac12", (char)189);
		entities.set_Item("frac34", (char)190);
		entities.set_Item("iquest", (char)191);
		entities.set_Item("Agrave", (char)192);
		entities.set_Item("Aacute", (char)193);
		entities.set_Item("Acirc", (char)194);
		entities.set_Item("Atilde", (char)195);
		entities.set_Item("Auml", (char)196);
		entities.set_Item("Aring", (char)197);
		entities.set_Item("AElig", (char)198);
		entities.set_Item("Ccedil", (char)199);
		entities.set_Item("Egrave", (char)200);
		entities.set_Item("Eacute", (char)201);
		entities.set_Item("Ecirc", (char)202);
		entities.set_Item("Euml", (char)203);
		entities.set_Item("Igrave", (char)204);
		entities.set_Item("Iacute", (char)205);
		entities.set_Item("Icirc", (char)206);
		entities.set_Item("Iuml", (char)207);
		entities.set_Item("ETH", (char)208);
		entities.set_Item("Ntilde", (char)209);
		entities.set_Item("Ograve", (char)210);
		entities.set_Item("Oacute", (char)211);
		entities.set_Item("Ocirc", (char)212);
		entities.set_Item("Otilde", (char)213);
		entities.set_Item("Ouml", (char)214);
		entities.set_Item("times", (char)215);
		entities.set_Item("Oslash", (char)216);
		entities.set_Item("Ugrave", (char)217);
		entities.set_Item("Uacute", (char)218);
		entities.set_Item("Ucirc", (char)219);
		entities.set_Item("Uuml", (char)220);
		entities.set_Item("Yacute", (char)221);
		entities.set_Item("THORN", (char)222);
		entities.set_Item("szlig", (char)223);
		entities.set_Item("agrave", (char)224);
		entities.set_Item("aacute", (char)225);
		entities.set_Item("acirc", (char)226);
		entities.set_Item("atilde", (char)227);
		entities.set_Item("auml", (char)228);
		entities.set_Item("aring", (char)229);
		entities.set_Item("aelig", (char)230);
		entities.set_Item("ccedil", (char)231);
		entities.set_Item("egrave", (char)232);
		entities.set_Item("eacute", (char)233);
		entities.set_Item("ecirc", (char)234);
		entities.set_Item("euml", (char)235);
		entities.set_Item("igrave", (char)236);
		entities.set_Item("iacute", (char)237);
		entities.set_Item("icirc", (char)238);
		entities.set_Item("iuml", (char)239);
		entities.set_Item("eth", (char)240);
		entities.set_Item("ntilde", (char)241);
		entities.set_Item("ograve", (char)242);
		entities.set_Item("oacute", (char)243);
		entities.set_Item("ocirc", (char)244);
		entities.set_Item("otilde", (char)245);
		entities.set_Item("ouml", (char)246);
		entities.set_Item("divide", (char)247);
		entities.set_Item("oslash", (char)248);
		entities.set_Item("ugrave", (char)249);
		entities.set_Item("uacute", (char)250);
		entities.set_Item("ucirc", (char)251);
		entities.set_Item("uuml", (char)252);
		entities.set_Item("yacute", (char)253);
		entities.set_Item("thorn", (char)254);
		entities.set_Item("yuml", (char)255);
		entities.set_Item("OElig", (char)338);
		entities.set_Item("oelig", (char)339);
		entities.set_Item("Scaron", (char)352);
		entities.set_Item("scaron", (char)353);
		entities.set_Item("Yuml", (char)376);
		entities.set_Item("fnof", (char)402);
		entities.set_Item("circ", (char)710);
		entities.set_Item("tilde", (char)732);
		entities.set_Item("Alpha", (char)913);
		entities.set_Item("Beta", (char)914);
		entities.set_Item("Gamma", (char)915);
		entities.set_Item("Delta", (char)916);
		entities.set_Item("Epsilon", (char)917);
		entities.set_Item("Zeta", (char)918);
		entities.set_Item("Eta", (char)919);
		entities.set_Item("Theta", (char)920);
		entities.set_Item("Iota", (char)921);
		entities.set_Item("Kappa", (char)922);
		entities.set_Item("Lambda", (char)923);
		entities.set_Item("Mu", (char)924);
		entities.set_Item("Nu", (char)925);
		entities.set_Item("Xi", (char)926);
		entities.set_Item("Omicron", (char)927);
		entities.set_Item("Pi", (char)928);
		entities.set_Item("Rho", (char)929);
		entities.set_Item("Sigma", (char)931);
		entities.set_Item("Tau", (char)932);
		entities.set_Item("Upsilon", (char)933);
		entities.set_Item("Phi", (char)934);
		entities.set_Item("Chi", (char)935);
		entities.set_Item("Psi", (char)936);
		entities.set_Item("Omega", (char)937);
		entities.set_Item("alpha", (char)945);
		entities.set_Item("beta", (char)946);
		entities.set_Item("gamma", (char)947);
		entities.set_Item("delta", (char)948);
		entities.set_Item("epsilon", (char)949);
		entities.set_Item("zeta", (char)950);
		entities.set_Item("eta", (char)951);
		entities.set_Item("theta", (char)952);
		entities.set_Item("iota", (char)953);
		entities.set_Item("kappa", (char)954);
		entities.set_Item("lambda", (char)955);
		entities.set_Item("mu", (char)956);
		entities.set_Item("nu", (char)957);
		entities.set_Item("xi", (char)958);
		entities.set_Item("omicron", (char)959);
		entities.set_Item("pi", (char)960);
		entities.set_Item("rho", (char)961);
		entities.set_Item("sigmaf", (char)962);
		entities.set_Item("sigma", (char)963);
		entities.set_Item("tau", (char)964);
		entities.set_Item("upsilon", (char)965);
		entities.set_Item("phi", (char)966);
		entities.set_Item("chi", (char)967);
		entities.set_Item("psi", (char)968);
		entities.set_Item("omega", (char)969);
		entities.set_Item("thetasym", (char)977);
		entities.set_Item("upsih", (char)978);
		entities.set_Item("piv", (char)982);
		entities.set_Item("ensp", (char)8194);
		entities.set_Item("emsp", (char)8195);
		entities.set_Item("thinsp", (char)8201);
		entities.set_Item("zwnj", (char)8204);
		entities.set_Item("zwj", (char)8205);
		entities.set_Item("lrm", (char)8206);
		entities.set_Item("rlm", (char)8207);
		entities.set_Item("ndash", (char)8211);
		entities.set_Item("mdash", (char)8212);
		entities.set_Item("lsquo", (char)8216);
		entities.set_Item("rsquo", (char)8217);
		entities.set_Item("sbquo", (char)8218);
		entities.set_Item("ldquo", (char)8220);
		entities.set_Item("rdquo", (char)8221);
		entities.set_Item("bdquo", (char)8222);
		entities.set_Item("dagger", (char)8224);
		entities.set_Item("Dagger", (char)8225);
		entities.set_Item("bull", (char)8226);
		entities.set_Item("hellip", (char)8230);
		entities.set_Item("permil", (char)8240);
		entities.set_Item("prime", (char)8242);
		entities.set_Item("Prime", (char)8243);
		entities.set_Item("lsaquo", (char)8249);
		entities.set_Item("rsaquo", (char)8250);
		entities.set_Item("oline", (char)8254);
		entities.set_Item("frasl", (char)8260);
		entities.set_Item("euro", (char)8364);
		entities.set_Item("image", (char)8465);
		entities.set_Item("weierp", (char)8472);
		entities.set_Item("real", (char)8476);
		entities.set_Item("trade", (char)8482);
		entities.set_Item("alefsym", (char)8501);
		entities.set_Item("larr", (char)8592);
		entities.set_Item("uarr", (char)8593);
		entities.set_Item("rarr", (char)8594);
		entities.set_Item("darr", (char)8595);
		entities.set_Item("harr", (char)8596);
		entities.set_Item("crarr", (char)8629);
		entities.set_Item("lArr", (char)8656);
		entities.set_Item("uArr", (char)8657);
		entities.set_Item("rArr", (char)8658);
		entities.set_Item("dArr", (char)8659);
		entities.set_Item("hArr", (char)8660);
		entities.set_Item("forall", (char)8704);
		entities.set_Item("part", (char)8706);
		entities.set_Item("exist", (char)8707);
		entities.set_Item("empty", (char)8709);
		entities.set_Item("nabla", (char)8711);
		entities.set_Item("isin", (char)8712);
		entities.set_Item("notin", (char)8713);
		entities.set_Item("ni", (char)8715);
		entities.set_Item("prod", (char)8719);
		entities.set_Item("sum", (char)8721);
		entities.set_Item("minus", (char)8722);
		entities.set_Item("lowast", (char)8727);
		entities.set_Item("radic", (char)8730);
		entities.set_Item("prop", (char)8733);
		entities.set_Item("infin", (char)8734);
		entities.set_Item("ang", (char)8736);
		entities.set_Item("and", (char)8743);
		entities.set_Item("or", (char)8744);
		entities.set_Item("cap", (char)8745);
		entities.set_Item("cup", (char)8746);
		entities.set_Item("int", (char)8747);
		entities.set_Item("there4", (char)8756);
		entities.set_Item("sim", (char)8764);
		entities.set_Item("cong", (char)8773);
		entities.set_Item("asymp", (char)8776);
		entities.set_Item("ne", (char)8800);
		entities.set_Item("equiv", (char)8801);
		entities.set_Item("le", (char)8804);
		entities.set_Item("ge", (char)8805);
		entities.set_Item("sub", (char)8834);
		entities.set_Item("sup", (char)8835);
		entities.set_Item("nsub", (char)8836);
		entities.set_Item("sube", (char)8838);
		entities.set_Item("supe", (char)8839);
		entities.set_Item("oplus", (char)8853);
		entities.set_Item("otimes", (char)8855);
		entities.set_Item("perp", (char)8869);
		entities.set_Item("sdot", (char)8901);
		entities.set_Item("lceil", (char)8968);
		entities.set_Item("rceil", (char)8969);
		entities.set_Item("lfloor", (char)8970);
		entities.set_Item("rfloor", (char)8971);
		entities.set_Item("lang", (char)9001);
		entities.set_Item("rang", (char)9002);
		entities.set_Item("loz", (char)9674);
		entities.set_Item("spades", (char)9824);
		entities.set_Item("clubs", (char)9827);
		entities.set_Item("hearts", (char)9829);
		entities.set_Item("diams", (char)9830);
	}

	/**
	 * emitTokens switches on the position of a tag name in this index. Reordering the names in the
	 * constructor below therefore changes which state flags each tag receives.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex whitespaceSensitiveTags;
	/**
	 * Tags that never hold content. repairNesting gives each of their start tags a synthetic end
	 * tag and drops any end tag for them found in the input. Lookup ignores case.
	 */
	private static final Dictionary<String, Boolean> voidTags;
	/**
	 * Inline tags that repairNesting closes and reopens around tags opened inside them when their
	 * end tag arrives out of order. Empty pairs of these tags are deleted after the repair.
	 */
	private static final Dictionary<String, Boolean> formattingTags;
	/**
	 * Once the start tag of one of these is read, tokenize treats everything up to its matching
	 * end tag as one text run, so a '<' inside it does not start a tag.
	 */
	private static final Dictionary<String, Boolean> rawTextTags;
	/**
	 * True once a collapsed space has been written. The next whitespace character in
	 * non-preserving text is then dropped, even when it falls in a later run, so "a <b> c" yields
	 * "a " and "c".
	 */
	private boolean lastWasSpace;

	static
	{
		voidTags = new Dictionary<String, Boolean>(com.aspose.slides.ms.System.StringComparer.getInvariantIgnoreCase());
		voidTags.set_Item("meta", true);
		voidTags.set_Item("img", true);

		formattingTags = new Dictionary<String, Boolean>(com.aspose.slides.ms.System.StringComparer.getInvariantIgnoreCase());
		formattingTags.set_Item("i", true);
		formattingTags.set_Item("b", true);
		formattingTags.set_Item("em", true);
		formattingTags.set_Item("strong", true);
		formattingTags.set_Item("strike", true);
		formattingTags.set_Item("dfn", true);
		formattingTags.set_Item("code", true);
		formattingTags.set_Item("samp", true);
		formattingTags.set_Item("kbd", true);
		formattingTags.set_Item("var", true);
		formattingTags.set_Item("cite", true);
		formattingTags.set_Item("abbr", true);
		formattingTags.set_Item("acronym", true);
		formattingTags.set_Item("u", true);
		formattingTags.set_Item("s", true);
		formattingTags.set_Item("font", true);
		formattingTags.set_Item("sub", true);
		formattingTags.set_Item("sup", true);

		rawTextTags = new Dictionary<String, Boolean>(com.aspose.slides.ms.System.StringComparer.getInvariantIgnoreCase());
		rawTextTags.set_Item("plaintext", true);
		rawTextTags.set_Item("script", true);

		whitespaceSensitiveTags = new com.aspose.slides.internal.conversion.NameIndex("pre", "script", "style", "plaintext", "img", "body");
	}

	/**
	 * Receives decoded text inside a body element. processChildren also uses it for text and
	 * NodeBuilder nodes of a DOM tree.
	 */
	abstract void appendText(String text);

	/**
	 * From parse the name is lower-case and the attributes are decoded. From the DOM methods the
	 * name is the node name as given and the attributes come from collectAttributes.
	 */
	abstract void startElement(String name, IGenericDictionary< String , String> attributes);

	abstract void endElement(String name);

	/**
	 * parse calls this only with "style", for any start tag that has a style attribute. The call
	 * happens even when the element's content is being skipped.
	 */
	abstract void handleAttribute(String name, String value);

	/**
	 * Receives decoded text while the current state has emitText set, which is true outside body
	 * and inside script, style and img. Because this default ignores it, such text is dropped
	 * unless a subclass overrides this method.
	 */
	void onAttributePair(String text, String attribute)
	{
	}

	final void parse(char[] data)
	{
		// A one-element array, so that tokenize can report back whether a body start tag was seen.
		boolean[] hasBody = { false };
		int start = 0;
		char[] source = data;
		String bodyStart = "<body>";
		String bodyEnd = "</body>";
		// Runs at most twice in practice: the wrapped input begins with "<body>", which tokenize
		// recognizes on the second pass, so the loop then returns.
		while (true)
		{
			List<Token> tokenList = tokenize(source, start, source.length, hasBody);
			if (hasBody[0])
			{
				// Repair must come first: emitTokens pops one saved state per end tag and depends
				// on the balanced order that repairNesting produces.
				repairNesting(tokenList, source);
				emitTokens(tokenList, source);
				return;
			}
			// No body tag found: wrap the input in <body>...</body> and parse again
			source = new char[data.length + bodyStart.length() + bodyEnd.length()];
			// For input "a<b>x" (5 chars) the new array is 6 + 5 + 7 = 18 chars,
			// "<body>a<b>x</body>", with the original copied after the opening tag.
			com.aspose.slides.ms.convert.StringHelper.copyTo(bodyStart, 0, source, 0, bodyStart.length());
			com.aspose.slides.ms.System.ArrayHelper.wrap(data).copyTo(com.aspose.slides.ms.System.ArrayHelper.wrap(source), bodyStart.length());
			com.aspose.slides.ms.convert.StringHelper.copyTo(bodyEnd, 0, source, bodyStart.length() + data.length, bodyEnd.length());
		}
	}

	final void processNode(com.aspose.p7cce53cf.dom2.Node2 node)
	{
		// When the root node is not itself a body element, a synthetic body start and end are
		// reported around its content, matching the wrapping that parse does for raw text.
		boolean containsBody = com.aspose.slides.ms.convert.StringHelper.equalsWithComparison(node.getNodeName(), "body", (short) 3);
		if (!containsBody)
			startElement("body", new Dictionary<String, String>());

		processChildren(node);

		if (!containsBody)
			endElement("body");
	}

	/**
	 * Reports the container node as one element with its collected attributes. Its content comes
	 * from qNodes rather than from the node's own children, and each entry is dispatched through
	 * processChildren in list order.
	 */
	final void processContainer(com.aspose.p7cce53cf.dom2.NodeEditor node, IGenericList<com.aspose.p7cce53cf.dom2.Node2> qNodes)
	{
		boolean containsBody = com.aspose.slides.ms.convert.StringHelper.equalsWithComparison(node.getNodeName(), "body", (short) 3);
		if (!containsBody)
			startElement("body", new Dictionary<String, String>());

		startElement(node.getNodeName(), collectAttributes(node));
		{
			Iterator e = qNodes.iterator();
			try
			{
				while (e.hasNext())
					processChildren((com.aspose.p7cce53cf.dom2.Node2) e.next());
			}
			finally
			{
				// The iterator is disposed only when it implements IDisposable. The finally block
				// releases it even if a callback throws.
				if (ValueConverter.isDisposableIterator(e,IDisposable.class))
				{
					((IDisposable)e).dispose();
				}
			}
		}

		endElement(node.getNodeName());

		if (!containsBody)
			endElement("body");
	}

	/**
	 * Builds the attribute map in three layers, each able to overwrite earlier keys. Font
	 * properties go in first, then the node's own attribute nodes, and last the inline style text.
	 * For example, a font node with a color attribute ends up with the attribute's value under
	 * "color".
	 */
	private IGenericDictionary< String , String> collectAttributes(com.aspose.p7cce53cf.dom2.NodeEditor node)
	{
		Dictionary<String, String> result = new Dictionary<String, String>();
		if (ValueConverter.isInstanceOf(node, com.aspose.p7cce53cf.html.FontAttributes.class))
		{
			addFontAttributes((com.aspose.p7cce53cf.html.FontAttributes) node, result);
		}
		if (node.getAttributes() != null)
		{
			{
				Iterator e = node.getAttributes().iterator();
				try
				{
					while (e.hasNext())
					{
						com.aspose.p7cce53cf.dom2.AttributeNode attribute = (com.aspose.p7cce53cf.dom2.AttributeNode) e.next();
						result.set_Item(attribute.getName(), attribute.getValue());
					}
				}
				finally
				{
					if (ValueConverter.isDisposableIterator(e,IDisposable.class))
					{
						((IDisposable)e).dispose();
					}
				}
			}

		}
		if (ValueConverter.isInstanceOf(node, com.aspose.p7cce53cf.html.InlineStyled.class))
		{
			result.set_Item("style", ((com.aspose.p7cce53cf.html.InlineStyled) node).getStyleText());
		}
		return result;
	}

	private void addFontAttributes(com.aspose.p7cce53cf.html.FontAttributes element, IGenericDictionary< String , String> attributes)
	{
		// The three values are stored as the element returns them, under fixed lower-case keys.
		attributes.set_Item("color", element.getColor());
		attributes.set_Item("face", element.getFace());
		attributes.set_Item("size", element.getSizeText());
	}

	/**
	 * Dispatches by node type. Element nodes become a start/end pair around their recursed
	 * children. NodeBuilder and text nodes send their character data to appendText. CDATA nodes
	 * and everything below them are skipped. Any other node is transparent: its children are
	 * processed with no element reported for the node itself.
	 */
	private void processChildren(com.aspose.p7cce53cf.dom2.Node2 node)
	{
		if (ValueConverter.isInstanceOf(node, com.aspose.p7cce53cf.dom2.NodeEditor.class))
		{
			com.aspose.p7cce53cf.dom2.NodeEditor element = (com.aspose.p7cce53cf.dom2.NodeEditor) node;
			startElement(element.getNodeName(), collectAttributes(element));
			{
				Iterator e = node.getChildNodes().iterator();
				try
				{
					while (e.hasNext())
						processChildren((com.aspose.p7cce53cf.dom2.Node2) e.next());
				}
				finally
				{
					if (ValueConverter.isDisposableIterator(e,IDisposable.class))
					{
						((IDisposable)e).dispose();
					}
				}
			}

			endElement(element.getNodeName());
		}
		else if (ValueConverter.isInstanceOf(node, com.aspose.p7cce53cf.dom2.NodeBuilder.class) || ValueConverter.isInstanceOf(node, com.aspose.p7cce53cf.dom2.TextNode.class))
		{
			appendText(((com.aspose.p7cce53cf.dom2.CharacterDataNode) node).getData());
		}
		else if (!ValueConverter.isInstanceOf(node, com.aspose.p7cce53cf.dom2.CDataNode.class))
		{
			{
				Iterator e = node.getChildNodes().iterator();
				try
				{
					while (e.hasNext())
						processChildren((com.aspose.p7cce53cf.dom2.Node2) e.next());
				}
				finally
				{
					if (ValueConverter.isDisposableIterator(e,IDisposable.class))
					{
						((IDisposable)e).dispose();
					}
				}
			}

		}
	}

	/**
	 * Scans data[offset, offset+count) once, left to right. It alternates between a text run up to
	 * the next '<' and one markup construct. Comments, CDATA-like sections, declarations and
	 * processing instructions are consumed without producing a token, so their content never
	 * reaches the callbacks.
	 */
	private List<Token> tokenize(char[] data, int offset, int count, boolean[] hasBody)
	{
		List<Token> tokens = new List<Token>();

		// Reset on every call, so each pass of parse reports only what it saw itself.
		hasBody[0] = false;
		int end = offset + count, current = offset;
		while (current < end)
		{
			int start = current;

			// Text

			while (true)
			{
				if (current >= end)
					break;

				char ch = data[current];
				if (ch == '<')
					break;
				++current;
			}

			// Empty runs are never added, so two adjacent tags produce no text token between them.
			if (start < current)
				tokens.addItem(new TextRun(start, current));

			if (current < end && data[current] == '<')
			{
				start = current;

				// Tag

				char ch = data[++current];
				current++;
				// Holds the character before ch while scanning for the two-character terminators
				// "--" and "?>".
				char prev = ' ';
				switch (ch)
				{
					case '!':
						ch = data[current++];
						if (ch == '[')
						{
							// <![ ... [ ... ]]>
							for (int closes = 1; current < end && closes > 0; ++current)
							{
								// Nested '[' and ']' are counted starting from one open bracket.
								// For "<![CDATA[x]]>" the count goes 1, 2, 1, 0, and the loop
								// stops with current on '>', which is then consumed.
								if (data[current] == '[')
									closes++;
								else if (data[current] == ']')
									closes--;
							}

							if (current < end && data[current] == '>')
								++current;
						}
						else if (ch == '-' && data[current] == '-')
						{
							// <!-- ... -->
							ch = data[current++];
							// Stops once two consecutive '-' have been read. For "<!--a-->" this
							// leaves current on '>', which the next step consumes.
							while (current < end && (ch != '-' || prev != '-'))
							{
								prev = ch;
								ch = data[current++];
							}
							if (current < end)
								++current;
						}
						else if (ch != '>')
						{
							// <!DOCTYPE ...> and other declarations are skipped up to '>'.
							while (current < end && data[current] != '>')
								++current;
							// Moves past the '>' of the declaration when it is present.
							if (current < end)
								++current;
						}
						continue;
					case '?':    // <?
						while (true)
						{
							// Ends the processing instruction at the first '>' that follows '?' or
							// '/'. Reaching the end of input first throws PptxReadException
							// instead of producing a token.
							if (ch == '>' && prev == '?' || ch == '>' && prev == '/')
							{
								break;
							}
							prev = ch;
							if (current >= end)
							{
								throw new PptxReadException("EOF in processing directive.");
							}
							ch = data[current++];
						}
						continue;
					// The end-tag name runs up to whitespace or '>'.
					case '/': // EndTag
						{
							int tagStart = current;
							while (current < end && data[current] > ' ' && data[current] != '>')
								++current;
							int tagEnd = current;
							// Only a name followed directly by '>' forms an end tag. "</b x>"
							// instead becomes the text "</b" followed by the text " x>".
							if (current < end && data[current] == '>')
							{
								++current;
								tokens.addItem(new EndTag(start, current, data, tagStart, tagEnd));
							}
							else
							{
								tokens.addItem(new TextRun(start, current));
							}
						}
						continue;
					default: // Start Tag
						// Steps back so that tagStart points at the first character after '<'. The
						// name stops at whitespace, '/' or '>'.
						current--;
						int tagStart = current;
						while(current < end && data[current] > ' ' 
								&& data[current] != '/' && data[current] != '>')
							++current;
						int tagEnd = current;
						boolean selfClosing = false;

						// Skips whitespace between the tag name and the first attribute.
						while (true)
						{
							if (current < end && data[current] <= ' ')
								++current;
							else
								break;
						}

						Dictionary<String, String> attributes = new Dictionary<String, String>();
						// Each pass reads one attribute name, up to whitespace, '=' or '>'. A '/'
						// inside a name does not end it; only a '/' at the start of a pass ends
						// the attribute list.
						while (current < end && data[current] != '/' && data[current] != '>')
						{
							int attrStart = current;
							while (true)
							{
								if (current < end && data[current] > ' ' && data[current] != '=' && data[current] != '>')
									++current;
								else
									break;
							}

							int attrEnd = current;

							while (true)
							{
								if (current < end && data[current] <= ' ')
									++current;
								else
									break;
							}

							// When input ends or '>' follows an attribute name, the pending name
							// is dropped and the tag ends.
							if (current >= end || data[current] == '>')
								break;
							// Without '=', the attribute is skipped and never stored, so a bare
							// "hidden" adds nothing to the map.
							if (data[current] == '=')
							{
								++current;
								while (true)
								{
									if (current < end && data[current] <= ' ')
										++current;
									else
										break;
								}

								int valStart, valEnd;
								// Quoted value. A matching quote closes it only when followed by
								// CR, LF, space, '>' or '/', or when it is the last character. So
								// title="a"b" gives the value a"b.
								if (current < end && (data[current] == '\'' || data[current] == '\"'))
								{
									char quote = data[current++];
									valStart = current;

									while (current < end && (data[current] != quote ||
										(data[current] == quote &&
											current + 1 < end &&
											data[current + 1] != '\r' &&
											data[current + 1] != '\n' &&
											data[current + 1] != ' ' &&
											data[current + 1] != '>' &&
											data[current + 1] != '/')))
										++current;
									valEnd  = current;
									if (current < end)
										++current;
								}
								else
								{
									valStart = current;
									// An unquoted value runs up to whitespace or '>' and may
									// contain '/'.
									while (current < end && data[current] > ' ' && data[current] != '>')
										++current;
									valEnd = current;
								}

								// A repeated attribute name overwrites the earlier value. The
								// value is entity-decoded with its whitespace kept.
								attributes.set_Item(com.aspose.slides.ms.convert.StringHelper.newString(data, attrStart, attrEnd - attrStart), decodeAttributeValue(data, valStart, valEnd - valStart));
							}

							while (true)
							{
								if (current < end && data[current] <= ' ')
									++current;
								else
									break;
							}
						}

						// A '/' left at this point marks the tag self-closing. The character after
						// it, usually '>', is consumed by the next step.
						if (current < end && data[current] == '/')
						{
							selfClosing = true;
							++current;
						}

						if (current < end)
							++current;

						StartTag tag = new StartTag(start, current, data, tagStart, tagEnd, attributes, selfClosing);

						tokens.addItem(tag);

						if (!hasBody[0])
						{
							// Once set to true, the flag stays true for the rest of the pass.
							hasBody[0] =  com.aspose.slides.ms.convert.StringHelper.equalsWithComparison(tag.tagName, "body", (short) 4);
						}

						// Only non-self-closing script and plaintext start tags go on to the
						// raw-text scan.
						if (tag.selfClosing || !rawTextTags.containsKey(tag.tagName))
							break;

						// Raw text content: everything up to the matching end tag is a single text run
						int textStart = current;
						boolean closed = false;
						// Finds "</name" followed by optional whitespace and '>'. The text before
						// it becomes one run and the end tag is synthetic. If no match is found,
						// the raw text tag stays open and its content is scanned again as normal
						// markup.
						while ((current + 1) < end) {
							if ((data[current] == '<') && (data[current + 1] == '/')
									&& ((current + 2 + tag.tagName.length()) < end) && com.aspose.slides.ms.convert.StringHelper
									.compare(com.aspose.slides.ms.convert.StringHelper.newString(data, current + 2, tag.tagName.length()),
											tag.tagName, (short) 3) == 0) {
								// For "<script>a<b</script>" the scan finds "</script" after
								// "a<b". It adds the run "a<b" and a synthetic end tag, then
								// resumes after '>'.
								int tagEndPos = current + 2 + tag.tagName.length();
								while (tagEndPos < end && data[tagEndPos] <= ' ')
									tagEndPos++;
								// Whitespace is allowed between the name and '>', as in "</script
								// >". Anything else makes this a non-match, and scanning continues
								// one character later.
								if (data[tagEndPos] == '>') {
									if (textStart < current)
										tokens.addItem(new TextRun(textStart, current));
									tokens.addItem(new EndTag(tag.tagName));
									current = tagEndPos+1;
									closed = true;
									break;
								}
							}
							++current;
						}
						// With no closing tag, scanning restarts at the raw text as ordinary
						// markup, so the start tag stays open until nesting repair closes it.
						if (!closed)
							current = textStart;
						break;
				}
			}
		}

		return tokens;
	}

	/**
	 * A start tag that is still open, with index holding the position of that tag in the scratch
	 * list. insertToken shifts index when tokens are inserted in front of it.
	 */
	private static class PendingTag
	{
		public PendingTag(StartTag tag, int index)
		{
			this.tag = tag;
			this.index = index;
		}

		StartTag tag;
		int index;
	}

	/**
	 * Rebuilds the token list so that every start tag has a matching end tag in properly nested
	 * order. For example, "<b><p>x</b>y</p>" becomes "<b></b><p><b>x</b>y</p>" during the main
	 * loop. The empty-pair pass then reduces it to "<p><b>x</b>y</p>". End tags that match no open
	 * tag are dropped.
	 */
	private static void repairNesting(List<Token> tokens, char[] data)
	{
		List<PendingTag> pending = new List<PendingTag>();
		List<Token> scratch = new List<Token>();
		List<Token> deferredStarts = new List<Token>();
		
		int i = 0;
        while (i < tokens.size())
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(tokens.get_Item(i), StartTag.class))
			{
				StartTag startTag = (StartTag)tokens.get_Item(i);
				scratch.addItem(startTag);
				// Self-closing and void tags never enter pending. Their end tag follows at once,
				// so they cannot take part in nesting errors.
				if (startTag.selfClosing || voidTags.containsKey(startTag.tagName))
					scratch.addItem(new EndTag( startTag.tagName));
				else
					pending.addItem(new PendingTag(startTag,  scratch.size()-1));
			}
			else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(tokens.get_Item(i), EndTag.class))
			{
				EndTag endTag = (EndTag)tokens.get_Item(i);
				// End tags of void tags are dropped, because the matching start tag already
				// received a synthetic end tag.
				if (voidTags.containsKey(endTag.tagName))
				{
					// Void tag of some form - replace with nothing
				}
				else if (pending.size() > 0 && com.aspose.slides.ms.convert.StringHelper.areEqual(pending.get_Item(pending.size() - 1).tag.tagName, endTag.tagName))
				{
					// Immediately closing pending
					// scratch: ...StartTag EndTag...

					pending.removeAt(pending.size()-1);
					// This is the common case: the end tag closes the innermost open tag.
					scratch.addItem(endTag);
				}
				else if (formattingTags.containsKey(endTag.tagName))
				{
					// Find matching StartTag
					int index;
					// Searches from the innermost open tag outward. If no open tag has this name,
					// index ends at -1 and the end tag is dropped.
					for (index = pending.size()-1; index >= 0; --index)
					{
						StartTag startTag = pending.get_Item(index).tag;
						if (com.aspose.slides.ms.convert.StringHelper.areEqual(startTag.tagName, endTag.tagName))
							break;
					}

					// Close and reopen the formatting tag around every tag opened after it

					if (index >= 0)
					{
						StartTag pendingStart = pending.get_Item(index).tag;
						// For each tag opened after the formatting tag, the formatting tag is
						// closed just before that tag's start and reopened just after it. In
						// "<b><p>x</b>", p at position 1 gives "<b></b><p><b>x" and then the
						// closing "</b>".
						for (int j = (index+1); j < pending.size(); ++j)
						{
							int pos = pending.get_Item(j).index;
							insertToken(scratch, pos, endTag, pending, j);
							insertToken(scratch, pos+2, pendingStart, pending, j+1);
						}
						pending.removeAt(index);
						scratch.addItem(endTag);
					}
				}
				else
				{
					// Non-formatting tag mismatched with pending - try to find matching entry in pending.
					// If found, close the tags opened after it and reopen the formatting ones.

					// Find matching StartTag

					int index;
					// As with formatting tags, a non-formatting end tag that matches no open tag
					// adds nothing.
					for (index = pending.size()-1; index >= 0; --index)
					{
						StartTag startTag = pending.get_Item(index).tag;
						if (com.aspose.slides.ms.convert.StringHelper.areEqual(startTag.tagName, endTag.tagName))
							break;
					}

					if (index >= 0)
					{
						StartTag pendingStart = pending.get_Item(index).tag;
						// Closes the inner tags from the innermost outward. Formatting tags stay
						// pending and are reopened after this end tag, in outermost-first order.
						// Other tags are removed from pending for good.
						for (int j = pending.size()-1; j > index; --j)
						{
							// For "<p><b>x</p>y", b gets an end tag before "</p>" and a restart
							// after it, giving "<p><b>x</b></p><b>y</b>" once the final closing
							// pass runs.
							PendingTag pendingTag = pending.get_Item(j);
							if (formattingTags.containsKey(pendingTag.tag.tagName))
								deferredStarts.insertItem(0, pendingTag.tag);
							else
								pending.removeAt(j);
							scratch.addItem(new EndTag(pendingTag.tag.tagName));
						}
						pending.removeAt(index);

						scratch.addItem(endTag);
						scratch.addRange(deferredStarts);
						deferredStarts.clear();
					}
				}
			}
			else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(tokens.get_Item(i), TextRun.class))
			{
				scratch.addItem(tokens.get_Item(i));
			}

			++i;
		}

		// Close any unclosed pending tags

		for (int j = pending.size() - 1; j >= 0; --j)
		{
			// Remaining open tags are closed innermost first, at the end of the list.
			PendingTag tag = pending.get_Item(j);
			scratch.addItem(new EndTag(tag.tag.tagName));
		}

		// Remove empty formatting pairs

		for (i = 1; i < scratch.size();)
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(scratch.get_Item(i), EndTag.class))
			{
				EndTag tag = (EndTag)scratch.get_Item(i);
				// Deletes a formatting start tag that is directly followed by its own end tag.
				// Stepping back one position lets nested empties collapse too: "<i><b></b></i>"
				// loses the b pair and then the i pair. Empty non-formatting pairs such as
				// "<p></p>" are kept.
				if (formattingTags.containsKey(tag.tagName) && com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(scratch.get_Item(i-1), StartTag.class) &&
						 com.aspose.slides.ms.convert.StringHelper.areEqual(((StartTag)scratch.get_Item(i-1)).tagName, tag.tagName))
				{
					scratch.removeAt(i - 1);
					scratch.removeAt(i - 1);
					--i;
				}
				else
					++i;
			}
			else
				++i;
		}

		// The result replaces the contents of the caller's list, so parse keeps using the same
		// list object.
		tokens.clear();
	    tokens.setCapacity(scratch.size());
		tokens.addRange(scratch);
	}

	/**
	 * Inserts at pos and shifts by one the scratch index of every pending entry from fromIndex
	 * onward that sits at or after pos. Earlier entries are left alone because the caller passes
	 * the first index that can be affected.
	 */
	private static void insertToken(List<Token> tokens, int pos, Token token, List<PendingTag> pending, int fromIndex)
	{
		tokens.insertItem(pos, token);

		for (int i = fromIndex; i < pending.size(); ++i)
		{
			PendingTag pendingTag = pending.get_Item(i);
			if (pendingTag.index >= pos)
				++pendingTag.index;
		}
	}

	/**
	 * Flags that apply to the content of one element. Each start tag copies the enclosing state,
	 * so a flag set by pre or img also holds for every element nested inside it.
	 */
	private static class ParseState
	{
		public ParseState()
		{
			emitText = true;
		}

		/**
		 * Copies all five fields, so a nested element inherits whitespace, text routing, skipping
		 * and the style attribute name.
		 */
		public ParseState(ParseState copy)
		{
			preserveWhitespace = copy.preserveWhitespace;
			emitText = copy.emitText;
			skipContent = copy.skipContent;
			inBlockTag = copy.inBlockTag;
			styleAttribute = copy.styleAttribute;
		}

		public boolean preserveWhitespace;
		public boolean inBlockTag;
		public boolean emitText;
		public boolean skipContent;
		public String styleAttribute;
	}

	/**
	 * Walks the repaired tokens and keeps a stack of enclosing states. A start tag saves the
	 * current state and derives a new one; its end tag restores the saved state. This relies on
	 * the balance that repairNesting produces.
	 */
	private void emitTokens(List<Token> tokens, char[] data)
	{
		List<ParseState> parseStates = new List<ParseState>();
		ParseState state = new ParseState();

		{
			Iterator e = tokens.iterator();
			try
			{
				while (e.hasNext())
				{
					Token token = (Token) e.next();

					StartTag startTag = com.aspose.slides.internal.conversion.ValueConverter.castTo(token, StartTag.class);
					if (startTag != null)
					{
						// Whether the tag is reported depends on the enclosing state, so an img
						// tag itself is reported while content nested inside it is not.
						if (!state.skipContent)
							startElement(startTag.tagName, startTag.attributes);

						parseStates.addItem(state);
						state = new ParseState(state);

						// value 
						//   0  - pre 
						//   1  - script 
						//   2  - style 
						//   3  - plaintext
						//   4  - img 
						//   5  - body 
						switch (whitespaceSensitiveTags.indexOf(startTag.tagName))
						{
							default:
								break;

							case 5:
								state.emitText = false;
								break;

							case 0:
								state.preserveWhitespace = true;
								break;

							case 3:
								state.preserveWhitespace = true;
								state.inBlockTag = true;
								break;

							case 1:
							case 2:
								state.preserveWhitespace = true;
								state.inBlockTag = true;
								state.emitText = true;
								state.styleAttribute = "style";
								break;

							case 4:
								state.skipContent = true;
								state.emitText = true;
								break;
						}

						// The style attribute is passed on for any tag, even inside skipped
						// content, after the state for the new element is set.
						if (startTag.attributes.containsKey("style"))
							handleAttribute("style", startTag.attributes.get_Item("style"));

						// Starting preserved or skipped content clears the collapse flag, so
						// leading whitespace inside a pre element is not eaten by a space before
						// it.
						if (state.skipContent || state.preserveWhitespace)
							lastWasSpace = false;

						continue;
					}

					EndTag endTag = com.aspose.slides.internal.conversion.ValueConverter.castTo(token, EndTag.class);
					if (endTag != null)
					{
						// The restored state is the one in force before the matching start tag, so
						// the end tag is reported under the same condition as its start.
						state = parseStates.get_Item(parseStates.size() - 1);
						if (!state.skipContent)
							endElement(endTag.tagName);
						parseStates.removeAt(parseStates.size() - 1);
						continue;
					}

					TextRun run = com.aspose.slides.internal.conversion.ValueConverter.castTo(token, TextRun.class);
					if (run != null && !state.skipContent)
					{
						// Runs inside plaintext, script and style have inBlockTag set, so their
						// '&' sequences stay literal and their whitespace is kept.
						String text = decodeText(data, run.start, run.end-run.start, state.preserveWhitespace, state.inBlockTag);
						if (text.length() > 0)
						{
							// Text is routed by emitText. Inside body, which clears the flag, text
							// goes to appendText. Elsewhere it goes to onAttributePair with the
							// state's styleAttribute, which is "style" inside script and style and
							// null otherwise.
							if ((state.emitText))
							{
								onAttributePair(text, state.styleAttribute);
							}
							else
								appendText(text);
						}
					}
				}
			}
			finally
			{
				if (ValueConverter.isDisposableIterator(e,IDisposable.class))
				{
					((IDisposable)e).dispose();
				}
			}
		}

	}

	private String decodeAttributeValue(char[] data, int start, int count)
	{
		// Attribute values keep their whitespace but still have character references decoded.
		return decodeText(data, start, count, true, false);
	}

	/**
	 * Decodes numeric and named character references unless inBlockTag is set, and collapses
	 * whitespace unless preserveWhitespace is set. Output length never exceeds count, because each
	 * reference turns into a single char.
	 */
	private String decodeText(char[] data, int start, int count, boolean preserveWhitespace, boolean inBlockTag)
	{
		com.aspose.slides.internal.text.StringAccumulator result = new com.aspose.slides.internal.text.StringAccumulator(count);

		int current = start, end = start + count;
		while (current < end)
		{
			char ch = data[current++];
			// A reference that fails to parse emits a literal '&' and rewinds to the character
			// after it, so the rest is read again as plain text.
			if (!inBlockTag && ch == '&')
			{
				int start2 = current;

				// Numeric reference. "&#x41;" reads hex 41 = 65, and "&#65;" reads decimal 65;
				// both give char 65.
				if (current < end && data[current] == '#')
				{
					current++;
					int val = 0;
					// Decimal unless the next character is x or X. For example, "&#65;" gives val
					// 65. The value is cast to char without range checks, so values above 0xFFFF
					// wrap around.
					if (current >= end || (data[current] != 'x' && data[current] != 'X'))
					{
						// When no digits are present, val stays 0. "&#;" then yields char 0, which
						// the whitespace rule below treats as whitespace.
						while (current < end && data[current] >= '0' && data[current] <= '9')
							val = val * 10 + (data[current++] - '0');
					}
					else
					{
						current++;
						while (current < end)
						{
							ch = data[current];
							if (ch >= '0' && ch <= '9')
							{
								val = val * 16 + (ch - '0');
							}
							else if (ch >= 'A' && ch <= 'F')
							{
								val = val * 16 + (ch - 'A' + 10);
							}
							else if (ch >= 'a' && ch <= 'f')
							{
								val = val * 16 + (ch - 'a' + 10);
							}
							else
								break;

							current++;
						}
					}

					// The terminating ';' is required. "&#65" without it stays as the literal text
					// "&#65".
					if (current < end && data[current] == ';')
					{
						current++;
						ch = (char) val; 
					}
					else
					{
						current = start2;
						ch = '&';
					}
				}
				else
				{
					// The name runs until whitespace, '&', ';' or the end of the range.
					while (current < end && data[current] > ' ' && data[current] != '&' && data[current] != ';')
						current++;

					if (current < end && data[current] == ';')
					{
						current++;

						Character[] charValue = { '\0' };
						String name = com.aspose.slides.ms.convert.StringHelper.newString(data, start2, current - start2 - 1);
						// Tries the exact spelling first, then the lower-case one. "&AMP;" fails
						// as "AMP", then matches "amp".
						if (entities.tryGetValue(name, charValue) || entities.tryGetValue(com.aspose.slides.ms.convert.StringHelper.toLower(name, com.aspose.slides.ms.globalization.CultureInfo.getInvariant()), charValue))
							ch = charValue[0];
						else
						{
							ch = '&';
							current = start2;
						}
					}
					else
					{
						// A name without ';', such as "&amp " or "&amp" at the end, is left as
						// literal text.
						ch = '&';
						current = start2;
					}
				}
			}

			// Every character up to and including ' ' counts as whitespace, including a decoded
			// &#10;. Without preserveWhitespace it becomes a single space.
			if (ch <= ' ')
			{
				// Decoded characters are checked too, so a non-breaking space reference is kept as
				// a normal character, but "&#9;" counts as whitespace.
				if (preserveWhitespace)
					result.append(ch);
				else if (!lastWasSpace)
				{
					result.append(' ');
					lastWasSpace = true;
				}
			}
			else
			{
				result.append(ch);
				lastWasSpace = false;
			}
		}

		// Attribute values decoded with preserveWhitespace can still clear lastWasSpace through
		// their ordinary characters.
		return result.toString();
	}
}
