/*
 * Matches a tree of nodes against one shared byte array. Each node scans forward from a start
 * position until one of its input sequences matches. Along the way it hands control to the first
 * enabled child whose lookahead sequence matches at the current position, then carries on from
 * where that child stopped. Through setChildren a parent becomes each child's listener, so a
 * child's exit is reported to the parent's accept. QuantifiedNode nodes also keep a count and a
 * limit: reset clears them, recordPosition raises the count and notifyEnter may take the limit
 * from a StackHolder parent's stack.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.ArrayBase;

abstract class ContextMatchNode implements MatchListener {
    private ContextMatchNode[] children;
    private ContextMatchNode parent;
    private boolean enabled;
    private boolean matched;
    private boolean skipping;
    private boolean done;
    private MatchListener listener;
    private MatchCallback callback;
    /**
     * The byte array all matching reads from; positions given to match, matchSequence and
     * findMatch index into it.
     */
    protected byte[] input;
    /**
     * Set to the start position each time match runs.
     */
    protected int depth;
    /**
     * Tried by matchSequence when this node, as a child, is deciding whether to take over; it must
     * be non-null by then, since it is iterated directly.
     */
    protected byte[][] lookaheadSequences;
    /**
     * Tried by findMatch to end this node's scan; it must be non-null whenever findMatch runs.
     */
    protected byte[][] inputSequences;

    public ContextMatchNode(ContextMatchNode parent, byte[] input) {
        this.input = input;
        this.children = new ContextMatchNode[0];
        this.enabled = true;
        this.matched = false;
        this.skipping = false;
        this.done = false;

        this.parent = parent;
    }

    public ContextMatchNode getParent() {
        return parent;
    }

    public byte[][] getLookaheadSequences() {
        return lookaheadSequences;
    }

    public byte[][] getInputSequences() {
        return inputSequences;
    }

    public ContextMatchNode[] getChildren() {
        return children;
    }

    /**
     * Old children lose this node as listener before the new array is stored, so only current
     * children report their exits here; children must be non-null, since attachChildren iterates
     * it.
     */
    public void setChildren(ContextMatchNode[] children) {
        this.detachChildren();
        this.children = children;
        this.attachChildren();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    protected boolean isMatched() {
        return matched;
    }

    protected void setMatched(boolean value) {
        matched = value;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean value) {
        done = value;
    }

    protected boolean isSkipping() {
        return skipping;
    }

    protected void setSkipping(boolean value) {
        skipping = value;
    }

    public MatchListener getListener() {
        return listener;
    }

    public void setListener(MatchListener value) {
        listener = value;
    }

    public MatchCallback getCallback() {
        return callback;
    }

    public void setCallback(MatchCallback value) {
        callback = value;
    }

    /**
     * Writes the end position into end[0]. After a terminating input sequence it is that
     * sequence's last byte index, or its start while skipping. If the input runs out with no match
     * it is the last position reached: input of length 5 with no match ends with end[0] = 4. State
     * is reset both before and after, so counts never carry over between calls.
     */
    public void match(int pos, int[] end) {
        reset();
        notifyEnter();

        depth = pos;
        int i = pos;
        int _pos = 0;
        int _end = 0;
        byte[] _input = null;
        // When the node is not done, the loop runs at least once and findMatch is not called here;
        // when it is done, a match right at pos ends the call without scanning.
        if (!isDone() || findMatch(pos, end) == null) {
            do {
                recordPosition(i);
                ContextMatchNode childNode = null;
                ContextMatchNode[] _children = getChildren();
                int length = _children.length;
                for (int index = 0; index < length; index++) {
                    ContextMatchNode child = _children[index];
                    byte[][] tempRefVar = new byte[][]{_input};
                    int[] tempRefVar2 = new int[]{_pos};
                    // Only the first enabled child whose lookahead matches takes over, and the
                    // exclusive end of its lookahead becomes the start position for its own match.
                    boolean childResult = child.isEnabled() && child.matchSequence(i, tempRefVar, tempRefVar2);
                    _input = tempRefVar[0];
                    _pos = tempRefVar2[0];
                    if (childResult) {
                        childNode = child;
                        int[] tempRefVar3 = new int[]{_end};
                        child.match(_pos, tempRefVar3);
                        _end = tempRefVar3[0];
                        // Scanning resumes at the position the child reported as its end.
                        i = _end;
                        break;
                    }
                }
                // A skipping child leaves i at its reported end; otherwise i moves one byte
                // further, and with no child match simply to the next byte.
                if (childNode == null || !childNode.isSkipping()) {
                    i++;
                }
            }
            while ((findMatch(i, end) == null && i < ArrayBase.wrap(input).getLength() - 1));
        }
        // Reached with -1 only when no input sequence ended the scan and the input ran out; a
        // found match leaves end[0] as findMatch set it.
        if (end[0] == -1 && i >= ArrayBase.wrap(input).getLength() - 1) {
            end[0] = i;
        }
        notifyExit();

        reset();
    }

    /**
     * Clears the matched flag and, for a QuantifiedNode, sets count to 0 and limit to
     * Integer.MIN_VALUE; notifyEnter may then overwrite that limit.
     */
    public void reset() {
        setMatched(false);
        QuantifiedNode greedy = TypeConverter.as(this, QuantifiedNode.class);
        if (greedy != null) {
            greedy.setCount(0);
            greedy.setLimit(Integer.MIN_VALUE);
        }
    }

    /**
     * Returns through the one-element arrays: _input[0] gets the first lookahead sequence matching
     * at pos and _end[0] the position just past it, e.g. pos 3 and a 2-byte sequence give 5. With
     * no match they hold null and -1.
     */
    protected boolean matchSequence(int pos, byte[][] _input, int[] _end) {
        _input[0] = null;
        _end[0] = -1;
        for (byte[] sequence : getLookaheadSequences()) {
            if (ByteMatcher.matches(input, pos, sequence)) {
                _end[0] = pos + ArrayBase.wrap(sequence).getLength();
                _input[0] = sequence;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first input sequence matching at pos, or null with end[0] = -1. Unlike
     * matchSequence the end is inclusive: pos 3 and a 2-byte sequence give end[0] = 4, or 3 while
     * skipping.
     */
    protected byte[] findMatch(int pos, int[] end) {
        for (byte[] sequence : getInputSequences()) {
            // A node already marked matched stops at pos with an empty, non-null array, but only
            // when there is at least one input sequence to loop over.
            if (isMatched()) {
                end[0] = pos;
                return new byte[0];
            }
            if (ByteMatcher.matches(input, pos, sequence)) {
                QuantifiedNode greedy = TypeConverter.as(this, QuantifiedNode.class);
                // A QuantifiedNode may not stop until its count has reached the minimum; below
                // that, matching sequences are passed over.
                if (greedy == null || greedy.getCount() >= greedy.getMinCount()) {
                    if (!isSkipping()) {
                        end[0] = pos + ArrayBase.wrap(sequence).getLength() - 1;
                    } else {
                        end[0] = pos;
                    }
                    return sequence;
                }
            }
        }
        end[0] = -1;
        return null;
    }

    protected void notifyEnter() {
        QuantifiedNode greedy = TypeConverter.as(this, QuantifiedNode.class);
        if (greedy != null) {
            // A limit is taken only from a StackHolder parent with a non-empty stack. The top item
            // is popped even when it is not a Double, and a Double such as 3.0 becomes limit 3.
            StackHolder input = TypeConverter.as(getParent(), StackHolder.class);
            if (input != null && input.getStack().size() > 0) {
                Object in = input.getStack().pop();
                if (in instanceof Double) {
                    greedy.setLimit((int) (double) (Double) in);
                }
            }
        }
        if (getCallback() != null) {
            getCallback().invoke(this);
        }
    }

    protected void notifyExit() {
        if (getListener() != null) {
            getListener().accept(this);
        }
    }

    @Override
    public void accept(Object source) {
    }

    /**
     * Called once per loop pass in match, so a QuantifiedNode's count equals the number of scan
     * steps taken in the current call.
     */
    protected void recordPosition(int pos) {
        QuantifiedNode greedy = TypeConverter.as(this, QuantifiedNode.class);
        if (greedy != null) {
            greedy.setCount(greedy.getCount() + 1);
        }
    }

    private void attachChildren() {
        for (ContextMatchNode child : children) {
            child.setListener(this);
        }
    }

    private void detachChildren() {
        if (children != null && ArrayBase.wrap(children).getLength() > 0) {
            for (ContextMatchNode child : children) {
                child.setListener(null);
            }
        }
    }
}
