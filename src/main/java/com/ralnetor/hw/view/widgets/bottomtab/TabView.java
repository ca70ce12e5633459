/*
 * One tab cell: an inflated layout holding an icon and a label, built by the indicator for each
 * adapter page and tagged with that page's position. When measured, it takes the width the
 * indicator worked out for the current pass.
 */
package com.ralnetor.hw.view.widgets.bottomtab;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetor.hw.R;

final class TabView extends LinearLayout {
    private ImageView icon;
    private TextView label;
    int position;
    final IconTabPageIndicator indicator;

    public TabView(IconTabPageIndicator indicator, Context context) {
        super(context, null, R.attr.tabView);
        this.indicator=indicator;
        // The inflated root is added as the only child, so the icon and label sit one level below
        // this view.
        View root = View.inflate(context, R.layout.tab_view, null);
        icon = (ImageView) root.findViewById(R.id.tab_image);
        label = (TextView) root.findViewById(R.id.tab_text);
        addView(root);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The indicator's onMeasure sets tabWidth before its children are measured, so the value
        // is current here. For example, an exact width of 1080 px over 4 tabs gives 270 px each.
        // At -1 (one tab or unspecified width), the first weight-based measure stands.
        if (indicator.tabWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(indicator.tabWidth, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);//这样倒是有了宽度
        }
    }

    public final void setLabel(CharSequence text) {
        label.setText(text);
    }

    public final void setIconResource(int iconResId) {
        // Zero means the page has no icon, and the image view keeps whatever the inflated layout
        // gave it.
        if (iconResId > 0) {
            icon.setImageResource(iconResId);
        }
    }

    public final int getPosition() {
        return position;
    }
}
