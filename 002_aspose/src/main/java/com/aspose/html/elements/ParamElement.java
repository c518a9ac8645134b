/*
 * Exposes a parameter's type and an integer value. In accept it uses the computed display and
 * float to decide whether a style visitor receives the element as a block box, as an inline box,
 * or not at all.
 */
package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.Float;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * parameters for objects.
 */
public class ParamElement extends HtmlElement {
    public ParamElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    /**
     * The type of the [[value]] attribute.
     */
    public String getType() {
        return getAttribute(TYPE, "");
    }

    public void setType(String ctype) {
        setAttribute(TYPE, ctype);
    }

    /**
     * The value of a run-time parameter.
     *
     * @return int
     */
    public int getValue() {
        // Reads value as an int and falls back to 0 when the attribute is absent.
        return getAttribute(VALUE, 0);
    }

    public void setValue(int value) {
        setAttribute(VALUE, value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // nothing is rendered when the display is "none"
        if (getComputedStyle().getDisplay().getValue().equals(DisplayType.NONE))
            return;
        // Because && binds tighter than ||, the block branch runs when the element is floated, or
        // when its own display is not block, it has a parent, and that parent's display is not
        // inline. Example: a non-floated element with inline display whose parent is block goes to
        // beginBlock, while a non-floated element with block display goes to beginInline.
        if (!getComputedStyle().getDisplay().getValue().equals(DisplayType.BLOCK) &&
                getParent() != null && !getParent().getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE) ||
                !getComputedStyle().getFloat().equals(Float.NONE)) {
            visitor.beginBlock(this);
            acceptChildren(visitor);
            visitor.endBlock(this);
        }
        else{
            visitor.beginInline(this);
            acceptChildren(visitor);
            visitor.endInline(this);
        }

    }

}
