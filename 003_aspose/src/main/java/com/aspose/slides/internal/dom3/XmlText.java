package com.aspose.slides.internal.dom3;

// Класс XmlText наследует XmlNode и представляет текстовый узел в XML-документе
public class XmlText extends XmlNode {
    // Поле для хранения текстового содержимого узла
    private final String text;

    // Конструктор, принимающий символ, который будет сохранен как строка
    public XmlText(char c) {
        // Вызов конструктора родительского класса с типом 2, обозначающим текстовый узел
        super(2);
        // Преобразуем символ в строку и сохраняем в поле text
        this.text = com.aspose.slides.ms.System.StringExtensions.repeat(c, 1);
    }

    // Конструктор, принимающий строку текста
    public XmlText(String text) {
        // Вызов конструктора родительского класса с типом 2, обозначающим текстовый узел
        super(2);
        // Сохраняем переданную строку в поле text
        this.text = text;
    }

    // Метод для получения текстового содержимого узла
    public final String getText() {
        // Возвращаем содержимое поля text
        return text;
    }

    // Переопределенный метод toString для возвращения текста узла как строки
    @Override
    public String toString() {
        // Возвращаем текст узла
        return getText();
    }

    // Метод для проверки, соответствует ли текст узла одиночному символу
    public final boolean matchesChar(char c) {
        // Проверяем, равна ли длина строки 1 и совпадает ли символ с переданным значением
        return text.length() == 1 && com.aspose.slides.ms.System.CharExtensions.areEqual(text.charAt(0), c);
    }

    // Метод для проверки, является ли текстовое содержимое узла пробельным
    public final boolean isWhitespace() {
        // Цикл по строке для проверки на наличие непробельных символов
        for (int i = 0; i < text.length(); i++) {
            // Empty text has no characters to test and counts as whitespace.
            switch (text.charAt(i)) {
                // Only these five ASCII characters count; any other character, including other
                // Unicode spaces, makes the text non-whitespace.
                case ' ', '\t', '\n', '\r', '\f':
                    // Если символ - пробельный, продолжаем проверку
                    continue;
                default:
                    // Если найден непробельный символ, возвращаем false
                    return false;
            }
        }
        // Если все символы пробельные, возвращаем true
        return true;
    }
}
