package com.hp.printosmobile.presentation.modules.shared;

/**
 * The app's languages. The key is the language value the preferences hold (e.g. "pt-BR"); the
 * daily-quiz code is the language code the quiz questions are asked for.
 */
public enum LanguageEnum {
    EN("en", "en"),
    ES("es", "es"),
    FR("fr", "fr"),
    DE("de", "de"),
    IT("it", "it"),
    JA("ja", "ja"),
    KO("ko", "ko"),
    PT_BR("pt-BR", "pt"),
    RU("ru", "ru"),
    ZH_CN("zh-CN", "zh");

    private final String key;
    private final String dailyQuizLangCode;

    LanguageEnum(String key, String dailyQuizLangCode) {
        this.key = key;
        this.dailyQuizLangCode = dailyQuizLangCode;
    }

    public String getKey() {
        return key;
    }

    public String getDailyQuizLangCode() {
        return dailyQuizLangCode;
    }

    /**
     * Matches the whole key first, then the part before "-" (so "pt" finds PT_BR); anything else,
     * null included, gives EN.
     */
    public static LanguageEnum from(String language) {
        if (language == null) {
            return EN;
        }
        for (LanguageEnum languageEnum : values()) {
            if (languageEnum.key.equalsIgnoreCase(language)) {
                return languageEnum;
            }
        }
        String code = language.split("-")[0];
        for (LanguageEnum languageEnum : values()) {
            if (languageEnum.key.split("-")[0].equalsIgnoreCase(code)) {
                return languageEnum;
            }
        }
        return EN;
    }
}
