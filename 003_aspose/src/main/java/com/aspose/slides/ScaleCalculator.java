package com.aspose.slides;

/**
 * Font-size scale factors for text effects: an effect measured at a reference font size grows
 * with the font, between a smallest and a largest factor.
 */
final class ScaleCalculator
{
    private ScaleCalculator()
    {
    }

    /**
     * The font size over the reference size, kept between minFactor and maxFactor. For example
     * calculate(27, 1, 18, 2) is 1.5, and any size up to 18 gives 1.
     */
    static float calculate(float fontSize, float minFactor, float referenceSize, float maxFactor)
    {
        float factor = fontSize / referenceSize;
        if (factor < minFactor)
            return minFactor;
        if (factor > maxFactor)
            return maxFactor;
        return factor;
    }

    /**
     * The blur radius of a scaled text run's shadow: a third of the effect's blur radius (as an
     * unscaled run is blurred), grown with the font size from 18 pt up to at most twice.
     */
    static float calculate(float fontSize, float blurRadius)
    {
        return blurRadius / 3 * calculate(fontSize, 1, 18, 2);
    }
}
