/*
 * Reads JVM system properties into public static fields when the class initializes, and derives
 * boolean flags for the Java specification version and the operating system. loadSystemProperties
 * is public and can be called again to refresh every field. Each read goes through
 * getSystemProperty, which turns a SecurityException into null plus a message on
 * ConsoleStreams.err. The flags are prefix tests on java.specification.version, os.name and
 * os.version, made through null-safe helpers so that a missing property yields false. The File
 * getters reread the properties instead of using the cached fields, and getTempDirectory prefers
 * Android external storage when isAndroid is set.
 */
package com.aspose.slides.ms.core;

import java.io.File;

public final class SystemInfo {
    /**
     * Only isWindows uses this constant; the versioned Windows checks pass their name prefixes as
     * literals.
     */
    private static final String OS_NAME_WINDOWS = "Windows";

    private static final String USER_HOME_PROPERTY = "user.home";
    private static final String USER_DIR_PROPERTY = "user.dir";
    private static final String TMP_DIR_PROPERTY = "java.io.tmpdir";
    private static final String JAVA_HOME_PROPERTY = "java.home";

    /**
     * Each string field is null when its property is absent or could not be read.
     */
    public static String fileEncoding;

    public static String fileSeparator;

    public static String javaHome;

    public static String javaIoTmpDir;

    public static String javaLibraryPath;

    public static String javaRuntimeName;

    public static String javaRuntimeVersion;

    public static String javaSpecificationName;

    public static String javaSpecificationVendor;

    public static String javaSpecificationVersion;

    public static String javaPrefsFactory;

    public static String javaVendor;

    public static String javaVendorUrl;

    public static String javaVersion;

    public static String javaVmInfo;

    public static String javaVmName;

    public static String javaVmSpecificationName;

    public static String javaVmSpecificationVendor;

    public static String javaVmSpecificationVersion;

    public static String javaVmVendor;

    public static String javaVmVersion;

    public static String lineSeparator;

    public static String osArch;

    public static String osName;

    public static String osVersion;

    public static String sunOsPatchLevel;

    public static String pathSeparator;

    public static String userCountry;

    public static String userDir;

    public static String userHome;

    public static String userLanguage;
    public static String userName;
    public static String userTimezone;
    /**
     * These test the specification version by prefix, so values such as "11" or "17" match none of
     * them, while "1.8" sets only isJava1_8.
     */
    public static boolean isJava1_1;
    public static boolean isJava1_2;
    public static boolean isJava1_3;
    public static boolean isJava1_4;
    public static boolean isJava1_5;
    public static boolean isJava1_6;
    public static boolean isJava1_7;
    public static boolean isJava1_8;
    /**
     * The OS flags are prefix tests on os.name, so overlapping prefixes can set several flags
     * together; for example, "Mac OS X" sets both isMac and isMacOsX.
     */
    public static boolean isAix;
    public static boolean isHpUx;
    public static boolean isOs400;
    public static boolean isIrix;
    public static boolean isLinux;
    public static boolean isMac;
    public static boolean isMacOsX;
    public static boolean isFreeBsd;
    public static boolean isOpenBsd;
    public static boolean isNetBsd;
    public static boolean isOs2;
    public static boolean isSolaris;
    public static boolean isSunOs;
    public static boolean isUnix;
    public static boolean isAndroid;
    public static boolean isWindows;
    public static boolean isWindows2000;
    public static boolean isWindows2003;
    public static boolean isWindows2008;
    public static boolean isWindows2008R2;
    public static boolean isWindows2012;
    public static boolean isWindows95;
    public static boolean isWindows98;
    public static boolean isWindowsCe;
    public static boolean isWindowsMe;
    public static boolean isWindowsNt;
    public static boolean isWindowsXp;
    public static boolean isWindowsVista;
    public static boolean isWindows7;
    public static boolean isWindows8;
    public static boolean isWindows81;

    static {
        // Running the load here means every field is filled before any static member is first
        // used.
        loadSystemProperties();
    }

