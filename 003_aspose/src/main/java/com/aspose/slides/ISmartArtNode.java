package com.aspose.slides;

/**
 * Smart art node object; holds the members its callers use.
 */
public interface ISmartArtNode {
    ISmartArtNodeCollection getChildNodes();

    ITextFrame getTextFrame();

    void setAssistant(boolean value);

    void setOrganizationChartLayout(int value);
}
