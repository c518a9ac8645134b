/*
 * Gives access to the single CssDeclaration held by the implementer.
 */
package com.aspose.css;

public interface CssRuleHolder {
    CssDeclaration getDeclaration();
}
