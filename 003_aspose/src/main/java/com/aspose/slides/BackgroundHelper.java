/*
 * Moves slide background fill and effects between a Background object and a shape-property record.
 * applyBackground reads the record held by a BackgroundContext into that context's Background.
 * exportBackground goes the other way. It picks which background to write for a ColorMapOwner,
 * wraps it in a BackgroundShapeContext, and writes its fill, its effects and three fixed property
 * entries into that context's shape properties. isBackgroundEmpty is the shared test, and it
 * treats null or type -1 as no background.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.FillState;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeStyleState;
import com.aspose.slides.internal.encryption.ShapeTextProperties;

class BackgroundHelper {
    /**
     * Returns without touching the background when the context has no data record. Otherwise the
     * type is set to 1 before the fill and effects are read, and the type and fill checks below
     * see the freshly read fill.
     */
    static void applyBackground(BackgroundContext context) {
        ShapeProperties shapeProperties = context.getDataRecord();

        if (shapeProperties == null) return;

        Background background = context.getBackground();

        background.setType((byte) 1);

        FillFormatConverter.readLegacyFill((FillFormat) background.getFillFormat(), context);

        EffectFormatConverter.applyEffectList(background.getEffectFormat(), context);

        // A gradient fill with a path shape makes the style tracker flag effects. When the slide
        // has at least one shape, the tracker is also pointed at the first one; a slide with no
        // shapes leaves the tracker's shape unset.
        if (background.getFillFormat().getFillType() == FillType.Gradient &&
                background.getFillFormat().getGradientFormat().getGradientShape() == GradientShapeKind.PATH) {
            BackgroundPictureHelper pictureHelper = background.getStyleTracker();
            pictureHelper.setHasEffects(true);
            if (context.getSlideData().getSlide().getShapes().size() > 0)
                pictureHelper.setShape(context.getSlideData().getSlide().getShapes().get_Item(0));
        }

        // Custom tags are copied only when the record carries client data; without it the
        // background's custom data is left as it was.
        if (shapeProperties.getClientData() != null) {
            CustomDataTagSerializer.writeTags(background.getChangeTracker().getCustomData(),
                    shapeProperties.getClientData().getProgTags());
        }

        if (background.getFillFormat().getFillType() == FillType.Solid &&
                background.getFillFormat().getSolidFillColor().getColorType() == 3) {
            background.getFillFormat().getSolidFillColor().getSchemeColor();
        }
    }

    /**
     * Null and type -1 both count as empty, so a failed cast result can be passed straight in.
     */
    private static boolean isBackgroundEmpty(Background bg) {
        return (bg == null || bg.getType() == -1);
    }

    /**
     * Picks the source background in this order. For slide type 2, a non-empty background of a
     * parent LayoutSlide comes first. Next comes the slide's own background. Last, when the parent
     * was not a layout, comes the non-empty background of the slide's parent slide. If none of
     * these exists, the context is flagged to skip the background and nothing is written.
     */
    static void exportBackground(ColorMapOwner context) {
        Background slideLayoutBackground = null;
        Background masterSlideLayoutBackground = null;

        if (context.getSlideType() == 2) {
            LayoutSlide layoutWithInheritedBag = ValueConverter.castTo(context.getParentSlide(), LayoutSlide.class);

            if (layoutWithInheritedBag != null) {
                slideLayoutBackground = ValueConverter.castTo(layoutWithInheritedBag.getBackground(), Background.class);
                if (isBackgroundEmpty(slideLayoutBackground))
                    slideLayoutBackground = null;
            } else {
                Background styleHolder = ValueConverter.castTo(context.getSlide().getParentSlide().getBackground(), Background.class);
                masterSlideLayoutBackground = (isBackgroundEmpty(styleHolder)) ? null : styleHolder;
            }
        }

        Background slideBackground = null;

        // Example: a type-2 slide whose layout background has type -1 and whose own background is
        // null leaves both fallbacks null, so it sets skip and returns here.
        if (slideLayoutBackground == null) {
            slideBackground = ValueConverter.castTo(context.getSlide().getBackground(), Background.class);
            if (isBackgroundEmpty(slideBackground)) {
                if (masterSlideLayoutBackground != null)
                    slideBackground = masterSlideLayoutBackground;
                else {
                    context.setSkipBackground(true);
                    return;
                }
            }
        }

        Background inheritedFrom = (slideLayoutBackground != null) ? slideLayoutBackground : slideBackground;

        Container shapeContext = new BackgroundShapeContext(inheritedFrom, context.getSlideContainer());

        ShapeProperties properties = shapeContext.getShapeProperties();
        properties.getOrCreateShapeFlags().setBackground(context.setSkipBackground(true));
        ShapeTextProperties textProperties = properties.getTextProperties();

        FillFormat fillFormat;
        IFillFormatEffectiveData effectiveFillFormat = inheritedFrom.getEffective().getFillFormat();
        // The effective fill is rebuilt into a new FillFormat when the source is not of type 1, or
        // when its own fill type is NotDefined. A type-1 source with a defined fill is written
        // from its own FillFormat.
        if (effectiveFillFormat != null &&
                (inheritedFrom.getType() != 1 ||
                        inheritedFrom.getFillFormat().getFillType() == FillType.NotDefined)) {
            fillFormat = new FillFormat(inheritedFrom);
            fillFormat.loadFromEffective(effectiveFillFormat);
        } else
            fillFormat = (FillFormat) inheritedFrom.getFillFormat();

        // For an effective solid fill on a type-0 source, a style scheme color other than -1 is
        // copied onto the output fill. For an effective picture fill on a type-1 source, the
        // source picture's image becomes the output picture's image source.
        if (effectiveFillFormat != null && effectiveFillFormat.getFillType() == FillType.Solid) {
            if (inheritedFrom.getType() == 0 &&
                    inheritedFrom.getStyleColor().getSchemeColor() != -1)
                fillFormat.getSolidFillColor().setSchemeColor(inheritedFrom.getStyleColor().getSchemeColor());
        } else if (effectiveFillFormat != null && effectiveFillFormat.getFillType() == FillType.Picture &&
                inheritedFrom.getType() == 1) {
            Picture pict = (Picture) fillFormat.getPictureFillFormat().getPicture();
            Picture inheritedPict = (Picture) inheritedFrom.getFillFormat().getPictureFillFormat().getPicture();
            pict.getPictureData().setImageSource(inheritedPict.getPictureData().getImage());
        }

        FillFormatConverter.writeLegacyFill(fillFormat, shapeContext);

        // Effects are written only for a type-1 source that reports effects.
        if (!inheritedFrom.getEffectFormat().isNoEffects() &&
                inheritedFrom.getType() == 1) {
            EffectFormatConverter.writeShapeEffects(shapeContext);
        }

        // After fill and effects, three fixed entries go into the text property map: a fill state
        // with fill visibility off, a style state with style present and enabled, and a PatternRef
        // built from 772, false and 9.
        final FillState fillState = new FillState();
        textProperties.getPropertyMap().addProperty(fillState);
        fillState.setFillVisible(false);

        final ShapeStyleState shapeStyleState = new ShapeStyleState();
        textProperties.getPropertyMap().addProperty(shapeStyleState);
        shapeStyleState.setHasStyle(true);
        shapeStyleState.setStyleEnabled(true);

        final PatternRef patternRef = new PatternRef(772, false, 9L);
        textProperties.getPropertyMap().addProperty(patternRef);

    }
}
