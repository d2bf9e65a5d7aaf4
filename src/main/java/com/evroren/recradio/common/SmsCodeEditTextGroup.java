/*
 * Lays out a horizontal row of one-digit code cells from layout attributes and moves focus and the
 * result display across them. The constructor reads sizes, colours and drawables from the group's
 * attributes, creates the cells, and gives each one a text watcher and a key listener. The watcher
 * feeds onCellEdited, and the key listener moves focus back on backspace. applyState stores the
 * group's state and pushes it into every cell, and each cell's updateFrame then picks either a
 * drawable resource or a drawn rounded frame. A code is reported only when the last cell is filled
 * while every other cell also holds a digit.
 */
package com.evroren.recradio.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.evroren.recradio.R$styleable;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of one-digit cells for a confirmation code. Typing moves on to the next cell, backspace in
 * an empty cell goes back one, and filling the last cell reports the whole code. The cells can be
 * shown as correct or incorrect; the first edit after that reports setOnSetDefaultState.
 */
public class SmsCodeEditTextGroup extends LinearLayout {

    /**
     * The group and its cells share these values: applyState passes one of them to every cell's
     * setInputState.
     */
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_CORRECT = 1;
    private static final int STATE_INCORRECT = 2;

    /**
     * Cells in screen order. Each cell's position in this list is the index its watcher and key
     * listener were created with.
     */
    private final List<SmsCodeEditText> cells = new ArrayList<>();

    @Nullable
    private OnCodeEnteredListener onCodeEntered;
    @Nullable
    private OnSetDefaultStateListener onSetDefaultState;

    /**
     * The state last applied to all cells. onCellEdited compares against it to tell whether a
     * result is being shown.
     */
    private int state = STATE_DEFAULT;
    private int textColor;
    private int textColorCorrect;
    private int textColorIncorrect;

    public SmsCodeEditTextGroup(Context context) {
        this(context, null);
    }

    public SmsCodeEditTextGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Defaults are given in dp and turned into pixels with the screen density. With density 2,
        // a default cell is 96 by 112 px, with 16 px between cells.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.SmsCodeEditTextGroup);
        // Four cells unless the layout sets scetg_code_length. A value of zero or less creates no
        // cells.
        int codeLength = a.getInt(R$styleable.SmsCodeEditTextGroup_scetg_code_length, 4);
        int cellWidth = a.getDimensionPixelSize(R$styleable.SmsCodeEditTextGroup_scetg_cell_width, (int) (48 * density));
        int cellHeight = a.getDimensionPixelSize(R$styleable.SmsCodeEditTextGroup_scetg_cell_height, (int) (56 * density));
        int spacing = a.getDimensionPixelSize(R$styleable.SmsCodeEditTextGroup_scetg_spacing, (int) (8 * density));
        float textSize = a.getDimension(R$styleable.SmsCodeEditTextGroup_scetg_textSize, 24 * density);
        textColor = a.getColor(R$styleable.SmsCodeEditTextGroup_scetg_textColor, Color.WHITE);
        // The correct and incorrect colours fall back to the plain text colour, so leaving them
        // out shows no colour change for a result.
        textColorCorrect = a.getColor(R$styleable.SmsCodeEditTextGroup_scetg_textColor_correct, textColor);
        textColorIncorrect = a.getColor(R$styleable.SmsCodeEditTextGroup_scetg_textColor_incorrect, textColor);
        // 0 means no drawable was given, and updateFrame in the cell then draws its own frame.
        int background = a.getResourceId(R$styleable.SmsCodeEditTextGroup_scetg_cell_background, 0);
        int correctBackground = a.getResourceId(R$styleable.SmsCodeEditTextGroup_scetg_cell_correct_background, 0);
        int incorrectBackground = a.getResourceId(R$styleable.SmsCodeEditTextGroup_scetg_cell_incorrect_background, 0);
        a.recycle();

