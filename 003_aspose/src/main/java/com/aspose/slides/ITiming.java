/*
 * Animation timing: duration, speed, accelerate and decelerate, repeating, auto-reverse, restart
 * mode and trigger delay, each with a getter and setter. getRepeatUntilNextClick and
 * getTriggerType have no setters here.
 */
package com.aspose.slides;

/**
 * Timing object; holds the members its callers use.
 */
public interface ITiming {
    float getAccelerate();

    boolean getAutoReverse();

    float getDecelerate();

    float getDuration();

    float getRepeatCount();

    float getRepeatDuration();

    boolean getRepeatUntilNextClick();

    int getRestart();

    float getSpeed();

    float getTriggerDelayTime();

    int getTriggerType();

    void setAccelerate(float value);

    void setAutoReverse(boolean value);

    void setDecelerate(float value);

    void setDuration(float value);

    void setRepeatCount(float value);

    void setRepeatDuration(float value);

    void setRestart(int value);

    void setSpeed(float value);

    void setTriggerDelayTime(float value);
}
