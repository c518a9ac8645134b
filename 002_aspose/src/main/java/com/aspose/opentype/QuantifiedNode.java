package com.aspose.opentype;

/**
 * A parser node that repeats: it counts the positions it has taken, may be limited by a number
 * its parent pushed, and ends only after a minimum count.
 */
interface QuantifiedNode
{
    int getCount();

    void setCount(int value);

    int getLimit();

    void setLimit(int value);

    int getMinCount();
}
