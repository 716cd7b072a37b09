/*
 * Reports whether a Compose clipboard holds text; null or zero-length text yields false.
 */
package androidx.core;

import androidx.compose.ui.platform.ClipboardManager;

public abstract class ClipboardUtils {
  public static boolean hasText(ClipboardManager manager) {
    CharSequence text = manager.getText();
    return text != null && text.length() > 0;
  }
}
