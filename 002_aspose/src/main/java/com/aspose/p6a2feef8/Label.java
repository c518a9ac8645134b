/*
 * Event argument carrying a single name fixed at construction.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.ms.convert.EventArgs;

public class Label extends EventArgs
{
    private String name;

    public Label(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
