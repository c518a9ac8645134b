package com.aspose.opentype;

import com.aspose.slides.internal.fonts.FeatureList;

import java.util.HashMap;

/**
 * Applies the features of one layout table (GSUB or GPOS) to a glyph run: each lookup of a
 * feature, in the order the feature lists them, over the whole run. While a feature is applied
 * the run holds it as its state. The matchers of the lookups are made once, by the factory.
 */
class FeatureApplier implements FeatureLookup
{
    private final FeatureList features;
    private final int kind;
    private final LookupFlags factory;
    private final HashMap<Integer, GlyphSequenceMatcher> matchers = new HashMap<Integer, GlyphSequenceMatcher>();

    /**
     * @param features The features of the table.
     * @param kind Which table the lookups are in, as the factory names it.
     * @param factory Makes the matcher of each lookup.
     */
    FeatureApplier(FeatureList features, int kind, LookupFlags factory)
    {
        this.features = features;
        this.kind = kind;
        this.factory = factory;
    }

    /**
     * Applies the feature at an index of the feature list; an index outside the list applies
     * nothing.
     */
    public void apply(int featureIndex, GlyphRun run)
    {
        if (features == null || featureIndex < 0 || featureIndex >= features.getCount())
        {
            return;
        }
        applyFeature(features.getFeature(featureIndex), run);
    }

    /**
     * Applies every feature of the list with the given tag.
     */
    public void apply(String featureTag, GlyphRun run)
    {
        if (features == null)
        {
            return;
        }
        for (int i = 0; i < features.getCount(); i++)
        {
            FeatureList.Feature feature = features.getFeature(i);
            if (featureTag.equals(feature.getTag()))
            {
                applyFeature(feature, run);
            }
        }
    }

    private void applyFeature(FeatureList.Feature feature, GlyphRun run)
    {
        FeatureList.Feature previous = run.getState();
        run.setState(feature);
        try
        {
            for (int lookupIndex : feature.getLookupIndices())
            {
                getMatcher(lookupIndex).matchAll(run);
            }
        }
        finally
        {
            run.setState(previous);
        }
    }

    private GlyphSequenceMatcher getMatcher(int lookupIndex)
    {
        GlyphSequenceMatcher matcher = matchers.get(Integer.valueOf(lookupIndex));
        if (matcher == null)
        {
            matcher = factory.create(kind, lookupIndex);
            matchers.put(Integer.valueOf(lookupIndex), matcher);
        }
        return matcher;
    }
}
