package com.aspose.slides;

/**
 * The built-in enhanced geometries of drawing documents by shape type: typeCodes[i] is a shape
 * type and pathNames[i] the enhanced path that names its geometry in the bundled geometry
 * resource. The catalog of the product is not carried here, so it is empty and no type is found.
 */
final class OdpShapeCatalog
{
    static final int[] typeCodes = new int[0];

    static final String[] pathNames = new String[0];

    private OdpShapeCatalog()
    {
    }
}
