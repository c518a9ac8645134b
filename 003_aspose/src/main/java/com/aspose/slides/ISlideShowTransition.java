/*
 * The transition settings of a slide: how it advances (on click, after a time, or both), its sound
 * and how the sound plays, speed and type. getValue returns an ITransitionValueBase, such as the
 * reveal, split or side-direction settings in this package. Every setting has a setter except
 * getValue.
 */
package com.aspose.slides;

/**
 * Settings of a slide show transition effect.
 */
public interface ISlideShowTransition {
    boolean getAdvanceAfter();

    long getAdvanceAfterTime();

    boolean getAdvanceOnClick();

    IAudio getSound();

    boolean getSoundIsBuiltIn();

    boolean getSoundLoop();

    int getSoundMode();

    String getSoundName();

    int getSpeed();

    int getType();

    ITransitionValueBase getValue();

    void setAdvanceAfter(boolean value);

    void setAdvanceAfterTime(long value);

    void setAdvanceOnClick(boolean value);

    void setSound(IAudio value);

    void setSoundIsBuiltIn(boolean value);

    void setSoundLoop(boolean value);

    void setSoundMode(int value);

    void setSoundName(String value);

    void setSpeed(int value);

    void setType(int value);
}
