/*
 * Holds extra title data that the chart title serializers carry from reading to writing: an
 * extension block, a layout mode, an overlay flag, an extension list and text properties. Every
 * member is a plain field behind a getter and setter, with no checks, so null or any int is stored
 * as given.
 */
package com.aspose.slides;

class ChartTitleModel extends LayoutableShape {

    /**
     * Filled from the title element's extensions on read and written back to them unchanged on
     * write.
     */
    private com.aspose.slides.internal.odf.Extension textBody;

    public final com.aspose.slides.internal.odf.Extension getTextBody() {
        return textBody;
    }

    public final void setTextBody(com.aspose.slides.internal.odf.Extension value) {
        textBody = value;
    }

    public ChartTitleModel(IChart owner) {
        super(owner);
    }

    private int layoutMode;

    public final int getLayoutMode() {
        return layoutMode;
    }

    public final void setLayoutMode(int value) {
        layoutMode = value;
    }

    private int overlayFlag;

    public final int getOverlayFlag() {
        return overlayFlag;
    }

    public final void setOverlayFlag(int value) {
        overlayFlag = value;
    }

    private com.aspose.slides.internal.odf.ExtensionListXml shapeProperties;

    public final com.aspose.slides.internal.odf.ExtensionListXml getShapeProperties() {
        return shapeProperties;
    }

    public final void setShapeProperties(com.aspose.slides.internal.odf.ExtensionListXml value) {
        shapeProperties = value;
    }

    /**
     * Set on read only when the title text is a string reference ("strRef"); on write it is
     * restored if no text element was produced.
     */
    private com.aspose.slides.internal.odf.TextElement textProperties;

    public final com.aspose.slides.internal.odf.TextElement getTextProperties() {
        return textProperties;
    }

    public final void setTextProperties(com.aspose.slides.internal.odf.TextElement value) {
        textProperties = value;
    }
}
