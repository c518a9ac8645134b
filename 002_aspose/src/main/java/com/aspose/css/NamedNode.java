/*
 * Node with a title that can be read and replaced.
 */
package com.aspose.css;

public interface NamedNode extends Node2 {

    String getTitle();

    void setTitle(String title);

}
