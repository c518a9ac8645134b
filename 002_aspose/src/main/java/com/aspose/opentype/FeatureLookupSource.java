/*
 * Hands out the FeatureLookup found at a given lookup table index.
 */
package com.aspose.opentype;

public interface FeatureLookupSource {
    FeatureLookup getLookup(int lookupTableIndex);
}
