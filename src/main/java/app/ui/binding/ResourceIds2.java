/*
 * Holds integer resource id constants in nested classes, one class per resource type, plus int
 * arrays of attribute ids paired with index constants. Every field except the seven arrays is a
 * compile-time constant, so the Java compiler copies its value into any class that reads it. A
 * changed value reaches those classes only after they are recompiled. Each index constant in
 * StyleableIds is a position in one of those arrays. StyleableAttrIds repeats several attribute
 * ids that also appear inside the arrays.
 */
package app.ui.binding;

/**
 * Resource id constants, grouped by resource type.
 */
public final class ResourceIds2 {

    /**
     * This id appears in none of the arrays in StyleableIds, unlike the ids in StyleableAttrIds.
     */
    public static final class AttrIds {
        public static final int attrId1 = 2130772006;
    }

    /**
     * Two consecutive runs: dimenId1 to dimenId7 cover 2131165284 through 2131165290, and dimenId8
     * to dimenId22 cover 2131166097 through 2131166111, fifteen values in all.
     */
    public static final class DimenIds {
        public static final int dimenId1 = 2131165284;
        public static final int dimenId2 = 2131165285;
        public static final int dimenId3 = 2131165286;
        public static final int dimenId4 = 2131165287;
        public static final int dimenId5 = 2131165288;
        public static final int dimenId6 = 2131165289;
        public static final int dimenId7 = 2131165290;
        public static final int dimenId8 = 2131166097;
        public static final int dimenId9 = 2131166098;
        public static final int dimenId10 = 2131166099;
        public static final int dimenId11 = 2131166100;
        public static final int dimenId12 = 2131166101;
        public static final int dimenId13 = 2131166102;
        public static final int dimenId14 = 2131166103;
        public static final int dimenId15 = 2131166104;
        public static final int dimenId16 = 2131166105;
        public static final int dimenId17 = 2131166106;
        public static final int dimenId18 = 2131166107;
        public static final int dimenId19 = 2131166108;
        public static final int dimenId20 = 2131166109;
        public static final int dimenId21 = 2131166110;
        public static final int dimenId22 = 2131166111;
    }

    /**
     * Six consecutive values from 2130837507 to 2130837512, one per constant in name order.
     */
    public static final class DrawableIds {
        public static final int drawableId1 = 2130837507;
        public static final int drawableId2 = 2130837508;
        public static final int drawableId3 = 2130837509;
        public static final int drawableId4 = 2130837510;
        public static final int drawableId5 = 2130837511;
        public static final int drawableId6 = 2130837512;
    }

    /**
     * Attribute ids that the styleable arrays below refer to.
     */
    public static final class StyleableAttrIds {
        /**
         * styleableAttrId1 equals styleableArray1[3], the entry that styleableIndex4 selects.
         */
        public static final int styleableAttrId1 = 2130968626;
        /**
         * styleableAttrId2 equals styleableArray3[5], reached through styleableIndex18.
         */
        public static final int styleableAttrId2 = 2130969194;
        /**
         * styleableAttrId3 to styleableAttrId8 equal styleableArray2[0] to [5]; the array's last
         * entry, 2130969202, has no constant here.
         */
        public static final int styleableAttrId3 = 2130969196;
        public static final int styleableAttrId4 = 2130969197;
        public static final int styleableAttrId5 = 2130969198;
        public static final int styleableAttrId6 = 2130969199;
        public static final int styleableAttrId7 = 2130969200;
        public static final int styleableAttrId8 = 2130969201;
        /**
         * styleableAttrId9 to styleableAttrId12 equal styleableArray3[6] to [9], so together with
         * styleableAttrId2 they name all five of that array's last entries.
         */
        public static final int styleableAttrId9 = 2130969203;
        public static final int styleableAttrId10 = 2130969204;
        public static final int styleableAttrId11 = 2130969205;
        public static final int styleableAttrId12 = 2130970156;
    }

    /**
     * Twelve consecutive values from 2131231722 to 2131231733 in name order.
     */
    public static final class MipmapIds {
        public static final int mipmapId1 = 2131231722;
        public static final int mipmapId2 = 2131231723;
        public static final int mipmapId3 = 2131231724;
        public static final int mipmapId4 = 2131231725;
        public static final int mipmapId5 = 2131231726;
        public static final int mipmapId6 = 2131231727;
        public static final int mipmapId7 = 2131231728;
        public static final int mipmapId8 = 2131231729;
        public static final int mipmapId9 = 2131231730;
        public static final int mipmapId10 = 2131231731;
        public static final int mipmapId11 = 2131231732;
        public static final int mipmapId12 = 2131231733;
    }

