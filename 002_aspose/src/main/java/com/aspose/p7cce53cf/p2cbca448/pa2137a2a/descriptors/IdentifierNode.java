package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors;

import com.aspose.css.prefix.TokenKind;
import com.aspose.p7cce53cf.html.HtmlElement;

public class IdentifierNode extends DescriptorNode {

    public IdentifierNode(HtmlElement element) {
        super(element);

    }

    // method formatting node value
    @Override
    public String format() {
        // The fixed literal "36" is returned only when flags are set and of FIXED_VALUE type.
        // Otherwise the flags' own text is used.
        if (getModel().getComputedStyle().getKeywords().getFlags().isSet()
                && getModel().getComputedStyle().getKeywords().getFlags().getType().equals(TokenKind.FIXED_VALUE))
            return "36";
        return getModel().getComputedStyle().getKeywords().getFlags().toString();
    }
}
