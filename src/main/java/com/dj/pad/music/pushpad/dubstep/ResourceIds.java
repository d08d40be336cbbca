/*
 * Declares int identifiers for 64 raw resources, split into two groups of 32 numbered clips.
 * Values climb by one from 0x7f0e0000 to 0x7f0e003f with no gaps. Within each group the values
 * follow the text order of the names, not the numeric order of the clip numbers.
 */
package com.dj.pad.music.pushpad.dubstep;

public final class ResourceIds {

  /**
   * Nested class for the raw resource type; it holds only constants and neither allocates nor
   * changes any state.
   */
  public static final class Raw {

    /**
     * First constant; the second group starts at 0x7f0e0020, exactly 32 past this one.
     */
    public static final int sam_rowe_luna_stepmas_10_bass_2 = 0x7f0e0000;

    public static final int sam_rowe_luna_stepmas_11_bass_3 = 0x7f0e0001;

    public static final int sam_rowe_luna_stepmas_12_over_pass = 0x7f0e0002;

    public static final int sam_rowe_luna_stepmas_13_melody = 0x7f0e0003;

    public static final int sam_rowe_luna_stepmas_14_chip_tune = 0x7f0e0004;

    public static final int sam_rowe_luna_stepmas_15_bass_4 = 0x7f0e0005;

    public static final int sam_rowe_luna_stepmas_16_riser_roll = 0x7f0e0006;

    public static final int sam_rowe_luna_stepmas_17_kick = 0x7f0e0007;

    public static final int sam_rowe_luna_stepmas_18_hi_synth_3 = 0x7f0e0008;

    public static final int sam_rowe_luna_stepmas_19_snare = 0x7f0e0009;

    /**
     * Clip 1 comes after clip 19 because the names are ordered as text. Here the character after
     * "1" is "_", while in clips 10 to 19 it is a digit, and digits sort before "_", which puts
     * this clip at 0x7f0e000a.
     */
    public static final int sam_rowe_luna_stepmas_1_kick = 0x7f0e000a;

    public static final int sam_rowe_luna_stepmas_20_snare_down = 0x7f0e000b;

    public static final int sam_rowe_luna_stepmas_21_synth_arp = 0x7f0e000c;

    public static final int sam_rowe_luna_stepmas_22_hat = 0x7f0e000d;

    public static final int sam_rowe_luna_stepmas_23_hi_synth_1 = 0x7f0e000e;

    public static final int sam_rowe_luna_stepmas_24_hi_synth_2 = 0x7f0e000f;

    public static final int sam_rowe_luna_stepmas_25_synth_1 = 0x7f0e0010;

    public static final int sam_rowe_luna_stepmas_26_synth_2 = 0x7f0e0011;

    public static final int sam_rowe_luna_stepmas_27_synth_3 = 0x7f0e0012;

    public static final int sam_rowe_luna_stepmas_28_synth_4 = 0x7f0e0013;

    public static final int sam_rowe_luna_stepmas_29_want_u_2_listen = 0x7f0e0014;

    /**
     * The same text ordering puts clip 2 after clip 29, at 0x7f0e0015.
     */
    public static final int sam_rowe_luna_stepmas_2_bounce = 0x7f0e0015;

    public static final int sam_rowe_luna_stepmas_30_im_sorry = 0x7f0e0016;

    public static final int sam_rowe_luna_stepmas_31_piano_fall = 0x7f0e0017;

    public static final int sam_rowe_luna_stepmas_32_riser = 0x7f0e0018;

    public static final int sam_rowe_luna_stepmas_3_snare_1 = 0x7f0e0019;

    public static final int sam_rowe_luna_stepmas_4_bass_droid = 0x7f0e001a;

    public static final int sam_rowe_luna_stepmas_5_build = 0x7f0e001b;

    public static final int sam_rowe_luna_stepmas_6_hats = 0x7f0e001c;

    public static final int sam_rowe_luna_stepmas_7_snare_2 = 0x7f0e001d;

    public static final int sam_rowe_luna_stepmas_8_ha_ha_he_he = 0x7f0e001e;

    /**
     * Clip 9 ends the first group at 0x7f0e001f, its 32nd value, since a leading 9 sorts after
     * every other leading digit.
     */
    public static final int sam_rowe_luna_stepmas_9_bass_1 = 0x7f0e001f;

    /**
     * The second group begins at 0x7f0e0020 and repeats the first group's layout: clips 10 to 19,
     * then 1, 20 to 29, 2, 30 to 32, and finally 3 to 9.
     */
    public static final int sam_rowe_uninvited_10_bass_2 = 0x7f0e0020;

    public static final int sam_rowe_uninvited_11_bass_3 = 0x7f0e0021;

    public static final int sam_rowe_uninvited_12_bass_4 = 0x7f0e0022;

    public static final int sam_rowe_uninvited_13_synth_arp_1 = 0x7f0e0023;

    public static final int sam_rowe_uninvited_14_synth_arp_2 = 0x7f0e0024;

    public static final int sam_rowe_uninvited_15_synth_arp_3 = 0x7f0e0025;

    public static final int sam_rowe_uninvited_16_b_day_party = 0x7f0e0026;

    public static final int sam_rowe_uninvited_17_kick = 0x7f0e0027;

    public static final int sam_rowe_uninvited_18_sticky = 0x7f0e0028;

    public static final int sam_rowe_uninvited_19_snare = 0x7f0e0029;

    public static final int sam_rowe_uninvited_1_kick = 0x7f0e002a;

    public static final int sam_rowe_uninvited_20_double_bass = 0x7f0e002b;

    public static final int sam_rowe_uninvited_21_pad = 0x7f0e002c;

    public static final int sam_rowe_uninvited_22_hat_sizz = 0x7f0e002d;

    public static final int sam_rowe_uninvited_23_spring = 0x7f0e002e;

    public static final int sam_rowe_uninvited_24_dun_dun_dun_dun = 0x7f0e002f;

    public static final int sam_rowe_uninvited_25_chug_chug = 0x7f0e0030;

    public static final int sam_rowe_uninvited_26_rumble_halt = 0x7f0e0031;

    public static final int sam_rowe_uninvited_27_tear = 0x7f0e0032;

    public static final int sam_rowe_uninvited_28_squeek = 0x7f0e0033;

    public static final int sam_rowe_uninvited_29_high_synth = 0x7f0e0034;

    public static final int sam_rowe_uninvited_2_hat_roll = 0x7f0e0035;

    public static final int sam_rowe_uninvited_30_synth_1 = 0x7f0e0036;

    public static final int sam_rowe_uninvited_31_synth_2 = 0x7f0e0037;

    public static final int sam_rowe_uninvited_32_we_out = 0x7f0e0038;

    public static final int sam_rowe_uninvited_3_snare = 0x7f0e0039;

    public static final int sam_rowe_uninvited_4_saw_tooth = 0x7f0e003a;

    public static final int sam_rowe_uninvited_5_bass = 0x7f0e003b;

    public static final int sam_rowe_uninvited_6_hat = 0x7f0e003c;

    public static final int sam_rowe_uninvited_7_zoom = 0x7f0e003d;

    public static final int sam_rowe_uninvited_8_bleep_boop = 0x7f0e003e;

    /**
     * The last value, 0x7f0e003f, is 63 past the base, which matches 64 constants with no gaps.
     */
    public static final int sam_rowe_uninvited_9_bass_1 = 0x7f0e003f;
  }
}
