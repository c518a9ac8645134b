package com.aspose.slides.records;

/**
 * The data of the "___PPT10" extension tag of a slide: a container whose child records are kept as read.
 */
public class Ppt10Atom extends ContainerRecord2
{
    public Ppt10Atom()
    {
    }
}
