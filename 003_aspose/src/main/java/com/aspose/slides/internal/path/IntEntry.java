package com.aspose.slides.internal.path;

/**
 * One entry of an IntIntHashMap bucket chain: the key's hash, the key, its value and the next
 * entry of the same bucket.
 */
final class IntEntry
{
    private int hash;
    private int key;
    private int value;
    private IntEntry next;

    final int getHash()
    {
        return hash;
    }

    final void setHash(int value)
    {
        hash = value;
    }

    final int getKey()
    {
        return key;
    }

    final void setKey(int value)
    {
        key = value;
    }

    final int getValue()
    {
        return value;
    }

    final void setValue(int value)
    {
        this.value = value;
    }

    final IntEntry getNext()
    {
        return next;
    }

    final void setNext(IntEntry value)
    {
        next = value;
    }
}
