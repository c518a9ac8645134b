/*
 * Writes HTML-style markup to an OutputSink while tracking the output column, tag state and line
 * wrapping. Callers open tags with writeTag, writeStartTag or writeEndTag, add names and values
 * through startElement, writeTagOpen and the value methods, and write text through writeText,
 * writeSingleChar or the StringSink that beginText and related methods return. Tag and text
 * methods such as writeTag, writeText and beginText first close any tag that state shows is still
 * open. The instance is its own CharFilter, so filtered text is escaped by escapeChar. Line breaks
 * around tags follow ElementRules entries found through HtmlElements.
 */
package com.aspose.email;

import com.aspose.slides.ms.System.GC;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

class MarkupWriter implements CharFilter, Restorable, TextSink, StringSink, IDisposable
{
	/**
	 * Set in closeTag when a raw-text element with rule 97 opens; escapeChar then writes backslash
	 * hex escapes.
	 */
	private boolean hexEscape;

	// Position within the tag being written; 0 when no tag is open
	private int state;

	/**
	 * Set when a tag whose rule has flag bits 1 and 2 is opened; it switches escapeChar from
	 * entities to raw output.
	 */
	private boolean rawText;

	private boolean isEndTag;

	private boolean emptyTag;

	/**
	 * Passed with every TextSink write: this when text must be escaped, null for verbatim output;
	 * the begin methods and endContent choose it.
	 */
	private CharFilter charFilter;

	/**
	 * column counts chars on the current output line and drives wrapping at 80 and 255. totalChars
	 * counts chars since its last reset and sets the 8-wide tab stops used by indent.
	 */
	private int column;

	private int totalChars;

	private int maxColumn;

	/**
	 * currentTag is the id of the last tag written; savedTag keeps the previous one while a markup
	 * id below 6 is open, so closeTag can return to it.
	 */
	private short currentTag;

	private short savedTag;

	/**
	 * Nesting count of elements whose rule has depthChange 1; while positive, automatic breaks are
	 * skipped and indents use plain spaces.
	 */
	private int blockDepth;

	/**
	 * True when a separator is owed before the next output; writeCharWithWrap or writeTag turns it
	 * into a space or a line break.
	 */
	private boolean pendingNbsp;

	private boolean wrapLines;

	private boolean inScript;

	/**
	 * When true, flush, writeText and the public attribute setters throw
	 * InvalidOperationException.
	 */
	private boolean locked;

	private boolean replaceNonAscii;

	private OutputSink output;

	/**
	 * Set by writeTag from the parent rule's after-tag values; while it holds, closeTag breaks the
	 * line once past column 80.
	 */
	private boolean closing;

	MarkupWriter(OutputSink output, boolean replaceNonAscii, boolean wrapLines)
	{
		this.output = output;
		this.replaceNonAscii = replaceNonAscii;
		this.wrapLines = wrapLines;
	}

	void flushNewline()
	{
		// If something after trailing nbsp, must output preceding newline first
		if (pendingNbsp)
			writeCharWithWrap('\n');
	}

	/**
	 * Closing the pending tag first keeps the flushed output from ending inside an unfinished tag.
	 */
	public void flush()
	{
		if (locked)
			throw new InvalidOperationException();

		if (state != 0)
			closePendingTag();

		output.flush();
	}

