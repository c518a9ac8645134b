/*
 * Packs a list of function numbers and a function type into a two-slot COS array: slot 0 holds an
 * array of numbers and slot 1 the type. size reads the integer back from slot 1, and toIntegerList
 * converts slot 0 into a list of ints.
 */
package com.aspose.slides.internal.patterns;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosInteger;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.pdfcos.arrays.CosArrayList;

public class FunctionSet implements CosWrapper
{
    private CosArray functions = new CosArray();

    /**
     * Returns the integer stored in slot 1, which is the functionType passed to the constructor,
     * or CosInteger.defaultValue() for the no-argument constructor.
     */
    public final int size()
    {
        return ((CosNumber)functions.getItem(1)).intValue();
    }

    public FunctionSet()
    {
        // An empty array plus a default integer keeps the two-slot layout that size and
        // toIntegerList index into.
        functions.add(new CosArray());
        functions.add(CosInteger.defaultValue());
    }

    public FunctionSet(CosArray functionNumbers, int functionType)
    {
        functions.add(functionNumbers);
        functions.add(CosInteger.valueOf(functionType));
    }

    @Override
    public final CosObject getCosObject()
    {
        return functions;
    }

    public final List<Integer> toIntegerList()
    {
        // The cast relies on slot 0 holding an array, which both constructors arrange.
        return CosArrayList.fromCosArrayInt((CosArray)functions.getItem(0));
    }
}
