package com.aspose.slides.records;

/**
 * A named extension tag held by the programmable tags of a main master.
 */
public class MasterChildContainer extends ChildContainer
{
    public MasterChildContainer()
    {
    }
}
