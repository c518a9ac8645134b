/*
 * Base for at-rule nodes: each instance holds the style sheet that forms its body, its parent node
 * and a short kind taken from the RuleType constants mirrored below. Subclasses supply the name.
 * Equality and hashing use only that name and the kind, so two rules of one class with the same
 * name and kind compare equal whatever their bodies or parents.
 */
package com.aspose.css;

import com.aspose.pf4dd765c.css.StyleSheet;
import com.aspose.slides.ms.System.StyleRefHolder;
import com.aspose.slides.ms.convert.TypeUtil;

public abstract class AtRule implements Node2 {
    private StyleSheet body;
    private Node2 parent;
    private short kind;

    public static final short TEXT_RULE = RuleType.UNKNOWN;
    public static final short STYLE_RULE = RuleType.STYLE;
    public static final short CHARSET_RULE = RuleType.CHARSET;
    public static final short IMPORT_RULE = RuleType.IMPORT;
    public static final short MEDIA_RULE = RuleType.MEDIA;
    public static final short FONT_FACE_RULE = RuleType.FONT_FACE;

    public static final short PAGE_RULE = RuleType.PAGE;
    public static final short COUNTER_STYLE_RULE = RuleType.COUNTER_STYLE;

    protected AtRule(StyleSheet body, Node2 parent, short kind) {
        this.body = body;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public short getKind() {
        return kind;
    }

    @Override
    public abstract String getName();

    @Override
    public abstract void setName(String name);

    public StyleSheet getBodyNode() {
        return body;
    }

    /**
     * Returns the same StyleSheet as getBodyNode, typed as the CssEvaluator that Node2 asks for;
     * callers that need StyleSheet members use getBodyNode.
     */
    @Override
    public CssEvaluator getBody() {
        return body;
    }

    @Override
    public Node2 getParent() {
        return parent;
    }

    protected boolean isEqualTo(AtRule other) {
        return TypeUtil.areEqual(getName(), other.getName()) && kind == other.kind;
    }

    /**
     * Agrees with equals and treats a null name as 0; for name "a" the result is ("a".hashCode() *
     * 397) ^ the hash of kind, because the multiplication binds before the XOR.
     */
    @Override
    public int hashCode() {
        String name = getName();
        return (name != null ? name.hashCode() : 0) * 397 ^ StyleRefHolder.getHashCode(kind);
    }

    public static boolean areEqual(AtRule first, AtRule second) {
        return TypeUtil.areEqual(first, second);
    }

    public static boolean areNotEqual(AtRule first, AtRule second) {
        return !TypeUtil.areEqual(first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (TypeUtil.referenceEquals(null, o)) return false;
        if (TypeUtil.referenceEquals(this, o)) return true;
        // The runtime-type check stops a subclass instance from matching a base or sibling type
        // before isEqualTo casts.
        if (TypeUtil.getType(o) != TypeUtil.getType(this)) return false;
        return isEqualTo((AtRule) o);
    }
}
