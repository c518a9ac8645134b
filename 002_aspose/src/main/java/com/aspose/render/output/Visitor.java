package com.aspose.render.output;

/**
 * Receives the objects a Visitable writes out; implementations decide the output format. It
 * declares no methods of its own.
 */
public interface Visitor {
}
