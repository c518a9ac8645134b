package com.aspose.p883e881b.pa2137a2a.text;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IDictionary;
import com.aspose.slides.ms.convert.OutOfRangeException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Holds one attribute dictionary and one kind flag per character of text; initState sizes both
 * together.
 */
public class TextRunCursor implements HuffmanDecoder {
	public Hashtable attributes = new Hashtable();

	public List<Dictionary<TextRunCursor, Object>> segments = new List<Dictionary<TextRunCursor, Object>>();

	public int[] kinds;

	public Dictionary<Integer, Character> charsByIndex = new Dictionary<Integer, Character>();
	public static int KIND_CHAR = 1;
	public static int KIND_BREAK = 2;
	public static int KIND_CASE = 3;
	public static int KIND_NONE = 0;
	private int startOffset = 0, endOffset = 0;

	/**
	 Creates an empty cursor.
	*/
	public TextRunCursor()
	{
	}

	/**
	 Initializes a new instance of this class with empty text.

	 @param text Key added to the attributes.
	*/
	public TextRunCursor(String text) {
		this.text = "";
		initState();
		if (!getAttributes().containsKey(text)) {
			getAttributes().addItem(text, "");
		}
	}

	/**
	 Initializes a new instance of this class.

	 @param cursor Existing text cursor.
	*/
	public TextRunCursor(TextRunCursor cursor) {
		copyFrom(cursor);
	}

	/**
	 Sets the text.

	 @param value The text.
	*/
	@Override
	public void setText(String value) {
		text = value;

		// Rebuilds segments and kinds for the new length, dropping all earlier attributes and
		// flags.
		initState();
	}

	public String text;

	/**
	 Initializes the state.

	 @param text The text
	*/
	public void restart(String text) {
		this.text = text;
		initState();
	}

	/**
	 Applies the attributes.

	 @param key The key
	 @param values The values.
	 @param startIndex The start index.
	 @param sz The size.
	*/
	public void applyAttributes(TextRunCursor key, Object[] values, int startIndex, int sz) {
		// Only the start is clamped at 0 here; e.g. startIndex -2 becomes 0.
		int startIdx = MathHelper.max(startIndex, 0);
		int endIdx = MathHelper.min(sz, text.length() - 1);

		// A case mark at the start moves one position left: a char neighbour becomes a case mark,
		// anything else is cleared.
		if (kinds[startIdx] == KIND_CASE) {
			if (kinds[startIdx - 1] == KIND_CHAR)
				kinds[startIdx - 1] = KIND_CASE;
			else
				kinds[startIdx - 1] = KIND_NONE;
		}

		// The position just past the range is adjusted: a case mark is cleared, a char mark
		// becomes a break.
		if (endIdx + 1 < kinds.length && kinds[endIdx + 1] == KIND_CASE)
			kinds[endIdx + 1] = KIND_NONE;
		else if (endIdx + 1 < kinds.length && kinds[endIdx + 1] == KIND_CHAR)
			kinds[endIdx + 1] = KIND_BREAK;

		int i;
		// The range includes endIdx; each covered position loses its flag and gets the key's
		// value.
		for (i = startIdx; i <= endIdx; i++) {
			kinds[i] = KIND_NONE;

			// The index is absolute, not relative to startIndex; with 2 values, positions 0, 1, 2,
			// 3 take values[0], values[1], values[1], values[1].
			int ix = MathHelper.min(i, ArrayBase.wrap(values).getLength() - 1);

			@SuppressWarnings("unchecked")
			IGenericDictionary<TextRunCursor, Object> generic = segments.get_Item(i);
			generic.addItem(key, values[ix]);
		}
	}

	/**
	 Gets the attributes.

	 @return The attributes.
	*/
	@Override
	public Hashtable getAttributes() {
		return attributes;
	}

