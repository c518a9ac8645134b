package com.aspose.slides;

/**
 * The format caches of a component outside any presentation: nothing is shared, so every value
 * stays its own instance and nothing counts as registered.
 */
class EmptyFormatCacheProvider implements IFormatCacheProvider {
    private final IFormatCache<ILineFormat, LineFormat> lineFormats = new NoCache<ILineFormat, LineFormat>(FormatProvider.lineDefault);
    private final IFormatCache<IThreeDFormat, ThreeDFormat> threeDFormats = new NoCache<IThreeDFormat, ThreeDFormat>(FormatProvider.threeDDefault);
    private final IFormatCache<IEffectFormat, EffectFormat> effectFormats = new NoCache<IEffectFormat, EffectFormat>(FormatProvider.effectDefault);
    private final IFormatCache<FrameTransform, FrameTransform> colorFormats = new NoCache<FrameTransform, FrameTransform>(FormatProvider.colorDefault);

    @Override
    public final IFormatCache<ILineFormat, LineFormat> getLineFormats() { return lineFormats; }

    @Override
    public final IFormatCache<IThreeDFormat, ThreeDFormat> getThreeDFormats() { return threeDFormats; }

    @Override
    public final IFormatCache<IEffectFormat, EffectFormat> getEffectFormats() { return effectFormats; }

    @Override
    public final IFormatCache<FrameTransform, FrameTransform> getColorFormats() { return colorFormats; }

    /**
     * A cache that keeps nothing: deduplicate leaves the value as it is and release has nothing
     * to drop.
     */
    private static final class NoCache<T, U> implements IFormatCache<T, U> {
        private final U noValue;

        NoCache(U noValue) {
            this.noValue = noValue;
        }

        @Override
        public boolean isRegistered(T value) {
            return false;
        }

        @Override
        public void release(T value, ReleaseCallback<T> releaseCallback) {
            // Nothing was registered, so there is no reference to drop and no callback to run,
            // as in RefCountedRegistry.release for an unregistered value.
        }

        @Override
        public U getNoValue() {
            return noValue;
        }

        @Override
        public void deduplicate(T[] value) {
            // No other instance is shared outside a presentation: value[0] stays the caller's own.
        }
    }
}
