/*
 * Holds two integers that are stored as consecutive unsigned 16-bit values, first and then second.
 * Readers build a new pair from a FontSource or an InputStream, and write emits the same four
 * bytes. Copy, clone and Clone each return a separate pair with equal fields, while equals
 * compares both fields by value.
 */
package com.aspose.slides.records;

import java.io.InputStream;

import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.gradientfill.BinaryUtils;
import com.aspose.slides.gradientfill.Util;

public class IntPair extends com.aspose.slides.internal.conversion.ValueType
{
    public int first;
    public int second;

    static IntPair readFrom(FontSource reader)
    {
        IntPair res = new IntPair();
        // Each field is read as unsigned, so an all-ones 16-bit value gives 65535 rather than -1.
        res.first = BinaryUtils.readUInt16(reader);
        res.second = BinaryUtils.readUInt16(reader);
        return res;
    }

    public static IntPair load(InputStream stream)
    {
        return readFrom(com.aspose.slides.ms.pbdb106a0.fileio.FontSource.fromJava(stream));
    }

    public void write(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream writer)
    {
        // Only values from 0 to 65535 survive a write and a later read unchanged.
        writer.writeUInt16(Util.intToUnsignedShort(first));
        writer.writeUInt16(Util.intToUnsignedShort(second));
    }

    public void copyTo(IntPair instance)
    {
        instance.first = first;
        instance.second = second;
    }

    public IntPair copy()
    {
        IntPair instance = new IntPair();
        copyTo(instance);
        return instance;
    }

    @Override
    public java.lang.Object clone()
    {
        return copy();
    }

    private boolean isEqualTo(IntPair instance)
    {
        return instance.first == this.first
                && instance.second == this.second;
    }

    @Override
    public boolean equals(java.lang.Object instance)
    {
        // The checks run in order: null, then same reference, then type. As a result, isEqualTo
        // only ever receives a non-null IntPair.
        if (TypeUtil.referenceEquals(null, instance))
        {
            return false;
        }

        if (TypeUtil.referenceEquals(this, instance))
        {
            return true;
        }

        if (!(instance instanceof IntPair))
        {
            return false;
        }

        return isEqualTo((IntPair) instance);
    }

    public static boolean areEqual(IntPair instance1, IntPair instance2)
    {
        // instance1 must not be null, because its equals method is called.
        return instance1.equals(instance2);
    }

    @Override
    public java.lang.Object Clone()
    {
           return copy();
    }

    @Override
    public void CloneTo(java.lang.Object copyTo)
    {
           copyTo((IntPair)copyTo);
    }
}
