/*
 * Persists one text value per row through Sugar ORM, and the empty constructor lets Sugar build
 * objects when it loads rows.
 */
package com.obvovan.ygs_lys.dbmodel;

import com.orm.SugarRecord;

public class favorilog extends SugarRecord {

    String soruid;

    public favorilog(){

    }


    public favorilog(String soruid) {
        this.soruid = soruid;
    }

    public String getSoruid() {
        return soruid;
    }

    public void setSoruid(String soruid) {
        this.soruid = soruid;
    }
}
