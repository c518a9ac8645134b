package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.EventArgs;

/**
 * A handler of change events: told the object that changed and the event data. Every
 * EventHandler is one, so event handlers can be subscribed where change listeners are kept.
 */
public interface ChangeListener {
    void onChanged(Object sender, EventArgs e);
}
