/*
 * Holds a resolved gradient fill: stops, direction, shape, angle, scaling flag, tile flip and two
 * transform matrices. Values are layered by copyFrom on a base GradientFormatData followed by
 * applyFormat, where the format overrides only the fields it sets, with -1 or NaN meaning unset.
 * buildStopList turns the stops into a position-sorted color list, adding interpolated stops for
 * simple two- and three-stop gradients, and writeGradient writes the two end colors of that list.
 * isEqualTo compares two resolved gradients field by field.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

final class GradientFormatData extends EffectStyleBase<GradientFormat, GradientFormatData> implements
        IGradientFormatEffectiveData {
    /**
     * Source stops in insertion order; isEqualTo compares them by index, while buildStopList sorts
     * them by position.
     */
    private GradientStopList gradientStops = new GradientStopList();

    /**
     * -1 marks an unset direction, as set by the constructor and reset; applyFormat with a
     * non-null format always replaces it with a given value, 4 or 0.
     */
    int gradientDirection;
    float linearGradientAngle;
    boolean linearGradientScaled;
    byte gradientShape;
    int tileFlip;

    /**
     * Receives the effects matrix of the applied format.
     */
    private EffectContainer firstTransform;
    /**
     * Receives the fill-to rectangle, only when the format gives a direction or a radial shape.
     */
    private EffectContainer secondTransform;

    GradientFormatData() {
        gradientStops.clearStops();
        firstTransform = new EffectContainer();
        secondTransform = new EffectContainer();
        gradientDirection = -1;
    }

    /**
     * Puts stops, direction, shape, tile flip, angle and scaling back to their constructor values
     * and resets both transforms in place.
     */
    final void reset() {
        gradientStops.clearStops();
        firstTransform.reset();
        secondTransform.reset();
        gradientDirection = -1;
        gradientShape = 0;
        tileFlip = 0;
        linearGradientAngle = 0;
        linearGradientScaled = false;
    }

    @Override
    public final int getTileFlip() {
        return tileFlip;
    }

    @Override
    public final int getGradientDirection() {
        return gradientDirection;
    }

    @Override
    public final float getLinearGradientAngle() {
        return linearGradientAngle;
    }

    @Override
    public final boolean getLinearGradientScaled() {
        return linearGradientScaled;
    }

    @Override
    public final byte getGradientShape() {
        return gradientShape;
    }

    @Override
    public final IGradientStopCollectionEffectiveData getGradientStops() {
        return gradientStops;
    }

    final EffectContainer getFirstTransform() {
        return firstTransform;
    }

    final EffectContainer getSecondTransform() {
        return secondTransform;
    }

    private static float power(float base, float exponent) {
        return com.aspose.slides.ms.System.IndexMath.pow(base, exponent);
    }

    /**
     * Raises to about 1/2.2, undoing gammaDecode, which raises to about 2.2; the three-stop branch
     * of buildStopList uses the same pair as p and p1.
     */
    private static float gammaEncode(float value) {
        return (float) com.aspose.slides.ms.System.IndexMath.pow(value, 0.45454543828964233);
    }

    private static float gammaDecode(float value) {
        return (float) com.aspose.slides.ms.System.IndexMath.pow(value, 2.200000047683716);
    }

    private static float powerWithExponent(float value, float exponent) {
        return com.aspose.slides.ms.System.IndexMath.pow(value, exponent);
    }

    /**
     * Paired by index: presetPositions says where each extra stop goes (its mirror sits at 1 minus
     * it), presetOffsets gives the blend weight for the three gamma-decoded channels there.
     */
    private static final float[] presetPositions = new float[]{0.05f, 0.1f, 0.2f, 0.3f, 0.4f};
    private static final float[] presetOffsets = new float[]{0.014f, 0.033f, 0.096f, 0.2f, 0.333f};

    final SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> buildStopList() {
        // Fewer than two stops yields null; writeGradient then deals with the one-stop and empty
        // cases itself.
        if (gradientStops.size() < 2) {
            return null;
        }

        SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> stops = new SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption>();
        // Tracks the greatest position seen; the >= test lets a later stop at the same position
        // win, and its color fills a missing stop at 1.
        float maxOffset = -1;
        com.aspose.slides.internal.imaging3.CaseOption colorForMaxOffset = com.aspose.slides.internal.imaging3.CaseOption.DEFAULT.deepCopy();
        Iterator iterator = gradientStops.iterator();
        try {
            while (iterator.hasNext()) {
                GradientStopEffectiveData stop = (GradientStopEffectiveData) iterator.next();
                // A new position is added; a repeat at or below 1e-6 replaces the earlier color; a
                // repeat elsewhere, except at 1, with a different color goes in 1e-7 later, giving
                // a sharp change; any other repeat is dropped.
                if (!stops.containsKey(stop.getPosition()))
                    stops.addItem(stop.getPosition(), stop.getInternalColor().deepCopy()); else
                    if (stop.getPosition() <= 1e-06F)
                    stops.set_Item(stop.getPosition(), stop.getInternalColor().deepCopy());
                else if (stop.getPosition() != 0 && stop.getPosition() != 1 && com.aspose.slides.internal.imaging3.CaseOption
                        .notEquals(stops.get_Item(stop.getPosition()), stop.getInternalColor()))
                    stops.addItem(stop.getPosition() + 0.0000001f, stop.getInternalColor().deepCopy());
                if (stop.getPosition() >= maxOffset) {
                    maxOffset = stop.getPosition();
                    stop.getInternalColor().copyTo(colorForMaxOffset);
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Keys are sorted, so the last is the largest; if it is below 1 the last color is extended
        // to 1, e.g. stops at 0.2 and 0.6 gain a third at 1 with the 0.6 color.
        if (stops.getKeys().get_Item(stops.size() - 1) < 1) {
            stops.addItem(1f, colorForMaxOffset.deepCopy());
        }

        // One key can remain here, for example when two stops both sit at 1 and the second is
        // dropped; its color is then copied to 0 so the list has two ends.
        if (stops.size() == 1) {
            stops.addItem(0f, stops.getValues().get_Item(0).deepCopy());
        }
        // Two different end colors: insert intermediate stops interpolated in gamma space
        if (gradientStops.size() == 2 && stops.size() == 2 &&
                stops.getKeys().get_Item(0) == 0 && stops.getKeys().get_Item(1) == 1) {
            com.aspose.slides.internal.imaging3.CaseOption c1 = stops.getValues().get_Item(0).deepCopy();
            com.aspose.slides.internal.imaging3.CaseOption c2 = stops.getValues().get_Item(1).deepCopy();

            // Equal end colors leave the list at its two stops.
            if (!c2.equals(c1.deepCopy())) {
                // The byte from getAlpha is blended linearly, while the getRed, getGreen and
                // getBlue bytes are gamma-decoded so they can be blended with presetOffsets and
                // re-encoded.
                float cR1 = (float) (c1.getAlpha() & 255) / 255;
                float cG1 = gammaDecode((float) (c1.getRed() & 255) / 255);
                float cB1 = gammaDecode((float) (c1.getGreen() & 255) / 255);
                float cA1 = gammaDecode((float) (c1.getBlue() & 255) / 255);
                float cR2 = (float) (c2.getAlpha() & 255) / 255;
                float cG2 = gammaDecode((float) (c2.getRed() & 255) / 255);
                float cB2 = gammaDecode((float) (c2.getGreen() & 255) / 255);
                float cA2 = gammaDecode((float) (c2.getBlue() & 255) / 255);

                // Five mirrored pairs on top of the two ends give 2 + 5 * 2 = 12 stops.
                stops.setCapacity(2 + presetOffsets.length * 2);
                for (int i = 0; i < presetOffsets.length; i++) {
                    // For i = 0 the stop goes at 0.05, with the getAlpha channel 5% of the way
                    // toward c2 and the decoded channels 1.4%; its mirror at 0.95 uses 95% and
                    // 98.6%.
                    stops.addItem(presetPositions[i],
                            new FloatColor(cR1 + (cR2 - cR1) * presetPositions[i],
                                    gammaEncode(cG1 + (cG2 - cG1) * presetOffsets[i]), gammaEncode(cB1 + (cB2 - cB1) *
                                    presetOffsets[i]), gammaEncode(cA1 + (cA2 - cA1) * presetOffsets[i])
                            ).toColor().deepCopy());
                    stops.addItem(1 - presetPositions[i],
                            new FloatColor(cR1 + (cR2 - cR1) * (1 - presetPositions[i]),
                                    gammaEncode(cG1 + (cG2 - cG1) * (1 - presetOffsets[i])), gammaEncode(cB1 +
                                    (cB2 - cB1) * (1 - presetOffsets[i])), gammaEncode(cA1 + (cA2 - cA1) *
                                    (1 - presetOffsets[i]))
                            ).toColor().deepCopy());
                }
            }
        } else if (gradientStops.size() == 3 && stops.size() == 3 && stops.getValues().get_Item(0)
                .equals(stops.getValues().get_Item(2).deepCopy()) && stops.getKeys().get_Item(0) == 0 &&
                stops.getKeys().get_Item(2) == 1) {
            // Reached only when three source stops resolved to keys 0, a middle key and 1, with
            // matching end colors; a middle color equal to them adds nothing.
            com.aspose.slides.internal.imaging3.CaseOption c1 = stops.getValues().get_Item(0).deepCopy();
            com.aspose.slides.internal.imaging3.CaseOption c2 = stops.getValues().get_Item(1).deepCopy();
            if (!c2.equals(c1.deepCopy())) {
                float p = 2.2f;
                float p1 = 1.0f / p;
                stops.setCapacity(2 + presetOffsets.length * 2);
                // Key of the middle stop; each half, 0 to middle and middle to 1, gets its own
                // mirrored extra stops.
                float middle = stops.getKeys().get_Item(1);
                float[] l = com.aspose.slides.internal.conversion.ValueConverter.convertValue(
                        com.aspose.slides.ms.System.ArrayBase.wrap(presetOffsets).deepClone(),
                        float[].class);
                float[] t = com.aspose.slides.internal.conversion.ValueConverter.convertValue(
                        com.aspose.slides.ms.System.ArrayBase.wrap(presetPositions).deepClone(),
                        float[].class);
                // Semi-transparent middle color: interpolate linearly without gamma correction
                if ((c2.getAlpha() & 255) < 255) {

                    l = com.aspose.slides.internal.conversion.ValueConverter.convertValue(
                            com.aspose.slides.ms.System.ArrayBase.wrap(presetPositions).deepClone(),
                            float[].class);

                    t = com.aspose.slides.internal.conversion.ValueConverter.convertValue(
                            com.aspose.slides.ms.System.ArrayBase.wrap(presetPositions).deepClone(),
                            float[].class);
                    p = 1.0f;
                    p1 = 1.0f;
                }

                // With p = 2.2 the three channels are decoded and p1 re-encodes them after
                // blending; after the override above both are 1, so the blend stays in stored
                // values.
                float cR1 = (float) (c1.getAlpha() & 255) / 255;
                float cG1 = powerWithExponent((float) (c1.getRed() & 255) / 255, p);
                float cB1 = powerWithExponent((float) (c1.getGreen() & 255) / 255, p);
                float cA1 = powerWithExponent((float) (c1.getBlue() & 255) / 255, p);
                float cR2 = (float) (c2.getAlpha() & 255) / 255;
                float cG2 = powerWithExponent((float) (c2.getRed() & 255) / 255, p);
                float cB2 = powerWithExponent((float) (c2.getGreen() & 255) / 255, p);
                float cA2 = powerWithExponent((float) (c2.getBlue() & 255) / 255, p);

                // Each i adds four stops, two per half: with middle 0.5 and t = 0.05 they land at
                // 0.025 and 0.975 near the end color and at 0.475 and 0.525 near the middle color,
                // symmetric about the middle.
                for (int i = 0; i < t.length; i++) {
                    stops.addItem(middle * t[i],
                            new FloatColor(cR1 + (cR2 - cR1) * t[i],
                                    power(cG1 + (cG2 - cG1) * l[i], p1), power(cB1 + (cB2 - cB1) * l[i],
                                    p1), power(cA1 + (cA2 - cA1) * l[i], p1)
                            ).toColor().deepCopy());
                    stops.addItem(middle * (1 - t[i]),
                            new FloatColor(cR1 + (cR2 - cR1) * (1 - t[i]),
                                    power(cG1 + (cG2 - cG1) * (1 - l[i]), p1), power(cB1 + (cB2 - cB1) *
                                    (1 - l[i]), p1), power(cA1 + (cA2 - cA1) * (1 - l[i]), p1)
                            ).toColor().deepCopy());
                    stops.addItem(1 - (1 - middle) * t[i],
                            new FloatColor(cR1 + (cR2 - cR1) * t[i],
                                    power(cG1 + (cG2 - cG1) * l[i], p1), power(cB1 + (cB2 - cB1) * l[i],
                                    p1), power(cA1 + (cA2 - cA1) * l[i], p1)
                            ).toColor().deepCopy());
                    stops.addItem(middle + (1 - middle) * t[i],
                            new FloatColor(cR1 + (cR2 - cR1) * (1 - t[i]),
                                    power(cG1 + (cG2 - cG1) * (1 - l[i]), p1), power(cB1 + (cB2 - cB1) *
                                    (1 - l[i]), p1), power(cA1 + (cA2 - cA1) * (1 - l[i]), p1)
                            ).toColor().deepCopy());
                }
            }
        }
        return stops;
    }

    final void copyFrom(BackgroundDataSource obj) {
        if (obj == null) {
            return;
        }
        // Throws ClassCastException unless obj is a GradientFormatData; null leaves this object
        // unchanged.
        GradientFormatData data = (GradientFormatData) obj;
        tileFlip = data.tileFlip;
        gradientDirection = data.getGradientDirection();
        linearGradientAngle = data.linearGradientAngle;
        linearGradientScaled = data.linearGradientScaled;
        gradientShape = data.gradientShape;
        // Hands over copy() results of the source matrices rather than the source matrices
        // themselves.
        firstTransform.copyToMatrix(data.firstTransform.getMatrix().copy());
        secondTransform.copyToMatrix(data.secondTransform.getMatrix().copy());

        // Replaces rather than merges: old stops are cleared, then each source stop is added
        // through addStopCopy.
        gradientStops.clearStops();
        Iterator iterator = data.gradientStops.iterator();
        try {
            while (iterator.hasNext()) {
                GradientStopEffectiveData stop = (GradientStopEffectiveData) iterator.next();
                gradientStops.addStopCopy(stop);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    void copyFrom(BackgroundDataSource backData, GradientFormat backFormat) {
        // Base values come first so that applyFormat can override only the fields the format sets.
        copyFrom(backData);
        applyFormat(backFormat);
    }

    final void applyFormat(GradientFormat gradientFormat) {
        if (gradientFormat == null) {
            return;
        }

        // Each -1 check skips an unset format field and keeps the value copied from the base.
        if (gradientFormat.getGradientShape() != -1) {
            gradientShape = gradientFormat.getGradientShape();
        }
        // Direction is always reassigned: a given direction or a radial shape also takes the
        // fill-to rectangle, radial forcing 4; otherwise 0 is set and the inherited rectangle
        // stays. The radial test reads the format's own shape, not the inherited one.
        if (gradientFormat.getGradientDirection() != -1) {
            gradientDirection = gradientFormat.getGradientDirection();
            secondTransform.copyToMatrix(gradientFormat.getFillToRectangle().copy());
        } else if (gradientFormat.getGradientShape() == GradientShapeKind.RADIAL) {
            gradientDirection = 4;
            secondTransform.copyToMatrix(gradientFormat.getFillToRectangle().copy());
        } else {
            gradientDirection = 0;
        }

        if (!com.aspose.slides.ms.System.FloatChecker.isNaN(gradientFormat.getLinearGradientAngle())) {
            linearGradientAngle = gradientFormat.getLinearGradientAngle();
        }
        // Tri-state int: -1 unset, 1 true, any other value false.
        if (gradientFormat.getLinearGradientScaled() != -1) {
            linearGradientScaled = gradientFormat.getLinearGradientScaled() == 1;
        }

        if (gradientFormat.getTileFlip() != -1) {
            tileFlip = gradientFormat.getTileFlip();
        }

        if (gradientFormat.getEffects() != null)
            firstTransform.copyToMatrix(gradientFormat.getEffects().getMatrix().copy());

        // A null or empty stop list keeps the inherited stops; any non-empty list replaces them
        // all.
        if (gradientFormat.getGradientStops() != null && gradientFormat.getGradientStops().size() > 0) {
            gradientStops.clearStops();
            Iterator iterator = gradientFormat.getGradientStops().iterator();
            try {
                while (iterator.hasNext()) {
                    GradientStop stop = (GradientStop) iterator.next();
                    gradientStops.addStop(stop.getPosition(), (ColorFormat) stop.getColor());
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    void applyToSlide(IBaseSlide slide, SlideContext renderer) {
        // Renders each stop in list order against the given slide and renderer.
        Iterator iterator = gradientStops.iterator();
        try {
            while (iterator.hasNext()) {
                ((GradientStopEffectiveData) iterator.next()).render(slide, renderer);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    boolean isEqualTo(GradientFormatData right) {
        if (right == null) return false;

        if (this.gradientDirection != right.getGradientDirection()) {
            return false;
        }
        if (this.gradientShape != right.getGradientShape()) {
            return false;
        }
        // Shape 3 needs no extra check, 0 also compares angle through FloatComparer and the scaled
        // flag, 1 and 2 check direction again; any other shape returns true here, before tile flip
        // and stops are compared.
        switch (gradientShape) {
            case 3:
                break;
            case 0:
                if (!com.aspose.slides.ms.System.FloatComparer.areEqual(this.linearGradientAngle, right.linearGradientAngle) ||
                        this.linearGradientScaled != right.linearGradientScaled) {
                    return false;
                }

                break;
            case 1:
            case 2:
                if (this.gradientDirection != right.getGradientDirection()) {
                    return false;
                }

                break;
            default:
                return true;
        }
        if (this.tileFlip != right.getTileFlip() || this.gradientStops.size() != right.getGradientStops().size()) {
            return false;
        }

        // Stops are compared by index, so the same stops in another order compare unequal.
        for (int i = 0; i < this.gradientStops.size(); i++) {
            if (!gradientStops.get_Item(i).equals(right.getGradientStops().get_Item(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Writes this resolved gradient as an ODF gradient fill: the colors at the two ends of its stop
     * list. A single stop gives a gradient of one color; a gradient without stops is written as no
     * fill.
     */
    final void writeGradient(FillOutput output, BaseSlide slide, com.aspose.slides.internal.odf.RenderContext context) {
        com.aspose.slides.internal.imaging3.CaseOption firstColor;
        com.aspose.slides.internal.imaging3.CaseOption lastColor;
        SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> stops = buildStopList();
        if (stops != null) {
            // Sorted by position, so index 0 and the last index hold the lowest and highest
            // positions; the interpolated stops all sit between those ends.
            firstColor = stops.getValues().get_Item(0);
            lastColor = stops.getValues().get_Item(stops.size() - 1);
        } else if (gradientStops.size() == 1) {
            firstColor = ((GradientStopEffectiveData) gradientStops.get_Item(0)).getInternalColor();
            lastColor = firstColor;
        } else {
            output.setFillType(FillType.NONE);
            return;
        }
        output.setGradient(context, gradientShape, gradientDirection, linearGradientAngle, firstColor, lastColor);
    }

}
