// Stand-in for the QuickSDK channel SDK (sign-in, billing and real-name are not rebuilt here).
// It holds the product code that Sdk.init was given.
package com.quicksdk.utility;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private String productCode;

    public static AppConfig getInstance() {
        return instance;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }
}
