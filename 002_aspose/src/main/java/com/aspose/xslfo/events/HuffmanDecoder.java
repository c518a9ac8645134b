package com.aspose.xslfo.events;

import java.util.EventObject;

/**
 * One event handed to the FoNodeListener instances of a FoNodeProcessor; it carries the object
 * that raised it.
 */
public class HuffmanDecoder extends EventObject
{
    public HuffmanDecoder(Object source)
    {
        super(source);
    }
}
