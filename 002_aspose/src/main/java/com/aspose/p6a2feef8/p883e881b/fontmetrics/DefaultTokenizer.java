/*
 * Abstract BaseTokenizer subclass adding no members; concrete subclasses must still implement
 * every abstract method.
 */
package com.aspose.p6a2feef8.p883e881b.fontmetrics;

import com.aspose.p6a2feef8.fontlookup.BaseTokenizer;

public abstract class DefaultTokenizer extends BaseTokenizer {
}
