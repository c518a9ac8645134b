package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.CssEvaluator;
import com.aspose.css.CssValue;
import com.aspose.css.Node2;
import com.aspose.css.SelectorNode;
import com.aspose.slides.ms.convert.UnsupportedOperation;

/**
 * An @import rule: the address of the imported sheet, the media it is imported for, and the
 * imported sheet once it has been loaded.
 */
public class ImportRule extends AtRule implements SelectorNode {
    private final NamedValueList media = new NamedValueList();
    private String url;
    private CssEvaluator styleSheet;

    public ImportRule(StyleSheet parentSheet, Node2 parentRule) {
        super(parentSheet, parentRule, IMPORT_RULE);
    }

    public void setUrl(String value) {
        url = value;
    }

    /**
     * The media list; empty when the import applies to all media.
     */
    public NamedValueList getStyleSheetData() {
        return media;
    }

    /**
     * The address of the imported sheet.
     */
    @Override
    public String getSelectorText() {
        return url;
    }

    /**
     * The media list, as getStyleSheetData gives it.
     */
    @Override
    public CssValue getSelector() {
        return media;
    }

    /**
     * Sets the imported sheet.
     */
    public void setMediaList(CssEvaluator value) {
        styleSheet = value;
    }

    /**
     * The imported sheet, or null while it is not loaded.
     */
    @Override
    public CssEvaluator getSelectorGroup() {
        return styleSheet;
    }

    /**
     * The rule text, for example @import url("a.css") print;.
     */
    @Override
    public String getName() {
        String mediaText = media.getCssText();
        return "@import url(\"" + url + "\")" + (mediaText.length() == 0 ? "" : " " + mediaText) + ";";
    }

    /**
     * Setting the rule text is not supported.
     */
    @Override
    public void setName(String value) {
        throw new UnsupportedOperation();
    }
}
