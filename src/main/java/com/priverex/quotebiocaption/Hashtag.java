/*
 * Holds one hashtag entry: an id, the hashtag text in hash and a category in cat, each read and
 * written through plain getters and setters.
 */
package com.priverex.quotebiocaption;

public class Hashtag {

    public String id;
    public String hash;
    public String cat;

    /**
     * Leaves all three fields null until they are set.
     */
    public Hashtag() {
    }

    public Hashtag(String id, String hash, String cat) {
        this.id = id;
        this.hash = hash;
        this.cat = cat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }
}
