package com.aspose.slides;

import com.aspose.slides.ms.runtime.InternalApi;

public class AnimationTimeLine implements IAnimationTimeLine, ParentComponent {
	/**
	 * Gets the interactive sequences.
	 *
	 * @return The interactive sequences.
	 */
	@Override
	public ISequenceCollection getInteractiveSequences() {
		// Returns the live collection held by this timeline, so changes through it affect this
		// slide.
		return interactiveSequences;
	}

	/**
	 * Gets the main sequence.
	 *
	 * @return The main sequence.
	 */
	@Override
	public ISequence getMainSequence() {
		return mainSequence;
	}

	/**
	 * Gets the text animation collection.
	 *
	 * @return The text animation collection
	 */
	@Override
	public ITextAnimationCollection getTextAnimationCollection() {
		return textAnimations;
	}

	private final BaseSlide slide;
	SequenceCollection interactiveSequences;
	Sequence mainSequence;
	TextAnimationCollection textAnimations = new TextAnimationCollection();

	/**
	 * Starts with no interactive sequences and a new main sequence whose first node is given type
	 * 3 before any effect is added.
	 */
	AnimationTimeLine(BaseSlide slide) {
		this.slide = slide;
		this.interactiveSequences = new SequenceCollection(this);
		this.mainSequence = new Sequence(this);
		this.mainSequence.getFirstNode().setNodeType((byte) 3);
	}

	private final BehaviorFactory behaviorFactory = new BehaviorFactory();

	/**
	 * Makes the behaviors that converters add to this timeline's effects.
	 */
	BehaviorFactory getBehaviorFactory() {
		return this.behaviorFactory;
	}

	private final TimingContext timingContext = new TimingContext();

	/**
	 * The timing state used while this timeline's sequences are read.
	 */
	TimingContext getTimingContext() {
		return this.timingContext;
	}

	BaseSlide getSlide() {
		return this.slide;
	}

	@Override
	@InternalApi
	public ParentComponent getParent_Immediate() {
		return this.slide;
	}

}
