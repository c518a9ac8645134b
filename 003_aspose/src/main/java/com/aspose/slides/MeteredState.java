package com.aspose.slides;

/**
 * The metered-licence state of the process under the name SlideBuilder uses: the same
 * stand-in as ProcessState, which holds no licence (the state is always 0, not metered, and a
 * refresh is refused).
 */
final class MeteredState extends ProcessState
{
    private MeteredState()
    {
    }
}
