package com.aspose.slides;

/**
 * Slide applicable object; holds the members its callers use.
 */
public interface ISlideApplicable {
    /**
     * The bullet data of the paragraph format.
     */
    IBulletCopy getBulletData();

    /**
     * The nesting depth of the paragraph.
     */
    short getDepthIndex();
}
