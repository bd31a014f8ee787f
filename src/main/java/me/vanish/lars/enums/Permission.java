/*
 * Maps each permission constant to the node string that get() returns.
 */
package me.vanish.lars.enums;

public enum Permission
{
  VANISH_USE("vanish.use"), 
  VANISH_SEE("vanish.see");
  
  private final String node;
  
  private Permission(String node) {
    this.node = node;
  }
  
  public String get() {
    return node;
  }
}
