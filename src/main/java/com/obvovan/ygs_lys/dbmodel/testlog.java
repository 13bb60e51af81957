package com.obvovan.ygs_lys.dbmodel;

import com.orm.SugarRecord;

/**
 * Sugar ORM record of one solved test, written only by raw SQL in testsonuc: tid is the test id,
 * ds and ys the right and wrong counts as text (callers parse them), tarih the solve date as
 * text and cozulme how many times it was solved, an Integer so "cozulme=cozulme+1" adds to it.
 */
public class testlog extends SugarRecord {

    String tid;
    String title;
    String ds;
    String ys;
    String tarih;
    Integer cozulme;

    public testlog(){

    }

    public String getTid() {
        return tid;
    }

    public String getDs() {
        return ds;
    }

    public String getYs() {
        return ys;
    }
}
