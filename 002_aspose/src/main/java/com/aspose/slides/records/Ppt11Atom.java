package com.aspose.slides.records;

/**
 * The data of the "___PPT11" extension tag of a slide: a container whose child records are kept as read.
 */
public class Ppt11Atom extends ContainerRecord2
{
    public Ppt11Atom()
    {
    }
}
