package com.aspose.slides;

/**
 * Effective refreshable object; holds the members its callers use.
 */
public interface IEffectiveRefreshable {
    void refreshEffective();
}
