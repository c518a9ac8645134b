/*
 * Extends the layout collection with adding layouts, either by clone or new with type and name,
 * and lookup by type.
 */
package com.aspose.slides;

/**
 * A collection of global layout slide items.
 */
public interface IGlobalLayoutSlideCollection extends ILayoutSlideCollection {
    ILayoutSlide addClone(ILayoutSlide layoutSlide);

    ILayoutSlide addClone(ILayoutSlide layoutSlide, IMasterSlide master);

    ILayoutSlide getByType(byte value);

    ILayoutSlide add(IMasterSlide master, byte layoutType, String name);
}
