package com.aspose.slides.internal.delegates;

/**
 * A delegate taking no arguments and returning nothing, like the .NET Action.
 */
public abstract class ActionDelegate extends IdentifiedDelegate {
    public abstract void invoke();
}
