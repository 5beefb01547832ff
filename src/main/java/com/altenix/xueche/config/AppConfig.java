package com.altenix.xueche.config;

public class AppConfig {

    public static final String BASE_URL = "http://www.drivingschool.example/index.php/Home/";

    public static final String LOGIN_ACTION = "login_action";


}
