package com.ralnetor.hw.view.feedback;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnetor.hw.module.util.ImageOptionsFactory;
import com.ralnetor.hw.module.util.NetworkUtil;
import com.ralnetor.hw.module.util.TimeUtil;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.adapter.FeedBackPresenter;
import com.ralnetor.hw.view.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.fb.e.m;

/**
 * Feedback chat screen: the presenter owns the conversation and adapter, and this class binds rows
 * and sends input.
 */
public class FeedBackActivity extends BaseActivity
    implements android.view.View.OnClickListener, FeedBackView
{

    private ImageButton backButton;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    ListView listView;
    FeedBackPresenter presenter;
    SwipeRefreshLayout refreshLayout;
    private Button sendButton;
    private ImageView tipCloseButton;
    private RelativeLayout tipLayout;
    private EditText inputText;
    private TextView versionText;

    public FeedBackActivity()
    {
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public final void bindItem(View view, m reply)
    {
        // Views are found through ViewCache, so each id is looked up once per row view.
        TextView textView = (TextView)ViewCache.getCachedView(view, 2131034293);
        ImageView imageView = (ImageView)ViewCache.getCachedView(view, 2131034297);
        ImageView imageView1 = (ImageView)ViewCache.getCachedView(view, 2131034298);
        ProgressBar progressbar = (ProgressBar)ViewCache.getCachedView(view, 2131034299);
        String s = UserPrefs.getAvatar(getApplicationContext());
        ImageView imageview2 = (ImageView)ViewCache.getCachedView(view, 2131034295);
        // The avatar loads for every row from the stored avatar URL.
        imageOptions = ImageOptionsFactory.createDisplayOptions();
        imageLoader.displayImage(s, imageview2, imageOptions);
        // Only text replies set text; an image reply shows the image view but sets no picture
        // here.
        if ("text_reply".equals(reply.d))
        {
            imageView.setVisibility(8);
            textView.setVisibility(0);
            textView.setText(reply.a);
        } else
        if ("image_reply".equals(reply.d))
        {
            textView.setVisibility(8);
            imageView.setVisibility(0);
        }
        // A spinner shows for "sending" and "will_sent"; the other view stays hidden in every
        // status.
        if ("not_sent".equals(reply.g))
        {
            progressbar.setVisibility(8);
            imageView1.setVisibility(8);
        } else
        if ("sending".equals(reply.g))
        {
            progressbar.setVisibility(0);
            imageView1.setVisibility(8);
        } else
        if ("will_sent".equals(reply.g))
        {
            progressbar.setVisibility(0);
            imageView1.setVisibility(8);
        } else
        if ("sent".equals(reply.g))
        {
            progressbar.setVisibility(8);
            imageView1.setVisibility(8);
            return;
        }
    }

    @Override
    public final void bindTextOnly(View view, m reply)
    {
        ((TextView)ViewCache.getCachedView(view, 2131034293)).setText(reply.a);
    }

    @Override
    public final void bindTimeHeader(View view, m reply, m nextReply)
    {
        // The last reply has no successor, so its header is hidden.
        if (nextReply == null)
        {
            ((ViewStub)ViewCache.getCachedView(view, 2131034294)).setVisibility(8);
        } else
        {
            ViewStub viewstub = (ViewStub)ViewCache.getCachedView(view, 2131034294);
            // Show a time header when the gap to the next reply exceeds ten minutes
            if (nextReply.f - reply.f > 600000L)
            {
                viewstub.setVisibility(0);
                ((TextView)ViewCache.getCachedView(view, 2131034317)).setText(TimeUtil.formatDate(reply.f));
                return;
            }
            viewstub.setVisibility(8);
        }
    }

    private String getVersionLabel()
    {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try
        {
        	packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup fails, packageInfo stays null and this line throws.
        return (new StringBuilder("VersionCode:")).append(packageInfo.versionName).toString();
    }

	@Override
	public void onClick(View view)
    {
        switch (view.getId())
        {
        default:
            break;
        case 2131034179:
        	finish();
            break;
        case 2131034181:
            tipLayout.setVisibility(8);
        	break;
        case 2131034187:
            // NetworkUtil.isNetworkAvailable must pass before anything is sent; otherwise a long toast shows
            // instead.
            if (!NetworkUtil.isNetworkAvailable(this))
            {
            	Toast.makeText(this, 2131230815, 1).show();
                return;
            } else {
                sendMessage();
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(2130903042);
        backButton = (ImageButton)findViewById(2131034179);
        refreshLayout = (SwipeRefreshLayout)findViewById(2131034183);
        listView = (ListView)findViewById(2131034185);
        inputText = (EditText)findViewById(2131034186);
        sendButton = (Button)findViewById(2131034187);
        tipCloseButton = (ImageView)findViewById(2131034181);
        tipLayout = (RelativeLayout)findViewById(2131034180);
        versionText = (TextView)findViewById(2131034182);
        // The presenter is created and started before its adapter is given to the list below.
        presenter = FeedBackPresenter.create(this, this);
        presenter.refreshReplies();
        presenter.sync();
        versionText.setText(getVersionLabel());
        // Size 1 is SwipeRefreshLayout.DEFAULT.
        refreshLayout.setSize(1);
        refreshLayout.setColorSchemeResources(
                new int[] {
                        android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light
                });
        refreshLayout.setOnRefreshListener(new FeedBackRefreshListener(this));
        listView.setDivider(null);
        listView.setAdapter(presenter.getAdapter());
        // Mode 2 is OVER_SCROLL_NEVER.
        listView.setOverScrollMode(2);
        listView.setOnScrollListener(new ScrollKeyboardHider(this));
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        tipCloseButton.setOnClickListener(this);
        inputText.setOnKeyListener(new SendKeyListener(this));
    }

    final void sendMessage()
    {
        String s = inputText.getText().toString().trim();
        // The field is cleared even when the trimmed text is empty, so spaces-only input is
        // dropped.
        inputText.getText().clear();
        if (!TextUtils.isEmpty(s))
        {
            presenter.sendReply(s, "text_reply");
            // Jump to the end so the newly sent reply is visible.
            listView.setSelection(presenter.getAdapter().getCount());
            return;
        } else
        {
            Toast.makeText(this, 2131230817, 1).show();
            return;
        }
    }

    @Override
    public final void scrollToItem(int i)
    {
        // Select one row before the target, or 0 when i is 0, so the index never goes negative.
        if (i - 1 >= 0)
            listView.setSelection(i - 1);
        else
            listView.setSelection(0);
        // Mode 2 is TRANSCRIPT_MODE_ALWAYS_SCROLL, so later additions keep the list at the bottom.
        listView.setTranscriptMode(2);
    }
}
