package com.aspose.slides;

/**
 * Base of format objects whose values are inherited until they are set locally (background,
 * format, tab ...). The sub-objects are built on first use (initComponents); the object's own
 * values live in a data object that is made only when a value is first set to something other
 * than its inherited default (createCopy or createInstance). Every change raises the version, so
 * cached effective values can tell they are out of date.
 */
public abstract class PVIObject implements ParentComponent, IVersionedComponent
{
    private final ParentComponent parent;
    private boolean loaded;
    private Object data;
    // starts at 1: a root effective data adds its never-computed parent's all-ones version,
    // and 0 would give back that marker, so the first update would copy nothing
    private long version = 1;

    PVIObject(ParentComponent parent)
    {
        this.parent = parent;
    }

    public ParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * Builds the sub-objects of the format; called once, on first use.
     */
    void initComponents()
    {
    }

    /**
     * Makes the object's own data. A subclass overrides this or createInstance.
     */
    Object createCopy()
    {
        return createInstance();
    }

    /**
     * Makes the data of an object created without inherited values. A subclass overrides this or
     * createCopy.
     */
    Object createInstance()
    {
        return createCopy();
    }

    /**
     * Builds the sub-objects if that has not happened yet.
     */
    final void ensureLoaded()
    {
        if (!loaded)
        {
            loaded = true;
            initComponents();
        }
    }

    /**
     * Builds the sub-objects now, for an object whose data is set at construction.
     */
    final void initInstant()
    {
        ensureLoaded();
    }

    /**
     * Whether the object has values of its own rather than only inherited ones.
     */
    final boolean hasOwnFormat()
    {
        return data != null;
    }

    /**
     * Gives the object data of its own if it has none yet.
     */
    final void ensureOwnFormat()
    {
        if (data == null)
        {
            ensureLoaded();
            data = createCopy();
            invalidate();
        }
    }

    /**
     * The object's own data, or null while it only inherits.
     */
    final Object getData()
    {
        return data;
    }

    final void setData(Object value)
    {
        data = value;
        invalidate();
    }

    /**
     * Called before a value is set: a value other than the default makes the object own its
     * data, and any change raises the version.
     */
    final <T> void notifyChanged(T defaultValue, T newValue)
    {
        if (!java.util.Objects.equals(defaultValue, newValue))
        {
            ensureOwnFormat();
        }
        invalidate();
    }

    /**
     * Marks cached values derived from this object as out of date.
     */
    final void invalidate()
    {
        version++;
    }

    /**
     * Grows with every change of the object.
     */
    public long getVersion()
    {
        return version;
    }

    /**
     * The nearest slide component above this object, or null.
     */
    final ISlideComponent getParent_ISlideComponent()
    {
        ISlideComponent[] found = new ISlideComponent[1];
        ComponentLookup.findAncestor(ISlideComponent.class, parent, found);
        return found[0];
    }

    /**
     * The nearest presentation component above this object (a shape, a slide ...), or null; it
     * is what effective data resolves inherited values from.
     */
    public IPresentationComponent getParent_IPresentationComponent()
    {
        IPresentationComponent[] found = new IPresentationComponent[1];
        ComponentLookup.findAncestor(IPresentationComponent.class, parent, found);
        return found[0];
    }

    /**
     * The slide the object is on, or null.
     */
    public IBaseSlide getSlide()
    {
        ISlideComponent component = getParent_ISlideComponent();
        return component != null ? component.getSlide() : null;
    }

    /**
     * The presentation the object belongs to, or null.
     */
    public IPresentation getPresentation()
    {
        IPresentationComponent[] found = new IPresentationComponent[1];
        ComponentLookup.findAncestor(IPresentationComponent.class, parent, found);
        return found[0] != null ? found[0].getPresentation() : null;
    }
}
