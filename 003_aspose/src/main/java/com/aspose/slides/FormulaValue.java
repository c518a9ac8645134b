/*
 * Holds a numeric formula value plus a type and an alignment, read from an Algorithm's parameter
 * list; the defaults are 0, 2 and 2.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Algorithm;
import com.aspose.slides.internal.odf.TypeValueElement2;
import com.aspose.slides.ms.System.IndexMath;

class FormulaValue extends FormulaBase
{
    private double privateValue;

    public final double getValue()
    {
        return privateValue;
    }

    public FormulaValue(Algorithm alg)
    {
        privateValue = 0;
        setType(2);
        setAlignment(2);


        // Later parameters of the same type overwrite earlier ones; parameter type 1 stores the
        // absolute value, so -3 becomes 3, and 0 is the fallback.
        for (TypeValueElement2 param : alg.getParams())
        {
            if (param.getType() == 1)
                privateValue = IndexMath.abs(parseDoubleOrDefault(param.getVal(), 0));
            else if (param.getType() == 21)
                setType(parseHAlign(param.getVal()));
            else if (param.getType() == 54)
                setAlignment(parseVAlign(param.getVal()));
        }
    }
}
