package com.aspose.p7cce53cf.dom2;

/**
 * Lightweight node that holds a group of children without a parent of its own; inserting it moves
 * its children instead. Declares no members beyond Node2.
 */
public interface DocumentFragment extends Node2 {
}
