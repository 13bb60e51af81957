package com.obvovan.ygs_lys.dbmodel;

import com.orm.SugarRecord;

/**
 * Sugar ORM record of one answered question, written only by raw SQL in testicerik. Sugar's own
 * id column holds the question id, so a question has at most one row; test is the test id,
 * uanswer the picked letter, answer the right letter and tof "+" for right or "-" for wrong.
 */
public class sorulog extends SugarRecord {

    String test;
    String uanswer;
    String answer;
    String tof;

    public sorulog(){

    }

    public String getAnswer() {
        return answer;
    }

    public String getUanswer() {
        return uanswer;
    }

    public String getTof() {
        return tof;
    }
}