    /**
     * Values rise with the number in each name but skip some, for example 2132017663 to 2132017665
     * and 2132017670 to 2132018035, so a value cannot be worked out from its position.
     */
    public static final class StringIds {
        public static final int stringId1 = 2132017662;
        public static final int stringId2 = 2132017663;
        public static final int stringId3 = 2132017665;
        public static final int stringId4 = 2132017668;
        public static final int stringId5 = 2132017670;
        public static final int stringId6 = 2132018035;
        public static final int stringId7 = 2132018036;
    }

    /**
     * Holds a single style id.
     */
    public static final class StyleIds {
        public static final int styleId1 = 2131952975;
    }

    /**
     * Values rise in name order with gaps: colorId1 and colorId2 are adjacent, then the values
     * jump to 2131100603 and 2131100606.
     */
    public static final class ColorIds {
        public static final int colorId1 = 2131100527;
        public static final int colorId2 = 2131100528;
        public static final int colorId3 = 2131100603;
        public static final int colorId4 = 2131100606;
    }

    /**
     * Styleable attribute arrays and the indices into them.
     */
    public static final class StyleableIds {
        /**
         * styleableIndex1 to styleableIndex5 hold 0 to 4 and index styleableArray1, which has
         * exactly five entries; for example, styleableIndex4 = 3 selects 2130968626.
         */
        public static final int styleableIndex1 = 0;
        public static final int styleableIndex2 = 1;
        public static final int styleableIndex3 = 2;
        public static final int styleableIndex4 = 3;
        public static final int styleableIndex5 = 4;
        /**
         * The numbering restarts at 0 for each array, so equal values such as styleableIndex1 and
         * styleableIndex6 point into different arrays; styleableIndex6 to styleableIndex12 span
         * the seven entries of styleableArray2.
         */
        public static final int styleableIndex6 = 0;
        public static final int styleableIndex7 = 1;
        public static final int styleableIndex8 = 2;
        public static final int styleableIndex9 = 3;
        public static final int styleableIndex10 = 4;
        public static final int styleableIndex11 = 5;
        public static final int styleableIndex12 = 6;
        /**
         * styleableIndex13 to styleableIndex22 hold 0 to 9 and span the ten entries of
         * styleableArray3; styleableIndex18 = 5 selects 2130969194, the value of styleableAttrId2.
         */
        public static final int styleableIndex13 = 0;
        public static final int styleableIndex14 = 1;
        public static final int styleableIndex15 = 2;
        public static final int styleableIndex16 = 3;
        public static final int styleableIndex17 = 4;
        public static final int styleableIndex18 = 5;
        public static final int styleableIndex19 = 6;
        public static final int styleableIndex20 = 7;
        public static final int styleableIndex21 = 8;
        public static final int styleableIndex22 = 9;
        /**
         * styleableIndex23 to styleableIndex25 hold 0 to 2 and fit the three entries of
         * styleableArray4.
         */
        public static final int styleableIndex23 = 0;
        public static final int styleableIndex24 = 1;
        public static final int styleableIndex25 = 2;
        /**
         * styleableIndex26 and styleableIndex27 fit the two entries of styleableArray5.
         */
        public static final int styleableIndex26 = 0;
        public static final int styleableIndex27 = 1;
        /**
         * styleableIndex28 to styleableIndex39 hold 0 to 11 and span the twelve entries of
         * styleableArray6.
         */
        public static final int styleableIndex28 = 0;
        public static final int styleableIndex29 = 1;
        public static final int styleableIndex30 = 2;
        public static final int styleableIndex31 = 3;
        public static final int styleableIndex32 = 4;
        public static final int styleableIndex33 = 5;
        public static final int styleableIndex34 = 6;
        public static final int styleableIndex35 = 7;
        public static final int styleableIndex36 = 8;
        public static final int styleableIndex37 = 9;
        public static final int styleableIndex38 = 10;
        public static final int styleableIndex39 = 11;
        /**
         * styleableIndex40 and styleableIndex41 fit the two entries of styleableArray7.
         */
        public static final int styleableIndex40 = 0;
        public static final int styleableIndex41 = 1;

        /**
         * The values in each array rise from first to last and are read by position. Inserting or
         * reordering an entry therefore moves every index constant after it in its group. An index
         * one past the end, such as 5 for this array, throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] styleableArray1 = {
            16843173, 16843551, 16844359, 2130968626,
            2130969315
        };

        public static final int[] styleableArray2 = {
            2130969196, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969201, 2130969202
        };

        public static final int[] styleableArray3 = {
            16844082, 16844083, 16844095, 16844143,
            16844144, 2130969194, 2130969203, 2130969204,
            2130969205, 2130970156
        };

        /**
         * styleableArray4 and styleableArray5 share 16842755 and 16842961; the middle value
         * 16842960 appears only here, so styleableIndex25 = 2 has no counterpart in
         * styleableArray5.
         */
        public static final int[] styleableArray4 = {
            16842755, 16842960, 16842961
        };

