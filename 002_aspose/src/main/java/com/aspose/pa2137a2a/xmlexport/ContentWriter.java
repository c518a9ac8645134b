package com.aspose.pa2137a2a.xmlexport;

import com.aspose.document.nodes.AttributeMap;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.ms.convert.drawing.RectI;

/**
 * Receives the structure of a recognized document in reading order: pages, boxes, containers,
 * paragraphs, tables with their rows and cells, text, and groups of page elements. Every begin
 * call is matched by its end call after the content in between.
 */
public interface ContentWriter {
    void beginPage(float width, float height);

    void beginPageWithMargins(float width, float height, AttributeMap attributes);

    void endPage();

    /**
     * Starts a box placed at the given position and size on the page.
     */
    void beginBox(RectI bounds);

    void endBox();

    void beginContainer(AttributeMap attributes);

    void endContainer();

    void beginParagraph(AttributeMap attributes);

    void endParagraph();

    void beginTable(AttributeMap attributes);

    void endTable();

    void beginRow(float height, AttributeMap attributes);

    void endRow();

    void beginCell(float width, AttributeMap attributes, boolean hasBorders);

    void endCell();

    void writeText(String text, AttributeMap attributes);

    /**
     * Writes a group of page elements kept as they were drawn, with the index of each directive
     * used in it.
     */
    void writeRun(Link group, Dictionary<Directive, Integer> itemIndices);
}
