/*
 * Plain holder for a user's name, last-active value and referby value as public strings; the empty
 * constructor leaves all three null, and the other sets each.
 */
package com.rentanex.network;

public class Referral_update {

    public String Table_User_Column_1_Name;
    public String Table_User_Column_6_Last_active;
    public String Table_User_Column_9_referby;


    public Referral_update() {
    }

    public Referral_update(String Table_User_Column_1_Name, String Table_User_Column_6_Last_active, String Table_User_Column_9_referby) {
        this.Table_User_Column_1_Name = Table_User_Column_1_Name;
        this.Table_User_Column_6_Last_active = Table_User_Column_6_Last_active;
        this.Table_User_Column_9_referby = Table_User_Column_9_referby;
    }
}
