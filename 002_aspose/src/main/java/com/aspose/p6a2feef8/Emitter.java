/*
 * Declares the callbacks a processor calls to write elements, attributes, nodes, text, values,
 * references, links, names and comments, and to signal an end and a flush. Every method takes the
 * sending object as its first argument, and several also take a Context.
 */
package com.aspose.p6a2feef8;

import com.aspose.xslfo.events.BaseHandler;
import com.aspose.engine.context.Context;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.pbdb106a0.fileio.FileNotFoundException2;
import com.aspose.slides.ms.pbdb106a0.fileio.IOException2;
import com.aspose.p7cce53cf.dom2.Node2;

public interface Emitter extends BaseHandler
{
    void writeElement(Object sender, String name, FileNotFoundException2 args, Context ctx);

    void writeAttribute(Object sender, String name, SystemException node, Context ctx);

    void writeNode(Object sender, String name, IOException2 args, Context ctx);

    void writeText(Object sender, SystemException node);

    void writeValue(Object sender, String name, SystemException node, Context ctx);

    void writeEnd(Object sender, Context ctx);

    void writeRef(Object sender, Node2 fo, String name, SystemException node);

    void writeLink(Object sender, Node2 fo, String name);

    void writeName(Object sender, String value);

    void flush(Object sender);

    void writeComment(Object sender, String text);
}
