/*
 * Turns '&' color codes into the section sign that Minecraft chat reads.
 */
package me.vanish.lars.util;

public class ChatUtil {
  public ChatUtil() {}
  
  public static String color(String str) { return str.replace("&", "§");
  }
}
