/*
 * Pairs a rule with its own Bounds copy.
 */
package com.aspose.p6a2feef8.pd8700cbd.action.rule;

import com.aspose.slides.ms.convert.drawing.Bounds;

public class RuleHolder {
    public RuleHolder(Rule rule, Bounds output) {
        this.rule = rule;
        // The field initializer has already created this.output; a null output argument throws
        // NullPointerException.
        output.copyTo(this.output);
    }

    private Rule rule;

    public Rule getRule() {
        return rule;
    }

    public Bounds getOutput() {
        return output;
    }

    private Bounds output = new Bounds();

    public void setRule(Rule rule) {
        this.rule = rule;
    }
}
