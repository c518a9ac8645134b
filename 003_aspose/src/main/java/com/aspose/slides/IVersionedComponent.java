package com.aspose.slides;

/**
 * A presentation component that carries a version number, bumped on every change.
 */
public interface IVersionedComponent extends ParentComponent {
    IPresentationComponent getParent_IPresentationComponent();

    long getVersion();
}
