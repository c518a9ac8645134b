package com.aspose.render.model.common;

import com.aspose.render.output.Visitor;

/**
 * An object that can write itself out to a visitor, for example to serialize it as markup.
 */
public interface Visitable {
    void visit(Visitor visitor);
}
