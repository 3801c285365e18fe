/*
 * Plain holder for one news record, with public fields set either by the full constructor or one
 * by one after the no-argument constructor.
 */
package com.rentanex.network;

public class NewsData {

    public Integer Id;
    public String Title;
    public String content1;
    public String content2;
    public String content3;
    public String date_created;
    public String image;

    public NewsData() {
    }

    public NewsData(Integer id, String title, String content1, String content2, String content3, String date_created,
                    String image) {
        Id = id;
        Title = title;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.date_created = date_created;
        this.image = image;
    }
}
