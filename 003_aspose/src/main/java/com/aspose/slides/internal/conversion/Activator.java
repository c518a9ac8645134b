package com.aspose.slides.internal.conversion;

/**
 * A factory of default instances of one type, registered with
 * {@link ValueConverter#registerActivator} so that new arrays and default values of that type get
 * a fresh instance (Activator.CreateInstance); subclasses say how to make one in createInstance.
 */
@SuppressWarnings("rawtypes")
public abstract class Activator implements InstanceFactory {

    /** A new instance. */
    public abstract Object createInstance();

    /** A new instance: the one createInstance makes. */
    @Override
    public Object create() {
        return createInstance();
    }
}
