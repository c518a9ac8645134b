/*
 * Runs one event through the listeners on a target and its ancestors. The path is fixed in the
 * constructor: target first, then each ancestor up to the root, keeping only nodes that report
 * listeners for the event. dispatch runs a capture pass outermost-first, then a bubble pass
 * target-first, and a stop request from any listener ends the whole dispatch.
 */
package com.aspose.p7cce53cf.pa2137a2a.events;

import com.aspose.p7cce53cf.dom.Node2;
import com.aspose.markup.w3c.dom2.events.EventListener;
import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.Iterator;

public class EventDispatcher {
    private final List<Node2> path = new List<>();
    private final Node2 target;
    private final Event event;
    /**
     * 0 runs bubble only, 1 capture only and 2 both, the same numbering as EventListenerMode.
     */
    private final int phase;
    private boolean stopped;
    private boolean immediatelyStopped;

    public EventDispatcher(Node2 target, Event event, int phase) {
        if (target == null) {
            throw new ArgumentNullException("target");
        }
        if (event == null) {
            throw new ArgumentNullException("event");
        }
        this.target = target;
        this.event = event;
        this.phase = phase;
        buildPath();
    }

    public void stopPropagation() {
        this.stopped = true;
    }

    public void stopImmediatePropagation() {
        this.immediatelyStopped = true;
    }

    public boolean isImmediatelyStopped() {
        return this.immediatelyStopped;
    }

    public boolean isStopped() {
        return this.stopped;
    }

    public boolean dispatch() {
        // Returns false as soon as a pass is cut short; with phase 2, a stop during capture skips
        // bubbling. For target T with parent P, both listening, capture visits P then T and bubble
        // visits T then P.
        if ((this.phase == 2 || this.phase == 1) && !invokeListeners(1)) {
            return false;
        }
        if ((this.phase == 2 || this.phase == 0) && !invokeListeners(0)) {
            return false;
        }
        return true;
    }

    private boolean invokeListeners(int mode) {
        // Capturing runs from the outermost node inwards, so the path is walked in reverse.
        List<Node2> list = mode == 1 ? new List<>(this.path) : this.path;
        // Reversing a copy leaves this.path target-first for the bubble pass that follows.
        if (mode == 1) {
            list.reverse();
        }
        for (Node2 node2 : list) {
            IGenericCollection eventListeners = node2.getEventListeners(this.event, mode);
            if (eventListeners.size() > 0) {
                // The event's target is set to the node about to run listeners, only when it has
                // at least one for this mode.
                this.event.setTarget(node2);
            }
            Iterator it = eventListeners.iterator();
            while (it.hasNext()) {
                if (!invokeListener((EventListener) it.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean invokeListener(EventListener eventListener) {
        eventListener.handleEvent(this.event);
        return !this.stopped && !this.immediatelyStopped;
    }

    private void buildPath() {
        addMatchingTarget(this.target);
        Node2 parentNode2 = this.target.getParentNode2();
        while (true) {
            Node2 node2 = parentNode2;
            if (node2 != null) {
                addMatchingTarget(node2);
                parentNode2 = node2.getParentNode2();
            } else {
                return;
            }
        }
    }

    private void addMatchingTarget(Node2 node2) {
        // Nodes without listeners for this event are left out; listeners added to other nodes
        // after construction are not seen by this dispatcher.
        if (node2.hasEventListeners(this.event)) {
            this.path.addItem(node2);
        }
    }
}
