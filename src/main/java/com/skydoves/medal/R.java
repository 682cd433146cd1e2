package com.skydoves.medal;

public final class R {
  private R() {}

  public static final class attr {
    public static final int autoStart = 0x7f040055;
    public static final int degreeX = 0x7f04014c;
    public static final int degreeZ = 0x7f04014d;
    public static final int direction = 0x7f040157;
    public static final int loop = 0x7f04028b;
    public static final int speed = 0x7f0403c8;
    public static final int target = 0x7f040456;
    public static final int turn = 0x7f0404a1;
    private attr() {}
  }

  public static final class id {
    public static final int children = 0x7f090115;
    public static final int left = 0x7f0902aa;
    public static final int parent = 0x7f09038c;
    public static final int right = 0x7f090451;
    private id() {}
  }

  public static final class styleable {
    public static final int[] MedalLayout = { 0x7f040055, 0x7f04014c, 0x7f04014d, 0x7f040157, 0x7f04028b, 0x7f0403c8, 0x7f040456, 0x7f0404a1 };
    public static final int MedalLayout_autoStart = 0;
    public static final int MedalLayout_degreeX = 1;
    public static final int MedalLayout_degreeZ = 2;
    public static final int MedalLayout_direction = 3;
    public static final int MedalLayout_loop = 4;
    public static final int MedalLayout_speed = 5;
    public static final int MedalLayout_target = 6;
    public static final int MedalLayout_turn = 7;
    private styleable() {}
  }
}
