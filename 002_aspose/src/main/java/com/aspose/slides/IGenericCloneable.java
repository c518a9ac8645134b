package com.aspose.slides;

/**
 * An object that makes a copy of itself through cloneT, the typed-clone interface of the
 * runtime: each implementation returns a new instance of its own class carrying the same values.
 */
public interface IGenericCloneable {
    /**
     * Returns a new object that is a copy of this one.
     */
    Object cloneT();
}
