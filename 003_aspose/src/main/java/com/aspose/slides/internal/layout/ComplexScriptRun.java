package com.aspose.slides.internal.layout;

/**
 * A layout position as the line and block layouters pass it around: a {@link LayoutNode} that
 * names its owning layout element under the names those layouters call (owner, level, owner node)
 * and, for wrapping positions, the wrapped inner position.
 */
public class ComplexScriptRun extends LayoutNode {

    /**
     * Creates a position that no layout element owns (used by marker subclasses such as ranges).
     */
    public ComplexScriptRun() {
        super(null);
    }

    public ComplexScriptRun(LayoutElement owner) {
        super(owner);
    }

    /**
     * The element that created this position.
     */
    public final LayoutElement getOwner() {
        return getNode();
    }

    /**
     * Same as {@link #getOwner()}; the while-node layouter calls it the level.
     */
    public final LayoutElement getLevel() {
        return getNode();
    }

    /**
     * The position this one wraps; a plain position wraps none and returns null.
     */
    @Override
    public ComplexScriptRun getParent() {
        return null;
    }

    /**
     * Same as {@link #getParent()}.
     */
    public final ComplexScriptRun getArgument() {
        return getParent();
    }

    /**
     * Same as {@link #getIndex()}: the index given to this position, -1 when none was given.
     */
    public final int getStartIndex() {
        return getIndex();
    }

    /**
     * Whether this position produces an area when rendered; a plain position does not, subclasses
     * that carry content say so.
     */
    public boolean isValid() {
        return false;
    }
}
