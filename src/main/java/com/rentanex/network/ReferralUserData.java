/*
 * Plain holder for a referred user's name and last-active value; the empty constructor leaves both
 * null, and the other sets both.
 */
package com.rentanex.network;

public class ReferralUserData {

    public String Table_User_Column_1_Name;
    public String Table_User_Column_6_Last_active;

    public ReferralUserData() {
    }

    public ReferralUserData(String Table_User_Column_1_Name, String Table_User_Column_6_Last_active) {
        this.Table_User_Column_1_Name = Table_User_Column_1_Name;
        this.Table_User_Column_6_Last_active = Table_User_Column_6_Last_active;
    }
}
