package androidx.core;

import android.text.TextUtils;

public class NamedFlag {
  public String name;
  /**
   * Boxed so that null can mean the flag was never set.
   */
  public Boolean flag;

  /**
   * Sets the flag.
   *
   * @param newFlag The new flag.
   */
  public void setFlag(boolean newFlag) {
    flag = newFlag;
  }

  /**
   * was a flag set for this entity.
   * @return true if a flag has been set.
   */
  public boolean hasFlag() {
    return null != flag;
  }

  /**
   * Checks whether the given name matches this entity's name.
   *
   * @param otherName The name to compare to.
   * @return True if the names match.
   */
  public boolean matchesName(String otherName) {
    // A null or empty name never matches, even when this name is empty too.
    if (TextUtils.isEmpty(otherName)) {
      return false;
    }
    return TextUtils.equals(this.name, otherName);
  }

  /**
   * Sets the name of the entity.
   *
   * @param newName The new name.
   */
  public void setName(String newName) {
    this.name = newName;
  }

  /**
   * Returns the current value of the flag.
   *
   * @return The flag value, or false if not set.
   */
  public boolean getFlag() {
    // An unset flag reads as false; use hasFlag to tell unset from false.
    return (null != flag) ? flag : false;
  }
}
