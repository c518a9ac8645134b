/*
 * A mutable counter with a fixed name and an int value. reset, increment and add all change the
 * value, and copy, copyNamed and deepClone each return a separate counter with the same name and
 * current value.
 */
package com.aspose.css.prefix;

public final class NamedCounter implements com.aspose.slides.ms.convert.IDeepCloneable
{
    private final String name;
    private int value;
    
    public NamedCounter(String name, int value)
    {
        this.name = name;
        this.value = value;
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public int getValue()
    {
        return this.value;
    }
    
    public void reset()
    {
        setValue(0);
    }
    
    public void setValue(int value)
    {
        this.value = value;
    }
    
    public void increment()
    {
        this.add(1);
    }
    
    public void add(int count)
    {
        // Int arithmetic wraps, so adding 1 to Integer.MAX_VALUE gives Integer.MIN_VALUE.
        this.value += count;
    }
    
    @com.aspose.slides.ms.lang.Explicit
    public Object copy()
    {
        return copyNamed();
    }
    
    public NamedCounter copyNamed()
    {
        return new NamedCounter(this.name, this.value);
    }
    
    @Override
    public Object deepClone()
    {
        return this.copyNamed();
    }
}
