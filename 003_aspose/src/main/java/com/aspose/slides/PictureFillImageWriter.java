/*
 * Moves a picture fill between a picture object and three numbered property records in a shape's
 * text properties: an image reference, a path block and a link flag word. loadPicture resolves the
 * image reference against the blip contexts gathered during deserialization, then reads the link
 * path and may swap in a linked image. savePicture clears the three records and rebuilds them from
 * the picture. Both finish by handing the picture's transform effects to PictureEffectsConverter.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.encryption.Block;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.ms.convert.text.UnicodeEncoding;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.UriReference;

class PictureFillImageWriter {
    static void loadPicture(ISlidesPicture picture, int imageRecord, int pathRecord, int linkRecord, DrawingWriteContext context) {
        ShapeProperties shapeProperties = context.getDataRecord();
        PatternRef imgRef = ValueConverter.<PatternRef>castTo(shapeProperties.getTextProperties().getProperties().get(imageRecord), PatternRef.class);
        if (imgRef != null) {
            long id = imgRef.getValue();
            // When the upper 16 bits are all set, only the low 16 bits are kept as the lookup key:
            // 0xFFFF0007 becomes 7, while 0x00010007 stays 65543.
            if ((id & 0xffff0000L & 0xffffffffL) == 4294901760L)
                id &= 65535L;
            int valueHigh = (int) id;
            SortedList<Integer, ImageContext> keyValuePairs = context.getSlideData().getDeserializationContext().getBlipContexts();
            // An id with no matching blip context leaves both the picture's image and its embedded
            // flag untouched.
            if (keyValuePairs.containsKey(valueHigh)) {
                picture.setImage(keyValuePairs.get_Item(valueHigh).getImage());
                ((Picture) picture).getPictureData().setEmbedded(true);
            }
        }
        Block pathBlock = ValueConverter.<Block>castTo(shapeProperties.getTextProperties().getProperties().get(pathRecord), Block.class);
        PatternRef linkRef = ValueConverter.<PatternRef>castTo(shapeProperties.getTextProperties().getProperties().get(linkRecord), PatternRef.class);
        // The path is read only when both records exist and the link word has the 1 or the 2 bit
        // set; savePicture sets the 2 bit whenever it stores a path.
        if (pathBlock != null && linkRef != null && ((linkRef.getValue() & 1L & 0xffffffffL) != 0L || (linkRef.getValue() & 2L & 0xffffffffL) != 0L)) {
            char[] chars = (new UnicodeEncoding()).getChars(pathBlock.getBytes());
            String str = null;
            if (chars != null && chars.length > 0)
                str = chars[chars.length - 1] == 0 ? StringExtensions.fromCharRange(chars, 0, chars.length - 1) : StringExtensions.fromChars(chars);
            if (!StringExtensions.isNullOrEmpty(str)) {
                try {
                    UriReference uri = new UriReference(str);
                    ((Picture) picture).setLinkPath(uri.isAbsoluteUri() ? uri.getAbsoluteUri() : uri.getRelativeUri());
                } catch (RuntimeException ex) {
                    if (!ValueHelper.containsWhitespace(str))
                        ((Picture) picture).setLinkPath(str);
                    ValueHelper.swallow(ex);
                }
                // A picture that is both embedded and linked takes the image already loaded for
                // that link path, unless the lookup returns null or the presentation's default
                // image.
                if (((Picture) picture).getPictureData().isEmbedded() && !StringExtensions.isNullOrEmpty(picture.getLinkPathLong())) {
                    IPPImage image = context.getSlideData().getDeserializationContext().getState().getLinkedImage(picture.getLinkPathLong());
                    if (image != null && image != picture.getPresentation().getImages().getDefaultImage())
                        picture.setImage(image);
                }
            }
        }
        PictureEffectsConverter.applyTransformEffects(picture, context);
    }

    /**
     * The three record ids are always cleared first, even when the picture is null.
     */
    static void savePicture(ISlidesPicture picture, ShapeTextProperties textProps, int imageRecord, int pathRecord, int linkRecord, ConversionLog conversionLog) {
        // Clearing first keeps stale records from an earlier save from surviving, and a null
        // picture leaves none of the three behind.
        textProps.getProperties().remove(imageRecord);
        textProps.getProperties().remove(pathRecord);
        textProps.getProperties().remove(linkRecord);
        if (picture == null)
            return;
        if (!StringExtensions.isNullOrEmpty(picture.getLinkPathLong())) {
            Block pathBlock = new Block(pathRecord, picture.getLinkPathLong());
            textProps.getProperties().add(pathBlock);
            // The flag word combines 2 and 8, plus 4 when there is no image: with an image it is
            // 10, without one it is 14.
            PatternRef linkRef = new PatternRef(linkRecord, (2L | (picture.getImage() == null ? 4L : 0L) | 8L) & 0xffffffffL);
            textProps.getProperties().add(linkRef);
            // Alongside a link, an image reference is written only when the picture is embedded
            // and has an actual image to cache.
            if (((Picture) picture).getPictureData().isEmbedded() && picture.getImage() != null) {
                PatternRef imageRef = new PatternRef(imageRecord, true, 0L);
                textProps.getProperties().add(imageRef);
                conversionLog.getCachedImageWithAq(imageRef, picture.getImage());
            }
        } else if (picture.getImage() != null) {
            PatternRef imageRef = new PatternRef(imageRecord, true, 0L);
            textProps.getProperties().add(imageRef);
            conversionLog.getCachedImageWithAq(imageRef, picture.getImage());
        } else {
            // With neither a link path nor an image, the image record still points at the
            // presentation's default image, so a non-null picture always gets either a link path
            // or an image record.
            PatternRef imageRef = new PatternRef(imageRecord, true, 0L);
            textProps.getProperties().add(imageRef);
            conversionLog.getCachedImageWithAq(imageRef, picture.getPresentation().getImages().getDefaultImage());
        }
        // Transform effects are stored on every branch once the picture is non-null.
        PictureEffectsConverter.storeTransformEffects(picture.getImageTransform(), textProps, conversionLog);
    }
}
