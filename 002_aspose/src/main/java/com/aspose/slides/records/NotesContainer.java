package com.aspose.slides.records;

/**
 * The data of the "___PPT11" extension tag of a document: a container whose child records are kept as read.
 */
public class NotesContainer extends ContainerRecord2
{
    public NotesContainer()
    {
    }
}
