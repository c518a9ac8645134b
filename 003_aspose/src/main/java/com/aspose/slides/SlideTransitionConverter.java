/*
 * Converts a slide's transition between the in-memory ISlideShowTransition and the XML transition
 * content. That content holds a fallback element and optional 2010, 2012 and 2015 variants. On
 * reading, readTransition picks one variant, looks up its effect element name in ELEMENT_NAMES to
 * get a numeric transition type, and hands the effect's value to the serializer for that kind. It
 * then copies sound, advance, speed and extension data. On writing, writeTransition uses
 * requiresTransition2010, isPresetTransition and isMorphTransition to choose at most one extended
 * variant, always creates the fallback, and writes the effect and settings into each element it
 * created. Duration and extension list travel through the TransitionExtensionData of the concrete
 * SlideShowTransition.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.StringIndexMap;
import com.aspose.slides.internal.openxml.ElementReader;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.DirectionViewProperties;
import com.aspose.slides.internal.odf.SideTransition;
import com.aspose.slides.internal.odf.BounceDirection;
import com.aspose.slides.internal.odf.PatternFill2;
import com.aspose.slides.internal.odf.ZoomTransition;
import com.aspose.slides.internal.odf.Direction;
import com.aspose.slides.internal.odf.OptionSetting;
import com.aspose.slides.internal.odf.ThruBlackSettings;
import com.aspose.slides.internal.odf.DirectionTransition;
import com.aspose.slides.internal.odf.PresetShape;
import com.aspose.slides.internal.odf.ContentDirection;
import com.aspose.slides.internal.odf.BlockDirection;
import com.aspose.slides.internal.odf.DirectionSetting;
import com.aspose.slides.internal.odf.PatternFill3;
import com.aspose.slides.internal.odf.ShowDirection;
import com.aspose.slides.internal.odf.SoundAction;
import com.aspose.slides.internal.odf.SoundCue;
import com.aspose.slides.internal.odf.OrientationInfo;
import com.aspose.slides.internal.odf.SlideTransition4;
import com.aspose.slides.internal.odf.SlideTransition3;
import com.aspose.slides.internal.odf.WheelSpokesElement;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Every member is static and the only field is a constant table, so calls for different slides
 * share no mutable state here.
 */
class SlideTransitionConverter {
	/**
	 * Position in this table is the case number in readTransition's switches. Positions 0 to 41
	 * are effect names and 42 and 43 are sound actions, so inserting or reordering a name shifts
	 * every case after it. writeTransition uses literal names instead, so both places must be kept
	 * in step.
	 */
	private static final StringIndexMap ELEMENT_NAMES = new StringIndexMap("blinds",
			"checker", "circle", "comb", "cover", "cut", "diamond", "dissolve", "fade", "newsflash", "plus", "pull",
			"push", "random", "randomBar", "split", "strips", "wedge", "wheel", "wipe", "zoom", "vortex", "switch",
			"flip", "ripple", "honeycomb", "prism", "doors", "window", "ferris", "gallery", "conveyor", "pan",
			"glitter", "warp", "flythrough", "flash", "shred", "reveal", "wheelReverse", "prstTrans", "morph", "stSnd",
			"endSnd");

