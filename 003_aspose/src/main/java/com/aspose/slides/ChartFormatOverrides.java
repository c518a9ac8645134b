package com.aspose.slides;

/**
 * Keeps the extension records for each kind of format override on a chart element: fill, line,
 * shadow, glow, soft edge, reflection, blur and 3-D. Only setters are defined here.
 */
class ChartFormatOverrides extends BaseElement {
    private com.aspose.slides.internal.odf.Extension fill;
    private com.aspose.slides.internal.odf.Extension line;
    private com.aspose.slides.internal.odf.Extension shadow;

    private com.aspose.slides.internal.odf.Extension glow;
    private com.aspose.slides.internal.odf.Extension softEdge;
    private com.aspose.slides.internal.odf.Extension reflection;
    private com.aspose.slides.internal.odf.Extension blur;
    private com.aspose.slides.internal.odf.Extension threeD;

    public void setFill(com.aspose.slides.internal.odf.Extension value) {fill = value;}

    public void setLine(com.aspose.slides.internal.odf.Extension value) {line = value;}

    public void setShadow(com.aspose.slides.internal.odf.Extension value) {shadow = value;}

    public void setGlow(com.aspose.slides.internal.odf.Extension value) {glow = value;}

    public void setSoftEdge(com.aspose.slides.internal.odf.Extension value) {softEdge = value;}

    public void setReflection(com.aspose.slides.internal.odf.Extension value) {reflection = value;}

    public void setBlur(com.aspose.slides.internal.odf.Extension value) {blur = value;}

    public void setThreeD(com.aspose.slides.internal.odf.Extension value) {threeD = value;}
}
