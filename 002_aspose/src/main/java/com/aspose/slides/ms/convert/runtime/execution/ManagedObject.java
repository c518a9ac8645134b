package com.aspose.slides.ms.convert.runtime.execution;

/**
 * Base of objects whose clean-up code must run even when the runtime is shutting down, like the
 * .NET CriticalFinalizerObject; subclasses put that code in finalize.
 */
public abstract class ManagedObject {
    protected ManagedObject() {
    }
}
