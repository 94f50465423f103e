package com.quavalio.seaweedparttime.utils;

/**
 * Format checks for what users type: mainland mobile numbers, passwords, ID card numbers and names.
 */
public class Validator {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * Eleven digits starting with 1 and a second digit of 3 to 9.
     */
    public static boolean isPhoneNumber(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * At least six digits or characters, without spaces.
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("\\S{6,}");
    }

    /**
     * An 18-digit resident ID number (birth date plausible, last character the check code of the
     * first 17 digits, X in either case) or an old 15-digit one.
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("\\d{8}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}")) {
            return true;
        }
        if (!idCard.matches("\\d{6}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * Chinese characters only, parts of a minority name joined by a middle dot allowed.
     */
    public static boolean isChinese(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*");
    }
}