    public static void loadSystemProperties() {
        fileEncoding = getSystemProperty("file.encoding");
        fileSeparator = getSystemProperty("file.separator");
        javaHome = getSystemProperty(JAVA_HOME_PROPERTY);
        javaIoTmpDir = getSystemProperty(TMP_DIR_PROPERTY);
        javaLibraryPath = getSystemProperty("java.library.path");
        javaRuntimeName = getSystemProperty("java.runtime.name");
        javaRuntimeVersion = getSystemProperty("java.runtime.version");
        javaSpecificationName = getSystemProperty("java.specification.name");
        javaSpecificationVendor = getSystemProperty("java.specification.vendor");
        javaSpecificationVersion = getSystemProperty("java.specification.version");
        javaPrefsFactory = getSystemProperty("java.util.prefs.PreferencesFactory");
        javaVendor = getSystemProperty("java.vendor");
        javaVendorUrl = getSystemProperty("java.vendor.url");
        javaVersion = getSystemProperty("java.version");
        javaVmInfo = getSystemProperty("java.vm.info");
        javaVmName = getSystemProperty("java.vm.name");
        javaVmSpecificationName = getSystemProperty("java.vm.specification.name");
        javaVmSpecificationVendor = getSystemProperty("java.vm.specification.vendor");
        javaVmSpecificationVersion = getSystemProperty("java.vm.specification.version");
        javaVmVendor = getSystemProperty("java.vm.vendor");
        javaVmVersion = getSystemProperty("java.vm.version");
        lineSeparator = getSystemProperty("line.separator");
        osArch = getSystemProperty("os.arch");
        osName = getSystemProperty("os.name");
        osVersion = getSystemProperty("os.version");
        sunOsPatchLevel = getSystemProperty("sun.os.patch.level");
        pathSeparator = getSystemProperty("path.separator");
        // Falls back to user.region only when user.country is missing.
        userCountry = getSystemProperty("user.country") == null ? getSystemProperty("user.region")
                : getSystemProperty("user.country");
        userDir = getSystemProperty(USER_DIR_PROPERTY);
        userHome = getSystemProperty(USER_HOME_PROPERTY);
        userLanguage = getSystemProperty("user.language");
        userName = getSystemProperty("user.name");
        userTimezone = getSystemProperty("user.timezone");
        isJava1_1 = isJavaVersionPrefix("1.1");
        isJava1_2 = isJavaVersionPrefix("1.2");
        isJava1_3 = isJavaVersionPrefix("1.3");
        isJava1_4 = isJavaVersionPrefix("1.4");
        isJava1_5 = isJavaVersionPrefix("1.5");
        isJava1_6 = isJavaVersionPrefix("1.6");
        isJava1_7 = isJavaVersionPrefix("1.7");
        isJava1_8 = isJavaVersionPrefix("1.8");
        isAix = isOsName("AIX");
        isHpUx = isOsName("HP-UX");
        isOs400 = isOsName("OS/400");
        isIrix = isOsName("Irix");
        // Both spellings are checked because startsWith is case-sensitive.
        isLinux = isOsName("Linux") || isOsName("LINUX");
        isMac = isOsName("Mac");
        isMacOsX = isOsName("Mac OS X");
        isFreeBsd = isOsName("FreeBSD");
        isOpenBsd = isOsName("OpenBSD");
        isNetBsd = isOsName("NetBSD");
        isOs2 = isOsName("OS/2");
        isSolaris = isOsName("Solaris");
        isSunOs = isOsName("SunOS");
        // This has to run after the individual OS flags, since it combines them; moving it earlier
        // would read values that are still false.
        isUnix = isAix || isHpUx || isIrix || isLinux
                || isMacOsX || isSolaris || isSunOs
                || isFreeBsd || isOpenBsd || isNetBsd
                || isOsName("MPE/iX") || isOsName("Digital Unix");
        // Requires both the Linux flag and this exact vendor string; it must follow the javaVendor
        // and isLinux assignments.
        isAndroid = isLinux && javaVendor.equals("The Android Project");
        isWindows = isOsName(OS_NAME_WINDOWS);
        // Both the name prefix and the version prefix must match. Because "Windows" is also a
        // prefix of server names, os.name "Windows Server 2008" with version "6.0" sets
        // isWindowsVista as well as isWindows2008. "Windows 10" with "10.0" sets only isWindows.
        isWindows2000 = isOsNameAndVersion("Windows", "5.0");
        isWindows2003 = isOsNameAndVersion("Windows", "5.2");
        isWindows2008 = isOsNameAndVersion("Windows Server 2008", "6.0");
        isWindows2008R2 = isOsNameAndVersion("Windows Server 2008 R2", "6.1");
        isWindows2012 = isOsNameAndVersion("Windows Server 2012", "6.2");
        // The prefix "Windows 9" covers both 95 and 98, and the version prefix tells them apart.
        isWindows95 = isOsNameAndVersion("Windows 9", "4.0");
        isWindows98 = isOsNameAndVersion("Windows 9", "4.1");
        isWindowsCe = isOsName("Windows CE");
        isWindowsMe = isOsNameAndVersion("Windows", "4.9");
        isWindowsNt = isOsName("Windows NT");
        isWindowsXp = isOsNameAndVersion("Windows", "5.1");
        isWindowsVista = isOsNameAndVersion("Windows", "6.0");
        isWindows7 = isOsNameAndVersion("Windows", "6.1");
        isWindows8 = isOsNameAndVersion("Windows", "6.2");
        isWindows81 = isOsNameAndVersion("Windows", "6.3");
    }

