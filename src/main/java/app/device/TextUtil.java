package app.device;

public class TextUtil {
    // printable ASCII is copied as is, every other char becomes a four-digit hex unicode escape
    public static String escapeUnicode(String content) {
        if(content == null)
            return "";

        StringBuffer result = new StringBuffer();

        for (int i = 0; i < content.length(); i++) {
            char ch = content.charAt(i);
            if (ch > 31 && ch < 127)
                result.append(ch);
            else
                result.append(String.format("\\u%04x", (int)ch));
        }
        return result.toString();
    }

    /**
     * trim drops every char at or below space, so a string of only control characters counts as
     * blank.
     */
    public static boolean isBlank(String s){
        if (s == null || s.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }


}
