package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors;

import com.aspose.css.prefix.NodeCursor;
import com.aspose.css.prefix.TextDecoration;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.p7cce53cf.html.HtmlElement;

public class FlagsNode extends DescriptorNode {

    // fields
    private NodeCursor flags;

    // constructors
    public FlagsNode(HtmlElement element, NodeCursor caretakerFlags) {
        super(element);

        flags = caretakerFlags;
    }

    // method formatting node value
    @Override
    public String format() {
        // Reads the flags passed to the constructor, not the element's style. Names are emitted in
        // bit order 8, 4, 2, 1, separated by single spaces. For example, value 10 gives the BLINK
        // name and then the OVERLINE name. Other bits produce no name, so a value carrying only those
        // bits yields an empty string.
        TextDecoration value = flags.getTextDecoration().getLine();

        if (value.equals(TextDecoration.NONE))
            return "none";

        StringBuilder builder = new StringBuilder();
        if (((8 & value.getValue()) == 8)) {
            builder.append(HandlerRegistry.getHandler(TextDecoration.class).format(TextDecoration.BLINK));
        }
        if (((4 & value.getValue()) == 4)) {
            if (builder.length() != 0)
                builder.append(" ");

            builder.append(HandlerRegistry.getHandler(TextDecoration.class).format(TextDecoration.LINE_THROUGH));
        }

        if (((2 & value.getValue()) == 2)) {
            if (builder.length() != 0)
                builder.append(" ");

            builder.append(HandlerRegistry.getHandler(TextDecoration.class).format(TextDecoration.OVERLINE));
        }

        if (((1 & value.getValue()) == 1)) {
            if (builder.length() != 0)
                builder.append(" ");

            builder.append(HandlerRegistry.getHandler(TextDecoration.class).format(TextDecoration.UNDERLINE));
        }

        return builder.toString();
    }
}
