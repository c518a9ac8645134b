package com.aspose.slides.records;

/**
 * A named extension tag held by the programmable tags of a slide.
 */
public class PptChildContainer extends ChildContainer
{
    public PptChildContainer()
    {
    }
}
