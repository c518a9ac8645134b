/*
 * Turns a feature index and a lookup index into a GlyphSequenceMatcher. It reads the lookup's type
 * from one of the font's two lookup lists and picks a builder class for that type. Feature index 0
 * reads from the GPOS table and any other value from the GSUB table, in both create and getCache.
 * getCache builds one FeatureApplier per side on first use and passes this factory to it; some
 * builders also receive this factory.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.StringExtensions;

public class LookupFactory implements FeatureLookupSource, LookupFlags {
    private TrueTypeFont table;
    private FeatureApplier gsubCache = null;
    private FeatureApplier gposCache = null;

    public LookupFactory(TrueTypeFont table) {
        this.table = table;
    }

    /**
     * Routing depends only on whether featureIndex is 0; e.g. featureIndex 1 with lookupIndex 7
     * builds from GSUB lookup 7.
     */
    @Override
    public GlyphSequenceMatcher create(int featureIndex, int lookupIndex) {
        if (featureIndex == 0) {
            return createGsub(lookupIndex, featureIndex);
        } else {
            return createGpos(lookupIndex, featureIndex);
        }
    }

    /**
     * Each cache is created once and then reused on every later call to this factory.
     */
    @Override
    public FeatureLookup getCache(int featureIndex) {
        if (featureIndex == 0) {
            if (gsubCache ==
                    null) {
                gsubCache =
                        new FeatureApplier(table.getContext().getGposTable().getFeatureList(), featureIndex, this);
            }
            return gsubCache;
        } else {
            if (gposCache ==
                    null) {
                gposCache =
                        new FeatureApplier(table.getContext().getGsubTable().getFeatureList(), featureIndex, this);
            }
            return gposCache;
        }
    }

    /**
     * Reads the lookup from the GPOS lookup list; only types 1, 2, 4 and 8 get a builder.
     */
    private GlyphSequenceMatcher createGsub(int lookupIndex, int featureIndex) {
        GposLookupListParser lookup =
                table.getContext().getGposTable().getLookupList().getLookup(lookupIndex);
        switch (lookup.getLookupType()) {
            case 1:
                return new SingleAdjustmentLookupBuilder(lookup, featureIndex);
            case 2:
                return new PairAdjustmentLookupBuilder(lookup, featureIndex);
            case 4:
                return new ClassChainLookup(lookup, featureIndex);
            case 8:
                return new ChainContextPositionLookup(lookup, featureIndex, this);
        }
        // Any other lookup type, e.g. 3, raises FontFormatException3 with the type in the message.
        throw new FontFormatException3(StringExtensions.format("Unsupported lookup type: {0}",
                TypeConverter.box(lookup.getLookupType())));
    }

    /**
     * Reads the lookup from the GSUB lookup list; only types 1, 4, 5 and 6 get a builder, and any
     * other type raises FontFormatException3.
     */
    private GlyphSequenceMatcher createGpos(int lookupIndex, int featureIndex) {
        LookupListParser lookup =
                table.getContext().getGsubTable().getLookupList().getLookup(lookupIndex);
        switch (lookup.getLookupType()) {
            case 1:
                return new SingleSubstFormat2Lookup(lookup, featureIndex);
            case 4:
                return new ContextLookup(lookup, featureIndex);
            case 5:
                return new ContextualLookupBuilder(lookup, featureIndex, this);
            case 6:
                return new ChainContextLookup(lookup, featureIndex, this);
        }
        throw new FontFormatException3(StringExtensions.format("Unsupported lookup type: {0}",
                TypeConverter.box(lookup.getLookupType())));
    }
}
