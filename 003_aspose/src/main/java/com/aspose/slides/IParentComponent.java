package com.aspose.slides;

/**
 * Parent component object; holds the members its callers use.
 */
public interface IParentComponent {
    IParentComponent getParent_Immediate();
}
