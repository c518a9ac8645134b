package com.aspose.pf4dd765c.css;

/**
 * A listener registered with a style context through addListener and dropped through
 * removeListener.
 */
public interface PairVisitor {
}
