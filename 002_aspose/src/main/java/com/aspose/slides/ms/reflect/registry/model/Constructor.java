package com.aspose.slides.ms.reflect.registry.model;

/**
 * A constructor of a registry type.
 */
public class Constructor extends MethodBase {
}
