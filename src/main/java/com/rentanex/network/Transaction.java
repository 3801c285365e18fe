/*
 * Holds one passbook row as the constructor received it: a whole-number amount and two strings,
 * date and remark, which TransactionAdapter shows unchanged through the getters.
 */
package com.rentanex.network;

/**
 * One passbook entry from the server: the coin amount, when it happened and what it was for.
 */
public class Transaction {
    int amount;
    String date_time;
    String remark;

    public Transaction(int amount, String date_time, String remark) {
        this.amount = amount;
        this.date_time = date_time;
        this.remark = remark;
    }

    public int getAmount() {
        return amount;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getRemark() {
        return remark;
    }
}
