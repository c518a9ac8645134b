package com.aspose.slides;

/**
 * Hyperlink container object; holds the members its callers use.
 */
public interface IHyperlinkContainer {
    IHyperlink getHyperlinkClick();

    IHyperlinkManager getHyperlinkManager();

    IHyperlink getHyperlinkMouseOver();
}
