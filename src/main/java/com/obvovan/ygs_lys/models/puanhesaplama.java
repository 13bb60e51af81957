package com.obvovan.ygs_lys.models;

/**
 * Plain model of one score calculation entry; id holds the exam's kod from the server.
 */
public class puanhesaplama {

    private String id;
    private String baslik;
    private String gorsel;

    public puanhesaplama() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public String getGorsel() {
        return gorsel;
    }

    public void setGorsel(String gorsel) {
        this.gorsel = gorsel;
    }
}