	/**
	 * Writes the escaped form of ch into buf at outlen[0] and advances outlen[0]; returns false,
	 * writing nothing, when fewer slots than needed remain before buflen.
	 */
	@Override
	public boolean escapeChar(char ch, char[] buf, int[] outlen, int buflen)
	{
		if (rawText)
		{
			if (hexEscape)
			{
				long v = (long)(char)ch;
				// For example 0xE9 has 2 hex digits and is written right to left as "\E9 ", which
				// takes digits + 2 slots.
				int digits = (long)(v & 0xffffffffL) < 0x10 ? 1 : (((v & 0xffffffffL)  < 0x100) ? 2 : ((v & 0xffffffffL)  < 0x1000 ? 3 : 4));

				// Make sure all the digits fit in the buffer along with the two extra characters
				if (buflen - outlen[0] < digits + 2)
					return false;

				buf[outlen[0]++] = '\\';
				int pos = outlen[0] + digits;

				for (; ((long)(v & 0xffffffffL) != 0); v = (long)((long)(v & 0xffffffffL) >> 4))
				{
					long hex = (long)(v & 0xffffffffL) & 0x0f;
					buf[--pos] = (char)((hex & 0xffffffffL) + ((hex & 0xffffffffL) < 10 ? (long)'0' : (long)('A' - 10)));
				}

				outlen[0] += digits;
				buf[outlen[0]++] = ' ';
			}
			else
			{
				if (buflen - outlen[0] < 1)
					return false;

				// Without hex escapes a raw-text char is copied, or replaced by '?' when
				// replaceNonAscii is set.
				buf[outlen[0]++] = replaceNonAscii ? '?' : (char)ch;
			}
		}
		else
		{
			int index = 0;

			// Markup chars and Latin-1 chars 0xA0 to 0xFF map to indexes into
			// HtmlElements.entities; index 0 means no named entity, so a decimal reference
			// follows.
			if (ch <= '>')
			{
				if (ch == '>')
					index = 0xe2;
				else if (ch == '<')
					index = 0xb0;
				else if (ch == '&')
					index = 0xef;
				else if (ch == '\"')
					index = 0xa2;
		
			}
			else if (0xa0 <= ch && ch <= 0xff)
			{
				index = HtmlEntities.latin1[ch - 0xa0];
			}

			if (index != 0)         // must escape
			{
				String name = HtmlElements.entities[index].name;

				// Make sure the entity name fits in the buffer along with '&' and ';'

				if (buflen - outlen[0] < name.length() + 2)
					return false;

				buf[outlen[0]++] = (char)'&';
				com.aspose.slides.ms.System.Strings.copyTo(name, 0, buf, outlen[0], name.length());
				outlen[0] += name.length();
				buf[outlen[0]++] = (char)';';
			}
			else
			{				
				long v = ch;
				// For example, 8212 has 4 digits and is written as "&#8212;", which takes digits +
				// 3 = 7 slots.
				int digits = ((long)(v & 0xffffffffL) < 10 ? 1 : ((v & 0xffffffffL) < 100 ? 2 : ((v & 0xffffffffL) < 1000 ? 3 : ((v & 0xffffffffL) < 10000 ? 4 : 5))));

				if (buflen - outlen[0] < digits + 3)
					return false;

				buf[outlen[0]++] = (char)'&';
				buf[outlen[0]++] = (char)'#';
				int pos = outlen[0] + digits;

				// Digits fill from the right, so 233 puts '2', '3', '3' into the three slots
				// before pos.
				for (; (v & 0xffffffffL) != 0; v = (long)((long)(v & 0xffffffffL) / 10))
				{
					long modulus = (long)((long)(v & 0xffffffffL) % 10);
					buf[--pos] = (char)((long)(modulus & 0xffffffffL) + (long)'0');
				}

				outlen[0] += digits;
				buf[outlen[0]++] = (char)';';
			}
		}

		return true;
	}

	/**
	 * Answers through flag[0] and the return value: raw text gives 0 and null, escaped text gives
	 * 1 and HtmlEntities.replacement whatever replaceNonAscii is.
	 */
	@Override
	public byte[] encodeBytes(byte[] flag)
	{
		if (rawText)
			flag[0] = (byte)0;
		else
		{
			if (replaceNonAscii)
			{
				flag[0] = (byte)1;
			}
			else
			{
				flag[0] = (byte)1;
			}

			return HtmlEntities.replacement;
		}

		return null;
	}

	@Override
	public boolean replacesNonAscii()
	{
		return replaceNonAscii;
	}

