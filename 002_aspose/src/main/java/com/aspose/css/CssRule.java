package com.aspose.css;

/**
 * A rule of a style sheet as seen by code that only reads its kind and the sheet it belongs to.
 * Every Node2 is a CssRule.
 */
public interface CssRule {

    /**
     * One of the RuleType constants.
     */
    short getKind();

    CssEvaluator getBody();

}
