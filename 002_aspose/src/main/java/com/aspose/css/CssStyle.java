package com.aspose.css;

/**
 * A rule kept only as its text: a style is a Node2 whose text can be set.
 */
public interface CssStyle extends Node2 {
    void setText(String text);
}
