/*
 * Builds and completes timing nodes for an effect's sound and media. applyEffect gives the effect
 * a media list when it has none: an audio node if it has a sound, or a stop-audio command if it
 * only stops the previous sound. It attaches that list to the root node, and applyMediaTargets
 * points the start conditions inside it at the root's id and resolves the audio's embed id through
 * the AudioRegistry. With no list and preset class 4, an audio node for the target audio frame is
 * added to nodes instead. fillAudioNode and fillVideoNode copy a frame's playback settings onto a
 * media node, adding default conditions and targets only where missing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.packaging.DefaultParts;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimationCommand;
import com.aspose.slides.internal.odf.AnimationTarget;
import com.aspose.slides.internal.odf.BlipReference;
import com.aspose.slides.internal.odf.CommonTimeNodeWrapper;
import com.aspose.slides.internal.odf.FullScreenMediaNode;
import com.aspose.slides.internal.odf.IntValueElement3;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NarrationMediaNode;
import com.aspose.slides.internal.odf.SetBehavior;
import com.aspose.slides.internal.odf.TargetShapeElement;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimingCondition;
import com.aspose.slides.internal.odf.TimingConditionList;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

import java.util.Iterator;

class ShapeAnimator
{
	public static void applyEffect(Sequence sequence, Effect effect, CommonTimeNodeWrapper rootTimeNode, AudioRegistry audioRegistry, TimeNodeList nodes)
	{
		// An existing list is reused. With no sound and no stop flag, the list stays null.
		if (effect.getMediaNodes() == null)
		{
			if (effect.getSound() == null)
			{
				if (effect.getStopPreviousSound())
				{
					TimeNodeList commandNodes = createCommandNode((byte)0, "onstopaudio");
					effect.setMediaNodes(commandNodes);
				}
			}
			else
			{
				TimeNodeList newNodes = createAudioCommand();
				effect.setMediaNodes(newNodes);
			}
		}

		// The list must be attached first, because applyMediaTargets reads it back through
		// rootTimeNode.
		rootTimeNode.getCommonTimeNode().setSubTnLst(effect.getMediaNodes());

		if (rootTimeNode.getCommonTimeNode().getSubTnLst() != null)
		{
			applyMediaTargets(effect, rootTimeNode, audioRegistry);
		}
		else if (effect.getPresetClassType() == 4)
		{
			// Reached only when no media list was attached.
			addAudioFrame(sequence, effect, nodes);
		}
	}

	static TimeNodeList createAudioCommand()
	{
		TimeNodeList list = new TimeNodeList();
		NarrationMediaNode audio = ((NarrationMediaNode)list.createNode("audio").getValue());
		audio.getCMediaNode().getCommonTimeNode().setRestart((byte)0);
		audio.getCMediaNode().getCommonTimeNode().setDisplay((byte)0);
		// The tn target created here is filled with the root node's id later by applySoundTarget.
		TimingCondition conditionsrc = audio.getCMediaNode().getCommonTimeNode().addStartConditionList().addCondition();
		conditionsrc.setEvent((byte)2);
		conditionsrc.setDelay("0");
		conditionsrc.createTarget("tn");
		TimingCondition conditionTarget = audio.getCMediaNode().getCommonTimeNode().addEndConditionList().addCondition();
		conditionTarget.setEvent((byte)10);
		conditionTarget.setDelay("0");
		((AnimationTarget)conditionTarget.createTarget("tgtEl").getValue()).createTarget("sldTgt");
		// The sound target is where applySoundTarget later sets the embed id.
		audio.getCMediaNode().getTargetElement().createTarget("sndTgt");
		return list;
	}

	static TimeNodeList createCommandNode(byte type, String command)
	{
		TimeNodeList list = new TimeNodeList();
		// applyEffect calls this with type 0 and "onstopaudio". The node's start condition and
		// slide target follow the same layout as createAudioCommand.
		AnimationCommand cmd = ((AnimationCommand)list.createNode("cmd").getValue());
		cmd.setType(type);
		cmd.setCmd(command);
		cmd.getCommonBehavior().getCommonTimeNode().setRestart((byte)0);
		cmd.getCommonBehavior().getCommonTimeNode().setDisplay((byte)0);
		TimingCondition condition1 = cmd.getCommonBehavior().getCommonTimeNode().addStartConditionList().addCondition();
		condition1.setEvent((byte)2);
		condition1.setDelay("0");
		condition1.createTarget("tn");
		cmd.getCommonBehavior().getTargetElement().createTarget("sldTgt");
		return list;
	}

	private static void applyMediaTargets(Effect effect, CommonTimeNodeWrapper rootTimeNode, AudioRegistry audioRegistry)
	{
		// Children are handled by runtime type: audio nodes go to applySoundTarget, set behaviors
		// and commands go to applyShapeTarget, and any other kind is ignored.
		Iterator iterator = rootTimeNode.getCommonTimeNode().getSubTnLst().getItems().iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement behavior = (NamedElement)iterator.next();

				if (ValueConverter.isInstance(behavior.getValue(), NarrationMediaNode.class))
				{
					applySoundTarget((NarrationMediaNode)behavior.getValue(), effect, rootTimeNode, audioRegistry);
					continue;
				}

				SetBehavior setBehavior = ValueConverter.asType(behavior.getValue(), SetBehavior.class);

				if (setBehavior != null)
				{
					applyShapeTarget(setBehavior.getCommonBehavior(), rootTimeNode);
					continue;
				}

				AnimationCommand command = ValueConverter.asType(behavior.getValue(), AnimationCommand.class);

				if (command != null)
				{
					applyShapeTarget(command.getCommonBehavior(), rootTimeNode);
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	private static void applySoundTarget(NarrationMediaNode audio, Effect effect, CommonTimeNodeWrapper rootTimeNode, AudioRegistry audioRegistry)
	{
		if (audio != null && audio.getCMediaNode().getCommonTimeNode().getStartConditionList() != null)
		{
			for (TimingCondition condition : audio.getCMediaNode().getCommonTimeNode().getStartConditionList().getConditions())
			{
				// Only the first condition with event 2 and a target gets the root id, because of
				// the break.
				if (condition.getEvent() == 2 && condition.getTarget() != null)
				{
					IntValueElement3 element = ValueConverter.asType(condition.getTarget().getValue(), IntValueElement3.class);
					element.setValue(rootTimeNode.getCommonTimeNode().getId());
					break;
				}
			}

			if (audio.getCMediaNode().getTargetElement() != null)
			{
				// The embed id comes from the effect's sound when it has one, and otherwise from
				// the fallback default part's relationship if that part is registered.
				BlipReference blip = ValueConverter.asType(audio.getCMediaNode().getTargetElement().getTarget().getValue(), BlipReference.class);
				if (blip != null)
				{
					if (effect.getSound() != null)
					{
						Part rel = audioRegistry.getHandle(effect.getSound());
						if (rel != null)
						{
							// A registered sound uses its relationship id.
							blip.setEmbedId(audioRegistry.getAudioInfo(rel).getId());
							if (StringExtensions.isNullOrEmpty(blip.getName()))
							{
								// An empty name is filled from the entry name without its media
								// folder; "ppt/media/audio1.wav" becomes "audio1.wav".
								blip.setName(StringExtensions.replace(rel.getEntryName(), "ppt/media/", ""));
							}
						}
						else
						{
							int index = audioRegistry.getAudioIndex(effect.getSound());
							// An unregistered sound uses its index as text (3 gives "3"), but only
							// when the index is above zero.
							if (index > 0)
							{
								blip.setEmbedId(StringExtensions.concat("", IntegerParser.toString(index)));
							}
						}
					}
					else
					{
						Relationship info = audioRegistry.getAudioInfoByName(DefaultParts.FALLBACK.getName());
						if (info != null)
						{
							blip.setEmbedId(info.getId());
						}
					}
				}
			}
		}
	}

	private static void applyShapeTarget(AnimateBehavior behavior, CommonTimeNodeWrapper rootTimeNode)
	{
		if (behavior != null && behavior.getCommonTimeNode() != null &&
			behavior.getCommonTimeNode().getStartConditionList() != null)
		{
			// Unlike applySoundTarget, every condition with an IntValueElement3 target is updated,
			// whatever its event.
			for (TimingCondition condition : behavior.getCommonTimeNode().getStartConditionList().getConditions())
			{
				if (condition.getTarget() != null)
				{
					IntValueElement3 element = ValueConverter.asType(condition.getTarget().getValue(), IntValueElement3.class);
					if (element != null)
					{
						element.setValue(rootTimeNode.getCommonTimeNode().getId());
					}
				}
			}
		}
	}

	private static void addAudioFrame(Sequence sequence, Effect effect, TimeNodeList nodes)
	{
		// Effects whose target is not an audio frame add nothing.
		if (!ValueConverter.isInstance(effect.getTargetShape(),
				IAudioFrame.class))
		{
			return;
		}

		IAudioFrame audioFrame = (IAudioFrame)effect.getTargetShape();
		// The shape's own id, used for the spTgt target; it is separate from the node id below.
		long originalShapeId = TimeLineLoader.getShapeId(audioFrame);
		NarrationMediaNode audio = ((NarrationMediaNode)nodes.createNode("audio").getValue());
		// Each call takes the sequence's last id plus one and stores it back. Example: last id 7
		// gives 8.
		int shapeId = sequence.getLastNodeId() + 1;
		sequence.setLastNodeId(shapeId);
		fillAudioNode(audio, audioFrame, shapeId, originalShapeId);
	}

	public static void fillAudioNode(NarrationMediaNode node, IAudioFrame frame, int shapeId, long originalShapeId)
	{
		node.getCMediaNode().getCommonTimeNode().setId(shapeId);
		node.getCMediaNode().getCommonTimeNode().setAcceleration(0f);
		node.getCMediaNode().getCommonTimeNode().setDeceleration(0f);
		// Fill is 0 when the audio rewinds and 2 otherwise. The cast needs the frame to be an
		// AudioFrame.
		node.getCMediaNode().getCommonTimeNode().setFill(((AudioFrame)frame).getRewindAudio() ? 0 : (byte)2);
		node.getCMediaNode().setShowWhenStopped(!frame.getHideAtShowing());

		if (frame.getPlayAcrossSlides())
		{
			node.getCMediaNode().setNumSlide(999);
		}

		if (frame.getVolume() == 0)
		{
			node.getCMediaNode().setMute(true);
		}

		// A volume of -1 takes entry 2 of the offsets table; any other value is used directly as
		// the index.
		float volume = frame.getVolume() == -1 ? XmlNodeLoader.offsets[2] : XmlNodeLoader.offsets[frame.getVolume()];
		node.getCMediaNode().setVolume(volume);

		// Looping gives an infinite repeat count; otherwise it is 1.
		float repeatCount = frame.getPlayLoopMode() ? Float.POSITIVE_INFINITY : 1;
		node.getCMediaNode().getCommonTimeNode().setRepeatCount(TimeNodeConverter.formatTimeValue(repeatCount));
		node.getCMediaNode().getCommonTimeNode().setDisplay((byte)0);
		node.setNarration(ValueConverter.asType(frame, AudioFrame.class).getMediaRelations().getNarration());

		// This and the two checks below add a part only when absent, so values already on the node
		// stay.
		if (node.getCMediaNode().getTargetElement().getTarget() == null)
		{
			((TargetShapeElement)node.getCMediaNode().getTargetElement().createTarget("spTgt").getValue()).setShapeId(NumberParser.format(originalShapeId));
		}

		if (node.getCMediaNode().getCommonTimeNode().getStartConditionList() == null)
		{
			// The default start is a single condition with an infinite delay and no event set.
			node.getCMediaNode().getCommonTimeNode().addStartConditionList().addCondition().setDelay(TimeNodeConverter.formatTimeValue(Float.POSITIVE_INFINITY));
		}

		if (node.getCMediaNode().getCommonTimeNode().getEndConditionList() == null)
		{
			// Two end conditions are added, both on the slide target with zero delay, using events
			// 9 and 10.
			TimingConditionList con = node.getCMediaNode().getCommonTimeNode().addEndConditionList();
			TimingCondition condition0 = con.addCondition();
			condition0.setDelay(TimeNodeConverter.formatTimeValue(0.0f));
			((AnimationTarget)condition0.createTarget("tgtEl").getValue()).createTarget("sldTgt");
			condition0.setEvent((byte)9);
			TimingCondition condition1 = con.addCondition();
			condition1.setDelay(TimeNodeConverter.formatTimeValue(0.0f));
			((AnimationTarget)condition1.createTarget("tgtEl").getValue()).createTarget("sldTgt");
			condition1.setEvent((byte)10);
		}
	}

	public static void fillVideoNode(FullScreenMediaNode node, IVideoFrame frame, int shapeId, long originalShapeId)
	{
		// Unlike fillAudioNode, no narration or end conditions are set, and numSlide depends on
		// the media type rather than a play-across flag.
		node.setFullScreen(frame.getFullScreenMode());
		node.getCMediaNode().getCommonTimeNode().setId(shapeId);
		node.getCMediaNode().getCommonTimeNode().setAcceleration(0f);
		node.getCMediaNode().getCommonTimeNode().setDeceleration(0f);

		if (((VideoFrame)frame).getMediaRelations().getMediaType() == 2)
		{
			node.getCMediaNode().setNumSlide(999);
		}

		if (frame.getVolume() == 0)
		{
			node.getCMediaNode().setMute(true);
		}

		// The volume ratio is scaled to a percentage; for example, a ratio of 0.5 gives 50.
		float volume = AnimationUtil.getVolumeRatio(frame.getVolume()) * 100;
		node.getCMediaNode().setVolume(volume);

		node.getCMediaNode().setShowWhenStopped(!frame.getHideAtShowing());

		node.getCMediaNode().getCommonTimeNode().setFill(frame.getRewindVideo() ? 0 : (byte)2);
		node.getCMediaNode().getCommonTimeNode().setDisplay((byte)0);

		float repeatCount = frame.getPlayLoopMode() ? Float.POSITIVE_INFINITY : 1;
		node.getCMediaNode().getCommonTimeNode().setRepeatCount(TimeNodeConverter.formatTimeValue(repeatCount));

		if (node.getCMediaNode().getCommonTimeNode().getStartConditionList() == null)
		{
			node.getCMediaNode().getCommonTimeNode().addStartConditionList().addCondition().setDelay(TimeNodeConverter.formatTimeValue(Float.POSITIVE_INFINITY));
		}
		if (node.getCMediaNode().getTargetElement().getTarget() == null)
		{
			((TargetShapeElement)node.getCMediaNode().getTargetElement().createTarget("spTgt").getValue()).setShapeId(NumberParser.format(originalShapeId));
		}
	}
}
