/*
 * Maps characters to GlyphEntry records, alongside a depth counter and a state stack that reset
 * clears together with the map. Each entry holds a GraphicsPath owner, a clone of the owner's
 * bounds taken at creation, and a copy of a second Bounds.
 */
package com.aspose.writingmode;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

public class GlyphTable {
    public int depth;
    public Stack stateStack = new Stack();
    public Dictionary<Character, Object> entries = new Dictionary<>();

    public GlyphTable() {
        this.entries = new Dictionary<>();
    }

    public GlyphTable(int initialCapacity) {
        this.entries = new Dictionary<>(initialCapacity);
    }

    public int getDepth() {
        return this.depth;
    }

    /**
     * Values are stored as Object and cast on the way out; a character not in the table returns
     * null.
     */
    public GlyphEntry getEntry(char c) {
        if (this.entries.containsKey(c)) {
            return (GlyphEntry) this.entries.get_Item(c);
        }
        return null;
    }

    /**
     * Replaces only an entry already present; an absent character is not added, and the return
     * value is null either way.
     */
    public GlyphEntry putEntry(char c, GlyphEntry newEntry) {
        if (this.entries.containsKey(c)) {
            this.entries.set_Item(c, newEntry);
        }
        return null;
    }

    public void reset() {
        this.entries = new Dictionary<>();
        this.depth = 0;
        this.stateStack = new Stack();
    }

    public static class GlyphEntry {
        public Bounds savedPath = new Bounds();
        public Bounds currentPath = new Bounds();
        public GraphicsPath owner;

        public GlyphEntry(GraphicsPath owner2, Bounds path) {
            this.owner = owner2;
            // Cloning the bounds fixes them at creation, so later changes to the owner's path do
            // not alter currentPath.
            this.currentPath = owner2.getBounds().clone();
            path.copyTo(this.savedPath);
        }

        public GraphicsPath getOwner() {
            return this.owner;
        }

        public Bounds getSavedPath() {
            return this.savedPath;
        }

        public Bounds getCurrentPath() {
            return this.currentPath;
        }
    }
}
