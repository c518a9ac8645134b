package com.aspose.slides;

/**
 * Access to the hyperlink of its owner.
 */
public interface IHyperlinkManager {
    void removeHyperlinkClick();

    void setExternalHyperlinkClick(String url);

    void setExternalHyperlinkMouseOver(String url);
}
