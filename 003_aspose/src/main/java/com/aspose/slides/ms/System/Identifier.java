package com.aspose.slides.ms.System;

/**
 * An immutable identity made of one Guid, for use as a dictionary key: two identifiers are
 * equal when their Guids are.
 */
public final class Identifier
{
    private final Guid value;

    public Identifier(Guid value)
    {
        this.value = value.copy();
    }

    /**
     * A new identifier with a fresh random Guid.
     */
    public static Identifier newIdentifier()
    {
        return new Identifier(Guid.newGuid());
    }

    public Guid getValue()
    {
        return value.copy();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Identifier && value.equals(((Identifier) obj).value);
    }

    @Override
    public int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public String toString()
    {
        return value.toString();
    }
}
