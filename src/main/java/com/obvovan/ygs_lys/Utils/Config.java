package com.obvovan.ygs_lys.Utils;

public class Config
{
    public static final String mainurl = "https://www.quizapp.example/mobileapps/yks/api/";//ANA DOMAİN BAŞLANGICI
    /**
     * Request URL prefix, so a key is appended directly after "get=".
     */
    public static final String geturl = "https://www.quizapp.example/mobileapps/yks/api/index.php?get=";


    /**
     * Flag settings here are stored as "+" for on and "-" for off.
     */
    public static final String def_otomatikgecis = "-";//SORULAR SONRA OTOMATİK GEÇSİN Mİ
    public static final String def_tdcg = "+";//uygulama kapandığında açıldığında almadıklarım geçsin mi
    /**
     * Numeric settings are kept as strings, so readers must parse them.
     */
    public static final String def_secenekboyut = "10";//şıklar büyütülsün mü?
    public static final String def_sayac = "-";//sayac aktif mi
    public static final String def_cozgizle = "-";//sorunun çözümü gizlensin mi
    public static final String def_ses = "-";

    public static final String def_config = "";
    public static final String def_sorusure = "10";
    public static final String def_bildirim = "+";
    public static final Integer def_crateus = 5;
    public static final String def_rateus = "goster";

    /**
     * Fixed token compared against option data; keep it identical wherever it is matched.
     */
    public static final String secenekyokkod = "bdc6a9d55a26ee383a9b5e7bf8e42c83";

    public static final String adminemailadress = "admin@quizapp.example";
}
