package com.aspose.slides;

import com.aspose.slides.internal.odf.Transform2D2;

/**
 * Plain holder of display state with no validation. Reference fields stay null until a setter is
 * called, and nothing here checks the values.
 */
class PresentationContext extends ContextBase {
    // Fields
    private IFillFormat fillFormat;
    private IEffectFormat effectFormat;
    private com.aspose.slides.internal.odf.Extension layout;
    private String label;
    private String tooltip;
    /**
     * The context starts visible but disabled until setEnabled(true) is called.
     */
    private boolean visible = true;
    private boolean enabled;
    private String caption;
    private Transform2D2 textStyle;

    public final com.aspose.slides.internal.odf.Extension getLayout() {
        return this.layout;
    }

    public final void setLayout(com.aspose.slides.internal.odf.Extension value) {
        this.layout = value;
    }

    // Properties
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String value) {
        this.label = value;
    }

    public final String getTooltip() {
        return this.tooltip;
    }

    public final void setTooltip(String value) {
        this.tooltip = value;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean value) {
        this.visible = value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final void setCaption(String value) {
        this.caption = value;
    }

    public final Transform2D2 getTextStyle() {
        return this.textStyle;
    }

    public final void setTextStyle(Transform2D2 value) {
        this.textStyle = value;
    }

    final IFillFormat getFillFormat() {
        return fillFormat;
    }

    final void setFillFormat(IFillFormat value) {
        fillFormat = value;
    }

    final IEffectFormat getEffectFormat() {
        return effectFormat;
    }

    final void setEffectFormat(IEffectFormat value) {
        effectFormat = value;
    }
}
