/*
 * Restores the mixed-case spelling of SVG element and attribute names from all-lowercase forms,
 * such as the names that XmlElement and its Attribute build by lowercasing each appended
 * character. Both lookups share one ordered name index. Positions 0 to 36 hold element names and
 * positions 37 to 97 hold attribute names, and glyphref at 33 is also handled as an attribute.
 * Each method switches on the position the index reports for its argument and returns a hard-coded
 * spelling; any other name is passed through unchanged.
 */
package com.aspose.slides.internal.dom3;

/**
 * The case numbers in both switches are positions in the constructor list of svgNames. Inserting,
 * removing or reordering a name there shifts every later position, so names would map to the wrong
 * spelling unless the case labels move with it.
 */
public class SvgNameCase {
    // Индекс имён элементов и атрибутов SVG (scalable vector graphics) в нижнем регистре.
    private static final com.aspose.slides.internal.conversion.NameIndex svgNames = new com.aspose.slides.internal.conversion.NameIndex(
            "altglyph", "altglyphdef", "altglyphitem", "animatecolor", "animatemotion", "animatetransform",
            "clippath", "feblend", "fecolormatrix", "fecomponenttransfer", "fecomposite", "feconvolvematrix",
            "fediffuselighting", "fedisplacementmap", "fedistantlight", "fedropshadow", "feflood", "fefunca",
            "fefuncb", "fefuncg", "fefuncr", "fegaussianblur", "feimage", "femerge", "femergenode", "femorphology",
            "feoffset", "fepointlight", "fespecularlighting", "fespotlight", "fetile", "feturbulence",
            "foreignobject", "glyphref", "lineargradient", "radialgradient", "textpath", "attributename",
            "attributetype", "basefrequency", "baseprofile", "calcmode", "clippathunits", "contentscripttype",
            "contentstyletype", "diffuseconstant", "edgemode", "externalresourcesrequired", "filterres", "filterunits",
            "gradienttransform", "gradientunits", "kernelmatrix", "kernelunitlength", "keypoints", "keysplines",
            "keytimes", "lengthadjust", "limitingconeangle", "markerheight", "markerunits", "markerwidth",
            "maskcontentunits", "maskunits", "numoctaves", "pathlength", "patterncontentunits", "patterntransform",
            "patternunits", "pointsatx", "pointsaty", "pointsatz", "preservealpha", "preserveaspectratio",
            "primitiveunits", "refx", "refy", "repeatcount", "repeatdur", "requiredextensions", "requiredfeatures",
            "specularconstant", "specularexponent", "spreadmethod", "startoffset", "stddeviation", "stitchtiles",
            "surfacescale", "systemlanguage", "tablevalues", "targetx", "targety", "textlength", "viewbox",
            "viewtarget", "xchannelselector", "ychannelselector", "zoomandpan"
    );

    // Метод для корректировки регистра имен элементов SVG.
    public static String fixElementCase(String elementName) {
        // Определяет, какой элемент SVG соответствует переданному имени, и возвращает его с правильным регистром.
        switch (svgNames.indexOf(elementName)) {
            // Position 0 is the first list entry, altglyph, so fixElementCase("altglyph") returns
            // "altGlyph".
            case 0: return "altGlyph";
            case 1: return "altGlyphDef";
            case 2: return "altGlyphItem";
            case 3: return "animateColor";
            case 4: return "animateMotion";
            case 5: return "animateTransform";
            // Example: clippath sits at position 6 and maps to clipPath here. fixAttributeCase has
            // no case 6, so the same input comes back unchanged there.
            case 6: return "clipPath";
            case 7: return "feBlend";
            case 8: return "feColorMatrix";
            case 9: return "feComponentTransfer";
            case 10: return "feComposite";
            case 11: return "feConvolveMatrix";
            case 12: return "feDiffuseLighting";
            case 13: return "feDisplacementMap";
            case 14: return "feDistantLight";
            case 15: return "feDropShadow";
            case 16: return "feFlood";
            case 17: return "feFuncA";
            case 18: return "feFuncB";
            case 19: return "feFuncG";
            // Positions 17 to 20 hold the four fefunc names, whose spellings differ only in the
            // final uppercase channel letter.
            case 20: return "feFuncR";
            case 21: return "feGaussianBlur";
            case 22: return "feImage";
            case 23: return "feMerge";
            case 24: return "feMergeNode";
            case 25: return "feMorphology";
            case 26: return "feOffset";
            case 27: return "fePointLight";
            case 28: return "feSpecularLighting";
            case 29: return "feSpotLight";
            case 30: return "feTile";
            case 31: return "feTurbulence";
            case 32: return "foreignObject";
            // glyphref is the only name that both methods handle; each maps position 33 to
            // glyphRef.
            case 33: return "glyphRef";
            case 34: return "linearGradient";
            case 35: return "radialGradient";
            case 36: return "textPath";
            // Any position outside 0 to 36 falls here and returns the argument as given. This
            // includes attribute-only names such as viewbox at 93 and whatever the index reports
            // for an unlisted name.
            default: return elementName; // возвращает оригинальное имя, если не найдено совпадений.
        }
    }

