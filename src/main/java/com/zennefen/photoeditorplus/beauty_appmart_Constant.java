/*
 * Holds the app's shared constants: key strings, two storage paths under the external storage
 * root, rating thresholds, size bounds, mirror codes, and ordered lists of drawable resource IDs
 * for the color, sticker, mirror and frame menus, plus a list of filter rule strings. Every member
 * is static, so values are shared process-wide without an instance. All of them are final except
 * SavedImage, which any class can reassign. The two path constants are built once, when the class
 * is first initialized, from the external storage directory reported at that moment.
 */
package com.zennefen.photoeditorplus;

import android.os.Environment;

import java.io.File;

public class beauty_appmart_Constant {
    public static final String FILE_PREF="G";
    public static final String DEV_ID="SampleStudio";
    /**
     * Keys are matched by their text, so whatever writes a value and whatever reads it back must
     * use the same constant. PHOTO_ID and PATH_KEY hold their own names as text, while
     * RATE_COUNT_KEY's text drops the _KEY suffix.
     */
    public static final String PHOTO_ID="PHOTO_ID";
    public static final String PATH_KEY="PATH_KEY";
    public static final String RATE_COUNT_KEY="RATE_COUNT";
    public static final String MIME_JPG="image/jpg";

    /**
     * Two capture sources, declared in this order, so GALLERY has ordinal 0 and CAMERA has ordinal
     * 1. Reordering the constants would change any value derived from those ordinals.
     */
    public enum CAPTURE_SITE {
        GALLERY,
        CAMERA
    }
    /**
     * String concatenation joins three parts: the external storage root (through the File's
     * toString), the platform separator, and a fixed file name. Because this is one fixed path,
     * any two writes to it land on the same file, and the later write replaces the earlier.
     */
    public static final String CAMERA_TMP_IMAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + "camera_tmp.jpg";
    /**
     * It is neither final nor initialized, so it starts as null. Afterwards it holds whatever
     * value was last assigned from anywhere in the process.
     */
    public static String SavedImage;

    /**
     * RATE_MAX_COUNT is exactly three RATE_STEP intervals (3 × 5 = 15).
     */
    public static final int RATE_STEP = 5;
    public static final int RATE_MAX_COUNT = 15;
    /**
     * The bounds are declared as float, so a ratio built with them, such as 1548f divided by an
     * int pixel size, is computed in floating point rather than by integer division. Width and
     * height carry the same bound.
     */
    public static final float MAX_WIDTH = 1548f;
    public static final float MAX_HEIGHT = 1548f;
    /**
     * Mirror direction codes. They are distinct nonzero ints and can be compared with ==; any
     * value other than 1 or 2 matches neither.
     */
    public static final int MIRROR_LR=1;
    public static final int MIRROR_RL=2;



    /**
     * Thirty drawable IDs. FILTER_STR also has thirty entries, so any index from 0 to 29 is valid
     * in both arrays. Inserting or removing an entry in either array shifts every later position
     * in that array only.
     */
    public static final int[] COLOR_MENU_ITEMS={

            R.drawable.squadappzone_b_ef1,R.drawable.squadappzone_b_ef2,R.drawable.squadappzone_b_ef3,
            R.drawable.squadappzone_b_ef4,R.drawable.squadappzone_b_ef5,R.drawable.squadappzone_b_ef6,
            R.drawable.squadappzone_b_ef7,R.drawable.squadappzone_b_ef8,R.drawable.squadappzone_b_ef9,
            R.drawable.squadappzone_b_ef10,R.drawable.squadappzone_b_ef11,R.drawable.squadappzone_b_ef12,
            R.drawable.squadappzone_b_ef13,R.drawable.squadappzone_b_ef14,R.drawable.squadappzone_b_ef15,
            R.drawable.squadappzone_b_ef16,R.drawable.squadappzone_b_ef17,R.drawable.squadappzone_b_ef18,
            R.drawable.squadappzone_b_ef19,R.drawable.b_ef20,R.drawable.squadappzone_b_ef21,
            R.drawable.squadappzone_b_ef22,R.drawable.squadappzone_b_ef23,R.drawable.squadappzone_b_ef24,
            R.drawable.squadappzone_b_ef25,R.drawable.squadappzone_b_ef26,R.drawable.squadappzone_b_ef27,
            R.drawable.squadappzone_b_ef28,R.drawable.squadappzone_b_ef29,R.drawable.squadappzone_b_ef30};

