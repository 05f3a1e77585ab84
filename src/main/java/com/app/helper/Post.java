/*
 * Plain holder for one post's thumbnail URL, title and HTML body, all public and mutable.
 */
package com.app.helper;

public class Post {

    public String thumburl, title, html;

    public Post(String thumburl, String title, String html) {
        this.thumburl = thumburl;
        this.title = title;
        this.html = html;
    }
}
