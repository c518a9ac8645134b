/*
 * Moves scale-animation values between a ScaleEffect and an ODF ZoomEffect. applyScale copies from
 * the element into the effect, while readScale creates an animScale element and fills it from the
 * effect. Both cast the IScaleEffect to ScaleEffect, so another implementation throws
 * ClassCastException.
 */
package com.aspose.slides;

class ScaleEffectMapper {
    public static void applyScale(IScaleEffect scale, com.aspose.slides.internal.odf.ZoomEffect effect) {
        // Each of from, to and by is copied only when present, so an absent value leaves the
        // effect's current point unchanged.
        if (effect.getFrom() != null) {
            ((com.aspose.slides.ScaleEffect)scale).setFromValue(new com.aspose.slides.internal.imaging3.PointF(effect.getFrom().getX(), effect.getFrom().getY()));
        }

        if (effect.getTo() != null) {
            ((com.aspose.slides.ScaleEffect)scale).setToValue(new com.aspose.slides.internal.imaging3.PointF(effect.getTo().getX(), effect.getTo().getY()));
        }

        if (effect.getBy() != null) {
            ((com.aspose.slides.ScaleEffect)scale).setByValue(new com.aspose.slides.internal.imaging3.PointF(effect.getBy().getX(), effect.getBy().getY()));
        }

        scale.setZoomContent(effect.getZoomContents());
    }

    public static void readScale(IScaleEffect scale, com.aspose.slides.internal.odf.NamedElement.XmlElementFactory factory, com.aspose.slides.internal.odf.AnimateBehavior[] behavior) {
        // The new element's common behavior is handed back to the caller through the one-element
        // behavior array.
        com.aspose.slides.internal.odf.ZoomEffect effect = (com.aspose.slides.internal.odf.ZoomEffect)factory.createElement("animScale").getElement();
        behavior[0] = effect.getCommonBehavior();
        // A point is written only when both coordinates are non-NaN; NaN in either coordinate
        // counts as unset and adds no child.
        if (!com.aspose.slides.ms.System.FloatChecker.isNaN(((com.aspose.slides.ScaleEffect)scale).getFromValue().getX()) && !com.aspose.slides.ms.System.FloatChecker.isNaN(((com.aspose.slides.ScaleEffect)scale).getFromValue().getY())) {
            TimeLineLoader.setTimeRange(effect.addFrom(), ((com.aspose.slides.ScaleEffect)scale).getFromValue());
        }

        if (!com.aspose.slides.ms.System.FloatChecker.isNaN(((com.aspose.slides.ScaleEffect)scale).getToValue().getX()) && !com.aspose.slides.ms.System.FloatChecker.isNaN(((com.aspose.slides.ScaleEffect)scale).getToValue().getY())) {
            TimeLineLoader.setTimeRange(effect.addTo(), ((com.aspose.slides.ScaleEffect)scale).getToValue());
        }

        if (!com.aspose.slides.ms.System.FloatChecker.isNaN(((com.aspose.slides.ScaleEffect)scale).getByValue().getX()) && !com.aspose.slides.ms.System.FloatChecker.isNaN(((com.aspose.slides.ScaleEffect)scale).getByValue().getY())) {
            TimeLineLoader.setTimeRange(effect.addBy(), ((com.aspose.slides.ScaleEffect)scale).getByValue());
        }

        // Zoom content is copied in both directions regardless of which points are set.
        effect.setZoomContents(scale.getZoomContent());
    }
}
