package com.aspose.slides;

/**
 * The slide show transition of a slide: its type (0 for none), the options of that type, the
 * speed, when the show moves on (on click and/or after a time) and the sound played with it.
 */
public class SlideShowTransition implements ISlideShowTransition, ParentComponent
{
    private final ParentComponent parent;
    private int type;
    private ITransitionValueBase value;
    private int speed;
    private boolean advanceOnClick = true;
    private boolean advanceAfter;
    private long advanceAfterTime;
    private IAudio sound;
    private int soundMode = -1;
    private boolean soundLoop;
    private boolean soundIsBuiltIn;
    private String soundName;
    private final TransitionExtensionData extensionData = new TransitionExtensionData();

    /**
     * The transition of the given slide.
     */
    SlideShowTransition(ParentComponent parent)
    {
        this.parent = parent;
    }

    public final ParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * The transition type code; 0 means the slide has no transition.
     */
    public int getType()
    {
        return type;
    }

    /**
     * Sets the type and gives the transition a fresh options value of the kind that type takes
     * (null for a type without options).
     */
    public void setType(int value)
    {
        type = value;
        this.value = createValue(value);
    }

    /**
     * The options of the current type: an IOrientationTransition, ISideDirectionTransition and so
     * on as the type takes, or null for a type without options.
     */
    public ITransitionValueBase getValue()
    {
        return value;
    }

    /**
     * The speed code: 0 fast, 1 medium, 2 slow.
     */
    public int getSpeed()
    {
        return speed;
    }

    public void setSpeed(int value)
    {
        speed = value;
    }

    public boolean getAdvanceOnClick()
    {
        return advanceOnClick;
    }

    public void setAdvanceOnClick(boolean value)
    {
        advanceOnClick = value;
    }

    public boolean getAdvanceAfter()
    {
        return advanceAfter;
    }

    public void setAdvanceAfter(boolean value)
    {
        advanceAfter = value;
    }

    /**
     * The time in milliseconds after which the show moves on when getAdvanceAfter is set.
     */
    public long getAdvanceAfterTime()
    {
        return advanceAfterTime;
    }

    public void setAdvanceAfterTime(long value)
    {
        advanceAfterTime = value;
    }

    public IAudio getSound()
    {
        return sound;
    }

    public void setSound(IAudio value)
    {
        sound = value;
    }

    /**
     * The sound mode code: -1 not defined, 0 start the sound, 1 stop the previous sound.
     */
    public int getSoundMode()
    {
        return soundMode;
    }

    public void setSoundMode(int value)
    {
        soundMode = value;
    }

    public boolean getSoundLoop()
    {
        return soundLoop;
    }

    public void setSoundLoop(boolean value)
    {
        soundLoop = value;
    }

    public boolean getSoundIsBuiltIn()
    {
        return soundIsBuiltIn;
    }

    public void setSoundIsBuiltIn(boolean value)
    {
        soundIsBuiltIn = value;
    }

    public String getSoundName()
    {
        return soundName;
    }

    public void setSoundName(String value)
    {
        soundName = value;
    }

    /**
     * The file-only data kept for writing back: duration text and extension list.
     */
    final TransitionExtensionData getExtensionData()
    {
        return extensionData;
    }

    /**
     * The options value each type takes; the type codes are those the readers and writers map to
     * the transition elements (1 blinds ... 43 wheel reverse, 44 to 55 presets, 56 morph).
     */
    static ITransitionValueBase createValue(int type)
    {
        switch (type)
        {
            case 1:  // blinds
            case 2:  // checker
            case 4:  // comb
            case 15: // random bars
            case 31: // doors
            case 32: // window
                return new OrientationTransition(type);
            case 5:  // cover
            case 12: // pull
                return new EightDirectionTransition(type);
            case 6:  // cut
            case 9:  // fade
                return new OptionalBlackTransition(type);
            case 13: // push
            case 20: // wipe
            case 22: // vortex
            case 27: // prism variants
            case 28:
            case 29:
            case 30:
            case 36: // pan
                return new SideDirectionTransition(type);
            case 16: // split
                return new SplitTransition(type);
            case 17: // strips
                return new CornerDirectionTransition(type);
            case 19: // wheel
            case 43: // wheel reverse
                return new WheelTransition(type);
            case 21: // zoom
            case 38: // warp
                return new InOutTransition(type);
            case 23: // switch
            case 24: // flip
            case 33: // ferris
            case 34: // gallery
            case 35: // conveyor
            case 44: // presets with a left/right direction
            case 45:
            case 47:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
                return new LeftRightDirectionTransition(type);
            case 25: // ripple
                return new RippleTransition(type);
            case 37: // glitter
                return new GlitterTransition(type);
            case 39: // fly through
                return new FlyThroughTransition(type);
            case 41: // shred
                return new ShredTransition(type);
            case 42: // reveal
                return new RevealTransition(type);
            case 56: // morph
                return new MorphTransition(type);
            default:
                return null;
        }
    }
}
