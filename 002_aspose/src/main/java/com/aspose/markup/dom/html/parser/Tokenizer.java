package com.aspose.markup.dom.html.parser;

import com.aspose.markup.dom.api.NodeFilter;
import com.aspose.markup.w3c.dom2.loadsave.Settings;
import com.aspose.p7cce53cf.dom.NodeInfo;
import com.aspose.p7cce53cf.dom.SourceRange;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state.TokenizerState;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.Token;
import com.aspose.slides.internal.css.HtmlEntities;
import com.aspose.slides.internal.css.HtmlEntity;

import java.util.ArrayDeque;

/**
 * HTML tokenizer: runs the current state over the input one step at a time and hands out the
 * tokens the states emit. Character data is gathered and handed out as one token before the next
 * token of any other kind.
 */
public class Tokenizer
{
	/**
	 * Code points 0x80 to 0x9F in a numeric reference stand for these windows-1252 characters.
	 */
	private static final char[] WINDOWS_1252 = {
		'\u20AC', '\u0081', '\u201A', '\u0192', '\u201E', '\u2026', '\u2020', '\u2021',
		'\u02C6', '\u2030', '\u0160', '\u2039', '\u0152', '\u008D', '\u017D', '\u008F',
		'\u0090', '\u2018', '\u2019', '\u201C', '\u201D', '\u2022', '\u2013', '\u2014',
		'\u02DC', '\u2122', '\u0161', '\u203A', '\u0153', '\u009D', '\u017E', '\u0178'
	};

	private final TextScanner scanner;
	private final NodeFilter errorHandler;
	private final ArrayDeque<Token> tokens = new ArrayDeque<Token>();
	private final StringBuilder text = new StringBuilder();
	private final StringBuilder buffer = new StringBuilder();
	private TokenizerState state = TokenizerState.DATA;
	private Token.Tag pendingTag;
	private StringBuilder attributeName;
	private StringBuilder attributeValue;
	private String lastStartTag;
	private boolean selfClosingAcknowledged = true;
	private boolean cdataAllowed = true;
	private boolean ended;

	public Tokenizer(Settings settings, NodeFilter errorHandler)
	{
		this.scanner = new TextScanner(settings);
		this.errorHandler = errorHandler;
	}

	/**
	 * Runs the states until a token is ready. After the end of the input every call returns an
	 * end-of-file token.
	 */
	public Token nextToken()
	{
		while (tokens.isEmpty())
		{
			if (ended)
			{
				return new Token.EndOfFile();
			}
			state.process(this, scanner);
		}
		return tokens.poll();
	}

	public void setState(TokenizerState value)
	{
		this.state = value;
	}

	/**
	 * The buffer that comment text, and the name read after "&lt;/" in raw text, collect in.
	 */
	public StringBuilder getBuffer()
	{
		return buffer;
	}

	/**
	 * The position reached, with the line counted from 1.
	 */
	public SourceRange getLocation()
	{
		int position = scanner.getPosition();
		int end = Math.min(position, scanner.getLength());
		long line = 1;
		scanner.setPosition(0);
		while (scanner.getPosition() < end)
		{
			if (scanner.readChar() == '\n')
			{
				line++;
			}
		}
		scanner.setPosition(position);
		return new SourceRange(position, -1L, line, -1L, null, null);
	}

	public void reportError(TokenizerState where)
	{
		if (errorHandler != null)
		{
			errorHandler.handleError(new NodeInfo(
					(byte) 2,
					"Parse error in tokenizer state [" + where.getClass().getSimpleName() + "]",
					"",
					null,
					null,
					getLocation()));
		}
	}

	// character data

	public void emitChar(char c)
	{
		text.append(c);
	}

	public void emitChars(char[] chars)
	{
		text.append(chars);
	}

	/**
	 * Adds text that is character data as it stands, such as the content of a CDATA section.
	 */
	public void appendText(String value)
	{
		text.append(value);
	}

	/**
	 * Drops the character data read but not handed out yet.
	 */
	public void clear()
	{
		text.setLength(0);
	}

	private void flushText()
	{
		if (text.length() > 0)
		{
			tokens.add(new Token.Condition(text.toString()));
			text.setLength(0);
		}
	}

	private void emit(Token token)
	{
		flushText();
		tokens.add(token);
	}

	// tags

	public void createStartTag()
	{
		pendingTag = new Token.StartTag("");
		attributeName = null;
	}

	public void createEndTag()
	{
		pendingTag = new Token.EndTag("");
		attributeName = null;
	}

	public void appendTagName(char c)
	{
		pendingTag.setName(pendingTag.getName() + c);
	}

	public void setSelfClosing()
	{
		pendingTag.setSelfClosing(true);
	}

	/**
	 * Starts a new attribute on the pending tag; the one being read before it is stored first.
	 */
	public void startAttribute()
	{
		storeAttribute();
		attributeName = new StringBuilder();
		attributeValue = new StringBuilder();
	}

	public void appendAttributeName(char c)
	{
		attributeName.append(c);
	}

	public void appendAttributeValue(char c)
	{
		attributeValue.append(c);
	}

	public void appendAttributeValue(char[] chars)
	{
		attributeValue.append(chars);
	}

	private void storeAttribute()
	{
		if (attributeName != null && attributeName.length() > 0)
		{
			pendingTag.addAttribute(attributeName.toString(), attributeValue.toString());
		}
		attributeName = null;
	}