        for (int i = 0; i < codeLength; i++) {
            // Every cell takes its colours from the group's tag, where the SmsCodeEditText
            // attributes can be given as well.
            SmsCodeEditText cell = new SmsCodeEditText(context, null, attrs);
            // The drawables are passed after construction, so the cell redraws its frame once the
            // resources are known.
            cell.setCellBackgrounds(background, correctBackground, incorrectBackground);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            LayoutParams params = new LayoutParams(cellWidth, cellHeight);
            // Only cells after the first get a left margin, so the spacing lies between cells and
            // never before the first.
            if (i > 0) {
                params.leftMargin = spacing;
            }
            addView(cell, params);
            cells.add(cell);
            // Passing i ties both hooks to this cell's position, which they use to find its
            // neighbours.
            watchCell(i, cell);
        }
        // Gives every cell the default colour and frame before any input.
        applyState(STATE_DEFAULT);
    }

    /**
     * The text of one cell; the code is these joined in order.
     */
    @NonNull
    public static String mapEditText(@NonNull SmsCodeEditText editText) {
        // A null Editable counts as empty, so getCode and the backspace check never see null.
        Editable text = editText.getText();
        return text == null ? "" : text.toString();
    }

    @NonNull
    public String getCode() {
        // Empty cells add nothing. For cells holding 1, nothing, 3 and 4 the result is "134",
        // three characters for four cells.
        StringBuilder code = new StringBuilder();
        for (SmsCodeEditText cell : cells) {
            code.append(mapEditText(cell));
        }
        return code.toString();
    }

    public void setOnCodeEntered(@Nullable OnCodeEnteredListener listener) {
        this.onCodeEntered = listener;
    }

    public void setOnSetDefaultState(@Nullable OnSetDefaultStateListener listener) {
        this.onSetDefaultState = listener;
    }

    public void setCorrectInput() {
        applyState(STATE_CORRECT);
    }

    public void setIncorrectInput() {
        applyState(STATE_INCORRECT);
    }

    public void setDefaultInputState() {
        applyState(STATE_DEFAULT);
    }

    /**
     * Text colour and frame of every cell change together whatever the previous state was.
     * Applying the same state again just redraws.
     */
    private void applyState(int newState) {
        state = newState;
        int color = newState == STATE_CORRECT ? textColorCorrect
                : newState == STATE_INCORRECT ? textColorIncorrect : textColor;
        for (SmsCodeEditText cell : cells) {
            cell.setTextColor(color);
            cell.setInputState(newState);
        }
    }

    /**
     * Each cell gets two hooks. The watcher reports every text change. The key listener handles
     * backspace in a cell that is already empty, which changes no text and so never reaches the
     * watcher.
     */
    private void watchCell(final int index, final SmsCodeEditText cell) {
        cell.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for typed digits and for text set from code alike, including the
                // setText("") on a neighbour below.
                onCellEdited(index, s.length() > 0);
            }
        });
        cell.setOnKeyListener((v, keyCode, event) -> {
            // Backspace in an empty cell clears the previous one and moves there.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && mapEditText(cell).isEmpty() && index > 0) {
                SmsCodeEditText previous = cells.get(index - 1);
                // Clearing the previous cell fires its watcher with filled false, which resets a
                // result being shown; returning true consumes the key.
                previous.setText("");
                previous.requestFocus();
                return true;
            }
            // Other keys, and backspace in a cell that still holds a digit, go on to the
            // EditText's own handling.
            return false;
        });
    }

    private void onCellEdited(int index, boolean filled) {
        // Any edit after a result leaves that result behind.
        if (state != STATE_DEFAULT) {
            applyState(STATE_DEFAULT);
            // Listeners hear of the reset only when a correct or incorrect result was actually
            // showing.
            if (onSetDefaultState != null) {
                onSetDefaultState.onSetDefaultState();
            }
        }
        // An emptied cell leaves the focus where it is.
        if (!filled) {
            return;
        }
        // A filled cell that is not the last passes focus on. With four cells, a digit in the
        // second cell focuses the third and reports nothing.
        if (index + 1 < cells.size()) {
            cells.get(index + 1).requestFocus();
            return;
        }
        String code = getCode();
        // Each cell holds at most one character, so the length equals the cell count only when all
        // cells are filled. A last digit typed while an earlier cell is empty reports nothing.
        if (code.length() == cells.size() && onCodeEntered != null) {
            onCodeEntered.onCodeEntered(code);
        }
    }

    public interface OnCodeEnteredListener {
        void onCodeEntered(@NonNull String code);
    }

    public interface OnSetDefaultStateListener {
        void onSetDefaultState();
    }

    /**
     * One digit cell. Its frame is a rounded rectangle whose fill and border follow the state:
     * default, focused, correct or incorrect. Drawables given by the group replace the frame.
     */
    public static class SmsCodeEditText extends AppCompatEditText {

        /**
         * Colours for the drawn frame, read once in the constructor. They are used only when no
         * drawable resource applies.
         */
        private final int backgroundColor;
        private final int backgroundCorrectColor;
        private final int backgroundFocusedColor;
        private final int backgroundIncorrectColor;
        private final int borderColor;
        private final int borderCorrectColor;
        private final int borderFocusedColor;
        private final int borderIncorrectColor;
        /**
         * Stroke width in pixels, one dp by default.
         */
        private final int borderWidth;
        private final float cornersRadius;

        /**
         * Drawable resources handed over by the group, where 0 means none. backgroundRes also
         * stands in for an unset correct or incorrect drawable.
         */
        private int backgroundRes;
        private int correctBackgroundRes;
        private int incorrectBackgroundRes;
        /**
         * Mirrors the group's state. Focus is not part of it; updateFrame reads focus separately.
         */
        private int inputState = STATE_DEFAULT;

        public SmsCodeEditText(Context context) {
            this(context, null);
        }

        public SmsCodeEditText(Context context, @Nullable AttributeSet attrs) {
            // One attribute set serves both as the view's attributes and as the source of the
            // scet_ colours.
            this(context, attrs, attrs);
        }

        /**
         * viewAttrs goes to the EditText itself, and styleAttrs is used only to read the scet_
         * colours. The group passes null and its own attributes, so scet_ colours set on the group
         * tag reach every cell.
         */
        SmsCodeEditText(Context context, @Nullable AttributeSet viewAttrs, @Nullable AttributeSet styleAttrs) {
            super(context, viewAttrs);
            float density = getResources().getDisplayMetrics().density;
            TypedArray a = context.obtainStyledAttributes(styleAttrs, R$styleable.SmsCodeEditText);
            backgroundColor = a.getColor(R$styleable.SmsCodeEditText_scet_backgroundColor, Color.TRANSPARENT);
            // The focused, correct and incorrect fills fall back to the plain fill, and each
            // border colour falls back to the plain border.
            backgroundFocusedColor = a.getColor(R$styleable.SmsCodeEditText_scet_backgroundFocusedColor, backgroundColor);
            backgroundCorrectColor = a.getColor(R$styleable.SmsCodeEditText_scet_backgroundCorrectColor, backgroundColor);
            backgroundIncorrectColor = a.getColor(R$styleable.SmsCodeEditText_scet_backgroundIncorrectColor, backgroundColor);
            borderColor = a.getColor(R$styleable.SmsCodeEditText_scet_borderColor, Color.GRAY);
            borderFocusedColor = a.getColor(R$styleable.SmsCodeEditText_scet_borderFocusedColor, borderColor);
            borderCorrectColor = a.getColor(R$styleable.SmsCodeEditText_scet_borderCorrectColor, borderColor);
            borderIncorrectColor = a.getColor(R$styleable.SmsCodeEditText_scet_borderIncorrectColor, borderColor);
            borderWidth = a.getDimensionPixelSize(R$styleable.SmsCodeEditText_scet_borderWidth, (int) density);
            cornersRadius = a.getDimension(R$styleable.SmsCodeEditText_scet_cornersRadius, 4 * density);
            a.recycle();

            setGravity(Gravity.CENTER);
            setInputType(InputType.TYPE_CLASS_NUMBER);
            // One character per cell: LengthFilter cuts longer input, such as a paste, down to its
            // first character.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            setMaxLines(1);
            setPadding(0, 0, 0, 0);
            updateFrame();
        }

        void setCellBackgrounds(int background, int correctBackground, int incorrectBackground) {
            this.backgroundRes = background;
            this.correctBackgroundRes = correctBackground;
            this.incorrectBackgroundRes = incorrectBackground;
            updateFrame();
        }

        void setInputState(int inputState) {
            this.inputState = inputState;
            updateFrame();
        }

        @Override
        protected void onFocusChanged(boolean focused, int direction, @Nullable android.graphics.Rect previouslyFocusedRect) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
            // Focus changes the drawn frame, so the frame is rebuilt on each gain and loss of
            // focus.
            updateFrame();
        }

        private void updateFrame() {
            // Example: in the incorrect state with no incorrect drawable, res falls back to
            // backgroundRes. If that is 0 as well, the coloured frame is drawn.
            int res = inputState == STATE_CORRECT ? correctBackgroundRes
                    : inputState == STATE_INCORRECT ? incorrectBackgroundRes : backgroundRes;
            if (res == 0) {
                res = backgroundRes;
            }
            // A drawable resource takes the place of the drawn frame in every state, including
            // focus, which then shows only if the drawable itself reacts to it.
            if (res != 0) {
                Drawable drawable = getContext().getDrawable(res);
                setBackground(drawable);
                return;
            }
            int fill;
            int border;
            // Correct and incorrect come before focus, so a focused cell still shows the result
            // colours.
            if (inputState == STATE_CORRECT) {
                fill = backgroundCorrectColor;
                border = borderCorrectColor;
            } else if (inputState == STATE_INCORRECT) {
                fill = backgroundIncorrectColor;
                border = borderIncorrectColor;
            } else if (isFocused()) {
                fill = backgroundFocusedColor;
                border = borderFocusedColor;
            } else {
                fill = backgroundColor;
                border = borderColor;
            }
            // A new drawable is made on every call, so no frame is shared between cells or states.
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(cornersRadius);
            frame.setColor(fill);
            frame.setStroke(borderWidth, border);
            setBackground(frame);
        }
    }
}
