/*
 * Defines the XPath axis kinds as int constants from 0 to 12, with NONE for no axis, and registers
 * each with a display name through EnumBase. A private constructor keeps the class from being
 * instantiated.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.ms.convert.EnumBase;

public final class XPathAxis extends EnumBase {
    /**
     * The values are consecutive, so 13 codes cover NONE through SELF.
     */
    public static final int NONE = 0;
    public static final int ANCESTOR = 1;
    public static final int ANCESTOR_OR_SELF = 2;
    public static final int CHILD = 3;
    public static final int DESCENDANT = 4;
    public static final int DESCENDANT_OR_SELF = 5;
    public static final int FOLLOW = 6;
    public static final int FOLLOW_SIBLING = 7;
    public static final int PARENT = 8;
    public static final int PRECEDING = 9;
    public static final int PRECEDING_SIBLING = 10;
    public static final int ROOT = 11;
    public static final int SELF = 12;

    static {
        // Each addConstant pairs a display name with its constant, so a new axis needs both a
        // field and a line here.
        register(new PlainEnumInfo(XPathAxis.class, Integer.class) {
            {
                addConstant("None", NONE);
                addConstant("Ancestor", ANCESTOR);
                addConstant("AncestorOrSelf", ANCESTOR_OR_SELF);
                addConstant("Child", CHILD);
                addConstant("Descendant", DESCENDANT);
                addConstant("DescendantOrSelf", DESCENDANT_OR_SELF);
                addConstant("Follow", FOLLOW);
                addConstant("FollowSibling", FOLLOW_SIBLING);
                addConstant("Parent", PARENT);
                addConstant("Preceding", PRECEDING);
                addConstant("PrecedingSibling", PRECEDING_SIBLING);
                addConstant("Root", ROOT);
                addConstant("Self", SELF);
            }
        });
    }

    private XPathAxis() {
    }
}
