package com.aspose.slides.internal.layout;

/**
 * An element of the layout tree that breaks its content into items: each one knows its parent
 * element, and says when it has nothing more to lay out. Positions ({@link LayoutNode},
 * {@link ComplexScriptRun}) name the element that made them.
 */
public interface LayoutElement extends ArgumentInfo {

    /**
     * The element this one is a child of; null for the root.
     */
    @Override
    LayoutElement getParent();

    /**
     * Whether this element has laid out all its content, so that it gives no more items.
     */
    boolean isSuppressed();
}
