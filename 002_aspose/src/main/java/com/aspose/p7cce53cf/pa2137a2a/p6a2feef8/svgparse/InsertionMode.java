/*
 * Implements tree construction as one shared object per insertion mode, each of which turns tokens
 * into calls on the TreeBuilder: inserting nodes, pushing and popping open elements, and keeping
 * the active formatting list. A mode either handles a token itself, calls another mode's process
 * directly while the current mode stays the same (as many do with IN_BODY and IN_HEAD), or sets a
 * new mode and calls tb.processToken so the token is run again. Static helpers test tokens by type
 * and tag name and split leading white space off character tokens. The modes hold nothing but
 * constant name lists, so all parse state lives in the TreeBuilder: its open element stack,
 * template mode stack, head and form elements.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

import com.aspose.p7cce53cf.dom.DomConstants.Namespaces;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state.TokenizerState;

/**
 * The insertion modes of HTML tree construction. Each mode handles one token for the tree builder
 * as the HTML standard says for that mode; handing a token on to another mode, or reprocessing it
 * after a mode change, goes through the tree builder again. process returns false when the token
 * is ignored as a parse error.
 */
public abstract class InsertionMode
{
	/**
	 * Where a token is handed on, implementations return the result of that call, so the caller
	 * learns whether the token was used in the end.
	 */
	public abstract boolean process(Token token, TreeBuilder tb);

	/**
	 * The steps for an end tag that no rule of the mode names ("any other end tag" of the in body
	 * mode): the open element of that name is closed unless a special element comes first.
	 */
	public boolean processFallback(Token token, TreeBuilder tb)
	{
		String name = name(token);
		NodeStack stack = tb.getOpenElements();
		// The stack is walked from the top, so the nearest open element of that name is the one
		// closed.
		for (int i = stack.size() - 1; i >= 0; i--)
		{
			XmlElement node = stack.get(i);
			if (node.getNamespaceInfo().getName().equals(name))
			{
				// The tag name is passed on to generateImpliedEndTags before anything is closed.
				tb.generateImpliedEndTags(name);
				// Elements still above the match after the implied end tags are a parse error, yet
				// the closing still goes ahead.
				if (node != tb.currentElement())
				{
					tb.errorUnexpectedToken(this);
				}
				tb.containsOpenElement(node);
				return true;
			}
			// A special element above any match stops the search, so for example </em> with a div
			// above the em is ignored.
			if (tb.isSpecialElement(node))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
		}
		// An empty stack or a name that is never open ends here with no error reported.
		return false;
	}

	/**
	 * Modes are compared by identity elsewhere (as when a select starts), so these single
	 * instances must be the only ones.
	 */
	public static final InsertionMode INITIAL = new Initial();
	public static final InsertionMode BEFORE_HTML = new BeforeHtml();
	public static final InsertionMode BEFORE_HEAD = new BeforeHead();
	public static final InsertionMode IN_HEAD = new InHead();
	public static final InsertionMode AFTER_HEAD = new AfterHead();
	public static final InsertionMode IN_BODY = new InBody();
	public static final InsertionMode TEXT = new Text();
	public static final InsertionMode IN_TABLE = new InTable();
	public static final InsertionMode IN_CAPTION = new InCaption();
	public static final InsertionMode IN_COLUMN_GROUP = new InColumnGroup();
	public static final InsertionMode IN_TABLE_BODY = new InTableBody();
	public static final InsertionMode IN_ROW = new InRow();
	public static final InsertionMode IN_CELL = new InCell();
	public static final InsertionMode IN_SELECT = new InSelect();
	public static final InsertionMode IN_SELECT_IN_TABLE = new InSelectInTable();
	public static final InsertionMode IN_TEMPLATE = new InTemplate();
	public static final InsertionMode AFTER_BODY = new AfterBody();
	public static final InsertionMode IN_FRAMESET = new InFrameset();
	public static final InsertionMode AFTER_FRAMESET = new AfterFrameset();
	public static final InsertionMode AFTER_AFTER_BODY = new AfterAfterBody();
	public static final InsertionMode AFTER_AFTER_FRAMESET = new AfterAfterFrameset();
	public static final InsertionMode IN_FOREIGN_CONTENT = new InForeignContent();

	// token tests

	static boolean isStart(Token token, String... names)
	{
		// The type is tested first so that name, which casts the token to a tag, runs only on
		// tags; with no names, any start tag matches, and names are compared case-sensitively.
		return token.getType() == Token.Type.START_TAG && (names.length == 0 || in(name(token), names));
	}

	static boolean isEnd(Token token, String... names)
	{
		return token.getType() == Token.Type.END_TAG && (names.length == 0 || in(name(token), names));
	}

	static boolean is(Token token, Token.Type type)
	{
		return token.getType() == type;
	}

	static String name(Token token)
	{
		// Works only on start and end tag tokens.
		return token.asTag().getName();
	}

	static boolean in(String name, String[] names)
	{
		for (String n : names)
		{
			if (n.equals(name))
			{
				return true;
			}
		}
		return false;
	}

	static String current(TreeBuilder tb)
	{
		XmlElement el = tb.currentElement();
		// Returns null when no element is open.
		return el == null ? null : el.getNamespaceInfo().getName();
	}

	static boolean isSpace(char c)
	{
		return c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ';
	}

	/**
	 * For a character token: its leading white space is inserted (or dropped when insert is
	 * false), and the rest is returned as a new token, or null when nothing is left. Any other
	 * token is returned as it is.
	 */
	static Token skipSpace(Token token, TreeBuilder tb, boolean insert)
	{
		// Tokens other than characters, such as comments, tags and EOF, come back as the same
		// object, which callers can test with != to tell whether anything was split.
		if (!is(token, Token.Type.CHARACTER))
		{
			return token;
		}
		String data = ((Token.Condition) token).getData();
		int n = 0;
		// For "  ab", n ends at 2: "  " is inserted when insert is true, and a new token "ab" is
		// returned.
		while (n < data.length() && isSpace(data.charAt(n)))
		{
			n++;
		}
		if (n > 0 && insert)
		{
			tb.insertCharacter(new Token.Condition(data.substring(0, n)));
		}
		// A token of all white space, or an empty one, gives null; otherwise a new token is
		// returned even when no space was removed.
		return n == data.length() ? null : new Token.Condition(data.substring(n));
	}

	static boolean reprocess(InsertionMode mode, Token token, TreeBuilder tb)
	{
		// The mode is set before processToken, so the TreeBuilder dispatches the token to the new
		// mode.
		tb.setInsertionMode(mode);
		return tb.processToken(token);
	}

	/**
	 * Inserts an element that has no content and closes it at once.
	 */
	static void insertVoid(Token token, TreeBuilder tb)
	{
		tb.insertElement(token.asStartTag());
		// The element is popped at once, so it never takes content.
		tb.popOpenElement();
		// stopFormattingClose is called after the pop, once the element is complete.
		tb.stopFormattingClose();
	}

	static void closeP(TreeBuilder tb)
	{
		// A p open in button scope is closed before a block element starts, so blocks are never
		// nested inside a paragraph.
		if (tb.isInButtonScope("p"))
		{
			tb.closePElement();
		}
	}

