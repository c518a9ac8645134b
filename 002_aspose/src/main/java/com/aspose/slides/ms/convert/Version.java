package com.aspose.slides.ms.convert;

/**
 * A version number of four parts, major.minor.build.revision, as the runtime's Version: two
 * versions are equal when all four parts are, and the text joins the parts with dots.
 */
public final class Version {

    private final int major;
    private final int minor;
    private final int build;
    private final int revision;

    public Version(int major, int minor, int build, int revision) {
        if (major < 0 || minor < 0 || build < 0 || revision < 0) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("version", "Version's parameters must be greater than or equal to zero.");
        }
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.revision = revision;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Version)) {
            return false;
        }
        Version v = (Version) obj;
        return major == v.major && minor == v.minor && build == v.build && revision == v.revision;
    }

    @Override
    public int hashCode() {
        return (major & 0xF) << 28 | (minor & 0xFF) << 20 | (build & 0xFF) << 12 | (revision & 0xFFF);
    }

    /** "major.minor.build.revision", e.g. "1.2.4.3". */
    @Override
    public String toString() {
        return major + "." + minor + "." + build + "." + revision;
    }
}
