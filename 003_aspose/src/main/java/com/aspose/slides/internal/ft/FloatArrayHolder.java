/*
 * Holds a float array alongside an array of CaseOption items, and lets callers read or replace
 * either one. The no-argument constructor starts both arrays with one element, one zero float and
 * one new CaseOption. The sized constructor gives both arrays the requested length. Each setter
 * replaces its own array and leaves the other as it is.
 */
package com.aspose.slides.internal.ft;

import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;

public final class FloatArrayHolder {
    private float[] values;
    private com.aspose.slides.internal.imaging3.CaseOption[] items;

    public FloatArrayHolder() {
        values = new float[1];
        items = new com.aspose.slides.internal.imaging3.CaseOption[]{new com.aspose.slides.internal.imaging3.CaseOption()};
    }

    public FloatArrayHolder(int length) {
        // A negative length, for example -1, throws OverflowException before either array is
        // allocated. A length of zero gives two empty arrays.
        if (length < 0) throw new OverflowException("Arithmetic operation resulted in an overflow");
        values = new float[length];
        // The array is created through ArrayBase from the CaseOption type info and unwrapped to a
        // typed Java array with length entries.
        items = (com.aspose.slides.internal.imaging3.CaseOption[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.getTypeInfo(com.aspose.slides.internal.imaging3.CaseOption.class), length));
    }

    public com.aspose.slides.internal.imaging3.CaseOption[] getItems() {
        return items;
    }

    public void setItems(com.aspose.slides.internal.imaging3.CaseOption[] items) {
        this.items = items;
    }

    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }
}
