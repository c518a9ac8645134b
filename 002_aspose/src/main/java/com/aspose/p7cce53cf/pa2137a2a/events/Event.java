/*
 * Carries one DOM event's type, flags, timestamp and dispatch state; the dispatcher fills in
 * target, phase, current target and path through package-private setters, and the two stop methods
 * pass straight through to that dispatcher.
 */
package com.aspose.p7cce53cf.pa2137a2a.events;

import com.aspose.markup.w3c.dom2.events.EventHandler;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.ValueConverter;

public class Event implements com.aspose.markup.w3c.dom2.events.Event {
    private boolean bubbles;
    private boolean cancelable;
    private EventHandler target;
    private int phase;
    private EventHandler currentTarget;
    private long timeStamp;
    private String type;
    /**
     * Must be set through setPath before either stop method is called, since both dereference it.
     */
    private EventDispatcher path;
    private boolean defaultPrevented;

    @Override
    public boolean isBubbles() {
        return this.bubbles;
    }

    @Override
    public boolean isCancelable() {
        return this.cancelable;
    }

    @Override
    public EventHandler getTarget() {
        return this.target;
    }

    void setTarget(EventHandler eventHandler) {
        this.target = eventHandler;
    }

    @Override
    public int getEventPhase() {
        return this.phase;
    }

    void setPhase(int phase) {
        this.phase = phase;
    }

    @Override
    public EventHandler getCurrentTarget() {
        return this.currentTarget;
    }

    void setCurrentTarget(EventHandler eventHandler) {
        this.currentTarget = eventHandler;
    }

    @Override
    public long getTimeStamp() {
        return this.timeStamp;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void initEvent(String type, boolean bubbles, boolean cancelable) {
        this.type = type;
        this.bubbles = bubbles;
        this.cancelable = cancelable;
        // Re-initialising overwrites type and flags and stamps the current time in ticks, passed
        // through ValueConverter.longToUInt64Checked, so the timestamp is refreshed too.
        this.timeStamp = ValueConverter.longToUInt64Checked(DateTime.getNow().getTicks());
    }

    /**
     * Sets the dispatcher's immediate-stop flag; the dispatcher checks it only after the running
     * listener returns, so that listener still completes.
     */
    public void stopImmediatePropagation() {
        this.path.stopImmediatePropagation();
    }

    /**
     * Sets the dispatcher's stop flag; in the dispatch shown it ends the walk after the current
     * listener, exactly as an immediate stop does.
     */
    @Override
    public void stopPropagation() {
        this.path.stopPropagation();
    }

    @Override
    public void preventDefault() {
        // Only a cancelable event takes the request; it stays set for the rest of the dispatch.
        if (this.cancelable) {
            this.defaultPrevented = true;
        }
    }

    EventDispatcher getPath() {
        return this.path;
    }

    void setPath(EventDispatcher eventDispatcher) {
        this.path = eventDispatcher;
    }
}
