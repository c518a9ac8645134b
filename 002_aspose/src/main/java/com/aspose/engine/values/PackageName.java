package com.aspose.engine.values;

/**
 * A named value that a box carries as one of its attributes, as given by the node that made it.
 */
public interface PackageName {
}
