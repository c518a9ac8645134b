/*
 * Holds static state shared by every caller in the process, set up once by reset in the static
 * initializer.
 */
package com.aspose.slides.gradientfill;

class Settings {
    private static int level;
    private static boolean enabled;
    private static boolean flag;
    private static int code;

    static {
        reset();
    }

    /**
     * reset leaves flag unchanged.
     */
    static void reset() {
        level = 48;
        enabled = true;
        code = 0;
    }

    /**
     * The smaller limit of 256 needs both level 128 and enabled false; every other combination
     * gives 4096.
     */
    static int getLimit() {
        if (level == 128 && !enabled) {
            return 256;
        }
        return 4096;
    }

    static int getCode() {
        return code;
    }

    static void setCode(int value) {
        code = value;
    }

    static int getLevel() {
        return level;
    }

    static void setLevel(int value) {
        level = value;
    }

    static boolean isEnabled() {
        return enabled;
    }

    static void setEnabled(boolean value) {
        enabled = value;
    }

    static boolean isFlag() {
        return flag;
    }

    static void setFlag(boolean value) {
        flag = value;
    }
}
