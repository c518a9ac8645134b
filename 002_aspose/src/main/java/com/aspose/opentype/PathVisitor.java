/*
 * Receives outline path steps: move and line segments, a Matrix transform and a close call.
 */
package com.aspose.opentype;

/**
 * PathVisitor — обработчик сегментов контура.
 */
public interface PathVisitor extends com.aspose.opentype.PathMarker {
    void moveTo(com.aspose.opentype.MoveToSegment segment);
    void lineTo(com.aspose.opentype.LineToSegment segment);
    void transform(com.aspose.opentype.Matrix t);
    void close();
}
