package com.aspose.slides;

/**
 * The handout master of a presentation: the shapes, background and theme of the printed handout
 * pages. A presentation has at most one; its handout master holder holds it.
 */
public class MasterHandoutSlide extends BaseSlide implements IMasterHandoutSlide
{
    private final MasterThemeManager themeManager = new MasterThemeManager(this);
    private final HandoutMasterProperties handoutProperties = new HandoutMasterProperties();

    /**
     * A handout master held by the presentation's handout master holder.
     */
    MasterHandoutSlide(MasterHandoutSlideHolder holder)
    {
        super(holder);
    }

    /**
     * A handout master takes no styles from a slide master.
     */
    final MasterSlide getMasterSlideInternal()
    {
        return null;
    }

    /**
     * A handout master is at the top of its chain; it inherits from no slide.
     */
    final BaseSlide getParentSlide()
    {
        return null;
    }

    /**
     * The header/footer element and extension list kept from the handout master's file form.
     */
    final HandoutMasterProperties getHandoutProperties()
    {
        return handoutProperties;
    }

    public IMasterThemeManager getThemeManager()
    {
        return themeManager;
    }

    public IThemeEffectiveData createThemeEffective()
    {
        return themeManager.createThemeEffective();
    }
}
