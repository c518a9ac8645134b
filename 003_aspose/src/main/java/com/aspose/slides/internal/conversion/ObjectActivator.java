package com.aspose.slides.internal.conversion;

/**
 * A factory of default instances of one type under the name some layout classes use; everything
 * is {@link Activator}'s (subclasses make the instance in createInstance).
 */
public abstract class ObjectActivator extends Activator {
}