    /**
     * Nine IDs, at positions 0 to 8.
     */
    public static final int[] STICKER_COMMON_MENU_ITEMS={
            R.drawable.squadappzone_ic_st_c1,R.drawable.squadappzone_ic_st_c2, R.drawable.squadappzone_ic_st_c3,
            R.drawable.squadappzone_ic_st_c4,R.drawable.squadappzone_ic_st_c5, R.drawable.squadappzone_ic_st_c6,
            R.drawable.squadappzone_ic_st_c7,R.drawable.squadappzone_ic_st_c8, R.drawable.squadappzone_ic_st_c9};

    /**
     * Seventeen IDs at positions 0 to 16; the resource names run from h1 to h17.
     */
    public static final int[] STICKER_LOVE_MENU_ITEMS={
            R.drawable.squadappzone_ic_st_h1,R.drawable.squadappzone_ic_st_h2, R.drawable.squadappzone_ic_st_h3,
            R.drawable.squadappzone_ic_st_h4,R.drawable.squadappzone_ic_st_h5, R.drawable.squadappzone_ic_st_h6,
            R.drawable.squadappzone_ic_st_h7,R.drawable.squadappzone_ic_st_h8, R.drawable.squadappzone_ic_st_h9,
            R.drawable.squadappzone_ic_st_h10,R.drawable.squadappzone_ic_st_h11, R.drawable.squadappzone_ic_st_h12,
            R.drawable.squadappzone_ic_st_h13,R.drawable.squadappzone_ic_st_h14, R.drawable.squadappzone_ic_st_h15,
            R.drawable.squadappzone_ic_st_h16,R.drawable.squadappzone_ic_st_h17};

    /**
     * Fifty-seven IDs numbered from s1, so index i holds the resource numbered i + 1; for example,
     * index 0 is s1 and index 56 is s57.
     */
    public static final int[] STICKER_EMOJI_MENU_ITEMS={
            R.drawable.squadappzone_s1,R.drawable.squadappzone_s2, R.drawable.squadappzone_s3,R.drawable.squadappzone_s4,
            R.drawable.squadappzone_s5, R.drawable.squadappzone_s6,R.drawable.squadappzone_s7,R.drawable.squadappzone_s8,
            R.drawable.squadappzone_s9, R.drawable.squadappzone_s10,R.drawable.squadappzone_s11,R.drawable.squadappzone_s12,
            R.drawable.squadappzone_s13, R.drawable.squadappzone_s14,R.drawable.squadappzone_s15, R.drawable.squadappzone_s16,
            R.drawable.squadappzone_s17,R.drawable.squadappzone_s18,R.drawable.squadappzone_s19, R.drawable.squadappzone_s20,
            R.drawable.squadappzone_s21,R.drawable.squadappzone_s22,R.drawable.squadappzone_s23, R.drawable.squadappzone_s24,
            R.drawable.squadappzone_s25,R.drawable.squadappzone_s26,R.drawable.squadappzone_s27, R.drawable.squadappzone_s28,
            R.drawable.squadappzone_s29,R.drawable.squadappzone_s30, R.drawable.squadappzone_s31,R.drawable.squadappzone_s32,
            R.drawable.squadappzone_s33,R.drawable.squadappzone_s34, R.drawable.squadappzone_s35,R.drawable.squadappzone_s36,
            R.drawable.squadappzone_s37,R.drawable.squadappzone_s38, R.drawable.squadappzone_s39,R.drawable.squadappzone_s40,
            R.drawable.squadappzone_s41,R.drawable.squadappzone_s42, R.drawable.squadappzone_s43,R.drawable.squadappzone_s44,
            R.drawable.squadappzone_s45,R.drawable.squadappzone_s46, R.drawable.squadappzone_s47,R.drawable.squadappzone_s48,
            R.drawable.squadappzone_s49,R.drawable.squadappzone_s50, R.drawable.squadappzone_s51,R.drawable.squadappzone_s52,
            R.drawable.squadappzone_s53,R.drawable.squadappzone_s54, R.drawable.squadappzone_s55,R.drawable.squadappzone_s56,
            R.drawable.squadappzone_s57};

