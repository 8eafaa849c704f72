// Stand-in for drake tooltip's BubbleDialog (not served): a plain dialog showing its title in a small box.
package com.drake.tooltip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.TextView;

public class BubbleDialog extends Dialog {
    private final TextView text;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xCC333333);
        box.setCornerRadius(pad / 2f);
        text.setBackground(box);
        setContentView(text);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setTitle(CharSequence title) {
        text.setText(title);
    }
}
