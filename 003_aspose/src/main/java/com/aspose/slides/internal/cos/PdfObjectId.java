package com.aspose.slides.internal.cos;

/**
 * The identity of an indirect object of a PDF file, its object and generation numbers; used as
 * the key of the object and xref tables. Two ids are equal when both numbers are.
 */
public final class PdfObjectId
{
    private final int objectNumber;
    private final int generation;

    public PdfObjectId(long objectNumber, int generation)
    {
        this.objectNumber = (int) objectNumber;
        this.generation = generation;
    }

    public PdfObjectId(PdfObjectEntry entry)
    {
        this(entry.getObjectNumber(), entry.getGeneration());
    }

    public int getObjectNumber()
    {
        return objectNumber;
    }

    public int getGeneration()
    {
        return generation;
    }

    /**
     * The object number as an xref offset: the xref gives a compressed object the negated number
     * of its object stream in place of a file offset, so an object stream's id reads as that
     * value.
     */
    public long getOffset()
    {
        return objectNumber;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof PdfObjectId))
            return false;
        PdfObjectId other = (PdfObjectId) obj;
        return objectNumber == other.objectNumber && generation == other.generation;
    }

    @Override
    public int hashCode()
    {
        return objectNumber * 31 + generation;
    }

    @Override
    public String toString()
    {
        return objectNumber + " " + generation;
    }
}
