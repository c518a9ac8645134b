/*
 * Partial Tokenizer that leaves the offset queries, content, tokens and index map to subclasses
 * while holding shared state: a move counter, an optional ChangeListener and a small set of seen
 * characters. Subclasses call incrementMoves and addCharacter as they work, and hasMoved and the
 * listener reports follow from those calls. skipTo forwards to nextIndex, and toString wraps
 * getContent in braces, so content abc prints as {abc}.
 */
package com.aspose.p6a2feef8.fontlookup;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.text.StringBuilder;

abstract public class BaseTokenizer implements Tokenizer {

	public static char PLACEHOLDER = '#';
	
	/**
	 * Counts incrementMoves calls; hasMoved turns true after the first call and nothing in this
	 * class resets it.
	 */
	private long moves = 0;
	
	protected void incrementMoves() {
		moves++;
	}

	public abstract String getPrefix(); 
	
	public abstract char mapChar(char ch);
	
	public boolean hasMoved() {
		return moves > 0;
	}

	public abstract boolean isAllowed(char code);
	
	public boolean isWildcard() {
		return false;
	}

	@Override
	public abstract String getLabel();

	@Override
	public abstract String getContent();

	@Override
	public abstract List<String> getTokens();

	@Override
	public abstract String getSource();

	@Override
	public abstract FontFamily getCursor();

	@Override
	public int skipTo(int at) {
		// Passes the target to nextIndex unchanged, so a subclass changes skipping only by
		// overriding nextIndex or this method.
		return nextIndex(at);
	}

	@Override
	public abstract int nextIndex(int offset);

	@Override
	public abstract int previousIndex(int offset);

	@Override
	public abstract int lengthAt(int offset);

	@Override
	public abstract int codeAt(int offset);

	@Override
	public abstract int countBetween(int offset, int start);

	@Override
	public abstract int[] getOffsets();

	@Override
	public abstract boolean isComplete();

	@Override
	public abstract Dictionary<Integer, Dictionary<Integer, Integer>> getIndexMap();
	
	protected ChangeListener listener;
	
	public void setListener(ChangeListener listener)
	{
		this.listener = listener;
	}
	
	private List<Character> chars;
	
	// Records up to eight distinct characters and reports each new one to the listener.
	protected void addCharacter(char ch) {
		if (chars == null) {
			chars = new List<Character>();
		}
		// Once eight characters are held, new ones are neither stored nor reported; with no
		// listener set, a character is still stored.
		if (chars.size() < 8 && !chars.containsItem(ch)) {
			chars.addItem(ch);
			if (listener != null)
				listener.onCharAdded(this, ch, getLabel());
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.appendChar('{');
		sb.append(getContent());
		sb.appendChar('}');
		return sb.toString();
	}
}
