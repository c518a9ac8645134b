package com.aspose.javascript;

/**
 * A syntax tree node that stands for an expression, a value-producing part of a script.
 */
public abstract class Expression extends Node2 {
}
