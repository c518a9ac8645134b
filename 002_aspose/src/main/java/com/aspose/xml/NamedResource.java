package com.aspose.xml;

import com.aspose.slides.ms.convert.ResourceBase;

/**
 * The name is fixed at construction, and no null check is done.
 */
public class NamedResource extends ResourceBase {
    private String name;

    public NamedResource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
