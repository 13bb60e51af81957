/*
 * Persists one text value per row through Sugar ORM, and the empty constructor lets Sugar build
 * objects when it loads rows.
 */
package com.obvovan.ygs_lys.dbmodel;

import com.orm.SugarRecord;

public class konulog extends SugarRecord {

    String konuid;

    public konulog(){

    }


    public konulog(String konuid) {
        this.konuid = konuid;
    }

    public String getKonuid() {
        return konuid;
    }

    public void setKonuid(String konuid) {
        this.konuid = konuid;
    }
}
