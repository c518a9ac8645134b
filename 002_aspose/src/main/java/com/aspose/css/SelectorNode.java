/*
 * Node exposing its selector as text, as a value and as an evaluator group.
 */
package com.aspose.css;

public interface SelectorNode extends Node2 {

    String getSelectorText();

    CssValue getSelector();

    CssEvaluator getSelectorGroup();

}
