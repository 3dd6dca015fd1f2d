/*
 * Holds plain int constants grouped into eight nested classes by kind, with no methods and no
 * runtime state. Each is a static final int set from a literal, so Java copies the value into any
 * class that reads it, and a changed value reaches callers only once they are recompiled. The one
 * link between groups is StyleableIds: its array repeats the LayoutIds values in order, and its
 * ITEM constants are positions in that array.
 */
package com.solnorio.android.common;

/**
 * Only static nested holders live here, so every member is read by qualified name, such as
 * ResourceIds.ColorIds.ITEM_3, and no instance is needed.
 */
public final class ResourceIds {



  public static final class AnimIds {

    public static final int ITEM_1 = 2131558778;
  }

  /**
   * ITEM numbers follow the order of the values, which rise from ITEM_1 to ITEM_11. The numbering
   * is positional only, and nothing here relies on the gaps between values.
   */
  public static final class ColorIds {

    public static final int ITEM_1 = 2131100539;

    public static final int ITEM_2 = 2131100544;

    public static final int ITEM_3 = 2131100595;

    public static final int ITEM_4 = 2131100604;

    public static final int ITEM_5 = 2131100607;

    public static final int ITEM_6 = 2131100608;

    public static final int ITEM_7 = 2131100611;

    public static final int ITEM_8 = 2131100625;

    public static final int ITEM_9 = 2131100626;

    public static final int ITEM_10 = 2131100629;

    public static final int ITEM_11 = 2131100666;
  }

  /**
   * Values rise by exactly one across two stretches: ITEM_4 to ITEM_22 (2131165802 to 2131165820)
   * and ITEM_25 to ITEM_62 (2131166115 to 2131166152). Each is still its own literal, so editing
   * one leaves its neighbours unchanged.
   */
  public static final class DrawableIds {

    public static final int ITEM_1 = 2131165271;

    public static final int ITEM_2 = 2131165400;

    public static final int ITEM_3 = 2131165401;

    public static final int ITEM_4 = 2131165802;

    public static final int ITEM_5 = 2131165803;

    public static final int ITEM_6 = 2131165804;

    public static final int ITEM_7 = 2131165805;

    public static final int ITEM_8 = 2131165806;

    public static final int ITEM_9 = 2131165807;

    public static final int ITEM_10 = 2131165808;

    public static final int ITEM_11 = 2131165809;

    public static final int ITEM_12 = 2131165810;

    public static final int ITEM_13 = 2131165811;

    public static final int ITEM_14 = 2131165812;

    public static final int ITEM_15 = 2131165813;

    public static final int ITEM_16 = 2131165814;

    public static final int ITEM_17 = 2131165815;

    public static final int ITEM_18 = 2131165816;

    public static final int ITEM_19 = 2131165817;

    public static final int ITEM_20 = 2131165818;

    public static final int ITEM_21 = 2131165819;

    public static final int ITEM_22 = 2131165820;

    public static final int ITEM_23 = 2131166095;

    public static final int ITEM_24 = 2131166096;

    public static final int ITEM_25 = 2131166115;

    public static final int ITEM_26 = 2131166116;

    public static final int ITEM_27 = 2131166117;

    public static final int ITEM_28 = 2131166118;

    public static final int ITEM_29 = 2131166119;

    public static final int ITEM_30 = 2131166120;

    public static final int ITEM_31 = 2131166121;

    public static final int ITEM_32 = 2131166122;

    public static final int ITEM_33 = 2131166123;

    public static final int ITEM_34 = 2131166124;

    public static final int ITEM_35 = 2131166125;

    public static final int ITEM_36 = 2131166126;

    public static final int ITEM_37 = 2131166127;

    public static final int ITEM_38 = 2131166128;

    public static final int ITEM_39 = 2131166129;

    public static final int ITEM_40 = 2131166130;

    public static final int ITEM_41 = 2131166131;

    public static final int ITEM_42 = 2131166132;

    public static final int ITEM_43 = 2131166133;

    public static final int ITEM_44 = 2131166134;

    public static final int ITEM_45 = 2131166135;

    public static final int ITEM_46 = 2131166136;

    public static final int ITEM_47 = 2131166137;

    public static final int ITEM_48 = 2131166138;

    public static final int ITEM_49 = 2131166139;

    public static final int ITEM_50 = 2131166140;

    public static final int ITEM_51 = 2131166141;

    public static final int ITEM_52 = 2131166142;

    public static final int ITEM_53 = 2131166143;

    public static final int ITEM_54 = 2131166144;

    public static final int ITEM_55 = 2131166145;

    public static final int ITEM_56 = 2131166146;

    public static final int ITEM_57 = 2131166147;

    public static final int ITEM_58 = 2131166148;

    public static final int ITEM_59 = 2131166149;

    public static final int ITEM_60 = 2131166150;

    public static final int ITEM_61 = 2131166151;

    public static final int ITEM_62 = 2131166152;

    public static final int ITEM_63 = 2131166170;
  }

  /**
   * These twelve values are repeated as literals, in the same order, in StyleableIds.ALL_IDS.
   * Editing or reordering one here without the same change there breaks the one-to-one match
   * between the two groups.
   */
  public static final class LayoutIds {

    public static final int ITEM_1 = 2130968893;

    public static final int ITEM_2 = 2130968894;

    public static final int ITEM_3 = 2130969082;

    public static final int ITEM_4 = 2130969214;

    public static final int ITEM_5 = 2130969473;

    public static final int ITEM_6 = 2130969583;

    public static final int ITEM_7 = 2130969692;

    public static final int ITEM_8 = 2130969745;

    public static final int ITEM_9 = 2130969746;

    public static final int ITEM_10 = 2130969774;

    public static final int ITEM_11 = 2130969790;

    public static final int ITEM_12 = 2130969792;
  }

  public static final class StringIds {

    public static final int ITEM_1 = 2131952282;

    public static final int ITEM_2 = 2131952283;

    public static final int ITEM_3 = 2131953161;

    public static final int ITEM_4 = 2131953162;
  }

  public static final class StyleIds {

    public static final int ITEM_1 = 2132017163;
  }

  public static final class StyleableIds {

    /**
     * Equal entry for entry to LayoutIds.ITEM_1 through ITEM_12. They are literals rather than
     * references to those constants, so they keep their written values whatever LayoutIds holds.
     */
    public static final int ALL_IDS[] = {
      2130968893, 2130968894, 2130969082, 2130969214, 2130969473, 2130969583, 2130969692, 2130969745, 2130969746, 2130969774, 2130969790, 2130969792

    };

    /**
     * Each ITEM_n here is the position n - 1 in ALL_IDS, not an id. For example, ALL_IDS[ITEM_3]
     * is ALL_IDS[2], which is 2130969082, the same as LayoutIds.ITEM_3. All twelve indices fall
     * within the array's bounds of 0 to 11.
     */
    public static final int ITEM_1 = 0;

    public static final int ITEM_2 = 1;

    public static final int ITEM_3 = 2;

    public static final int ITEM_4 = 3;

    public static final int ITEM_5 = 4;

    public static final int ITEM_6 = 5;

    public static final int ITEM_7 = 6;

    public static final int ITEM_8 = 7;

    public static final int ITEM_9 = 8;

    public static final int ITEM_10 = 9;

    public static final int ITEM_11 = 10;

    public static final int ITEM_12 = 11;
  }

  public static final class ViewIds {

    public static final int ITEM_1 = 2131362471;

    public static final int ITEM_2 = 2131363344;
  }
}
