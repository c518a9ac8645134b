package com.aspose.slides;

/**
 * Behavior factory object; holds the members its callers use.
 */
public interface IBehaviorFactory {
}
