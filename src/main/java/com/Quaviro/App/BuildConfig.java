package com.Quaviro.App;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