	/**
	 * Whether the pending end tag closes the element of the last start tag, as raw text and
	 * RCDATA need.
	 */
	public boolean isAppropriateEndTag()
	{
		return pendingTag != null && lastStartTag != null && lastStartTag.equals(pendingTag.getName());
	}

	public void setLastStartTag(String name)
	{
		this.lastStartTag = name;
	}

	/**
	 * The tree builder calls this when it has handled the self-closing flag of the last start tag.
	 */
	public void acknowledgeSelfClosing()
	{
		selfClosingAcknowledged = true;
	}

	/**
	 * Emits the pending tag, or, with no tag pending, the comment gathered in the buffer.
	 */
	public void emitToken()
	{
		if (pendingTag == null)
		{
			emitComment();
			return;
		}
		storeAttribute();
		Token.Tag tag = pendingTag;
		pendingTag = null;
		if (tag.getType() == Token.Type.START_TAG)
		{
			lastStartTag = tag.getName();
			if (!selfClosingAcknowledged)
			{
				reportError(state);
			}
			selfClosingAcknowledged = !tag.isSelfClosing();
		}
		else if (tag.getAttributes().size() > 0 || tag.isSelfClosing())
		{
			// End tags carry no attributes and no self-closing flag.
			reportError(state);
		}
		emit(tag);
	}

	/**
	 * Starts a comment: the buffer is emptied and no tag is pending any more.
	 */
	public void startComment()
	{
		buffer.setLength(0);
		pendingTag = null;
	}

	public void emitComment()
	{
		emit(new Token.Comment(buffer.toString()));
		buffer.setLength(0);
		pendingTag = null;
	}

	public void emitDoctype(String name, String publicId, String systemId)
	{
		emit(new Token.Doctype(name, publicId, systemId));
	}

	public void emitEof()
	{
		emit(new Token.EndOfFile());
		ended = true;
	}

	// CDATA sections

	public boolean isCdataAllowed()
	{
		return cdataAllowed;
	}

	/**
	 * From here on "&lt;![CDATA[" is read as a bogus comment, as in HTML content.
	 */
	public void endCdataSection()
	{
		cdataAllowed = false;
	}

	// character references

	/**
	 * Reads a character reference whose first character is the one under the cursor (the one
	 * after the '&amp;'). On success the cursor is left on the last character of the reference and
	 * its characters are returned; otherwise the cursor is not moved and null is returned.
	 * additionalAllowed is the quote that ends an attribute value, or null; inAttribute keeps a
	 * name without ';' followed by '=' or a letter or digit as plain text.
	 */
	public char[] consumeCharacterReference(Character additionalAllowed, boolean inAttribute)
	{
		if (scanner.isEnd())
		{
			return null;
		}
		char c = scanner.currentChar();
		if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ' || c == '<' || c == '&'
				|| (additionalAllowed != null && c == additionalAllowed.charValue()))
		{
			return null;
		}
		int start = scanner.getPosition();
		return c == '#' ? consumeNumericReference(start) : consumeNamedReference(start, inAttribute);
	}

	private char[] consumeNumericReference(int start)
	{
		scanner.advance();
		boolean hex = scanner.currentIsAnyOf('x', 'X');
		if (hex)
		{
			scanner.advance();
		}
		String digits = scanner.isEnd() ? "" : (hex ? scanner.readHexDigits() : scanner.readDigits());
		if (digits.length() == 0)
		{
			reportError(state);
			scanner.setPosition(start);
			return null;
		}
		if (scanner.isCurrent(';'))
		{
			// The cursor stays on the ';', the last character of the reference.
		}
		else
		{
			reportError(state);
			scanner.back();
		}
		long code = 0;
		for (int i = 0; i < digits.length() && code <= 0x10FFFF; i++)
		{
			code = code * (hex ? 16 : 10) + Character.digit(digits.charAt(i), 16);
		}
		if (code >= 0x80 && code <= 0x9F)
		{
			reportError(state);
			return new char[] { WINDOWS_1252[(int) code - 0x80] };
		}
		if (code == 0 || code > 0x10FFFF || (code >= 0xD800 && code <= 0xDFFF))
		{
			reportError(state);
			return new char[] { (char) 0xFFFD };
		}
		return Character.toChars((int) code);
	}

	private char[] consumeNamedReference(int start, boolean inAttribute)
	{
		StringBuilder ahead = new StringBuilder("&");
		while (!scanner.isEnd() && ahead.length() < 40)
		{
			ahead.append(scanner.readChar());
		}
		scanner.setPosition(start);
		HtmlEntity[] found = new HtmlEntity[1];
		if (!HtmlEntities.instance.matchEntity(ahead.toString(), 0, found) || found[0] == null)
		{
			return null;
		}
		String name = found[0].getName();
		int after = 1 + name.length();
		boolean semicolon = after < ahead.length() && ahead.charAt(after) == ';';
		if (!semicolon && inAttribute && after < ahead.length()
				&& (ahead.charAt(after) == '=' || Character.isLetterOrDigit(ahead.charAt(after))))
		{
			return null;
		}
		if (!semicolon)
		{
			reportError(state);
		}
		scanner.setPosition(start + name.length() - (semicolon ? 0 : 1));
		// The value is a numeric reference such as "&#160;".
		String value = found[0].getValue();
		return Character.toChars(Integer.parseInt(value.substring(2, value.length() - 1)));
	}
}
