package com.priverex.quotebiocaption.classes;

/**
 * One entry of the categories node: its name and the URL of its image.
 */
public class category {
    public String name;
    public String img;

    public category() {
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
