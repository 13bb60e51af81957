package com.obvovan.ygs_lys.models;

/**
 * Plain model of one class row for sinifadapter, which shows only adi.
 */
public class sinif {

    private String id;
    private String adi;

    public sinif() {
    }

    public sinif(String id, String adi) {
        this.id = id;
        this.adi = adi;
    }

    public String getAdi() {
        return adi;
    }
}
