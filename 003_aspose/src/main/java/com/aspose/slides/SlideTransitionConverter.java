package com.aspose.slides;

import com.aspose.slides.ms.lang.StringIndexMap;
import com.aspose.slides.internal.compat.SupportedNamespaces;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.internal.pml.ChoiceElement;
import com.aspose.slides.internal.pml.CornerDirectionTransitionElement;
import com.aspose.slides.internal.pml.EightDirectionTransitionElement;
import com.aspose.slides.internal.pml.FlyThroughTransitionElement;
import com.aspose.slides.internal.pml.GlitterTransitionElement;
import com.aspose.slides.internal.pml.InOutTransitionElement;
import com.aspose.slides.internal.pml.LeftRightDirectionTransitionElement;
import com.aspose.slides.internal.pml.MorphTransitionElement;
import com.aspose.slides.internal.pml.OptionalBlackTransitionElement;
import com.aspose.slides.internal.pml.OrientationTransitionElement;
import com.aspose.slides.internal.pml.PresetTransitionElement;
import com.aspose.slides.internal.pml.PrismTransitionElement;
import com.aspose.slides.internal.pml.RevealTransitionElement;
import com.aspose.slides.internal.pml.RippleTransitionElement;
import com.aspose.slides.internal.pml.ShredTransitionElement;
import com.aspose.slides.internal.pml.SideDirectionTransitionElement;
import com.aspose.slides.internal.pml.SoundActionElement;
import com.aspose.slides.internal.pml.SoundElement;
import com.aspose.slides.internal.pml.SplitTransitionElement;
import com.aspose.slides.internal.pml.TransitionAlternateContent;
import com.aspose.slides.internal.pml.TransitionElement;
import com.aspose.slides.internal.pml.WheelTransitionElement;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Maps transition element names read from and written to the presentation, and maps in-memory
 * transition type codes back to element names. The type codes do not line up one to one with the
 * name indexes. For example, "doors" is index 27 but type 31, and the prism and preset types cover
 * several codes each.
 */
