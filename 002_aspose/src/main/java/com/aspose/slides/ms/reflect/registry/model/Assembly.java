package com.aspose.slides.ms.reflect.registry.model;

/**
 * One assembly of a metadata registry: its name, its custom attributes and its modules.
 */
public class Assembly {
    /** The name, version and public key token. */
    public AssemblyName assemblyName;
    /** The custom attributes applied to the assembly. */
    public Attribute[] attributes = new Attribute[0];
    /** The modules, each holding the types of its namespaces. */
    public Dependency[] modules = new Dependency[0];
}
