package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The interactive sequences of a timeline, each one started by a click on its trigger shape.
 */
public class SequenceCollection implements ISequenceCollection, ParentComponent {
    private final AnimationTimeLine owner;
    private final List<ISequence> sequences = new List<ISequence>();

    SequenceCollection(AnimationTimeLine owner) {
        this.owner = owner;
    }

    /**
     * Adds a new interactive sequence (root node type 4) triggered by the given shape.
     */
    @Override
    public ISequence add(IShape shape) {
        Sequence sequence = new Sequence(owner);
        sequence.getFirstNode().setNodeType((byte) 4);
        sequence.setTriggerShape(shape);
        sequences.addItem(sequence);
        return sequence;
    }

    @Override
    public int getCount() {
        return sequences.size();
    }

    @Override
    public IGenericEnumerator<ISequence> iterator() {
        return sequences.iterator();
    }

    @Override
    public ParentComponent getParent_Immediate() {
        return owner;
    }
}