class SlideTransitionConverter {
	/**
	 * The position of each name is the case label used by the switches in read, so these entries
	 * must not be reordered or have names inserted. Indexes 42 and 43 ("stSnd", "endSnd") are only
	 * valid as sound action choices, and index 41 ("morph") is the last transition choice.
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
	public static void read(ISlideShowTransition transition, TransitionAlternateContent content, PresentationDeserializationContext context) {
		if (content == null) {
			return;
		}
		// the newest supported variant wins, the fallback is used otherwise
		TransitionElement transitionElement;
		// The variants are tried newest first, and each is used only if its namespace is supported
		// and it is present. If none qualifies, the fallback element is used, so it is assumed to
		// be non-null.
		if (SupportedNamespaces.instance.isSupported("http://schemas.microsoft.com/office/powerpoint/2015/09/main")
				&& content.getTransition2015() != null) {
			transitionElement = content.getTransition2015();
		} else if (SupportedNamespaces.instance.isSupported("http://schemas.microsoft.com/office/powerpoint/2012/main")
				&& content.getTransition2012() != null) {
			transitionElement = content.getTransition2012();
		} else if (SupportedNamespaces.instance.isSupported("http://schemas.microsoft.com/office/powerpoint/2010/main")
				&& content.getTransition2010() != null) {
			transitionElement = content.getTransition2010();
		} else {
			transitionElement = content.getFallbackTransition();
		}
		// A missing choice leaves the transition type unchanged, but timing, sound and speed are
		// still read below.
		ChoiceElement choice = transitionElement.getTransitionChoice();
		if (choice != null) {
			// Each case number is an ELEMENT_NAMES index and each setType argument is the
			// in-memory type code. The type must be set before getValue() is cast, because the
			// cast depends on the object that the type produces.
			switch (ELEMENT_NAMES.indexOf(choice.getName())) {
				case 0:
					{
						OrientationTransitionElement orientationElement = (OrientationTransitionElement) choice.getValue();
						transition.setType(1);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 1:
					{
						OrientationTransitionElement orientationElement = (OrientationTransitionElement) choice.getValue();
						transition.setType(2);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 2:
					transition.setType(3);
					break;
				case 3:
					{
						OrientationTransitionElement orientationElement = (OrientationTransitionElement) choice.getValue();
						transition.setType(4);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 4:
					{
						EightDirectionTransitionElement eightDirectionElement = (EightDirectionTransitionElement) choice.getValue();
						transition.setType(5);
						EightDirectionTransitionSerializer.read((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
						break;
					}
				case 5:
					{
						OptionalBlackTransitionElement optionalBlackElement = (OptionalBlackTransitionElement) choice.getValue();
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
						OptionalBlackTransitionElement optionalBlackElement = (OptionalBlackTransitionElement) choice.getValue();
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
						EightDirectionTransitionElement eightDirectionElement = (EightDirectionTransitionElement) choice.getValue();
						transition.setType(12);
						EightDirectionTransitionSerializer.read((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
						break;
					}
				case 12:
					{
						SideDirectionTransitionElement sideDirectionElement = (SideDirectionTransitionElement) choice.getValue();
						transition.setType(13);
						SideDirectionTransitionSerializer.read((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
						break;
					}
				case 13:
					transition.setType(14);
					break;
				case 14:
					{
						OrientationTransitionElement orientationElement = (OrientationTransitionElement) choice.getValue();
						transition.setType(15);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 15:
					{
						SplitTransitionElement splitElement = (SplitTransitionElement) choice.getValue();
						transition.setType(16);
						SplitTransitionSerializer.read((ISplitTransition) transition.getValue(), splitElement);
						break;
					}
				case 16:
					{
						CornerDirectionTransitionElement cornerDirectionElement = (CornerDirectionTransitionElement) choice.getValue();
						transition.setType(17);
						CornerDirectionTransitionSerializer.read((ICornerDirectionTransition) transition.getValue(), cornerDirectionElement);
						break;
					}
				case 17:
					transition.setType(18);
					break;
				case 18:
					{
						WheelTransitionElement wheelElement = (WheelTransitionElement) choice.getValue();
						transition.setType(19);
						WheelTransitionSerializer.read((IWheelTransition) transition.getValue(), wheelElement);
						break;
					}
				case 19:
					{
						SideDirectionTransitionElement sideDirectionElement = (SideDirectionTransitionElement) choice.getValue();
						transition.setType(20);
						SideDirectionTransitionSerializer.read((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
						break;
					}
				case 20:
					{
						InOutTransitionElement inOutElement = (InOutTransitionElement) choice.getValue();
						transition.setType(21);
						InOutTransitionSerializer.read((IInOutTransition) transition.getValue(), inOutElement);
						break;
					}
				case 21:
					{
						SideDirectionTransitionElement sideDirectionElement = (SideDirectionTransitionElement) choice.getValue();
						transition.setType(22);
						SideDirectionTransitionSerializer.read((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
						break;
					}
				case 22:
					{
						LeftRightDirectionTransitionElement leftRightElement = (LeftRightDirectionTransitionElement) choice.getValue();
						transition.setType(23);
						LeftRightDirectionTransitionSerializer.read((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
						break;
					}
				case 23:
					{
						LeftRightDirectionTransitionElement leftRightElement = (LeftRightDirectionTransitionElement) choice.getValue();
						transition.setType(24);
						LeftRightDirectionTransitionSerializer.read((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
						break;
					}
				case 24:
					{
						RippleTransitionElement rippleElement = (RippleTransitionElement) choice.getValue();
						transition.setType(25);
						RippleTransitionSerializer.read((IRippleTransition) transition.getValue(), rippleElement);
						break;
					}
				case 25:
					transition.setType(26);
					break;
				// Prism does not set a type here. PrismTransitionSerializer picks one of types 27
				// to 30, which write maps back to "prism".
				case 26:
					PrismTransitionSerializer.read(transition, (PrismTransitionElement) choice.getValue());
					break;
				case 27:
					{
						OrientationTransitionElement orientationElement = (OrientationTransitionElement) choice.getValue();
						transition.setType(31);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 28:
					{
						OrientationTransitionElement orientationElement = (OrientationTransitionElement) choice.getValue();
						transition.setType(32);
						OrientationTransitionSerializer.read((IOrientationTransition) transition.getValue(), orientationElement);
						break;
					}
				case 29:
					{
						LeftRightDirectionTransitionElement leftRightElement = (LeftRightDirectionTransitionElement) choice.getValue();
						transition.setType(33);
						LeftRightDirectionTransitionSerializer.read((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
						break;
					}
				case 30:
					{
						LeftRightDirectionTransitionElement leftRightElement = (LeftRightDirectionTransitionElement) choice.getValue();
						transition.setType(34);
						LeftRightDirectionTransitionSerializer.read((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
						break;
					}
				case 31:
					{
						LeftRightDirectionTransitionElement leftRightElement = (LeftRightDirectionTransitionElement) choice.getValue();
						transition.setType(35);
						LeftRightDirectionTransitionSerializer.read((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
						break;
					}
				case 32:
					{
						SideDirectionTransitionElement sideDirectionElement = (SideDirectionTransitionElement) choice.getValue();
						transition.setType(36);
						SideDirectionTransitionSerializer.read((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
						break;
					}
				case 33:
					{
						GlitterTransitionElement glitterElement = (GlitterTransitionElement) choice.getValue();
						transition.setType(37);
						GlitterTransitionSerializer.read((IGlitterTransition) transition.getValue(), glitterElement);
						break;
					}
				case 34:
					{
						InOutTransitionElement inOutElement = (InOutTransitionElement) choice.getValue();
						transition.setType(38);
						InOutTransitionSerializer.read((IInOutTransition) transition.getValue(), inOutElement);
						break;
					}
				case 35:
					{
						FlyThroughTransitionElement flyThroughElement = (FlyThroughTransitionElement) choice.getValue();
						transition.setType(39);
						FlyThroughTransitionSerializer.read((IFlyThroughTransition) transition.getValue(), flyThroughElement);
						break;
					}
				case 36:
					transition.setType(40);
					break;
				case 37:
					{
						ShredTransitionElement shredElement = (ShredTransitionElement) choice.getValue();
						transition.setType(41);
						ShredTransitionSerializer.read((IShredTransition) transition.getValue(), shredElement);
						break;
					}
				case 38:
					{
						RevealTransitionElement revealElement = (RevealTransitionElement) choice.getValue();
						transition.setType(42);
						RevealTransitionSerializer.read((IRevealTransition) transition.getValue(), revealElement);
						break;
					}
				case 39:
					{
						WheelTransitionElement wheelElement = (WheelTransitionElement) choice.getValue();
						transition.setType(43);
						WheelTransitionSerializer.read((IWheelTransition) transition.getValue(), wheelElement);
						break;
					}
				// The preset serializer chooses among types 44 to 55 itself.
				case 40:
					PresetTransitionSerializer.read(transition, (PresetTransitionElement) choice.getValue());
					break;
				case 41:
					{
						MorphTransitionElement morphElement = (MorphTransitionElement) choice.getValue();
						transition.setType(56);
						MorphTransitionSerializer.read((IMorphTransition) transition.getValue(), morphElement);
						break;
					}
				// Sound names ("stSnd", "endSnd") and any unknown name end up here as a transition
				// choice and raise an exception.
				default:
					throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"",
							choice.getName(), "\""));
			}
		}
		if (transitionElement.getSoundAction() != null) {
			ChoiceElement soundChoice = transitionElement.getSoundAction().getChoice();
			// A sound action element is assumed to always carry a choice, since soundChoice is
			// dereferenced without a null check.
			switch (ELEMENT_NAMES.indexOf(soundChoice.getName())) {
				case 42:
					{
						SoundElement soundElement = (SoundElement) soundChoice.getValue();
						// If the relationship has no target part, the sound is silently skipped
						// and the sound mode is left unchanged.
						PackagePart soundPart = context.getRelationships().getRelationship(soundElement.getSound().getEmbedId()).getTargetPart();
						if (soundPart != null) {
							transition.setSoundMode(0);
							transition.setSoundLoop(soundElement.getLoop());
							transition.setSoundIsBuiltIn(soundElement.getSound().isBuiltIn());
							transition.setSound(context.getAudio(soundPart));
							// The sound name is kept only when the audio could actually be
							// resolved from the part.
							if (transition.getSound() != null) {
								transition.setSoundName(soundElement.getSound().getName());
							}
						}
						break;
					}
				case 43:
					transition.setSoundMode(1);
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"",
							soundChoice.getName(), "\""));
			}
		}
		// This cast requires the concrete SlideShowTransition, so other ISlideShowTransition
		// implementations will fail here.
		TransitionExtensionData extensionData = ((SlideShowTransition) transition).getExtensionData();
		extensionData.setDuration(transitionElement.getDuration());
		extensionData.setExtensionList(transitionElement.getExtensionList());
		transition.setAdvanceOnClick(transitionElement.getAdvanceOnClick());
		// an unsigned all-ones advance time means it is not set
		boolean hasAdvanceTime = (transitionElement.getAdvanceTime() & 0xffffffffL) != 4294967295L;
		transition.setAdvanceAfterTime(hasAdvanceTime ? transitionElement.getAdvanceTime() : 0L);
		transition.setAdvanceAfter(hasAdvanceTime);
		// File speed 1 maps to 2, 2 maps to 1, and anything else maps to 0. This is the inverse of
		// the mapping in write, where 0 becomes 3, 1 becomes 2 and 2 becomes 1.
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
	public static void write(ISlideShowTransition transition, TransitionAlternateContent content, PresentationSerializationContext context) {
		// At most one extended variant is created, with morph taking precedence over preset and
		// preset over 2010. The fallback element is always created as well.
		boolean isMorph = isMorphTransition(transition);
		boolean isPreset = isPresetTransition(transition);
		// This is true for types 22 to 43, or for any type whose duration is set to something
		// other than "1000". In the second case, classic types are also written in the 2010
		// variant.
		boolean needs2010 = requiresTransition2010(transition);
		TransitionElement transition2010 = null;
		TransitionElement transition2012 = null;
		TransitionElement transition2015 = null;
		if (isMorph) {
			transition2015 = content.createTransition2015();
		} else if (isPreset) {
			transition2012 = content.createTransition2012();
		} else if (needs2010) {
			transition2010 = content.createTransition2010();
		}
		TransitionElement fallbackTransition = content.createFallbackTransition();
		// Type 0 writes no choice at all, and any code above 56 throws an exception.
		switch (transition.getType()) {
			case 0:
				break;
			case 1:
				{
					// Classic types write the same choice into the 2010 variant, when that variant
					// exists, and into the fallback, so both carry identical settings.
					if (transition2010 != null) {
						OrientationTransitionElement orientationElement = (OrientationTransitionElement) transition2010.setTransitionChoice("blinds")
								.getValue();
						OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					}
					OrientationTransitionElement orientationElement = (OrientationTransitionElement) fallbackTransition.setTransitionChoice("blinds")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					break;
				}
			case 2:
				{
					if (transition2010 != null) {
						OrientationTransitionElement orientationElement = (OrientationTransitionElement) transition2010.setTransitionChoice("checker")
								.getValue();
						OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					}
					OrientationTransitionElement orientationElement = (OrientationTransitionElement) fallbackTransition.setTransitionChoice("checker")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					break;
				}
			case 3:
				{
					if (transition2010 != null) {
						transition2010.setTransitionChoice("circle");
					}
					fallbackTransition.setTransitionChoice("circle");
					break;
				}
			case 4:
				{
					if (transition2010 != null) {
						OrientationTransitionElement orientationElement = (OrientationTransitionElement) transition2010.setTransitionChoice("comb")
								.getValue();
						OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					}
					OrientationTransitionElement orientationElement = (OrientationTransitionElement) fallbackTransition.setTransitionChoice("comb")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					break;
				}
			case 5:
				{
					if (transition2010 != null) {
						EightDirectionTransitionElement eightDirectionElement = (EightDirectionTransitionElement) transition2010.setTransitionChoice("cover")
								.getValue();
						EightDirectionTransitionSerializer.write((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
					}
					EightDirectionTransitionElement eightDirectionElement = (EightDirectionTransitionElement) fallbackTransition.setTransitionChoice("cover")
							.getValue();
					EightDirectionTransitionSerializer.write((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
					break;
				}
			case 6:
				{
					if (transition2010 != null) {
						OptionalBlackTransitionElement optionalBlackElement = (OptionalBlackTransitionElement) transition2010.setTransitionChoice("cut")
								.getValue();
						OptionalBlackTransitionSerializer.write((IOptionalBlackTransition) transition.getValue(), optionalBlackElement);
					}
					OptionalBlackTransitionElement optionalBlackElement = (OptionalBlackTransitionElement) fallbackTransition.setTransitionChoice("cut")
							.getValue();
					OptionalBlackTransitionSerializer.write((IOptionalBlackTransition) transition.getValue(), optionalBlackElement);
					break;
				}
			case 7:
				{
					if (transition2010 != null) {
						transition2010.setTransitionChoice("diamond");
					}
					fallbackTransition.setTransitionChoice("diamond");
					break;
				}
			case 8:
				{
					if (transition2010 != null) {
						transition2010.setTransitionChoice("dissolve");
					}
					fallbackTransition.setTransitionChoice("dissolve");
					break;
				}
			case 9:
				{
					if (transition2010 != null) {
						OptionalBlackTransitionElement optionalBlackElement = (OptionalBlackTransitionElement) transition2010.setTransitionChoice("fade")
								.getValue();
						OptionalBlackTransitionSerializer.write((IOptionalBlackTransition) transition.getValue(), optionalBlackElement);
					}
					OptionalBlackTransitionElement optionalBlackElement = (OptionalBlackTransitionElement) fallbackTransition.setTransitionChoice("fade")
							.getValue();
					OptionalBlackTransitionSerializer.write((IOptionalBlackTransition) transition.getValue(), optionalBlackElement);
					break;
				}
			case 10:
				{
					if (transition2010 != null) {
						transition2010.setTransitionChoice("newsflash");
					}
					fallbackTransition.setTransitionChoice("newsflash");
					break;
				}
			case 11:
				{
					if (transition2010 != null) {
						transition2010.setTransitionChoice("plus");
					}
					fallbackTransition.setTransitionChoice("plus");
					break;
				}
			case 12:
				{
					if (transition2010 != null) {
						EightDirectionTransitionElement eightDirectionElement = (EightDirectionTransitionElement) transition2010.setTransitionChoice("pull")
								.getValue();
						EightDirectionTransitionSerializer.write((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
					}
					EightDirectionTransitionElement eightDirectionElement = (EightDirectionTransitionElement) fallbackTransition.setTransitionChoice("pull")
							.getValue();
					EightDirectionTransitionSerializer.write((IEightDirectionTransition) transition.getValue(), eightDirectionElement);
					break;
				}
			case 13:
				{
					if (transition2010 != null) {
						SideDirectionTransitionElement sideDirectionElement = (SideDirectionTransitionElement) transition2010.setTransitionChoice("push")
								.getValue();
						SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					}
					SideDirectionTransitionElement sideDirectionElement = (SideDirectionTransitionElement) fallbackTransition.setTransitionChoice("push")
							.getValue();
					SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					break;
				}
			case 14:
				{
					if (transition2010 != null) {
						transition2010.setTransitionChoice("random");
					}
					fallbackTransition.setTransitionChoice("random");
					break;
				}
			case 15:
				{
					if (transition2010 != null) {
						OrientationTransitionElement orientationElement = (OrientationTransitionElement) transition2010.setTransitionChoice("randomBar")
								.getValue();
						OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					}
					OrientationTransitionElement orientationElement = (OrientationTransitionElement) fallbackTransition.setTransitionChoice("randomBar")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					break;
				}
			case 16:
				{
					if (transition2010 != null) {
						SplitTransitionElement splitElement = (SplitTransitionElement) transition2010.setTransitionChoice("split")
								.getValue();
						SplitTransitionSerializer.write((ISplitTransition) transition.getValue(), splitElement);
					}
					SplitTransitionElement splitElement = (SplitTransitionElement) fallbackTransition.setTransitionChoice("split")
							.getValue();
					SplitTransitionSerializer.write((ISplitTransition) transition.getValue(), splitElement);
					break;
				}
			case 17:
				{
					if (transition2010 != null) {
						CornerDirectionTransitionElement cornerDirectionElement = (CornerDirectionTransitionElement) transition2010.setTransitionChoice("strips")
								.getValue();
						CornerDirectionTransitionSerializer.write((ICornerDirectionTransition) transition.getValue(), cornerDirectionElement);
					}
					CornerDirectionTransitionElement cornerDirectionElement = (CornerDirectionTransitionElement) fallbackTransition.setTransitionChoice("strips")
							.getValue();
					CornerDirectionTransitionSerializer.write((ICornerDirectionTransition) transition.getValue(), cornerDirectionElement);
					break;
				}
			case 18:
				{
					if (transition2010 != null) {
						transition2010.setTransitionChoice("wedge");
					}
					fallbackTransition.setTransitionChoice("wedge");
					break;
				}
			case 19:
				{
					if (transition2010 != null) {
						WheelTransitionElement wheelElement = (WheelTransitionElement) transition2010.setTransitionChoice("wheel")
								.getValue();
						WheelTransitionSerializer.write((IWheelTransition) transition.getValue(), wheelElement);
					}
					WheelTransitionElement wheelElement = (WheelTransitionElement) fallbackTransition.setTransitionChoice("wheel")
							.getValue();
					WheelTransitionSerializer.write((IWheelTransition) transition.getValue(), wheelElement);
					break;
				}
			case 20:
				{
					if (transition2010 != null) {
						SideDirectionTransitionElement sideDirectionElement = (SideDirectionTransitionElement) transition2010.setTransitionChoice("wipe")
								.getValue();
						SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					}
					SideDirectionTransitionElement sideDirectionElement = (SideDirectionTransitionElement) fallbackTransition.setTransitionChoice("wipe")
							.getValue();
					SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					break;
				}
			case 21:
				{
					if (transition2010 != null) {
						InOutTransitionElement inOutElement = (InOutTransitionElement) transition2010.setTransitionChoice("zoom")
								.getValue();
						InOutTransitionSerializer.write((IInOutTransition) transition.getValue(), inOutElement);
					}
					InOutTransitionElement inOutElement = (InOutTransitionElement) fallbackTransition.setTransitionChoice("zoom")
							.getValue();
					InOutTransitionSerializer.write((IInOutTransition) transition.getValue(), inOutElement);
					break;
				}
			// the types below exist only in extended variants; the fallback gets a plain fade
			case 22:
				{
					// transition2010 is never null here, because requiresTransition2010 returns
					// true for types 22 to 43.
					SideDirectionTransitionElement sideDirectionElement = (SideDirectionTransitionElement) transition2010.setTransitionChoice("vortex")
							.getValue();
					SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 23:
				{
					LeftRightDirectionTransitionElement leftRightElement = (LeftRightDirectionTransitionElement) transition2010.setTransitionChoice("switch")
							.getValue();
					LeftRightDirectionTransitionSerializer.write((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 24:
				{
					LeftRightDirectionTransitionElement leftRightElement = (LeftRightDirectionTransitionElement) transition2010.setTransitionChoice("flip").getValue();
					LeftRightDirectionTransitionSerializer.write((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 25:
				{
					RippleTransitionElement rippleElement = (RippleTransitionElement) transition2010.setTransitionChoice("ripple")
							.getValue();
					RippleTransitionSerializer.write((IRippleTransition) transition.getValue(), rippleElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 26:
				{
					transition2010.setTransitionChoice("honeycomb");
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 27:
			case 28:
			case 29:
			case 30:
				{
					// The four prism type codes all share one "prism" element, and the serializer
					// encodes which variant is meant.
					PrismTransitionSerializer.write(transition, (PrismTransitionElement) transition2010.setTransitionChoice("prism").getValue());
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 31:
				{
					OrientationTransitionElement orientationElement = (OrientationTransitionElement) transition2010.setTransitionChoice("doors")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 32:
				{
					OrientationTransitionElement orientationElement = (OrientationTransitionElement) transition2010.setTransitionChoice("window")
							.getValue();
					OrientationTransitionSerializer.write((IOrientationTransition) transition.getValue(), orientationElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 33:
				{
					LeftRightDirectionTransitionElement leftRightElement = (LeftRightDirectionTransitionElement) transition2010.setTransitionChoice("ferris")
							.getValue();
					LeftRightDirectionTransitionSerializer.write((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 34:
				{
					LeftRightDirectionTransitionElement leftRightElement = (LeftRightDirectionTransitionElement) transition2010.setTransitionChoice("gallery")
							.getValue();
					LeftRightDirectionTransitionSerializer.write((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 35:
				{
					LeftRightDirectionTransitionElement leftRightElement = (LeftRightDirectionTransitionElement) transition2010.setTransitionChoice("conveyor")
							.getValue();
					LeftRightDirectionTransitionSerializer.write((ILeftRightDirectionTransition) transition.getValue(), leftRightElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 36:
				{
					SideDirectionTransitionElement sideDirectionElement = (SideDirectionTransitionElement) transition2010.setTransitionChoice("pan")
							.getValue();
					SideDirectionTransitionSerializer.write((ISideDirectionTransition) transition.getValue(), sideDirectionElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 37:
				{
					GlitterTransitionElement glitterElement = (GlitterTransitionElement) transition2010.setTransitionChoice("glitter")
							.getValue();
					GlitterTransitionSerializer.write((IGlitterTransition) transition.getValue(), glitterElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 38:
				{
					InOutTransitionElement inOutElement = (InOutTransitionElement) transition2010.setTransitionChoice("warp")
							.getValue();
					InOutTransitionSerializer.write((IInOutTransition) transition.getValue(), inOutElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 39:
				{
					FlyThroughTransitionElement flyThroughElement = (FlyThroughTransitionElement) transition2010.setTransitionChoice("flythrough")
							.getValue();
					FlyThroughTransitionSerializer.write((IFlyThroughTransition) transition.getValue(), flyThroughElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 40:
				{
					transition2010.setTransitionChoice("flash");
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 41:
				{
					ShredTransitionElement shredElement = (ShredTransitionElement) transition2010.setTransitionChoice("shred")
							.getValue();
					ShredTransitionSerializer.write((IShredTransition) transition.getValue(), shredElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 42:
				{
					RevealTransitionElement revealElement = (RevealTransitionElement) transition2010.setTransitionChoice("reveal")
							.getValue();
					RevealTransitionSerializer.write((IRevealTransition) transition.getValue(), revealElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 43:
				{
					WheelTransitionElement wheelElement = (WheelTransitionElement) transition2010.setTransitionChoice("wheelReverse")
							.getValue();
					WheelTransitionSerializer.write((IWheelTransition) transition.getValue(), wheelElement);
					fallbackTransition.setTransitionChoice("fade");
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
					// transition2012 is never null here, because isPresetTransition covers exactly
					// types 44 to 55.
					PresetTransitionSerializer.write(transition, (PresetTransitionElement) transition2012.setTransitionChoice("prstTrans").getValue());
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			case 56:
				{
					// transition2015 is never null here, because isMorphTransition covers only
					// type 56.
					MorphTransitionElement morphElement = (MorphTransitionElement) transition2015.setTransitionChoice("morph")
							.getValue();
					MorphTransitionSerializer.write((IMorphTransition) transition.getValue(), morphElement);
					fallbackTransition.setTransitionChoice("fade");
					break;
				}
			default:
				throw new com.aspose.slides.exceptions.Exception();
		}
		// Speed 0 is written as 3, 1 as 2 and 2 as 1. Any other speed leaves the element's default
		// in place.
		switch (transition.getSpeed()) {
			case 0:
				// Each shared setting is written to whichever single extended variant exists and
				// also to the fallback. The else-if chain relies on at most one variant being
				// non-null.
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
			default:
				break;
		}
		if (transition2010 != null) {
			transition2010.setAdvanceOnClick(transition.getAdvanceOnClick());
		} else if (transition2012 != null) {
			transition2012.setAdvanceOnClick(transition.getAdvanceOnClick());
		} else if (transition2015 != null) {
			transition2015.setAdvanceOnClick(transition.getAdvanceOnClick());
		}
		fallbackTransition.setAdvanceOnClick(transition.getAdvanceOnClick());
		// When advance-after is off, no time is written. read then sees the all-ones "not set"
		// value and restores advance-after as false.
		if (transition.getAdvanceAfter()) {
			if (transition2010 != null) {
				transition2010.setAdvanceTime(transition.getAdvanceAfterTime());
			} else if (transition2012 != null) {
				transition2012.setAdvanceTime(transition.getAdvanceAfterTime());
			} else if (transition2015 != null) {
				transition2015.setAdvanceTime(transition.getAdvanceAfterTime());
			}
			fallbackTransition.setAdvanceTime(transition.getAdvanceAfterTime());
		}
		switch (transition.getSoundMode()) {
			case 0:
				// Sound mode 0 without any audio writes no sound action at all.
				if (transition.getSound() == null) {
					break;
				}
				if (transition2010 != null) {
					writeSound(transition, transition2010.getOrCreateSoundAction(), context);
				} else if (transition2012 != null) {
					writeSound(transition, transition2012.getOrCreateSoundAction(), context);
				} else if (transition2015 != null) {
					writeSound(transition, transition2015.getOrCreateSoundAction(), context);
				}
				writeSound(transition, fallbackTransition.getOrCreateSoundAction(), context);
				break;
			case 1:
				{
					if (transition2010 != null) {
						transition2010.getOrCreateSoundAction().setChoice("endSnd");
					} else if (transition2012 != null) {
						transition2012.getOrCreateSoundAction().setChoice("endSnd");
					} else if (transition2015 != null) {
						transition2015.getOrCreateSoundAction().setChoice("endSnd");
					}
					fallbackTransition.getOrCreateSoundAction().setChoice("endSnd");
					break;
				}
			default:
				break;
		}
		TransitionExtensionData extensionData = ((SlideShowTransition) transition).getExtensionData();
		if (transition2010 != null) {
			transition2010.setDuration(extensionData.getDuration());
		} else if (transition2012 != null) {
			transition2012.setDuration(extensionData.getDuration());
		} else if (transition2015 != null) {
			transition2015.setDuration(extensionData.getDuration());
		}
		// Duration goes only to the extended variant and is always cleared on the fallback. A
		// custom duration therefore survives only because requiresTransition2010 forces a variant
		// for it.
		fallbackTransition.setDuration(null);
		if (transition2010 != null) {
			transition2010.setExtensionList(extensionData.getExtensionList());
		} else if (transition2012 != null) {
			transition2012.setExtensionList(extensionData.getExtensionList());
		} else if (transition2015 != null) {
			transition2015.setExtensionList(extensionData.getExtensionList());
		}
		// Unlike duration, the extension list is written to both the extended variant and the
		// fallback.
		fallbackTransition.setExtensionList(extensionData.getExtensionList());
	}

	/**
	* @param transition
	* @param soundAction
	* @param context
	*/
	private static void writeSound(ISlideShowTransition transition, SoundActionElement soundAction, PresentationSerializationContext context) {
		SoundElement soundElement = (SoundElement) soundAction.setChoice("stSnd").getValue();
		soundElement.setLoop(transition.getSoundLoop());
		// The name is copied only when audio exists. This mirrors read, which keeps the name only
		// for resolved audio.
		if (transition.getSound() != null) {
			soundElement.getSound().setName(transition.getSoundName());
		}
		soundElement.getSound().setBuiltIn(transition.getSoundIsBuiltIn());
		soundElement.getSound().setEmbedId(context.getRelationships().addRelationship(context.getAudioPart(transition.getSound())).getId());
	}

	/**
	* @param transition
	* @return whether the transition needs the 2010 variant: an extended type or a duration other than the default
	*/
	private static boolean requiresTransition2010(ISlideShowTransition transition) {
		// Preset and morph types never use the 2010 variant, even when they have a custom
		// duration.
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
			// The duration is compared as a string, so "1000" counts as the default, while for
			// example "1000.0" or "500" counts as custom.
			int hasCustomDuration = extensionData.getDuration() != null && !"1000".equals(extensionData.getDuration()) ? 1 : 0;
			return isExtendedType != 0 || hasCustomDuration != 0;
		}
		return false;
	}

	/**
	* @param transition
	* @return whether the transition is written as a preset transition
	*/
	private static boolean isPresetTransition(ISlideShowTransition transition) {
		// Types 44 to 55 are written as "prstTrans" in the 2012 variant.
		boolean result;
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
		// Only type 56 is morph, and it is written in the 2015 variant.
		boolean result;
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
