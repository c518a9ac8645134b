/*
 * Formats the background value from getTryCursor(). A non-empty text is passed to the owner
 * renderer's resolveImageSource. Otherwise a non-null target is turned into its string, and
 * anything else gives "none".
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors;

import com.aspose.xml.Settings;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.fo.style.HtmlRenderer;
import com.aspose.slides.ms.convert.StringHelper;

public class ValueOrNoneNode extends DescriptorNode {

    // constructors
    public ValueOrNoneNode(HtmlElement region, Settings details, HtmlRenderer handler) {
        super(region, details, handler);
    }

    // method formatting node value
    @Override
    public String format() {
        // getOwner() is dereferenced when the text is non-empty, so the renderer given to the
        // constructor must be non-null in that case.
        if (!StringHelper.isNullOrEmpty(getModel().getComputedStyle().getBackground().getTryCursor().getText()))
            return getOwner().resolveImageSource(getModel().getComputedStyle().getBackground().getTryCursor().getText());
        else if (getModel().getComputedStyle().getBackground().getTryCursor().getTarget() != null)
            return getModel().getComputedStyle().getBackground().getTryCursor().getTarget().toString();
        return "none";

    }
}
