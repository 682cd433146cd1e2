package com.github.telnorio.parallel;

public final class R {
  private R() {}
}