    // Метод для корректировки регистра имен атрибутов SVG.
    public static String fixAttributeCase(String attributeName) {
        // Определяет, какое имя атрибута SVG соответствует переданному имени, и возвращает его с правильным регистром.
        switch (svgNames.indexOf(attributeName)) {
            // Shares position 33 with fixElementCase. The element names at 0 to 32 and 34 to 36
            // have no case here, so they fall through to the default.
            case 33: return "glyphRef";
            // Attribute positions start at 37, directly after textpath at 36, and run without gaps
            // to zoomandpan at 97.
            case 37: return "attributeName";
            case 38: return "attributeType";
            case 39: return "baseFrequency";
            case 40: return "baseProfile";
            case 41: return "calcMode";
            case 42: return "clipPathUnits";
            case 43: return "contentScriptType";
            case 44: return "contentStyleType";
            case 45: return "diffuseConstant";
            case 46: return "edgeMode";
            case 47: return "externalResourcesRequired";
            case 48: return "filterRes";
            case 49: return "filterUnits";
            case 50: return "gradientTransform";
            case 51: return "gradientUnits";
            case 52: return "kernelMatrix";
            case 53: return "kernelUnitLength";
            case 54: return "keyPoints";
            case 55: return "keySplines";
            case 56: return "keyTimes";
            case 57: return "lengthAdjust";
            case 58: return "limitingConeAngle";
            case 59: return "markerHeight";
            case 60: return "markerUnits";
            case 61: return "markerWidth";
            case 62: return "maskContentUnits";
            case 63: return "maskUnits";
            case 64: return "numOctaves";
            case 65: return "pathLength";
            case 66: return "patternContentUnits";
            case 67: return "patternTransform";
            case 68: return "patternUnits";
            // Positions 69 to 71 capitalise the trailing axis letter as well as the word boundary,
            // so pointsatx becomes pointsAtX.
            case 69: return "pointsAtX";
            case 70: return "pointsAtY";
            case 71: return "pointsAtZ";
            case 72: return "preserveAlpha";
            case 73: return "preserveAspectRatio";
            case 74: return "primitiveUnits";
            case 75: return "refX";
            case 76: return "refY";
            case 77: return "repeatCount";
            case 78: return "repeatDur";
            case 79: return "requiredExtensions";
            case 80: return "requiredFeatures";
            case 81: return "specularConstant";
            case 82: return "specularExponent";
            case 83: return "spreadMethod";
            case 84: return "startOffset";
            case 85: return "stdDeviation";
            case 86: return "stitchTiles";
            case 87: return "surfaceScale";
            case 88: return "systemLanguage";
            case 89: return "tableValues";
            case 90: return "targetX";
            case 91: return "targetY";
            case 92: return "textLength";
            case 93: return "viewBox";
            case 94: return "viewTarget";
            case 95: return "xChannelSelector";
            case 96: return "yChannelSelector";
            case 97: return "zoomAndPan";
            // Element-only names such as lineargradient at 34, and unlisted names, come back
            // exactly as passed in.
            default: return attributeName; // возвращает оригинальное имя, если не найдено совпадений.
        }
    }
}
