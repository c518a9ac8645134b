/*
 * A value-type pair of an integer token kind and a pattern string, with copy, clone and equality
 * all based on both fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.internal.hashing.HashHelper;
import com.aspose.slides.ms.System.ObjectEquality;

class FormulaToken extends StructBase {
    public FormulaToken() {
    }

    private int kind = 0;

    public final int getType() {
        return kind;
    }

    private String pattern = null;

    public final String getToken() {
        return pattern;
    }

    public FormulaToken(int kind, String pattern) {
        this.kind = kind;
        this.pattern = pattern;
    }

    /**
     * Overwrites both fields of dst, so the string reference is shared rather than duplicated.
     */
    public void copyTo(FormulaToken dst) {
        dst.kind = kind;
        dst.pattern = pattern;
    }

    public FormulaToken copy() {
        FormulaToken vr = new FormulaToken();
        copyTo(vr);
        return vr;
    }

    /**
     * clone, Clone and CloneTo all route through copy or copyTo. CloneTo throws ClassCastException
     * for an argument of any other type.
     */
    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object v) {
        copyTo((FormulaToken) v);
    }

    private boolean isEqualTo(FormulaToken vr) {
        return vr.kind == kind
                && ObjectEquality.areEqual(vr.pattern, this.pattern);
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    @Override
    public int hashCode() {
        return HashHelper.combine(kind, pattern);
    }

    @Override
    public boolean equals(Object vr) {
        // Null and non-FormulaToken arguments are unequal. The same reference is equal without
        // comparing any fields.
        if (ObjectEquality.referenceEquals(null, vr))
            return false;
        if (ObjectEquality.referenceEquals(this, vr))
            return true;
        if (!(vr instanceof FormulaToken))
            return false;
        return isEqualTo((FormulaToken) vr);
    }
}
