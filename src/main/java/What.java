/**
 * Prints a fixed multi-line identification string to standard output; the arguments are ignored.
 */
@SuppressWarnings("all")
public class What {
    public static void main(String[] args) {
        System.out.println("@(#)/repo/cpp.sub.2/control/control_dm/log_ma_if log_ma_if jvm\n@(#)CXA1103042 R91H01 2016-02-23 16:21:19 GMT+01:00 93d60c29-c792bf8f-78ee\n@(#)git-rev:f76613e64850542602e25d7336c085983a44795e");
    }
}
