/*
 * Builds an empty tag object for a given type signature, ready for its parse method to be called;
 * seven signatures are supported.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;

class TagFactory {
    public static CurveBase createTag(int type) {
        switch (type) {
            case 1482250784:
                return new XyzTag();
            case 1668641398:
                return new CurveTag();
            case 1835430961:
                return new Lut8Tag();
            case 1835430962:
                return new Lut16Tag();
            case 1885434465:
                return new ParametricCurveTag();
            case 1832993312:
                return new LutAtoBTag();
            case 1833058592:
                return new LutBtoATag();
        }

        // The message uses ColorMath.tagTypeName, so a code missing from that table makes
        // tagTypeName throw its own Invalid TagTypeSignature exception before this one is built.
        throw new RasterNotSupportedException(StringHelper.format("Tag type {0} is not supported", ColorMath.tagTypeName(type)));
    }
}
