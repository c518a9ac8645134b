/*
 * A sequence of parse callbacks that also accepts property declarations. CssTreeBuilder implements
 * it: each begin or on call creates a rule and pushes it onto a stack, and endRule pops that rule
 * and attaches it, so the calls must nest like the rules they describe.
 */
package com.aspose.css.mediaquery;

import com.aspose.css.CssEvaluator;
import com.aspose.css.css.media.Condition;
import com.aspose.css.selectors.Selector;
import com.aspose.slides.Collections.Generic.IGenericList;

public interface CssParseHandler extends CssPropertyHandler {
    void beginStylesheet();

    void endStylesheet();

    void beginRule();

    void onSelectorList(IGenericList<Condition> conditions);

    void onElementSelector(String name);

    void beginBlock();

    void onProperty(String name, String text);

    void onAtRule(String name);

    void onFunction(String name, IGenericList<Condition> conditions);

    void beginCompound();

    void onString(String text);

    void endRule();

    void onEmbeddedSheet(CssEvaluator stylesheet);

    void addRuleItems(Selector[] items);
}
