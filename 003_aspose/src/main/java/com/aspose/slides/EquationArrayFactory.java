/*
 * Converts equation arrays in both directions between the parsed document form (MathEqArray) and
 * the slide model (MathArray). Each element is converted one at a time through
 * MathElementConverter2, in source order. Properties go through XmlWriter with the given context.
 * A null MathArray passed to fromMathArray gives null. When the element list is missing, no
 * elements are added.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.MathContainer;
import com.aspose.slides.internal.odf.MathEqArray;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class EquationArrayFactory {
    public static MathArray toMathArray(MathEqArray mathEqArray, ResourceRegistry mathEqContext){
        MathArrayPropertiesData li = null;
        if (mathEqArray.getProperties() != null){
            // Properties are read only when present. Otherwise li stays null, and MathArray
            // receives null properties.
            li = XmlWriter.readProperties(mathEqArray.getProperties(), mathEqContext);
        }

        List<IMathElement> elems = new List<IMathElement>();
        if (mathEqArray.getElements() != null){
            for (MathContainer item : mathEqArray.getElements()) elems.addItem(MathElementConverter2.toElement(item, mathEqContext));
        }
        return new MathArray(elems, li);
    }

    public static MathEqArray fromMathArray(MathArray mathArray, ChartLoadContext mathEqDocument){
        MathEqArray mea = null;
        if (mathArray != null){
            mea = new MathEqArray();
            // Properties are written whenever the array itself is non-null, even when it has no
            // arguments.
            mea.setProperties(XmlWriter.writeProperties(mathArray, mathEqDocument));
            if (mathArray.getArguments() != null){
                Iterator iterator = mathArray.getArguments().iterator();
                try {
                    while (iterator.hasNext()) mea.addElement(MathElementConverter2.toContainer((IMathElement) iterator.next(), mathEqDocument));
                } finally {
                    // release the enumerator when it holds resources
                    if (ValueConverter.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }
        return mea;
    }
}
