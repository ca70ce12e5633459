/*
 * Runs the feedback chat screen: a list of replies with a text box and a send button, backed by a
 * FeedBackPresenter created in onCreate. The presenter supplies the list adapter and is handed
 * this activity as its FeedBackView, whose methods bind each row, its text and its time header and
 * scroll the list. Messages go out through sendMessage, reached from the send button after a
 * network check or from SendKeyListener on Enter. Row views are looked up through ViewCache, which
 * keeps found children in each row's tag.
 */
package com.ralnetor.hw.view.feedback;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.util.ImageOptionsFactory;
import com.ralnetor.hw.module.util.NetworkUtil;
import com.ralnetor.hw.module.util.TimeUtil;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.adapter.FeedBackPresenter;
import com.ralnetor.hw.view.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.fb.model.Reply;

public class FeedBackActivity extends BaseActivity
    implements android.view.View.OnClickListener, FeedBackView
{

    private ImageButton backButton;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    /**
     * listView, presenter and refreshLayout are package-visible because RefreshRunnable reaches
     * them through the activity after a refresh.
     */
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
        // One shared ImageLoader instance serves every avatar load in bindItem.
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public final void bindItem(View view, Reply reply)
    {
        // All five views come through ViewCache, so findViewById runs only on the first bind of a
        // given row view; later binds read the SparseArray stored in the row's tag.
        TextView replyText = (TextView)ViewCache.getCachedView(view, R.id.hd_sdk_umeng_reply_textView);
        ImageView photoImage = (ImageView)ViewCache.getCachedView(view, R.id.photoMsg_imageView);
        ImageView errorImage = (ImageView)ViewCache.getCachedView(view, R.id.msg_error_imageView);
        ProgressBar sendingProgress = (ProgressBar)ViewCache.getCachedView(view, R.id.msg_senting_progressBar);
        String avatarUrl = UserPrefs.getAvatar(getApplicationContext());
        ImageView avatarImage = (ImageView)ViewCache.getCachedView(view, R.id.head_user_imageView);
        // Display options are rebuilt on every bind. The avatar URL comes from UserPrefs rather
        // than from the reply, so every row bound here shows the same user avatar.
        imageOptions = ImageOptionsFactory.createDisplayOptions();
        imageLoader.displayImage(avatarUrl, avatarImage, imageOptions);
        // A content_type other than "text_reply" or "image_reply" leaves both views as a recycled
        // row had them. For an image reply only the visibility changes here.
        if ("text_reply".equals(reply.content_type))
        {
            photoImage.setVisibility(View.GONE);
            replyText.setVisibility(View.VISIBLE);
            replyText.setText(reply.content);
        } else
        if ("image_reply".equals(reply.content_type))
        {
            replyText.setVisibility(View.GONE);
            photoImage.setVisibility(View.VISIBLE);
        }
        // A spinner shows for "sending" and "will_sent"; the error image stays hidden in every
        // status.
        if ("not_sent".equals(reply.status))
        {
            sendingProgress.setVisibility(View.GONE);
            errorImage.setVisibility(View.GONE);
        } else
        if ("sending".equals(reply.status))
        {
            sendingProgress.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
        } else
        if ("will_sent".equals(reply.status))
        {
            sendingProgress.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
        } else
        if ("sent".equals(reply.status))
        {
            // "sent" hides both indicators, the same as "not_sent". A status matching none of the
            // four branches changes neither view.
            sendingProgress.setVisibility(View.GONE);
            errorImage.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Sets only the reply text and leaves every other view in the row untouched.
     */
    @Override
    public final void bindTextOnly(View view, Reply reply)
    {
        ((TextView)ViewCache.getCachedView(view, R.id.hd_sdk_umeng_reply_textView)).setText(reply.content);
    }

    @Override
    public final void bindTimeHeader(View view, Reply reply, Reply nextReply)
    {
        // The last reply has no successor, so its header is hidden.
        if (nextReply == null)
        {
            ((ViewStub)ViewCache.getCachedView(view, R.id.time_view_stub)).setVisibility(View.GONE);
        } else
        {
            // Example: replies at 0 ms and 700000 ms differ by 700000, more than 600000, so the
            // header shows the earlier reply's time. A gap of exactly 600000 hides it.
            ViewStub timeStub = (ViewStub)ViewCache.getCachedView(view, R.id.time_view_stub);
            // Show a time header when the gap to the next reply exceeds ten minutes
            if (nextReply.created_at - reply.created_at > 600000L)
            {
                timeStub.setVisibility(View.VISIBLE);
                ((TextView)ViewCache.getCachedView(view, R.id.msg_Time_TextView)).setText(TimeUtil.formatDate(reply.created_at));
                return;
            }
            timeStub.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the label for versionText by looking up this app's own package and appending its
     * versionName to the "VersionCode:" prefix.
     */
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
        return (new StringBuilder("VersionCode:")).append(packageInfo.versionName).toString();
    }

	@Override
	public void onClick(View view)
    {
        // Views with any other id reach the default branch and do nothing.
        switch (view.getId())
        {
        default:
            break;
        case R.id.my_feedback_main_back_btn:
        	finish();
            break;
        case R.id.my_feedback_main_imageview:
            // The tip is hidden by visibility only; nothing is stored here.
            tipLayout.setVisibility(View.GONE);
        	break;
        case R.id.my_feedback_main_send_btn:
            // NetworkUtil.isNetworkAvailable must pass before anything is sent; otherwise a long toast shows
            // instead.
            if (!NetworkUtil.isNetworkAvailable(this))
            {
            	Toast.makeText(this, R.string.toast_text_str1, Toast.LENGTH_LONG).show();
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
        // BaseActivity.onCreate requests FEATURE_NO_TITLE, so super must run before
        // setContentView.
        super.onCreate(bundle);
        setContentView(R.layout.bang_centre_service_online);
        backButton = (ImageButton)findViewById(R.id.my_feedback_main_back_btn);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.my_feedback_main_swipeRefresh);
        listView = (ListView)findViewById(R.id.my_feedback_main_listview);
        inputText = (EditText)findViewById(R.id.my_feedback_main_edittext);
        sendButton = (Button)findViewById(R.id.my_feedback_main_send_btn);
        tipCloseButton = (ImageView)findViewById(R.id.my_feedback_main_imageview);
        tipLayout = (RelativeLayout)findViewById(R.id.my_feedback_main_title_two);
        versionText = (TextView)findViewById(R.id.my_feedback_main_version_code);
        // refreshReplies and sync are called before listView is given the presenter's adapter
        // further down.
        presenter = FeedBackPresenter.create(this, this);
        presenter.refreshReplies();
        presenter.sync();
        versionText.setText(getVersionLabel());
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setColorSchemeResources(
                new int[] {
                        android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light
                });
        // A pull waits 1500 ms in FeedBackRefreshListener; then RefreshRunnable loads more
        // replies, sets transcript mode to normal and stops the spinner.
        refreshLayout.setOnRefreshListener(new FeedBackRefreshListener(this));
        listView.setDivider(null);
        listView.setAdapter(presenter.getAdapter());
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Touch-scrolling the list hides the soft keyboard through ScrollKeyboardHider.
        listView.setOnScrollListener(new ScrollKeyboardHider(this));
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        tipCloseButton.setOnClickListener(this);
        // Enter sends like the button, but SendKeyListener calls sendMessage directly, without the
        // network check that onClick does first.
        inputText.setOnKeyListener(new SendKeyListener(this));
    }

    /**
     * Trims the input and clears the field before checking it, so even an all-space entry is
     * wiped. Example: "  hi " sends "hi" as a "text_reply" and selects position getCount(); "   "
     * trims to "" and shows the long toast.
     */
    final void sendMessage()
    {
        String text = inputText.getText().toString().trim();
        inputText.getText().clear();
        if (!TextUtils.isEmpty(text))
        {
            presenter.sendReply(text, "text_reply");
            listView.setSelection(presenter.getAdapter().getCount());
            return;
        } else
        {
            Toast.makeText(this, R.string.toast_text_str3, Toast.LENGTH_LONG).show();
            return;
        }
    }

    @Override
    public final void scrollToItem(int position)
    {
        // Select one row before the target, or 0 when position is 0, so the index never goes
        // negative.
        if (position - 1 >= 0)
            listView.setSelection(position - 1);
        else
            listView.setSelection(0);
        // Later additions keep the list at the bottom.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }
}
