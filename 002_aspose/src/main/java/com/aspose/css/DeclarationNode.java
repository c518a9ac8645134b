/*
 * Node for one declaration: a property name that can be changed, and its value list.
 */
package com.aspose.css;

public interface DeclarationNode extends Node2 {

    String getPropertyName();

    void setPropertyName(String value);

    CssValueList2 getPropertyValue();

}