	/**
	 * Only with replaceNonAscii; true when either byte of the 16-bit char equals '<', e.g. 0x3C41
	 * matches on its high byte.
	 */
	@Override
	public boolean needsEscape(char ch)
	{
		if (!replaceNonAscii)
			return false;

		if ((ch & 0xff) == '<')
			return true;

		return (ch >> 8 & 0xff) == '<';
	}

	@Override
	public boolean isResettable()
	{
		// Checkpointing is offered only when output itself is Restorable.
		return output instanceof Restorable && ((Restorable)output).isResettable();
	}

	@Override
	public void saveState()
	{
		if (output instanceof Restorable)
			((Restorable)output).saveState();
	}

	@Override
	public void restoreState()
	{
		if (output instanceof Restorable)
			((Restorable)output).restoreState();

		// Puts column, depth, mode flags, lock and tag state back to a fresh line; totalChars and
		// charFilter keep their values.
		column = maxColumn = blockDepth = 0;
		closing = pendingNbsp = inScript = rawText = hexEscape = emptyTag = isEndTag = locked = false;
		currentTag = savedTag = 0;
		state = 0;
	}

	@Override
	public void writeChar(int ch)
	{
		// TextSink writes go straight through charFilter and skip the pending-tag and separator
		// handling the other write methods do.
		column++;
		totalChars++;
		output.write(ch, charFilter);
	}

	@Override
	public void writeChars(char[] buffer, int index, int count)
	{
		column += count;
		totalChars += count;
		output.write(buffer, index, count, charFilter);
	}

	@Override
	public void writeString(String value)
	{
		column += value.length();
		totalChars += value.length();
		output.write(value, charFilter);
	}

	/**
	 * State values: writeTag sets 1, 2 or 4, beginMarkupText 3, beginElementContent 5,
	 * writeAttributeName 6, the value writers 7 and closeTag 0. Above 4 a quoted value may still
	 * be open, and below 7 the =" part has not been written yet.
	 */
	private void closeAttributeValue()
	{
		if (state < 7)
		{
			// Pending attribute has no value yet
			output.write("=\"");
			column += 2;
		}

		output.write((char)'"');
		column++;
	}

	/**
	 * Writes a space and the name and leaves state 6, so a value or a close that follows adds ="
	 * first.
	 */
	private void writeAttributeName(String value)
	{
		output.write(' ');
		output.write(value);
		column += 1 + value.length();
		state = 6;
	}

	private void writeAttributeValue(String value)
	{
		if (state < 7)
		{
			output.write("=\"");
			column += 2;
		}

		// The value passes through this as filter, so markup chars become entities.
		output.write(value, this);
		column += value.length();
		state = 7;
	}

	private void writeAttributeChars(char[] value, int start, int count)
	{
		if (state < 7)
		{
			output.write("=\"");
			column += 2;
		}

		output.write(value, start, count, this);
		column += count;
		state = 7;
	}

	/**
	 * Pays a pending separator: past column 255 with wrapping it becomes a CRLF, followed by a
	 * space only when CharUtil finds ch breakable; otherwise it is one space. ch itself is not
	 * written.
	 */
	private void writeCharWithWrap(char ch)
	{
		if (column > 255 && wrapLines)
		{
			if (column > maxColumn)
				maxColumn = column;

			output.write("\r\n");
			column = 0;

			if (CharUtil.isBreakable((char)ch))
			{
				output.write(' ');
				column++;
			}
		}
		else
		{
			output.write(' ');
			column++;
		}

		totalChars++;
		pendingNbsp = false;
	}

	void setLocked(boolean value)
	{
		locked = value;
	}

	void finishLine()
	{
		if (state != 0)
			closePendingTag();

		// Drop any pending nbsp at end of line
		pendingNbsp = false;
	}

	@Override
	public void dispose()
	{
		if(output != null)
			if(output != null)
				output.dispose();

		output = null;

		GC.suppressFinalize(this);
	}