    /**
     * This rereads java.home on each call, so it reflects later System.setProperty changes that
     * the cached javaHome field does not.
     */
    public static File getJavaHome() {
        return new File(System.getProperty(JAVA_HOME_PROPERTY));
    }

    public static File getTempDirectory() {
        // The Android branch creates or reuses a "tmp" folder under external storage. mkdir
        // returns true only when it creates the folder, so isDirectory covers a folder that
        // already exists; if neither holds, the storage root itself is returned. Any exception,
        // such as a failed reflective call, falls back to java.io.tmpdir.
        if (isAndroid) {
            try {
                File externalStorage = getAndroidExternalStorage();
                File tmpDir = new File(externalStorage, "tmp");
                return tmpDir.mkdir() || tmpDir.isDirectory() ? tmpDir : externalStorage;
            } catch (Exception ex) {
                return new File(System.getProperty(TMP_DIR_PROPERTY));
            }
        }
        return new File(System.getProperty(TMP_DIR_PROPERTY));
    }

    // Resolved by reflection so the Android API is not needed at compile time.
    private static File getAndroidExternalStorage() throws Exception {
        String androidEnvironmentClassName = "android.os.Environment";
        String getExternalStorageDirectoryMethodName = "getExternalStorageDirectory";

        // Class.forName throws ClassNotFoundException when the Android class is absent, and the
        // caller catches it; invoke gets a null receiver because the method is static.
        Class environment = Class.forName(androidEnvironmentClassName);
        return (File) environment.getMethod(getExternalStorageDirectoryMethodName).invoke(null);
    }

    private static boolean isJavaVersionPrefix(String prefix) {
        return startsWithPrefix(javaSpecificationVersion, prefix);
    }

    private static boolean isOsNameAndVersion(String name, String version) {
        return osNameAndVersionMatch(osName, osVersion, name, version);
    }

    private static boolean isOsName(String name) {
        return osNameStartsWith(osName, name);
    }

    private static String getSystemProperty(String property) {
        // Only SecurityException is handled; the warning goes to ConsoleStreams.err, which writes
        // to the debug log rather than to the console.
        try {
            return System.getProperty(property);
        } catch (SecurityException e) {
            ConsoleStreams.err.println("Caught a SecurityException reading the system property '" + property
                    + "'; the SystemUtils property value will default to null.");
        }
        return null;
    }

    public static File getUserDirectory() {
        return new File(System.getProperty(USER_DIR_PROPERTY));
    }

    public static File getUserHomeDirectory() {
        return new File(System.getProperty(USER_HOME_PROPERTY));
    }

    private static boolean startsWithPrefix(String source, String prefix) {
        return (source != null) && source.startsWith(prefix);
    }

    private static boolean osNameAndVersionMatch(String osName, String osVersion, String name, String version) {
        // Both the name and the version must be non-null; otherwise the result is false instead of
        // an exception.
        return (osName != null) && (osVersion != null) && osName.startsWith(name) && osVersion.startsWith(version);
    }

    private static boolean osNameStartsWith(String osName, String prefix) {
        return (osName != null) && osName.startsWith(prefix);
    }

}
