/*
 * Holds one bio record with its key, text, category and language as public fields, and each getter
 * and setter reads or writes its field directly with no checks.
 */
package com.priverex.quotebiocaption;

public class Bio {
    public String key;
    public String bio;
    public String category;
    public String language;

    /**
     * Leaves every field null; the setters or direct field writes fill them in later.
     */
    public Bio() {

    }

    public Bio(String key, String bio, String category, String language) {
        this.key = key;
        this.bio = bio;
        this.category = category;
        this.language = language;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
