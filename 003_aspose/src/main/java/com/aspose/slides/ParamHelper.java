package com.aspose.slides;

import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.CommonTimeNodeHolder;
import com.aspose.slides.internal.odf.CommonTimeNodeWrapper;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.TimeNodeProperties;

/**
 * Helpers for the timing tree of a slide: reading time values and finding the common time node
 * of the container nodes (par, seq, excl). Times are written by TimeNodeConverter.formatTimeValue.
 */
final class ParamHelper {
    private ParamHelper() {
    }

    /**
     * Reads a time value written in thousandths ("1500" is 1.5; for a repeat count "1000" is one
     * time) as a float; "indefinite" gives positive infinity and a null or empty value gives 0.
     */
    static float parseTimeValue(String value) {
        if (value == null) {
            return 0f;
        }
        String s = value.trim();
        if (s.length() == 0) {
            return 0f;
        }
        if ("indefinite".equals(s)) {
            return Float.POSITIVE_INFINITY;
        }
        return (float) (Double.parseDouble(s) / 1000.0);
    }

    /**
     * True for the names of the time nodes that hold child nodes: par, seq and excl.
     */
    static boolean isValidNodeType(String name) {
        return "par".equals(name) || "seq".equals(name) || "excl".equals(name);
    }

    /**
     * The common time node of a par, seq or excl node, or null for any other node.
     */
    static CommonTimeNode getCommonTimeNode(NamedElement node) {
        if (node == null) {
            return null;
        }
        Object element = node.getElement();
        if (element instanceof CommonTimeNodeWrapper) {
            return ((CommonTimeNodeWrapper) element).getCommonTimeNode();
        }
        if (element instanceof TimeNodeProperties) {
            return ((TimeNodeProperties) element).getCommonTimeNode();
        }
        if (element instanceof CommonTimeNodeHolder) {
            return ((CommonTimeNodeHolder) element).getCommonTimeNode();
        }
        return null;
    }
}
