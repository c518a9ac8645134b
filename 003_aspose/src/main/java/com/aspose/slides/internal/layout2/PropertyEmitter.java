/*
 * Lays out a property element as a line whose block is a PropertyBlock. createLine lets the base
 * build the line and then fills it through emitProperty, which other code can also call directly
 * with any inline container. Rich-text properties are bound by name to parameter values, and
 * simple ones become literal text entries.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.internal.boxes.CaseBox;
import com.aspose.slides.internal.boxes.LineBlock;
import com.aspose.slides.internal.boxes.PropertyBlock;
import com.aspose.slides.internal.elements.PropertyElement;
import com.aspose.slides.internal.inlines.InlineContainer;
import com.aspose.slides.internal.inlines.InlineEntries;
import com.aspose.slides.internal.inlines.ParamBinding;
import com.aspose.slides.internal.layout.ParamHelper;
import com.aspose.slides.internal.layout.StyleApplier;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.textconv.TextConverter;

public class PropertyEmitter extends LineLayout {

    public PropertyEmitter(PropertyElement source) {
        super(source);
    }

    @Override
    protected CaseBox createLine(boolean isBody) {
        // Style and content are applied after the base builds the node, so the returned line
        // already carries them.
        CaseBox node = super.createLine(isBody);
        emitProperty(node, (PropertyElement) element, getParamHelper());
        return node;
    }

    public static void emitProperty(InlineContainer target, PropertyElement source, ParamHelper paramHelper) {
        StyleApplier.attach(target, source.getStyleRef());

        // Rich text is tested first, so an element that reports both kinds is treated as rich
        // text. An element of neither kind only gets the style.
        if (source.isRichText()) {
            String propertyName = source.getTextValue();

            ParamBinding ie = new ParamBinding(propertyName, target);
            ie.setValue(propertyName, paramHelper.resolveParam(propertyName));
            // An unresolved binding is registered under the property name so it can be completed
            // later. Only a PropertyBlock target also keeps it in its own property list.
            if (!ie.isValid()) {
                paramHelper.register(propertyName, ie);

                if (ValueConverter.isInstanceOf(target, PropertyBlock.class))
                    ((PropertyBlock) target).addProperty(ie);
            }
        } else if (source.isSimple()) {
            String value = TextConverter.toText(source.getTextCode());
            // Opcode 190 marks the text entry as raw.
            boolean raw = source.getOpcode() == 190;

            // Empty text adds no entry at all.
            if (value.length() > 0)
                target.addEntry(2, new InlineEntries.Text(value, raw));
        }
    }

    @Override
    protected LineBlock createBlock() {
        return new PropertyBlock();
    }
}
