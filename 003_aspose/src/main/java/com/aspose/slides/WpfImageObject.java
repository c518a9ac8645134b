/*
 * Builds a XAML Image element for a picture frame. The constructor rejects null arguments and
 * converts the frame's position and size with LengthConverter, rounding each to two decimals. It
 * also records rotation and flips, then re-encodes the picture as PNG bytes under a name made from
 * the slide id and the frame name. toString renders markup from that state: a self-closing Image
 * when there is no rotation or flip, otherwise an Image with a centred RenderTransformOrigin and a
 * nested RenderTransform group. The PNG bytes and the source name are exposed through the
 * PictureExporter getters.
 */
package com.aspose.slides;
import com.aspose.slides.runtime.system.ArgumentException;

import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;

class WpfImageObject implements PictureExporter {
    private float x;

    public final float getX() {
        return x;
    }

    private void setX(float value) {
        x = value;
    }

    private float y;

    public final float getY() {
        return y;
    }

    private void setY(float value) {
        y = value;
    }

    private float width;

    public final float getWidth() {
        return width;
    }

    private void setWidth(float value) {
        width = value;
    }

    private float height;

    public final float getHeight() {
        return height;
    }

    private void setHeight(float value) {
        height = value;
    }

    private int fillMode;

    private void setFillMode(int value) {
        fillMode = value;
    }

    private float rotation;

    public final float getRotation() {
        return rotation;
    }

    private void setRotation(float value) {
        rotation = value;
    }

    private boolean flipH;

    public final boolean isFlipH() {
        return flipH;
    }

    private void setFlipH(boolean value) {
        flipH = value;
    }

    private boolean flipV;

    public final boolean isFlipV() {
        return flipV;
    }

    private void setFlipV(boolean value) {
        flipV = value;
    }

    /**
     * Holds the PNG encoding produced by exportImage, not the picture's original bytes.
     */
    private byte[] imageData;

    @Override
    public final byte[] getImageData() {
        return imageData;
    }

    private void setImageData(byte[] value) {
        imageData = value;
    }

    private String sourceName;

    @Override
    public final String getSourceName() {
        return sourceName;
    }

    private void setSourceName(String value) {
        sourceName = value;
    }

    private XamlOptions options;
    /**
     * Set only in initFromFrame, when rotation is non-zero or either flip is on. It makes toXml
     * choose the transformed form instead of the self-closing one.
     */
    private boolean hasTransform;

    @Override
    public String toString() {
        return toXml();
    }