    /**
     * Forty IDs numbered from m0, so here an item's index equals the number in its resource name,
     * and the last index is 39.
     */
    public static final int[] MIRROR_MENU_ITEMS={
            R.drawable.squadappzone_ic_m0,R.drawable.squadappzone_ic_m1,R.drawable.squadappzone_ic_m2,
            R.drawable.squadappzone_ic_m3,R.drawable.squadappzone_ic_m4,R.drawable.squadappzone_ic_m5,
            R.drawable.squadappzone_ic_m6,R.drawable.squadappzone_ic_m7,R.drawable.squadappzone_ic_m8,
            R.drawable.squadappzone_ic_m9,R.drawable.squadappzone_ic_m10,R.drawable.squadappzone_ic_m11,
            R.drawable.squadappzone_ic_m12,R.drawable.squadappzone_ic_m13,R.drawable.squadappzone_ic_m14,
            R.drawable.squadappzone_ic_m15,R.drawable.squadappzone_ic_m16,R.drawable.squadappzone_ic_m17,
            R.drawable.squadappzone_ic_m18,R.drawable.squadappzone_ic_m19,R.drawable.squadappzone_ic_m20,
            R.drawable.squadappzone_ic_m21,R.drawable.squadappzone_ic_m22,R.drawable.squadappzone_ic_m23,
            R.drawable.squadappzone_ic_m24,R.drawable.squadappzone_ic_m25,R.drawable.squadappzone_ic_m26,
            R.drawable.squadappzone_ic_m27,R.drawable.squadappzone_ic_m28,R.drawable.squadappzone_ic_m29,
            R.drawable.squadappzone_ic_m30,R.drawable.squadappzone_ic_m31,R.drawable.squadappzone_ic_m32,
            R.drawable.squadappzone_ic_m33,R.drawable.squadappzone_ic_m34,R.drawable.squadappzone_ic_m35,
            R.drawable.squadappzone_ic_m36,R.drawable.squadappzone_ic_m37,R.drawable.squadappzone_ic_m38,
            R.drawable.squadappzone_ic_m39};

    /**
     * Thirty-eight IDs numbered from fr0 to fr37, so index and name suffix match here too.
     */
    public static final int[] FRAME_MENU_ITEMS={
            R.drawable.squadappzone_ic_fr0,R.drawable.squadappzone_ic_fr1,R.drawable.squadappzone_ic_fr2,
            R.drawable.squadappzone_ic_fr3,R.drawable.squadappzone_ic_fr4,R.drawable.squadappzone_ic_fr5,
            R.drawable.squadappzone_ic_fr6,R.drawable.squadappzone_ic_fr7,R.drawable.squadappzone_ic_fr8,
            R.drawable.squadappzone_ic_fr9,R.drawable.squadappzone_ic_fr10,R.drawable.squadappzone_ic_fr11,
            R.drawable.squadappzone_ic_fr12,R.drawable.squadappzone_ic_fr13,R.drawable.squadappzone_ic_fr14,
            R.drawable.squadappzone_ic_fr15,R.drawable.squadappzone_ic_fr16,R.drawable.ic_fr17,
            R.drawable.squadappzone_ic_fr18,R.drawable.squadappzone_ic_fr19,R.drawable.squadappzone_ic_fr20,
            R.drawable.squadappzone_ic_fr21,R.drawable.squadappzone_ic_fr22,R.drawable.squadappzone_ic_fr23,
            R.drawable.squadappzone_ic_fr24,R.drawable.squadappzone_ic_fr25,R.drawable.squadappzone_ic_fr26,
            R.drawable.squadappzone_ic_fr27,R.drawable.squadappzone_ic_fr28,R.drawable.squadappzone_ic_fr29,
            R.drawable.squadappzone_ic_fr30,R.drawable.squadappzone_ic_fr31,R.drawable.squadappzone_ic_fr32,
            R.drawable.squadappzone_ic_fr33,R.drawable.squadappzone_ic_fr34,R.drawable.squadappzone_ic_fr35,
            R.drawable.squadappzone_ic_fr36,R.drawable.squadappzone_ic_fr37};


