package com.aspose.slides.ms.formula;

/**
 * A facet of a simple type restriction (length, pattern, enumeration, bounds and so on). Each
 * kind is one bit, so a type lists the facets it allows as a mask of these bits.
 */
class SchemaFacet {
    static final int LENGTH = 1;
    static final int MIN_LENGTH = 2;
    static final int MAX_LENGTH = 4;
    static final int PATTERN = 8;
    static final int ENUMERATION = 16;
    static final int WHITE_SPACE = 32;

    /**
     * The facets every simple type allows unless it narrows them: the length facets, pattern,
     * enumeration and whitespace.
     */
    static final int DEFAULT_FACETS = LENGTH | MIN_LENGTH | MAX_LENGTH | PATTERN | ENUMERATION | WHITE_SPACE;

    private final int facetKind;

    SchemaFacet(int facetKind) {
        this.facetKind = facetKind;
    }

    /**
     * The bit of this facet's kind.
     */
    int getFacetKind() {
        return facetKind;
    }
}