    /**
     * A null frame or null options throws ArgumentException. Fields are reset to neutral values
     * first, so the source name stays empty until exportImage sets it at the end of initFromFrame.
     */
    public WpfImageObject(IPictureFrame pictureFrame, XamlOptions options) {
        if (pictureFrame == null) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfImageObject", "pictureFrame"));
        }
        if (options == null) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfImageObject", "options"));
        }

        setX(0);
        setY(0);
        setWidth(0);
        setHeight(0);
        setRotation(0);
        setFlipH(false);
        setFlipV(false);
        this.options = options;
        setSourceName(com.aspose.slides.ms.System.StringExtensions.Empty);

        initFromFrame(pictureFrame);
    }

    private void initFromFrame(IPictureFrame pictureFrame) {
        // All four lengths use the same call, passing the output resource width and the slide's
        // internal width. Y and height are therefore scaled by the same factor as X. Each result
        // is then rounded to two decimals, so a converted 12.3456 is stored as 12.35.
        setX(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getWidth(), pictureFrame.getX()));
        setX(com.aspose.slides.ms.System.IndexMath.round(getX(), 2));
        setY(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getWidth(), pictureFrame.getY()));
        setY(com.aspose.slides.ms.System.IndexMath.round(getY(), 2));
        setWidth(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getWidth(), pictureFrame.getWidth()));
        setWidth(com.aspose.slides.ms.System.IndexMath.round(getWidth(), 2));
        setHeight(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getWidth(), pictureFrame.getHeight()));
        setHeight(com.aspose.slides.ms.System.IndexMath.round(getHeight(), 2));
        setFillMode(pictureFrame.getPictureFormat().getPictureFillMode());
        // Rotation is rounded to two decimals like the lengths, so a tiny angle such as 0.001
        // becomes 0 and does not on its own switch on the transform form.
        setRotation(pictureFrame.getRotation());
        setRotation(com.aspose.slides.ms.System.IndexMath.round(getRotation(), 2));
        // Only an explicit NullableBool.True counts as a flip. False and any other value leave the
        // flag off.
        setFlipH(pictureFrame.getFrame().getFlipH() == NullableBool.True);
        setFlipV(pictureFrame.getFrame().getFlipV() == NullableBool.True);

        if (getRotation() != 0 || isFlipH() || isFlipV()) {
            hasTransform = true;
        }

        exportImage(pictureFrame);
    }

    private void exportImage(IPictureFrame pictureFrame) {
        // A picture whose image has a null or empty content type is rejected with
        // ArgumentException before any bitmap work is done.
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(pictureFrame.getPictureFormat().getPicture().getImage().getContentType())) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfImageObject", "pictureFrame.PictureFormat.Picture.Image.ContentType"));
        }

        IPPImage image = pictureFrame.getPictureFormat().getPicture().getImage();
        // Spaces are stripped from the frame name. With slide id 256 and frame name "Picture 3",
        // the id becomes Slide256Picture3 and the source name becomes Slide256Picture3.png.
        String pictureName = com.aspose.slides.ms.System.StringExtensions.replace(pictureFrame.getName(), " ", "");
        String id = com.aspose.slides.ms.System.StringExtensions.replace(com.aspose.slides.ms.System.StringExtensions.replace("Slide{SlideID}{PictureName}", "{SlideID}", com.aspose.slides.ms.System.LongExtensions.toString(pictureFrame.getSlide().getSlideId())), "{PictureName}", pictureName);
        setSourceName(com.aspose.slides.ms.System.StringExtensions.format("{0}.png", id));

        // The image is always re-encoded as PNG, whatever its content type. The stream is disposed
        // in finally, even when the bitmap conversion or the save throws.
        MemoryStream img = new MemoryStream();
        try {
            ((PPImage) image).toBitmap().save(img, ImageFormat.getPng());
            setImageData(img.toArray());
        } finally {
            if (img != null) {
                img.dispose();
            }
        }
    }

    /**
     * Attributes follow a fixed order: Source, Margin, Width and Height, then
     * RenderTransformOrigin only in the transformed form. There, the transform group becomes child
     * content separated by CRLF line breaks.
     */
    private String toXml() {
        String source = sourceAttribute();
        String margin = marginAttribute();
        String imageSize = sizeAttribute();
        String transformOrigin = "";
        String element;

        if (!hasTransform) {
            element = com.aspose.slides.ms.System.StringExtensions.format("<Image{0}{1}{2}/>", source, margin, imageSize);
        } else {
            transformOrigin = renderTransformOriginAttribute();
            String renderTransformSyntax = renderTransformElement();
            element = com.aspose.slides.ms.System.StringExtensions.format("<Image{0}{1}{2}{3}>{4}\r\n</Image>", source, margin, imageSize, transformOrigin, renderTransformSyntax);
        }

        return element;
    }

    private String sourceAttribute() {
        // With a null or empty source name, the Source attribute is left out completely instead of
        // being written empty.
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(getSourceName())) {
            return com.aspose.slides.ms.System.StringExtensions.Empty;
        }

        // the name comes from the frame name, so it is escaped for use in an XML attribute
        String escapedSource = getSourceName().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return com.aspose.slides.ms.System.StringExtensions.format(" Source=\"{0}\"", escapedSource);
    }

    /**
     * Invariant culture keeps a dot as the decimal separator whatever the locale. X and Y become
     * the left and top values of Margin, separated by a comma.
     */
    private String marginAttribute() {
        return com.aspose.slides.ms.System.StringExtensions.format(" Margin=\"{0}, {1}\"",
                com.aspose.slides.ms.System.FloatChecker.format(getX(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()),
                com.aspose.slides.ms.System.FloatChecker.format(getY(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
    }

    private String sizeAttribute() {
        return com.aspose.slides.ms.System.StringExtensions.format(" Width=\"{0}\" Height=\"{1}\"",
                com.aspose.slides.ms.System.FloatChecker.format(getWidth(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()),
                com.aspose.slides.ms.System.FloatChecker.format(getHeight(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
    }

    private String renderTransformOriginAttribute() {
        // toXml calls this only when hasTransform is true, so the empty branch is not reached from
        // there. The origin 0.5, 0.5 makes the scale and rotation act about the image centre.
        return (hasTransform) ? " RenderTransformOrigin=\"0.5, 0.5\"" : com.aspose.slides.ms.System.StringExtensions.Empty;
    }

    /**
     * The group order is scale, skew, rotate, translate. Skew and translate are always written as
     * empty elements, so only the scale and rotate entries carry values.
     */
    private String renderTransformElement() {
        String scaleTransformSyntax = scaleTransformElement();
        String rotateTransformSyntax = rotateTransformElement();

        return com.aspose.slides.ms.System.StringExtensions.format(
                "\r\n" +
                        "<Image.RenderTransform>\r\n" +
                        "    <TransformGroup>\r\n" +
                        "        {0}\r\n" +
                        "        <SkewTransform/>  \r\n" +
                        "        {1}\r\n" +
                        "        <TranslateTransform/>   \r\n" +
                        "    </TransformGroup>   \r\n" +
                        "</Image.RenderTransform>",
                scaleTransformSyntax,
                rotateTransformSyntax
        );
    }

    private String scaleTransformElement() {
        // A flip becomes a scale of -1 on its axis. Flipping horizontally only gives
        // ScaleTransform ScaleX="-1", and with no flip the element has no attributes.
        String scaleXAttribute = (isFlipH()) ? " ScaleX=\"-1\"" : com.aspose.slides.ms.System.StringExtensions.Empty;
        String scaleYAttribute = (isFlipV()) ? " ScaleY=\"-1\"" : com.aspose.slides.ms.System.StringExtensions.Empty;

        return com.aspose.slides.ms.System.StringExtensions.format("<ScaleTransform{0}{1}/>", scaleXAttribute, scaleYAttribute);
    }

    private String rotateTransformElement() {
        // Angle is written only for a non-zero rotation, so a flip-only image gets an empty
        // RotateTransform. A rotation of 30 gives an Angle attribute holding 30 in invariant
        // format.
        String angleAttribute = (getRotation() != 0) ? com.aspose.slides.ms.System.StringExtensions.format(" Angle=\"{0}\"", com.aspose.slides.ms.System.FloatChecker.format(getRotation(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant())) : com.aspose.slides.ms.System.StringExtensions.Empty;

        return com.aspose.slides.ms.System.StringExtensions.format("<RotateTransform{0}/>", angleAttribute);
    }
}
