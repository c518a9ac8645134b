/*
 * Evaluates a named TextToken against a configuration object and produces EncodedBytes.
 */
package com.aspose.css;

public interface CssValueEvaluator {
	EncodedBytes evaluate(Object config, TextToken nameToken);
}
