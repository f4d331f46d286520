package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the bottom tab strip's icon-and-word tab (not served): initialize(icon, checkedIcon,
 * text) sets it up; it shows the default icon and text colour, or the checked ones when checked.
 */
public class NormalItemView extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    private int defaultIcon;
    private int checkedIcon;
    private int defaultColor;
    private int checkedColor;
    private boolean checked;

    public NormalItemView(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        layout.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(12);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(title);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String text) {
        defaultIcon = drawableRes;
        checkedIcon = checkedDrawableRes;
        title.setText(text);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    private void refresh() {
        icon.setImageResource(checked ? checkedIcon : defaultIcon);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }
}
