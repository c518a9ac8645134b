package com.aspose.slides;

/**
 * Xamarin solution writer object; holds the members its callers use.
 */
public interface IXamarinSolutionWriter {
}
