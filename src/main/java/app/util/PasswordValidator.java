package app.util;

/**
 * Password rule of the change/reset screens: 8 to 20 characters, letters and digits both present.
 */
public class PasswordValidator {

    public static boolean isValidPassword(String password) {
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,20}$");
    }

    public static boolean isValid(String password) {
        return isValidPassword(password);
    }
}
