/*
 * Reads and writes a slide transition element. Its attributes are speed, advance on click, advance
 * time and an optional p14:dur string; its children are at most one effect, an optional sound
 * action and an optional extension container. A single NameIndex maps both attribute names
 * (indices 0 to 3) and child names (4 to 47). The reading constructor, createEffect and writeTo
 * all switch on those same indices, and each effect index pairs an element name with the class
 * that parses and writes its options. writeTo emits non-default attributes first, then the effect
 * under a namespace prefix chosen by its index, then the sound and the extensions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideTransition3 extends ElementReader
{
	/**
	 * Speed code from SpeedEnum; it defaults to the "fast" code and is omitted from output at that
	 * value.
	 */
	private int speed;
	/**
	 * Defaults to true; only a false value reaches the output.
	 */
	private boolean advanceOnClick;
	/**
	 * Advance time in milliseconds, kept in a long so the unsigned 32-bit marker 4294967295 fits;
	 * writeTo compares only its low 32 bits against that marker.
	 */
	private long advanceAfterMs;
	/**
	 * Kept as the raw attribute text, not parsed; null means the p14:dur attribute is absent.
	 */
	private String duration;
	/**
	 * Pairs the effect element name with its option object; at most one effect is held, and its
	 * name decides which cast writeTo applies.
	 */
	private NamedElement effect;
	/**
	 * Null until it is read from sndAc or created through addSound.
	 */
	private SoundAction sound;
	private ExtensionContainer extensions;
	public static final int defaultSpeed;
	/**
	 * Shared by attribute and child lookups; every case number in this class is a position in this
	 * list.
	 */
	private static final NameIndex effectNames;
	
	/**
	 * Defaults are set first so that attributes missing from the reader keep their default values;
	 * attributes are then handled by indices 0 to 3 and child elements by indices 4 to 47.
	 */
	public SlideTransition3(final XmlReader reader) {
		this.initDefaults();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				switch (SlideTransition3.effectNames.indexOf(name)) {
					case 0: {
						// For example, spd="fast" yields the same code as defaultSpeed, so it will
						// not be written back.
						SlideTransition3.this.speed = SpeedEnum.parse(value);
						return true;
					}
					case 1: {
						SlideTransition3.this.advanceOnClick = NumberParser.parseBoolean(value);
						return true;
					}
					case 2: {
						// Parsed through ElementReader.parseLong into the long field; the marker
						// default remains only when advTm is absent.
						SlideTransition3.this.advanceAfterMs = ElementReader.parseLong(value);
						return true;
					}
					case 3: {
						// Stored verbatim under the prefixed name, so the value is echoed
						// unchanged on output.
						SlideTransition3.this.duration = value;
						return true;
					}
					// Indices 4 and above are element names, so as attributes they land here and
					// report false.
					default: {
						return false;
					}
				}
			}
		});
		this.readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(final XmlReader child) {
				// Each effect case wraps a freshly parsed option object in a NamedElement with the
				// matching name. Several effects share a class; for example, blinds, checker,
				// comb, randomBar, doors and window all use DirectionTransition. Each assignment
				// replaces any earlier effect, so when two effect children appear the last one is
				// kept.
				switch (SlideTransition3.effectNames.indexOf(reader.getName())) {
					case 4: {
						SlideTransition3.this.effect = new NamedElement("blinds", new DirectionTransition(reader));
						break;
					}
					case 5: {
						SlideTransition3.this.effect = new NamedElement("checker", new DirectionTransition(reader));
						break;
					}
					case 6: {
						SlideTransition3.this.effect = new NamedElement("circle", new EndSoundNode(reader));
						break;
					}
					case 7: {
						SlideTransition3.this.effect = new NamedElement("dissolve", new EndSoundNode(reader));
						break;
					}
					case 8: {
						SlideTransition3.this.effect = new NamedElement("comb", new DirectionTransition(reader));
						break;
					}
					case 9: {
						SlideTransition3.this.effect = new NamedElement("cover", new SideTransition(reader));
						break;
					}
					case 10: {
						// cut and fade share ThruBlackSettings, which reads only the thruBlk flag.
						SlideTransition3.this.effect = new NamedElement("cut", new ThruBlackSettings(reader));
						break;
					}
					case 11: {
						SlideTransition3.this.effect = new NamedElement("diamond", new EndSoundNode(reader));
						break;
					}
					case 12: {
						SlideTransition3.this.effect = new NamedElement("fade", new ThruBlackSettings(reader));
						break;
					}
					case 13: {
						SlideTransition3.this.effect = new NamedElement("newsflash", new EndSoundNode(reader));
						break;
					}
					case 14: {
						SlideTransition3.this.effect = new NamedElement("plus", new EndSoundNode(reader));
						break;
					}
					case 15: {
						SlideTransition3.this.effect = new NamedElement("pull", new SideTransition(reader));
						break;
					}
					case 16: {
						SlideTransition3.this.effect = new NamedElement("push", new ShowDirection(reader));
						break;
					}
					case 17: {
						SlideTransition3.this.effect = new NamedElement("random", new EndSoundNode(reader));
						break;
					}
					case 18: {
						SlideTransition3.this.effect = new NamedElement("randomBar", new DirectionTransition(reader));
						break;
					}
					case 19: {
						SlideTransition3.this.effect = new NamedElement("split", new OrientationInfo(reader));
						break;
					}
					case 20: {
						SlideTransition3.this.effect = new NamedElement("strips", new DirectionViewProperties(reader));
						break;
					}
					case 21: {
						SlideTransition3.this.effect = new NamedElement("wedge", new EndSoundNode(reader));
						break;
					}
					case 22: {
						SlideTransition3.this.effect = new NamedElement("wheel", new WheelSpokesElement(reader));
						break;
					}
					case 23: {
						SlideTransition3.this.effect = new NamedElement("wipe", new ShowDirection(reader));
						break;
					}
					case 24: {
						SlideTransition3.this.effect = new NamedElement("zoom", new ZoomTransition(reader));
						break;
					}
					// Index 25 (vortex) starts the range that writeTo emits under the p14 prefix
					// instead of p.
					case 25: {
						SlideTransition3.this.effect = new NamedElement("vortex", new ShowDirection(reader));
						break;
					}
					case 26: {
						SlideTransition3.this.effect = new NamedElement("switch", new Direction(reader));
						break;
					}
					case 27: {
						SlideTransition3.this.effect = new NamedElement("flip", new Direction(reader));
						break;
					}
					case 28: {
						SlideTransition3.this.effect = new NamedElement("ripple", new DirectionSetting(reader));
						break;
					}
					case 29: {
						SlideTransition3.this.effect = new NamedElement("honeycomb", new EndSoundNode(reader));
						break;
					}
					case 30: {
						SlideTransition3.this.effect = new NamedElement("prism", new ContentDirection(reader));
						break;
					}
					case 31: {
						SlideTransition3.this.effect = new NamedElement("doors", new DirectionTransition(reader));
						break;
					}
					case 32: {
						SlideTransition3.this.effect = new NamedElement("window", new DirectionTransition(reader));
						break;
					}
					case 33: {
						SlideTransition3.this.effect = new NamedElement("ferris", new Direction(reader));
						break;
					}
					case 34: {
						SlideTransition3.this.effect = new NamedElement("gallery", new Direction(reader));
						break;
					}
					case 35: {
						SlideTransition3.this.effect = new NamedElement("conveyor", new Direction(reader));
						break;
					}
					case 36: {
						SlideTransition3.this.effect = new NamedElement("pan", new ShowDirection(reader));
						break;
					}
					case 37: {
						SlideTransition3.this.effect = new NamedElement("glitter", new PatternFill2(reader));
						break;
					}
					case 38: {
						SlideTransition3.this.effect = new NamedElement("warp", new ZoomTransition(reader));
						break;
					}
					case 39: {
						SlideTransition3.this.effect = new NamedElement("flythrough", new BounceDirection(reader));
						break;
					}
					case 40: {
						SlideTransition3.this.effect = new NamedElement("flash", new EndSoundNode(reader));
						break;
					}
					case 41: {
						SlideTransition3.this.effect = new NamedElement("shred", new PatternFill3(reader));
						break;
					}
					case 42: {
						SlideTransition3.this.effect = new NamedElement("reveal", new BlockDirection(reader));
						break;
					}
					case 43: {
						SlideTransition3.this.effect = new NamedElement("wheelReverse", new WheelSpokesElement(reader));
						break;
					}
					// prstTrans and morph, the last two effects, are written under p15 and p159
					// respectively.
					case 44: {
						SlideTransition3.this.effect = new NamedElement("prstTrans", new PresetShape(reader));
						break;
					}
					case 45: {
						SlideTransition3.this.effect = new NamedElement("morph", new OptionSetting(reader));
						break;
					}
					// sndAc is not an effect: it fills the sound field and leaves effect
					// untouched, so a transition can carry both.
					case 46: {
						SlideTransition3.this.sound = new SoundAction(reader);
						break;
					}
					// A repeated extLst replaces the earlier container.
					case 47: {
						SlideTransition3.this.extensions = new ExtensionContainer(reader);
						break;
					}
					// Names outside the index, and attribute names (indices 0 to 3) used as
					// elements, report false.
					default: {
						return false;
					}
				}
				// Reached only through a break, which means the child was stored in one of the
				// fields.
				return true;
			}
		});
	}
	
	/**
	 * Starts with defaults and no effect, sound or extensions; createEffect, addSound and
	 * setExtensions fill those.
	 */
	public SlideTransition3() {
		this.initDefaults();
	}
	
	/**
	 * Called first by both constructors; these three values are exactly the ones writeTo leaves
	 * out.
	 */
	private void initDefaults() {
		this.speed = SlideTransition3.defaultSpeed;
		this.advanceOnClick = true;
		// 4294967295 (0xFFFFFFFF) marks an unset advance time
		this.advanceAfterMs = 4294967295L;
	}
	
	@Override
	public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
		// Paired with writeEndElement at the end; all attributes are written before any child
		// element, so they stay on this element's start tag.
		writer.writeAttribute(prefix, name, null);
		if (this.speed != SlideTransition3.defaultSpeed) {
			writer.writeUriAttribute("spd", SpeedEnum.format(this.speed));
		}
		// Written only when false, so the ternary always yields "0" here.
		if (!this.advanceOnClick) {
			writer.writeUriAttribute("advClick", this.advanceOnClick ? "1" : "0");
		}
		// Masking keeps the low 32 bits, so -1 and 4294967295 both count as unset and are omitted,
		// while 5000 passes and is written as advTm.
		if ((this.advanceAfterMs & 0xFFFFFFFFL) != 4294967295L) {
			writer.writeUriAttribute("advTm", NumberParser.format(this.advanceAfterMs));
		}
		if (this.duration != null) {
			writer.writeUriAttribute("p14:dur", this.duration);
		}
		if (this.effect != null) {
			// The effect name is looked up again to pick the cast and the prefix: indices 4 to 24
			// use p, 25 to 43 use p14, 44 uses p15 and 45 uses p159. A name with no case here
			// writes no effect element, although the sound and extensions still follow.
			switch (SlideTransition3.effectNames.indexOf(this.effect.getName())) {
				case 4: {
					((DirectionTransition)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 5: {
					((DirectionTransition)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 6: {
					((EndSoundNode)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 7: {
					((EndSoundNode)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 8: {
					((DirectionTransition)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 9: {
					((SideTransition)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 10: {
					((ThruBlackSettings)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 11: {
					((EndSoundNode)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 12: {
					((ThruBlackSettings)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 13: {
					((EndSoundNode)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 14: {
					((EndSoundNode)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 15: {
					((SideTransition)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 16: {
					((ShowDirection)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 17: {
					((EndSoundNode)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 18: {
					((DirectionTransition)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 19: {
					((OrientationInfo)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 20: {
					((DirectionViewProperties)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 21: {
					((EndSoundNode)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 22: {
					((WheelSpokesElement)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 23: {
					((ShowDirection)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 24: {
					((ZoomTransition)this.effect.getElement()).writeTo("p", writer, this.effect.getName());
					break;
				}
				case 25: {
					((ShowDirection)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 26: {
					((Direction)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 27: {
					((Direction)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 28: {
					((DirectionSetting)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 29: {
					((EndSoundNode)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 30: {
					((ContentDirection)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 31: {
					((DirectionTransition)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 32: {
					((DirectionTransition)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 33: {
					((Direction)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 34: {
					((Direction)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 35: {
					((Direction)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 36: {
					((ShowDirection)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 37: {
					((PatternFill2)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 38: {
					((ZoomTransition)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 39: {
					((BounceDirection)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 40: {
					((EndSoundNode)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 41: {
					((PatternFill3)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 42: {
					((BlockDirection)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 43: {
					((WheelSpokesElement)this.effect.getElement()).writeTo("p14", writer, this.effect.getName());
					break;
				}
				case 44: {
					((PresetShape)this.effect.getElement()).writeTo("p15", writer, this.effect.getName());
					break;
				}
				case 45: {
					((OptionSetting)this.effect.getElement()).writeTo("p159", writer, this.effect.getName());
					break;
				}
			}
		}
		// Sound and extensions follow the effect, so the children are always written in the order
		// effect, sndAc, extLst, whatever the input order was.
		if (this.sound != null) {
			this.sound.writeTo("p", writer, "sndAc");
		}
		if (this.extensions != null) {
			this.extensions.writeTo("p", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	/**
	 * Creates and stores an empty SoundAction for the caller to fill. A second call throws because
	 * only one sndAc is allowed, and this includes one already read from the reader.
	 */
	public final SoundAction addSound() {
		if (this.sound != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <sndAc> element can be added.");
		}
		return this.sound = new SoundAction();
	}
	
	/**
	 * The argument is cast to ExtensionContainer, so any other Extension subtype causes a
	 * ClassCastException; passing null clears the extensions.
	 */
	public final void setExtensions(final Extension extension) {
		this.extensions = (ExtensionContainer)extension;
	}
	
	/**
	 * Builds the effect by name with a default-initialized option object and returns the new
	 * NamedElement so the caller can configure it. It throws when an effect already exists,
	 * whether read or created, and for any name whose index is not 4 to 45. For example,
	 * createEffect("sndAc") hits index 46 and createEffect("spd") hits index 0, so both reach the
	 * default branch, while createEffect("fade") yields an effect backed by ThruBlackSettings.
	 */
	public final NamedElement createEffect(final String name) {
		if (this.effect != null) {
			throw new com.aspose.slides.exceptions.Exception("Transition already is initialized.");
		}
		switch (SlideTransition3.effectNames.indexOf(name)) {
			case 4: {
				this.effect = new NamedElement("blinds", new DirectionTransition());
				break;
			}
			case 5: {
				this.effect = new NamedElement("checker", new DirectionTransition());
				break;
			}
			case 6: {
				this.effect = new NamedElement("circle", new EndSoundNode());
				break;
			}
			case 7: {
				this.effect = new NamedElement("dissolve", new EndSoundNode());
				break;
			}
			case 8: {
				this.effect = new NamedElement("comb", new DirectionTransition());
				break;
			}
			case 9: {
				this.effect = new NamedElement("cover", new SideTransition());
				break;
			}
			case 10: {
				this.effect = new NamedElement("cut", new ThruBlackSettings());
				break;
			}
			case 11: {
				this.effect = new NamedElement("diamond", new EndSoundNode());
				break;
			}
			case 12: {
				this.effect = new NamedElement("fade", new ThruBlackSettings());
				break;
			}
			case 13: {
				this.effect = new NamedElement("newsflash", new EndSoundNode());
				break;
			}
			case 14: {
				this.effect = new NamedElement("plus", new EndSoundNode());
				break;
			}
			case 15: {
				this.effect = new NamedElement("pull", new SideTransition());
				break;
			}
			case 16: {
				this.effect = new NamedElement("push", new ShowDirection());
				break;
			}
			case 17: {
				this.effect = new NamedElement("random", new EndSoundNode());
				break;
			}
			case 18: {
				this.effect = new NamedElement("randomBar", new DirectionTransition());
				break;
			}
			case 19: {
				this.effect = new NamedElement("split", new OrientationInfo());
				break;
			}
			case 20: {
				this.effect = new NamedElement("strips", new DirectionViewProperties());
				break;
			}
			case 21: {
				this.effect = new NamedElement("wedge", new EndSoundNode());
				break;
			}
			case 22: {
				this.effect = new NamedElement("wheel", new WheelSpokesElement());
				break;
			}
			case 23: {
				this.effect = new NamedElement("wipe", new ShowDirection());
				break;
			}
			case 24: {
				this.effect = new NamedElement("zoom", new ZoomTransition());
				break;
			}
			case 25: {
				this.effect = new NamedElement("vortex", new ShowDirection());
				break;
			}
			case 26: {
				this.effect = new NamedElement("switch", new Direction());
				break;
			}
			case 27: {
				this.effect = new NamedElement("flip", new Direction());
				break;
			}
			case 28: {
				this.effect = new NamedElement("ripple", new DirectionSetting());
				break;
			}
			case 29: {
				this.effect = new NamedElement("honeycomb", new EndSoundNode());
				break;
			}
			case 30: {
				this.effect = new NamedElement("prism", new ContentDirection());
				break;
			}
			case 31: {
				this.effect = new NamedElement("doors", new DirectionTransition());
				break;
			}
			case 32: {
				this.effect = new NamedElement("window", new DirectionTransition());
				break;
			}
			case 33: {
				this.effect = new NamedElement("ferris", new Direction());
				break;
			}
			case 34: {
				this.effect = new NamedElement("gallery", new Direction());
				break;
			}
			case 35: {
				this.effect = new NamedElement("conveyor", new Direction());
				break;
			}
			case 36: {
				this.effect = new NamedElement("pan", new ShowDirection());
				break;
			}
			case 37: {
				this.effect = new NamedElement("glitter", new PatternFill2());
				break;
			}
			case 38: {
				this.effect = new NamedElement("warp", new ZoomTransition());
				break;
			}
			case 39: {
				this.effect = new NamedElement("flythrough", new BounceDirection());
				break;
			}
			case 40: {
				this.effect = new NamedElement("flash", new EndSoundNode());
				break;
			}
			case 41: {
				this.effect = new NamedElement("shred", new PatternFill3());
				break;
			}
			case 42: {
				this.effect = new NamedElement("reveal", new BlockDirection());
				break;
			}
			case 43: {
				this.effect = new NamedElement("wheelReverse", new WheelSpokesElement());
				break;
			}
			case 44: {
				this.effect = new NamedElement("prstTrans", new PresetShape());
				break;
			}
			case 45: {
				this.effect = new NamedElement("morph", new OptionSetting());
				break;
			}
			default: {
				// On this path the effect stays null, because the existing-effect check has
				// already passed and no assignment occurred.
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
			}
		}
		return this.effect;
	}
	
	/**
	 * Returns the SpeedEnum code; comparing it with defaultSpeed tells whether spd will be
	 * written.
	 */
	public final int getSpeed() {
		return this.speed;
	}
	
	public final void setSpeed(final int value) {
		this.speed = value;
	}
	
	public final boolean isAdvanceOnClick() {
		return this.advanceOnClick;
	}
	
	/**
	 * Only false changes the output, by adding advClick="0".
	 */
	public final void setAdvanceOnClick(final boolean value) {
		this.advanceOnClick = value;
	}
	
	/**
	 * Returns the raw value; 4294967295 here means no advance time was read or set.
	 */
	public final long getAdvanceAfterMs() {
		return this.advanceAfterMs;
	}
	
	/**
	 * Any value whose low 32 bits are all ones, such as -1, is treated as unset by writeTo.
	 */
	public final void setAdvanceAfterMs(final long value) {
		this.advanceAfterMs = value;
	}
	
	public final String getDuration() {
		return this.duration;
	}
	
	/**
	 * Setting null removes the p14:dur attribute from the output.
	 */
	public final void setDuration(final String value) {
		this.duration = value;
	}
	
	/**
	 * Null until an effect child is read or createEffect is called.
	 */
	public final NamedElement getEffect() {
		return this.effect;
	}
	
	public final SoundAction getSound() {
		return this.sound;
	}
	
	/**
	 * Returns the container typed as Extension, matching the parameter type of setExtensions.
	 */
	public final Extension getExtensions() {
		return this.extensions;
	}
	
	static {
		// Computed once; both initDefaults and writeTo compare against this code.
		defaultSpeed = SpeedEnum.parse("fast");
		// Order matters: positions 0 to 3 are attributes, 4 to 45 are effects, 46 is sndAc and 47
		// is extLst. Inserting or reordering a name shifts every case number in the constructor,
		// writeTo and createEffect.
		effectNames = new NameIndex("spd", "advClick", "advTm", "p14:dur", "blinds", "checker", "circle", "dissolve", "comb", "cover", "cut", "diamond", "fade", "newsflash", "plus", "pull", "push", "random", "randomBar", "split", "strips", "wedge", "wheel", "wipe", "zoom", "vortex", "switch", "flip", "ripple", "honeycomb", "prism", "doors", "window", "ferris", "gallery", "conveyor", "pan", "glitter", "warp", "flythrough", "flash", "shred", "reveal", "wheelReverse", "prstTrans", "morph", "sndAc", "extLst");
	}
}