	/**
	 * Writes the element name in attribute position, a space then the name, and quotes name after
	 * it when given; it ends in state 4 so no open value remains.
	 */
	void startElement(short elid, String name)
	{
		if (state > 4)
			closeAttributeValue();

		String lowerName = HtmlElements.elements[elid].name;
		writeAttributeName(lowerName);

		if (name != null)
		{
			writeAttributeValue(name);
			closeAttributeValue();
		}

		state = 4;
	}

	/**
	 * On first entry closes any open value and writes a separating space; the returned sink writes
	 * unfiltered.
	 */
	StringSink beginElementContent()
	{

		if (state != 5)
		{
			if (state > 4)
				closeAttributeValue();

			output.write(' ');
			column++;
		}

		this.state = 5;
		this.charFilter = null;
		return this;
	}

	void writeTagOpen(short tagId)
	{
		if (state > 4)
			closeAttributeValue();

		String lowerName = HtmlElements.elements[tagId].name;
		writeAttributeName(lowerName);
	}

	StringSink beginAttributeValue()
	{
		// Opens =" unless a value is already open; text sent to the returned sink is escaped by
		// escapeChar.
		if (state != 7)
		{
			output.write("=\"");
			column += 2;
		}

		this.state = 7;
		this.charFilter = this;
		return this;
	}

	public void setAttributeValue(String value)
	{
		if (value == null)
			throw new ArgumentNullException("value");

		// Together these reject every state below 5, so a name, content or value position must be
		// open.
		if (state < 1)
			throw new InvalidOperationException();

		if (state < 5)
			throw new InvalidOperationException();

		if (locked)
			throw new InvalidOperationException();

		writeAttributeValue(value);
	}

	public void setAttributeValueChars(char[] value, int index, int count)
	{
		if (value == null)
			throw new ArgumentNullException("buffer");

		// index may equal the array length and count may run to its end, e.g. length 10 with index
		// 4 allows count 0 to 6.
		if (index < 0 || index > Array.boxing(value).getLength())
			throw new ArgumentOutOfRangeException("index");

		if (count < 0 || count > Array.boxing(value).getLength() - index)
			throw new ArgumentOutOfRangeException("count");

		if (state < 1)
			throw new InvalidOperationException();

		if (state < 5)
			throw new InvalidOperationException();

		if (locked)
			throw new InvalidOperationException();

		writeAttributeChars(value, index, count);
	}

	void writeValueString(String value)
	{
		writeAttributeValue(value);
	}

	void writeValueChars(char[] value, int index, int count)
	{
		writeAttributeChars(value, index, count);
	}

	void endLineIfNeeded()
	{
		endLineIfNeeded(false);
	}

	/**
	 * Same break rule as endLineIfNeeded, but only with wrapLines; the pending tag is closed
	 * either way.
	 */
	void breakLineIfNeeded(boolean atStartOfLine)
	{
		if (state != 0)
			closePendingTag();

		if (wrapLines)
		{
			// Emit a newline, unless already at the start of one, and not inside a block
			if (atStartOfLine == false || column != 0 && blockDepth == 0)
			{
				if (column > maxColumn)
					maxColumn = column;

				output.write("\r\n");
				column = 0;
				pendingNbsp = false;
				closing = false;
			}
		}
	}

	/**
	 * Defers a separator; the next text or tag write pays it as a space or a line break.
	 */
	void markNewlinePending()
	{
		if (state != 0)
			closePendingTag();

		pendingNbsp = true;
		closing = false;
	}

	/**
	 * Writes the end tag and closes it straight away, so no names or values can follow it.
	 */
	void writeEndTag(short id)
	{
		writeTag(id, null, true, false, false);
		closePendingTag();
	}

	public void writeText(String value)
	{
		if (value == null)
			throw new ArgumentNullException("value");

		if (locked)
			throw new InvalidOperationException();

		if (state != 0)
			closePendingTag();

		// The first char of value decides whether a wrapped separator adds a leading space.
		if (pendingNbsp)
			writeCharWithWrap((char)value.charAt(0));

		// Sent with a null filter, so the text is unescaped; only column advances, not totalChars.
		output.write(value, null);
		column += value.length();
		closing = false;
	}

