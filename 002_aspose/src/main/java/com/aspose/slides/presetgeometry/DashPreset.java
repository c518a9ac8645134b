/*
 * Holds one dash preset number and can turn it into a list of dash stops, or convert a preset name
 * into its number. toStops builds a new DashStopList on each call. Preset 0 yields an empty list,
 * presets 1 to 10 yield one to three stops, and any other number throws UnsupportedOperation.
 * presetFromName finds the name's position in a fixed name table and maps it through a switch,
 * because table positions differ from the returned numbers.
 */
package com.aspose.slides.presetgeometry;

public final class DashPreset extends PresetFormat {
    private int preset;
    /**
     * Alphabetical order, so a name's index is its position here (lgDash is 3, sysDot is 10);
     * presetFromName's switch depends on this exact order.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex presetNames = new com.aspose.slides.internal.conversion.NameIndex("dash", "dashDot", "dot", "lgDash", "lgDashDot", "lgDashDotDot", "solid", "sysDash", "sysDashDot", "sysDashDotDot", "sysDot");

    public int getPreset() {
        return this.preset;
    }

    public void setPreset(int value) {
        this.preset = value;
    }

    /**
     * Defaults to preset 0, for which toStops returns an empty list.
     */
    public DashPreset() {
        this(0);
    }

    public DashPreset(int preset) {
        this.preset = preset;
    }

    /**
     * Copies only the preset number, which is this class's sole state.
     */
    @Override
    public PresetFormat copy() {
        return new DashPreset(this.preset);
    }

    public DashStopList toStops() {
        // A new list is made on every call, so a caller that changes the returned list affects no
        // later result.
        DashStopList stops = new DashStopList();
        switch(this.preset) {
            case 0:
                return stops;
            case 1:
                stops.getStops().add(new DashStop(100000, 300000));
                return stops;
            case 2:
                stops.getStops().add(new DashStop(400000, 300000));
                return stops;
            case 3:
                stops.getStops().add(new DashStop(800000, 300000));
                return stops;
            case 4:
                stops.getStops().add(new DashStop(400000, 300000));
                stops.getStops().add(new DashStop(100000, 300000));
                return stops;
            case 5:
                stops.getStops().add(new DashStop(800000, 300000));
                stops.getStops().add(new DashStop(100000, 300000));
                return stops;
            // Stops are added in order, so the pattern follows this sequence; preset 6 gives one
            // (800000, 300000) stop followed by two (100000, 300000) stops.
            case 6:
                stops.getStops().add(new DashStop(800000, 300000));
                stops.getStops().add(new DashStop(100000, 300000));
                stops.getStops().add(new DashStop(100000, 300000));
                return stops;
            case 7:
                stops.getStops().add(new DashStop(300000, 100000));
                return stops;
            case 8:
                stops.getStops().add(new DashStop(100000, 100000));
                return stops;
            case 9:
                stops.getStops().add(new DashStop(300000, 100000));
                stops.getStops().add(new DashStop(100000, 100000));
                return stops;
            case 10:
                stops.getStops().add(new DashStop(300000, 100000));
                stops.getStops().add(new DashStop(100000, 100000));
                stops.getStops().add(new DashStop(100000, 100000));
                return stops;
            // Any preset outside 0 to 10, including a negative value stored through setPreset,
            // throws here instead of returning a list.
            default:
                throw new com.aspose.slides.ms.convert.UnsupportedOperation();
        }
    }

    // Maps a preset name from the table above to its LineDashStyle value.
    public static int presetFromName(String name) {
        // Worked through: "solid" sits at index 6 and returns 0, "sysDash" at 7 returns 7, and
        // "sysDot" at 10 returns 8; any index outside 0 to 10 reaches the default case and throws.
        int index = presetNames.indexOf(name);
        switch(index) {
            case 0:
                return 2;
            case 1:
                return 4;
            case 2:
                return 1;
            case 3:
                return 3;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 0;
            case 7:
                return 7;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 8;
            default:
                throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
        }
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
