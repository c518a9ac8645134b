package com.aspose.slides;

import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.StyleCollectionElement;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The automatic styles of one ODP XML part being written (the content part, or the styles part
 * for master content) together with the save context. Each style made here is added to the
 * automatic styles with a new name and kept by that name for later lookups.
 */
class ImportOptions extends OdpStyleWriterBase {
    private final StyleCollectionElement automaticStyles;
    private final OdpSerializationContext context;
    private final String namePrefix;

    /**
     * The name prefix keeps the style names of one part apart from those of another, e.g. "M" for
     * master content in the styles part and an empty prefix for the content part.
     */
    ImportOptions(StyleCollectionElement automaticStyles, OdpSerializationContext context, String namePrefix) {
        this.automaticStyles = automaticStyles;
        this.context = context;
        this.namePrefix = namePrefix;
    }

    final OdpSerializationContext getContext() {
        return context;
    }

    /**
     * Adds a new style of the given family. Its name is the part prefix, the kind prefix and the
     * number of automatic styles, e.g. "Mgr5" for prefix "gr" in the styles part.
     */
    final OdfStyle createStyleElement(String prefix, int family) {
        OdfStyle style = (OdfStyle) automaticStyles.addStyle("style").getElement();
        style.setName(newName(prefix));
        style.setFamily(family);
        getStyles().set_Item(style.getName(), style);
        return style;
    }

    /**
     * Adds a new list style named like the styles of createStyleElement.
     */
    final ListStyle addListStyle(String prefix) {
        ListStyle listStyle = (ListStyle) automaticStyles.addStyle("list-style").getElement();
        listStyle.setName(newName(prefix));
        getListStyles().set_Item(listStyle.getName(), listStyle);
        return listStyle;
    }

    private String newName(String prefix) {
        return StringExtensions.format("{0}{1}{2}", namePrefix, prefix, automaticStyles.getChildren().size());
    }
}