	void writeNonBreakingSpaces(int count)
	{
		if (pendingNbsp)
			writeCharWithWrap((char)0xa0);

		column += count;
		totalChars += count;

		// Each nbsp goes through this filter, so escapeChar writes it as its Latin-1 entity or a
		// numeric reference.
		while (count-- != 0)
			output.write((char)0xa0, this);

		closing = false;
	}

	/**
	 * Passing false always writes a CRLF, after closing any pending tag.
	 */
	void ensureLineBreak()
	{
		endLineIfNeeded(false);
	}

	void endLineIfNeeded(boolean atStartOfLine)
	{
		if (state != 0)
			closePendingTag();

		// Emit a newline, unless already at the start of one, and not inside a block
		if (atStartOfLine == false || column != 0 && blockDepth == 0)
		{
			if (column > maxColumn)
				maxColumn = column;

			output.write("\r\n");
			column = 0;
			pendingNbsp = false;
			closing = false;
		}
	}

	void writeIndent(int count)
	{
		// Output as spaces if block since nbsp might wrap
		if (blockDepth != 0)
		{
			column += count;
			totalChars += count;

			while (count-- != 0)
				output.write(' ');

			pendingNbsp = false;
			closing = false;
		}
		else
		{
			// Lay out bullet hanging into left margin
			if (column == 0 && count == 1)
			{
				output.write((char)0xa0, this);
			}
			else
			{
				// Apply pending indent, add extra to account for the bullet char
				if (pendingNbsp)
				{
					column++;
					output.write((char)0xa0, this);
				}

				// Hold off on applying our own indent
				column += count - 1;
				totalChars += count - 1;

				// Writes count - 1 nbsp and keeps the last as pendingNbsp, e.g. count 4 writes 3
				// and leaves one pending.
				while (--count != 0)
					output.write((char)0xa0, this);

				pendingNbsp = true;
				closing = false;
			}
		}
	}

	void writeStartTag(short id)
	{
		writeTag(id, null, false, false, false);
	}

	/**
	 * For example totalChars 13 with extra 1 gives 8 + 8 - 13 = 3, reaching 16.
	 */
	void indent(int extra)
	{
		// Advance to the next tab stop of width 8, plus the extra stops
		writeIndent(totalChars / 8 * 8 + 8 * extra - totalChars);
	}

