/*
 * Converts text to and from the hex form used in messages. encode writes two uppercase hex digits
 * per GBK byte. decode pairs hex digits back into bytes and skips anything that is not a digit.
 */
package com.raltaren.taxicab.util;

import java.nio.charset.Charset;

/**
 * *HQ23 报文中文字的编码：GBK 字节的十六进制文本（大写），例如 "北" 为 "B1B1"
 */
public class HexText {

   private static final String HEX = "0123456789ABCDEF";

   /**
    * 把文字转成报文中的十六进制文本（请求用）
    */
   public static String encode(String text) {
      // Null yields an empty string rather than an exception.
      if (text == null) {
         return "";
      }
      byte[] bytes = text.getBytes(Charset.forName("GBK"));
      StringBuilder sb = new StringBuilder(bytes.length * 2);
      for (byte b : bytes) {
         // The 0x0F masks remove sign extension; byte 0xB1 (-79) gives digits B and 1.
         sb.append(HEX.charAt((b >> 4) & 0x0F)).append(HEX.charAt(b & 0x0F));
      }
      return sb.toString();
   }

   /**
    * 把应答中的十六进制文本（ASCII 字节）还原为 GBK 字节；多余的半个字节和非十六进制字符被忽略
    */
   public static byte[] decode(byte[] hexText) {
      // Sized for the largest possible output; the real count n is copied out at the end.
      byte[] out = new byte[hexText.length / 2];
      int n = 0;
      int high = -1;
      for (byte c : hexText) {
         // Character.digit accepts either case, so "b1" decodes like "B1".
         int v = Character.digit(c, 16);
         if (v < 0) {
            continue;
         }
         if (high < 0) {
            high = v;
         } else {
            out[n++] = (byte) ((high << 4) | v);
            high = -1;
         }
      }
      byte[] result = new byte[n];
      System.arraycopy(out, 0, result, 0, n);
      return result;
   }
}
