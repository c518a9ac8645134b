package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.Float;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.Node2;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * ordered list.
 */
public  class OListElement extends HtmlElement {
    /**
     * getListStyleType switches on each entry's position, and matching is case-sensitive, so "a"
     * and "A" are distinct entries.
     */
    private static final StringSwitchMap NUMBERING_TYPES =
            new StringSwitchMap(new String[]{
                    "1",
                    "a",
                    "A",
                    "i",
                    "I"
            });

    public OListElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    public boolean isCompact() {
        // Presence alone counts, so compact="false" still reads as true.
        return hasAttribute(COMPACT);
    }

    public void setCompact(boolean compact) {
        toggleAttribute(COMPACT, compact);
    }

    /**
     * Starting sequence number.
     * In other words, the number of the first item in the list. default 1
     *
     * @return int
     */
    public int getStart() {
        // Defaults to 1 when START is absent.
        return getAttribute(START, 1);
    }

    public void setStart(int start) {
        setAttribute(START, start);
    }

    /**
     * Sets the numbering style for the list.
     * If non-empty, this value must be one of "1", "a", "A", "i", or "I".
     *
     * @return String
     */
    public String getType() {
        return getAttribute(TYPE, "");
    }

    public void setType(String sType) {
        setAttribute(TYPE, sType);
    }

    public String getListStyleType(){
        // Reads the same key as getType. Missing or unknown types fall back to "decimal": "A"
        // gives "upper-alpha", while "B" gives "decimal".
        switch (NUMBERING_TYPES.indexOf(getAttribute("type"))) {
            case 0: // "1"
                return "decimal";
            case 1: // "a"
                return "lower-alpha";
            case 2: // "A"
                return "upper-alpha";
            case 3: // "i"
                return "lower-roman";
            case 4: // "I"
                return "upper-roman";
        }
        return "decimal";
    }

    // methods
    @Override
    public void accept(StyleVisitor visitor) {
        // The outside-list path needs both conditions: the list's own display is not list-item,
        // and hasNamedAncestor finds a qualifying child.
        if (!getComputedStyle().getDisplay().getValue().equals(DisplayType.LIST_ITEM) && hasNamedAncestor()) {
            visitor.beginOutsideList(this);
            acceptChildren(visitor);
            visitor.endOutsideList(this);
        }
        else {
            visitor.beginInsideList(this);
            acceptChildren(visitor);
            visitor.endInsideList(this);
        }
    }

    private boolean hasNamedAncestor() {
        // Scans direct children only. Nodes that are not HtmlElement fail the cast and are
        // skipped.
        for (Node2 next = getFirstChild2(); next != null; next = next.getNextSibling2()) {
            HtmlElement el = TypeConverter.tryCast(next, HtmlElement.class);
            // true as soon as a child is a block-level element that is not floated
            if (el != null && el.getComputedStyle().getDisplay().getValue().equals(DisplayType.BLOCK)) {
                // A floated block child does not count, and the scan moves on to the next sibling.
                if (el.getComputedStyle().getFloat().equals(Float.NONE))
                    return true;
            }
        }
        return false;
    }
}
