package com.aspose.slides.markup;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.Struct;

public class Offset extends Struct
{
    private byte dx; //-128-- 127
    private byte dy;

    public Offset() 
    {
    }

    public byte getDx() 
    {
        return dx;
    }

    public byte getDy() 
    {
        return dy;
    }

    public Offset(byte dx, byte dy) 
    {
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public String toString() 
    {
        return StringHelper.format("Dx = {0:00}; Dy = {1:00}", dx, dy);
    }

    public void copyTo(Offset target)
    {
        target.dx = dx;
        target.dy = dy;
    }

    public Offset copy()
    {
        Offset result = new Offset();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() 
    {
        return copy();
    }

    /** 
     Determines whether the specified {@link Offset} is equal 
     to this instance
     @param other The value to compare with this instance.
     @return Returns <b>true</b> if the value of <i>other</i> parameter is equal 
     to the value of this instance; otherwise <b>false</b>.
    */
    private boolean sameOffset(Offset other) 
    {
        return other.dx == dx && other.dy == dy;
    }

    @Override
    public boolean equals(Object obj)

    {
        if (TypeUtil.referenceEquals(null, obj)) return false;
        else if (TypeUtil.referenceEquals(this, obj)) return true;
        else if (!(obj instanceof Offset)) return false;
        else return sameOffset((Offset)obj);
    }

    public static boolean isEqual(Offset value1, Offset value2) 
    {
        return value1.equals(value2);
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    @Override
    public void CloneTo(Object target) 
    {
        copyTo((Offset)target);
    }
}
