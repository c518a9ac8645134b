package com.aspose.css;

/**
 * Marker type: a style is a Node2 and adds no members of its own.
 */
public interface CssStyle extends Node2 {
}
