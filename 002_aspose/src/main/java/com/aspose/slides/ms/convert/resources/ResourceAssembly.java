package com.aspose.slides.ms.convert.resources;

/**
 * A named set of resources and the location of the code unit that holds them, in the role of the
 * runtime's ResourceManager created from a base name and an assembly.
 */
public class ResourceAssembly {
    private final String baseName;
    private final String location;

    public ResourceAssembly(String baseName, String location) {
        this.baseName = baseName;
        this.location = location;
    }
}
