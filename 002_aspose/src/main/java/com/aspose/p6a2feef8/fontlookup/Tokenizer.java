/*
 * Contract for a tokenized source: its label, content, tokens and cursor, offset navigation and
 * counting, an offset array, a completion flag and a nested integer index map. BaseTokenizer
 * implements skipTo through nextIndex.
 */
package com.aspose.p6a2feef8.fontlookup;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public interface Tokenizer 
{
	String getLabel();
	String getContent();
	
	List<String> getTokens();
	
	String getSource();
	
	FontFamily getCursor();
	
	int skipTo(int at);
	int nextIndex(int offset);
	int previousIndex(int offset);
	int lengthAt(int offset);
	int codeAt(int offset);
	int countBetween(int offset, int start);

	int[] getOffsets();
	
	boolean isComplete();
	
	Dictionary<Integer, Dictionary<Integer, Integer>> getIndexMap();
}
