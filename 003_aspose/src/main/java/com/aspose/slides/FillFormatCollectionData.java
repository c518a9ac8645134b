package com.aspose.slides;

/**
 * The effective fill styles of a theme's format scheme, under the name the effective format scheme
 * uses: a FillFormatCollectionEffectiveData with the member names its callers use.
 */
final class FillFormatCollectionData extends FillFormatCollectionEffectiveData
{
    FillFormatCollectionData()
    {
        super();
    }

    /**
     * One effective fill per fill of the collection, each starting from the theme defaults.
     */
    FillFormatCollectionData(FillFormatCollection collection)
    {
        super(collection);
    }

    /**
     * Takes the entries of the other effective collection (see assignFrom).
     */
    final void copyFrom(FillFormatCollectionData source)
    {
        assignFrom(source);
    }

    /**
     * Rebuilds the entries from the fills of the collection (see updateFrom).
     */
    final void setFromCollection(FillFormatCollection collection)
    {
        updateFrom(collection);
    }

    /**
     * Content equality with the other effective collection (see isEqualTo).
     */
    final boolean isDataEqual(FillFormatCollectionData other)
    {
        return isEqualTo(other);
    }
}
