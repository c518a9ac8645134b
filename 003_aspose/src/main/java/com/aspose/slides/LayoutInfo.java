package com.aspose.slides;

/**
 * Background of a table style: its fill and its effect, each either given explicitly or taken
 * from the theme by index plus color.
 */
class LayoutInfo extends DomObject<PresentationComponentHolder> {
    private final FillFormatData fillReference;
    private final EffectFormatData effectReference;

    LayoutInfo(PresentationComponentHolder parent) {
        super(parent);
        fillReference = new FillFormatData(this);
        effectReference = new EffectFormatData(this);
    }

    final FillFormatData getFillReference() {
        return fillReference;
    }

    final EffectFormatData getEffectReference() {
        return effectReference;
    }
}
