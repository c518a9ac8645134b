package com.aspose.slides.records;

/**
 * The client visual element container (record type 0xF13C) of a time node or behavior: the
 * visual element atom of the shape or page the animation acts on, with its target.
 */
public class EffectFilter extends ContainerRecord
{
    public static final int RECORD_TYPE = 0xF13C;

    public EffectFilter()
    {
        super(RECORD_TYPE);
    }
}