	void writeTag(short id, String name, boolean slash, boolean semicolon, boolean singleton)
	{
		// Close any previously unclosed tag (to insert newlines, etc.)
		if (state != 0)
			closePendingTag();

		// Inside a script-mode element only its own end tag may be written; markup ids below 6 are
		// still allowed.
		if ((inScript) && id >= 6 && (slash == false || id != currentTag))
			throw new InvalidOperationException();

		byte rule = HtmlElements.elements[id].ruleIndex;

		if (id > 6)
		{
			emptyTag = ElementRules.rules[rule & 0xff].category == 0;

			// End tags of empty elements are written as comments
			if (slash && emptyTag)
			{
				// Rules with code 0x78 write their end tag as a start tag; the rest write a
				// comment and return, leaving state and currentTag unchanged.
				if (ElementRules.rules[rule & 0xff].code == 0x78)
					slash = false;
				else
				{
					output.write("<!-- </");
					// 7 is the length of "<!-- </"; the 3 + 2 below is the length of "> -->".
					column += 1 + 1 + 2 + 3;

					if (id > 6)
					{
						output.write(HtmlElements.elements[id].name);
						column += HtmlElements.elements[id].name.length();
					}
					else
					{
						output.write(name != null ? name : "???");
						column += name != null ? name.length() : 3;
					}

					output.write("> -->");
					column += 3 + 2;
					return;
				}
			}
		}

		// Newlines around the tag follow the element's layout rules
		if (wrapLines && blockDepth == 0)
		{
			// Captured before a break below can clear pendingNbsp, so the after-tag choice still
			// sees it.
			boolean nbsp = pendingNbsp;
			ElementRules.ParentRule rp = ElementRules.rules[rule & 0xff].parentRule.get();

			if (column != 0)
			{
				ElementRules.ChildRule rc = ElementRules.rules[rule & 0xff].childRule.get();

				// Break before the tag when the child rule gives 1. Past column 80, also break
				// when a separator or closing is pending, or when the parent rule gives 2.
				if ((slash == false && rc.beforeStart() == 1)
					|| (slash && rc.beforeEnd() == 1)
					|| (column > 80
						&& (((pendingNbsp || closing)
							|| (slash == false && rp.beforeStart() == 2)
							|| (slash && rp.beforeEnd() == 2)))))
				{
					if (column > maxColumn)
						maxColumn = column;

					output.write("\r\n");
					column = 0;
					pendingNbsp = false;
				}
			}

			// closing records whether a break is wanted after this tag; the end tag of id 185
			// never sets it.
			if ((slash == false && rp.afterStart() == 2)
				|| (slash && rp.afterEnd() == 2)
				|| (nbsp
					&& ((slash == false && rp.afterStart() == 0)
						|| (slash && rp.afterEnd() == 0))))
			{
				closing = id != 185 || !slash;
			}
			else
				closing = false;
		}

		// Output any pending nbsp as a plain space
		if (pendingNbsp)
		{
			output.write(' ');
			column++;
			pendingNbsp = false;
		}

		// Rules flagged resetsColumn, and rule 23, restart the tab-stop count used by indent.
		if (ElementRules.rules[rule & 0xff].resetsColumn || rule == 23)
			totalChars = 0;

		output.write('<');
		column++;

		if (id >= 6)
		{
			if (slash)
			{
				// Ending an element with flag bit 1 returns escaping to entities.
				if ((byte)(ElementRules.rules[rule & 0xff].flags & 1) != 0)
				{
					inScript = false;
					rawText = false;
					hexEscape = false;
				}

				// Leaving a depth-changing element lowers blockDepth, which brings back automatic
				// breaks at depth 0.
				if (ElementRules.rules[rule & 0xff].depthChange == 1)
					blockDepth--;

				output.write('/');
				column++;
			}

			if (id != 6)
			{
				output.write(HtmlElements.elements[id].name);
				column += HtmlElements.elements[id].name.length();
				state = 4;
			}
			else
			{
				// Id 6 writes the caller's name; with none, state 1 marks the tag open without a
				// name.
				if (name != null)
				{
					output.write(name);
					column += name.length();
					state = 4;
				}
				else
					state = 1;

				emptyTag = false;
			}
		}
		else
		{
			// Markup ids below 6 save the current tag so closeTag can return to it.
			savedTag = currentTag;

			if (id == 1)
			{
				output.write("!--");
				column += 3;
			}
			else if (id == 4)
			{
				output.write('%');
				column++;
			}
			else if (id == 2)
			{
				output.write("!--[");
				column += 4;
			}
			else if (id == 5)
			{
				output.write('?');
				column++;
			}
			else
			{
				output.write('!');
				column++;
			}

			state = 2;
			// emptyTag true makes closePendingTag ask closeTag for a self-closing end.
			emptyTag = true;
		}

		currentTag = id;
		isEndTag = slash;
	}

	void closePendingTag()
	{
		closeTag(emptyTag);
	}

