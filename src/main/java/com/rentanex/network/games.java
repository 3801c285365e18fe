/*
 * Plain data holder for one game entry: id, type, display name, image link and app link. All
 * fields are set in the constructor and can be changed through setters. gameAdapter reads the name
 * and image link when binding a row, and the app link when the row's button is pressed.
 */
package com.rentanex.network;

public class games {
    int id;
    int type;
    String name;
    String img_link;
    String app_link;

    public games(int id, int type, String name, String img_link, String app_link) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.img_link = img_link;
        this.app_link = app_link;
    }

    public String getApp_link() {
        return app_link;
    }

    public int getId() {
        return id;
    }

    public String getImg_link() {
        return img_link;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_link(String img_link) {
        this.img_link = img_link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
