package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Xaml writer object; holds the members its callers use.
 */
public interface IXamlWriter {
    /**
     * One XAML page per exported slide plus the images the pages use, keyed by output path.
     */
    Dictionary<String, byte[]> writeSlides(IPresentation presentation, XamlOptions xamlOptions, InterruptionToken interruptionToken);
}
