package com.aspose.slides.ms.System;

/**
 * An object that holds resources and releases them when dispose is called, like the .NET
 * IDisposable interface.
 */
public interface IDisposable {
    /**
     * Releases the resources this object holds.
     */
    void dispose();
}
