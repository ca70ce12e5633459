/*
 * Vertical LinearLayout that stacks the header, a content container holding the refreshable view,
 * and the footer. Negative padding hides the header and footer, and the layout scrolls itself to
 * reveal them. onInterceptTouchEvent decides when a drag belongs to the pull gesture. onTouchEvent
 * then scrolls with a damping factor of 2.5 and updates the header or footer state on each move.
 * On release it either starts a refresh, telling the listener through a runnable 150 ms later, or
 * scrolls back toward 0. onRefreshComplete ends a running refresh. Subclasses supply the
 * refreshable view and the edge checks.
 */
package com.ralnetor.hw.view.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	/**
	 * Updated on each down and on each move that is handled, so the deltas are measured per event,
	 * not from the start of the gesture.
	 */
	private float lastY = -1;
	private boolean pullDownEnabled = true;
	/**
	 * Pull-up is off until setPullLoadEnabled turns it on.
	 */
	private boolean pullUpEnabled = false;
	private boolean filterTouchEvents = false;
	/**
	 * Cleared by onRefreshComplete after a footer refresh; while it is false,
	 * onInterceptTouchEvent never claims a gesture.
	 */
	boolean touchEnabled = true;
	
	/**
	 * Pull thresholds taken from getPullHeight in updatePadding, clamped so they are never
	 * negative.
	 */
	private int headerHeight;
	private int footerHeight;
	private int touchSlop;
	
	/**
	 * Set once onInterceptTouchEvent recognises a pull; the release branch of onTouchEvent acts
	 * only while it is true.
	 */
	private boolean dragging = false;
	
	/**
	 * The drag logic reads these state mirrors, and each change made during a drag is also pushed
	 * to the matching layout.
	 */
	private LoadingState headerState = LoadingState.NONE;
	private LoadingState footerState = LoadingState.NONE;
	
	private LoadingLayout headerLayout;
	LoadingLayout footerLayout;
	T refreshableView;
	
	private FrameLayout contentContainer;
	/** 刷新的监听器 */
	PullRefreshListener<T> listener;
	/**
	 * 实现平滑滚动的Runnable
	 */
	private SmoothScrollRunnable smoothScrollRunnable;
	
	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshBase(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// In the layout editor preview no child views are created.
		if (!isInEditMode()) {
			headerLayout = createHeaderLayout(context);
			// The footer is always a FooterLoadingLayout; unlike the header it has no factory
			// method to override.
			footerLayout = new FooterLoadingLayout(context);

			refreshableView = createRefreshableView(context);
			if (refreshableView == null) {
				throw new NullPointerException("Refreshable view can not be null.");
			}

			contentContainer = new FrameLayout(context);
			contentContainer.addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			// The height of 10 is temporary; onSizeChanged sets it to this layout's own height, so
			// the content fills the viewport while the header and footer sit outside it.
			addView(contentContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 10));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			LoadingLayout header = this.headerLayout;
			LoadingLayout footer = this.footerLayout;
			if (header != null) {
				// addView fails for a child that already has a parent, so an existing copy is
				// removed first; index 0 puts the header on top and -1 appends the footer.
				if (this == header.getParent()) {
					removeView(header);
				}
				addView(header, 0, params);
			}
			if (footer != null) {
				if (this == footer.getParent()) {
					removeView(footer);
				}
				addView(footer, -1, params);
			}
			
			getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
		}
	}

	/**
	 * 设置Padding,将头部和尾部分别隐藏
	 */
	void updatePadding() {
		// The thresholds come from getPullHeight, and negative values are clamped to 0.
		int headerValue = headerLayout != null ? headerLayout.getPullHeight() : 0;
		int footerValue = footerLayout != null ? footerLayout.getPullHeight() : 0;
		headerHeight = headerValue >= 0 ? headerValue : 0;
		footerHeight = footerValue >= 0 ? footerValue : 0;

		// The padding uses measured heights, so each indicator is hidden completely; for example,
		// a header measured at 180 px gets a top padding of -180, which pushes it above the top
		// edge.
		headerValue = headerLayout != null ? headerLayout.getMeasuredHeight() : 0;
		footerValue = footerLayout != null ? footerLayout.getMeasuredHeight() : 0;
		// Before the footer is measured its height is 0, so the pull height stands in for it.
		if (footerValue == 0) {
			footerValue = footerHeight;
		}

		this.setPadding(
				this.getPaddingLeft(), 
				-headerValue, 
				this.getPaddingRight(),
				-footerValue);
	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updatePadding();
		if (contentContainer != null) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
			// The content container takes exactly this layout's height, for example 800 px, so it
			// fills the visible area.
			if (params.height != h) {
				params.height = h;
				contentContainer.requestLayout();
			}
		}
		post(new PaddingUpdater(this));
	}

	@Override
	public void setOrientation(int orientation) {
		// init calls this with VERTICAL, and any other orientation is rejected.
		if (LinearLayout.VERTICAL != orientation) {
			throw new IllegalArgumentException("This class only supports VERTICAL orientation.");
		}
		super.setOrientation(orientation);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// With touch disabled or both directions off, the children receive the whole gesture.
		if (!touchEnabled || (!canPullUp() && !canPullDown())) {
			return false;
		}

		int action = event.getAction();
		// Up and cancel end any drag and are left to the child.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			dragging = false;
			return false;
		}
		
		// Once a drag is under way, each later move is claimed without checking again.
		if (action != MotionEvent.ACTION_DOWN && dragging) {
			return true;
		}

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = event.getY() - lastY;
				// A move counts once it passes the touch slop, for example 20 px against a slop of
				// 16, or at once while either refresh is running.
				if (Math.abs(deltaY) > touchSlop || isHeaderRefreshing() || isFooterRefreshing()) {
					lastY = event.getY();
					if (canPullDown() && isReadyForPullDown()) {// 如果可以下拉并且refreshableView已到达顶部
						// At the top edge a pull starts only if the layout is already scrolled or
						// the finger moved down by more than 0.5 px.
						dragging = Math.abs(getScrollY()) > 0 || deltaY > 0.5F;
						if (dragging) {
							refreshableView.onTouchEvent(event);
						}
					} else if (canPullUp() && isReadyForPullUp()) {// 如果可以上拉并且refreshableView已到达底部
						// At the bottom edge the same test applies to an upward move.
						dragging = Math.abs(getScrollY()) > 0 || deltaY < -0.5F;
					} else {
						dragging = false;
					}
				}
				break;
		}
		return dragging;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		boolean ret = true;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				dragging = false;
				// Returning false on down leaves the gesture with the children until
				// onInterceptTouchEvent claims it.
				ret = false;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (dragging) {
					dragging = false;
					// The top edge is checked first, so when content is short enough to be at both
					// edges the header wins.
					if (isReadyForPullDown()) {// 如果refreshableView已到达顶部
						// The header is in RELEASE_TO_REFRESH only if the last move left the
						// scroll beyond headerHeight.
						if (pullDownEnabled
								&& headerState == LoadingState.RELEASE_TO_REFRESH) {// 如果可以下拉并且header状态是已经松开刷新
							if (!isHeaderRefreshing()) {
								headerState = LoadingState.REFRESHING;
								if (headerLayout != null) {
									headerLayout.setState(LoadingState.REFRESHING);
								}
								if (listener != null) {
									// With no listener the header still enters REFRESHING and
									// stays there until onRefreshComplete.
									postDelayed(new ReleaseRefreshRunnable(this), 150L);
								}
							}
						} else {// 如果不可下拉或者header状态不是已经松开刷新
							ret = false;
						}
						int scrollValue = Math.abs(getScrollY());
						boolean headerRefreshing = isHeaderRefreshing();
						// With headerHeight 180, a release at 250 while refreshing settles at -180
						// so the header stays visible; a release at 120, or any release without a
						// refresh, scrolls back to 0.
						if (headerRefreshing && scrollValue <= headerHeight || !headerRefreshing) {
							smoothScrollTo(0);
						} else {
							smoothScrollTo(-headerHeight);
						}
					} else if (isReadyForPullUp()) {// 如果refreshableView已到达底部
						if (canPullUp() && footerState == LoadingState.RELEASE_TO_REFRESH) {// 如果可以上拉并且footer状态是已经松开刷新
							startFooterRefresh();
						} else {// 如果不可上拉或者footer状态不是已经松开刷新
							ret = false;
						}
						// resetScroll runs after startFooterRefresh, so it sees the new footer
						// state.
						this.resetScroll();
					} else {// 如果refreshableView没有到达顶部和底部
						ret = false;
					}
				} else {
					ret = false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// 实现跟手效果
				float deltaY = event.getY() - lastY;
				lastY = event.getY();
				if (canPullDown() && isReadyForPullDown()) {// 如果可以下拉并且refreshableView已到达顶部
					// Damping divides the finger movement by 2.5: a 25 px drag down gives pullY 10
					// and scrollBy(0, -10), which reveals 10 more pixels of header.
					float pullY = deltaY / 2.5F;// 滑动阻尼系数
					int scrollY = getScrollY();

					// With scrollY -8 and pullY -10, -8 + 10 = 2 is at least 0, so the view snaps
					// to 0 instead of scrolling on into the content.
					if (pullY < 0.0F && scrollY - pullY >= 0.0F) {// 如果向上推回并越过起始位置
						this.scrollTo(0, 0);
					} else {
						// The cast truncates, so a pullY of 0.4 px moves nothing.
						scrollBy(0, -(int) pullY);

						if (headerLayout != null && headerHeight != 0) {
							// For example a scroll of -90 with headerHeight 180 gives a progress
							// of 0.5.
							float scale = Math.abs(getScrollY()) / (float) headerHeight;
							headerLayout.setPullProgress(scale);
						}

						int absScrolly = Math.abs(getScrollY());
						if (canPullDown() && !isHeaderRefreshing()) {
							// The threshold is strict: a scroll exactly equal to headerHeight
							// still reads as PULL_TO_REFRESH.
							if (absScrolly > headerHeight) {
								headerState = LoadingState.RELEASE_TO_REFRESH;
							} else {
								headerState = LoadingState.PULL_TO_REFRESH;
							}
							// This is called on every move, and LoadingLayout ignores states that
							// repeat.
							headerLayout.setState(headerState);
						}
					}
				} else if (canPullUp() && isReadyForPullUp()) {// 如果可以上拉并且refreshableView已到达底部
					float pullY = deltaY / 2.5F;// 滑动阻尼系数
					int scrollY = getScrollY();
					// A mirror of the header case with the signs flipped: a positive scrollY
					// reveals the footer, and a downward push past 0 snaps back.
					if (pullY > 0.0F && scrollY - pullY <= 0.0F) {// 如果向下推回并越过起始位置
						this.scrollTo(0, 0);
					} else {
						this.scrollBy(0, -(int) pullY);

						if (footerLayout != null && footerHeight != 0) {
							float scale = Math.abs(getScrollY()) / (float) footerHeight;
							footerLayout.setPullProgress(scale);
						}

						int absScrolly = Math.abs(getScrollY());
						if (canPullUp() && !isFooterRefreshing()) {
							if (absScrolly > footerHeight) {
								footerState = LoadingState.RELEASE_TO_REFRESH;
							} else {
								footerState = LoadingState.PULL_TO_REFRESH;
							}
							footerLayout.setState(footerState);
						}
					}
				} else {
					// Neither edge can take the drag, so it ends and the event is not consumed.
					dragging = false;
					ret = false;
				}
				break;
			default:
				ret = false;
				break;
		}
		return ret;
	}

	public final void disablePullDown() {
		this.pullDownEnabled = false;
	}

	public final void setPullLoadEnabled(boolean enabled) {
		this.pullUpEnabled = enabled;
	}

	public void setFilterTouchEvents(boolean filterTouchEvents) {
		this.filterTouchEvents = filterTouchEvents;
	}

	/**
	 * 下拉是否被开启
	 */
	private boolean canPullDown() {
		// A header factory that returns null disables pull-down as well as the flag.
		return pullDownEnabled && this.headerLayout != null;
	}

	/**
	 * 上拉是否被开启
	 */
	private boolean canPullUp() {
		return pullUpEnabled && this.footerLayout != null;
	}

	public final boolean isFilterTouchEvents() {
		return filterTouchEvents;
	}

	public final void setOnRefreshListener(PullRefreshListener<T> listener) {
		this.listener = listener;
	}

	/**
	 * 当刷新完成时调用此方法
	 */
	public void onRefreshComplete() {
		// Ends a running header refresh and a running footer refresh.
		if (isHeaderRefreshing()) {
			// The header returns to RESET before the scroll back, so its hint text is restored as
			// it slides away.
			headerState = LoadingState.RESET;
			headerLayout.setState(LoadingState.RESET);
			smoothScrollTo(0);
		}
		if (isFooterRefreshing()) {
			footerState = LoadingState.RESET;
			// footerState is already RESET when resetScroll runs, so it scrolls to 0.
			postDelayed(new ResetRunnable(this), 150L);

			resetScroll();
			touchEnabled = false;
		}
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public LoadingLayout getFooterLayout() {
		return footerLayout;
	}

	public final void setLastUpdatedLabel(CharSequence label) {
		if (headerLayout != null) {
			// The footer ignores subtitles, so in practice only the header shows the label.
			headerLayout.setSubtitle(label);
		}
		if (footerLayout != null) {
			footerLayout.setSubtitle(label);
		}
	}
	
	/**
	 * 创建可刷新的View
	 */
	protected abstract T createRefreshableView(Context context);

	protected abstract boolean isReadyForPullDown();

	protected abstract boolean isReadyForPullUp();

	/**
	 * Subclasses may return another layout, or null to turn off pull-down.
	 */
	protected LoadingLayout createHeaderLayout(Context context) {
		return new HeaderLoadingLayout(context);
	}

	/**
	 * 重置滚动
	 */
	private void resetScroll() {
		int scrollValue = Math.abs(getScrollY());
		boolean footerRefreshing = isFooterRefreshing();

		// With footerHeight 120, a refreshing footer pulled to 200 settles at 120 and one pulled
		// to 90 settles at 0; without a refresh the scroll always returns to 0.
		if (footerRefreshing && scrollValue <= footerHeight) {
			smoothScrollTo(0);
		} else if (footerRefreshing) {
			smoothScrollTo(footerHeight);
		} else {
			smoothScrollTo(0);
		}
	}

	private boolean isHeaderRefreshing() {
		return headerState == LoadingState.REFRESHING;
	}

	private boolean isFooterRefreshing() {
		return footerState == LoadingState.REFRESHING;
	}

	protected void startFooterRefresh() {
		// Calls made while a footer refresh is already running are ignored, so the listener is
		// notified once per refresh.
		if (!isFooterRefreshing()) {
			footerState = LoadingState.REFRESHING;
			if (footerLayout != null) {
				footerLayout.setState(LoadingState.REFRESHING);
			}

			if (listener != null) {
				postDelayed(new FooterRefreshRunnable(this), 150L);
			}
		}
	}

	/**
	 * 滚动到指定位置
	 */
    private void smoothScrollTo(int y) {
		// Any scroll in progress is stopped first, so two runnables never drive scrollY at once.
		if (smoothScrollRunnable != null) {
			smoothScrollRunnable.stop();
		}
		
		final long delayMillis = 0L;

		int oldScrollValue = getScrollY();
		// No new runnable is made when the view is already at the target, but any previous one has
		// still been stopped.
		boolean post = oldScrollValue != y;

		if (post) {
			smoothScrollRunnable = new SmoothScrollRunnable(this, oldScrollValue, y);
		}

		if (post) {
			// delayMillis is fixed at 0, so the runnable always goes through post.
			if (delayMillis > 0L) {
				postDelayed(smoothScrollRunnable, delayMillis);
			} else {
				post(smoothScrollRunnable);
			}
		}
	}
}
