package com.aspose.slides.internal;

import com.aspose.slides.records.EscherRecord;

/**
 * Visitor over a tree of binary presentation records: each record hands itself to visit, and a
 * container hands on each of its children.
 */
public interface RecordVisitor
{
    void visit(EscherRecord record);
}
