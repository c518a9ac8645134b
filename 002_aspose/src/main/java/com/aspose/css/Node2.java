/*
 * Base node contract: kind, a name that can be changed, an evaluator body and a parent node.
 */
package com.aspose.css;

public interface Node2 extends CssRule {

    short getKind();

    String getName();

    void setName(String value);

    CssEvaluator getBody();

    Node2 getParent();

}
