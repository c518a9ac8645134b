package com.aspose.slides;

/**
 * Slide applicable object; holds the members its callers use.
 */
public interface ISlideApplicable {
}
