/*
 * Formats the element's computed font family list as names joined by a comma and a space. A name
 * is wrapped in single quotes when CharHelper.isSpecialChar flags any of its characters. An empty
 * list yields the empty string.
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors;

import com.aspose.css.prefix.NodeCursor;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class ListNode extends DescriptorNode {

    // constructors
    public ListNode(HtmlElement element) {
        super(element);
    }

    // method formatting node value
    @Override
    public String format() {
        StringBuilder builder = new StringBuilder();

        NodeCursor crusor = getDetails();

        IGenericList<String> equilibration = crusor.getFont().getFamilies();

        // Returning early here keeps get_Item(0) below from running on an empty list.
        if (equilibration.size() == 0)
            return StringHelper.EMPTY;

        // The first name is written without a separator so the loop from index 1 can put ", "
        // before each later one. For example, two families give the first name, then ", ", then
        // the second name.
        String value = equilibration.get_Item(0);
        if (!needsQuotes(value))
            builder.append(value);
        else
            builder.append('\'').append(value).append('\'');

        for (int i = 1; i < equilibration.size(); i++) {
            builder.append(", ");
            value = equilibration.get_Item(i);

            if (!needsQuotes(value))
                builder.append(value);
            else
                builder.append('\'').append(value).append('\'');
        }

        return builder.toString();
    }

    /**
     * Returns true at the first flagged character, so an empty name returns false and is written
     * bare.
     */
    static boolean needsQuotes(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (CharHelper.isSpecialChar(text.charAt(i)))
                return true;
        }
        return false;
    }
}
