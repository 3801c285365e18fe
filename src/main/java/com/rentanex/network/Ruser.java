/*
 * A plain value holder: the constructor sets all three fields and the getters return them
 * unchanged, so what status means depends on which list built the object.
 */
package com.rentanex.network;

/**
 * One referred user in a list: an image resource, the name, and a status (a drawable resource in
 * the local lists, 1 for active and 0 for inactive in the server's lists).
 */
public class Ruser {
    int img;
    String name;
    int status;

    public Ruser(int img, String name, int status) {
        this.img = img;
        this.name = name;
        this.status = status;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
