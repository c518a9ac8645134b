/*
 * Holds package-wide static settings: a mode number, an enabled flag and a counter. The static
 * block sets the defaults 48, true and 0 when the class loads, and initialize can be called again
 * to restore them.
 */
package com.aspose.slides.internal.openxml;

class DecoderState
{
    private static int mode;
    private static boolean enabled;
    private static int counter;

    static
    {
        initialize();
    }

    /// Resets the state to its default values.
    static void initialize()
    {
        mode = 48;
        enabled = true;
        counter = 0;
    }
    
    static void setCounter(int count) { counter = count; }
    
    static int getMode()
    {
        return mode;
    }

    static void setMode(int modes)
    {
        mode = modes;
    }
    
    static void setEnabled(boolean enable)
    {
        enabled = enable;
    }
}
