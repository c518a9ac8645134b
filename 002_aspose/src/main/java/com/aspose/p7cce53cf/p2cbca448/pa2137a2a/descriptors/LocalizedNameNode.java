/*
 * Formats the background keyword returned by getTryCursorCached, using the formatter that
 * HandlerRegistry holds for KeywordSet15.
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors;

import com.aspose.css.prefix.KeywordSet15;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.p7cce53cf.html.HtmlElement;

public class LocalizedNameNode extends DescriptorNode {

    // constructors
    public LocalizedNameNode(HtmlElement region) {
        super(region);
    }

    // method formatting node value
    @Override
    public String format() {
        return HandlerRegistry.getHandler(KeywordSet15.class).format(getModel().getComputedStyle().getBackground().getTryCursorCached());
    }
}