	/**
	 Gets the attribute.

	 @param key The key.
	 @return The attribute.
	*/
	public Object getAttribute(String key) {
		if (attributes.containsKey(key)) {
			return attributes.get_Item(key);
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	private Hashtable toHashtable(Dictionary<TextRunCursor, Object> dict) {
		Hashtable table = new Hashtable();

		IGenericEnumerator dictIt = dict.iterator();

		while (dictIt.hasNext()) {
			KeyValuePair entry = (KeyValuePair)dictIt.next();
			table.addItem(entry.getKey(), entry.getValue());
		}

		return table;
	}

	/**
	 Gets the current segment.

	 @return The current segment.
	*/
	@Override
	public IDictionary currentSegment() {
		return toHashtable(segments.get_Item(index));
	}

	/**
	 Gets the index of the next.

	 @return The next index.
	*/
	@Override
	public int nextIndex() {
		int idx = index;

		// Always advances at least once, then skips KIND_CHAR positions.
		do {
			idx++;
		} while (idx < kinds.length && kinds[idx] == KIND_CHAR);

		return idx;
	}

	/**
	 Gets the index of the next.

	 @param key The key.
	 @return The next index.
	*/
	@Override
	public int nextIndexOf(TextRunCursor key) {
		// Moves to the first later segment whose value for key differs from the current one, or,
		// if the current has none, to the first that has one.
		int idx = index;

		Object value = currentSegment().get_Item(key);
		if (value == null) {
			do {
				idx++;
			} while (((IDictionary) segments.get_Item(idx)).get_Item(key) == null);
		} else {
			do {
				idx++;
			} while (value.equals(((IDictionary) segments.get_Item(idx)).get_Item(key)));
		}

		return idx;
	}

	/**
	 Gets the index of the next which start with specified attributes.

	 @param attrs The attributes.
	 @return The next index.
	*/
	@Override
	public int nextIndexWith(Hashtable attrs) {
		int idx = index;

		do {
			idx++;
		} while (idx < segments.size() && new java.util.HashMap<Object, Object>(attrs).equals(new java.util.HashMap<Object, Object>(toHashtable(segments.get_Item(idx)))));
		return idx;
	}

	/**
	 Gets index of the previous.

	 @return The previous index.
	*/
	@Override
	public int previousIndex() {
		int idx = index;

		// Unlike nextIndex, returns index itself when its kind is not KIND_CHAR.
		while (kinds[idx] == KIND_CHAR) {
			idx--;
		}

		return idx;
	}

	/**
	 Gets index of the previous.

	 @param key The key.
	 @return The previous index.
	*/
	@Override
	public int previousIndexOf(TextRunCursor key) {
		int idx = index - 1;
		Object value = currentSegment().get_Item(key);

		// Walking past the front ends the loop via OutOfRangeException, and the last idx reached
		// is returned.
		try {
			if (value == null) {
				while (toHashtable(segments.get_Item(idx - 1)).get_Item(key) == null) {
					idx--;
				}
			} else {
				while (value.equals(toHashtable(segments.get_Item(idx - 1)).get_Item(key))) {
					idx--;
				}
			}
		} catch (OutOfRangeException x) {
			x.getMessage();
		}

		return idx;
	}

	/**
	 Gets the index of the previous which starts with specified attributes.

	 @param attrs The attributes.
	 @return The previous index.
	*/
	@Override
	public int previousIndexWith(Hashtable attrs) {
		int idx = index;

		try {
			while (attrs.equals(segments.get_Item(idx - 1))) {
				idx--;
			}
		} catch (OutOfRangeException x) {
			x.getMessage();
		}

		return idx;
	}

	/**
	 Gets the current char.

	 @return The char.
	*/
	@Override
	public char currentChar() {
		// Reads charsByIndex, which initState fills from the text.
		return charsByIndex.get_Item(index);
	}

	/**
	 Initializing state - must be called before first use.
	*/
	private void initState() {
		attributes = new Hashtable();
		segments = new List<Dictionary<TextRunCursor, Object>>();
		charsByIndex = new Dictionary<Integer, Character>();
		endOffset = text.length();

		// Empty text gives empty segments and a zero-length kinds array.
		for (int i = 0; i < text.length(); i++) {
			segments.addItem(new Dictionary<TextRunCursor, Object>());
			charsByIndex.addItem(i, text.charAt(i));
		}

		kinds = new int[text.length()];

		for (int i = 0; i < ArrayBase.wrap(kinds).getLength(); i++) {
			kinds[i] = KIND_NONE;
		}
	}

	/**
	 Copies from.

	 @param cursor The cursor
	*/
	private void copyFrom(TextRunCursor cursor) {
		attributes = cursor.getAttributes();

		// The copy holds endOffset - startOffset chars read in order from the source, starting
		// with getInitialChar.
		int sz = cursor.getEndOffset() - cursor.getStartOffset();
		segments = new List<Dictionary<TextRunCursor, Object>>();
		kinds = new int[sz];

		int i = 0;
		char curChar = cursor.getInitialChar();
		char[] chars = new char[sz];

		for (i = 0; i < sz; i++) {
			chars[i] = curChar;
			kinds[i] = KIND_NONE;
			segments.addItem(new Dictionary<TextRunCursor, Object>(cursor.segments.get_Item(cursor.index)));
			curChar = cursor.getNextChar();
		}

		text = StringHelper.fromChars(chars);
	}

	/**
	 Gets the initial char.

	 @return The initial char.
	*/
	@Override
	public char getInitialChar() {
		if (getAttributes().size() > 0) {
			// The entry under "0" must be a Character or the cast fails.
			return ((Character)getAttributes().get_Item("0")).charValue();
		}
		return '\0';
	}

	@Override
	public int getStartOffset() {
		return startOffset;
	}

	@Override
	public int getEndOffset() {
		return endOffset;
	}

	@Override
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public char getLastChar() {
		return charsByIndex.get_Item(charsByIndex.size() - 1).charValue();
	}

	@Override
	public char getNextChar() {
		// At the last char, the current char is returned again.
		if (index + 1 <= charsByIndex.size() - 1) {
			return charsByIndex.get_Item(index + 1).charValue();
		}
		return charsByIndex.get_Item(index).charValue();
	}

	@Override
	public char getPreviousChar() {
		// For index 0 or 1 this returns the first char.
		if (index - 1 >= 1) {
			return charsByIndex.get_Item(index - 1).charValue();
		}
		return charsByIndex.get_Item(0).charValue();
	}

	@Override
	public char charAt(int index) {
		// The cursor moves even when index is out of range; such reads return a space.
		this.index = index;

		if (charsByIndex.size() - 1 < index || index < 0) {
			return ' ';
		}

		return charsByIndex.get_Item(index).charValue();
	}

	/**
	 Index of this cursor
	*/
	public int index = 0;
}
