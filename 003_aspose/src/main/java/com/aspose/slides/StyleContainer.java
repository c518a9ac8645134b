/*
 * Keeps a Guid, a name string and an Extension reference on a BaseElement. The Guid is made once
 * in the constructor and has no setter, while the name and the reference are plain settable
 * fields.
 */
package com.aspose.slides;

class StyleContainer extends BaseElement {
    
    public StyleContainer() { styleProperties = new com.aspose.slides.ms.System.Guid(); }

    private com.aspose.slides.ms.System.Guid styleProperties;
    public final com.aspose.slides.ms.System.Guid getStyleProperties() { return styleProperties; }
    /**
     * Fills a Guid the caller supplies through its copyFrom, whereas getStyleProperties hands back
     * the held instance itself.
     */
    public final void copyStylePropertiesTo(com.aspose.slides.ms.System.Guid dst) { dst.copyFrom(styleProperties); }

    private String styleName;
    public final String getStyleName() { return styleName; }
    public final void setStyleName(String value) { styleName = value; }

    private com.aspose.slides.internal.odf.Extension styleReference;
    public final com.aspose.slides.internal.odf.Extension getStyleReference() { return styleReference; }
    public final void setStyleReference(com.aspose.slides.internal.odf.Extension value) { styleReference = value; }
}
