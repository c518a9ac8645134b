package com.aspose.opentype;

/**
 * Process-wide tolerances of the range tests: limit widens a range on both ends when a coordinate
 * is tested against it, and epsilon is how far short of a bound a coordinate is moved when it is
 * clamped into a range. Nothing sets them, so both stay 0 (exact tests and clamping onto the
 * bounds).
 */
final class RenderSettings
{
    private static final RenderSettings instance = new RenderSettings();

    private double limit;

    private double epsilon;

    private RenderSettings ()
    {
    }

    public static RenderSettings getInstance ()
    {
        return instance;
    }

    public double getLimit ()
    {
        return this.limit;
    }

    public double getEpsilon ()
    {
        return this.epsilon;
    }
}
