package com.aspose.slides.internal.cos;

/**
 * An indirect object of a PDF file: its object and generation numbers and the object itself,
 * which is null until it has been read. Written as a reference, "N G R".
 */
public class PdfObjectEntry extends CosObject
{
    private final int objectNumber;
    private final int generation;
    private CosObject object;

    /**
     * An entry with no number that just holds the object.
     */
    public PdfObjectEntry(CosObject object)
    {
        this.objectNumber = 0;
        this.generation = 0;
        this.object = object;
    }

    public PdfObjectEntry(int objectNumber, int generation)
    {
        this.objectNumber = objectNumber;
        this.generation = generation;
    }

    public final int getObjectNumber()
    {
        return objectNumber;
    }

    public final int getGeneration()
    {
        return generation;
    }

    /**
     * The object and generation numbers as a table key.
     */
    public final PdfObjectId getId()
    {
        return new PdfObjectId(this);
    }

    public final CosObject getObject()
    {
        return object;
    }

    public final void setObject(CosObject value)
    {
        object = value;
    }

    @Override
    public String toString()
    {
        return objectNumber + " " + generation + " R";
    }
}
