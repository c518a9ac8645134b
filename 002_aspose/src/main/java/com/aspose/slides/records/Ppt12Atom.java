package com.aspose.slides.records;

/**
 * The data of the "___PPT12" extension tag of a main master: a container whose child records are kept as read.
 */
public class Ppt12Atom extends ContainerRecord2
{
    public Ppt12Atom()
    {
    }
}
