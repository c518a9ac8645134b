/*
 * Lists JPEG marker codes as byte constants and registers each under a display name with EnumBase,
 * so the values can be handled like enum members. The fields and the registration table are
 * written out separately. Adding or changing a marker means updating both, with the registered
 * value being the signed byte of the field.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.markers;

import com.aspose.slides.ms.convert.EnumBase;

public final class JpegMarker extends com.aspose.slides.ms.convert.EnumBase {
    /**
     * Each code is the byte that follows 0xFF in a marker. Restart markers rst0 to rst7 run
     * consecutively from 0xd0 to 0xd7, and app0 to app15 run from 0xe0 to 0xef.
     */
    public static final byte eoi = (byte) 0xd9;
    public static final byte rst0 = (byte) 0xd0;
    public static final byte rst1 = (byte) 0xd1;
    public static final byte rst2 = (byte) 0xd2;
    public static final byte rst3 = (byte) 0xd3;
    public static final byte rst4 = (byte) 0xd4;
    public static final byte rst5 = (byte) 0xd5;
    public static final byte rst6 = (byte) 0xd6;
    public static final byte rst7 = (byte) 0xd7;
    public static final byte soi = (byte) 0xd8;
    public static final byte sos = (byte) 0xda;
    public static final byte sof0 = (byte) 0xc0;
    public static final byte sof1 = (byte) 0xc1;
    public static final byte sof2 = (byte) 0xc2;
    public static final byte sof3 = (byte) 0xc3;
    public static final byte sof5 = (byte) 0xc5;
    public static final byte sof6 = (byte) 0xc6;
    public static final byte sof7 = (byte) 0xc7;
    public static final byte jpg = (byte) 0xc8;
    public static final byte sof9 = (byte) 0xc9;
    public static final byte sof10 = (byte) 0xca;
    public static final byte sof11 = (byte) 0xcb;
    public static final byte sof13 = (byte) 0xcd;
    public static final byte sof14 = (byte) 0xce;
    public static final byte sof15 = (byte) 0xcf;
    public static final byte dnl = (byte) 0xdc;
    public static final byte dri = (byte) 0xdd;
    public static final byte dac = (byte) 0xcc;
    public static final byte com = (byte) 0xfe;
    public static final byte dht = (byte) 0xc4;
    public static final byte dqt = (byte) 0xdb;
    public static final byte app0 = (byte) 0xe0;
    public static final byte unknown = (byte) 0xff;
    public static final byte app1 = (byte) 0xe1;
    public static final byte notAMarker = (byte) 0x01;
    public static final byte app2 = (byte) 0xe2;
    public static final byte app3 = (byte) 0xe3;
    public static final byte app4 = (byte) 0xe4;
    public static final byte app5 = (byte) 0xe5;
    public static final byte app6 = (byte) 0xe6;
    public static final byte app7 = (byte) 0xe7;
    public static final byte app8 = (byte) 0xe8;
    public static final byte app9 = (byte) 0xe9;
    public static final byte app10 = (byte) 0xea;
    public static final byte app11 = (byte) 0xeb;
    public static final byte app12 = (byte) 0xec;
    public static final byte app13 = (byte) 0xed;
    public static final byte app14 = (byte) 0xee;
    public static final byte app15 = (byte) 0xef;

    /**
     * Private, so the class cannot be instantiated from outside and serves only as a holder of
     * constants.
     */
    private JpegMarker() {
    }

    static {
        // Runs once, when the class is initialized. The anonymous subclass's instance initializer
        // adds every name and value before the object is passed to register.
        register(new EnumBase.PlainEnumInfo(JpegMarker.class, Byte.class) {
            {
                // Registered names differ in case from the fields (Eoi, RST0, SOS). Values are the
                // field bytes widened to long, so codes from 0x80 up are negative: 0xd9 - 256 =
                // -39 here, 0xfe gives -2 for Com, and NotAMarker stays 1.
                addConstant("Eoi", -39L);
                addConstant("RST0", -48L);
                addConstant("RST1", -47L);
                addConstant("RST2", -46L);
                addConstant("RST3", -45L);
                addConstant("RST4", -44L);
                addConstant("RST5", -43L);
                addConstant("RST6", -42L);
                addConstant("RST7", -41L);
                addConstant("Soi", -40L);
                addConstant("SOS", -38L);
                addConstant("SOF0", -64L);
                addConstant("SOF1", -63L);
                addConstant("SOF2", -62L);
                addConstant("SOF3", -61L);
                addConstant("SOF5", -59L);
                addConstant("SOF6", -58L);
                addConstant("SOF7", -57L);
                addConstant("JPG", -56L);
                addConstant("SOF9", -55L);
                addConstant("SOF10", -54L);
                addConstant("SOF11", -53L);
                addConstant("SOF13", -51L);
                addConstant("SOF14", -50L);
                addConstant("SOF15", -49L);
                addConstant("DNL", -36L);
                addConstant("DRI", -35L);
                addConstant("DAC", -52L);
                addConstant("Com", -2L);
                addConstant("DHT", -60L);
                addConstant("DQT", -37L);
                addConstant("App0", -32L);
                addConstant("Unknown", -1L);
                addConstant("App1", -31L);
                addConstant("NotAMarker", 1L);
                addConstant("App2", -30L);
                addConstant("App3", -29L);
                addConstant("App4", -28L);
                addConstant("App5", -27L);
                addConstant("App6", -26L);
                addConstant("App7", -25L);
                addConstant("App8", -24L);
                addConstant("App9", -23L);
                addConstant("App10", -22L);
                addConstant("App11", -21L);
                addConstant("App12", -20L);
                addConstant("App13", -19L);
                addConstant("App14", -18L);
                addConstant("App15", -17L);
            }
        });
    }
}
