package app.config2;

/**
 * Build switches: retryLimit picks the API environment and pollInterval the H5 one (0 is
 * production, see ApiPaths), logEnabled turns on request and log output, debugToast the
 * debug-only entries.
 */
public class Constants {

    public static int retryLimit = 0;
    public static int pollInterval = 0;
    public static boolean logEnabled = false;
    public static boolean debugToast = false;
}
