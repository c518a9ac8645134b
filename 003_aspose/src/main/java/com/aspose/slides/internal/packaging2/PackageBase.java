package com.aspose.slides.internal.packaging2;

/**
 * The base of the concrete OPC packages (presentation, chart workbook and font packages) under
 * the name most of their callers use; the package behaviour itself (part map, relationships,
 * content types, loading and writing) is in OpcPackage.
 */
public abstract class PackageBase extends OpcPackage {
    protected PackageBase() {
    }
}
