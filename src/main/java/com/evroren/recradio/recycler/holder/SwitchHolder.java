/*
 * Shows a two-option toggle with an optional title. SwitchData supplies the title and both button
 * labels. The item's leftSelected flag records which side is active and survives rebinding,
 * because the click handlers write it back to the item before updating the selection. An empty
 * right label turns the row into a single rounded button with no click handling.
 */
package com.evroren.recradio.recycler.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.recycler.data.SwitchData;
import com.evroren.recradio.recycler.item.SwitchItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class SwitchHolder extends BaseViewHolder<SwitchItem> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left_button)
    View leftButton;
    @BindView(R.id.right_button)
    View rightButton;
    @BindView(R.id.left_button_text)
    TextView leftButtonText;
    @BindView(R.id.right_button_text)
    TextView rightButtonText;

    public SwitchHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull final SwitchItem item) {
        super.setItem(item);

        SwitchData switchData = item.getData();

        // An empty or null title hides the title view with GONE, so it takes no space.
        if (TextUtils.isEmpty(switchData.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(switchData.title);
        }

        leftButtonText.setText(switchData.leftButton);
        rightButtonText.setText(switchData.rightButton);
        // Example: if rightButton is "", the right side is hidden, the left button gets the round
        // background and both listeners are cleared, so taps do nothing. Otherwise both buttons
        // are shown and clickable.
        if (TextUtils.isEmpty(switchData.rightButton)) {
            rightButton.setVisibility(View.GONE);
            leftButton.setBackgroundResource(R.drawable.switch_button_round_selector);
            leftButton.setOnClickListener(null);
            rightButton.setOnClickListener(null);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            leftButton.setBackgroundResource(R.drawable.switch_button_left_selector);
            leftButton.setOnClickListener((v) -> performLeftClick(item, v));
            rightButton.setOnClickListener((v) -> performRightClick(item, v));
        }
        leftButton.setSelected(item.leftSelected);
        // Exactly one button is selected: leftSelected true selects the left button, and false
        // selects the right one.
        rightButton.setSelected(item.leftSelected ? false : true);
    }

    void performLeftClick(SwitchItem item, android.view.View v) {
        // The listener is called before leftSelected changes, so it still sees the old selection
        // on the item.
        item.listener.leftClick(item);
        item.leftSelected = true;
        leftButton.setSelected(item.leftSelected);
        rightButton.setSelected(item.leftSelected ? false : true);
    }

    void performRightClick(SwitchItem item, android.view.View v) {
        item.listener.rightClick(item);
        item.leftSelected = false;
        leftButton.setSelected(item.leftSelected);
        rightButton.setSelected(item.leftSelected ? false : true);
    }
}
