/*
 * Stack of PostScript operands kept in parallel arrays. Numbers, ints and strings each have their
 * own array and top index, while types records the PsObjectKind of every slot in push order under
 * the shared top. A pop must decrement both top and that kind's top. The typed pops therefore rely
 * on the caller knowing the top kind, which popNumber checks through topType. reset empties all
 * stacks by setting their tops to -1 without clearing the arrays.
 */
package com.aspose.opentype;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;

class PsStack
{
    private double[] numbers;
    private int numberTop;
    private int[] intValues;
    private int intTop;
    private String[] strings;
    private int stringTop;
    private int[] types;
    private int top;

    public PsStack()
    {
        strings = new String[10];
        numbers = new double[100];
        intValues = new int[100];
        types = new int[100];
        reset();
    }

    public int size()
    {
        return top + 1;
    }

    public void reset()
    {
        numberTop = -1;
        intTop = -1;
        stringTop = -1;
        top = -1;
    }

    public void pushNumber(double number)
    {
        ensureCapacity();
        top++;
        numberTop++;
        numbers[numberTop] = number;
        types[top] = PsObjectKind.NUMBER;
    }

    /**
     * On an empty stack top is -1, so this throws ArrayIndexOutOfBoundsException.
     */
    public int topType()
    {
        return types[top];
    }

    public int typeAt(int index)
    {
        // index 0 is the top. It is accepted only while top - index >= 0, so with three items (top
        // 2), indices 0 to 2 work and 3 throws.
        if (top - index >= 0)
        {
            return types[top - index];
        }
        else
        {
            throw new ArgumentOutOfRangeException();
        }
    }

    public double popNumber()
    {
        switch (topType())
        {
            case PsObjectKind.INTEGER:
                return popInt();
            case PsObjectKind.NUMBER:
                return popDouble();
            default:
                throw new PsException("Unexpected PS object type in PS program.");
        }
    }

    public double peekNumber(int index)
    {
        // Only the top slot's kind is checked; index then counts back within that kind's own
        // array. So peekNumber(1) on a NUMBER top returns the second-newest number even if ints
        // were pushed between them.
        switch (topType())
        {
            case PsObjectKind.INTEGER:
                return intValues[intTop - index];
            case PsObjectKind.NUMBER:
                return numbers[numberTop - index];
            default:
                throw new PsException("Unexpected PS object type in PS program.");
        }
    }

    public int popInt()
    {
        top--;
        return intValues[intTop--];
    }

    public double popDouble()
    {
        top--;
        return numbers[numberTop--];
    }

    public String popString()
    {
        top--;
        return strings[stringTop--];
    }

    private void ensureCapacity()
    {
        // With 100 slots, a push at numberTop 99 doubles numbers to 200 and grows types to match.
        if (numberTop + 1 >= ArrayBase.wrap(numbers).getLength())
        {
            double[] newNumbers = new double[ArrayBase.wrap(numbers).getLength() * 2];
            for (int i = 0; i < ArrayBase.wrap(numbers).getLength(); i++)
            {
                newNumbers[i] = numbers[i];
            }
            numbers = newNumbers;
            ensureTypeCapacity(ArrayBase.wrap(numbers).getLength());
        }
    }

    private void ensureTypeCapacity(int capacity)
    {
        if (capacity > ArrayBase.wrap(types).getLength())
        {
            int[] newTypes = new int[capacity];
            for (int i = 0; i < ArrayBase.wrap(types).getLength(); i++)
            {
                newTypes[i] = types[i];
            }
            types = newTypes;
        }
    }
}
