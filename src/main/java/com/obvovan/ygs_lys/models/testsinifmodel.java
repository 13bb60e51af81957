package com.obvovan.ygs_lys.models;

/**
 * Plain model of one row in the test lists; every field is a String and an empty string means
 * "not shown", which testsinifadapter checks with equals("").
 */
public class testsinifmodel {

    private String id;
    private String adi;
    private String tip;
    private String ss;
    private String ds;
    private String ys;
    private String sorusayisi;

    public testsinifmodel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdi() {
        return adi;
    }

    public void setAdi(String adi) {
        this.adi = adi;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getSs() {
        return ss;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public String getYs() {
        return ys;
    }

    public void setYs(String ys) {
        this.ys = ys;
    }

    public String getSorusayisi() {
        return sorusayisi;
    }

    public void setSorusayisi(String sorusayisi) {
        this.sorusayisi = sorusayisi;
    }
}
