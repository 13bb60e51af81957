package com.obvovan.ygs_lys.dbmodel;

import com.orm.SugarRecord;

/**
 * Sugar ORM record of one answered favourite question, the same shape as sorulog and written
 * only by raw SQL in favorisorular, which empties it on every start. Sugar's own id column holds
 * the question id; tof is "+" for right or "-" for wrong.
 */
public class favorisorulog extends SugarRecord {

    String test;
    String uanswer;
    String answer;
    String tof;

    public favorisorulog(){

    }

    public String getTof() {
        return tof;
    }
}
