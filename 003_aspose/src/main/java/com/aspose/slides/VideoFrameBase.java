/*
 * Builds or reuses a picture frame for the handler's component and applies a fixed set of defaults
 * from the drawing context. The steps run in order: black-and-white mode, removal of certain
 * placeholder types, a fixed geometry template and fill mode, then legacy fill, line, effects and
 * picture fill settings.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.ShapeProperties;

class VideoFrameBase extends ShapeGeometryWriter2 {
    /**
     * The handler's component is reused when it is a PictureFrame. Otherwise a new picture frame
     * is created and registered, so later readers see it.
     */
    static void applyDefaults(ContextLink context) {
        DrawingWriteContext drawContext = context.getHandler();
        ShapeProperties props = ValueConverter.<ShapeProperties>castTo(context.getDataRecord(), ShapeProperties.class);
        PictureFrame pictureFrame = ValueConverter.<PictureFrame>castTo(drawContext.getComponent(), PictureFrame.class);
        if (pictureFrame == null) {
            pictureFrame = context.getShapeCollection().createPictureFrame();
            drawContext.setComponent(pictureFrame);
        }
        // Placeholders of type 4, 5 or 6 are removed; any other placeholder stays.
        readBlackWhiteMode(context);
        if (pictureFrame.getPlaceholder() != null && (pictureFrame.getPlaceholder().getType() == 4 || pictureFrame.getPlaceholder().getType() == 5 || pictureFrame.getPlaceholder().getType() == 6))
            pictureFrame.removePlaceholder();
        pictureFrame.getGeometry().selectTemplate(5);
        pictureFrame.getPictureFormat().setPictureFillMode(1);
        FillFormatConverter.readLegacyFill(pictureFrame.getFillFormat(), drawContext);
        IShapeFrame shapeFrame = pictureFrame.getFrame();
        // This is true only when exactly one axis is flipped, since two flips cancel; the line
        // reader gets it together with the classified geometry index.
        boolean flipped = shapeFrame.getFlipH() == NullableBool.True ^ shapeFrame.getFlipV() == NullableBool.True;
        LineFormatConverter2.readLineFormat(pictureFrame.getLineFormat(), AngleCodec.classifyCharCode(pictureFrame.getGeometry().getIndex()), flipped, drawContext);
        EffectFormatConverter.applyEffectList(pictureFrame.getEffectFormat(), drawContext);
        // Picture fill settings are handled last, after the template and fill mode above are in
        // place.
        PictureFillFormatWriter.writeFillProperties(pictureFrame.getPictureFormat(), 4294967295L, drawContext);
    }
}
