/*
 * Holds the styleable attribute tables for three custom views. Each int array lists attribute
 * resource ids, and each int constant is the position of one attribute in its view's array, used
 * to read that value from the TypedArray obtained with the array. For example,
 * EqualizerView_foregroundColor = 1 selects the second id in EqualizerView. Index constants must
 * stay in step with their array's order and length: SmsCodeEditText has ten ids for indices 0 to
 * 9, and SmsCodeEditTextGroup has eleven for 0 to 10.
 */
package com.evroren.recradio;

public final class R$styleable {
  public static final int[] EqualizerView = { 0x7f040039, 0x7f040283 };

  public static final int EqualizerView_animDuration = 0;

  public static final int EqualizerView_foregroundColor = 1;

  public static final int[] SmsCodeEditText = { 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455,
      0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a };

  public static final int SmsCodeEditTextGroup_scetg_cell_background = 0;

  public static final int SmsCodeEditTextGroup_scetg_cell_correct_background = 1;

  public static final int SmsCodeEditTextGroup_scetg_cell_height = 2;

  public static final int SmsCodeEditTextGroup_scetg_cell_incorrect_background = 3;

  public static final int SmsCodeEditTextGroup_scetg_cell_width = 4;

  public static final int SmsCodeEditTextGroup_scetg_code_length = 5;

  public static final int SmsCodeEditTextGroup_scetg_spacing = 6;

  public static final int SmsCodeEditTextGroup_scetg_textColor = 7;

  public static final int SmsCodeEditTextGroup_scetg_textColor_correct = 8;

  public static final int SmsCodeEditTextGroup_scetg_textColor_incorrect = 9;

  public static final int SmsCodeEditTextGroup_scetg_textSize = 10;

  public static final int[] SmsCodeEditTextGroup = { 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f,
      0x7f040460, 0x7f040461, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465 };

  public static final int SmsCodeEditText_scet_backgroundColor = 0;

  public static final int SmsCodeEditText_scet_backgroundCorrectColor = 1;

  public static final int SmsCodeEditText_scet_backgroundFocusedColor = 2;

  public static final int SmsCodeEditText_scet_backgroundIncorrectColor = 3;

  public static final int SmsCodeEditText_scet_borderColor = 4;

  public static final int SmsCodeEditText_scet_borderCorrectColor = 5;

  public static final int SmsCodeEditText_scet_borderFocusedColor = 6;

  public static final int SmsCodeEditText_scet_borderIncorrectColor = 7;

  public static final int SmsCodeEditText_scet_borderWidth = 8;

  public static final int SmsCodeEditText_scet_cornersRadius = 9;

  /**
   * Private, so this holder of static constants cannot be instantiated.
   */
  private R$styleable() {
  }
}
