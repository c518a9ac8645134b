/*
 * Holds up to five text style levels copied from a style record and registers itself under the
 * record header's instance number, either in the owning slide's children array or in the
 * conversion context's id map. loadLevels replaces the levels and clears the resolved flag, so
 * prepare folds lower levels into higher ones once per load. apply ensures a TextStyle exists,
 * passes this context to TextStyleHelper and marks it processed.
 */
package com.aspose.slides;

final class StyleContext {


    private int index;

    private ConversionContext registry;


    private DeserializedSlide layerSet;

    private com.aspose.slides.internal.encryption.StyleLevel[] levels = new com.aspose.slides.internal.encryption.StyleLevel[5];

    private boolean resolved = false;

    private boolean activated = false;


    private TextStyle style;

    StyleContext(com.aspose.slides.internal.encryption.StyleLevelList record, DeserializedSlide layerSet) {
        this.layerSet = layerSet;
        this.registry = this.layerSet.getDeserializationContext();

        this.index = record.getHeader().getInstance();

        // The instance number is used directly as the slot index, so it must lie within the
        // children array.
        this.layerSet.getChildrenArray()[this.index] = this;

        loadLevels(record);
    }

    StyleContext(com.aspose.slides.internal.encryption.StyleLevelList record, ConversionContext registry) {
        this.registry = registry;

        this.index = record.getHeader().getInstance();

        this.registry.getItemsById().addItem(Integer.valueOf(this.index), this);

        loadLevels(record);
    }

    final void loadLevels(com.aspose.slides.internal.encryption.StyleLevelList record) {
        if (record == null) {
            return;
        }

        // A fresh five-slot array is made on each load, so levels absent from the record stay
        // null; the record must hold at most five levels.
        this.levels = new com.aspose.slides.internal.encryption.StyleLevel[5];

        for (int i = 0; i < record.getLevels().size(); i++) {
            this.levels[i] = new com.aspose.slides.internal.encryption.StyleLevel();

            this.levels[i].copyFrom(record.getLevels().get_Item(i));
        }

        // Forces prepare to run again on the new data.
        this.resolved = false;
    }

    final void prepare() {
        if (this.resolved) {
            return;
        }

        // Each present level from 4 down to 1 receives copyFrom from every present lower level,
        // nearest first and level 0 last.
        for (int i = 4; i > 0; i--) {
            if (this.levels[i] != null) {
                for (int j = i - 1; j >= 0; j--) {
                    if (this.levels[j] != null) {
                        this.levels[i].copyFrom(this.levels[j]);
                    }
                }
            }
        }

        this.resolved = true;
    }

    final void inheritFrom(StyleContext other) {
        if (other == null) {
            return;
        }

        for (int i = 0; i < 5; i++) {
            if (this.levels[i] != null) {
                int j;

                // Takes the other context's nearest present level at or below this one; e.g. if
                // the other has only levels 0 and 2, own level 3 copies level 2 and own level 1
                // copies level 0.
                for (j = i; j >= 0; j--) {
                    if (other.getLevels()[j] != null) {
                        this.levels[i].copyFrom(other.getLevels()[j]);
                        break;
                    }
                }

                // If the other has no level at or below this one, the method stops and leaves this
                // and all higher levels unchanged.
                if (j < 0) {
                    return;
                }
            }
        }
    }

    final void apply() {
        if (this.style == null) {
            this.style = new TextStyle(this.layerSet.getSlide());
        }

        TextStyleHelper.applyStyleData(this);

        this.activated = true;
    }

    final DeserializedSlide getParent() {
        return layerSet;
    }

    public final ConversionContext getRegistry() {
        return registry;
    }

    final com.aspose.slides.internal.encryption.StyleLevel[] getLevels() {
        return levels;
    }

    final int getStyleId() {
        return index;
    }

    final TextStyle getTextStyle() {
        return style;
    }

    final void setTextStyle(TextStyle value) {
        style = value;
    }

    final int getParentIndex() {
        // Ids 0 to 4 give -1, 6 gives 0, and 5 or any id from 7 up gives 1.
        if (index < 5) {
            return -1;
        }
        if (index == 6) {
            return 0;
        }
        return 1;
    }

    public final boolean isProcessed() {
        return activated;
    }
}
