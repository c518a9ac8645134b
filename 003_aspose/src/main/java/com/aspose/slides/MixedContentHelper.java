package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.DrawShape;
import com.aspose.slides.internal.odf.MixedContentElement;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OdfList;
import com.aspose.slides.internal.odf.OdfListItem;

import java.util.HashSet;
import java.util.Set;

/**
 * Decides whether the text of an ODP frame is wrapped in an extra outer list level and removes
 * that level. Some producing applications put the whole outline text into one outer list whose
 * items hold only nested lists; flattening lifts the items' contents to the top, and the caller
 * then loads the lifted lists one level deeper, so every paragraph keeps its depth.
 */
final class MixedContentHelper {
    /**
     * The producing applications (document generator names, compared by their start) that write
     * the extra list level. The sources carry no such list, so it is empty and no text is
     * flattened.
     */
    private static final Set<String> WRAPPING_PRODUCERS = new HashSet<String>();

    private MixedContentHelper() {
    }

    /**
     * True when the frame is an outline placeholder written by a wrapping producer and every
     * top-level child of its text is a list whose items hold nothing but nested lists.
     */
    static boolean isFlattenRequired(DrawShape frame, MixedContentElement container, String applicationName) {
        // presentation class 2 is "outline"
        if (frame == null || container == null || frame.getPresentationClass() != 2 || !isWrappingProducer(applicationName)) {
            return false;
        }

        List<NamedElement> children = container.getChildren();
        if (children == null || children.size() == 0) {
            return false;
        }

        for (int i = 0; i < children.size(); i++) {
            if (!(children.get_Item(i).getElement() instanceof OdfList)) {
                return false;
            }

            OdfList list = (OdfList) children.get_Item(i).getElement();
            if (list.getListHeader() != null) {
                return false;
            }

            for (OdfListItem item : list.getListItems()) {
                List<NamedElement> content = item.getChildren();
                for (int j = 0; j < content.size(); j++) {
                    if (!(content.get_Item(j).getElement() instanceof OdfList)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Replaces every top-level list by the contents of its items, in order; other children are
     * kept as they are. The input list is not changed.
     */
    static List<NamedElement> flattenChildren(List<NamedElement> children) {
        List<NamedElement> result = new List<NamedElement>();
        for (int i = 0; i < children.size(); i++) {
            NamedElement child = children.get_Item(i);
            if (child.getElement() instanceof OdfList) {
                for (OdfListItem item : ((OdfList) child.getElement()).getListItems()) {
                    List<NamedElement> content = item.getChildren();
                    for (int j = 0; j < content.size(); j++) {
                        result.addItem(content.get_Item(j));
                    }
                }
            } else {
                result.addItem(child);
            }
        }

        return result;
    }

    private static boolean isWrappingProducer(String applicationName) {
        if (applicationName == null) {
            return false;
        }

        for (String producer : WRAPPING_PRODUCERS) {
            if (applicationName.startsWith(producer)) {
                return true;
            }
        }

        return false;
    }
}