        public static final int[] styleableArray5 = {
            16842755, 16842961
        };

        public static final int[] styleableArray6 = {
            16843165, 16843166, 16843169, 16843170,
            16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
        };

        /**
         * This array starts with 16843173, the same first value as styleableArray1, yet each array
         * is read only through its own index constants.
         */
        public static final int[] styleableArray7 = {
            16843173, 16844052
        };

    }

    /**
     * Holds a single integer resource id.
     */
    public static final class IntegerIds {
        public static final int integerId1 = 2131427396;
    }

    /**
     * Values rise in name order; layoutId2 and layoutId3, layoutId4 and layoutId5, and layoutId6
     * and layoutId7 are adjacent pairs, with gaps between the pairs.
     */
    public static final class LayoutIds {
        public static final int layoutId1 = 2131558571;
        public static final int layoutId2 = 2131558747;
        public static final int layoutId3 = 2131558748;
        public static final int layoutId4 = 2131558755;
        public static final int layoutId5 = 2131558756;
        public static final int layoutId6 = 2131558760;
        public static final int layoutId7 = 2131558761;
    }

    /**
     * viewId1 to viewId33 are consecutive, 2131361824 through 2131361856; from viewId34 onward the
     * values still rise in name order but with uneven gaps, for example 2131361856 to 2131361873.
     */
    public static final class ViewIds {
        public static final int viewId1 = 2131361824;
        public static final int viewId2 = 2131361825;
        public static final int viewId3 = 2131361826;
        public static final int viewId4 = 2131361827;
        public static final int viewId5 = 2131361828;
        public static final int viewId6 = 2131361829;
        public static final int viewId7 = 2131361830;
        public static final int viewId8 = 2131361831;
        public static final int viewId9 = 2131361832;
        public static final int viewId10 = 2131361833;
        public static final int viewId11 = 2131361834;
        public static final int viewId12 = 2131361835;
        public static final int viewId13 = 2131361836;
        public static final int viewId14 = 2131361837;
        public static final int viewId15 = 2131361838;
        public static final int viewId16 = 2131361839;
        public static final int viewId17 = 2131361840;
        public static final int viewId18 = 2131361841;
        public static final int viewId19 = 2131361842;
        public static final int viewId20 = 2131361843;
        public static final int viewId21 = 2131361844;
        public static final int viewId22 = 2131361845;
        public static final int viewId23 = 2131361846;
        public static final int viewId24 = 2131361847;
        public static final int viewId25 = 2131361848;
        public static final int viewId26 = 2131361849;
        public static final int viewId27 = 2131361850;
        public static final int viewId28 = 2131361851;
        public static final int viewId29 = 2131361852;
        public static final int viewId30 = 2131361853;
        public static final int viewId31 = 2131361854;
        public static final int viewId32 = 2131361855;
        public static final int viewId33 = 2131361856;
        public static final int viewId34 = 2131361873;
        public static final int viewId35 = 2131361875;
        public static final int viewId36 = 2131361877;
        public static final int viewId37 = 2131361884;
        public static final int viewId38 = 2131361885;
        public static final int viewId39 = 2131361916;
        public static final int viewId40 = 2131361965;
        public static final int viewId41 = 2131362048;
        public static final int viewId42 = 2131362172;
        public static final int viewId43 = 2131362280;
        public static final int viewId44 = 2131362285;
        public static final int viewId45 = 2131362334;
        public static final int viewId46 = 2131362343;
        public static final int viewId47 = 2131362371;
        public static final int viewId48 = 2131362386;
        public static final int viewId49 = 2131362444;
        public static final int viewId50 = 2131362445;
        public static final int viewId51 = 2131362619;
        public static final int viewId52 = 2131362625;
        public static final int viewId53 = 2131362626;
        public static final int viewId54 = 2131362627;
        public static final int viewId55 = 2131362788;
        public static final int viewId56 = 2131362789;
        public static final int viewId57 = 2131362889;
        public static final int viewId58 = 2131362956;
        public static final int viewId59 = 2131362957;
        public static final int viewId60 = 2131362958;
        public static final int viewId61 = 2131362959;
        public static final int viewId62 = 2131362963;
        public static final int viewId63 = 2131362965;
        public static final int viewId64 = 2131362966;
        public static final int viewId65 = 2131362967;
        public static final int viewId66 = 2131362969;
        public static final int viewId67 = 2131362970;
        public static final int viewId68 = 2131362994;
        public static final int viewId69 = 2131362998;
        public static final int viewId70 = 2131363400;
        public static final int viewId71 = 2131363402;
        public static final int viewId72 = 2131363403;
        public static final int viewId73 = 2131363406;
    }
}
