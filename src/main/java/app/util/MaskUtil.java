package app.util;

/**
 * Utility class for masking sensitive information.
 * Provides methods to mask phone numbers, ID cards, and bank card numbers.
 * 脱敏工具类，提供手机号、身份证、银行卡号的脱敏方法
 */
public class MaskUtil {

    /**
     * Mask a phone number.
     * Format: first 3 digits + **** + last 4 digits
     * 手机号脱敏：前3位 + **** + 后4位
     *
     * @param phone The phone number to mask (要脱敏的手机号)
     * @return Masked phone number (脱敏后的手机号)
     */
    public static String maskPhone(String phone) {
        // This needs at least 11 characters or substring throws. "13812345678" becomes
        // "138****5678", and anything past the 11th character is dropped.
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    /**
     * Mask an ID card number.
     * Format: first 3 digits + ************ + last 3 digits
     * 身份证脱敏：前3位 + ************ + 后3位
     *
     * @param idCard The ID card number to mask (要脱敏的身份证号)
     * @return Masked ID card number (脱敏后的身份证号)
     */
    public static String maskIdCard(String idCard) {
        // This needs at least 18 characters. "123456789012345678" becomes "123************678".
        return idCard.substring(0, 3) + "************" + idCard.substring(15, 18);
    }

    /**
     * Mask a bank card number.
     * Format: first 4 digits + ******** + last 4 digits
     * 银行卡脱敏：前4位 + ******** + 后4位
     *
     * @param cardNumber The bank card number to mask (要脱敏的银行卡号)
     * @return Masked bank card number (脱敏后的银行卡号)
     */
    public static String maskCardNumber(String cardNumber) {
        // This needs at least 16 characters. "1234567812345678" becomes "1234********5678", and
        // anything past the 16th character is dropped.
        return cardNumber.substring(0, 4) + "********" + cardNumber.substring(12, 16);
    }
}
