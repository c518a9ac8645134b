package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

/// <summary>
/// Represents a tab in tab collection.
/// </summary>
public final class Tab extends PVIObject implements ITab {

    /// <summary>
    /// Creates <see cref="Tab" />.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="alignment">Text alignment in the tab.</param>
    public Tab(double position, int alignment) {
        // The tab starts with no parent and its data is created at once, because lazy creation is
        // not supported.
        super(null);
        initInstant();
        setData(new TabData(position, alignment));
    }


    /// <summary>
    /// Creates instance for lazy initialization.
    /// </summary>
    @Override
    Object createInstance() {
        throw new NotImplementedException(
                "Can not create Tab object with lazy initialization, use instant constructor instead.");
    }

    final TabData getNative() {
        return (TabData) getData();
    }


    /// <summary>
    /// Gets the position.
    /// </summary>
    @Override
    public final double getPosition() {
        // A tab with no data reports position 0.
        if (hasOwnFormat()) {
            return getNative().getPosition();
        } else {
            return 0;
        }
    }

    /// <summary>
    /// Sets the position.
    /// </summary>
    @Override
    public final void setPosition(double value) {
        // onChanging runs before the equality check, so it is called even when the value does not
        // change.
        notifyChanged(0.0, value);
        if (hasOwnFormat()) {
            if (getNative().getPosition() == value) {
                return;
            }

            // The tab is removed and added back so the collection stays sorted by position; any
            // other tab at the new position is removed first.
            TabCollection collection = (TabCollection) getParent_Immediate();
            if (collection != null) {
                collection.removeAtPosition(value);
            }

            getNative().setPosition(value);
            if (collection != null) {
                collection.add(this);
            }
        }
    }

    /// <summary>
    /// Gets the alignment.
    /// </summary>
    @Override
    public final int getAlignment() {
        if (hasOwnFormat()) {
            return getNative().getAlignment();
        } else {
            return 0;
        }
    }

    /// <summary>
    /// Sets the alignment.
    /// </summary>
    @Override
    public final void setAlignment(int value) {
        notifyChanged(0, value);
        if (hasOwnFormat()) {
            getNative().setAlignment(value);
        }
    }


    /// <summary>
    /// Compares the positions of two tabs.
    /// </summary>
    /// <param name="obj">Tab compared by position with this tab.</param>
    /// <returns>A negative value, zero or a positive value if the position of this tab
    /// is less than, equal to or greater than the position of the specified tab.</returns>
    @Override
    public final int compareTo(Object obj) {
        // The argument must be a Tab, or the cast throws.
        return com.aspose.slides.ms.convert.DoubleHelper.compare(getPosition(), ((Tab) obj).getPosition());
    }


    /// <summary>
    /// Attaches this tab to the collection.
    /// </summary>
    final void attachToCollection(TabCollection tabCollection) {
        // The data is created before the owner is set on it.
        ensureOwnFormat();
        getNative().setOwner(tabCollection);
    }
}