	void closeTag(boolean selfClose)
	{
		// The rule is read before currentTag may be restored below, so layout and mode flags
		// follow the tag being closed.
		byte rule = HtmlElements.elements[currentTag].ruleIndex;

		if (state > 4)
			closeAttributeValue();

		if (currentTag > 6)
		{
			output.write('>');
			column++;
		}
		else
		{
			if (currentTag == 1)
			{
				output.write("-->");
				column += 3;
			}
			else if (currentTag == 4)
			{
				output.write("%>");
				column += 2;
			}
			else if (currentTag == 2)
			{
				output.write("]-->");
				column += 4;
			}
			else if (currentTag == 6 && selfClose)
			{
				output.write(" />");
				column += 3;
			}
			else
			{
				output.write('>');
				column++;
			}

			// Return to the tag that was current before this markup
			currentTag = savedTag;
		}

		// End tags of rules 65, 32 and 38 set column to 0 without writing a newline.
		if (isEndTag && (rule == 65 || rule == 32 || rule == 38))
			column = 0;

		if (wrapLines && blockDepth == 0)
		{
			ElementRules.ChildRule rc = ElementRules.rules[rule & 0xff].childRule.get();
			ElementRules.ParentRule rp = ElementRules.rules[rule & 0xff].parentRule.get();

			// Break after the tag when the child rule gives 1. Past column 80, also break when
			// closing is set or the parent rule gives 2.
			if (
				((isEndTag == false && rc.afterStart() == 1)
					|| (isEndTag && rc.afterEnd() == 1))
					|| (column > 80
						&& (((closing)
							|| (isEndTag == false && rp.afterStart() == 2)
							|| (isEndTag && rp.afterEnd() == 2)))))
			{

				if (column > maxColumn)
					maxColumn = column;

				output.write("\r\n");
				column = 0;
			}
		}

		if (isEndTag == false && selfClose == false)
		{
			// Enable these flags after we spit out opening tag so it gets spit out verbatim
			int flags = ElementRules.rules[rule & 0xff].flags;

			// Flag bit 1 enters script mode, bit 2 selects raw text, and rule 97 adds hex escapes.
			if ((byte)(flags & 1) != 0)
			{
				inScript = true;
				rawText = 0 != (byte)(flags & 2);
				hexEscape = rule == 97;
			}

			if (ElementRules.rules[rule & 0xff].depthChange == 1)
				blockDepth++;
		}

		state = 0;
	}

	/**
	 * Leaves the pending markup open; its inner text goes out unfiltered under state 3.
	 */
	StringSink beginMarkupText()
	{
		this.state = 3;
		this.charFilter = null;
		return this;
	}

	StringSink beginText()
	{
		if (state != 0)
			closePendingTag();

		closing = false;

		if (pendingNbsp)
			writeCharWithWrap('\u3000');

		this.charFilter = this;
		return this;
	}

	void writeSingleChar(char ch)
	{
		if (state != 0)
			closePendingTag();

		if (pendingNbsp)
			writeCharWithWrap((char)ch);

		output.write(ch, this);
		column++;
		totalChars++;
		closing = false;
	}

	/**
	 * Unlike writeSingleChar it leaves the pending tag open; zero length writes nothing and keeps
	 * any pending separator.
	 */
	void writeCharsRaw(char[] buffer, int offset, int length)
	{
		if (length != 0)
		{
			if (pendingNbsp)
				writeCharWithWrap(buffer[offset]);

			output.write(buffer, offset, length, this);
			column += length;
			totalChars += length;
			closing = false;
		}
	}

	StringSink endContent()
	{
		this.charFilter = null;
		return this;
	}

	boolean isAsciiOnly()
	{
		return output.isAsciiOnly();
	}

	/**
	 * These cast output with Operators.as; isTreeWriterOutput reports whether output is a
	 * TreeWriter.
	 */
	boolean isExtended()
	{
		return Operators.<TreeWriter>as(output, TreeWriter.class).isExtended();
	}

	Encodings getTreeState()
	{
		return Operators.<TreeWriter>as(output, TreeWriter.class).getState();
	}

	void setTreeState(Encodings value)
	{
		Operators.<TreeWriter>as(output, TreeWriter.class).setState(value);
	}

	boolean isTreeWriterOutput()
	{
		return output instanceof TreeWriter;
	}

	boolean isPending()
	{
		// True while a tag or markup is open and not yet closed.
		return state != 0;
	}

	int getBlockDepth()
	{
		return blockDepth;
	}

	@Override
	public boolean isTerminated()
	{
		return false;
	}
}
