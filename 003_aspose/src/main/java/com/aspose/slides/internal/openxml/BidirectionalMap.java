/*
 * Keeps two dictionaries in step so that a pair can be looked up from either side. add writes the
 * forward and reverse entries, get and getOrDefault read the forward one, and getReverse reads the
 * reverse one. The shown code never removes or replaces an entry.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.IndexOutOfRangeException;

public class BidirectionalMap<Type1, Type2>
{
    private final Dictionary<Type1, Type2> forward = new Dictionary<Type1, Type2>();
    private final Dictionary<Type2, Type1> reverse = new Dictionary<Type2, Type1>();

    public void add(Type1 first, Type2 second)
    {
        // Each side is checked separately, so an existing key is never overwritten. After add(a,
        // x) and then add(a, y), get(a) still returns x, while getReverse(y) returns a.
        boolean hasFirst = forward.containsKey(first);
        boolean hasSecond = reverse.containsKey(second);

        if (!hasFirst)
        {
            forward.set_Item(first, second);
        }

        if (!hasSecond)
        {
            reverse.set_Item(second, first);
        }
    }

    public boolean containsFirst(Type1 first)
    {
        return forward.containsKey(first);
    }

    public Type2 getOrDefault(Type1 first, Type2 defaultValue)
    {
        Object[] result = {null};
        // tryGetValue fills the one-element array. On a miss, the caller's defaultValue is
        // returned instead of that slot.
        boolean hasFirst = forward.tryGetValue(first, result);

        @SuppressWarnings("unchecked")
        Type2 value = (Type2)result[0];

        if (!hasFirst)
        {
            value = defaultValue;
        }

        return value;
    }

    public Type2 get(Type1 first)
    {
        Object[] result = {null};
        boolean hasFirst = forward.tryGetValue(first, result);

        @SuppressWarnings("unchecked")
        Type2 value = (Type2)result[0];

        if (!hasFirst)
        {
            throw new IndexOutOfRangeException();
        }

        return value;
    }

    public Type1 getReverse(Type2 second)
    {
        Object[] result = {null};
        boolean hasSecond = reverse.tryGetValue(second, result);

        @SuppressWarnings("unchecked")
        Type1 value = (Type1)result[0];

        if (!hasSecond)
        {
            throw new IndexOutOfRangeException();
        }

        return value;
    }
}
