package app.http.call;

/**
 * Negative codes are client-side failures and cannot clash with HTTP statuses; 401 is checked as
 * both HTTP status and body code.
 */
public class ErrorCode {
    public static int ERROR_SERVICE = -100;
    public static int ERROR_UNKNOWN = -101;
    public static int ERROR_PARSE = -102;
    public static int CODE_UNAUTHORIZED = 401;
}
