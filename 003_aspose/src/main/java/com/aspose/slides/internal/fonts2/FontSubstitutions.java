package com.aspose.slides.internal.fonts2;

import com.aspose.slides.ms.System.StringComparer;

import java.util.Map;
import java.util.TreeMap;

/**
 * <p>Класс с таблицей подстановок для шрифтов, которые не поддерживаются в окружении</p>
 */
public class FontSubstitutions {

    /**
     * Keys compare case-insensitively under the current culture, so "arial cyr" and "ARIAL CYR"
     * both map to Arial.
     */
    private static Map<String, String> substitutions = new TreeMap<String, String>(StringComparer.createCurrentIgnoreCase());

    static {
        // Lookups are single-step: a substitute is never looked up again. For example "Helv" gives
        // "MS Sans Serif", not "Microsoft Sans Serif", even though that name also has an entry.
        substitutions.put("Arabic Transparent", "Arial");
        substitutions.put("Arabic Transparent Bold", "Arial Bold");
        substitutions.put("Arial Baltic", "Arial");
        substitutions.put("Arial CE", "Arial");
        substitutions.put("Arial Cyr", "Arial");
        substitutions.put("Arial Greek1", "Arial");
        substitutions.put("Arial TUR", "Arial");
        substitutions.put("Courier New Baltic", "Courier New");
        substitutions.put("Courier New CE", "Courier New");
        substitutions.put("Courier New Cyr", "Courier New");
        substitutions.put("Courier New Greek", "Courier New");
        substitutions.put("Courier New TUR", "Courier New");
        substitutions.put("Courier", "Courier New");
        substitutions.put("David Transparent", "David");
        substitutions.put("FangSong_GB2312", "FangSong");
        substitutions.put("Fixed Miriam Transparent", "Miriam Fixed");
        substitutions.put("Helv", "MS Sans Serif");
        substitutions.put("Helvetica", "Arial");
        substitutions.put("KaiTi_GB2312", "KaiTi");
        substitutions.put("Miriam Transparent", "Miriam");
        substitutions.put("MS Shell Dlg", "Microsoft Sans Serif");
        substitutions.put("MS Shell Dlg 2", "Tahoma");
        substitutions.put("Rod Transparent", "Rod");
        substitutions.put("Tahoma Armenian", "Tahoma");
        substitutions.put("Times", "Times New Roman");
        substitutions.put("Times New Roman Baltic", "Times New Roman");
        substitutions.put("Times New Roman CE", "Times New Roman");
        substitutions.put("Times New Roman Cyr", "Times New Roman");
        substitutions.put("Times New Roman Greek", "Times New Roman");
        substitutions.put("Times New Roman TUR", "Times New Roman");
        substitutions.put("Tms Rmn", "MS Serif");
        substitutions.put("MS Sans Serif", "Microsoft Sans Serif");
    }

    /**
     * <p>Метод подставляет заменитель для шрифта. Если шрифт не нужно заменять, то вернется то же самое значение,
     * что было передано в качестве параметра.</p>
     *
     * @param fontName
     *         Имя шрифта.
     * @return Имя заменителя для этого шрифта. Если замены нет, то фаем же самый шрифт.
     */
    public static String substituteFont(String fontName) {
        String substitution = substitutions.get(fontName);
        return substitution == null ? fontName : substitution;
    }
}
