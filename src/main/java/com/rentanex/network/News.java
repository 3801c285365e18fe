/*
 * A plain value holder: the constructor sets the three fields once and the getters return them,
 * with nothing checked or changed.
 */
package com.rentanex.network;

/**
 * One row of the news list: an image resource, the title and the date it was created.
 */
public class News {
    int img;
    String title;
    String date;

    public News(int img, String title, String date) {
        this.img = img;
        this.title = title;
        this.date = date;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
