/*
 * Plain holder for a post title and description, set by the constructor and readable or
 * replaceable through the public fields or their getters and setters.
 */
package com.priverex.quotebiocaption.Data;

public class DataNotification {

    public String post_title, post_description;


    /**
     * Stores both values as given, with no null or empty check.
     */
    public DataNotification(String post_title, String post_description){
        this.post_title = post_title;
        this.post_description = post_description;
    }

    public String getPost_description() {
        return post_description;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_description(String post_description) {
        this.post_description = post_description;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }
}
