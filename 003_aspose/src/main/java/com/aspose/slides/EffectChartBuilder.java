/*
 * Fills the chart build element of an animation target from an effect's timing. If the effect
 * names no series or category (tag, count and mode all -1) and some effect in the list already
 * targets the same chart with a tag, the build step is set to 0 and nothing else is written.
 * Otherwise, a tagged effect stores its tag as the series or category index, chosen by the
 * selected value. An untagged effect stores mode and count as the series and category indices, and
 * the build step code comes from the selected value or from the order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.ChartBuild;
import com.aspose.slides.internal.odf.GraphicAnimation;
import com.aspose.slides.internal.odf.TargetShapeElement;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class EffectChartBuilder {
    public static void applyEffectToChart(TargetShapeElement targetShape, List<IEffect> effects, Effect effect, Chart chart) {
        if (canBuildByChart(effects, effect, chart)) {
            EffectChartBuilder.resetChartBuild(targetShape);
            return;
        }

        ChartBuild chartBuild = (ChartBuild)((GraphicAnimation)targetShape.createTarget("graphicEl").getElement()).createAnimation("chart").getElement();
        Timing effectTiming = effect.getTiming();

        if (effectTiming.getTag() != -1) {
            // Any selected value other than 0 or 1 throws ArgumentOutOfRangeException.
            switch (effectTiming.getSelected()) {
                case 0:
                    chartBuild.setSeriesIndex(effect.getTiming().getTag());
                    break;
                case 1:
                    chartBuild.setCategoryIndex(effect.getTiming().getTag());
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }
        } else {
            chartBuild.setSeriesIndex(effect.getTiming().getMode());
            chartBuild.setCategoryIndex(effect.getTiming().getCount());
        }

        chartBuild.setBuildStep(EffectChartBuilder.getAnimationBuildCode(effectTiming));
    }

    /**
     * Tagged timings give 1 for selected 0 and 2 for selected 1; untagged timings give 3 for order
     * 0 and 4 for order 1. Any other value throws.
     */
    private static byte getAnimationBuildCode(Timing effectTiming)
    {
        if (effectTiming.getTag() != -1) {
            switch (effectTiming.getSelected()) {
                case 0:
                    return 1;
                case 1:
                    return 2;
                default:
                    throw new ArgumentOutOfRangeException();
            }
        } else {
            switch (effectTiming.getOrder()) {
                case 0:
                    return 3;
                case 1:
                    return 4;
                default:
                    throw new ArgumentOutOfRangeException();
            }
        }
    }

    private static void resetChartBuild(TargetShapeElement targetShape)
    {
        // Creates the same graphicEl and chart elements as the main path, then sets step 0.
        ChartBuild chartBuild = (ChartBuild)((GraphicAnimation)targetShape.createTarget("graphicEl").getElement()).createAnimation("chart").getElement();
        chartBuild.setBuildStep((byte) 0);
    }

    private static boolean canBuildByChart(List<IEffect> effects, Effect effect, Chart chart) {
        if (EffectChartBuilder.isChartLevelEffect(effect)) {
            if (EffectChartBuilder.containsChartSeries(effects, chart)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChartLevelEffect(Effect effect) {
        boolean tagEmpty = effect.getTiming().getTag() == -1;
        boolean shapeLevelEffect = effect.getTiming().getCount() == -1 && effect.getTiming().getMode() == -1;

        return tagEmpty && shapeLevelEffect;
    }

    /**
     * True when any effect's timing holds this same chart object, compared by reference, and
     * carries a tag. Every list element is cast to Effect.
     */
    private static boolean containsChartSeries(List<IEffect> effects, Chart chart) {
        Iterator iterator = effects.iterator();
        try {
            while (iterator.hasNext()) {
                Effect e = (Effect) iterator.next();
                if (e.getTiming().getShape() == chart && e.getTiming().getTag() != -1) {
                    return true;
                }
            }
            return false;
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
