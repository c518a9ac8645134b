/*
 * Encodes a FillSpec as a type code followed by that type's data. writeFill puts the byte 1 in
 * front, while writeNoFill writes only the byte 0. The dispatch covers spec types 0 to 3; solid
 * fills write a color, radial fills write a path and then delegate the stops to
 * GradientStopsWriter. Bitmap fills swap the image bytes for an id from the DocumentWriter, so
 * identical bytes share one id.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.drawing.graphics.FillSpec;
import com.aspose.slides.drawing.graphics.ImageFillSpec;
import com.aspose.slides.drawing.geometry.PathBuilder;
import com.aspose.slides.drawing.graphics.PictureFillSpec;
import com.aspose.slides.drawing.graphics.RadialFillSpec;
import com.aspose.slides.drawing.graphics.SolidFillSpec;
import com.aspose.slides.drawing.imaging.ImageDataExtractor;

/**
 * The Class FillWriter.
 */
public class FillWriter extends WriterBase {
    /**
     * Instantiates a new fill writer.
     *
     * @param writer the writer
     */
    public FillWriter(DocumentWriter writer) {
        super(writer);
    }

    /**
     * Write fill.
     *
     * @param fillSpec the fill spec
     */
    public void writeFill(FillSpec fillSpec) {
        getOutput().writeByte(1);
        writeFillContent(fillSpec);
    }

    /**
     * Write fill content.
     *
     * @param fillSpec the fill spec
     */
    public void writeFillContent(FillSpec fillSpec) {
        // The switch uses the spec's own type numbers, not FillType codes.
        switch (fillSpec.getType()) {
            case 0:
                writeSolidFill((SolidFillSpec) fillSpec);
                break;
            case 1:
                writeImageFill((ImageFillSpec) fillSpec);
                break;
            case 2:
                writeTextureFill((PictureFillSpec) fillSpec);
                break;
            case 3:
                writeRadialFill((RadialFillSpec) fillSpec);
                break;
            default:
                // Any other type is written as a solid fill of the default color, so the output
                // always holds a valid fill.
                writeSolidFill(new SolidFillSpec(CaseOption.DEFAULT));
                break;
        }
    }

    private void writeSolidFill(SolidFillSpec fillSpec) {
        // Code 0 is FillType.SOLID.
        getOutput().writeByte(0);
        getOutput().writeColor(fillSpec.getColor());
    }

    private void writeRadialFill(RadialFillSpec fillSpec) {
        // The rect size is divided by this scale. A rect 100 wide and 50 high gives factors
        // 100/32768 ≈ 0.00305 and 50/32768 ≈ 0.00153.
        final int fixedPointRadialGradientScale = 32768;
        // Code 18 is FillType.RADIAL_GRADIENT.
        getOutput().writeByte(18);
        PathBuilder builder = fillSpec.getPath() != null ? fillSpec.getPath().getBuilder() : new PathBuilder();
        // Moves to the rect's center. For x=10, y=20, w=100, h=50 that is (60, 45).
        builder.moveTo(fillSpec.getRect().getX() + fillSpec.getRect().getWidth() / 2.0F, fillSpec.getRect().getY() + fillSpec.getRect().getHeight() / 2.0F,
                       0);
        builder.scale(fillSpec.getRect().getWidth() / (float) fixedPointRadialGradientScale, fillSpec.getRect().getHeight() / (float) fixedPointRadialGradientScale, 0);

        getOutput().writePath(builder);
        // The stops must follow the path directly.
        new GradientStopsWriter(getDocumentWriter()).writeStops(fillSpec);
    }

    private void writeTextureFill(PictureFillSpec fillSpec) {
        writeBitmapFill(fillSpec.getImageData(), fillSpec.getClipPath(), fillSpec.getMode());
    }

    private void writeImageFill(ImageFillSpec fillSpec) {
        writeBitmapFill(ImageDataExtractor.extract(fillSpec), null, 0);
    }

    private void writeBitmapFill(byte[] fontData, PathBuilder clipPath, int wrapMode) {
        // A missing clip path becomes an empty builder, so writePath always receives a path.
        if (clipPath == null) {
            clipPath = new PathBuilder();
        }

        // getFontDataId hashes the bytes. Repeated image data reuses its id, and new data takes
        // the next value from the shared counter.
        short dataId = getDocumentWriter().getFontDataId(fontData);
        // Wrap mode 4 gives CLIPPED_BITMAP (65) and every other mode gives REPEATING_BITMAP (64).
        // Image fills pass 0, so they are always repeating.
        getOutput().writeByte((byte) (wrapMode == 4 ? FillType.CLIPPED_BITMAP : FillType.REPEATING_BITMAP) & 0xFF);
        getOutput().writeShort(dataId);
        getOutput().writePath(clipPath);
    }

    /**
     * Write no fill.
     */
    public void writeNoFill() {
        // Only the byte 0 is written, with no fill data after it.
        getOutput().writeByte(0);
    }
}
