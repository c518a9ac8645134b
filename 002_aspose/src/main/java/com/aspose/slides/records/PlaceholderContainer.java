package com.aspose.slides.records;

/**
 * A named extension tag held by the programmable tags of a document.
 */
public class PlaceholderContainer extends ChildContainer
{
    public PlaceholderContainer()
    {
    }
}
