package com.aspose.slides;

/**
 * Xaml writer object; holds the members its callers use.
 */
public interface IXamlWriter {
}