    /**
     * Thirty rule strings, the same count as COLOR_MENU_ITEMS. Each non-empty entry is a chain of
     * stages introduced by '@' (beautify, bilateral, curve, adjust, style), and each stage's
     * parameters follow its name. Curve stages give point pairs per channel, labelled R, G, B or
     * RGB. Trailing and doubled spaces appear in several entries and are part of the text as
     * written.
     */
    public static final String FILTER_STR[]={""
            ,"@beautify face 1 780 1024",
            "@beautify face 1 @bilateral 18 8.7 1"
            ,"@beautify face 2 @bilateral 32 3.2 1",
            "@beautify face 1 @curve R(0, 0)(194, 250)(255, 255)G(0, 0)(168, 200)(255, 255)B(0, 0)(208, 250)(255, 255)RGB(0, 0)(20, 30)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(95, 151)(255, 255)G(0, 0)(137, 165)(255, 255)B(0, 0)(173, 148)(255, 255)RGB(0, 0)(148, 121)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(43, 77)(56, 104)(100, 166)(255, 255)G(0, 0)(35, 53)(255, 255)B(0, 0)(110, 123)(255, 212)",
            "@beautify face 1 @curve R(0, 0)(199, 218)(255, 255)G(0, 0)(79, 62)(255, 255)B(0, 0)(105, 106)(255, 255)RGB(0, 0)(181, 151)(255, 255)",
            "@beautify face 1 @curve R(0, 0)(103, 58)(119, 92)(255, 255)G(0, 0)(240, 227)(255, 255)B(0, 0)(92, 156)(255, 255)RGB(0, 0)(105, 87)(255, 255) ",
            "@curve R(0, 0)(111, 153)(255, 255)G(0, 0)(178, 149)(255, 255)B(0, 0)(172, 127)(255, 255)RGB(0, 0)(132, 146)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(154, 89)(255, 255)RGB(0, 0)(97, 138)(255, 255)",
            "@beautify face 1 @curve R(0, 0)(122, 143)(255, 255)G(0, 0)(100, 146)(255, 255)B(0, 0)(157, 137)(255, 255)RGB(0, 0)(87, 129)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(149, 106)(255, 255)G(0, 0)(151, 100)(255, 255)B(0, 0)(148, 103)(255, 255)RGB(0, 0)(71, 132)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(106, 146)(255, 255)G(0, 0)(108, 145)(255, 255)B(0, 0)(82, 145)(255, 255)RGB(0, 0)(102, 146)(255, 255)",
            "@beautify face 1  @curve R(0, 0)(210, 156)(255, 255)G(0, 0)(173, 146)(255, 255)B(0, 0)(188, 229)(255, 255)RGB(0, 0)(86, 165)(255, 255) ",
            "@beautify face 1 @adjust saturation 0 ",
            "@style crosshatch 0.006 0.003 ",
            "@curve R(0, 0)(129, 113)(255, 255)G(0, 0)(167, 145)(255, 255)B(0, 0)(168, 145)(255, 255)RGB(0, 0)(76, 154)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(76, 138)(255, 255)RGB(0, 0)(89, 159)(255, 255)",
            "@beautify face 1 @curve R(0, 0)(137, 100)(255, 255)G(0, 0)(168, 129)(255, 255)B(0, 0)(100, 140)(255, 255)RGB(0, 0)(95, 176)(255, 255) ",
            "@curve G(0, 0)(151, 160)(255, 255)B(0, 0)(71, 168)(255, 255)RGB(0, 0)(71, 151)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(234, 180)(255, 255)G(0, 0)(153, 127)(255, 255)B(0, 0)(223, 207)(255, 255)RGB(0, 0)(109, 156)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(180, 81)(255, 255)G(0, 0)(196, 138)(255, 255)B(0, 0)(173, 103)(255, 255)RGB(0, 0)(95, 197)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(122, 207)(255, 255)G(0, 0)(183, 184)(255, 255)B(0, 0)(154, 122)(255, 255)RGB(0, 0)(62, 168)(255, 255) ",
            "@beautify face 1  @curve G(0, 0)(215, 197)(255, 255)RGB(0, 0)(87, 146)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(164, 229)(255, 255)G(0, 0)(129, 188)(255, 255)B(0, 0)(205, 129)(255, 255)RGB(0, 0)(57, 117)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(148, 119)(255, 255)G(0, 0)(239, 221)(255, 255)B(0, 0)(184, 132)(255, 255)RGB(0, 0)(173, 208)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(38, 97)(208, 143)(255, 255)G(0, 0)(30, 63)(164, 109)(255, 255)B(0, 0)(86, 44)(114, 66)(130, 103)(255, 255)RGB(0, 0)(78, 119)(255, 255) ",
            "@beautify bilateral 32 3.2 1 @curve R(0, 0)(58, 133)(255, 255)G(0, 0)(183, 180)(255, 255)B(0, 0)(205, 168)(255, 255)",
            "@beautify bilateral 32 3.2 1 @curve G(0, 0)(138, 103)(146, 127)(255, 255)B(0, 0)(170, 129)(255, 255)" };



    /**
     * Only the folder name; MAIN_DIR joins it to the external storage root.
     */
    public static final String MAIN_DIR_NAME = "BEAUTY_CAM";

     /**
      * Resolved once, at class initialization. beauty_appmart_Creation.listImages fills its grid
      * from the entries of exactly this directory, so files saved anywhere else do not appear
      * there.
      */
     public static final String MAIN_DIR = Environment.getExternalStorageDirectory() + File.separator + MAIN_DIR_NAME;




}
