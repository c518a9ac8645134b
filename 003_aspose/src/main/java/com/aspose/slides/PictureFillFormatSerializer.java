/*
 * Moves picture fill settings between a PictureFillFormat and ODF style data. deserialize and
 * deserializeBackground find the image through the style cache's host and set the fill mode. For
 * the non-stretched case, deserialize also derives the tile scale and tile offsets from the
 * style's size and percent values and from the image's pixel size and dpi. serialize works the
 * other way from effective data: it records a rotation code on the serialization context and lets
 * serializeImageFill write the tile size and offsets for Tile. It then stores the image, or new
 * image data from createImageData when the picture has a non-identity transform.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing.ImageResolution;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.odf.BackgroundImage;
import com.aspose.slides.internal.odf.ImageObject;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.util.UnitConverter;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;

class PictureFillFormatSerializer {
    public static void deserialize(final PictureFillFormat pictureFillFormat, final PropertyValues pictureFillFormatDeserializationContext, final SlideStyleCache styleCache) {
        if (pictureFillFormat == null) {
            throw new ArgumentNullException("pictureFillFormat");
        }

        if (pictureFillFormatDeserializationContext == null) {
            throw new ArgumentNullException("pictureFillFormatDeserializationContext");
        }

        // The image is bound only when the style sheet has an image object under this type name;
        // otherwise the picture keeps its current image.
        if (styleCache.getStyleSheet().getImageObjects().containsKey(pictureFillFormatDeserializationContext.getTypeName())) {
            final ImageObject imageObject = styleCache.getStyleSheet().getImageObjects().get_Item(pictureFillFormatDeserializationContext.getTypeName());
            pictureFillFormat.getPicture().setImage(styleCache.getHost().findImage(imageObject.getHref()));
        }

        // Index 3 selects fill mode 1 and skips all tile handling. Any other index gives mode 0
        // with a tile alignment and, when an image is present, a tile scale and offsets.
        if (pictureFillFormatDeserializationContext.getIndex() == 3) {
            pictureFillFormat.setPictureFillMode(1);
        }
        else
        {
            pictureFillFormat.setPictureFillMode(0);
            // Orders outside 0 to 9 throw inside toRefPointIndex.
            pictureFillFormat.getContext().setTileAlignment(PictureFillFormatSerializer.toRefPointIndex(pictureFillFormatDeserializationContext.getOrder()));
            if (pictureFillFormat.getPicture().getImage() != null) {
                // Both strings are parsed as numbers and run through pointsToPixels. The image
                // must be a PPImage because of the cast below.
                double widthPt = UnitConverter.pointsToPixels(CssValues.parseNumber(pictureFillFormatDeserializationContext.getRelationshipId()));
                double heightPt = UnitConverter.pointsToPixels(CssValues.parseNumber(pictureFillFormatDeserializationContext.getTarget()));
                PPImage imageSize = (PPImage) pictureFillFormat.getPicture().getImage();
                ShapeContext imageBorder = com.aspose.slides.internal.imaging3.IntSize.toShapeContext(imageSize.getOrLoadImage().getSize());
                ImageResolution resolution = imageSize.getResolutionInfo();
                // The scale starts at (1, 1) and keeps that on any axis whose parsed size is NaN
                // or zero. Otherwise x = size * image pixel width / 96 / horizontal dpi, so a size
                // of 192 on a 200-pixel image at 96 dpi gives about 4.17.
                FloatPoint tileSettings = FloatPoint.ONE.copy();
                if (!FloatUtil.isNaN(widthPt) && widthPt != 0) {
                    tileSettings.x = (float) (widthPt * imageBorder.getWidth() / 96 / resolution.getHorizontalDpi());
                }

                if (!FloatUtil.isNaN(heightPt) && heightPt != 0) {
                    tileSettings.y = (float) (heightPt * imageBorder.getHeight() / 96 / resolution.getVerticalDpi());
                }

                pictureFillFormat.getContext().setStretch(tileSettings.copy());
                double tileAreaX = CssValues.parsePercent(pictureFillFormatDeserializationContext.getMimeType());
                double tileAreaY = CssValues.parsePercent(pictureFillFormatDeserializationContext.getPath());
                // Offsets are set only when either percent differs from 100; at 100 by 100 the
                // holder keeps its earlier offsets.
                if (tileAreaX != 100 || tileAreaY != 100) {
                    // Multiplying the scale by dpi * 96 / image width cancels the factors applied
                    // above, so when a width was given, tileWidth equals that parsed size up to
                    // rounding. With X at 50 percent and size 192, the X offset is 96.
                    final float tileWidth = resolution.getHorizontalDpi() * 96 / imageBorder.getWidth() * tileSettings.x;
                    final float tileHeight = resolution.getVerticalDpi() * 96 / imageBorder.getHeight() * tileSettings.y;
                    pictureFillFormat.getContext().setCropOffsets(new PointD(tileAreaX / 100 * tileWidth, tileAreaY / 100 * tileHeight));
                }
            }
        }
    }

    public static void deserializeBackground(final PictureFillFormat pictureFillFormat, final BackgroundImage backgroundImageElementData, final SlideStyleCache styleCache) {
        if (pictureFillFormat == null) {
            throw new ArgumentNullException("pictureFillFormat");
        }

        if (backgroundImageElementData == null) {
            throw new ArgumentNullException("backgroundImageElementData");
        }

        // Unlike deserialize, a lookup that finds nothing leaves the current image in place.
        final IPPImage image = styleCache.getHost().findImage(backgroundImageElementData.getHref());
        if (image != null) {
            pictureFillFormat.getPicture().setImage(image);
        }

        // Repeat 3 sets fill mode 1; any other value leaves the mode as it was.
        if (backgroundImageElementData.getRepeat() == 3) {
            pictureFillFormat.setPictureFillMode(1);
        }
    }

    /**
     * Shifts reference point codes 1 to 9 down by one to 0 to 8 and maps 0 to -1; any other code
     * throws ArgumentOutOfRangeException.
     */
    private static byte toRefPointIndex(final int fillImageRefPoint) {
        switch (fillImageRefPoint) {
            case 0: return -1;
            case 1: return 0;
            case 2: return 1;
            case 3: return 2;
            case 4: return 3;
            case 5: return 4;
            case 6: return 5;
            case 7: return 6;
            case 8: return 7;
            case 9: return 8;
            default: throw new ArgumentOutOfRangeException("fillImageRefPoint");
        }
    }

    public static void serialize(final IPictureFillFormatEffectiveData pictureFillFormat, final PictureFillFormatSerializationContext fillFormatContext, final OdpSerializationContext context) {
        if (pictureFillFormat == null) {
            throw new ArgumentNullException("pictureFillFormat");
        }

        if (fillFormatContext == null) {
            throw new ArgumentNullException("fillFormatContext");
        }

        // Each mode writes a rotation code: Tile writes 2 inside serializeImageFill, Stretch
        // writes 3, and every other mode writes 1.
        switch (pictureFillFormat.getPictureFillMode()) {
            case PictureFillMode.Tile: {
                serializeImageFill(pictureFillFormat, fillFormatContext);
                break;
            }
            case PictureFillMode.Stretch: {
                fillFormatContext.setRotation(3);
                break;
            }
            default: {
                fillFormatContext.setRotation(1);
                break;
            }
        }

        final PictureEffectiveData slidesPictram = (PictureEffectiveData) pictureFillFormat.getPicture();
        final PPImage ppImage = (PPImage) slidesPictram.getImage();
        // A picture without an image writes no image entry.
        if (ppImage != null)
        {
            // For a non-identity transform, createImageData produces new bytes, and the mime type
            // and extension are detected from those bytes before the entry is added. Otherwise the
            // PPImage itself is written.
            if (!PictureEffectiveData.isIdentityTransform((ImageTransformEffects) slidesPictram.getImageTransform())) {
                final CacheKeyBuilder[] imageRef = new CacheKeyBuilder[1];
                final ImageSource imageSource = slidesPictram.createImageData(null, imageRef);

                context.writeImageEntry(fillFormatContext, context.addImageData(PPImage.detectMimeType(imageSource.getData()), PPImage.detectFormat(imageSource.getData()).getExtension(), imageSource.getData(), null));
            }
            else
            {
                context.writeImage(fillFormatContext, ppImage);
            }
        }
    }

    private static void serializeImageFill(final IPictureFillFormatEffectiveData pictureFillFormat, PictureFillFormatSerializationContext fillFormatContext) {
        // The cast requires PictureFillFormatEffectiveData; serialize calls this only for Tile.
        final PictureFillFormatEffectiveData imagePictureFillFormatImpl = (PictureFillFormatEffectiveData) pictureFillFormat;
        fillFormatContext.setRotation(2);
        fillFormatContext.setOpacity(LookupTables2.codeToValue.get_Item(imagePictureFillFormatImpl.getFlipFlags()).intValue());
        final PPImage ppImage = (PPImage) pictureFillFormat.getPicture().getImage();
        if (ppImage != null)
        {
            final ShapeContext imageSize = com.aspose.slides.internal.imaging3.IntSize.toShapeContext(ppImage.getOrLoadImage().getSize());
            final FloatPoint imageBorder = imagePictureFillFormatImpl.getTileSettings().copy();
            // Tile size is the image width * 96 / pixel width * tile scale x, converted to points
            // and formatted as centimeters. The height uses the vertical values.
            final double widthPt = ppImage.getWidth() * 96 / imageSize.getWidth() * imageBorder.x;
            final double heightPt = ppImage.getHeight() * 96 / imageSize.getHeight() * imageBorder.y;
            fillFormatContext.setName(CssValues.formatCentimeters(UnitConverter.pixelsToPoints(widthPt)));
            fillFormatContext.setLabel(CssValues.formatCentimeters(UnitConverter.pixelsToPoints(heightPt)));
            final PointD tileAreaPt = imagePictureFillFormatImpl.getTileArea().copy();
            // Offsets are written only when non-zero. Each is its share of the tile size in
            // percent, rounded, so an offset of 50 on a tile 200 wide gives 25.
            if (PointD.isNotEqual(tileAreaPt, PointD.Zero))
            {
                final int tileAreaX = ValueConverter.castToInt(IndexMath.round(tileAreaPt.x / widthPt * 100.0), 14);
                final int tileAreaY = ValueConverter.castToInt(IndexMath.round(tileAreaPt.y / heightPt * 100.0), 14);
                fillFormatContext.setValue(CssValues.formatPercentInt(tileAreaX));
                fillFormatContext.setFormat(CssValues.formatPercentInt(tileAreaY));
            }
        }
    }
}
