package com.aspose.slides.records;

/**
 * The data of the "___PPT12" extension tag of a document: a container whose child records are kept as read.
 */
public class HandoutContainer extends ContainerRecord2
{
    public HandoutContainer()
    {
    }
}
