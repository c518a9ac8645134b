/*
 * Maps a PictureFillFormat to and from a binary shape property bag keyed by numeric ids.
 * writeFillProperties reads from the bag: it loads the picture, takes crop edges for picture
 * frames, OLE object frames and controls, and sets the fill mode from a code. writeFillData writes
 * to the bag: it stores a fill mode code for other parents, saves the picture, adds control or OLE
 * frame extras and rewrites the crop edges. Both use picture ids 260 to 262 for those three parent
 * types and 390 to 392 for any other. Both use ids 256 to 259 for the top, bottom, left and right
 * crop edges, so one reads back what the other writes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.escher.ControlFlags;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectExt;

class PictureFillFormatWriter {
    static void writeFillProperties(final PictureFillFormat pictureFillFormat, final long fillFormatProperties, final DrawingWriteContext context) {
        final ShapeProperties spr = context.getDataRecord();
        // Without text properties an empty bag is used, so all four crop edges read as 0.
        final PropertyBag propertyBag = (spr.getTextProperties() != null) ? spr.getTextProperties().getProperties() : new PropertyBag();
        int imageTypeId;
        int imageDataId;
        int brightnessContrastId;
        // Controls, OLE object frames and picture frames share one id set; every other parent uses
        // the second set.
        if (ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), Control.class))
        {
            imageTypeId = 260;
            imageDataId = 261;
            brightnessContrastId = 262;
        } else if (ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class))
        {
            imageTypeId = 260;
            imageDataId = 261;
            brightnessContrastId = 262;
        } else if (ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), PictureFrame.class))
        {
            imageTypeId = 260;
            imageDataId = 261;
            brightnessContrastId = 262;
        }
        else
        {
            imageTypeId = 390;
            imageDataId = 391;
            brightnessContrastId = 392;
        }

        PictureFillImageWriter.loadPicture(pictureFillFormat.getPicture(), imageTypeId, imageDataId, brightnessContrastId, context);
        if (ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), PictureFrame.class) || (ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), Control.class)) || (ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class)))
        {
            // Stored crop values are fractions; the rectangle holds percents.
            final RectangleF rect = new RectangleF(0, 0, 0, 0);
            // A missing entry gives 0 for that edge; a stored 0.25 under 256 becomes a top crop of
            // 25.
            PatternRef temp = ValueConverter.castTo(propertyBag.get(256), PatternRef.class);
            rect.top = (temp != null) ? (float) BinaryConverter.fromF2Dot14(temp.getValue()) * 100 : 0f;
            temp = ValueConverter.castTo(propertyBag.get(257), PatternRef.class);
            rect.bottom = (temp != null) ? (float) BinaryConverter.fromF2Dot14(temp.getValue()) * 100 : 0f;
            temp = ValueConverter.castTo(propertyBag.get(258), PatternRef.class);
            rect.left = (temp != null) ? (float) BinaryConverter.fromF2Dot14(temp.getValue()) * 100 : 0f;
            temp = ValueConverter.castTo(propertyBag.get(259), PatternRef.class);
            rect.right = (temp != null) ? (float) BinaryConverter.fromF2Dot14(temp.getValue()) * 100 : 0f;
            // setCropRect replaces the whole crop, so any earlier crop on this format is
            // overwritten for these parents.
            pictureFillFormat.setCropRect(rect.copy());
        }

        // Only the low 32 bits are compared: 2 gives mode 0 and 3 gives mode 1. The exact value
        // 4294967295 leaves the mode unchanged. Every other value throws, including -1 as a long,
        // which does not equal 4294967295.
        if ((fillFormatProperties & 0xffffffffL) == 2)
        {
            pictureFillFormat.setPictureFillMode(0);
        }
        else if ((fillFormatProperties & 0xffffffffL) == 3)
        {
            pictureFillFormat.setPictureFillMode(1);
        }
        else if (fillFormatProperties != 4294967295L)
        {
            throw new com.aspose.slides.exceptions.Exception();
        }
    }

    static void writeFillData(final PictureFillFormat pictureFillFormat, final ShapeTextProperties textFragmentProperties, final ConversionLog log) {
        if (pictureFillFormat == null) {
            throw new ArgumentNullException("pictureFillFormat");
        }

        // The fill code is removed first. Picture frames, OLE object frames and controls therefore
        // end with no code, while other parents get a fresh one.
        textFragmentProperties.getProperties().remove(384);
        if (!ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), Control.class) && !ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class) && !ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), PictureFrame.class))
        {
            switch (pictureFillFormat.getPictureFillMode()) {
                case PictureFillMode.Tile: {
                    textFragmentProperties.getProperties().add(new PatternRef(384, (long) 2));
                    break;
                }
                case PictureFillMode.Stretch: {
                    textFragmentProperties.getProperties().add(new PatternRef(384, (long) 3));
                    break;
                }
                // For other parents, any mode besides Tile and Stretch throws.
                default:
                {
                    throw new com.aspose.slides.exceptions.Exception();
                }
            }
        }

        int imageTypeId;
        int imageDataId;
        int brightnessContrastId;
        // Same id choice as in writeFillProperties.
        if (ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), PictureFrame.class) || (ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class)))
        {
            imageTypeId = 260;
            imageDataId = 261;
            brightnessContrastId = 262;
        }
        else if (ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), Control.class))
        {
            imageTypeId = 260;
            imageDataId = 261;
            brightnessContrastId = 262;
        }
        else
        {
            imageTypeId = 390;
            imageDataId = 391;
            brightnessContrastId = 392;
        }

        PictureFillImageWriter.savePicture(pictureFillFormat.getPicture(), textFragmentProperties, imageTypeId, imageDataId, brightnessContrastId, log);
        if (ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), Control.class))
        {
            // Controls drop entry 319 and get flags that mark them locked with locked text.
            textFragmentProperties.getProperties().remove(319);
            ControlFlags controlFlags = new ControlFlags();
            controlFlags.setLocked(true);
            controlFlags.setTextLocked(true);
            textFragmentProperties.getProperties().set(controlFlags);
        }
        else if (ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class))
        {
            final OleObjectFrame oleObjectFrame = (OleObjectFrame) pictureFillFormat.getParent_Immediate();
            // The frame's property is copied into 267 only when it exists and 267 is not already
            // set, so an existing value wins.
            if (!ObjectExt.areEqual(oleObjectFrame.getFrameSettings().getProperty(), null) && textFragmentProperties.getProperties().get(267) == null)
            {
                final PatternRef pr = new PatternRef(267, false, oleObjectFrame.getFrameSettings().getProperty().getValue().longValue());
                textFragmentProperties.getProperties().set(pr);
            }
        }

        // All four crop edges are cleared first. They are written again only when hasRotation
        // reports true for the tile state matrix; otherwise the bag holds no crop.
        textFragmentProperties.getProperties().remove(258);
        textFragmentProperties.getProperties().remove(256);
        textFragmentProperties.getProperties().remove(259);
        textFragmentProperties.getProperties().remove(257);
        if (EffectContainer.hasRotation(pictureFillFormat.getContext().getTileState().getMatrix().copy()))
        {
            // That case is handled only for the three frame-like parents; any other parent throws
            // NotImplementedException.
            if (!ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), PictureFrame.class) && !(ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), Control.class)) && !(ValueConverter.isInstanceOf(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class)))
            {
                throw new NotImplementedException();
            }
            final RectangleF offsetRect = pictureFillFormat.getCropRect().copy();
            // Edges within 0.001 percent of zero are left unwritten. Others are stored as 16.16
            // fractions, so 10 percent is written as 0.1.
            if (IndexMath.abs(offsetRect.left) > 0.001)
            {
                final PatternRef patternRef = new PatternRef(258, BinaryConverter.toF2Dot14(offsetRect.left / 100));
                textFragmentProperties.getProperties().set(patternRef);
            }

            if (IndexMath.abs(offsetRect.top) > 0.001)
            {
                final PatternRef patternRef = new PatternRef(256, BinaryConverter.toF2Dot14(offsetRect.top / 100));
                textFragmentProperties.getProperties().set(patternRef);
            }

            if (IndexMath.abs(offsetRect.right) > 0.001)
            {
                final PatternRef patternRef = new PatternRef(259, BinaryConverter.toF2Dot14(offsetRect.right / 100));
                textFragmentProperties.getProperties().set(patternRef);
            }

            if (IndexMath.abs(offsetRect.bottom) > 0.001)
            {
                // Bottom goes under 257, the same id writeFillProperties reads for the bottom
                // edge.
                final PatternRef patternRef = new PatternRef(257, BinaryConverter.toF2Dot14(offsetRect.bottom / 100));
                textFragmentProperties.getProperties().set(patternRef);
            }
        }
    }
}
