package com.brirotra.games.waterboatracing3d;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
