package com.priverex.quotebiocaption;

/**
 * Data holder for one quote with its language and category; the empty constructor leaves every
 * field null.
 */
public class Quote {
    public String key;
    public String quote;
    public String language;
    public String category;

    public Quote() {

    }

    public Quote(String key, String quote, String language, String category) {
        this.key = key;
        this.quote = quote;
        this.language = language;
        this.category = category;
    }

    public String getKey() {
        return key;
    }

    public String getQuote() {
        return quote;
    }

    public String getLanguage() {
        return language;
    }

    public String getCategory() {
        return category;
    }
}
