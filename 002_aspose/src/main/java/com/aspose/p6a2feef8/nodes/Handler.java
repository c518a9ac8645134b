/*
 * Callback interface extending BaseHandler and obtained through ServiceLocator.lookup. Each method
 * takes an Object as its first argument and, apart from writeClose, a Context as its last. The
 * methods differ in the payload they carry: names as String or QualifiedName, plain string values,
 * boolean flags, an Option or an Attribute2. No call order is declared here.
 */
package com.aspose.p6a2feef8.nodes;

import com.aspose.xslfo.nodes.convert.Option;
import com.aspose.xslfo.events.BaseHandler;
import com.aspose.engine.context.Context;
import com.aspose.fop.render.Attribute2;
import com.aspose.p6a2feef8.QualifiedName;

public interface Handler extends BaseHandler {
    void writeNode(Object ex, String name, QualifiedName qname, Context context);

    void writeElement(Object ex, String name, String qname, String value, boolean ws, Context context);

    void writeRefNode(Object ex, String name, QualifiedName qname, String value, Context context);

    void writeFlagged(Object ex, String name, String qname, boolean ws, Context context);

    void writeValue(Object ex, String name, String value, Context context);

    /**
     * Unlike writeValue, this adds a boolean named numeric.
     */
    void writeBoolValue(Object ex, String name, String value, boolean numeric, Context context);

    void writeStringValue(Object ex, String name, String value, Context context);

    void writeTextValue(Object ex, String name, String ceArgs, Context context);

    void writeContext(Object ex, Context context);

    void writeSymbol(Object ex, String name, String id, Context context);

    void writeName(Object ex, String name, String qname, Context context);

    void writeNodeFlag(Object ex, String name, QualifiedName qname, boolean value, Context context);

    /**
     * The only method taking an Option, passed alongside two names and a label.
     */
    void writeOption(Object ex, String name, String otherName, String label, Option option, Context context);

    void writeLabel(Object ex, String name, String label, Context context);

    void writeEnd(Object ex, String label, Context context);

    /**
     * The only method carrying an Attribute2.
     */
    void writeAttribute(Object ex, String label, Attribute2 attr, Context context);

    void writeQualified(Object ex, String qname, String value1, String value2, Context context);

    void writeByte(Object ex, String qname, String value, Context context);

    void writeCase(Object ex, String qname, String value, Context context);

    void writeChar(Object ex, String qname, String name, Context context);

    void writeElse(Object ex, String qname, String value, Context context);

    void writeFlaggedText(Object ex, String qname, String name, boolean value, Context context);

    void writeHeader(Object ex, String qname, Context context);

    void writeFooter(Object ex, String qname, Context context);

    /**
     * The only method with no name and no Context; it receives just the Object.
     */
    void writeClose(Object ex);

    void writeNodeRef(Object ex, String qname, QualifiedName value, Context context);

    void writeInt(Object ex, String qname, Context context);
}
