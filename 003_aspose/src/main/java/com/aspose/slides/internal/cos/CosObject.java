package com.aspose.slides.internal.cos;

/**
 * Base of the objects of a PDF file as read or built in memory: numbers, names, strings, arrays,
 * dictionaries, streams and the null object.
 */
public abstract class CosObject implements CosWrapper
{
    private static final CosObject NULL = new CosObject()
    {
        @Override
        public String toString()
        {
            return "null";
        }
    };

    /**
     * The PDF null object; there is only one, so it can be compared by reference.
     */
    public static CosObject nullObject()
    {
        return NULL;
    }

    /**
     * An object read from the file stands for itself.
     */
    public CosObject getCosObject()
    {
        return this;
    }
}
