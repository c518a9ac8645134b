package com.aspose.slides;

/**
 * The built-in enhanced geometries of drawing documents by shape type: typeCodes[i] is a shape
 * type and pathNames[i] the enhanced path that names its geometry in the bundled geometry
 * resource (resources/OdpCustomShapes.xml). The rows are the preset shapes that the ODF presets
 * draw alike (diamond, right triangle, pentagon, flowchart process, decision and terminator, and
 * with their adjust value as the modifier the rounded rectangle and the isosceles triangle); the
 * rectangle, ellipse and line have elements of their own.
 */
final class OdpShapeCatalog
{
    static final int[] typeCodes = new int[] { 6, 4, 132, 133, 26, 3, 10, 139 };

    static final String[] pathNames = new String[] {
        "M 10800 0 L 21600 10800 10800 21600 0 10800 10800 0 Z N",
        "M 0 0 L 21600 21600 0 21600 0 0 Z N",
        "M 0 0 L 21600 0 21600 21600 0 21600 Z N",
        "M 0 10800 L 10800 0 21600 10800 10800 21600 Z N",
        "M ?f7 0 X 0 ?f8 L 0 ?f9 Y ?f7 21600 L ?f10 21600 X 21600 ?f9 L 21600 ?f8 Y ?f10 0 Z N",
        "M ?f0 0 L 21600 21600 0 21600 Z N",
        "M 10800 0 L 0 8260 4230 21600 17370 21600 21600 8260 10800 0 Z N",
        "M 3470 21600 X 0 10800 3470 0 L 18130 0 X 21600 10800 18130 21600 Z N" };

    private OdpShapeCatalog()
    {
    }
}
