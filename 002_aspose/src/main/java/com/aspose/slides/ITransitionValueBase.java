package com.aspose.slides;

/**
 * Transition value base object; holds the members its callers use.
 */
public interface ITransitionValueBase {
}
