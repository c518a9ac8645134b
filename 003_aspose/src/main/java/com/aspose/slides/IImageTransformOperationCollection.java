/*
 * Image transform operations are read by index through get_Item, size and iterator, and removed
 * through removeAt. New operations are created by the add...Effect methods, each of which takes
 * the parameters of one effect kind and returns that effect's own interface.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A collection of image transform operation items.
 */
public interface IImageTransformOperationCollection extends com.aspose.slides.Collections.Generic.IGenericCollection {
    IAlphaBiLevel addAlphaBiLevelEffect(float threshold);

    IAlphaCeiling addAlphaCeilingEffect();

    IAlphaFloor addAlphaFloorEffect();

    IAlphaInverse addAlphaInverseEffect();

    IAlphaModulate addAlphaModulateEffect();

    IAlphaModulateFixed addAlphaModulateFixedEffect(float amount);

    IAlphaReplace addAlphaReplaceEffect(float alpha);

    IBiLevel addBiLevelEffect(float threshold);

    IBlur addBlurEffect(double radius, boolean grow);

    IColorChange addColorChangeEffect();

    IColorReplace addColorReplaceEffect();

    IDuotone addDuotoneEffect();

    IFillOverlay addFillOverlayEffect();

    IGrayScale addGrayScaleEffect();

    IHSL addHSLEffect(float hue, float saturation, float luminance);

    ILuminance addLuminanceEffect(float brightness, float contrast);

    ITint addTintEffect(float hue, float amount);

    /**
     * Items come back typed as the base IImageTransformOperation. A caller who needs
     * effect-specific members must keep the reference returned by the add method, or cast.
     */
    IImageTransformOperation get_Item(int index);
    void removeAt(int index);

    IGenericEnumerator<IImageTransformOperation> iterator();

    int size();
}
