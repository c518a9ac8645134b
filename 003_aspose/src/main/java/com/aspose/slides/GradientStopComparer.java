/*
 * Compares gradient stop collections by value for ComparerBase, taking stop-level equality and
 * hashing from StopComparer.INSTANCE.
 */
package com.aspose.slides;

class GradientStopComparer extends ComparerBase<IGradientStopCollection, GradientStopComparer>
{
    @Override
    protected boolean areValuesEqual(IGradientStopCollection value1, IGradientStopCollection value2)
    {
        if (value1.size() != value2.size())
            return false;

        for (int i = 0; i < value1.size(); i++)
        {
            IGradientStop d1 = value1.get_Item(i);
            IGradientStop d2 = value2.get_Item(i);

                if (!StopComparer.INSTANCE.equals(d1, d2))
                    return false;
        }
        return true;
    }

    @Override
    protected int hashValue(IGradientStopCollection value)
    {
        // An empty collection hashes to 0. Otherwise the hash starts at 17, and for each stop it
        // is multiplied by 486187739 before that stop's hash is added, with int overflow wrapping.
        if (value.size() == 0)
            return 0;

        int result = 17;
        for (int i = 0; i < value.size(); i++)
        {
            result *= 486187739;
            result += StopComparer.INSTANCE.hashOfObject(value.get_Item(i));
        }
        return result;
    }

    public static final GradientStopComparer INSTANCE = new GradientStopComparer();
}
