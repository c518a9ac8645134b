package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

/**
 * A hyperlink or click action of a shape or text portion. It holds the action verb
 * ("ppaction://..."), the address of an external target, the target slide of a slide jump, and
 * the display settings (tooltip, target frame, sound, highlighting) kept in a HyperlinkSettings.
 * The action type is worked out from the action verb and the address.
 */
public class Hyperlink implements IHyperlink, ParentComponent
{
    /**
     * Action verbs by action type; type 1 (an external address) and type 0 (no action) have no
     * verb of their own.
     */
    private static final String[] ACTION_VERBS = {
        "ppaction://noaction",
        null,
        "ppaction://hlinkshowjump?jump=firstslide",
        "ppaction://hlinkshowjump?jump=previousslide",
        "ppaction://hlinkshowjump?jump=nextslide",
        "ppaction://hlinkshowjump?jump=lastslide",
        "ppaction://hlinkshowjump?jump=lastslideviewed",
        "ppaction://hlinkshowjump?jump=endshow",
        "ppaction://hlinksldjump",
        "ppaction://customshow",
        "ppaction://hlinkpres",
        "ppaction://hlinkfile",
        "ppaction://macro",
        "ppaction://program",
        "ppaction://ole",
        "ppaction://media"
    };

    private ParentComponent parent;
    private final HyperlinkSettings settings = new HyperlinkSettings(this);
    private final ActionSettings actionSettings = new ActionSettings();
    private String action;
    private String address;
    private String invalidUrl;
    private boolean unresolved;
    private boolean visited;

    /**
     * A link to an external address.
     */
    public Hyperlink(String url)
    {
        this.address = url;
    }

    /**
     * A link of the given action type to the given address; for a slide jump the address names
     * the slide (for example "#Slide 3") until the target slide is resolved.
     */
    Hyperlink(boolean visited, String address, int actionType)
    {
        this.visited = visited;
        this.address = address;
        if (actionType >= 0 && actionType < ACTION_VERBS.length)
        {
            this.action = ACTION_VERBS[actionType];
        }
    }

    /**
     * A new link that plays the media of the frame it is set on.
     */
    static Hyperlink getMedia()
    {
        Hyperlink link = new Hyperlink((String) null);
        link.setAction("ppaction://media");
        return link;
    }

    /**
     * The action type: 0 no action, 1 an external address, 2 to 7 the show jumps (first,
     * previous, next, last, last viewed slide, end of show), 8 a jump to one slide, 9 a custom
     * show, 10 another presentation, 11 another file, 12 a macro, 13 a program, 14 an OLE action,
     * 15 media; -1 for a verb this model does not know.
     */
    public int getActionType()
    {
        if (StringExtensions.isNullOrEmpty(action))
        {
            return StringExtensions.isNullOrEmpty(address) ? 0 : 1;
        }
        String verb = action;
        int query = verb.indexOf('?');
        // Slide jumps, custom shows, macros and programs carry their argument after '?'; show
        // jumps keep the whole verb because the argument says where they go.
        if (query >= 0 && !verb.startsWith("ppaction://hlinkshowjump"))
        {
            verb = verb.substring(0, query);
        }
        for (int i = 0; i < ACTION_VERBS.length; i++)
        {
            if (ACTION_VERBS[i] != null && ACTION_VERBS[i].equalsIgnoreCase(verb))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * The action verb as read or written, or null when the link only has an address.
     */
    final String getAction()
    {
        return action;
    }

    final void setAction(String value)
    {
        action = value;
    }

    /**
     * The address of the external target, or, before it is resolved, the name of a target slide.
     */
    final String getAddress()
    {
        return address;
    }

    final void setAddress(String value)
    {
        address = value;
    }

    /**
     * The external address the link opens, for an address, presentation or file link.
     */
    public String getExternalUrl()
    {
        return address;
    }

    /**
     * The address as written in the document when it was not a valid URL.
     */
    final String getInvalidUrl()
    {
        return invalidUrl;
    }

    final void setInvalidUrl(String value)
    {
        invalidUrl = value;
    }

    /**
     * Marks a slide jump whose target could not be found while loading.
     */
    final void setUnresolved(boolean value)
    {
        unresolved = value;
    }

    /**
     * Whether the link counts as already followed; visited links are drawn without the link
     * underline.
     */
    final boolean isVisited()
    {
        return visited;
    }

    /**
     * Sets the flag isVisited reads: true draws the link text without the link underline, as a
     * reader sets it for link text that is not underlined.
     */
    final void setNoUnderline(boolean value)
    {
        visited = value;
    }

    /**
     * The target slide and extension list of the link.
     */
    final ActionSettings getActionSettings()
    {
        return actionSettings;
    }

    public ISlide getTargetSlide()
    {
        return actionSettings.getTargetSlide();
    }

    public String getTargetFrame()
    {
        return settings.getTargetFrame();
    }

    public void setTargetFrame(String value)
    {
        settings.setTargetFrame(value);
    }

    public String getTooltip()
    {
        return settings.getTooltip();
    }

    public void setTooltip(String value)
    {
        settings.setTooltip(value);
    }

    public boolean getHistory()
    {
        return settings.getHistory();
    }

    public void setHistory(boolean value)
    {
        settings.setHistory(value);
    }

    public boolean getHighlightClick()
    {
        return settings.getHighlightClick();
    }

    public void setHighlightClick(boolean value)
    {
        settings.setHighlightClick(value);
    }

    public boolean getStopSoundOnClick()
    {
        return settings.getStopSoundOnClick();
    }

    public void setStopSoundOnClick(boolean value)
    {
        settings.setStopSoundOnClick(value);
    }

    public IAudio getSound()
    {
        return settings.getSound();
    }

    public void setSound(IAudio value)
    {
        settings.setSound(value);
    }

    /**
     * 0 takes the link color from the theme's hyperlink color, 1 from the text color.
     */
    public int getColorSource()
    {
        return settings.getColorSource();
    }

    public void setColorSource(int value)
    {
        settings.setColorSource(value);
    }

    public ParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * Sets the component the link belongs to (a shape or a portion format).
     */
    final void setOwner(ParentComponent owner)
    {
        parent = owner;
    }

    /**
     * Value equality as HyperlinkComparer defines it; two nulls are equal.
     */
    static boolean op_Equality(Hyperlink left, Hyperlink right)
    {
        return HyperlinkComparer.INSTANCE.equals(left, right);
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Hyperlink && HyperlinkComparer.INSTANCE.equals(this, obj);
    }

    @Override
    public int hashCode()
    {
        return HyperlinkComparer.INSTANCE.hashCode(this);
    }

    /**
     * Whether the link leads nowhere: it has neither an address nor an action.
     */
    final boolean isEmptyLink()
    {
        return (address == null || address.length() == 0) && (action == null || action.length() == 0);
    }
}
