/*
 * Builds a DelegateLastClassLoader, which searches the given dex path before asking the parent
 * loader.
 */
package androidx.core;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory {
   public static DelegateLastClassLoader create(String dexPath, ClassLoader parent) {
      return new DelegateLastClassLoader(dexPath, parent);
   }
}
