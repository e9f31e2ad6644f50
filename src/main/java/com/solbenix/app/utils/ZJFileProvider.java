/*
 * An empty FileProvider subclass that adds no behaviour of its own.
 */
package com.solbenix.app.utils;

import android.support.v4.content.FileProvider;

public class ZJFileProvider extends FileProvider {
  public ZJFileProvider() {
  }
}
