/*
 * Node whose rule content is exposed as a CSS value list.
 */
package com.aspose.css;

public interface RuleNode extends Node2 {
    CssValueList2 getRule();
}
