/*
 * Maps lowercase SVG element and attribute names back to their mixed-case spellings and returns
 * any name without an entry unchanged. Each public lookup builds its table on first use inside a
 * block guarded by the shared lock, checking for null again so the table is built only once, and
 * then does an exact, case-sensitive key lookup. Every key is lowercase, so callers must pass
 * names already lowercased: "lineargradient" becomes "linearGradient", while "linearGradient" or
 * "rect" come back as given.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

import com.aspose.slides.Collections.Generic.Dictionary;

class CamelCaseMaps
{
    /**
     * Built by buildElementNames on the first toElementName call and null until then.
     */
    private static Dictionary<String, String> elementNames;
    /**
     * Built by buildAttributeNames on the first toAttributeName call and null until then.
     */
    private static Dictionary<String, String> attributeNames;
    /**
     * One monitor serves both lazy builds, so building one table waits for any build of the other
     * that is in progress.
     */
    private static Object lock = new Object();

    public static String toElementName(String elem)
    {
        if (elementNames == null)
        {
            synchronized (lock)
            {
                // Checked again under the lock because another thread may have built the table
                // while this one waited; without this check the table would be built again and the
                // reference replaced.
                if (elementNames == null)
                {
                    elementNames = buildElementNames();
                }
            }
        }
        // Matching compares the whole string as given, so mixed-case input never matches a key and
        // is returned as it is.
        if (elementNames.containsKey(elem))
        {
            return elementNames.get_Item(elem);
        }
        else
        {
            return elem;
        }
    }

    /**
     * Uses the same lazy build and fallback as toElementName, but with the attribute table:
     * "viewbox" gives "viewBox", and "width" is returned unchanged.
     */
    public static String toAttributeName(String attr)
    {
        if (attributeNames == null)
        {
            synchronized (lock)
            {
                if (attributeNames == null)
                {
                    attributeNames = buildAttributeNames();
                }
            }
        }
        if (attributeNames.containsKey(attr))
        {
            return attributeNames.get_Item(attr);
        }
        else
        {
            return attr;
        }
    }

    /**
     * Lists only element names whose proper spelling has an uppercase letter. All-lowercase names
     * such as "svg" or "path" need no entry, because the fallback returns them unchanged. Each key
     * appears once.
     */
    private static Dictionary<String, String> buildElementNames()
    {
        Dictionary<String, String> dic = new Dictionary<String, String>();
        dic.addItem("altglyph", "altGlyph");
        dic.addItem("altglyphdef", "altGlyphDef");
        dic.addItem("altglyphitem", "altGlyphItem");
        dic.addItem("animatecolor", "animateColor");
        dic.addItem("animatemotion", "animateMotion");
        dic.addItem("animatetransform", "animateTransform");
        dic.addItem("clippath", "clipPath");
        dic.addItem("feblend", "feBlend");
        dic.addItem("fecolormatrix", "feColorMatrix");
        dic.addItem("fecomponenttransfer", "feComponentTransfer");
        dic.addItem("fecomposite", "feComposite");
        dic.addItem("feconvolvematrix", "feConvolveMatrix");
        dic.addItem("fediffuselighting", "feDiffuseLighting");
        dic.addItem("fedisplacementmap", "feDisplacementMap");
        dic.addItem("fedistantlight", "feDistantLight");
        dic.addItem("fedropshadow", "feDropShadow");
        dic.addItem("feflood", "feFlood");
        dic.addItem("fefunca", "feFuncA");
        dic.addItem("fefuncb", "feFuncB");
        dic.addItem("fefuncg", "feFuncG");
        dic.addItem("fefuncr", "feFuncR");
        dic.addItem("fegaussianblur", "feGaussianBlur");
        dic.addItem("feimage", "feImage");
        dic.addItem("femerge", "feMerge");
        dic.addItem("femergenode", "feMergeNode");
        dic.addItem("femorphology", "feMorphology");
        dic.addItem("feoffset", "feOffset");
        dic.addItem("fepointlight", "fePointLight");
        dic.addItem("fespecularlighting", "feSpecularLighting");
        dic.addItem("fespotlight", "feSpotLight");
        dic.addItem("fetile", "feTile");
        dic.addItem("feturbulence", "feTurbulence");
        dic.addItem("foreignobject", "foreignObject");
        dic.addItem("glyphref", "glyphRef");
        dic.addItem("lineargradient", "linearGradient");
        dic.addItem("radialgradient", "radialGradient");
        dic.addItem("textpath", "textPath");
        return dic;
    }

    /**
     * Attribute version of buildElementNames. "glyphref" is also a key here, apart from the
     * element table, so that string resolves through whichever lookup is called.
     */
    private static Dictionary<String, String> buildAttributeNames()
    {
        Dictionary<String, String> dic = new Dictionary<String, String>();
        dic.addItem("attributename", "attributeName");
        dic.addItem("attributetype", "attributeType");
        dic.addItem("basefrequency", "baseFrequency");
        dic.addItem("baseprofile", "baseProfile");
        dic.addItem("calcmode", "calcMode");
        dic.addItem("clippathunits", "clipPathUnits");
        dic.addItem("contentscripttype", "contentScriptType");
        dic.addItem("contentstyletype", "contentStyleType");
        dic.addItem("diffuseconstant", "diffuseConstant");
        dic.addItem("edgemode", "edgeMode");
        dic.addItem("externalresourcesrequired", "externalResourcesRequired");
        dic.addItem("filterres", "filterRes");
        dic.addItem("filterunits", "filterUnits");
        dic.addItem("glyphref", "glyphRef");
        dic.addItem("gradienttransform", "gradientTransform");
        dic.addItem("gradientunits", "gradientUnits");
        dic.addItem("kernelmatrix", "kernelMatrix");
        dic.addItem("kernelunitlength", "kernelUnitLength");
        dic.addItem("keypoints", "keyPoints");
        dic.addItem("keysplines", "keySplines");
        dic.addItem("keytimes", "keyTimes");
        dic.addItem("lengthadjust", "lengthAdjust");
        dic.addItem("limitingconeangle", "limitingConeAngle");
        dic.addItem("markerheight", "markerHeight");
        dic.addItem("markerunits", "markerUnits");
        dic.addItem("markerwidth", "markerWidth");
        dic.addItem("maskcontentunits", "maskContentUnits");
        dic.addItem("maskunits", "maskUnits");
        dic.addItem("numoctaves", "numOctaves");
        dic.addItem("pathlength", "pathLength");
        dic.addItem("patterncontentunits", "patternContentUnits");
        dic.addItem("patterntransform", "patternTransform");
        dic.addItem("patternunits", "patternUnits");
        dic.addItem("pointsatx", "pointsAtX");
        dic.addItem("pointsaty", "pointsAtY");
        dic.addItem("pointsatz", "pointsAtZ");
        dic.addItem("preservealpha", "preserveAlpha");
        dic.addItem("preserveaspectratio", "preserveAspectRatio");
        dic.addItem("primitiveunits", "primitiveUnits");
        dic.addItem("refx", "refX");
        dic.addItem("refy", "refY");
        dic.addItem("repeatcount", "repeatCount");
        dic.addItem("repeatdur", "repeatDur");
        dic.addItem("requiredextensions", "requiredExtensions");
        dic.addItem("requiredfeatures", "requiredFeatures");
        dic.addItem("specularconstant", "specularConstant");
        dic.addItem("specularexponent", "specularExponent");
        dic.addItem("spreadmethod", "spreadMethod");
        dic.addItem("startoffset", "startOffset");
        dic.addItem("stddeviation", "stdDeviation");
        dic.addItem("stitchtiles", "stitchTiles");
        dic.addItem("surfacescale", "surfaceScale");
        dic.addItem("systemlanguage", "systemLanguage");
        dic.addItem("tablevalues", "tableValues");
        dic.addItem("targetx", "targetX");
        dic.addItem("targety", "targetY");
        dic.addItem("textlength", "textLength");
        dic.addItem("viewbox", "viewBox");
        dic.addItem("viewtarget", "viewTarget");
        dic.addItem("xchannelselector", "xChannelSelector");
        dic.addItem("ychannelselector", "yChannelSelector");
        dic.addItem("zoomandpan", "zoomAndPan");
        return dic;
    }
}
