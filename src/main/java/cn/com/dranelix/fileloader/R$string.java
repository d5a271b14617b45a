package cn.com.dranelix.fileloader;

/**
 * Resource ids that FileLoader passes to Context.getString for listener error messages.
 */
public final class R$string {
    public static final int content_file_not_exist = 2131689549;
    public static final int content_parameter_error = 2131689550;
    public static final int content_up_file_fail = 2131689551;
    public static final int download_fail = 2131689576;

    private R$string() {
    }
}
