package com.aspose.slides;

/// <summary>
/// Represents summary zoom object.
/// </summary>
public class SummaryZoomFrame extends com.aspose.slides.GraphicalObject implements ISummaryZoomFrame {
    private int layout;
    private ISummaryZoomSectionCollection summaryZoomCollection =
            new SummaryZoomSectionCollection(this);
    private PictureFillFormat pictureFill;

    final PictureFillFormat getPictureFill() {
        return pictureFill;
    }

    private void setPictureFill(PictureFillFormat value) {
        pictureFill = value;
    }


    /// <summary>
    /// Summary zoom layout type.
    /// </summary>
    @Override
    public final int getLayout() {
        return layout;
    }

    /// <summary>
    /// Summary zoom layout type.
    /// </summary>
    final void setLayout(int value) {
        layout = value;
    }


    /// <summary>
    /// Collection of summary zoom sections.
    /// </summary>
    @Override
    public final ISummaryZoomSectionCollection getSummaryZoomCollection() {
        return summaryZoomCollection;
    }


    /// <summary>
    /// Creates <see cref="T:Aspose.Slides.SummaryZoomFrame" />
    /// as part of <see cref="T:Aspose.Slides.ShapeCollection" />.
    /// </summary>
    /// <param name="parentShapeCollection"><see cref="T:Aspose.Slides.ShapeCollection" /> containing new zoom.</param>
    SummaryZoomFrame(ShapeCollection parentShapeCollection) {
        super(parentShapeCollection);

        setPictureFill(new PictureFillFormat(this));
        // The fill mode is set right after the fill is created, so the renderer always finds it
        // set.
        getPictureFill().setPictureFillMode(1);
        lineFormat = new LineFormat(this);

        setRenderer(new SummaryZoomFrameRenderer(this));
    }


}
