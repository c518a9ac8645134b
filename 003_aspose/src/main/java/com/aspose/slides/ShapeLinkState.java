/*
 * Holds mutable link state for a shape: a text, two CaseOption values, export settings and a
 * hyperlink. The two CaseOption fields are copied with cloneValue both on get and on set, so a
 * caller cannot change the stored state through an object it passed in or got back. The text,
 * format and hyperlink are kept by reference.
 */
package com.aspose.slides;

class ShapeLinkState {
    private String text;
    /**
     * Both CaseOption fields start as new instances, so the getters work before any set. Passing
     * null to either setter throws, because the setter calls cloneValue on its argument.
     */
    private com.aspose.slides.internal.imaging3.CaseOption initialState = new com.aspose.slides.internal.imaging3.CaseOption();
    private com.aspose.slides.internal.imaging3.CaseOption currentState = new com.aspose.slides.internal.imaging3.CaseOption();
    private XamlExportSettings format;
    private IHyperlink hyperlink;

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

    public final com.aspose.slides.internal.imaging3.CaseOption getInitialState() {
        return initialState.cloneValue();
    }

    public final void setInitialState(com.aspose.slides.internal.imaging3.CaseOption value) {
        initialState = value.cloneValue();
    }

    public final com.aspose.slides.internal.imaging3.CaseOption getCurrentState() {
        return currentState.cloneValue();
    }

    public final void setCurrentState(com.aspose.slides.internal.imaging3.CaseOption value) {
        currentState = value.cloneValue();
    }

    public final XamlExportSettings getFormat() {
        return format;
    }

    public final void setFormat(XamlExportSettings value) {
        format = value;
    }

    public final IHyperlink getHyperlink() {
        return hyperlink;
    }

    public final void setHyperlink(IHyperlink value) {
        hyperlink = value;
    }
}
