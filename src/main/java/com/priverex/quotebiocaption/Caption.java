/*
 * Holds one caption record with its id, category, caption text, hashtag and language, each a
 * public field with a matching getter and setter and no checks or conversion.
 */
package com.priverex.quotebiocaption;

public class Caption {
    public String id;
    public String category;
    public String caption;
    public String hashtag;
    public String language;

    /**
     * Leaves all five fields null until they are set.
     */
    public Caption() {

    }

    /**
     * Arguments are taken in field order: id, category, caption, hashtag, language. Swapping two
     * of these strings still compiles but stores each value under the other's name.
     */
    public Caption(String id, String category, String caption, String hashtag, String language) {
        this.id = id;
        this.category = category;
        this.caption = caption;
        this.hashtag = hashtag;
        this.language = language;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