	static void stop(TreeBuilder tb)
	{
		// finish runs before stopRunning so that the tree is completed before parsing halts.
		tb.finish();
		tb.stopRunning();
	}

	/**
	 * Copies the token's attributes that the element does not have yet.
	 */
	static void mergeAttributes(Token token, XmlElement el)
	{
		for (Token.Tag.Attribute attribute : token.asTag().getAttributes())
		{
			// Attributes the element already has keep their values; if the token names an
			// attribute twice, the first occurrence wins, because the second then finds it set.
			if (el.findAttributeNode(attribute.getName()) == null)
			{
				el.setAttribute(attribute.getName(), attribute.getValue());
			}
		}
	}

	/**
	 * Start tags with these names are handled by IN_HEAD's rules in several later modes.
	 */
	static final String[] HEAD_CONTENT = { "base", "basefont", "bgsound", "link", "meta", "noframes", "script", "style", "template", "title" };

	static final String[] TABLE_SECTIONS = { "tbody", "tfoot", "thead" };

	static final String[] HEADINGS = { "h1", "h2", "h3", "h4", "h5", "h6" };

	// modes

	/**
	 * Before anything: a doctype may come.
	 */
	static class Initial extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			// White space before the doctype is dropped, not inserted.
			token = skipSpace(token, tb, false);
			if (token == null)
			{
				return true;
			}
			if (is(token, Token.Type.COMMENT))
			{
				tb.insertCommentOnDocument((Token.Comment) token);
				return true;
			}
			if (is(token, Token.Type.DOCTYPE))
			{
				Token.Doctype doctype = (Token.Doctype) token;
				// A doctype without a name is created with an empty name, and its ids are passed
				// as they are, null included.
				Node2 node = (Node2) tb.getDocument().createElementNs(doctype.getName() == null ? "" : doctype.getName(), doctype.getPublicId(), doctype.getSystemId(), null);
				tb.getDocument().adoptNode(node);
				tb.setInsertionMode(BEFORE_HTML);
				return true;
			}
			// Anything else leaves the doctype out and runs again in BEFORE_HTML.
			return reprocess(BEFORE_HTML, token, tb);
		}
	}

	/**
	 * Before the html element.
	 */
	static class BeforeHtml extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			token = skipSpace(token, tb, false);
			if (token == null)
			{
				return true;
			}
			if (is(token, Token.Type.DOCTYPE))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			if (is(token, Token.Type.COMMENT))
			{
				tb.insertCommentOnDocument((Token.Comment) token);
				return true;
			}
			// End tags other than head, body, html and br are ignored here; those four fall
			// through and create the root.
			if (isEnd(token) && !isEnd(token, "head", "body", "html", "br"))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			// The root goes straight into the document: with no element open there is no
			// insertion point yet.
			XmlElement html;
			if (isStart(token, "html"))
			{
				// Only an explicit html start tag gives the root its attributes; otherwise a bare
				// html element is made.
				html = tb.createElement(token.asStartTag());
			}
			else
			{
				html = (XmlElement) tb.getDocument().createElement("html");
			}
			tb.getDocument().adoptNode(html);
			tb.pushElement(html);
			tb.setInsertionMode(BEFORE_HEAD);
			// An html start tag is consumed here; any other token runs again in BEFORE_HEAD, which
			// setInsertionMode has already selected.
			return isStart(token, "html") || tb.processToken(token);
		}
	}

	/**
	 * Before the head element.
	 */
	static class BeforeHead extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			token = skipSpace(token, tb, false);
			if (token == null)
			{
				return true;
			}
			if (is(token, Token.Type.COMMENT))
			{
				tb.insertComment((Token.Comment) token);
				return true;
			}
			if (is(token, Token.Type.DOCTYPE))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			if (isStart(token, "html"))
			{
				// An html start tag follows IN_BODY's rules, which merge its attributes into the
				// root, while the mode stays BEFORE_HEAD.
				return IN_BODY.process(token, tb);
			}
			if (isStart(token, "head"))
			{
				tb.setHeadElement(tb.insertElement(token.asStartTag()));
				tb.setInsertionMode(IN_HEAD);
				return true;
			}
			if (isEnd(token) && !isEnd(token, "head", "body", "html", "br"))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			// Any other token makes an implied head element and runs again in IN_HEAD.
			tb.setHeadElement(tb.insertHtmlElement("head"));
			return reprocess(IN_HEAD, token, tb);
		}
	}

	/**
	 * Inside the head element.
	 */
	static class InHead extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			// From here on, leading white space is inserted into the tree rather than dropped.
			token = skipSpace(token, tb, true);
			if (token == null)
			{
				return true;
			}
			if (is(token, Token.Type.COMMENT))
			{
				tb.insertComment((Token.Comment) token);
				return true;
			}
			if (is(token, Token.Type.DOCTYPE))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			if (isStart(token, "html"))
			{
				return IN_BODY.process(token, tb);
			}
			// These elements take no content, so they are inserted and closed in one step.
			if (isStart(token, "base", "basefont", "bgsound", "link", "meta"))
			{
				insertVoid(token, tb);
				return true;
			}
			if (isStart(token, "title"))
			{
				// handleEndOfInput is given the tokenizer state that reads the element's content,
				// RCDATA for title, and the token counts as used.
				tb.handleEndOfInput(TokenizerState.RCDATA);
				return true;
			}
			if (isStart(token, "noframes", "style", "noscript"))
			{
				// Scripting is on, so noscript content is raw text.
				tb.handleEndOfInput(TokenizerState.RAWTEXT);
				return true;
			}
			if (isStart(token, "script"))
			{
				// Script content is read with SCRIPT_DATA, where only the matching end tag ends
				// the text.
				tb.handleEndOfInput(TokenizerState.SCRIPT_DATA);
				return true;
			}
			if (isEnd(token, "head"))
			{
				// Pops the current element, which in this mode is the head.
				tb.popOpenElement();
				tb.setInsertionMode(AFTER_HEAD);
				return true;
			}
			if (isStart(token, "template"))
			{
				tb.insertElement(token.asStartTag());
				tb.insertFormattingMarker();
				tb.setInsertionMode(IN_TEMPLATE);
				// IN_TEMPLATE is also pushed onto the template mode stack; InTemplate later
				// replaces that entry once the first tag shows what the content is.
				tb.getTemplateModes().push(IN_TEMPLATE);
				return true;
			}
			if (isEnd(token, "template"))
			{
				// A </template> with no template open is ignored.
				if (!tb.isOpenElementNamed("template"))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.generateImpliedEndTags(null);
				if (!"template".equals(current(tb)))
				{
					tb.errorUnexpectedToken(this);
				}
				tb.hasInScope("template");
				tb.clearFormattingToMarker();
				// The template's entry on the template mode stack is popped before the mode is
				// reset, so the reset sees the stack without it.
				tb.getTemplateModes().pop();
				tb.resetInsertionModeAppropriately(false);
				return true;
			}
			if (isStart(token, "head") || (isEnd(token) && !isEnd(token, "body", "html", "br")))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			// Anything else closes the head and runs again in AFTER_HEAD.
			tb.popOpenElement();
			return reprocess(AFTER_HEAD, token, tb);
		}
	}

	/**
	 * After the head element, before the body.
	 */
	static class AfterHead extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			token = skipSpace(token, tb, true);
			if (token == null)
			{
				return true;
			}
			if (is(token, Token.Type.COMMENT))
			{
				tb.insertComment((Token.Comment) token);
				return true;
			}
			if (is(token, Token.Type.DOCTYPE))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			if (isStart(token, "html"))
			{
				return IN_BODY.process(token, tb);
			}
			if (isStart(token, "body"))
			{
				tb.insertElement(token.asStartTag());
				tb.setInsertionMode(IN_BODY);
				return true;
			}
			if (isStart(token, "frameset"))
			{
				tb.insertElement(token.asStartTag());
				tb.setInsertionMode(IN_FRAMESET);
				return true;
			}
			if (isStart(token, HEAD_CONTENT))
			{
				// Head content after the head still goes into the head element.
				tb.errorUnexpectedToken(this);
				// The head is pushed for the duration of IN_HEAD's handling, so the element lands
				// inside it even though the head was already closed.
				XmlElement head = tb.getHeadElement();
				tb.pushElement(head);
				boolean result = IN_HEAD.process(token, tb);
				// The head is removed by identity rather than popped, since IN_HEAD may have left
				// other elements above it.
				tb.getOpenElements().remove(head);
				return result;
			}
			if (isEnd(token, "template"))
			{
				return IN_HEAD.process(token, tb);
			}
			if (isStart(token, "head") || (isEnd(token) && !isEnd(token, "body", "html", "br")))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			// Any other token makes an implied body and runs again in IN_BODY.
			tb.insertHtmlElement("body");
			return reprocess(IN_BODY, token, tb);
		}
	}

	/**
	 * Inside the body: the mode most content is read in.
	 */
	static class InBody extends InsertionMode
	{
		private static final String[] BLOCKS = {
			"address", "article", "aside", "blockquote", "center", "details", "dialog", "dir", "div",
			"dl", "fieldset", "figcaption", "figure", "footer", "header", "hgroup", "main", "menu",
			"nav", "ol", "p", "search", "section", "summary", "ul"
		};

		/**
		 * End tags close button, listing and pre the same way as blocks, while their start tags
		 * have their own rules.
		 */
		private static final String[] BLOCK_ENDS = {
			"address", "article", "aside", "blockquote", "button", "center", "details", "dialog",
			"dir", "div", "dl", "fieldset", "figcaption", "figure", "footer", "header", "hgroup",
			"listing", "main", "menu", "nav", "ol", "pre", "search", "section", "summary", "ul"
		};

		private static final String[] FORMATTING = {
			"b", "big", "code", "em", "font", "i", "s", "small", "strike", "strong", "tt", "u"
		};

		/**
		 * Includes a and nobr, whose start tags have their own rules, so that their end tags also
		 * go through the adoption agency.
		 */
		private static final String[] FORMATTING_ENDS = {
			"a", "b", "big", "code", "em", "font", "i", "nobr", "s", "small", "strike", "strong", "tt", "u"
		};

		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			switch (token.getType())
			{
				case CHARACTER:
					// Formatting elements that were closed out of order are reopened before text
					// goes in, so the text keeps them.
					tb.reconstructFormatting();
					tb.insertCharacter((Token.Condition) token);
					return true;
				case COMMENT:
					tb.insertComment((Token.Comment) token);
					return true;
				case DOCTYPE:
					tb.errorUnexpectedToken(this);
					return false;
				case EOF:
					// With templates still open, the end of input goes to IN_TEMPLATE, which
					// closes them first.
					if (tb.getTemplateModes().size() > 0)
					{
						return IN_TEMPLATE.process(token, tb);
					}
					stop(tb);
					return true;
				case START_TAG:
					return startTag(token, tb);
				default:
					// Every token type not named above goes to endTag.
					return endTag(token, tb);
			}
		}

		private boolean startTag(Token token, TreeBuilder tb)
		{
			String name = name(token);
			if (name.equals("html"))
			{
				tb.errorUnexpectedToken(this);
				if (!tb.isOpenElementNamed("template"))
				{
					// With no template open, the attributes go onto the root html element, the
					// first entry of the stack.
					mergeAttributes(token, tb.getOpenElements().first());
				}
				return true;
			}
			if (in(name, HEAD_CONTENT))
			{
				return IN_HEAD.process(token, tb);
			}
			if (name.equals("body"))
			{
				tb.errorUnexpectedToken(this);
				NodeStack stack = tb.getOpenElements();
				// Attributes are merged only when the second open element is a body, that is, when
				// the body sits right under html.
				if (stack.size() > 1 && "body".equals(stack.get(1).getNamespaceInfo().getName()) && !tb.isOpenElementNamed("template"))
				{
					mergeAttributes(token, stack.get(1));
				}
				return true;
			}
			if (name.equals("frameset"))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			if (in(name, BLOCKS))
			{
				closeP(tb);
				tb.insertElement(token.asStartTag());
				return true;
			}
			if (in(name, HEADINGS))
			{
				closeP(tb);
				// current may return null, which in treats as no match, so a heading then simply
				// opens.
				if (in(current(tb), HEADINGS))
				{
					tb.errorUnexpectedToken(this);
					tb.popOpenElement();
				}
				tb.insertElement(token.asStartTag());
				return true;
			}
			if (name.equals("pre") || name.equals("listing"))
			{
				closeP(tb);
				tb.insertElement(token.asStartTag());
				return true;
			}
			if (name.equals("form"))
			{
				// Inside a template a nested form is allowed and the form pointer is left alone.
				boolean template = tb.isOpenElementNamed("template");
				if (tb.getFormElement() != null && !template)
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				closeP(tb);
				XmlElement form = tb.insertElement(token.asStartTag());
				if (!template)
				{
					tb.setFormElement(form);
				}
				return true;
			}
			if (name.equals("li") || name.equals("dd") || name.equals("dt"))
			{
				// An open item of the same kind is closed first, unless a special element other
				// than address, div or p comes before it.
				String[] kinds = name.equals("li") ? new String[] { "li" } : new String[] { "dd", "dt" };
				NodeStack stack = tb.getOpenElements();
				for (int i = stack.size() - 1; i >= 0; i--)
				{
					XmlElement node = stack.get(i);
					String nodeName = node.getNamespaceInfo().getName();
					if (in(nodeName, kinds))
					{
						tb.generateImpliedEndTags(nodeName);
						tb.hasInScope(nodeName);
						break;
					}
					// A special element other than address, div or p stops the search, so a list
					// item inside a nested list or table does not close the outer one.
					if (tb.isSpecialElement(node) && !nodeName.equals("address") && !nodeName.equals("div") && !nodeName.equals("p"))
					{
						break;
					}
				}
				closeP(tb);
				tb.insertElement(token.asStartTag());
				return true;
			}
			if (name.equals("plaintext"))
			{
				closeP(tb);
				tb.insertElement(token.asStartTag());
				// The tokenizer is switched straight to PLAINTEXT, so the rest of the input
				// becomes the content of this element.
				tb.getTokenizer().setState(TokenizerState.PLAINTEXT);
				return true;
			}
			if (name.equals("button"))
			{
				// A button inside an open button closes the outer one first.
				if (tb.isInScope("button"))
				{
					tb.errorUnexpectedToken(this);
					tb.generateImpliedEndTags(null);
					tb.hasInScope("button");
				}
				tb.reconstructFormatting();
				tb.insertElement(token.asStartTag());
				return true;
			}
			if (name.equals("a"))
			{
				// A second a while one is still active first closes the earlier one through the
				// adoption agency and removes it from both lists.
				XmlElement active = tb.findActiveFormatting("a");
				if (active != null)
				{
					tb.errorUnexpectedToken(this);
					tb.runAdoptionAgency("a");
					tb.removeFormattingElement(active);
					tb.getOpenElements().remove(active);
				}
				tb.reconstructFormatting();
				// The new element is inserted and then pushed onto the active formatting list,
				// which reconstructFormatting reopens from.
				tb.pushFormattingElement(tb.insertElement(token.asStartTag()));
				return true;
			}
			if (in(name, FORMATTING))
			{
				tb.reconstructFormatting();
				tb.pushFormattingElement(tb.insertElement(token.asStartTag()));
				return true;
			}
			if (name.equals("nobr"))
			{
				tb.reconstructFormatting();
				// An open nobr in scope is closed through the adoption agency before the new one
				// starts.
				if (tb.isInScope("nobr"))
				{
					tb.errorUnexpectedToken(this);
					tb.runAdoptionAgency("nobr");
					tb.reconstructFormatting();
				}
				tb.pushFormattingElement(tb.insertElement(token.asStartTag()));
				return true;
			}
			if (name.equals("applet") || name.equals("marquee") || name.equals("object"))
			{
				tb.reconstructFormatting();
				tb.insertElement(token.asStartTag());
				// The marker keeps formatting elements from outside this element from being
				// reopened inside it.
				tb.insertFormattingMarker();
				return true;
			}
			if (name.equals("table"))
			{
				closeP(tb);
				tb.insertElement(token.asStartTag());
				tb.setInsertionMode(IN_TABLE);
				return true;
			}
			if (in(name, new String[] { "area", "br", "embed", "img", "keygen", "wbr", "input" }))
			{
				tb.reconstructFormatting();
				insertVoid(token, tb);
				return true;
			}
			if (in(name, new String[] { "param", "source", "track" }))
			{
				// Unlike the void elements above, these do not reopen formatting elements first.
				insertVoid(token, tb);
				return true;
			}
			if (name.equals("hr"))
			{
				closeP(tb);
				insertVoid(token, tb);
				return true;
			}
			if (name.equals("image"))
			{
				tb.errorUnexpectedToken(this);
				// The tag is renamed in place and run again in the current mode, where it takes
				// the rules for img.
				token.asTag().setName("img");
				return tb.processToken(token);
			}
			if (name.equals("textarea"))
			{
				tb.handleEndOfInput(TokenizerState.RCDATA);
				return true;
			}
			if (name.equals("xmp"))
			{
				closeP(tb);
				tb.reconstructFormatting();
				tb.handleEndOfInput(TokenizerState.RAWTEXT);
				return true;
			}
			if (name.equals("iframe") || name.equals("noembed") || name.equals("noscript"))
			{
				tb.handleEndOfInput(TokenizerState.RAWTEXT);
				return true;
			}
			if (name.equals("select"))
			{
				tb.reconstructFormatting();
				tb.insertElement(token.asStartTag());
				InsertionMode mode = tb.getInsertionMode();
				// Checks the mode in effect when the select starts, so a select inside a table
				// uses the mode in which table markup closes it.
				boolean inTable = mode == IN_TABLE || mode == IN_CAPTION || mode == IN_TABLE_BODY || mode == IN_ROW || mode == IN_CELL;
				tb.setInsertionMode(inTable ? IN_SELECT_IN_TABLE : IN_SELECT);
				return true;
			}
			if (name.equals("optgroup") || name.equals("option"))
			{
				// An open option is closed before a new option or optgroup starts.
				if ("option".equals(current(tb)))
				{
					tb.popOpenElement();
				}
				tb.reconstructFormatting();
				tb.insertElement(token.asStartTag());
				return true;
			}
			if (name.equals("rb") || name.equals("rtc"))
			{
				if (tb.isInScope("ruby"))
				{
					tb.generateImpliedEndTags(null);
				}
				tb.insertElement(token.asStartTag());
				return true;
			}
			if (name.equals("rp") || name.equals("rt"))
			{
				if (tb.isInScope("ruby"))
				{
					// rtc is passed on to generateImpliedEndTags for rp and rt, and no name for rb
					// and rtc.
					tb.generateImpliedEndTags("rtc");
				}
				tb.insertElement(token.asStartTag());
				return true;
			}
			if (name.equals("math") || name.equals("svg"))
			{
				tb.reconstructFormatting();
				if (name.equals("math"))
				{
					tb.adjustForeignAttributes(token);
				}
				else
				{
					tb.adjustSvgAttributes(token);
					tb.adjustForeignAttributes(token);
				}
				tb.insertForeignElement(token.asStartTag(), name.equals("math") ? Namespaces.mathmlNamespace : Namespaces.svgNamespace);
				// A self-closing SVG or MathML tag is closed at once, since foreign elements may
				// be empty.
				if (token.asTag().isSelfClosing())
				{
					tb.popOpenElement();
					tb.stopFormattingClose();
				}
				return true;
			}
			// Table parts, frame and head have no place in the body and are ignored.
			if (in(name, new String[] { "caption", "col", "colgroup", "frame", "head", "tbody", "td", "tfoot", "th", "thead", "tr" }))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			// Any other start tag becomes an ordinary element after formatting is reopened.
			tb.reconstructFormatting();
			tb.insertElement(token.asStartTag());
			return true;
		}

		private boolean endTag(Token token, TreeBuilder tb)
		{
			String name = name(token);
			if (name.equals("template"))
			{
				// </template> is handled by IN_HEAD's rules in every mode that sees it here.
				return IN_HEAD.process(token, tb);
			}
			if (name.equals("body") || name.equals("html"))
			{
				if (!tb.isInScope("body"))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.setInsertionMode(AFTER_BODY);
				// </body> is consumed, while </html> runs again in AFTER_BODY, which then sets
				// AFTER_AFTER_BODY.
				return name.equals("body") || tb.processToken(token);
			}
			if (in(name, BLOCK_ENDS))
			{
				if (!tb.isInScope(name))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				// The end tag is always acted on once its element is in scope; an element left
				// above it is only reported.
				tb.generateImpliedEndTags(null);
				if (!name.equals(current(tb)))
				{
					tb.errorUnexpectedToken(this);
				}
				tb.hasInScope(name);
				return true;
			}
			if (name.equals("form"))
			{
				if (tb.isOpenElementNamed("template"))
				{
					if (!tb.isInScope("form"))
					{
						tb.errorUnexpectedToken(this);
						return false;
					}
					tb.generateImpliedEndTags(null);
					tb.hasInScope("form");
					return true;
				}
				XmlElement form = tb.getFormElement();
				// The pointer is cleared before the checks below, so even an ignored </form>
				// leaves it null.
				tb.setFormElement(null);
				if (form == null || !tb.isOpenElement(form) || !tb.isInScope("form"))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.generateImpliedEndTags(null);
				if (form != tb.currentElement())
				{
					tb.errorUnexpectedToken(this);
				}
				// The form is removed by identity, so elements opened inside it stay open.
				tb.getOpenElements().remove(form);
				return true;
			}
			if (name.equals("p"))
			{
				if (!tb.isInButtonScope("p"))
				{
					tb.errorUnexpectedToken(this);
					// A </p> with no open p makes an empty p, so closing it leaves an empty
					// paragraph in the tree.
					tb.insertHtmlElement("p");
				}
				tb.closePElement();
				return true;
			}
			if (name.equals("li"))
			{
				if (!tb.isInListItemScope("li"))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.generateImpliedEndTags("li");
				tb.hasInScope("li");
				return true;
			}
			if (name.equals("dd") || name.equals("dt"))
			{
				if (!tb.isInScope(name))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.generateImpliedEndTags(name);
				tb.hasInScope(name);
				return true;
			}
			if (in(name, HEADINGS))
			{
				// Any heading closes any other: for example, </h2> closes an open h3.
				if (!tb.isInScopeAny(HEADINGS))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.generateImpliedEndTags(null);
				tb.hasInScopeAny(HEADINGS);
				return true;
			}
			if (in(name, FORMATTING_ENDS))
			{
				// The result of the adoption agency is returned as the result of this token.
				return tb.runAdoptionAgency(name);
			}
			if (name.equals("applet") || name.equals("marquee") || name.equals("object"))
			{
				if (!tb.isInScope(name))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.generateImpliedEndTags(null);
				tb.hasInScope(name);
				tb.clearFormattingToMarker();
				return true;
			}
			if (name.equals("br"))
			{
				// </br> is read as <br>.
				tb.errorUnexpectedToken(this);
				// The new br has no attributes, so any the end tag carried are dropped.
				return tb.processToken(new Token.StartTag("br"));
			}
			return processFallback(token, tb);
		}
	}

	/**
	 * Inside an element whose content the tokenizer reads as text (title, textarea, style,
	 * script and the like).
	 */
	static class Text extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			// Only character tokens and end tags act here; start tags and comments fall through
			// and are reported as used.
			if (is(token, Token.Type.CHARACTER))
			{
				tb.insertCharacter((Token.Condition) token);
				return true;
			}
			if (is(token, Token.Type.EOF))
			{
				// End of input inside text closes the element, goes back to the saved mode and
				// runs again there.
				tb.errorUnexpectedToken(this);
				tb.popOpenElement();
				tb.restoreInsertionMode();
				return tb.processToken(token);
			}
			if (isEnd(token))
			{
				// Any end tag closes the element, because the tokenizer states that read this
				// content emit an end tag only for the element that started them.
				tb.popOpenElement();
				tb.restoreInsertionMode();
			}
			return true;
		}
	}

	/**
	 * Inside a table, outside its cells.
	 */
	static class InTable extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			// Text counts as table white space only while the current element is table, tbody,
			// template, tfoot, thead or tr; for example, " x" inserts " " and sends "x" to
			// anythingElse.
			if (is(token, Token.Type.CHARACTER) && in(current(tb), new String[] { "table", "tbody", "template", "tfoot", "thead", "tr" }))
			{
				token = skipSpace(token, tb, true);
				if (token == null)
				{
					return true;
				}
				return anythingElse(token, tb);
			}
			if (is(token, Token.Type.COMMENT))
			{
				tb.insertComment((Token.Comment) token);
				return true;
			}
			if (is(token, Token.Type.DOCTYPE))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			if (isStart(token, "caption"))
			{
				clearToTable(tb);
				// The marker goes on the formatting list before the caption is inserted; InCaption
				// clears back to it.
				tb.insertFormattingMarker();
				tb.insertElement(token.asStartTag());
				tb.setInsertionMode(IN_CAPTION);
				return true;
			}
			if (isStart(token, "colgroup"))
			{
				clearToTable(tb);
				tb.insertElement(token.asStartTag());
				tb.setInsertionMode(IN_COLUMN_GROUP);
				return true;
			}
			if (isStart(token, "col"))
			{
				clearToTable(tb);
				tb.insertHtmlElement("colgroup");
				// A col directly in a table gets an implied colgroup and runs again in
				// IN_COLUMN_GROUP.
				return reprocess(IN_COLUMN_GROUP, token, tb);
			}
			if (isStart(token, TABLE_SECTIONS))
			{
				clearToTable(tb);
				tb.insertElement(token.asStartTag());
				tb.setInsertionMode(IN_TABLE_BODY);
				return true;
			}
			if (isStart(token, "td", "th", "tr"))
			{
				clearToTable(tb);
				tb.insertHtmlElement("tbody");
				// td, th or tr directly in a table gets an implied tbody and runs again in
				// IN_TABLE_BODY.
				return reprocess(IN_TABLE_BODY, token, tb);
			}
			if (isStart(token, "table") || isEnd(token, "table"))
			{
				if (!tb.isInTableScope("table"))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.hasInScope("table");
				tb.resetInsertionModeAppropriately(false);
				// A table start tag inside a table closes the first one and starts a new one.
				return isEnd(token) || tb.processToken(token);
			}
			if (isEnd(token, "body", "caption", "col", "colgroup", "html", "tbody", "td", "tfoot", "th", "thead", "tr"))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			if (isStart(token, "style", "script", "template") || isEnd(token, "template"))
			{
				return IN_HEAD.process(token, tb);
			}
			if (isStart(token, "input") && hasHiddenType(token))
			{
				tb.errorUnexpectedToken(this);
				insertVoid(token, tb);
				return true;
			}
			if (isStart(token, "form"))
			{
				tb.errorUnexpectedToken(this);
				if (tb.isOpenElementNamed("template") || tb.getFormElement() != null)
				{
					return false;
				}
				// The form element is inserted and popped at once, so it stays empty while the
				// pointer remembers it.
				tb.setFormElement(tb.insertElement(token.asStartTag()));
				tb.popOpenElement();
				return true;
			}
			if (is(token, Token.Type.EOF))
			{
				return IN_BODY.process(token, tb);
			}
			return anythingElse(token, tb);
		}

		/**
		 * Content that has no place in a table is foster-parented: it goes before the table.
		 */
		private boolean anythingElse(Token token, TreeBuilder tb)
		{
			tb.errorUnexpectedToken(this);
			// The flag is on only while IN_BODY handles the token, and is set back to false after
			// it.
			tb.setInForeign(true);
			boolean result = IN_BODY.process(token, tb);
			tb.setInForeign(false);
			return result;
		}

		private static boolean hasHiddenType(Token token)
		{
			for (Token.Tag.Attribute attribute : token.asTag().getAttributes())
			{
				// The attribute name must be exactly "type"; the value is compared without regard
				// to case.
				if (attribute.getName().equals("type") && attribute.getValue().equalsIgnoreCase("hidden"))
				{
					return true;
				}
			}
			return false;
		}

		static void clearToTable(TreeBuilder tb)
		{
			// Pops until one of these elements is current.
			tb.popUntilAny("table", "template", "html");
		}
	}

	/**
	 * Inside a table caption.
	 */
	static class InCaption extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			boolean endCaption = isEnd(token, "caption");
			// A caption end tag, table end tag or new table part closes the caption; unless the
			// token was </caption>, it then runs again in IN_TABLE.
			if (endCaption || isStart(token, "caption", "col", "colgroup", "tbody", "td", "tfoot", "th", "thead", "tr") || isEnd(token, "table"))
			{
				if (!tb.isInTableScope("caption"))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.generateImpliedEndTags(null);
				if (!"caption".equals(current(tb)))
				{
					tb.errorUnexpectedToken(this);
				}
				tb.hasInScope("caption");
				tb.clearFormattingToMarker();
				tb.setInsertionMode(IN_TABLE);
				return endCaption || tb.processToken(token);
			}
			if (isEnd(token, "body", "col", "colgroup", "html", "tbody", "td", "tfoot", "th", "thead", "tr"))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			// Everything else is body content inside the caption.
			return IN_BODY.process(token, tb);
		}
	}

	/**
	 * Inside a colgroup element.
	 */
	static class InColumnGroup extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			// White space is inserted into the colgroup; the rest of the text falls through and
			// closes it.
			token = skipSpace(token, tb, true);
			if (token == null)
			{
				return true;
			}
			if (is(token, Token.Type.COMMENT))
			{
				tb.insertComment((Token.Comment) token);
				return true;
			}
			if (is(token, Token.Type.DOCTYPE) || isEnd(token, "col"))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			if (isStart(token, "html") || is(token, Token.Type.EOF))
			{
				return IN_BODY.process(token, tb);
			}
			if (isStart(token, "col"))
			{
				insertVoid(token, tb);
				return true;
			}
			if (isStart(token, "template") || isEnd(token, "template"))
			{
				return IN_HEAD.process(token, tb);
			}
			// With anything other than a colgroup current, such as a template, a token that would
			// close it is ignored.
			if (!"colgroup".equals(current(tb)))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			tb.popOpenElement();
			tb.setInsertionMode(IN_TABLE);
			// </colgroup> is consumed; any other token runs again in IN_TABLE.
			return isEnd(token, "colgroup") || tb.processToken(token);
		}
	}

	/**
	 * Inside a tbody, thead or tfoot element.
	 */
	static class InTableBody extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			if (isStart(token, "tr"))
			{
				// Open elements above the section are cleared off before the row is inserted.
				tb.clearStackToTableBodyContext();
				tb.insertElement(token.asStartTag());
				tb.setInsertionMode(IN_ROW);
				return true;
			}
			if (isStart(token, "th", "td"))
			{
				tb.errorUnexpectedToken(this);
				tb.clearStackToTableBodyContext();
				// A cell with no row gets an implied tr and runs again in IN_ROW.
				tb.insertHtmlElement("tr");
				return reprocess(IN_ROW, token, tb);
			}
			if (isEnd(token, TABLE_SECTIONS))
			{
				if (!tb.isInTableScope(name(token)))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.clearStackToTableBodyContext();
				tb.popOpenElement();
				tb.setInsertionMode(IN_TABLE);
				return true;
			}
			if (isStart(token, "caption", "col", "colgroup", "tbody", "tfoot", "thead") || isEnd(token, "table"))
			{
				// The token is ignored when no tbody, thead or tfoot is in table scope.
				if (!tb.isInTableScope("tbody") && !tb.isInTableScope("thead") && !tb.isInTableScope("tfoot"))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.clearStackToTableBodyContext();
				// Closes the open section and runs the token again in IN_TABLE.
				tb.popOpenElement();
				return reprocess(IN_TABLE, token, tb);
			}
			if (isEnd(token, "body", "caption", "col", "colgroup", "html", "td", "th", "tr"))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			return IN_TABLE.process(token, tb);
		}
	}

	/**
	 * Inside a table row.
	 */
	static class InRow extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			if (isStart(token, "th", "td"))
			{
				tb.clearStackToTableRowContext();
				tb.insertElement(token.asStartTag());
				tb.setInsertionMode(IN_CELL);
				// The marker is added after the cell is inserted; InCell clears back to it when
				// the cell closes.
				tb.insertFormattingMarker();
				return true;
			}
			boolean endRow = isEnd(token, "tr");
			// A section end tag whose section is not in table scope is ignored before the row is
			// touched.
			if (isEnd(token, TABLE_SECTIONS) && !tb.isInTableScope(name(token)))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			if (endRow || isEnd(token, TABLE_SECTIONS) || isStart(token, "caption", "col", "colgroup", "tbody", "tfoot", "thead", "tr") || isEnd(token, "table"))
			{
				if (!tb.isInTableScope("tr"))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.clearStackToTableRowContext();
				tb.popOpenElement();
				tb.setInsertionMode(IN_TABLE_BODY);
				// </tr> is consumed; other tokens that close the row run again in IN_TABLE_BODY.
				return endRow || tb.processToken(token);
			}
			if (isEnd(token, "body", "caption", "col", "colgroup", "html", "td", "th"))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			return IN_TABLE.process(token, tb);
		}
	}

	/**
	 * Inside a table cell.
	 */
	static class InCell extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			if (isEnd(token, "td", "th"))
			{
				String name = name(token);
				if (!tb.isInTableScope(name))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.generateImpliedEndTags(null);
				if (!name.equals(current(tb)))
				{
					tb.errorUnexpectedToken(this);
				}
				// hasInScope is called with the cell name once implied end tags are generated, and
				// the formatting list is then cleared back to the cell's marker.
				tb.hasInScope(name);
				tb.clearFormattingToMarker();
				tb.setInsertionMode(IN_ROW);
				return true;
			}
			if (isStart(token, "caption", "col", "colgroup", "tbody", "td", "tfoot", "th", "thead", "tr"))
			{
				if (!tb.isInTableScope("td") && !tb.isInTableScope("th"))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				// A new table part closes the open cell first and then runs again in whatever mode
				// closeCell leaves.
				tb.closeCell();
				return tb.processToken(token);
			}
			if (isEnd(token, "body", "caption", "col", "colgroup", "html"))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			if (isEnd(token, "table", "tbody", "tfoot", "thead", "tr"))
			{
				// These end tags are ignored unless their element is in table scope; otherwise the
				// cell is closed and the tag runs again.
				if (!tb.isInTableScope(name(token)))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.closeCell();
				return tb.processToken(token);
			}
			return IN_BODY.process(token, tb);
		}
	}

	/**
	 * Inside a select element.
	 */
	static class InSelect extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			switch (token.getType())
			{
				case CHARACTER:
					tb.insertCharacter((Token.Condition) token);
					return true;
				case COMMENT:
					tb.insertComment((Token.Comment) token);
					return true;
				case DOCTYPE:
					tb.errorUnexpectedToken(this);
					return false;
				case EOF:
					return IN_BODY.process(token, tb);
				default:
					break;
			}
			if (isStart(token, "html"))
			{
				return IN_BODY.process(token, tb);
			}
			if (isStart(token, "option", "optgroup", "hr"))
			{
				// An open option is closed before any of these three start tags.
				if ("option".equals(current(tb)))
				{
					tb.popOpenElement();
				}
				// optgroup and hr also close an open optgroup, while option does not.
				if (!isStart(token, "option") && "optgroup".equals(current(tb)))
				{
					tb.popOpenElement();
				}
				if (isStart(token, "hr"))
				{
					insertVoid(token, tb);
				}
				else
				{
					tb.insertElement(token.asStartTag());
				}
				return true;
			}
			if (isEnd(token, "optgroup"))
			{
				NodeStack stack = tb.getOpenElements();
				// With an option on top and an optgroup right under it, </optgroup> closes both.
				if ("option".equals(current(tb)) && stack.size() > 1 && "optgroup".equals(stack.get(stack.size() - 2).getNamespaceInfo().getName()))
				{
					tb.popOpenElement();
				}
				if (!"optgroup".equals(current(tb)))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.popOpenElement();
				return true;
			}
			if (isEnd(token, "option"))
			{
				if (!"option".equals(current(tb)))
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.popOpenElement();
				return true;
			}
			boolean closes = isEnd(token, "select") || isStart(token, "select");
			if (closes || isStart(token, "input", "keygen", "textarea"))
			{
				// </select> is normal; a nested select start, input, keygen or textarea is
				// reported.
				if (!isEnd(token))
				{
					tb.errorUnexpectedToken(this);
				}
				// isInSelectScope is called with no name here.
				if (!tb.isInSelectScope())
				{
					return false;
				}
				tb.hasInScope("select");
				tb.resetInsertionModeAppropriately(false);
				// A select start tag or </select> is consumed; input, keygen and textarea run
				// again after the select is closed.
				return closes || tb.processToken(token);
			}
			if (isStart(token, "script", "template") || isEnd(token, "template"))
			{
				return IN_HEAD.process(token, tb);
			}
			// Any other token is ignored inside a select.
			tb.errorUnexpectedToken(this);
			return false;
		}
	}

	/**
	 * Inside a select element that is inside a table: table markup closes the select.
	 */
	static class InSelectInTable extends InsertionMode
	{
		private static final String[] TABLE_PARTS = { "caption", "table", "tbody", "tfoot", "thead", "tr", "td", "th" };

		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			if (isStart(token, TABLE_PARTS) || isEnd(token, TABLE_PARTS))
			{
				tb.errorUnexpectedToken(this);
				// An end tag whose element is not in table scope is ignored; a start tag always
				// closes the select and runs again.
				if (isEnd(token) && !tb.isInTableScope(name(token)))
				{
					return false;
				}
				tb.hasInScope("select");
				tb.resetInsertionModeAppropriately(false);
				return tb.processToken(token);
			}
			return IN_SELECT.process(token, tb);
		}
	}

	/**
	 * Inside a template element: the first tag chooses the mode its content is read in.
	 */
	static class InTemplate extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			switch (token.getType())
			{
				case CHARACTER:
				case COMMENT:
				case DOCTYPE:
					return IN_BODY.process(token, tb);
				case EOF:
					// At the end of input with no template open, parsing stops.
					if (!tb.isOpenElementNamed("template"))
					{
						stop(tb);
						return true;
					}
					tb.errorUnexpectedToken(this);
					tb.hasInScope("template");
					tb.clearFormattingToMarker();
					tb.getTemplateModes().pop();
					tb.resetInsertionModeAppropriately(false);
					// Otherwise the innermost template is closed and the end of input runs again,
					// once per open template, until none is left.
					return tb.processToken(token);
				default:
					break;
			}
			if (isStart(token, HEAD_CONTENT) || isEnd(token, "template"))
			{
				return IN_HEAD.process(token, tb);
			}
			if (isEnd(token))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			InsertionMode mode;
			// The first start tag chooses the content mode: for example, tr inside a template
			// makes IN_TABLE_BODY the mode for the rest of it.
			if (isStart(token, "caption", "colgroup", "tbody", "tfoot", "thead"))
			{
				mode = IN_TABLE;
			}
			else if (isStart(token, "col"))
			{
				mode = IN_COLUMN_GROUP;
			}
			else if (isStart(token, "tr"))
			{
				mode = IN_TABLE_BODY;
			}
			else if (isStart(token, "td", "th"))
			{
				mode = IN_ROW;
			}
			else
			{
				mode = IN_BODY;
			}
			tb.getTemplateModes().pop();
			// The top of the template mode stack is replaced, so a later reset finds the chosen
			// mode.
			tb.getTemplateModes().push(mode);
			return reprocess(mode, token, tb);
		}
	}

	/**
	 * After the body element.
	 */
	static class AfterBody extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			Token rest = skipSpace(token, tb, false);
			// When the token was character data, the leading white space goes to IN_BODY and any
			// remaining text goes on as its own token.
			if (rest != token)
			{
				// White space is body content.
				int spaces = ((Token.Condition) token).getData().length() - (rest == null ? 0 : ((Token.Condition) rest).getData().length());
				if (spaces > 0)
				{
					IN_BODY.process(new Token.Condition(((Token.Condition) token).getData().substring(0, spaces)), tb);
				}
				if (rest == null)
				{
					return true;
				}
				token = rest;
			}
			if (is(token, Token.Type.COMMENT))
			{
				// Comments after the body go into the root html element, the first entry of the
				// stack.
				tb.insertCommentInto((Token.Comment) token, tb.getOpenElements().first());
				return true;
			}
			if (is(token, Token.Type.DOCTYPE))
			{
				tb.errorUnexpectedToken(this);
				return false;
			}
			if (isStart(token, "html"))
			{
				return IN_BODY.process(token, tb);
			}
			if (isEnd(token, "html"))
			{
				// In fragment mode </html> is ignored and the mode stays.
				if (tb.isFragmentMode())
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.setInsertionMode(AFTER_AFTER_BODY);
				return true;
			}
			if (is(token, Token.Type.EOF))
			{
				stop(tb);
				return true;
			}
			tb.errorUnexpectedToken(this);
			// Any other token is reported and runs again in IN_BODY, so content after </body>
			// still goes into the body.
			return reprocess(IN_BODY, token, tb);
		}
	}

	/**
	 * Inside a frameset element.
	 */
	static class InFrameset extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			token = skipSpace(token, tb, true);
			if (token == null)
			{
				return true;
			}
			if (is(token, Token.Type.COMMENT))
			{
				tb.insertComment((Token.Comment) token);
				return true;
			}
			if (isStart(token, "html"))
			{
				return IN_BODY.process(token, tb);
			}
			if (isStart(token, "frameset"))
			{
				tb.insertElement(token.asStartTag());
				return true;
			}
			if (isEnd(token, "frameset"))
			{
				// With only the root open, as in fragment mode, </frameset> is ignored.
				if (tb.getOpenElements().size() == 1)
				{
					tb.errorUnexpectedToken(this);
					return false;
				}
				tb.popOpenElement();
				// The mode changes only when the closed frameset was the outermost one, and never
				// in fragment mode.
				if (!tb.isFragmentMode() && !"frameset".equals(current(tb)))
				{
					tb.setInsertionMode(AFTER_FRAMESET);
				}
				return true;
			}
			if (isStart(token, "frame"))
			{
				insertVoid(token, tb);
				return true;
			}
			if (isStart(token, "noframes"))
			{
				return IN_HEAD.process(token, tb);
			}
			if (is(token, Token.Type.EOF))
			{
				stop(tb);
				return true;
			}
			tb.errorUnexpectedToken(this);
			// Everything else, including non-space text, is ignored.
			return false;
		}
	}

	/**
	 * After the frameset element.
	 */
	static class AfterFrameset extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			token = skipSpace(token, tb, true);
			if (token == null)
			{
				return true;
			}
			if (is(token, Token.Type.COMMENT))
			{
				tb.insertComment((Token.Comment) token);
				return true;
			}
			if (isStart(token, "html"))
			{
				return IN_BODY.process(token, tb);
			}
			if (isEnd(token, "html"))
			{
				tb.setInsertionMode(AFTER_AFTER_FRAMESET);
				return true;
			}
			if (isStart(token, "noframes"))
			{
				return IN_HEAD.process(token, tb);
			}
			if (is(token, Token.Type.EOF))
			{
				stop(tb);
				return true;
			}
			tb.errorUnexpectedToken(this);
			return false;
		}
	}

	/**
	 * After the html element closed around a body.
	 */
	static class AfterAfterBody extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			if (is(token, Token.Type.COMMENT))
			{
				tb.insertCommentOnDocument((Token.Comment) token);
				return true;
			}
			if (is(token, Token.Type.EOF))
			{
				stop(tb);
				return true;
			}
			// The split is used only as a test; IN_BODY gets the whole token when it is all white
			// space.
			Token rest = skipSpace(token, tb, false);
			if (is(token, Token.Type.DOCTYPE) || isStart(token, "html") || rest == null)
			{
				return IN_BODY.process(token, tb);
			}
			tb.errorUnexpectedToken(this);
			// Any other token is reported and runs again in IN_BODY.
			return reprocess(IN_BODY, token, tb);
		}
	}

	/**
	 * After the html element closed around a frameset.
	 */
	static class AfterAfterFrameset extends InsertionMode
	{
		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			if (is(token, Token.Type.COMMENT))
			{
				tb.insertCommentOnDocument((Token.Comment) token);
				return true;
			}
			if (is(token, Token.Type.EOF))
			{
				stop(tb);
				return true;
			}
			// A character token counts here only if it is all white space, which goes to IN_BODY
			// whole.
			if (is(token, Token.Type.DOCTYPE) || isStart(token, "html") || skipSpace(token, tb, false) == null)
			{
				return IN_BODY.process(token, tb);
			}
			if (isStart(token, "noframes"))
			{
				return IN_HEAD.process(token, tb);
			}
			// Everything else, including non-space text, is ignored.
			tb.errorUnexpectedToken(this);
			return false;
		}
	}

	/**
	 * Inside SVG or MathML content.
	 */
	static class InForeignContent extends InsertionMode
	{
		private static final String[] BREAKOUT = {
			"b", "big", "blockquote", "body", "br", "center", "code", "dd", "div", "dl", "dt", "em",
			"embed", "h1", "h2", "h3", "h4", "h5", "h6", "head", "hr", "i", "img", "li", "listing",
			"menu", "meta", "nobr", "ol", "p", "pre", "ruby", "s", "small", "span", "strong",
			"strike", "sub", "sup", "table", "tt", "u", "ul", "var"
		};

		/**
		 * Names are compared case-sensitively, so foreignObject must keep its capital.
		 */
		private static final String[] INTEGRATION_POINTS = { "foreignObject", "desc", "title", "mi", "mo", "mn", "ms", "mtext" };

		@Override
		public boolean process(Token token, TreeBuilder tb)
		{
			XmlElement adjusted = tb.adjustedCurrentNode();
			String currentName = adjusted.getNamespaceInfo().getName();
			// Text and start tags inside an integration point are HTML content again.
			if (in(currentName, INTEGRATION_POINTS) && (is(token, Token.Type.CHARACTER) || (isStart(token) && !isStart(token, "mglyph", "malignmark"))))
			{
				// The token goes to the mode in tb.getInsertionMode(), not back to this one.
				return tb.getInsertionMode().process(token, tb);
			}
			switch (token.getType())
			{
				case CHARACTER:
					tb.insertCharacter((Token.Condition) token);
					return true;
				case COMMENT:
					tb.insertComment((Token.Comment) token);
					return true;
				case DOCTYPE:
					tb.errorUnexpectedToken(this);
					return false;
				case EOF:
					// The end of input is handled by the mode in tb.getInsertionMode().
					return tb.getInsertionMode().process(token, tb);
				default:
					break;
			}
			if (isStart(token, BREAKOUT) || isEnd(token, "br", "p") || (isStart(token, "font") && hasFontAttribute(token)))
			{
				// HTML markup ends the foreign content.
				tb.errorUnexpectedToken(this);
				// inBodyScope is called before the token is run again through processToken.
				tb.inBodyScope();
				return tb.processToken(token);
			}
			if (isStart(token))
			{
				// The new element takes the namespace of the adjusted current node, and the
				// attribute adjustments depend on whether that is MathML.
				String namespace = adjusted.getNamespace();
				if (Namespaces.mathmlNamespace.equals(namespace))
				{
					tb.adjustForeignAttributes(token);
				}
				else
				{
					tb.adjustMathMlAttributes(token);
					tb.adjustSvgAttributes(token);
					tb.adjustForeignAttributes(token);
				}
				tb.insertForeignElement(token.asStartTag(), namespace);
				if (token.asTag().isSelfClosing())
				{
					tb.popOpenElement();
					tb.stopFormattingClose();
				}
				return true;
			}
			// An end tag closes the nearest open element of that name, unless HTML content comes
			// first, which the insertion mode then handles.
			String name = name(token);
			NodeStack stack = tb.getOpenElements();
			for (int i = stack.size() - 1; i >= 0; i--)
			{
				XmlElement node = stack.get(i);
				// Only the top entry is compared whatever its namespace; an XHTML element further
				// down hands the token to the mode in tb.getInsertionMode().
				if (i < stack.size() - 1 && Namespaces.xhtmlNamespace.equals(node.getNamespace()))
				{
					return tb.getInsertionMode().process(token, tb);
				}
				// Names match case-insensitively: for example, with svg under g on the stack,
				// </SVG> skips g and matches svg.
				if (node.getNamespaceInfo().getName().equalsIgnoreCase(name))
				{
					tb.containsOpenElement(node);
					return true;
				}
			}
			return false;
		}

		private static boolean hasFontAttribute(Token token)
		{
			for (Token.Tag.Attribute attribute : token.asTag().getAttributes())
			{
				// Only the exact names color, face and size make a font tag end the foreign
				// content.
				if (in(attribute.getName(), new String[] { "color", "face", "size" }))
				{
					return true;
				}
			}
			return false;
		}
	}
}
