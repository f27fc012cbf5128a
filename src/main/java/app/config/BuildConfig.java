package app.config;

/**
 * 构建配置常量
 */
public final class BuildConfig
{
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.demoapp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "channel";
    public static final int VERSION_CODE = 28;
    public static final String VERSION_NAME = "1.4.3";

    public static final boolean logEnabled = false;
}
