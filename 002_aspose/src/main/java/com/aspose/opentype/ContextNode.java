/*
 * Pairs a font entry with its table set and owning font, and links to a next node so that nodes
 * form a singly linked list. Both glyph-source getters return the entry's font source.
 */
package com.aspose.opentype;

class ContextNode {	
	private FontEntry font;	
	private FontTables table;
	private ContextNode next = null;	
	private TrueTypeFont context;
	
	public ContextNode(FontEntry font, TrueTypeFont context, FontTables table) {
		this.font = font;
		this.table = table;
		this.context = context;
	}
	
	public FontSource getGlyphSet() {
      return this.font.getFontSource();
    }
    
    public FontSource getGlyphSource(int fontKey) {
      return this.font.getFontSource();
    }
	
	public FontTables getTable() {
		return table;
	}
	
	public TrueTypeFont getContext() {
		return context;
	}
	
	ContextNode getNext() {
		return next;
	}
	
	void setNext(ContextNode value) {
		next = value;
	}
}
