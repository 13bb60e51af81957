/*
 * Holds one row of flat values as a Sugar ORM record: each instance field becomes a column of the
 * table that Sugar derives from this class. SugarRecord's save and its finders move rows between
 * objects of this class and the database. Callers fill an object either through the all-fields
 * constructor or through the empty constructor plus setters, and read values back through the
 * getters. The class adds no logic of its own.
 */
package com.obvovan.ygs_lys.dbmodel;

import com.orm.SugarRecord;

public class appayarlog extends SugarRecord {

    /**
     * Stored as a plain text column, separate from the numeric id that SugarRecord assigns when a
     * row is saved.
     */
    String aid;

    String cozgizle;

    String bildirim;

    String ses;

    String sorusure;

    String sayac;

    String tdcg;

    String otomatikgecis;
    String config;
    String secenekboyut;
    /**
     * The only boxed number among the columns, so it reads back as null when unset, and unboxing
     * it to int without a check throws a NullPointerException.
     */
    Integer crateus;
    String rateus;
    String banner;
    String interstitial;
    String nativeads;


    /**
     * Sugar ORM uses this empty constructor to create objects when it loads rows, and every field
     * starts as null.
     */
    public appayarlog(){

    }

    /**
     * Arguments are assigned by position and fourteen of the fifteen are Strings, so swapping two
     * of them at a call site still compiles and stores the values in the wrong columns.
     */
    public appayarlog(String aid, String cozgizle, String bildirim, String ses, String sorusure, String sayac, String tdcg, String otomatikgecis, String config, String secenekboyut, Integer crateus, String rateus, String banner, String interstitial, String nativeads) {
        this.aid = aid;
        this.cozgizle = cozgizle;
        this.bildirim = bildirim;
        this.ses = ses;
        this.sorusure = sorusure;
        this.sayac = sayac;
        this.tdcg = tdcg;
        this.otomatikgecis = otomatikgecis;
        this.config = config;
        this.secenekboyut = secenekboyut;
        this.crateus = crateus;
        this.rateus = rateus;
        this.banner = banner;
        this.interstitial = interstitial;
        this.nativeads = nativeads;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    /**
     * Getter casing is mixed (getrateus here, getBanner below), but Sugar maps columns from the
     * fields, not from the accessors.
     */
    public String getrateus() {
        return rateus;
    }

    public void setrateus(String rateus) {
        this.rateus = rateus;
    }

    public Integer getcrateus() {
        return crateus;
    }

    public void setcrateus(Integer crateus) {
        this.crateus = crateus;
    }

    public String getcozgizle() {
        return cozgizle;
    }

    public void setcozgizle(String cozgizle) {
        this.cozgizle = cozgizle;
    }

    public String getbildirim() {
        return bildirim;
    }

    public void setbildirim(String bildirim) {
        this.bildirim = bildirim;
    }

    public String getses() {
        return ses;
    }

    public void setses(String ses) {
        this.ses = ses;
    }

    public String getsorusure() {
        return sorusure;
    }

    public void setsorusure(String sorusure) {
        this.sorusure = sorusure;
    }

    public String getsayac() {
        return sayac;
    }

    public void setsayac(String sayac) {
        this.sayac = sayac;
    }

    public String gettdcg() {
        return tdcg;
    }

    public void settdcg(String tdcg) {
        this.tdcg = tdcg;
    }

    public String getotomatikgecis() {
        return otomatikgecis;
    }

    public void setotomatikgecis(String otomatikgecis) {
        this.otomatikgecis = otomatikgecis;
    }

    public String getconfig() {
        return config;
    }

    public void setconfig(String config) {
        this.config = config;
    }

    public String getsecenekboyut() {
        return secenekboyut;
    }

    public void setsecenekboyut(String secenekboyut) {
        this.secenekboyut = secenekboyut;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public String getNativeads() {
        return nativeads;
    }

    public void setNativeads(String nativeads) {
        this.nativeads = nativeads;
    }
}
