/*
 * Pairs two strings, kelime and anlami, in a plain mutable object with no persistence or
 * validation, and both stay null when the empty constructor is used.
 */
package com.obvovan.ygs_lys.models;

public class kelime {

    private String kelime;
    private String anlami;

    public kelime() {
    }

    public kelime(String kelime, String anlami) {
        this.kelime = kelime;
        this.anlami = anlami;
    }

    public String getKelime() {
        return kelime;
    }

    public void setKelime(String kelime) {
        this.kelime = kelime;
    }

    public String getAnlami() {
        return anlami;
    }

    public void setAnlami(String anlami) {
        this.anlami = anlami;
    }
}
