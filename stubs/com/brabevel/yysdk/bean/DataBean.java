/* Stand-in for the game SDK's data singleton: keeps the channel's attribution data. */
package com.brabevel.yysdk.bean;

public class DataBean {
    private static final DataBean instance = new DataBean();
    private String hms_data;
    private String hmsjh_data;

    public static DataBean getInstance() {
        return instance;
    }

    public String getHms_data() {
        return hms_data;
    }

    public void setHms_data(String hms_data) {
        this.hms_data = hms_data;
    }

    public String getHmsjh_data() {
        return hmsjh_data;
    }

    public void setHmsjh_data(String hmsjh_data) {
        this.hmsjh_data = hmsjh_data;
    }
}
