/*
 * Converts the voice gender keywords male, female and child to VoiceGender constants and back.
 * format orders codes as male 0, female 1, child 2. The keyword table used by tryParse is ordered
 * child, female, male, so each switch carries its own mapping.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.VoiceGender;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class VoiceGenderConverter extends AbstractHandler<VoiceGender> {
    /**
     * tryParse maps index 0 to CHILD and index 2 to MALE, so changing this order changes parse
     * results.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("child", "female", "male");

    @Override
    public String format(VoiceGender value) {
        // Other codes throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "male";
            case 1:
                return "female";
            case 2:
                return "child";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String token, VoiceGender[] result) {
        // For example, "female" is at index 1 in both orders and yields FEMALE, while "male" is at
        // index 2 here and yields MALE.
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0:
                result[0] = VoiceGender.CHILD;
                return true;
            case 1:
                result[0] = VoiceGender.FEMALE;
                return true;
            case 2:
                result[0] = VoiceGender.MALE;
                return true;
            // Unknown tokens throw, so the method returns true or throws.
            default:
                throw new ArgumentException("token");
        }
    }
}
