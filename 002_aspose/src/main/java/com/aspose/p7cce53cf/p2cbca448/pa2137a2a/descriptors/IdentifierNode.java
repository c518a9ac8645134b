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
        // The fixed literal "36" is returned only when the size is the xxx-large keyword.
        // Otherwise the size's own text is used.
        if (getModel().getComputedStyle().getFont().getSize().isKeyword()
                && getModel().getComputedStyle().getFont().getSize().getKeyword().equals(TokenKind.XXX_LARGE))
            return "36";
        return getModel().getComputedStyle().getFont().getSize().toString();
    }
}
