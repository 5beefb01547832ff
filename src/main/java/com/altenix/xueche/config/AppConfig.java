package com.altenix.xueche.config;

public class AppConfig {

    // The system property xueche.base_url points the app at another server (the README's replacement).
    public static final String BASE_URL = System.getProperty("xueche.base_url", "http://www.drivingschool.example/index.php/Home/");

    public static final String LOGIN_ACTION = "login_action";


}