	/**
	* Reads the transition settings of a slide from its transition element.
	* @param transition
	* @param content
	* @param context
	*/
	public static void readTransition(ISlideShowTransition transition, SlideTransition4 content, ResourceRegistry context) {
		// Without content there is nothing to read, and the transition keeps every value it
		// already had.
		if (content == null) {
			return;
		}
		// the newest supported variant wins, the fallback is used otherwise
		SlideTransition3 transitionElement;
		// A variant is used only if its namespace is in ElementReader.registry and the element is
		// present. For example, a 2015 element whose namespace is not registered is skipped and
		// the 2012 check runs next. The fallback is taken when no extended variant qualifies.
		if (ElementReader.registry.contains("http://schemas.microsoft.com/office/powerpoint/2015/09/main")
				&& content.getTransition2015() != null) {
			transitionElement = content.getTransition2015();
		} else if (ElementReader.registry.contains("http://schemas.microsoft.com/office/powerpoint/2012/main")
				&& content.getTransition2012() != null) {
			transitionElement = content.getTransition2012();
		} else if (ElementReader.registry.contains("http://schemas.microsoft.com/office/powerpoint/2010/main")
				&& content.getTransition2010() != null) {
			transitionElement = content.getTransition2010();
		} else {
			transitionElement = content.getFallbackTransition();
		}
		// With no effect element the type is left unchanged. Sound, advance, speed and extension
		// data are still read below.
		NamedElement choice = transitionElement.getEffect();
		if (choice != null) {
			// Indexes 0 to 25 become type index plus one, so "blinds" at 0 gives 1 and "honeycomb"
			// at 25 gives 26. Indexes 27 to 39 become index plus four, so "doors" at 27 gives 31.
			// Index 41 ("morph") gives 56, and indexes 26 and 40 are handed to mappers.
			switch (ELEMENT_NAMES.indexOf(choice.getName())) {
				case 0:
					{
						DirectionTransition orientationElement = (DirectionTransition) choice.getValue();
						// The type is set before getValue is read. The cast on the next line
						// requires getValue to return an IOrientationTransition at that point, or
						// a ClassCastException is thrown.
						transition.setType(1);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 1:
					{
						DirectionTransition orientationElement = (DirectionTransition) choice.getValue();
						transition.setType(2);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 2:
					// This effect carries no settings, so only the type is recorded. The same
					// holds for every case below that just calls setType.
					transition.setType(3);
					break;
				case 3:
					{
						DirectionTransition orientationElement = (DirectionTransition) choice.getValue();
						transition.setType(4);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 4:
					{
						SideTransition eightDirectionElement = (SideTransition) choice.getValue();
						transition.setType(5);
						EightDirectionTransitionSerializer.read((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
						break;
					}
				case 5:
					{
						// The effect's value is cast to the element class this case expects. A
						// value of another class makes the cast throw before the type is changed.
						ThruBlackSettings optionalBlackElement = (ThruBlackSettings) choice.getValue();
						transition.setType(6);
						OptionalBlackTransitionSerializer.read((IOptionalBlackTransition) transition.getValue(), optionalBlackElement);
						break;
					}
				case 6:
					transition.setType(7);
					break;
				case 7:
					transition.setType(8);
					break;
				case 8:
					{
						ThruBlackSettings optionalBlackElement = (ThruBlackSettings) choice.getValue();
						transition.setType(9);
						OptionalBlackTransitionSerializer.read((IOptionalBlackTransition) transition.getValue(), optionalBlackElement);
						break;
					}
				case 9:
					transition.setType(10);
					break;
				case 10:
					transition.setType(11);
					break;
				case 11:
					{
						SideTransition eightDirectionElement = (SideTransition) choice.getValue();
						transition.setType(12);
						EightDirectionTransitionSerializer.read((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
						break;
					}
				case 12:
					{
						ShowDirection sideDirectionElement = (ShowDirection) choice.getValue();
						transition.setType(13);
						SideDirectionTransitionSerializer.read((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
						break;
					}
				case 13:
					transition.setType(14);
					break;
				case 14:
					{
						DirectionTransition orientationElement = (DirectionTransition) choice.getValue();
						transition.setType(15);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 15:
					{
						OrientationInfo splitElement = (OrientationInfo) choice.getValue();
						transition.setType(16);
						SplitTransitionSerializer.read((ISplitTransition) transition.getValue(), splitElement);
						break;
					}
				case 16:
					{
						DirectionViewProperties cornerDirectionElement = (DirectionViewProperties) choice.getValue();
						transition.setType(17);
						CornerDirectionTransitionSerializer.read((ICornerDirectionTransition) transition.getValue(), cornerDirectionElement);
						break;
					}
				case 17:
					transition.setType(18);
					break;
				case 18:
					{
						WheelSpokesElement wheelElement = (WheelSpokesElement) choice.getValue();
						transition.setType(19);
						WheelTransitionSerializer.read((IWheelTransition) transition.getValue(), wheelElement);
						break;
					}
				case 19:
					{
						ShowDirection sideDirectionElement = (ShowDirection) choice.getValue();
						transition.setType(20);
						SideDirectionTransitionSerializer.read((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
						break;
					}
				case 20:
					{
						ZoomTransition inOutElement = (ZoomTransition) choice.getValue();
						transition.setType(21);
						InOutTransitionSerializer.read((IInOutTransition) transition.getValue(), inOutElement);
						break;
					}
				case 21:
					{
						ShowDirection sideDirectionElement = (ShowDirection) choice.getValue();
						transition.setType(22);
						SideDirectionTransitionSerializer.read((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
						break;
					}
				case 22:
					{
						Direction leftRightElement = (Direction) choice.getValue();
						transition.setType(23);
						LeftRightDirectionTransitionSerializer.read((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
						break;
					}
				case 23:
					{
						Direction leftRightElement = (Direction) choice.getValue();
						transition.setType(24);
						LeftRightDirectionTransitionSerializer.read((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
						break;
					}
				case 24:
					{
						DirectionSetting rippleElement = (DirectionSetting) choice.getValue();
						transition.setType(25);
						RippleTransitionSerializer.read((IRippleTransition) transition.getValue(), rippleElement);
						break;
					}
				case 25:
					transition.setType(26);
					break;
				case 26:
					// "prism" calls no setType here; the type is left to applyTransition, which
					// reads the content direction. On writing, types 27 to 30 all produce "prism".
					SideDirectionTransitionMapper.applyTransition(transition, (ContentDirection) choice.getValue());
					break;
				case 27:
					{
						DirectionTransition orientationElement = (DirectionTransition) choice.getValue();
						transition.setType(31);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 28:
					{
						DirectionTransition orientationElement = (DirectionTransition) choice.getValue();
						transition.setType(32);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 29:
					{
						Direction leftRightElement = (Direction) choice.getValue();
						transition.setType(33);
						LeftRightDirectionTransitionSerializer.read((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
						break;
					}
				case 30:
					{
						Direction leftRightElement = (Direction) choice.getValue();
						transition.setType(34);
						LeftRightDirectionTransitionSerializer.read((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
						break;
					}
				case 31:
					{
						Direction leftRightElement = (Direction) choice.getValue();
						transition.setType(35);
						LeftRightDirectionTransitionSerializer.read((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
						break;
					}
				case 32:
					{
						ShowDirection sideDirectionElement = (ShowDirection) choice.getValue();
						transition.setType(36);
						SideDirectionTransitionSerializer.read((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
						break;
					}
				case 33:
					{
						PatternFill2 glitterElement = (PatternFill2) choice.getValue();
						transition.setType(37);
						GlitterTransitionSerializer.read((IGlitterTransition) transition.getValue(), glitterElement);
						break;
					}
				case 34:
					{
						ZoomTransition inOutElement = (ZoomTransition) choice.getValue();
						transition.setType(38);
						InOutTransitionSerializer.read((IInOutTransition) transition.getValue(), inOutElement);
						break;
					}
				case 35:
					{
						BounceDirection flyThroughElement = (BounceDirection) choice.getValue();
						transition.setType(39);
						FlyThroughTransitionSerializer.read((IFlyThroughTransition) transition.getValue(), flyThroughElement);
						break;
					}
				case 36:
					transition.setType(40);
					break;
				case 37:
					{
						PatternFill3 shredElement = (PatternFill3) choice.getValue();
						transition.setType(41);
						ShredTransitionSerializer.read((IShredTransition) transition.getValue(), shredElement);
						break;
					}
				case 38:
					{
						BlockDirection revealElement = (BlockDirection) choice.getValue();
						transition.setType(42);
						RevealTransitionSerializer.read((IRevealTransition) transition.getValue(), revealElement);
						break;
					}
				case 39:
					{
						WheelSpokesElement wheelElement = (WheelSpokesElement) choice.getValue();
						transition.setType(43);
						WheelTransitionSerializer.read((IWheelTransition) transition.getValue(), wheelElement);
						break;
					}
				case 40:
					// "prstTrans" is delegated to readPreset, which receives the whole transition.
					// On writing, types 44 to 55 produce this element.
					PresetTransitionMapper.readPreset(transition, (PresetShape) choice.getValue());
					break;
				case 41:
					{
						OptionSetting morphElement = (OptionSetting) choice.getValue();
						transition.setType(56);
						MorphTransitionSerializer.read((IMorphTransition) transition.getValue(), morphElement);
						break;
					}
				// Any name whose index is not 0 to 41 ends here, including the sound names at 42
				// and 43. Reading then stops with an exception, and sound, speed and advance are
				// not read.
				default:
					throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"",
							choice.getName(), "\""));
			}
		}
		if (transitionElement.getSound() != null) {
			NamedElement soundChoice = transitionElement.getSound().getAction();
			// Only index 42 ("stSnd") and 43 ("endSnd") are accepted. An effect name found here
			// throws like an unknown name.
			switch (ELEMENT_NAMES.indexOf(soundChoice.getName())) {
				case 42:
					{
						SoundCue soundElement = (SoundCue) soundChoice.getValue();
						// The embedded sound is found through the slide's relationships by its
						// embed id, and the id must resolve to a relationship for getTargetPart to
						// be reached.
						Part soundPart = context.getRelationships().getById(soundElement.getSound().getEmbedId()).getTargetPart();
						// When the relationship has no target part, no sound property is changed
						// and the mode stays as it was.
						if (soundPart != null) {
							transition.setSoundMode(0);
							transition.setSoundLoop(soundElement.isLoop());
							transition.setSoundIsBuiltIn(soundElement.getSound().getBuiltIn());
							// Mode 0, loop and built-in flag are set before the audio is loaded.
							// The name is copied only when loadAudio returned an audio object.
							transition.setSound(context.loadAudio(soundPart));
							if (transition.getSound() != null) {
								transition.setSoundName(soundElement.getSound().getName());
							}
						}
						break;
					}
				case 43:
					// Mode 1 records a stop-sound action. It has no audio data, so nothing else is
					// read for it.
					transition.setSoundMode(1);
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"",
							soundChoice.getName(), "\""));
			}
		}
		// The cast requires the concrete SlideShowTransition class. Duration and extension list
		// have no setters on the interface, so they are stored in its extension data.
		TransitionExtensionData extensionData = ((SlideShowTransition) transition).getExtensionData();
		extensionData.setDuration(transitionElement.getDuration());
		extensionData.setExtensionList(transitionElement.getExtensions());
		// All remaining settings are read from the same chosen variant as the effect.
		transition.setAdvanceOnClick(transitionElement.isAdvanceOnClick());
		// an unsigned all-ones advance time means it is not set
		boolean hasAdvanceTime = (transitionElement.getAdvanceAfterMs() & 0xffffffffL) != 4294967295L;
		// For example, a raw value of -1 masks to 4294967295, so the time is stored as 0 and
		// advance-after is switched off. A value of 5000 is kept as 5000 with advance-after on.
		transition.setAdvanceAfterTime(hasAdvanceTime ? transitionElement.getAdvanceAfterMs() : 0L);
		transition.setAdvanceAfter(hasAdvanceTime);
		// Element speed 1 becomes 2 and 2 becomes 1, and every other value becomes 0.
		// writeTransition maps 0, 1 and 2 to 3, 2 and 1, so an element speed of 3 reads as 0 and
		// is written back as 3.
		switch (transitionElement.getSpeed()) {
			case 1:
				transition.setSpeed(2);
				break;
			case 2:
				transition.setSpeed(1);
				break;
			default:
				transition.setSpeed(0);
				break;
		}
	}

	/**
	* Writes the transition settings of a slide, adding the extended variant the type needs next to the fallback.
	* @param transition
	* @param content
	* @param context
	*/
	public static void writeTransition(ISlideShowTransition transition, SlideTransition4 content, ChartLoadContext context) {
		// The three flags cover disjoint type ranges: 56 for morph, 44 to 55 for preset, and 22 to
		// 43 or a custom duration for 2010. requiresTransition2010 returns false for preset and
		// morph, so at most one flag is true.
		boolean isMorph = isMorphTransition(transition);
		boolean isPreset = isPresetTransition(transition);
		boolean needs2010 = requiresTransition2010(transition);
		SlideTransition3 transition2010 = null;
		SlideTransition3 transition2012 = null;
		SlideTransition3 transition2015 = null;
		// The else-if chain means at most one extended variant exists. Each later step writes to
		// whichever of transition2010, transition2012 or transition2015 is non-null, plus the
		// fallback.
		if (isMorph) {
			transition2015 = content.createTransition2015();
		} else if (isPreset) {
			transition2012 = content.createTransition2012();
		} else if (needs2010) {
			transition2010 = content.createTransition2010();
		}
		// The fallback is created for every type, including 0. Other settings are still written
		// into it even when no effect is created.
		SlideTransition3 fallbackTransition = content.createFallbackTransition();
		switch (transition.getType()) {
			// Type 0 writes no effect element.
			case 0:
				break;
			case 1:
				{
					// Types 1 to 21 have a fallback equivalent. The 2010 copy exists only when
					// requiresTransition2010 found a duration other than null or "1000". For
					// example, cover with duration "2000" is written to both elements, and with
					// duration null only to the fallback.
					if (transition2010 != null) {
						DirectionTransition orientationElement = (DirectionTransition) transition2010.createEffect("blinds")
								.getValue();
						OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					}
					DirectionTransition orientationElement = (DirectionTransition) fallbackTransition.createEffect("blinds")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					break;
				}
			case 2:
				{
					if (transition2010 != null) {
						DirectionTransition orientationElement = (DirectionTransition) transition2010.createEffect("checker")
								.getValue();
						OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					}
					DirectionTransition orientationElement = (DirectionTransition) fallbackTransition.createEffect("checker")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					break;
				}
			case 3:
				{
					if (transition2010 != null) {
						transition2010.createEffect("circle");
					}
					fallbackTransition.createEffect("circle");
					break;
				}
			case 4:
				{
					if (transition2010 != null) {
						DirectionTransition orientationElement = (DirectionTransition) transition2010.createEffect("comb")
								.getValue();
						OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					}
					DirectionTransition orientationElement = (DirectionTransition) fallbackTransition.createEffect("comb")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					break;
				}
			case 5:
				{
					if (transition2010 != null) {
						SideTransition eightDirectionElement = (SideTransition) transition2010.createEffect("cover")
								.getValue();
						EightDirectionTransitionSerializer.write((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
					}
					SideTransition eightDirectionElement = (SideTransition) fallbackTransition.createEffect("cover")
							.getValue();
					EightDirectionTransitionSerializer.write((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
					break;
				}
			case 6:
				{
					if (transition2010 != null) {
						ThruBlackSettings optionalBlackElement = (ThruBlackSettings) transition2010.createEffect("cut")
								.getValue();
						OptionalBlackTransitionSerializer.write((IOptionalBlackTransition) transition.getValue(), optionalBlackElement);
					}
					ThruBlackSettings optionalBlackElement = (ThruBlackSettings) fallbackTransition.createEffect("cut")
							.getValue();
					OptionalBlackTransitionSerializer.write((IOptionalBlackTransition) transition.getValue(), optionalBlackElement);
					break;
				}
			case 7:
				{
					if (transition2010 != null) {
						transition2010.createEffect("diamond");
					}
					fallbackTransition.createEffect("diamond");
					break;
				}
			case 8:
				{
					if (transition2010 != null) {
						transition2010.createEffect("dissolve");
					}
					fallbackTransition.createEffect("dissolve");
					break;
				}
			case 9:
				{
					if (transition2010 != null) {
						ThruBlackSettings optionalBlackElement = (ThruBlackSettings) transition2010.createEffect("fade")
								.getValue();
						OptionalBlackTransitionSerializer.write((IOptionalBlackTransition) transition.getValue(), optionalBlackElement);
					}
					ThruBlackSettings optionalBlackElement = (ThruBlackSettings) fallbackTransition.createEffect("fade")
							.getValue();
					OptionalBlackTransitionSerializer.write((IOptionalBlackTransition) transition.getValue(), optionalBlackElement);
					break;
				}
			case 10:
				{
					if (transition2010 != null) {
						transition2010.createEffect("newsflash");
					}
					fallbackTransition.createEffect("newsflash");
					break;
				}
			case 11:
				{
					if (transition2010 != null) {
						transition2010.createEffect("plus");
					}
					fallbackTransition.createEffect("plus");
					break;
				}
			case 12:
				{
					if (transition2010 != null) {
						SideTransition eightDirectionElement = (SideTransition) transition2010.createEffect("pull")
								.getValue();
						EightDirectionTransitionSerializer.write((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
					}
					SideTransition eightDirectionElement = (SideTransition) fallbackTransition.createEffect("pull")
							.getValue();
					EightDirectionTransitionSerializer.write((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
					break;
				}
			case 13:
				{
					if (transition2010 != null) {
						ShowDirection sideDirectionElement = (ShowDirection) transition2010.createEffect("push")
								.getValue();
						SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					}
					ShowDirection sideDirectionElement = (ShowDirection) fallbackTransition.createEffect("push")
							.getValue();
					SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					break;
				}
			case 14:
				{
					if (transition2010 != null) {
						transition2010.createEffect("random");
					}
					fallbackTransition.createEffect("random");
					break;
				}
			case 15:
				{
					if (transition2010 != null) {
						DirectionTransition orientationElement = (DirectionTransition) transition2010.createEffect("randomBar")
								.getValue();
						OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					}
					DirectionTransition orientationElement = (DirectionTransition) fallbackTransition.createEffect("randomBar")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					break;
				}
			case 16:
				{
					if (transition2010 != null) {
						OrientationInfo splitElement = (OrientationInfo) transition2010.createEffect("split")
								.getValue();
						SplitTransitionSerializer.write((ISplitTransition) transition.getValue(), splitElement);
					}
					OrientationInfo splitElement = (OrientationInfo) fallbackTransition.createEffect("split")
							.getValue();
					SplitTransitionSerializer.write((ISplitTransition) transition.getValue(), splitElement);
					break;
				}
			case 17:
				{
					if (transition2010 != null) {
						DirectionViewProperties cornerDirectionElement = (DirectionViewProperties) transition2010.createEffect("strips")
								.getValue();
						CornerDirectionTransitionSerializer.write((ICornerDirectionTransition) transition.getValue(), cornerDirectionElement);
					}
					DirectionViewProperties cornerDirectionElement = (DirectionViewProperties) fallbackTransition.createEffect("strips")
							.getValue();
					CornerDirectionTransitionSerializer.write((ICornerDirectionTransition) transition.getValue(), cornerDirectionElement);
					break;
				}
			case 18:
				{
					if (transition2010 != null) {
						transition2010.createEffect("wedge");
					}
					fallbackTransition.createEffect("wedge");
					break;
				}
			case 19:
				{
					if (transition2010 != null) {
						WheelSpokesElement wheelElement = (WheelSpokesElement) transition2010.createEffect("wheel")
								.getValue();
						WheelTransitionSerializer.write((IWheelTransition) transition.getValue(), wheelElement);
					}
					WheelSpokesElement wheelElement = (WheelSpokesElement) fallbackTransition.createEffect("wheel")
							.getValue();
					WheelTransitionSerializer.write((IWheelTransition) transition.getValue(), wheelElement);
					break;
				}
			case 20:
				{
					if (transition2010 != null) {
						ShowDirection sideDirectionElement = (ShowDirection) transition2010.createEffect("wipe")
								.getValue();
						SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					}
					ShowDirection sideDirectionElement = (ShowDirection) fallbackTransition.createEffect("wipe")
							.getValue();
					SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					break;
				}
			case 21:
				{
					if (transition2010 != null) {
						ZoomTransition inOutElement = (ZoomTransition) transition2010.createEffect("zoom")
								.getValue();
						InOutTransitionSerializer.write((IInOutTransition) transition.getValue(), inOutElement);
					}
					ZoomTransition inOutElement = (ZoomTransition) fallbackTransition.createEffect("zoom")
							.getValue();
					InOutTransitionSerializer.write((IInOutTransition) transition.getValue(), inOutElement);
					break;
				}
			// the types below exist only in extended variants; the fallback gets a plain fade
			case 22:
				{
					// For types 22 to 43, requiresTransition2010 returns true regardless of
					// duration, so transition2010 is non-null here. These effects have no fallback
					// form, and the fallback receives a plain "fade" instead.
					ShowDirection sideDirectionElement = (ShowDirection) transition2010.createEffect("vortex")
							.getValue();
					SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 23:
				{
					Direction leftRightElement = (Direction) transition2010.createEffect("switch")
							.getValue();
					LeftRightDirectionTransitionSerializer.write((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 24:
				{
					Direction leftRightElement = (Direction) transition2010.createEffect("flip").getValue();
					LeftRightDirectionTransitionSerializer.write((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 25:
				{
					DirectionSetting rippleElement = (DirectionSetting) transition2010.createEffect("ripple")
							.getValue();
					RippleTransitionSerializer.write((IRippleTransition) transition.getValue(), rippleElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 26:
				{
					transition2010.createEffect("honeycomb");
					fallbackTransition.createEffect("fade");
					break;
				}
			case 27:
			case 28:
			case 29:
			case 30:
				{
					// Types 27, 28, 29 and 30 share one "prism" element. extractTransition
					// receives the whole transition and fills in the element's direction data.
					SideDirectionTransitionMapper.extractTransition(transition, (ContentDirection) transition2010.createEffect("prism").getValue());
					fallbackTransition.createEffect("fade");
					break;
				}
			case 31:
				{
					DirectionTransition orientationElement = (DirectionTransition) transition2010.createEffect("doors")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 32:
				{
					DirectionTransition orientationElement = (DirectionTransition) transition2010.createEffect("window")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 33:
				{
					Direction leftRightElement = (Direction) transition2010.createEffect("ferris")
							.getValue();
					LeftRightDirectionTransitionSerializer.write((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 34:
				{
					Direction leftRightElement = (Direction) transition2010.createEffect("gallery")
							.getValue();
					LeftRightDirectionTransitionSerializer.write((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 35:
				{
					Direction leftRightElement = (Direction) transition2010.createEffect("conveyor")
							.getValue();
					LeftRightDirectionTransitionSerializer.write((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 36:
				{
					ShowDirection sideDirectionElement = (ShowDirection) transition2010.createEffect("pan")
							.getValue();
					SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 37:
				{
					PatternFill2 glitterElement = (PatternFill2) transition2010.createEffect("glitter")
							.getValue();
					GlitterTransitionSerializer.write((IGlitterTransition) transition.getValue(), glitterElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 38:
				{
					ZoomTransition inOutElement = (ZoomTransition) transition2010.createEffect("warp")
							.getValue();
					InOutTransitionSerializer.write((IInOutTransition) transition.getValue(), inOutElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 39:
				{
					BounceDirection flyThroughElement = (BounceDirection) transition2010.createEffect("flythrough")
							.getValue();
					FlyThroughTransitionSerializer.write((IFlyThroughTransition) transition.getValue(), flyThroughElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 40:
				{
					transition2010.createEffect("flash");
					fallbackTransition.createEffect("fade");
					break;
				}
			case 41:
				{
					PatternFill3 shredElement = (PatternFill3) transition2010.createEffect("shred")
							.getValue();
					ShredTransitionSerializer.write((IShredTransition) transition.getValue(), shredElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 42:
				{
					BlockDirection revealElement = (BlockDirection) transition2010.createEffect("reveal")
							.getValue();
					RevealTransitionSerializer.write((IRevealTransition) transition.getValue(), revealElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 43:
				{
					WheelSpokesElement wheelElement = (WheelSpokesElement) transition2010.createEffect("wheelReverse")
							.getValue();
					WheelTransitionSerializer.write((IWheelTransition) transition.getValue(), wheelElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
				{
					// transition2012 exists because isPresetTransition is true for 44 to 55. All
					// twelve types share one "prstTrans" element filled by writePreset.
					PresetTransitionMapper.writePreset(transition, (PresetShape) transition2012.createEffect("prstTrans").getValue());
					fallbackTransition.createEffect("fade");
					break;
				}
			case 56:
				{
					// transition2015 exists only because isMorph is true for type 56, so morph
					// settings are written to the 2015 variant alone.
					OptionSetting morphElement = (OptionSetting) transition2015.createEffect("morph")
							.getValue();
					MorphTransitionSerializer.write((IMorphTransition) transition.getValue(), morphElement);
					fallbackTransition.createEffect("fade");
					break;
				}
			default:
				// A type outside 0 to 56 stops writing here. The elements already created stay in
				// content without speed, advance or sound.
				throw new com.aspose.slides.exceptions.Exception();
		}
		// Speed 0 is written as 3, 1 as 2 and 2 as 1, the inverse of the mapping in
		// readTransition. The extended variant and the fallback receive the same value.
		switch (transition.getSpeed()) {
			case 0:
				if (transition2010 != null) {
					transition2010.setSpeed(3);
				} else if (transition2012 != null) {
					transition2012.setSpeed(3);
				} else if (transition2015 != null) {
					transition2015.setSpeed(3);
				}
				fallbackTransition.setSpeed(3);
				break;
			case 1:
				if (transition2010 != null) {
					transition2010.setSpeed(2);
				} else if (transition2012 != null) {
					transition2012.setSpeed(2);
				} else if (transition2015 != null) {
					transition2015.setSpeed(2);
				}
				fallbackTransition.setSpeed(2);
				break;
			case 2:
				if (transition2010 != null) {
					transition2010.setSpeed(1);
				} else if (transition2012 != null) {
					transition2012.setSpeed(1);
				} else if (transition2015 != null) {
					transition2015.setSpeed(1);
				}
				fallbackTransition.setSpeed(1);
				break;
			// Any other speed leaves the speed unset on both elements.
			default:
				break;
		}
		// Advance-on-click is copied to the extended variant if one exists and always to the
		// fallback.
		if (transition2010 != null) {
			transition2010.setAdvanceOnClick(transition.getAdvanceOnClick());
		} else if (transition2012 != null) {
			transition2012.setAdvanceOnClick(transition.getAdvanceOnClick());
		} else if (transition2015 != null) {
			transition2015.setAdvanceOnClick(transition.getAdvanceOnClick());
		}
		fallbackTransition.setAdvanceOnClick(transition.getAdvanceOnClick());
		// The advance time is written only when advance-after is on. This keeps the unset state
		// that readTransition recognises by the all-ones value.
		if (transition.getAdvanceAfter()) {
			if (transition2010 != null) {
				transition2010.setAdvanceAfterMs(transition.getAdvanceAfterTime());
			} else if (transition2012 != null) {
				transition2012.setAdvanceAfterMs(transition.getAdvanceAfterTime());
			} else if (transition2015 != null) {
				transition2015.setAdvanceAfterMs(transition.getAdvanceAfterTime());
			}
			fallbackTransition.setAdvanceAfterMs(transition.getAdvanceAfterTime());
		}
		switch (transition.getSoundMode()) {
			case 0:
				// Mode 0 with no audio writes no sound element at all.
				if (transition.getSound() == null) {
					break;
				}
				if (transition2010 != null) {
					// writeSound is called once per element, so the extended variant and the
					// fallback each get their own start-sound action and relationship id.
					writeSound(transition, transition2010.addSound(), context);
				} else if (transition2012 != null) {
					writeSound(transition, transition2012.addSound(), context);
				} else if (transition2015 != null) {
					writeSound(transition, transition2015.addSound(), context);
				}
				// The fallback receives the sound even when an extended variant already has it.
				writeSound(transition, fallbackTransition.addSound(), context);
				break;
			case 1:
				{
					if (transition2010 != null) {
						// Mode 1 writes only a bare "endSnd" action, the counterpart of sound mode
						// 1 in readTransition.
						transition2010.addSound().createAction("endSnd");
					} else if (transition2012 != null) {
						transition2012.addSound().createAction("endSnd");
					} else if (transition2015 != null) {
						transition2015.addSound().createAction("endSnd");
					}
					fallbackTransition.addSound().createAction("endSnd");
					break;
				}
			default:
				break;
		}
		// The same cast as in readTransition applies: the transition must be a
		// SlideShowTransition.
		TransitionExtensionData extensionData = ((SlideShowTransition) transition).getExtensionData();
		if (transition2010 != null) {
			// Only the extended variant carries the duration. A duration of null or "1000" creates
			// no 2010 variant for types up to 21, so in that case it is not written.
			transition2010.setDuration(extensionData.getDuration());
		} else if (transition2012 != null) {
			transition2012.setDuration(extensionData.getDuration());
		} else if (transition2015 != null) {
			transition2015.setDuration(extensionData.getDuration());
		}
		// The fallback's duration is cleared explicitly, whatever the transition holds.
		fallbackTransition.setDuration(null);
		if (transition2010 != null) {
			transition2010.setExtensions(extensionData.getExtensionList());
		} else if (transition2012 != null) {
			transition2012.setExtensions(extensionData.getExtensionList());
		} else if (transition2015 != null) {
			transition2015.setExtensions(extensionData.getExtensionList());
		}
		// Unlike the duration, the extension list is copied to the fallback as well.
		fallbackTransition.setExtensions(extensionData.getExtensionList());
	}

	/**
	* @param transition
	* @param soundAction
	* @param context
	*/
	private static void writeSound(ISlideShowTransition transition, SoundAction soundAction, ChartLoadContext context) {
		// A new "stSnd" action is created on the given sound element, and its cue value is filled
		// in from the transition.
		SoundCue soundElement = (SoundCue) soundAction.createAction("stSnd").getValue();
		soundElement.setLoop(transition.getSoundLoop());
		// The name is copied only when audio is present. writeTransition calls this only after
		// checking getSound for null.
		if (transition.getSound() != null) {
			soundElement.getSound().setName(transition.getSoundName());
		}
		soundElement.getSound().setBuiltIn(transition.getSoundIsBuiltIn());
		// The audio handle is turned into a relationship from the current part. The relationship's
		// id becomes the embed id that readTransition later resolves through getById.
		soundElement.getSound().setEmbedId(context.getRelationships().addRelationshipToPart(context.getAudioHandle(transition.getSound())).getId());
	}

	/**
	* @param transition
	* @return whether the transition needs the 2010 variant: an extended type or a duration other than the default
	*/
	private static boolean requiresTransition2010(ISlideShowTransition transition) {
		// Preset and morph types return false before any other check, which keeps writeTransition
		// to a single extended variant.
		if (!isPresetTransition(transition) && !isMorphTransition(transition)) {
			int isExtendedType;
			switch (transition.getType()) {
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				case 42:
				case 43:
					isExtendedType = 1;
					break;
				default:
					isExtendedType = 0;
					break;
			}
			TransitionExtensionData extensionData = ((SlideShowTransition) transition).getExtensionData();
			// A duration counts as custom only when it is set and is not the string "1000". For
			// example, null or "1000" gives 0, and "1500" gives 1.
			int hasCustomDuration = extensionData.getDuration() != null && !"1000".equals(extensionData.getDuration()) ? 1 : 0;
			// Either reason alone is enough. For example, type 22 with duration null returns true,
			// and type 9 with duration "1000" returns false.
			return isExtendedType != 0 || hasCustomDuration != 0;
		}
		return false;
	}

	/**
	* @param transition
	* @return whether the transition is written as a preset transition
	*/
	private static boolean isPresetTransition(ISlideShowTransition transition) {
		boolean result;
		// Types 44 to 55 are the preset kinds. writeTransition sends them all to a single
		// "prstTrans" element in the 2012 variant.
		switch (transition.getType()) {
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
				result = true;
				break;
			default:
				result = false;
				break;
		}
		return result;
	}

	/**
	* @param transition
	* @return whether the transition is a morph transition
	*/
	private static boolean isMorphTransition(ISlideShowTransition transition) {
		boolean result;
		// Only type 56 is morph. It selects the 2015 variant in writeTransition.
		switch (transition.getType()) {
			case 56:
				result = true;
				break;
			default:
				result = false;
				break;
		}
		return result;
	}
}
