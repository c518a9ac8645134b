package com.aspose.slides;

/**
 * A hyperlink or action on a shape or text: target, tooltip, sound and highlighting.
 */
public interface IHyperlink {
    int getActionType();

    int getColorSource();

    String getExternalUrl();

    boolean getHighlightClick();

    boolean getHistory();

    IAudio getSound();

    void setSound(IAudio value);

    boolean getStopSoundOnClick();

    String getTargetFrame();

    ISlide getTargetSlide();

    String getTooltip();

    void setColorSource(int value);

    void setHighlightClick(boolean value);

    void setHistory(boolean value);

    void setStopSoundOnClick(boolean value);

    void setTargetFrame(String value);

    void setTooltip(String value);
}
