package com.aspose.slides;

/**
 * A collection of math element items.
 */
public interface IMathElementCollection {
    void add(IMathElement item);

    boolean contains(IMathElement item);

    void copyTo(IMathElement[] array, int arrayIndex);

    int indexOf(IMathElement item);

    void insert(int index, IMathElement item);

    boolean remove(IMathElement item);
}
