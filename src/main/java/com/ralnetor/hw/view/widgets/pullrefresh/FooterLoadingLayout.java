/*
 * Footer indicator for pulling up to load more. It inflates pull_to_load_footer as the loading
 * view and shows a progress bar and a hint text according to the LoadingState. Each state change
 * first hides the bar as GONE and the text as INVISIBLE. The base dispatch then calls the hook for
 * the new state, which shows again only what that state needs. Subtitles are ignored, and the
 * constructor puts the layout into RESET once its child views are found.
 */
package com.ralnetor.hw.view.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnetor.hw.R;

public class FooterLoadingLayout extends LoadingLayout {
    private ProgressBar progressBar;
    private TextView textView;

    public FooterLoadingLayout(Context context) {
        super(context);
        // Must run after super, because the base constructor inflates and adds the footer layout
        // that these lookups search.
        initFooterViews();
    }

    public FooterLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooterViews();
    }

    private void initFooterViews() {
        this.progressBar = ((ProgressBar) findViewById(R.id.footer_progressbar));
        this.textView = ((TextView) findViewById(R.id.footer_hint_textview));
        // Moving from NONE to RESET fires onStateChanged, so the footer starts with the bar gone
        // and the text hidden but already set.
        setState(LoadingState.RESET);
    }

    @Override
    protected final View createLoadingView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.pull_to_load_footer, null);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {}

    @Override
    public final int getPullHeight() {
        // The fallback below applies only when the content id is missing; before the first layout
        // getHeight returns 0.
        View container = findViewById(R.id.pull_to_load_footer_content);
        if (container != null) {
            return container.getHeight();
        }
        
        float density = getResources().getDisplayMetrics().density;
        // A 40 dp fallback, for example 80 px at density 2.0.
        return (int) (40.0F * density);
    }

    @Override
    protected final void onStateChanged(LoadingState state, LoadingState oldState) {
        this.progressBar.setVisibility(View.GONE);
        // INVISIBLE keeps the text's space, so the footer keeps its height across states, while
        // GONE frees the progress bar's space.
        this.textView.setVisibility(View.INVISIBLE);
        super.onStateChanged(state, oldState);
    }

    @Override
    protected final void onReset() {
        // The text is set but stays invisible, because onStateChanged hid it and RESET does not
        // show it again.
        this.textView.setText(R.string.pull_to_refresh_header_hint_loading);
    }

    @Override
    protected final void onPullToRefresh() {
        this.textView.setVisibility(View.VISIBLE);
        this.textView.setText(R.string.pull_to_load_footer_hint_ready);
    }

    @Override
    protected final void onReleaseToRefresh() {
        this.textView.setVisibility(View.VISIBLE);
        this.textView.setText(R.string.pull_to_refresh_header_hint_pull);
    }

    @Override
    protected final void onRefreshing() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.textView.setVisibility(View.VISIBLE);
        this.textView.setText(R.string.pull_to_refresh_header_hint_loading);
    }

    @Override
    protected final void onNoMoreData() {
        this.textView.setVisibility(View.VISIBLE);
        this.textView.setText(R.string.pull_to_load_footer_no_more_data);
    }
}
